/*
 * Holds chapter 12's title, subtitle and four prompts; one prompt asks for five items but is still
 * a single entry, so subjectCount, taken from the list size, is 4.
 */
package com.obdefen.newshoesjourney

class ChapterTwelveContent: Content() {
    override val title = "Shoe of Finishing"
    override val subTitle = "Be a Finisher: Step across the finish line."
    override val chapterKey = 12
    override val subjectArray = arrayListOf(
            "How did I feel when I began this journey, and how do I feel now?",
            "5 essential things I must do to achieve my healthiest weight and be a Finisher",
            "I believe finishing is important because",
            "This is how I feel about maintaining")
    override val subjectCount = subjectArray.size
}
