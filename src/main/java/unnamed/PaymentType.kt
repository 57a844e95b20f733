/*
 * Draws a payment-type icon inside a bordered, rounded surface whose size, corner radius, padding
 * and content scaling all come from the descriptor's variant. The surface is filled with one color
 * resource and outlined by a border built from width and color resources. Inside, a row applies
 * the variant's horizontal and vertical padding and holds a single Image painted from the
 * descriptor's icon resource.
 */
package unnamed

import androidx.compose.foundation.layout.B
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.x
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.d
import crypto.strings.StringDecoder

/**
 * Shows the payment type icon inside a bordered surface sized by the descriptor's variant.
 */
@Composable
public fun PaymentType(
    descriptor: ImageDescriptor,
    modifier: Modifier = Modifier,
) {
    val variant = descriptor.variant
    val dimens = variant.spec.dimens
    val padding = variant.padding()
    val iconRes = descriptor.iconRes
    val contentScale = variant.contentScale
    val shape = RoundedCornerShape(dimensionResource(dimens.cornerRadius))
    val color = colorResource(R.color.payment_type_background)
    val border = BorderStroke(
        dimensionResource(R.dimen.payment_type_border_width),
        colorResource(R.color.payment_type_border)
    )
    Surface(
        B.y(modifier, dimensionResource(dimens.width), dimensionResource(dimens.height)),
        shape,
        color,
        border = border,
    ) {
        Row(
            modifier = x.s(Modifier, padding.horizontal, padding.vertical),
            horizontalArrangement = c.f,
            verticalAlignment = AlignmentValues.rowVertical,
        ) {
            Image(
                painterResource(iconRes),
                descriptor.contentDescription,
                Modifier.then(d.a(B.f(Modifier), StringDecoder.decode("PVCIXx"))),
                contentScale = contentScale,
            )
        }
    }
}
