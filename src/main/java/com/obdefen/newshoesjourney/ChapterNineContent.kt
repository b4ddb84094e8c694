/*
 * Gives chapter 9 its title, subtitle and three prompt strings through the Content base class;
 * chapterKey links it to chapter 9.
 */
package com.obdefen.newshoesjourney

class ChapterNineContent : Content() {



    override val title = "Shoe of Imagination"

    override val subTitle = "Imagine, and step into your new you."

    override val chapterKey: Int = 9

    override val subjectArray = arrayListOf("My Story - At my healthiest weight, I imagine the following (have fun!)",
                        "How can I apply the Shoe of Imagination in my daily life?",
                        "How does being at my ideal weight feel?")

    /**
     * Computed on every read, so it always matches the list's current size.
     */
    override val subjectCount : Int
        get() = subjectArray.size

}
