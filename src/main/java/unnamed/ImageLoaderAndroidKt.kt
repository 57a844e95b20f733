/*
 * Adds Android-specific mappers, keyers, fetchers and decoders to an image loader's component
 * registry, and supplies helpers for running requests. The helpers pick a Disposable for a
 * request, decide whether it is bound to a view or lifecycle, and apply a finished result to its
 * target. Both decoder factories share one Semaphore sized from the options, so they are throttled
 * together.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

internal fun ComponentRegistry.Builder.registerComponents(options: RealImageLoader.Options): ComponentRegistry.Builder {
    return apply {
        // Mappers
        addMapper(
            AndroidUriMapper(0),
            Uri::class
        )
        addMapper(
            ResourceIntMapper(0),
            Int::class
        )

        // Keyers
        addKeyer(
            AndroidResourceUriKeyer(0),
            ImageUri::class
        )

        // Fetchers
        addFetcherFactory(
            AssetUriFetcher.Factory(0),
            ImageUri::class
        )
        addFetcherFactory(
            ContentUriFetcher.Factory(0),
            ImageUri::class
        )
        addFetcherFactory(
            ResourceUriFetcher.Factory(0),
            ImageUri::class
        )
        addFetcherFactory(
            DrawableFetcher.Factory(0),
            Drawable::class
        )
        addFetcherFactory(
            BitmapFetcher.Factory(0),
            Bitmap::class
        )

        // Decoders share one semaphore limiting parallel decoding
        val semaphore = Semaphore(extractParallelism(options))
        // StaticImageDecoder is added, before the BitmapFactory decoder, only when useImageDecoder
        // holds; the BitmapFactory decoder is added in every case.
        if (options.useImageDecoder()) {
            addDecoderFactory(
                StaticImageDecoder.Factory(semaphore),
            )
        }

        addDecoderFactory(
            BitmapFactoryDecoder.Factory(
                semaphore,
                extractConfig(options),
            ),
        )
    }
}

internal fun RealImageLoader.Options.useImageDecoder(): Boolean {
    // All three conditions must hold, so on SDK 28 this returns false whatever the options say.
    return Build.VERSION.SDK_INT >= 29 &&
        isMainThreadDataAllowed(this) &&
        extractConfig(this) == DecodeConfig.PREFERRED
}

/**
 * Creates the [Disposable] for a request.
 */
internal fun createRequestDisposable(
    request: ImageRequest,
    job: Deferred<ImageResult>,
): Disposable {
    val target = request.target
    // Only view targets get their disposable from the view's requestManager; any other target,
    // including null, gets a OneShotDisposable wrapping the job.
    return if (target is ViewTarget) {
        target.view.requestManager.getDisposable(job)
    } else {
        OneShotDisposable(job)
    }
}

/** True if the request uses a view target, a view size resolver or a lifecycle. */
internal fun hasDirectTarget(request: ImageRequest): Boolean {
    return request.target is ViewTarget ||
        request.sizeResolver is ViewSizeResolver ||
        request.lifecycle != null
}

/**
 * Apply the final result to the target, running its transition if there is one.
 */
internal inline fun applyResultToTarget(
    result: ImageResult,
    target: ImageTarget?,
    eventListener: EventListener,
    setDrawable: () -> Unit,
) {
    // Targets that are not TransitionTargets, including null, get the drawable set directly and
    // never consult the transition factory.
    if (target !is TransitionTarget) {
        setDrawable()
        return
    }
    // Despite its name, this holds the request, whose transitionFactory builds the transition for
    // this target and result.
    val drawable = result.request
    val state = drawable.transitionFactory.create(target, result)
    // A NoneTransition falls back to setDrawable; otherwise the transition runs instead of
    // setDrawable being called here.
    if (state is NoneTransition) {
        setDrawable()
    } else {
        state.transition()
    }
}
