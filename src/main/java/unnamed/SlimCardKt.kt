/*
 * Renders a tappable card from a MeetingOption. SlimCard puts the model's icons and a text block
 * into slot content for CardLayout. SlimCardContent lays out the title, an optional subtitle and
 * an optional badge in one row. The card has no background or border of its own; it fills the
 * width and wraps its height. SlimCardGallery is a preview that stacks several cards to show the
 * combinations of icons, subtitle and badge.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.dravavo.app.R
import protection.crypto.StringDecoder

@Composable
public fun SlimCard(model: MeetingOption, modifier: Modifier = Modifier) {
  // Icons go straight into the slot. The title, subtitle and badge are composed inside the lambda
  // handed to the main content block.
  val content = UDSMainSlotContent(
      leadingIcon = model.leadingIcon,
      trailingIcon = model.trailingIcon,
      mainContent = UDSContentBlock(
          content = { SlimCardContent(model) },
      ),
  )

  // Taps go to model.onClick. fillMaxWidth and wrapContentHeight are appended after whatever the
  // caller's modifier already carries.
  CardLayout(
      spec = UDSFeaturedCardSpec(
          background = BackgroundStyle.NONE,
          border = BorderStyle.NONE,
          slotContent = content,
      ),
      modifier = modifier.fillMaxWidth().wrapContentHeight(),
      onClick = model.onClick,
  )
}

@Composable
private fun SlimCardContent(model: MeetingOption) {
  Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(DimensionTokens.SPACING_2X),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) gives the text column all the width the badge leaves. Long titles then wrap
    // instead of pushing the badge out of the row.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(DimensionTokens.SPACING_1X),
        horizontalAlignment = Alignment.Start,
    ) {
      EgdsText(
          text = TextBlock(
              typographyOverrides = UDSTypographyOverridesSpec.Override.NON_RESPONSIVE,
              type = UDSTypography.BODY3_MEDIUM,
              value = model.title,
              softWrap = true,
          ),
          modifier = Modifier.fillMaxWidth(),
          headingStyle = EgdsTextStyle.Title,
      )

      // A null, empty or whitespace-only subtitle adds no second line, so the title sits alone in
      // the column with no extra spacing.
      if (!model.subtitle.isNullOrBlank()) {
        EgdsText(
            text = TextBlock(
                typographyOverrides = UDSTypographyOverridesSpec.Override.NON_RESPONSIVE,
                type = UDSTypography.BODY3,
                value = model.subtitle,
                softWrap = true,
            ),
            headingStyle = EgdsTextStyle.Subtitle,
        )
      }
    }

    // The local lets the compiler smart-cast badge after the null check. The badge also needs
    // non-blank text, so a Badge whose text is only spaces renders nothing.
    val badge = model.badge
    if (badge != null && !badge.text.isNullOrBlank()) {
      badge.badgeLabel(modifier = Modifier.align(Alignment.CenterVertically))
    }
  }
}

@Preview
@Composable
fun SlimCardGallery() {
  // Both drawables are reused by several of the preview cards below.
  val snowIcon = R.drawable.icon__weather_snow
  val chevronIcon = R.drawable.icon__chevron_right

  Column(
      modifier = Modifier
          .fillMaxSize()
          .background(ColorTokens.BACKGROUND_1)
          .padding(dimensionResource(R.dimen.sizing__4x)),
  ) {
    // Full case: title, subtitle, leading and trailing icons, and no badge argument.
    SlimCard(
        model = MeetingOption(
            title = StringDecoder.decode("PVCkqX"),
            subtitle = StringDecoder.decode("PVCkqJ"),
            leadingIcon = snowIcon,
            trailingIcon = chevronIcon,
        ),
    )

    // Bare case: a title only, with no subtitle or icons.
    SlimCard(
        model = MeetingOption(
            title = StringDecoder.decode("PVCkqg"),
            subtitle = null,
            leadingIcon = null,
            trailingIcon = null,
        ),
    )

    // Cases without a leading icon, which vary the subtitle and the trailing chevron.
    SlimCard(
        model = MeetingOption(
            title = StringDecoder.decode("PVCkql"),
            subtitle = StringDecoder.decode("PVCkqG"),
            leadingIcon = null,
            trailingIcon = chevronIcon,
        ),
    )

    SlimCard(
        model = MeetingOption(
            title = StringDecoder.decode("PVCkqy"),
            subtitle = StringDecoder.decode("PVCkqN"),
            leadingIcon = null,
            trailingIcon = null,
        ),
    )

    SlimCard(
        model = MeetingOption(
            title = StringDecoder.decode("PVCkqp"),
            subtitle = null,
            leadingIcon = null,
            trailingIcon = chevronIcon,
        ),
    )

    SlimCard(
        model = MeetingOption(
            title = StringDecoder.decode("PVCkq0"),
            subtitle = null,
            leadingIcon = null,
            trailingIcon = null,
        ),
    )

    // Badge cases start here. Each adds a tiny primary badge beside the text column.
    SlimCard(
        model = MeetingOption(
            title = StringDecoder.decode("PVCkqr"),
            subtitle = StringDecoder.decode("PVCkqD"),
            leadingIcon = snowIcon,
            trailingIcon = chevronIcon,
            badge = Badge(
                severity = BadgeSeverity.PRIMARY,
                text = StringDecoder.decode("PVCkq6"),
                size = BadgeSize.TINY,
            ),
        ),
    )

    SlimCard(
        model = MeetingOption(
            title = StringDecoder.decode("PVCkqL"),
            subtitle = StringDecoder.decode("PVCkqW"),
            leadingIcon = snowIcon,
            trailingIcon = chevronIcon,
            badge = Badge(
                severity = BadgeSeverity.PRIMARY,
                text = StringDecoder.decode("PVCkq6"),
                size = BadgeSize.TINY,
            ),
        ),
    )

    // This is the only card with a different leading icon. It pairs a badge with no subtitle.
    SlimCard(
        model = MeetingOption(
            title = StringDecoder.decode("PVCkqQ"),
            subtitle = null,
            leadingIcon = R.drawable.icon__language,
            trailingIcon = chevronIcon,
            badge = Badge(
                severity = BadgeSeverity.PRIMARY,
                text = StringDecoder.decode("PVCkq6"),
                size = BadgeSize.TINY,
            ),
        ),
    )
  }
}
