/*
 * A plain holder pairing a title with a file path, both defaulting to empty.
 */
package mian.fei.pdf.entity

class PdfModel(
    var title: String = "",
    var path: String = ""
)
