/*
 * Renders a vertically scrolling confirmation screen from one ConfirmationData: a square image, a
 * centered heading, a centered body message and up to two full-width buttons. The caller supplies
 * resource ids, an optional email string and button click handlers. The composable only reads
 * these values and passes each button's action to ButtonRoot as its uiEvent. The body text
 * switches to a formatted string resource when emailRes is non-null, and a null button entry is
 * left out of the layout. Four previews render fixed data, two with an email and two without.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dravavo.app.R
import protection.crypto.StringDecoder

@Composable
fun ConfirmationContent(data: ConfirmationData) {
        // The top and horizontal padding come before verticalScroll in the chain, so that spacing
        // stays fixed around the scrolling area instead of scrolling with the content. The scroll
        // keeps content taller than the screen reachable.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.spacing__12x))
                .padding(horizontal = dimensionResource(R.dimen.spacing__6x))
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // aspectRatio(1f) comes after the width and padding, so the box height equals its
            // padded width and the image area is square. The test tag is the decimal text of the
            // drawable id, so tests can find the image by its resource id.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing__16x),
                        vertical = dimensionResource(R.dimen.spacing__3x)
                    )
                    .aspectRatio(1f)
                    .testTag(data.imageRes.toString())
            ) {
                // StringDecoder decodes the content description at runtime. The drawable is loaded
                // by resource id and scaled with ContentMode.Fit.
                DesignImage(
                    contentDescription = StringDecoder.decode("PVCVk2"),
                    imageModel =
                        ImageModel(
                            imageSpec = ImageRequestBuilder.Resource(data.imageRes),
                            contentScaleMode = ContentMode.Fit
                        )
                )
            }

            // The heading and the body below both set hideFromAccessibility to true and center
            // their text across the full width.
            DesignText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.spacing__6x)),
                text =
                    TextFieldState(
                        text = stringResource(data.headerRes),
                        hideFromAccessibility = true,
                        textAlign = TextAlign.Center
                    ),
                style = HeadingStyle.Heading
            )

            DesignText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.spacing__2x)),
                text =
                    TextFieldState(
                        text =
                            if (data.emailRes != null) {
                                // This form of stringResource substitutes emailRes into the format
                                // placeholders of infoRes. The previews pair a non-null email with
                                // trip_will_send_confirmation.
                                stringResource(data.infoRes, data.emailRes)
                            } else {
                                // Without an email, infoRes is loaded with no format arguments, so
                                // this branch suits resources that have no placeholder. The
                                // previews pair null with trip_confirmation_without_email.
                                stringResource(data.infoRes)
                            },
                        hideFromAccessibility = true,
                        textAlign = TextAlign.Center
                    ),
                style = HeadingStyle.Body
            )

            // Each button is optional, and a null entry renders nothing. A null iconRes maps to
            // ButtonIcon.None, and the action lambda is passed through unchanged as uiEvent.
            data.primaryButton?.let { button ->
                ButtonRoot(
                    enabled =
                        ButtonState(
                            layout = ButtonLayout.Primary(ButtonSize.Large),
                            leadingIcon = button.iconRes?.let {
                                ButtonIcon.Leading(it)
                            } ?: ButtonIcon.None,
                            text = stringResource(button.textRes)
                        ),
                    uiEvent = button.action,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.spacing__6x))
                )
            }

            // Built the same way as the primary button but with the Secondary layout. Because it
            // comes later in the Column, it always sits below the primary button when both are
            // present, and each has its own top spacing.
            data.secondaryButton?.let { button ->
                ButtonRoot(
                    enabled =
                        ButtonState(
                            layout = ButtonLayout.Secondary(ButtonSize.Large),
                            leadingIcon = button.iconRes?.let { ButtonIcon.Leading(it) }
                                ?: ButtonIcon.None,
                            text = stringResource(button.textRes)
                        ),
                    uiEvent = button.action,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.spacing__6x))
                )
            }
        }
}

@Preview
@Composable
fun RailConfirmationPreview() {
    // The rail preview supplies a decoded email string, which exercises the formatted-body branch.
    // Both buttons use no-op actions.
    ConfirmationContent(
        data =
            ConfirmationData(
                imageRes = R.drawable.rail_icon,
                headerRes = R.string.trip_cancel_confirmation_header,
                infoRes = R.string.trip_will_send_confirmation,
                emailRes = StringDecoder.decode("PVCVkS"),
                primaryButton =
                    ActionButtonData(
                        textRes = R.string.make_new_booking,
                        action = {}
                    ),
                secondaryButton =
                    ActionButtonData(
                        textRes = R.string.view_trip_details,
                        action = {}
                    )
            )
    )
}

@Preview
@Composable
fun CarConfirmationPreview() {
    // The car preview passes a null email, which exercises the unformatted-body branch with
    // trip_confirmation_without_email.
    ConfirmationContent(
        data =
            ConfirmationData(
                imageRes = R.drawable.car_icon,
                headerRes = R.string.trip_cancel_confirmation_header,
                infoRes = R.string.trip_confirmation_without_email,
                emailRes = null,
                primaryButton =
                    ActionButtonData(
                        textRes = R.string.make_new_booking,
                        action = {}
                    ),
                secondaryButton =
                    ActionButtonData(
                        textRes = R.string.view_trip_details,
                        action = {}
                    )
            )
    )
}

@Preview
@Composable
fun FlightConfirmationPreview() {
    // The flight preview takes the same email branch as the rail preview, with a different icon.
    ConfirmationContent(
        data =
            ConfirmationData(
                imageRes = R.drawable.flight_icon,
                headerRes = R.string.trip_cancel_confirmation_header,
                infoRes = R.string.trip_will_send_confirmation,
                emailRes = StringDecoder.decode("PVCVkx"),
                primaryButton =
                    ActionButtonData(
                        textRes = R.string.make_new_booking,
                        action = {}
                    ),
                secondaryButton =
                    ActionButtonData(
                        textRes = R.string.view_trip_details,
                        action = {}
                    )
            )
    )
}

@Preview
@Composable
fun HotelConfirmationPreview() {
    // The hotel preview mirrors the car case: a null email and the hotel icon.
    ConfirmationContent(
        data =
            ConfirmationData(
                imageRes = R.drawable.hotel_icon,
                headerRes = R.string.trip_cancel_confirmation_header,
                infoRes = R.string.trip_confirmation_without_email,
                emailRes = null,
                primaryButton =
                    ActionButtonData(
                        textRes = R.string.make_new_booking,
                        action = {}
                    ),
                secondaryButton =
                    ActionButtonData(
                        textRes = R.string.view_trip_details,
                        action = {}
                    )
            )
    )
}
