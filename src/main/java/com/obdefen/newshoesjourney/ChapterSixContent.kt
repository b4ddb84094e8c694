/*
 * Gives chapter 6 its title, subtitle and three prompt strings through the Content base class,
 * keyed 6.
 */
package com.obdefen.newshoesjourney

class ChapterSixContent : Content() {

    override val title = "Shoe of Discipline"

    override val subTitle = "Discipline takes you a step further."

    override val chapterKey: Int = 6

    override val subjectArray = arrayListOf("How can I do what I like and still lose weight?",
            "Where do I need more discipline?",
            "This is what discipline means to me")

    /**
     * Computed from the list on every read, so it currently gives 3.
     */
    override val subjectCount : Int
        get() = subjectArray.size
}
