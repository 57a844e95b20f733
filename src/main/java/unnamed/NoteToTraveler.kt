/*
 * Composable that shows a section heading, an optional clickable icon beside it and a full-width
 * text area below, plus a preview with three setups. The state supplies the heading text, the
 * optional icon and the text area's view model. Icon taps go to the optional onIconClick callback.
 * The text area is a view-based EGDSTextAreaView inside AndroidView. It is built once by the
 * factory, and update applies the view model again on recomposition, so a new view model in state
 * reaches the existing view.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.dravavo.app.R
import com.dravavo.egds.components.views.EGDSTextAreaView

import strings.crypto.StringDecoder

@Composable
fun NoteToTraveler(
    modifier: Modifier = Modifier,
    state: NoteToTravelerState,
    onIconClick: (() -> Unit)? = null
) {
    // The heading row and the text area are spaced by spacing4x and aligned to the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing4x),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // wrapContentWidth keeps the heading at its natural width, so the icon sits right
            // after it, spacing2x away.
            EgdsText(
                modifier = Modifier
                    .wrapContentWidth(),
                text = TextModel(state.text, isHeading = true),
                style = HeadingStyle.Section
            )

            // The icon box is added only when state.icon is non-null; it stays clickable even when
            // onIconClick is null, and a tap then does nothing.
            state.icon?.let { icon ->
                Box(
                    modifier = Modifier
                        .clickable { onIconClick?.invoke() }
                        .testTag(StringDecoder.decode("PVC2Ue")),
                    contentAlignment = Alignment.Center
                ) {
                    IconItemView(iconModel = IconModel(icon, ComponentTheme.STANDARD, IconStyle.DEFAULT))
                }
            }
        }
        // The text area fills the column width and carries its own test tag, separate from the
        // icon's.
        AndroidView(
            factory = { context ->
                EGDSTextAreaView(context).apply {
                    setViewModel(state.viewModel)
                }
            },
            modifier = Modifier.fillMaxWidth().testTag(StringDecoder.decode("PVC2Un")),
            update = { view ->
                view.setViewModel(state.viewModel)
            }
        )
    }
}

/**
 * Preview that stacks three NoteToTraveler instances in a white, padded column that scrolls
 * vertically.
 */
@Composable
@PreviewAnnotation
fun IconModePreview() {
    val icon = R.drawable.icon__mode_edit
    val tlabel1 = StringDecoder.decode("PVC2U2")
    val tfr1 = StringDecoder.decode("PVC2Uf")
    val txt1 = StringDecoder.decode("PVC2U9")
    val tlabel2 = StringDecoder.decode("PVC2Ux")
    val tplace2 = StringDecoder.decode("PVC2Uu")
    val txt2 = StringDecoder.decode("PVC2UI")
    val tlabel3 = StringDecoder.decode("PVC2U3")
    val tfr3 = StringDecoder.decode("PVC2U1")
    // The second config has no free text but has a placeholder, and it sets the error flag; the
    // third has free text and also sets the error flag.
    val hs = NoteTextAreaConfig(label = tlabel1, freeText = tfr1)
    val hs2 = NoteTextAreaConfig(label = tlabel2, freeText = null, placeholder = tplace2, isError = true)
    val hs3 = NoteTextAreaConfig(label = tlabel3, freeText = tfr3, isError = true)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.white))
            .padding(16.dp)
            .verticalScroll(rememberScrollState(), null),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        NoteToTraveler(state = NoteToTravelerState(text = txt1, viewModel = hs))
        NoteToTraveler(state = NoteToTravelerState(text = txt2, icon = icon, viewModel = hs2))
        // The third entry reuses txt2 as its heading and differs from the second only in its view
        // model.
        NoteToTraveler(state = NoteToTravelerState(text = txt2, icon = icon, viewModel = hs3))
    }
}
