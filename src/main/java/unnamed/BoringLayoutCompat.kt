/*
 * Wraps BoringLayout features available from API 33. create forwards its arguments to
 * BoringLayoutImpl, isBoring measures text with BoringLayout, and isFallbackLineSpacing reads back
 * whether a built layout uses fallback line spacing.
 */
package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * Helper for accessing features in [BoringLayout] added in Android T.
 */
@RequiresApi(33)
internal object BoringLayoutCompat {

    /**
     * Ellipsizing is off by default and ellipsizedWidth defaults to width. BoringLayoutImpl.create
     * takes useFallbackLineSpacing last, after the ellipsize arguments, so the argument order
     * differs from this signature.
     */
    @JvmStatic
    @DoNotInline
    public fun create(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        lineSpacingMultiplier: Float,
        lineSpacingExtra: Float,
        metrics: BoringLayout.Metrics,
        includePadding: Boolean,
        useFallbackLineSpacing: Boolean,
        ellipsize: TextUtils.TruncateAt? = null,
        ellipsizedWidth: Int = width
    ): BoringLayout {
        return BoringLayoutImpl.create(text, paint, width, alignment, lineSpacingMultiplier, lineSpacingExtra,
                metrics, includePadding, ellipsize, ellipsizedWidth,
                useFallbackLineSpacing)
    }

    @JvmStatic
    @DoNotInline
    public fun isBoring(
        text: CharSequence,
        paint: TextPaint,
        textDir: TextDirectionHeuristic
    ): BoringLayout.Metrics? {
        // The true argument turns on fallback line spacing. With null metrics a new Metrics object
        // is allocated, and the result is null when the text does not fit a boring layout.
        return BoringLayout.isBoring(text, paint, textDir, true, /* metrics= */ null)
    }

    @JvmStatic
    @DoNotInline
    public fun isFallbackLineSpacing(layout: BoringLayout): Boolean {
        return layout.isFallbackLineSpacingEnabled
    }
}
