/*
 * Gives chapter 2's title, subtitle and three prompts; subjectArray is a var here, and
 * subjectCount is its size computed once at construction, 3.
 */
package com.obdefen.newshoesjourney

class ChapterTwoContent: Content() {
    override val title = "Shoe of Commitment"
    override val subTitle = "Am I willing to Commit?"
    override val chapterKey = 2
    override var subjectArray = arrayListOf(
            "What will be the measure of my commitment?",
            "What is my commitment history?",
            "Ways to strengthen my commitment")
    override val subjectCount = subjectArray.size
}
