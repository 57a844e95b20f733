/*
 * Renders one step of a form: the step's input sits above a row with a cancel button, a progress
 * bar and a next-or-submit button. The container holds the validation-error state. The submit
 * button fills that state through a callback after it calls section.validate(), and
 * FormMessageSection reads the same state to show the error. After a valid step, the button sends
 * Submit or Next and then moves focus to the container. The container's semantics combine the
 * title and the error into a politely announced live region.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.ui.R
import crypto.text.StringDecoder

/**
 * Shows a single form input section together with a cancel button, the form progress
 * and the next/submit button.
 */
@Suppress("ComposableParamOrder")
@Composable
internal fun FormMessageSectionContainer(
    modifier: Modifier = Modifier,
    progress: Float,
    onAction: (FormAction) -> Unit,
    section: InputSection.SingleInputSection,
) {
    // The state is keyed on section, so a new section object starts with no error. Only
    // onValidated writes to it.
    val validationError = remember(section) { mutableStateOf<Input.ValidationError?>(null) }
    val view = LocalView.current
    val context = view.context
    val label = section.input.label
    // This is null while there is no error. Otherwise the error is turned into display text with
    // the view's context.
    val formattedError = validationError.value?.let { error ->
        ValidationErrorFormatter.format(
            throwable = error,
            context = view.context
        )
    }
    // The spoken description combines the input title with the formatted error; while there is no
    // error, an empty string is passed as the second argument.
    val a11yDescription = context.getString(
        R.string.form_section_content_description,
        label.title,
        formattedError ?: "",
    )
    // This is handed to the submit button so a validation result written here recomposes both
    // FormMessageSection and the accessibility description.
    val onValidated: (Input.ValidationError?) -> Unit = { validationError.value = it }
    // A null submitForm counts as false, so the button shows the next label and sends
    // FormAction.Next.
    val submitForm = section.submitForm ?: false
    // This is remembered once for this composable rather than per section. validateAndSubmit
    // requests focus on the Column through it after a valid step.
    val focusRequester = remember { FocusRequester() }
    val colors = AppTheme.colors
    val overallPadding = Spacing.Medium
    val buttonPadding = PaddingValues(Spacing.Small)

    // Padding is applied before background, so the surface colour fills only the area inside the
    // outer padding. mergeDescendants = false keeps the children's semantics separate from the
    // Column's own description.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(overallPadding)
            .background(color = colors.surface)
            .semantics(mergeDescendants = false) { applyLabelSemantics(a11yDescription, this) }
            .focusRequester(focusRequester),
        verticalArrangement = Arrangement.spacedBy(overallPadding),
        horizontalAlignment = Alignment.End,
    ) {
        // weight(1f) gives the input row the Column's remaining height, and the button row keeps
        // its measured height.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            FormMessageSection(section = section, validationError = validationError.value)
        }
        Row(
            modifier = Modifier
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(space = overallPadding),
            verticalAlignment = Alignment.Bottom
        ) {
            ColoredButton(
                text = stringResource(id = R.string.form_cancel_button),
                isLoading = false,
                onClick = { onAction(FormAction.Cancel) },
                containerColor = colors.secondary,
                contentColor = colors.onSecondary,
                contentPadding = buttonPadding
            )
            // The lambda passes progress as given. weight(1f) stretches the bar across the width
            // left between the two buttons.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                color = colors.progress,
                trackColor = colors.track,
            )
            // This gets the same onAction as the cancel button, plus the focus requester and
            // validation callback needed for its checks.
            FormSubmitButton(
                submitForm = submitForm,
                section = section,
                onAction = onAction,
                focusRequester = focusRequester,
                onValidated = onValidated
            )
        }
    }
}

/**
 * A polite live region makes accessibility services announce a changed description, such as a
 * newly shown error, without cutting off current speech.
 */
internal fun applyLabelSemantics(description: String, receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = description
    receiver.liveRegion = LiveRegionMode.Polite
}

@Composable
@Preview
internal fun FormMessageSectionContainerPreview() {
    // This takes the first section of the preview form entry. The casts throw unless that entry is
    // an inputs format whose first section is a single text input.
    val format = messageContent(PreviewTestData.formEntry)
    val section = (format as FormFormat.InputsFormat).sections.first() as InputSection.SingleInputSection
    val input = section.input as Input.TextInput
    // This fills the text input with "0" through "99" joined by the decoded separator, to preview
    // a long value.
    input.value = List(100) { it.toString() }.joinToString(StringDecoder.decode("PVCERt"))
    AppTheme {
        FormMessageSectionContainer(
            progress = 0.5f,
            onAction = remember { { _: FormAction -> } },
            section = section
        )
    }
}

@Composable
private fun FormSubmitButton(
    submitForm: Boolean,
    section: InputSection,
    onAction: (FormAction) -> Unit,
    focusRequester: FocusRequester,
    onValidated: (Input.ValidationError?) -> Unit,
) {
    val colors = AppTheme.colors
    // submitForm only picks colours and the label. The button stays enabled either way, so the
    // disabled colours mark the next step rather than block the click.
    val containerColor = if (submitForm) colors.primary else colors.primaryDisabled
    val contentColor = if (submitForm) colors.onPrimary else colors.onPrimaryDisabled
    val submitText = if (submitForm) stringResource(id = R.string.form_submit_button) else stringResource(id = R.string.form_next_button)
    ColoredButton(
        text = submitText,
        isLoading = false,
        enabled = true,
        onClick = { validateAndSubmit(section, onValidated, submitForm, onAction, focusRequester) },
        containerColor = containerColor,
        contentColor = contentColor,
        contentPadding = PaddingValues(Spacing.Small),
    )
}

private fun validateAndSubmit(
    section: InputSection,
    onValidated: (Input.ValidationError?) -> Unit,
    submitForm: Boolean,
    onAction: (FormAction) -> Unit,
    focusRequester: FocusRequester
) {
    // The result is always reported before any action. A success therefore clears an earlier
    // error, while a failure sends no action and leaves focus where it is.
    val validationError = section.validate()
    onValidated(validationError)
    if (validationError == null) {
        if (submitForm) {
            onAction(FormAction.Submit)
        } else {
            onAction(FormAction.Next)
        }
        // Focus returns to the container after the action, so the live-region description is where
        // accessibility focus lands.
        focusRequester.requestFocus()
    }
}
