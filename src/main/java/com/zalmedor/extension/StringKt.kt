/*
 * Builds reply text that marks the replied-to name with <p> tags, then swaps those tags for
 * colored font tags.
 */
package com.zalmedor.extension

fun String.replaceHtml(colorStr: String): String {
    return replace("<p>", "<font color='${colorStr}'>").replace("</p>", "</font>")
}

fun String.addHtmlTag(commentName: String, commentContent: String): String {
    return "${this}<p>//@${commentName}:</p>${commentContent}"
}
