package unnamed

import android.content.Context
import androidx.compose.runtime.Composable

object ContextViewHost {
    /**
     * Registers [block] as the factory that creates the [ImageLoader] for a [Context].
     */
    @Composable
    @ImageLoaderApi
    fun contextView(block: (Context) -> ImageLoader) {
        // Runs on each composition of contextView, not only the first.
        ImageLoaders.setFactory(block)
    }
}
