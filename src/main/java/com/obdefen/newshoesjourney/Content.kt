/*
 * Base type whose five open properties each chapter subclass overrides with its own text.
 */
package com.obdefen.newshoesjourney

open class Content {
    open val title = "burfle"
    open val subTitle = "Showing up asshole"
    open val chapterKey = 1
    open val subjectArray = arrayListOf<String>()
    open val subjectCount = 0

}
