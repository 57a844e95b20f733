/*
 * Models a payment image as either an icon or a logo, each with a size and content scale, and
 * works out its outer and inner insets from dimension resources during composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

sealed class PaymentImage(val size: PaymentImageSize, val contentScale: ImageScale) {

    class Icon(size: PaymentImageSize) : PaymentImage(size, ImageScale.iconScale) {
        @Composable
        override fun resolveInsets(): ImageInsets {
            // Centres the inner box inside the outer one: an outer of 40dp and an inner of 24dp
            // give 8dp on each side.
            val inset = (dimensionResource(size.dimens.outer) - dimensionResource(size.dimens.inner)) / 2
            val padding = dimensionResource(R.dimen.gy)
            return ImageInsets(padding, inset)
        }
    }

    class Logo(size: PaymentImageSize) : PaymentImage(size, ImageScale.logoScale) {
        @Composable
        override fun resolveInsets(): ImageInsets {
            // The when has no else branch, so it covers exactly Small and Large, and a new size
            // will not compile until it is handled here.
            return when (size) {
                PaymentImageSize.Small -> {
                    val innerPadding = dimensionResource(R.dimen.xs)
                    val outerPadding = dimensionResource(R.dimen.ys)
                    ImageInsets(outerPadding, innerPadding)
                }
                PaymentImageSize.Large -> {
                    val innerPadding = dimensionResource(R.dimen.ts)
                    val outerPadding = dimensionResource(R.dimen.us)
                    ImageInsets(outerPadding, innerPadding)
                }
            }
        }
    }

    @Composable
    abstract fun resolveInsets(): ImageInsets
}
