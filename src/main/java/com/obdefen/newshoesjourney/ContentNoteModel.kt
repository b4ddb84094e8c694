/*
 * One note row: chapter, item number within it, and its mutable text.
 */
package com.obdefen.newshoesjourney

data class ContentNoteModel(val chapterId: Int?,
                            val contentItem: Int?,
                            var content: String?)
