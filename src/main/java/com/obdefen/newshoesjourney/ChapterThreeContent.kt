/*
 * Overrides Content with chapter 3's title, subtitle and three prompts; subjectCount is read from
 * subjectArray.size after the list is built, so here it is 3.
 */
package com.obdefen.newshoesjourney

class ChapterThreeContent: Content() {
    override val title = "Shoe of Organization"
    override val subTitle = "Doesn't happen by chance."
    override val chapterKey = 3
    override val subjectArray = arrayListOf(
            "What environments are difficult for me to control?",
            "What is my alternative plan.",
            "I will take these steps to become more organized")
    override val subjectCount = subjectArray.size
}
