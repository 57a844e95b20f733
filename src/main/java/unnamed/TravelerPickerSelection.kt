/*
 * Draws the traveler part of a search form. With an arrangee selected, it shows their avatar and
 * name beside an optional manage button. Otherwise it shows only an optional add button. Either
 * way a divider follows. Button clicks forward the button's typeahead action to onAction, and
 * nothing is called when that action is missing.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

import com.dravavo.apollographql.SearchFormQuery
import com.dravavo.apollographql.fragment.ApiTravelerPicker
import com.dravavo.apollographql.fragment.ApiTypeaheadAction
import com.dravavo.app.entity.user.response.ArrangeeAutocompleteItem

import stringguard.runtime.StringDecoder

@Composable
internal fun TravelerPickerSelection(
    name: String,
    arrangee: State<ArrangeeAutocompleteItem?>,
    travelerPicker: State<SearchFormQuery.TravelerPicker?>,
    onAction: (ApiTypeaheadAction) -> Unit,
) {
    // Read once so that both branches below work from the same picker value.
    val travelerPickerInfo = travelerPicker.value
    // A non-null arrangee takes this branch, which ends in return, so the add button is never
    // drawn next to a selected arrangee.
    arrangee.value?.let {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val fullName = it.fullName
            val initials = it.nameInitials
            // Without a full name the whole name row is skipped, avatar included, even if initials
            // exist.
            if (fullName != null) {
                // As the only weighted child, this row takes all the width left after the manage
                // button is measured. Its test tag is the caller's name plus a fixed suffix, so
                // each picker instance gets its own tag.
                Row(
                    modifier = Modifier
                        .weight(0.5f)
                        .testTag(name + StringDecoder.decode("PVCxwg")),
                    horizontalArrangement = Arrangement.spacedBy(SpacingToken.spacingScale2x),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (initials != null) {
                        EgdsAvatarContent(
                            params = AvatarParams(
                                text = initials,
                                size = AvatarSize.SMALL,
                                colorToken = AvatarColor.PRIMARY,
                            ),
                        )
                    }
                    TextLabel(
                        text = fullName,
                        style = LabelStyle.Variant4(),
                    )
                }
            }
            // The manage button appears only when the picker, its manage button and that button's
            // tertiary model are all non-null. model() builds it at compact size using the current
            // context.
            val manageButton = travelerPickerInfo?.apiTravelerPicker?.manageButton
            manageButton?.apiTertiaryButton?.let {
                val context = LocalContext.current
                it.model(context, ButtonSize.COMPACT)
            }?.let { updatedTertiary ->
                manageButton?.let { button ->
                    ButtonComposable.ButtonRoot(
                        model = updatedTertiary,
                        onButtonClick = {
                            handleManageButton(
                                button = button,
                                onAction = onAction,
                            )
                        },
                    )
                }
            }
        }
        // Drawn below the row with vertical spacing, whether or not the name or the manage button
        // was shown.
        ThemedDivider(
            Modifier.padding(vertical = SpacingToken.spacingScale4x),
            ColorToken.neutral1400,
        )
        return
    }
    // With no arrangee, the add button and its divider appear only when an add button with a
    // tertiary model exists. Otherwise this composable draws nothing.
    travelerPickerInfo?.apiTravelerPicker?.addButton?.let { addButton ->
        addButton.apiTertiaryButton?.let {
            val context = LocalContext.current
            val updatedTertiary = it.model(context, ButtonSize.COMPACT)

            ButtonComposable.ButtonRoot(
                model = updatedTertiary,
                onButtonClick = {
                    handleAddButton(
                        button = addButton,
                        onAction = onAction,
                    )
                },
                modifier = Modifier.testTag(name + StringDecoder.decode("PVCxwl")),
            )
            ThemedDivider(
                Modifier.padding(vertical = SpacingToken.spacingScale4x),
                ColorToken.neutral1400,
            )
        }
    }
}

/**
 * Calls onAction only when the manage button's action holds a typeahead action; a null at either
 * step leaves onAction uncalled.
 */
private fun handleManageButton(
    button: ApiTravelerPicker.ManageButton,
    onAction: (ApiTypeaheadAction) -> Unit,
) {
    button
        .action
        ?.apiTypeaheadAction
        ?.let { onAction.invoke(it) }
}

/**
 * Same forwarding as handleManageButton, but for the add button's own type.
 */
private fun handleAddButton(
    button: ApiTravelerPicker.AddButton,
    onAction: (ApiTypeaheadAction) -> Unit,
) {
    button
        .action
        ?.apiTypeaheadAction
        ?.let { onAction.invoke(it) }
}
