/*
 * Renders one form input section as a Compose layout: a centered, focusable title, an optional
 * hint line and a vertically scrolling input field. Only a SingleInputSection produces any UI. A
 * global layout listener and the field's callback share one scroll state and coroutine scope, and
 * both jump the scroll to its maximum, but only while a scroll is already in progress. Each new
 * input id clears focus and then, after a short delay, requests focus on the title. A preview
 * builds a section from sample entries and fills its text input with a long joined value.
 */
package unnamed

import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import crypto.strings.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The modifier parameter is applied only to the title Text, not to the outer Column;
 * validationError is handed unchanged to FormInputField.
 */
@Composable
fun FormMessageSection(
    modifier: Modifier = Modifier,
    section: InputSection,
    validationError: Input.ValidationError? = null
) {
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Keying DisposableEffect on this observer re-registers the listener if the observer instance
    // changes, and onDispose removes it so it does not outlive the composition.
    val observer = LocalView.current.viewTreeObserver
    DisposableEffect(observer) {
        // On every layout pass, jump to the end while a scroll is in progress
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            if (scrollState.isScrollInProgress) {
                scope.launch { scrollState.scrollTo(scrollState.maxValue) }
            }
        }
        observer.addOnGlobalLayoutListener(listener)
        onDispose { observer.removeOnGlobalLayoutListener(listener) }
    }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // For any other section kind nothing is drawn, and the focus effect is never launched.
    if (section is InputSection.SingleInputSection) {
        val input = section.input
        // A null required counts as not required; a required title is the label title formatted
        // into a string resource, otherwise the raw label title.
        val title = if (input.required == true) {
            stringResource(
                com.salesforce.android.smi.ui.a.m.a5,
                input.label.title
            )
        } else {
            input.label.title
        }
        // Same required rule as the title, but a different resource; the result becomes the
        // title's stateDescription.
        val accessibilityLabel = if (input.required == true) {
            stringResource(
                com.salesforce.android.smi.ui.a.m.g5,
                input.label.title
            )
        } else {
            input.label.title
        }
        val id = section.input.id
        // Move focus to the new section once the previous focus has been released
        LaunchedEffect(id) {
            // Passing true forces focus to clear even if the focused node would not give it up.
            focusManager.clearFocus(true)
            delay(100L)
            focusRequester.requestFocus()
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimensions.Form.sectionSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The already-formatted title is wrapped again in a resource and set as
            // contentDescription, so it replaces the title text that accessibility services read.
            val hint = stringResource(
                com.salesforce.android.smi.ui.a.m.f5,
                title
            )
            // focusRequester is placed before focusable so that requestFocus in the LaunchedEffect
            // targets this Text.
            Text(
                text = title,
                modifier = modifier
                    .semantics {
                        contentDescription = hint
                        stateDescription = accessibilityLabel
                    }
                    .focusRequester(focusRequester)
                    .focusable()
                    .fillMaxWidth()
                    .padding(Dimensions.Form.sectionPadding),
                color = MaterialTheme.messagingTheme.colors.formTitle,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            // A null hint skips this Text entirely, so the spacing between the title and the field
            // stays a single gap.
            val hintText = input.hintText
            if (hintText != null) {
                Text(
                    text = hintText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimensions.Form.sectionPadding),
                    color = MaterialTheme.messagingTheme.colors.formHint,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // The Box owns the shared scrollState, which is the same state the layout listener
            // reads and scrolls.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.messagingTheme.colors.formBackground)
                    .verticalScroll(scrollState)
            ) {
                // This callback applies the same rule as the layout listener: it scrolls to
                // maxValue only when a scroll is already running.
                FormInputField(input, validationError) {
                    if (scrollState.isScrollInProgress) {
                        scope.launch { scrollState.scrollTo(scrollState.maxValue) }
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun FormMessagePreview() {
    val format = getMessageFormat(PreviewEntries.inputsForm)
    // These casts assume the first sample section is a SingleInputSection holding a TextInput.
    val sections = (format as FormFormat.InputsFormat).sections
    val section = sections.first() as InputSection.SingleInputSection
    // Holds the strings "0" through "99"; joined, they give the field a long value.
    val values = List(100) { it.toString() }
    (section.input as Input.TextInput).value = values.joinToString(StringDecoder.decode("PVC9Wd"))
    // MessagingTheme supplies the messagingTheme colors that the section reads for its title, hint
    // and background.
    MessagingTheme {
        FormMessageSection(section = section, validationError = null)
    }
}
