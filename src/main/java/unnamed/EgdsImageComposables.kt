/*
 * Holds a composable that shows a resource image at a fixed 100 by 100 dp size inside a box padded
 * by 8 dp.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import protection.strings.StringDecoder

object EgdsImageComposables {

    val lambda1 = @Composable {
        Box(modifier = Modifier.padding(8.dp)) {
            // The content description comes from StringDecoder.decode on every composition, not
            // from a literal.
            EGDSImage(
                ImageSource.Resource(R.drawable.sample_image),
                contentDescription = StringDecoder.decode("PVC9mB"),
                size = ImageSize.Fixed(100.dp, 100.dp)
            )
        }
    }

}
