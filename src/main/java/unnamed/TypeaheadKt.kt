/*
 * Shows a full-screen typeahead search dialog whose text field feeds queries to a TypeaheadState,
 * and whose list shows loading rows, result sections, selected-item pills and optional action or
 * footer rows. TypeaheadDropdown owns the remembered query and searching state and passes them
 * down through TypeaheadField to renderSearchField and TypeaheadItemList. Each query change sets
 * searching to true before calling state.onQueryChange, and the list uses the searching and
 * loadingShown flags to decide between placeholder rows and the current sections. Single select
 * hands a clicked item to the type's onSelect. Multi select adds it to the shared selectedItems
 * list, up to an optional limit, and raises flags for the limit message and a list scroll.
 */
package unnamed

import android.view.ViewTreeObserver
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import pO6qW1.n2Q3F1.xDj3n4

/**
 * Composes the dialog only while visible.value is true, and shares one searching flag and one
 * query state with everything inside it.
 */
@Composable
fun <T> TypeaheadDropdown(
    visible: MutableState<Boolean>,
    showActionItem: MutableState<Boolean>,
    showActionHint: MutableState<Boolean>,
    showImage: MutableState<Boolean>,
    sections: SnapshotStateList<TypeaheadSection<T>>,
    state: TypeaheadState<T>,
    selectedItems: SnapshotStateList<TypeaheadItem<T>>? = null
) {
    // Both are remembered outside the visibility check, so they survive hiding and showing the
    // dialog while this composable stays composed.
    val searching = remember { mutableStateOf(false) }
    // The query is seeded from state.query only on first composition; later changes to state.query
    // are not read here.
    val query = remember { mutableTextStateOf(state.query) }
    // Neither dismiss path writes visible, so the dialog stays up until a caller sets
    // visible.value to false; dismissing only clears searching and calls state.onDismiss.
    if (visible.value) {
        // Full screen modal overlay
        Dialog(
            onDismissRequest = { dismissAndInvoke(searching, state) },
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            // With usePlatformDefaultWidth set to false the dialog window does not use the
            // platform's default width, so this surface can fill the whole screen.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppColors.backgroundColor
            ) {
                TypeaheadField(
                    state = state,
                    query = query,
                    searching = searching,
                    selectedItems = selectedItems,
                    showActionItem = showActionItem,
                    showActionHint = showActionHint,
                    sections = sections,
                    showImage = showImage
                )
            }
        }
    }
}

/**
 * Lays out the close icon, the search field and the result list, and turns every query edit into a
 * search request on state.
 */
@Composable
fun <T> TypeaheadField(
    state: TypeaheadState<T>,
    query: MutableTextState<String>,
    searching: MutableState<Boolean>,
    selectedItems: SnapshotStateList<TypeaheadItem<T>>?,
    showActionItem: MutableState<Boolean>,
    showActionHint: MutableState<Boolean>,
    sections: SnapshotStateList<TypeaheadSection<T>>,
    showImage: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .j()
    ) {
        // Tapping close goes through clearAndDismiss, which clears searching before calling
        // state.onDismiss.
        Icon(
            painter = AppIcons.closeIcon,
            contentDescription = xDj3n4.tt2kM4("PVCIPB"),
            modifier = Modifier
                .padding(Dimens.spacingMedium)
                .size(Dimens.iconSizeLarge)
                .clickable { clearAndDismiss(searching, state) },
            tint = AppColors.closeIconTint
        )

        // Keyed on a constant, so the collector starts once when the field enters composition and
        // is cancelled when it leaves.
        LaunchedEffect(true) {
            // snapshotFlow emits the current query when collection starts and then each new
            // distinct value, so onQueryChange also runs once with the starting query.
            snapshotFlow { query.value }.collect { text ->
                searching.value = true
                // searching is set before the callback so the list can show loading placeholders
                // while new sections are pending.
                state.onQueryChange(text)
            }
        }

        // Search query field
        renderSearchField(
            query = query,
            placeholder = state.placeholder,
            onClear = state.onClear
        )

        // A Box stacks its children, so the bottom column below is drawn over the lower part of
        // the list, not after it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .c()
        ) {
            TypeaheadItemList(
                type = state.type,
                popupProps = state.popupProps,
                showsLoadingItems = state.showsLoadingItems,
                selectedItems = selectedItems,
                showActionItem = showActionItem,
                showActionHint = showActionHint,
                onActionClick = state.onActionClick,
                sections = sections,
                searching = searching
            )
            // The footer image and the multi-select button share this bottom-aligned column; the
            // image comes first when both show.
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                if (showImage.value) {
                    Image(
                        painter = painterResource(R.drawable.typeahead_footer),
                        contentDescription = xDj3n4.tt2kM4("PVCIPH"),
                        modifier = Modifier
                            .padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingLarge)
                            .fillMaxWidth()
                            .testTag(xDj3n4.tt2kM4("PVCIPk")),
                        alignment = Alignment.CenterEnd
                    )
                }
                // Copied into a local so the is-check can smart cast it; a property read from
                // another object cannot be smart cast.
                val type = state.type
                if (type is TypeaheadItemType.MultiSelect) {
                    AppButton(
                        ButtonProps(variant = ButtonVariant.Primary.Default, text = type.buttonText),
                        onClick = type.onButtonClick
                    )
                }
            }
        }
    }
}

