package elrolia.cYYl96.wCJe34.eUuwo1.l739U2

import android.content.Context
import android.content.Intent
import com.dravavo.app.hotel.details.HotelGalleryActivity
import com.dravavo.app.hotel.model.response.shopping.HotelGallery

/** Whether the hotel's photos can be shown: the gallery screen has pages for them. */
fun canShowGallery(context: Context, gallery: HotelGallery?): Boolean = HotelGalleryActivity.hasGalleryPhotos(context, gallery)

/** Opens the gallery screen on the hotel's photos, under the hotel's name. */
fun createGalleryIntent(context: Context, gallery: HotelGallery, title: String): Intent =
    HotelGalleryActivity.createIntent(context, gallery, title)
