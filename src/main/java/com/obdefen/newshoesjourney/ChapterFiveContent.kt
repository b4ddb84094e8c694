/*
 * Holds chapter 5's title, subtitle and three prompts. Each prompt's list index, 0 to 2, is the
 * item number its saved note is stored under.
 */
package com.obdefen.newshoesjourney

class ChapterFiveContent : Content() {

    override val title: String = "Shoe of Effort"
    override val subTitle: String = "Stepping it up with Effort."
    override val chapterKey: Int = 5

    override val subjectArray: ArrayList<String> = arrayListOf<String>(
        "Where do I need to apply effort?",
        "How will I apply effort this week?",
        "What excuses do I use to resist effort?")

    override val subjectCount: Int = subjectArray.size
}
