/*
 * A fluent wrapper around a Glide request. load starts it from unnamed.ImageLoader's builder,
 * placeholder adds to that builder, and into starts loading into the view.
 */
package imageloading

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import android.graphics.drawable.Drawable

/** Loads a picture from its address into an image view (Glide, in the app's context). */
object ImageLoader {
    @JvmStatic
    fun get(): ImageLoader = this

    /**
     * The fully qualified name reaches unnamed.ImageLoader, not this object.
     */
    fun load(url: String): ImageRequest = ImageRequest(unnamed.ImageLoader.get().load(url))
}

/** One picture's loading: its placeholder, then the view it goes into. */
class ImageRequest(private var request: RequestBuilder<Drawable>) {
    fun placeholder(resId: Int): ImageRequest {
        // The returned builder is stored back, so later calls build on top of it.
        request = request.placeholder(resId)
        return this
    }

    /** Loads into the view; the callback, if any, is not told. */
    fun into(view: ImageView, callback: Any?) {
        // Only the view is used; the load starts when the request is put into it.
        request.into(view)
    }
}
