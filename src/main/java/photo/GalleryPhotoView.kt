/*
 * Each load shows the progress bar, hides the error image and lets Picasso load the URL into the
 * scalable image. Picasso's callback then hides the progress bar either way, and also reveals the
 * error image on failure.
 */
package photo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import uikit.widgets.common.ui.view.ScalableImageView

/** One photo of the gallery: its progress while it loads, then the photo, or an error image. */
class GalleryPhotoView(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {

    /**
     * The views are public fields assigned from outside; while one is null, its visibility step is
     * skipped.
     */
    @JvmField var image: ScalableImageView? = null
    @JvmField var errorImage: ImageView? = null
    @JvmField var loadingProgress: ProgressBar? = null

    fun setImageUrl(url: String?) {
        // Each call resets both indicators first, so a retry after an error hides the old error
        // image.
        loadingProgress?.visibility = View.VISIBLE
        errorImage?.visibility = View.GONE
        Picasso.with(context).load(url).into(image, object : Callback {
            override fun onSuccess() {
                loadingProgress?.visibility = View.GONE
            }

            override fun onError() {
                loadingProgress?.visibility = View.GONE
                errorImage?.visibility = View.VISIBLE
            }
        })
    }
}
