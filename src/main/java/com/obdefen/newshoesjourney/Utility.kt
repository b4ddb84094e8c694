/*
 * Maps a zero-based chapter number to the drawable resource for that chapter's image. It picks the
 * stiletto or sneaker variant from the shoe stored for that chapter in prefs. prefs is queried on
 * each call, so the result follows whatever shoe is currently saved.
 */
package com.obdefen.newshoesjourney

object Utility {
    /**
     * Returns an R.drawable id. Chapter numbers here start at zero, while getChapterShoe is keyed
     * one higher. For example, chapter 3 reads getChapterShoe(4), and a stored "stiletto" gives
     * priorities_stiletto.
     */
    fun getShoeImageforChapter(chapter: Int): Int {
        // Chapters outside 0..11 fall back to the first chapter's stiletto image
        var shoeImage = R.drawable.deciding_stiletto
        if (chapter == 0) {
            // Only an exact match with "stiletto" picks the stiletto image. Any other stored
            // value, including the same word in a different case, picks the sneaker image.
            shoeImage = if (prefs.getChapterShoe(1) == "stiletto") {
                R.drawable.deciding_stiletto
            } else {
                R.drawable.deciding_sneaker
            }
        } else if (chapter == 1) {
            shoeImage = if (prefs.getChapterShoe(2) == "stiletto") {
                R.drawable.commitment_stiletto
            } else {
                R.drawable.commitment_sneaker
            }
        } else if (chapter == 2) {
            shoeImage = if (prefs.getChapterShoe(3) == "stiletto") {
                R.drawable.organization_stiletto
            } else {
                R.drawable.organization_sneaker
            }
        } else if (chapter == 3) {
            shoeImage = if (prefs.getChapterShoe(4) == "stiletto") {
                R.drawable.priorities_stiletto
            } else {
                R.drawable.priorities_sneaker
            }
        } else if (chapter == 4) {
            shoeImage = if (prefs.getChapterShoe(5) == "stiletto") {
                R.drawable.effort_stiletto
            } else {
                R.drawable.effort_sneaker
            }
        } else if (chapter == 5) {
            shoeImage = if (prefs.getChapterShoe(6) == "stiletto") {
                R.drawable.discipline_stiletto
            } else {
                R.drawable.discipline_sneaker
            }
        } else if (chapter == 6) {
            shoeImage = if (prefs.getChapterShoe(7) == "stiletto") {
                R.drawable.attitude_stiletto
            } else {
                R.drawable.attitude_sneaker
            }
        } else if (chapter == 7) {
            shoeImage = if (prefs.getChapterShoe(8) == "stiletto") {
                R.drawable.consistency_stiletto
            } else {
                R.drawable.consistency_sneaker
            }
        } else if (chapter == 8) {
            shoeImage = if (prefs.getChapterShoe(9) == "stiletto") {
                R.drawable.imagination_stiletto
            } else {
                R.drawable.imagination_sneaker
            }
        } else if (chapter == 9) {
            shoeImage = if (prefs.getChapterShoe(10) == "stiletto") {
                R.drawable.focusing_stiletto
            } else {
                R.drawable.focusing_sneaker
            }
        } else if (chapter == 10) {
            shoeImage = if (prefs.getChapterShoe(11) == "stiletto") {
                R.drawable.persevere_stiletto
            } else {
                R.drawable.persevere_sneaker
            }
        } else if (chapter == 11) {
            shoeImage = if (prefs.getChapterShoe(12) == "stiletto") {
                R.drawable.finisher_stiletto
            } else {
                R.drawable.finisher_sneaker
            }
        }
        // Each branch only reassigns shoeImage, so a chapter in range makes exactly one prefs
        // lookup and any other chapter makes none.
        return shoeImage
    }
}
