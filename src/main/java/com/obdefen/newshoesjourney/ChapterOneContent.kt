/*
 * Gives chapter 1 its title, subtitle and three starting prompts through the Content base class.
 */
package com.obdefen.newshoesjourney

class ChapterOneContent : Content() {

    override val title = "Shoe of Deciding"

    override val subTitle = "Showing up."

    override val chapterKey: Int = 1

    /**
     * A var, unlike in chapters 6, 7 and 9. subjectCount is stored once from this list, so it
     * stays 3 even if the list is replaced.
     */
    override var subjectArray = arrayListOf("What is my why?",
                                            "Ideal weight - My Story",
                                            "My inspiration - Rewards & Benefits")

    // Count of the initial subjects, fixed at construction
    override val subjectCount : Int = subjectArray.size
}