/**
 * Builds the lazy list: a selected-items header for multi select, an optional action row for
 * single select, then either six loading rows or the sections with an empty state.
 */
@Composable
fun <T> TypeaheadItemList(
    type: TypeaheadItemType<T>,
    popupProps: TypeaheadPopupProps?,
    showsLoadingItems: Boolean,
    selectedItems: SnapshotStateList<TypeaheadItem<T>>?,
    showActionItem: MutableState<Boolean>,
    showActionHint: MutableState<Boolean>,
    onActionClick: () -> Unit,
    sections: SnapshotStateList<TypeaheadSection<T>>,
    searching: MutableState<Boolean>
) {
    // Marks that placeholder rows have been shown for the current search, which lets the next pass
    // tell that results have arrived.
    val loadingShown = remember { mutableStateOf(false) }
    // MultiSelect uses a different bottom padding, since for that type TypeaheadField also draws
    // an AppButton over the bottom of the list.
    val bottomPadding = if (type is TypeaheadItemType.MultiSelect) {
        Dimens.spacingXLarge
    } else {
        Dimens.spacingLarge
    }
    val listState = rememberLazyListState()
    val scrollToTop = remember { mutableStateOf(false) }
    // Keyed on the flag, so setting it to true from a click restarts the effect; the false write
    // then restarts it again with nothing to do.
    LaunchedEffect(scrollToTop.value) {
        if (scrollToTop.value) {
            listState.x(0)
            // Clearing the flag lets a later click set it to true again and trigger the effect
            // once more.
            scrollToTop.value = false
        }
    }
    // Shared by the header and every suggestion row, so a limit hit on a row shows the message in
    // the header and a pill removal hides it.
    val messageShown = remember { mutableStateOf(false) }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = bottomPadding)
            .testTag(xDj3n4.tt2kM4("PVCIPR")),
        state = listState
    ) {
        // The header row always occupies a list slot in multi select, even though it draws nothing
        // while no items are selected.
        if (type is TypeaheadItemType.MultiSelect) {
            item {
                renderItemsWithClearAll(type.title, selectedItems, type.maxSelectionsMessage, messageShown)
            }
        }
        // The action row appears only for SingleSelect and only while showActionItem is true.
        if (type is TypeaheadItemType.SingleSelect && showActionItem.value) {
            item {
                renderDismissButton(showActionHint, onActionClick)
            }
        }
        // Results have arrived after the loading placeholders were shown
        if (searching.value && loadingShown.value) {
            // Trace: a query edit sets searching, the next pass shows placeholders and sets
            // loadingShown, and the pass after that lands here, clears both and falls through to
            // the sections.
            searching.value = false
            loadingShown.value = false
        }
        // Copies the sections so the item lambdas below index a list that cannot change between
        // counting and reading.
        val sectionList = ArrayList(sections)
        // When showsLoadingItems is false, loadingShown never becomes true, so the sections render
        // straight away and searching is not cleared by this block.
        if (showsLoadingItems && searching.value && !loadingShown.value) {
            loadingShown.value = true
            items(6) {
                renderLoadingIndicator()
            }
        } else {
            // Only a completely empty section list counts; sections whose items are all filtered
            // out later render nothing and do not bring up the empty state.
            if (popupProps != null && sectionList.isEmpty()) {
                item {
                    renderEmptyState(popupProps)
                }
            }
            // Each section is one lazy item, so all of a section's rows and its header are
            // composed together.
            items(sectionList.size) { index ->
                renderSection(type, sectionList[index], selectedItems, scrollToTop, messageShown)
            }
        }
    }
}

