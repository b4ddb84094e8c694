/*
 * Gives chapter 7 its title, subtitle and four prompt strings through the Content base class,
 * keyed by chapterKey 7.
 */
package com.obdefen.newshoesjourney

class ChapterSevenContent : Content() {

    override val title = "Shoe of Attitude"

    override val subTitle = "Getting in step with Attitude."

    override val chapterKey: Int = 7

    override val subjectArray = arrayListOf("What do I believe about myself?",
            "What influences trigger negative thinking for me?",
            "Am I active enough, and how can I do more physical activity?",
            "What attitude do I need to develop for life-long success?")

    /**
     * Read through a getter each time, so it gives the list's size at that moment (4 as written).
     */
    override val subjectCount : Int
        get() = subjectArray.size
}
