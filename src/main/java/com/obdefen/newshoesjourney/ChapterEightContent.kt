/*
 * Supplies chapter 8's title, subtitle and three reflection prompts. ChapterHeaderActivity builds
 * it for chapter 8 and lists the prompts, and each prompt's position becomes its note item number.
 */
package com.obdefen.newshoesjourney

class ChapterEightContent: Content() {

    override val title: String = "Shoe of Consistency"
    override val subTitle: String = "Step by step with Consistency."
    override val chapterKey: Int = 8

    override val subjectArray: ArrayList<String> = arrayListOf<String> (
        "What is my track record in relation to Consistency?",
        "Where, and how, do I need to be more consistent in my weight-related efforts?",
        "For the next 21 days, I make a commitment to be consistent in"
        )

    override val subjectCount: Int = subjectArray.size
}