/**
 * Draws one placeholder row: a fixed-size circle followed by a line skeleton, both with shimmer;
 * the caller decides how many rows to show.
 */
@Composable
fun renderLoadingIndicator() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.itemPaddingHorizontal, vertical = Dimens.itemPaddingVertical)
    ) {
        Skeleton(
            SkeletonShape.Circle,
            SkeletonAnimation.Shimmer,
            SkeletonSize.Fixed(Dimens.skeletonSize, Dimens.skeletonSize)
        )
        SkeletonGroup(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Dimens.itemPaddingHorizontal)
        ) {
            Skeleton(
                SkeletonShape.Line,
                SkeletonAnimation.Shimmer,
                SkeletonSize.Fixed(Dimens.skeletonSize, Dimens.skeletonSize)
            )
        }
    }
}

/**
 * Keeps a TextFieldValue with cursor and selection next to the plain query text, writes both on
 * every edit, and requests focus again whenever the window regains focus.
 */
@Composable
fun renderSearchField(
    query: MutableTextState<String>,
    placeholder: String,
    onClear: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Built once, with the cursor after the last character; for a starting query "abc" the range
    // is (3, 3), so typing continues at the end.
    val textFieldValue = remember {
        val text = query.value
        val length = query.value.length
        mutableStateOf(TextFieldValue(text, TextRange(length, length)))
    }
    // Text input field for search query
    TextField(
        value = textFieldValue.value,
        onValueChange = { value -> onQueryValueChange(query, textFieldValue, value) },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .testTag(xDj3n4.tt2kM4("PVCIPy")),
        textStyle = TextStyle(
            color = AppColors.inputTextColor,
            fontSize = Dimens.fontSizeInput.sp,
            fontWeight = u62.c0,
            fontFamily = appFontFamily
        ),
        placeholder = { renderPlaceholderText(placeholder) },
        trailingIcon = { renderClearButton(textFieldValue, query, onClear) },
        keyboardOptions = KeyboardOptions(imeAction = hA2.k),
        keyboardActions = KeyboardActions(onDone = { hideKeyboard(focusManager, this) }),
        colors = TextFieldDefaults.textFieldColors(backgroundColor = AppColors.backgroundColor)
    )
    // Regain focus on the field when the window gets focus back
    val viewTreeObserver = LocalView.current.viewTreeObserver
    // Remembered so the same listener instance is both added and removed, and the DisposableEffect
    // keys stay stable across recompositions.
    val focusListener = remember {
        ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            onWindowFocusChanged(focusRequester, hasFocus)
        }
    }
    // The listener is registered once while the field is composed and removed when it leaves.
    DisposableEffect(viewTreeObserver, focusListener) {
        viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
        onDispose {
            // ViewTreeObserver throws IllegalStateException when used after it stops being alive,
            // so removal is skipped in that case.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
            }
        }
    }
}

/**
 * Draws the hint text shown by the TextField while its value is empty.
 */
@Composable
fun renderPlaceholderText(placeholder: String) {
    Text(
        text = placeholder,
        color = AppColors.placeholderColor,
        fontSize = Dimens.fontSizeInput.sp,
        fontWeight = u62.f(),
        fontFamily = appFontFamily
    )
}

/**
 * Shows the clear icon only while the field holds text; tapping it goes through resetQuery.
 */
@Composable
fun renderClearButton(
    textFieldValue: MutableState<TextFieldValue>,
    query: MutableTextState<String>,
    onClear: () -> Unit
) {
    if (textFieldValue.value.text.isNotEmpty()) {
        Icon(
            painter = AppIcons.clearIcon,
            contentDescription = xDj3n4.tt2kM4("PVCIPr"),
            modifier = Modifier
                .size(Dimens.iconSizeMedium)
                .clickable { resetQuery(query, textFieldValue, onClear) },
            tint = AppColors.clearIconTint
        )
    }
}

