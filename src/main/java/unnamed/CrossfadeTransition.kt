/*
 * Builds a cross-fade from the target's current drawable to the result's image, then hands it to
 * the target as a success or error image. The nested factory decides for each result whether to
 * fade at all. It returns the NONE transition for any non-success result or any result served from
 * the memory cache. Both classes require a positive duration when they are constructed.
 */
package unnamed

import coil3.asDrawable
import coil3.asImage
import coil3.request.DataSource
import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.request.SuccessResult
import coil3.transition.CrossfadeDrawable
import coil3.transition.Transition
import coil3.transition.TransitionTarget
import crypto.strings.StringDecoder

/**
 * Animate between the start and end drawables using a cross-fade animation.
 */
public class CrossfadeTransition @JvmOverloads constructor(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int = 200,
    val preferExactIntrinsicSize: Boolean = false,
) : Transition {

    init {
        require(durationMillis > 0) { StringDecoder.decode("PVCdx4") }
    }

    override fun transition() {
        // fadeStart is false only for a sampled success result, so an error result always fades
        // the start drawable out.
        val drawable = CrossfadeDrawable(
            start = target.drawable,
            end = result.image?.asDrawable(target.view.resources),
            parameters = result.request.parameters,
            durationMillis = durationMillis,
            fadeStart = result !is SuccessResult || !result.isSampled,
            preferExactIntrinsicSize = preferExactIntrinsicSize,
        )
        // Any other result type leaves the target unchanged.
        when (result) {
            is SuccessResult -> target.onSuccess(drawable.asImage())
            is ErrorResult -> target.onError(drawable.asImage())
        }
    }

    /**
     * A factory that creates [CrossfadeTransition] instances.
     */
    public class Factory @JvmOverloads constructor(
        val durationMillis: Int = 200,
        val preferExactIntrinsicSize: Boolean = false,
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { StringDecoder.decode("PVCMVY") }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            return if (result !is SuccessResult || result.dataSource == DataSource.MEMORY_CACHE) {
                Transition.Factory.NONE.create(target, result)
            } else {
                CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
            }
        }
    }
}
