package unnamed

import androidx.compose.ui.text.t

/**
 * Builds a new [TextVariants] by passing the stored values through [block]; null values stay null.
 * The last three values are all taken from [TextVariants.oneLineHorizontally].
 */
fun TextVariants.transform(block: t.() -> t): TextVariants =
  TextVariants(
    oneLineVertically?.block(),
    oneLineHorizontally?.block(),
    oneLineHorizontally?.block(),
    oneLineHorizontally?.block()
  )