/**
 * Shows the selected items as removable pills with a clear-all button, plus the limit message;
 * nothing is drawn when selectedItems is null or empty.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> renderItemsWithClearAll(
    title: String?,
    selectedItems: SnapshotStateList<TypeaheadItem<T>>?,
    message: String?,
    messageShown: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.sectionPaddingStart, end = Dimens.sectionPaddingEnd)
    ) {
        // Selected items as removable pills followed by a "clear all" button
        if (selectedItems != null && selectedItems.isNotEmpty()) {
            // A null title falls back to the typeahead_selected_title string resource.
            AppText(
                text = title ?: stringResource(R.string.typeahead_selected_title),
                style = AppTextStyle.Body(weight = TextWeight.Bold, size = TextSize.Medium),
                modifier = Modifier.padding(top = Dimens.sectionPaddingTop, bottom = Dimens.sectionPaddingBottom)
            )
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(xDj3n4.tt2kM4("PVCIPM")),
                horizontalArrangement = Arrangement.spacedBy(Dimens.gapSmall, Alignment.Start),
                verticalArrangement = Arrangement.spacedBy(Dimens.gapSmall, Alignment.Top)
            ) {
                // Each pill removes only its own item and hides the limit message, since a slot is
                // now free.
                selectedItems.forEach { item ->
                    Pill(
                        data = PillData(label = item.title, icon = PillIconType.Trailing.closeIcon),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .testTag(xDj3n4.tt2kM4("PVCIPJ")),
                        onClick = { removeSuggestion(selectedItems, item, messageShown) }
                    )
                }
                // Placed inside the FlowRow, so the clear-all button wraps along with the pills
                // instead of sitting on its own line.
                AppButton(
                    ButtonProps(
                        variant = ButtonVariant.Tertiary(ButtonSize.Small),
                        text = stringResource(R.string.typeahead_clear_all)
                    ),
                    onClick = { clearAllItems(selectedItems, messageShown) },
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .testTag(xDj3n4.tt2kM4("PVCIPg"))
                )
            }
            // Requires both the flag and a non-empty message, so a type without
            // maxSelectionsMessage never shows this text even after a limit hit.
            if (messageShown.value && !message.isNullOrEmpty()) {
                AppText(
                    text = message,
                    style = AppTextStyle.Body(size = TextSize.Small),
                    modifier = Modifier
                        .padding(bottom = Dimens.gapSmall)
                        .testTag(xDj3n4.tt2kM4("PVCIPw"))
                )
            }
        }
    }
}

/**
 * Draws one result row; an image takes precedence over an icon, and a row with neither shows only
 * its text.
 */
@Composable
fun renderItemRow(icon: Int?, image: ItemImageData?, title: String, subtitle: String?) {
    Row(
        modifier = Modifier.padding(
            horizontal = Dimens.itemPaddingHorizontal,
            vertical = Dimens.itemPaddingVertical
        ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemPaddingHorizontal),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // icon is a drawable resource id passed to painterResource; it is used only when no image
        // is given.
        if (image != null) {
            ItemImage(image)
        } else if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = xDj3n4.tt2kM4("PVCIPu"),
                modifier = Modifier.size(Dimens.iconSizeMedium),
                tint = AppColors.itemIconTint
            )
        }
        Column {
            AppText(
                text = title,
                style = AppTextStyle.Body(weight = TextWeight.Medium, size = TextSize.Medium)
            )
            // The subtitle line is left out entirely when null rather than drawn empty.
            if (subtitle != null) {
                AppText(
                    text = subtitle,
                    style = AppTextStyle.Body(),
                    modifier = Modifier.padding(top = Dimens.subtitlePaddingTop)
                )
            }
        }
    }
}

/**
 * Draws a section's optional header and its items, skipping the whole section when no item would
 * be visible.
 */
