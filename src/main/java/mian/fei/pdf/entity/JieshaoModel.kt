/*
 * A LitePal-persisted record: a title, text content, an image path and a description.
 */
package mian.fei.pdf.entity

import org.litepal.crud.LitePalSupport

class JieshaoModel(
    var title: String = "",
    var content: String = "", //具体的文本内容
    var image: String = "",  // 大图路径
    var desString: String = "" //描述文字
) : LitePalSupport()
