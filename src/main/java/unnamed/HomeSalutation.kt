/*
 * Renders a home-screen greeting header with an optional logo image to the left of a column. The
 * column holds a heading, an optional subtitle and an optional inline link. homeSalutationBlock
 * builds the text with heading and salutationSubtitle, and the preview functions pass it sample
 * HeaderContent values with different optional fields filled in. Whether the logo is shown is kept
 * in remembered state that turns false when the image fails to load, so a broken logo is dropped
 * on the next recomposition and the text column stands alone.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.dravavo.app.R
import crypto.strings.StringDecoder
import unnamed.ComponentPreview
import unnamed.EGDSImage
import unnamed.EgdsLink
import unnamed.HeaderContent
import unnamed.HeadingModel
import unnamed.HeadingStyle
import unnamed.ImageModel
import unnamed.ImageScale
import unnamed.ImageSource
import unnamed.LinkModel
import unnamed.SizeRef
import unnamed.SizeTokens
import unnamed.Text
import unnamed.TextTheme

@Composable
fun homeSalutationBlock(
    bp: HeaderContent,
    hd: (() -> Unit)? = null,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Stays true until the logo fails to load.
        val pm = remember { mutableStateOf(true) }
        // The logo is drawn only when the URL is non-null, non-empty, not equal to one decoded
        // constant, and no load error has happened yet. Because the remember call has no key, once
        // onError sets pm to false the image stays hidden for this composition even if bp.logo
        // later changes.
        if (!bp.logo.isNullOrEmpty() && bp.logo != StringDecoder.decode("PVC90J") && pm.value) {
            EGDSImage(
                modifier =
                    Modifier
                        .padding(end = dimensionResource(id = R.dimen.spacing__3x))
                        .testTag(StringDecoder.decode("PVC90g")),
                imageModel =
                    ImageModel(
                        size = SizeRef.Fixed(SizeTokens.imageSize, SizeTokens.imageSize),
                        imageRequest =
                            ImageSource.Url(
                                source = bp.logo,
                            ),
                        justifyContent = ImageScale.Fit,
                    ),
                onError = { pm.value = false },
            )
        }
        Column {
            heading(bp.heading)
            // A null subheading or linkText skips that element, but an empty string still renders
            // one.
            bp.subheading?.let { salutationSubtitle(it) }
            bp.linkText?.let {
                // hd becomes the link's click handler; with the default null the link still
                // renders and gets a null handler.
                EgdsLink(
                    linkModel = LinkModel.Inline(it, bp.linkSize),
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing__2x)),
                    onClick = hd,
                )
            }
        }
    }
}

@Composable
fun heading(text: String) {
    Text(
        model = HeadingModel(text = text, isHeading = true, theme = TextTheme.Default),
        style = HeadingStyle.Title,
    )
}

/**
 * Uses the same heading model as heading, with the Subtitle style and 1x top spacing so it sits
 * under the title.
 */
@Composable
fun salutationSubtitle(text: String) =
    Text(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing__1x)),
        model = HeadingModel(text = text, isHeading = true, theme = TextTheme.Default),
        style = HeadingStyle.Subtitle,
    )

@Composable
@ComponentPreview
fun homeSalutationPreviewBlock() =
    homeSalutationBlock(
        bp =
            HeaderContent(
                heading = StringDecoder.decode("PVC90y"),
                subheading = StringDecoder.decode("PVC90N"),
                linkText = StringDecoder.decode("PVC90p"),
                logo = StringDecoder.decode("PVC900"),
            ),
    )

/**
 * The arguments are positional and rely on HeaderContent's parameter order; logo is left to the
 * constructor's default.
 */
@Composable
@ComponentPreview
fun previewWithSubtitleBlock() =
    homeSalutationBlock(
        bp =
            HeaderContent(
                StringDecoder.decode("PVC90r"),
                StringDecoder.decode("PVC90D"),
                StringDecoder.decode("PVC90L"),
            ),
    )

/**
 * Both optional text fields are null, so the column shows only the heading.
 */
@Composable
@ComponentPreview
fun previewTitleOnlyBlock() = homeSalutationBlock(bp = HeaderContent(StringDecoder.decode("PVC90Q"), null, null))

@Composable
@ComponentPreview
fun previewWithOptionalBlock() =
    homeSalutationBlock(
        bp =
            HeaderContent(
                StringDecoder.decode("PVC90q"),
                StringDecoder.decode("PVC90a"),
                StringDecoder.decode("PVC90m"),
            ),
    )