@Composable
fun <T> renderSection(
    type: TypeaheadItemType<T>,
    section: TypeaheadSection<T>,
    selectedItems: MutableList<TypeaheadItem<T>>?,
    scrollToTop: MutableState<Boolean>,
    messageShown: MutableState<Boolean>
) {
    // In multi select, hide items that are already selected or whose children all are
    val visibleItems = if (type is TypeaheadItemType.MultiSelect) {
        // Example: an item with children [a, b] stays visible while only a is selected and is
        // hidden once both are; in multi select, a null selectedItems hides every item.
        section.items.filter { item ->
            val children = item.children
            selectedItems != null && !selectedItems.contains(item) &&
                (children == null || children.isEmpty() || !selectedItems.containsAll(children))
        }
    } else {
        section.items
    }
    // Returning here also drops the header, so a section never shows a title without rows under
    // it.
    if (visibleItems.isEmpty()) {
        return
    }

    // Optional section header if title != null
    section.title?.let { title ->
        AppText(
            text = title,
            style = AppTextStyle.Body(weight = TextWeight.Bold, size = TextSize.Medium),
            modifier = Modifier.padding(
                start = Dimens.sectionPaddingStart,
                top = Dimens.sectionPaddingTop,
                bottom = Dimens.sectionPaddingBottom
            )
        )
    }

    // Suggestion items under each section
    visibleItems.forEach { item ->
        renderSuggestionItem(type, item, selectedItems, scrollToTop, messageShown)
    }
}

/**
 * Draws an item row and its indented child rows, each clickable and routed through the same
 * selection handler.
 */
@Composable
fun <T> renderSuggestionItem(
    type: TypeaheadItemType<T>,
    item: TypeaheadItem<T>,
    selectedItems: MutableList<TypeaheadItem<T>>?,
    scrollToTop: MutableState<Boolean>,
    messageShown: MutableState<Boolean>
) {
    // One handler serves the parent and all children, so a child click selects the child item
    // itself, not its parent.
    val onItemClick: (TypeaheadItem<T>) -> Unit = { clicked ->
        handleItemSelection(type, selectedItems, messageShown, scrollToTop, clicked)
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { dispatchItemClick(onItemClick, item) }
        ) {
            renderItemRow(item.icon, item.image, item.title, item.subtitle)
        }
        // In multi select, children already selected are hidden, and all children are hidden when
        // selectedItems is null; single select keeps every child.
        val children = item.children?.filter { child ->
            !(type is TypeaheadItemType.MultiSelect && (selectedItems == null || selectedItems.contains(child)))
        }
        // Child items are indented below their parent
        children?.forEach { child ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { dispatchItemClick(onItemClick, child) }
                    .padding(start = Dimens.childItemIndent)
            ) {
                renderItemRow(child.icon, child.image, child.title, child.subtitle)
            }
        }
    }
}

/**
 * Wraps EmptyStateMessage with horizontal padding, using the popup props given to the list.
 */
@Composable
fun LazyItemScope.renderEmptyState(popupProps: TypeaheadPopupProps) {
    EmptyStateMessage(
        modifier = Modifier
            .b()
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingMedium),
        props = popupProps
    )
}

/**
 * Draws the action row with its optional hint line below; the hint visibility comes from showHint.
 */
@Composable
fun renderDismissButton(
    showHint: MutableState<Boolean>,
    onClick: () -> Unit
) {
    // The click sits on the outer column, so tapping the hint line also triggers onClick.
    Column(modifier = Modifier.clickable { onClick() }) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.gapSmall)
                .padding(horizontal = Dimens.itemPaddingHorizontal, vertical = Dimens.itemPaddingVertical),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemPaddingHorizontal),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = AppIcons.actionIcon,
                contentDescription = xDj3n4.tt2kM4("PVCIV7"),
                modifier = Modifier.size(Dimens.iconSizeMedium),
                tint = AppColors.actionColor
            )
            Text(
                text = stringResource(R.string.typeahead_action),
                color = AppColors.actionColor,
                fontSize = Dimens.fontSizeBody.sp,
                fontWeight = TextWeight.Regular.fontWeight,
                fontFamily = appFontFamily,
                textAlign = mQ5.g,
                lineHeight = Dimens.lineHeightBody.sp,
                maxLines = 1
            )
        }
        // The hint row has no padding at the top, so it sits directly below the action row.
        if (showHint.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.itemPaddingHorizontal),
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemPaddingHorizontal),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.typeahead_action_hint),
                    color = AppColors.secondaryTextColor,
                    fontSize = Dimens.fontSizeBody.sp,
                    fontWeight = TextWeight.Medium.fontWeight,
                    fontFamily = appFontFamily,
                    textAlign = mQ5.g,
                    lineHeight = Dimens.lineHeightBody.sp,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Clears searching first so a later reopen does not start in the searching state, then calls
 * onDismiss.
 */
