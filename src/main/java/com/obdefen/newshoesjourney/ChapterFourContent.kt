/*
 * Chapter 4's entries are topic headings rather than questions. getChapterData returns this class
 * for key 4, and the headings are listed as tappable rows.
 */
package com.obdefen.newshoesjourney

class ChapterFourContent : Content() {

    override val title: String = "Shoe of Prioritizing"
    override val subTitle: String = "Feed yourself first."

    override val chapterKey: Int = 4

    override val subjectArray: ArrayList<String> = arrayListOf<String>(
        "My distractions and competing demands",
        "Self-Care components important for me",
        "Actions I need to take")

    override val subjectCount: Int = subjectArray.size
}
