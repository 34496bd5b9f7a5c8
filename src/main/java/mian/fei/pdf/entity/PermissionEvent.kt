/*
 * An empty class with no fields or members, so only its type can tell it apart.
 */
package mian.fei.pdf.entity

class PermissionEvent
