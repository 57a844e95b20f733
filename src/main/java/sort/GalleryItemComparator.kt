/*
 * Compares the full-size photo URLs as strings, char by char and case-sensitive; a null URL counts
 * as empty and sorts first.
 */
package sort

import com.dravavo.app.hotel.details.HotelGalleryActivity

/** Orders a gallery's photos by their addresses, the same in both of its pagers. */
class GalleryItemComparator : Comparator<HotelGalleryActivity.GalleryItem> {
    override fun compare(first: HotelGalleryActivity.GalleryItem, second: HotelGalleryActivity.GalleryItem): Int =
        first.fullUrl.photoUrl.orEmpty().compareTo(second.fullUrl.photoUrl.orEmpty())
}
