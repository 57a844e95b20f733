package unnamed

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import androidx.annotation.IntDef
import util.crypto.StringDecoder

/**
 * Span to insert a block in the text layout.
 *
 * @param width Width, in pixels or pixel-relative units, to reserve.
 * @param widthUnit Unit of width.
 * @param height Height, in pixels or pixel-relative units, to be drawn.
 * @param heightUnit Unit of the height.
 * @param pxPerSp Ratio of sp units to 1 px.
 * @param verticalAlign Vertical alignment of the span within the line.
 */
class PlaceholderSpan(
    private val width: Float,
    @WidthUnitType private val widthUnit: Int,
    private val height: Float,
    @WidthUnitType
    private val heightUnit: Int,
    private val pxPerSp: Float,
    @VerticalAlignType
    val verticalAlign: Int
) :
    ReplacementSpan() {
    /**
     * Assigned in getSize; reading it before the first measure throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fontMetrics: FontMetricsInt
        private set
    /**
     * Reading this before getSize has run throws IllegalStateException.
     */
    var widthPx: Int = 0
        get() {
            check(isMeasured) { StringDecoder.decode("PVCfMU") }
            return field
        }
        private set
    var heightPx: Int = 0
        get() {
            check(isMeasured) { StringDecoder.decode("PVCfM1") }
            return field
        }
        private set

    private var isMeasured = false

    @SuppressLint("DocumentExceptions")
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: FontMetricsInt?
    ): Int {
        isMeasured = true
        val textSize = paint.textSize
        fontMetrics = paint.fontMetricsInt

        // A font whose descent is not below its ascent is rejected with IllegalArgumentException.
        require(fontMetrics.descent > fontMetrics.ascent) { StringDecoder.decode("PVCfMM") }

        // Only sp, em and px units are accepted; any other unit throws. For
        // example, 2 em at textSize 16 gives 32.0 before rounding.
        widthPx = PxConverter.roundToPx(
            when (widthUnit) {
                UNIT_SP -> width * pxPerSp
                UNIT_EM -> width * textSize
                UNIT_PX -> width
                else -> throw IllegalArgumentException(StringDecoder.decode("PVCfMw"))
            }
        )

        heightPx = when (heightUnit) {
            UNIT_SP -> PxConverter.roundToPx(height * pxPerSp)
            UNIT_EM -> PxConverter.roundToPx(height * textSize)
            UNIT_PX -> PxConverter.roundToPx(height)
            else -> throw IllegalArgumentException(StringDecoder.decode("PVCfMw"))
        }

        // fm is null when only the width is being asked for. Line metrics are only ever widened to
        // fit the placeholder, never shrunk.
        fm?.run {
            ascent = fontMetrics.ascent
            descent = fontMetrics.descent
            leading = fontMetrics.leading

            when (verticalAlign) {
                ALIGN_ABOVE_BASELINE -> {
                    // Ascent is negative above the baseline, so this reserves at least heightPx
                    // above it.
                    if (ascent > -heightPx) {
                        ascent = -heightPx
                    }
                }
                ALIGN_TOP, ALIGN_TEXT_TOP -> {
                    if (ascent + heightPx > descent) {
                        descent = ascent + heightPx
                    }
                }
                ALIGN_CENTER, ALIGN_TEXT_CENTER -> {
                    if (descent - ascent < heightPx) {
                        // Grows the line evenly on both sides, using integer division. For
                        // example, ascent -10, descent 4 and height 20 give ascent -13 and descent
                        // 7.
                        ascent -= (heightPx - (descent - ascent)) / 2

                        descent = ascent + heightPx
                    }
                }
                ALIGN_BOTTOM, ALIGN_TEXT_BOTTOM -> {
                    // Pulls the ascent up so the span fits above the descent.
                    if (ascent > descent - heightPx) {
                        ascent = descent - heightPx
                    }
                }
                else -> throw IllegalArgumentException(StringDecoder.decode("PVCfMb"))
            }

            // Top and bottom always cover at least the font's own extremes.
            top = ascent.coerceAtMost(fontMetrics.top)
            bottom = descent.coerceAtLeast(fontMetrics.bottom)
        }

        return widthPx
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Left empty. The span only reserves space for the placeholder in the layout.
    }

    companion object {
        const val UNIT_SP: Int = 0
        const val UNIT_EM: Int = 1
        const val UNIT_PX: Int = 2

        const val ALIGN_ABOVE_BASELINE: Int = 0
        const val ALIGN_TOP: Int = 1 // DynamicDrawableSpan.ALIGN_TOP
        const val ALIGN_BOTTOM: Int = 2 // DynamicDrawableSpan.ALIGN_BOTTOM
        const val ALIGN_CENTER: Int = 3
        const val ALIGN_TEXT_TOP: Int = 4
        const val ALIGN_TEXT_BOTTOM: Int = 5
        const val ALIGN_TEXT_CENTER: Int = 6

        /**
         * Units for the width and height of a [PlaceholderSpan].
         */
        @IntDef(
            UNIT_SP,
            UNIT_EM,
            UNIT_PX
        )
        /**
         * With SOURCE retention there is no check at runtime, which is why getSize throws on
         * values outside these sets.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class WidthUnitType

        /**
         * Vertical alignment types of a [PlaceholderSpan].
         */
        @IntDef(
            ALIGN_ABOVE_BASELINE,
            ALIGN_TOP,
            ALIGN_BOTTOM,
            ALIGN_CENTER,
            ALIGN_TEXT_TOP,
            ALIGN_TEXT_BOTTOM,
            ALIGN_TEXT_CENTER
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class VerticalAlignType
    }
}
