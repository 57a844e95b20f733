/*
 * Paints up to two gradient-filled rectangles as a background scrim, configured only from XML
 * attributes read once in init. readAttributes picks a mode and fills the stop and color lists.
 * onMeasure then lays out both rects from the measured size and rebuilds their shaders, and onDraw
 * only paints what was prepared. In static mode the first rect is as long as the last stop offset
 * in pixels, and the second fills the rest with the last color. In dynamic mode the first rect has
 * zero length, and the second spans the whole view with fractional stops.
 */
package com.dravavo.egds.components.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.VisibleForTesting
import obfuscation.crypto.StringDecoder
import unnamed.ThemeTokens

/**
 * View that adds one or two layers of background gradients.
 *
 * When setting attributes via styleObject xml the start/end angles attributes are limited to 0, 90, 180, 270.
 *
 * Gradient 1 will be pushed to the right (270), left (90), bottom (0) or top (180) in order to
 * accommodate the gradient dp length.
 *
 * Gradient 2 will occupy the remaining rect space left by gradient 1.
 *
 * Gradients use two types of @ArrayRes :
 * - gradientStops array for length where offset values are of type dimension (static) or fraction (dynamic).
 * - gradientColors array for color values.
 *
 * Note! : Start/End angles for both gradients is the same.
 */
class Scrim(context: Context, private val attributes: AttributeSet) : View(context, attributes) {

  companion object {
    const val ANGLE_0 = 0
    const val ANGLE_90 = 90
    const val ANGLE_180 = 180
    const val ANGLE_270 = 270

    const val MODE_NONE = 0
    const val MODE_STATIC = 1
    const val MODE_DYNAMIC = 2
  }

  private val firstPaint = Paint()
  private val secondPaint = Paint()
  private val firstRect = Rect()
  private val secondRect = Rect()
  /**
   * In static mode this holds pixel offsets, and the last one is the first gradient's length. In
   * dynamic mode it holds a single 0, so the first rect gets zero size.
   */
  private val stopOffsets = ArrayList<Float>()
  private val stopColors = ArrayList<Int>()

  /**
   * Positions for the second gradient, already within 0..1, paired index by index with
   * fractionColors.
   */
  private val stopFractions = ArrayList<Float>()
  private val fractionColors = ArrayList<Int>()

  private var gradientMode = MODE_NONE
  private var angle = ANGLE_180

  init {
    with(firstPaint) {
      isAntiAlias = true
      style = Paint.Style.FILL
    }
    with(secondPaint) {
      isAntiAlias = true
      style = Paint.Style.FILL
    }
    readAttributes()
  }

  /**
   * Seeds a zero-length first gradient with color 0, which is transparent ARGB, so only the second
   * gradient, built from the fraction and color arrays, is visible.
   */
  private fun setupStopsAndColorsForDynamicLengthGradient(attributes: TypedArray) {
    stopOffsets.add(0f)
    stopColors.add(0)
    // Get the fraction values
    val fractionsArray = resources.obtainTypedArray(
      attributes.getResourceId(
        ThemeTokens.styleable.scrimGradientStops, Resources.ID_NULL
      )
    )
    for (i in 0 until fractionsArray.length()) {
      stopFractions.add(fractionsArray.getFloat(i, 0F))
    }
    fractionsArray.recycle()

    // LinearGradient needs at least two colors, so fewer than two stops is rejected during
    // construction.
    if (stopFractions.size < 2) {
      throw IllegalStateException(StringDecoder.decode("PVZVf"))
    }

    // Get the color values
    val colorsArray = resources.obtainTypedArray(
      attributes.getResourceId(
        ThemeTokens.styleable.scrimGradientColors, Resources.ID_NULL
      )
    )
    for (i in 0 until colorsArray.length()) {
      fractionColors.add(colorsArray.getColor(i, 0))
    }
    colorsArray.recycle()

    // Each stop position needs exactly one color, so unequal counts are rejected.
    if (stopFractions.size != fractionColors.size) {
      throw IllegalStateException(StringDecoder.decode("PVZV2"))
    }
  }

