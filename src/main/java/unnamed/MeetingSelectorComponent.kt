/*
 * Renders a meeting-selection screen from one MeetingSelectorState: a title, optional secondary
 * text (plain, or as a more-info trigger), one card per option, and an optional full-width button.
 * An outer column holds a scrollable region and, below it, the button. The scrollable region is
 * weighted so it gets only the height left after the button. The two preview functions build fixed
 * states that reach the two text branches.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dravavo.app.R
import pO6qW1.n2Q3F1.xDj3n4

/**
 * Core content composable.
 */
@Composable
fun MeetingSelectorContent(
  state: MeetingSelectorState,
) {
  // Padding is 3x horizontally and 4x vertically, and spacedBy puts a 4x gap between the scroll
  // region and the button. When the button is null the column has one child, so no gap appears.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(
        horizontal = dimensionResource(R.dimen.spacing__3x),
        vertical = dimensionResource(R.dimen.spacing__4x),
      ),
    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__4x)),
    horizontalAlignment = Alignment.Start,
  ) {
    // Column measures unweighted children such as the button first, then gives this weighted
    // column the leftover height. With fill = false it stays as short as its content, and
    // verticalScroll makes taller content scroll rather than push the button out.
    Column(
      modifier = Modifier
        .weight(1f, fill = false)
        .verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__4x)),
      horizontalAlignment = Alignment.Start,
    ) {
      // The header uses Arrangement.Top with explicit 2x spacers instead of the 4x spacing, so the
      // title and text sit closer together than the cards do.
      Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // The title is always shown, passed with isMarkup set to true and styled as the primary
        // heading.
        EgdsText(
          textFieldState = TextFieldState(state.title, isMarkup =  true),
          textStyle = HeadingStyle.Primary
        )
        // Both branches need text, so a moreInfo without text renders nothing beyond the title.
        if (state.text != null && state.moreInfo != null) {
          // The spacer is added only when something follows the title, so there is no trailing gap
          // when text is null.
          Spacer(modifier = Modifier.height(spacing2x()))
          // The trigger carries the text itself and replaces the plain secondary heading used in
          // the other branch.
          moreInfoTrigger(
            params = MoreInfoParams(
              text = state.text,
              moreInfoModel = state.moreInfo,
              variant = MoreInfoVariant.STANDARD,
            ),
          )
        } else if (state.text != null) {
          // This branch runs when text is set but moreInfo is null.
          Spacer(modifier = Modifier.height(spacing2x()))
          EgdsText(
            textFieldState = TextFieldState(state.text, isMarkup =  true),
            textStyle = HeadingStyle.Secondary
          )
        }
      }
      // Each option becomes one card, in list order, separated by 4x spacing. An empty list leaves
      // only the header in the scroll region.
      state.options.forEach { option ->
        EgdsSlimCard(option)
      }
    }
    // The button stays below the scrollable content
    if (state.button != null) {
      // The button's onClick is passed straight through as the click handler, and fillMaxWidth
      // spans the padded width.
      ButtonRoot(
        attributes = state.button.egdsButtonAttributes,
        clickHandler = state.button.onClick,
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
      )
    }
  }
}

/**
 * Preview with three options and no more-info text.
 */
@PreviewAnnotation
@Composable
fun MeetingSelectorSamples() {
  // Here text is set and moreInfo is null, so the else-if branch draws the text as a secondary
  // heading above three cards and a button with the ALTERNATE icon token.
  MeetingSelectorContent(
    state = MeetingSelectorState(
      title = xDj3n4.tt2kM4("PVCR1m"),
      text = xDj3n4.tt2kM4("PVCR1a"),
      moreInfo = null,
      options = listOf(
        MeetingOption(
          title = xDj3n4.tt2kM4("PVCR1r"),
          subtitle = xDj3n4.tt2kM4("PVCR1D"),
          leadingIcon = R.drawable.icon__groups,
          trailingIcon = R.drawable.icon__chevron_right,
          onClick = {},
        ),
        MeetingOption(
          title = xDj3n4.tt2kM4("PVCR1L"),
          subtitle = xDj3n4.tt2kM4("PVCR1W"),
          leadingIcon = R.drawable.icon__groups,
          trailingIcon = R.drawable.icon__chevron_right,
          onClick = {},
        ),
        MeetingOption(
          title = xDj3n4.tt2kM4("PVCR1Q"),
          subtitle = xDj3n4.tt2kM4("PVCR1z"),
          leadingIcon = R.drawable.icon__groups,
          trailingIcon = R.drawable.icon__chevron_right,
          onClick = {},
        )
      ),
      button = ClickableEgdsButton(
        egdsButtonAttributes = ButtonState(
          leadingIcon = ButtonIconSource(token = IconToken.ALTERNATE),
          label = xDj3n4.tt2kM4("PVCR1q")
        ),
        onClick = {}
      )
    )
  )
}

/**
 * Preview with five options and more-info text.
 */
@PreviewAnnotation
@Composable
fun GroupedMeetingSelectorSamples() {
  // Here text and moreInfo are both set, so the moreInfoTrigger branch runs. Five cards stack in
  // the scrolling column while the STANDARD-icon button stays below it.
  MeetingSelectorContent(
    state = MeetingSelectorState(
      title = xDj3n4.tt2kM4("PVCRUF"),
      text = xDj3n4.tt2kM4("PVCR1C"),
      moreInfo = xDj3n4.tt2kM4("PVCR1h"),
      options = listOf(
        MeetingOption(
          title = xDj3n4.tt2kM4("PVCR1Z"),
          subtitle = xDj3n4.tt2kM4("PVCR1K"),
          leadingIcon = R.drawable.icon__groups,
          trailingIcon = R.drawable.icon__chevron_right,
          onClick = {},
        ),
        MeetingOption(
          title = xDj3n4.tt2kM4("PVCR14"),
          subtitle = xDj3n4.tt2kM4("PVCR1s"),
          leadingIcon = R.drawable.icon__groups,
          trailingIcon = R.drawable.icon__chevron_right,
          onClick = {},
        ),
        MeetingOption(
          title = xDj3n4.tt2kM4("PVCR1o"),
          subtitle = xDj3n4.tt2kM4("PVCR15"),
          leadingIcon = R.drawable.icon__groups,
          trailingIcon = R.drawable.icon__chevron_right,
          onClick = {},
        ),
        MeetingOption(
          title = xDj3n4.tt2kM4("PVCR1c"),
          subtitle = xDj3n4.tt2kM4("PVCR1t"),
          leadingIcon = R.drawable.icon__groups,
          trailingIcon = R.drawable.icon__chevron_right,
          onClick = {},
        ),
        MeetingOption(
          title = xDj3n4.tt2kM4("PVCR1j"),
          subtitle = xDj3n4.tt2kM4("PVCR17"),
          leadingIcon = R.drawable.icon__groups,
          trailingIcon = R.drawable.icon__chevron_right,
          onClick = {},
        )
      ),
      button = ClickableEgdsButton(
        egdsButtonAttributes = ButtonState(
          leadingIcon = ButtonIconSource(token = IconToken.STANDARD),
          label = xDj3n4.tt2kM4("PVCR1v")
        ),
        onClick = {}
      ),
    )
  )
}
