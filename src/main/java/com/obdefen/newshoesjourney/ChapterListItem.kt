package com.obdefen.newshoesjourney

/**
 * Class used to contain the values for a single element in the ListView to display chapters.
 *
 * @property shoeImageResourceId is an integer identifying the image to display
 * @property title the headline text for the chapter, UI displays using title & subTitle below
 * @property subTitle
 * @property imageName the name of the image
 */
class ChapterListItem {
    /**
     * Fields default to zero and empty strings. ChapterListActivity sets only title and subTitle.
     */
    var shoeImageResourceId: Int = 0
    var title: String = ""
    var subTitle: String = ""
    var imageName: String = ""

}
