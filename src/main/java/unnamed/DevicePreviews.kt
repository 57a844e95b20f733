/*
 * Bundles six Compose previews into one annotation: phone portrait and landscape, unfolded
 * foldable, tablet portrait and landscape, and desktop. Each preview shows system UI. Putting it
 * on a composable renders all six at once.
 */
package unnamed

import androidx.compose.ui.tooling.preview.Preview

/**
 * Allowing ANNOTATION_CLASS lets other preview annotations carry this whole set.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@Preview(name = "Phone", showSystemUi = true, device = "spec:width=411dp,height=891dp")
@Preview(
    name = "Phone - Landscape",
    showSystemUi = true,
    device = "spec:width=411dp,height=891dp,orientation=landscape,dpi=420"
)
@Preview(
    name = "Unfolded Foldable",
    showSystemUi = true,
    device = "spec:width=673dp,height=841dp"
)
@Preview(
    name = "Tablet",
    showSystemUi = true,
    device = "spec:width=1280dp,height=800dp,dpi=240,orientation=portrait"
)
@Preview(
    name = "Tablet - Landscape",
    showSystemUi = true,
    device = "spec:width=1280dp,height=800dp,dpi=240"
)


@Preview(name = "Desktop", showSystemUi = true, device = "spec:width=1920dp,height=1080dp,dpi=160")

annotation class DevicePreviews()
