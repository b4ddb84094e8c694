/*
 * Supplies chapter 10's title, subtitle and four writing prompts; subjectCount is computed from
 * the prompt list, giving 4, so it follows edits to the list.
 */
package com.obdefen.newshoesjourney

class ChapterTenContent : Content() {
    override val title = "Shoe of Focus"
    override val subTitle = "Focus: Don't miss a step."
    override val chapterKey = 10
    override val subjectArray = arrayListOf(
            "What am I focusing on?",
            "What factors can cause me to lose Focus?",
            "This is my long-range goal",
            "These are my current action goals that support my long-range goal")
    override val subjectCount = subjectArray.size
}