fun <T> clearAndDismiss(searching: MutableState<Boolean>, state: TypeaheadState<T>) {
    searching.value = false
    state.onDismiss()
}

/**
 * Runs the same two steps as clearAndDismiss, used when the dialog itself requests dismissal.
 */
fun <T> dismissAndInvoke(searching: MutableState<Boolean>, state: TypeaheadState<T>) {
    searching.value = false
    state.onDismiss()
}

/**
 * Resets both the plain query and the TextFieldValue, then calls onClear; if the new query
 * differs, the snapshotFlow collector in TypeaheadField also reports it through onQueryChange.
 */
fun resetQuery(
    query: MutableTextState<String>,
    textFieldValue: MutableState<TextFieldValue>,
    onClear: () -> Unit
) {
    query.value = xDj3n4.tt2kM4("PVCIPD")
    textFieldValue.value = TextFieldValue()
    onClear()
}

/**
 * Writes the query first and then the full value, keeping the text both holders see the same after
 * each edit.
 */
fun onQueryValueChange(
    query: MutableTextState<String>,
    textFieldValue: MutableState<TextFieldValue>,
    value: TextFieldValue
) {
    query.value = value.text
    textFieldValue.value = value
}

/**
 * Single select passes the item to onSelect; multi select adds it to selectedItems unless it is
 * already there or the limit is reached.
 */
fun <T> handleItemSelection(
    type: TypeaheadItemType<T>,
    selectedItems: MutableList<TypeaheadItem<T>>?,
    messageShown: MutableState<Boolean>,
    scrollToTop: MutableState<Boolean>,
    item: TypeaheadItem<T>
) {
    when (type) {
        is TypeaheadItemType.SingleSelect -> type.onSelect(item)
        is TypeaheadItemType.MultiSelect -> {
            // A duplicate click, or a null selectedItems, leaves the list as it is.
            if (selectedItems != null && !selectedItems.contains(item)) {
                // Example: with maxSelections 3 and three items selected, the size check 3 >= 3
                // shows the message and nothing is added; with two selected, the item is added.
                val maxSelections = type.maxSelections
                // Show the limit message instead of adding past the maximum
                if (maxSelections != null && selectedItems.size >= maxSelections) {
                    messageShown.value = true
                } else {
                    selectedItems.add(item)
                }
            }
            // Set on every multi-select click, including duplicates and limit hits.
            scrollToTop.value = true
        }
    }
}

/**
 * Removes the item and hides the limit message, since the list is now below any limit it hit.
 */
fun <T> removeSuggestion(
    selectedItems: SnapshotStateList<TypeaheadItem<T>>,
    item: TypeaheadItem<T>,
    messageShown: MutableState<Boolean>
) {
    selectedItems.remove(item)
    messageShown.value = false
}

/**
 * Empties the selection and hides the limit message, since no limit can be reached with nothing
 * selected.
 */
fun <T> clearAllItems(
    selectedItems: SnapshotStateList<TypeaheadItem<T>>,
    messageShown: MutableState<Boolean>
) {
    selectedItems.clear()
    messageShown.value = false
}

/**
 * Calls the given handler with the clicked item; both parent and child rows route their clicks
 * through it.
 */
fun <T> dispatchItemClick(
    onItemClick: (TypeaheadItem<T>) -> Unit,
    item: TypeaheadItem<T>
) {
    onItemClick(item)
}

/**
 * Runs on the keyboard's Done action and clears focus from the field; the scope parameter is not
 * read.
 */
fun hideKeyboard(focusManager: FocusManager, scope: KeyboardActionScope) {
    focusManager.clearFocus()
}

/**
 * Only a gain of window focus requests focus for the field; losing focus does nothing.
 */
fun onWindowFocusChanged(focusRequester: FocusRequester, hasFocus: Boolean) {
    if (hasFocus) {
        focusRequester.requestFocus()
    }
}