  /**
   * getDimension converts each stop to pixels. For example, stops of 0dp and 24dp at density 2
   * give offsets 0 and 48.
   */
  private fun setupStopsAndColorsForStaticLengthGradient(attributes: TypedArray) {
    // Get the stop offsets
    val stopsArray = resources.obtainTypedArray(
      attributes.getResourceId(
        ThemeTokens.styleable.scrimGradientStops, Resources.ID_NULL
      )
    )
    for (i in 0 until stopsArray.length()) {
      stopOffsets.add(stopsArray.getDimension(i, 0F))
    }
    stopsArray.recycle()

    if (stopOffsets.size < 2) {
      throw IllegalStateException(StringDecoder.decode("PVZVu"))
    }

    // Get the color values
    val colorsArray = resources.obtainTypedArray(
      attributes.getResourceId(
        ThemeTokens.styleable.scrimGradientColors, Resources.ID_NULL
      )
    )
    for (i in 0 until colorsArray.length()) {
      stopColors.add(colorsArray.getColor(i, 0))
    }
    colorsArray.recycle()

    if (stopOffsets.size != stopColors.size) {
      throw IllegalStateException(StringDecoder.decode("PVZVx"))
    }

    // Second gradient is the last color
    stopFractions.add(0f)
    stopFractions.add(1f)
    val finalColor = stopColors.last()
    fractionColors.add(finalColor)
    fractionColors.add(finalColor)
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  @SuppressLint("WrongCall")
  fun drawOnCanvas(canvas: Canvas) {
    onDraw(canvas)
  }

  /**
   * These four helpers set the gradient direction within a rect. At 180 it runs from top to
   * bottom, at 0 from bottom to top, at 90 from left to right, and at 270 from right to left.
   */
  private fun gradientStartX(rect: Rect): Float = when (angle) {
    ANGLE_270 -> rect.right.toFloat()
    else -> rect.left.toFloat()
  }

  private fun gradientEndX(rect: Rect): Float = when (angle) {
    ANGLE_90 -> rect.right.toFloat()
    else -> rect.left.toFloat()
  }

  private fun gradientStartY(rect: Rect): Float = when (angle) {
    ANGLE_0 -> rect.bottom.toFloat()
    else -> rect.top.toFloat()
  }

  private fun gradientEndY(rect: Rect): Float = when (angle) {
    ANGLE_180 -> rect.bottom.toFloat()
    else -> rect.top.toFloat()
  }

  private fun TypedArray.lacksStopAttributes(): Boolean {
    return !hasValue(ThemeTokens.styleable.scrimGradientStops) || !hasValue(ThemeTokens.styleable.scrimGradientColors)
  }

  private fun readAttributes() {
    val attributes = context.obtainStyledAttributes(attributes, ThemeTokens.styleable.scrim)
    gradientMode = attributes.getInteger(ThemeTokens.styleable.scrimGradientMode, MODE_NONE)
    // A mode set without both the stops and the colors array quietly disables the scrim instead of
    // throwing.
    if (gradientMode == MODE_NONE || attributes.lacksStopAttributes()) {
      // disable scrim
      gradientMode = MODE_NONE
    } else {
      when (gradientMode) {
        MODE_STATIC -> setupStopsAndColorsForStaticLengthGradient(attributes)
        MODE_DYNAMIC -> setupStopsAndColorsForDynamicLengthGradient(attributes)
      }
    }

    // The angle is read even when the scrim is disabled, and any value other than the four
    // supported angles becomes 180.
    angle = attributes.getInteger(ThemeTokens.styleable.scrimAngle, ANGLE_180)
    if (angle != ANGLE_0 && angle != ANGLE_90 && angle != ANGLE_180 && angle != ANGLE_270) {
      // default to 180 instead of error out
      angle = ANGLE_180
    }
    attributes.recycle()
  }

  /**
   * Anchors the first rect at the edge where its gradient starts, and the second rect takes the
   * rest. For example, at angle 0 with length 48 and height 200, the first rect covers y 152..200
   * and the second covers 0..152.
   */
  private fun layoutRects() {
    val gradientLength = stopOffsets.last()
    // toInt truncates the length, so a fractional pixel length is rounded down.
    gradientLength.toInt().let {
      when (angle) {
        ANGLE_0 -> {
          firstRect.apply {
            top = measuredHeight - it
            left = 0
            right = measuredWidth
            bottom = measuredHeight
          }
          secondRect.apply {
            top = 0
            left = 0
            right = measuredWidth
            bottom = firstRect.top
          }
        }
        ANGLE_90 -> {
          firstRect.apply {
            top = 0
            left = 0
            right = it
            bottom = measuredHeight
          }
          secondRect.apply {
            top = 0
            left = firstRect.right
            right = measuredWidth
            bottom = measuredHeight
          }
        }
        ANGLE_270 -> {
          firstRect.apply {
            top = 0
            left = measuredWidth - it
            right = measuredWidth
            bottom = measuredHeight
          }
          secondRect.apply {
            top = 0
            left = 0
            right = firstRect.left
            bottom = measuredHeight
          }
        }
        else -> { // ANGLE_180 is default
          firstRect.apply {
            top = 0
            left = 0
            right = measuredWidth
            bottom = it
          }
          secondRect.apply {
            top = it
            left = 0
            right = measuredWidth
            bottom = measuredHeight
          }
        }
      }
    }
  }

  private fun updateShaders() {
    // Skipped for a zero-length first gradient, as in dynamic mode, which avoids dividing by zero.
    // Otherwise the offsets are scaled to 0..1, so 0, 24 and 48 become 0, 0.5 and 1.
    if (stopOffsets.last() > 0F) {
      firstPaint.shader = LinearGradient(
        gradientStartX(firstRect),
        gradientStartY(firstRect),
        gradientEndX(firstRect),
        gradientEndY(firstRect),
        stopColors.toIntArray(),
        stopOffsets.map { it / stopOffsets.last() }
          .toFloatArray(),
        Shader.TileMode.CLAMP
      )
    }
    secondPaint.shader = LinearGradient(
      gradientStartX(secondRect),
      gradientStartY(secondRect),
      gradientEndX(secondRect),
      gradientEndY(secondRect),
      fractionColors.toIntArray(),
      stopFractions.toFloatArray(),
      Shader.TileMode.CLAMP
    )
  }

  /**
   * Nothing is painted when the mode is none, and each rect is skipped when its height is zero.
   */
  override fun onDraw(canvas: Canvas) {
    if (gradientMode != MODE_NONE) {
      if (firstRect.height() > 0) {
        canvas.drawRect(firstRect, firstPaint)
      }
      if (secondRect.height() > 0) {
        canvas.drawRect(secondRect, secondPaint)
      }
    }
    super.onDraw(canvas)
  }

  /**
   * The rects and shaders depend on measuredWidth and measuredHeight, so they are rebuilt here on
   * every measure, after super.onMeasure has set those sizes.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (gradientMode != MODE_NONE) {
      layoutRects()
      updateShaders()
    }
  }
}
