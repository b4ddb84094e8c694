/*
 * Supplies chapter 11's title, subtitle and four prompts. subjectCount is read from the list after
 * the list is built, so it equals 4, and it must stay declared below subjectArray.
 */
package com.obdefen.newshoesjourney

class ChapterElevenContent : Content() {
    override val title: String = "Shoe of Perseverence"
    override val subTitle: String = "Keep going, Persevere!"
    override val chapterKey: Int = 11

    override val subjectArray: ArrayList<String> = arrayListOf<String>(
        "Why do some people Persevere & finish, while others quit and never achieve their goals?",
        "What is my story on finishing?",
        "What is required, at this time, for me to persevere?",
        "What could cause me to give up?")

    override val subjectCount: Int = subjectArray.size
}
