/*
 * Draws a tab row tied to a Compose pager, with an optional icon above each text label. Tabs
 * builds the row, tabRowItems makes one tab per label, tabLabel fills each tab and tabItem draws
 * the indicator under the active tab. Highlight and indicator both follow pagerState.currentPage,
 * not selectedIndex. A tap scrolls the pager and reports the index through onTabSelected, while a
 * new selectedIndex from the caller scrolls the pager through LaunchedEffect.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import protection.crypto.StringDecoder

@Composable
fun Tabs(
    tabs: List<String>,
    pagerState: PagerState,
    selectedIndex: Int,
    tabIcons: List<Int> = emptyList(),
    onTabSelected: (Int) -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = ColorTokens.getTabRowBackground(),
        indicator = { tabPositions -> tabItem(pagerState, tabPositions) },
        tabs = { tabRowItems(tabs, pagerState, scope, onTabSelected, tabIcons) }
    )
    // Keep the pager in step with a selection made from outside
    LaunchedEffect(selectedIndex) {
        // The scroll runs in the remembered scope, so a later selectedIndex change restarts the
        // effect without cancelling this animation.
        scope.launch { pagerState.animateScrollToPage(selectedIndex) }
    }
}

@Composable
private fun tabItem(pagerState: PagerState, tabPositions: List<TabPosition>) {
    // The indicator looks up the current page in tabPositions, so currentPage must be a valid
    // index into tabs or this lookup throws.
    TabRowDefaults.Indicator(
        modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
        height = 3.dp,
        color = ColorTokens.getAccent1100()
    )
}

@Composable
private fun tabRowItems(tabs: List<String>, pagerState: PagerState, scope: CoroutineScope, onTabSelected: (Int) -> Unit, tabIcons: List<Int>) {
    tabs.forEachIndexed { index,
        label ->
        val modifier = Modifier.testTag(StringDecoder.decode("PVCINe") + index)
        val selected = pagerState.currentPage == index
        val selectedColor = ColorTokens.getAccent1100()
        val unselectedColor = ColorTokens.getAccent1200()

        Tab(
            selected = selected,
            onClick = { selectTab(scope, onTabSelected, index, pagerState) },
            modifier = modifier,
            selectedContentColor = selectedColor,
            unselectedContentColor = unselectedColor
        ) {
            tabLabel(tabIcons, index, label, pagerState)
        }
    }
}

private fun selectTab(scope: CoroutineScope, onTabSelected: (Int) -> Unit, index: Int, pagerState: PagerState) {
    // The scroll is only started here, so onTabSelected runs before the animation ends. If the
    // caller returns this index as selectedIndex, the effect in Tabs scrolls to the same page
    // again.
    scope.launch { pagerState.animateScrollToPage(index) }
    onTabSelected(index)
}

@Composable
private fun tabLabel(tabIcons: List<Int>, index: Int, label: String, pagerState: PagerState) {
    Column(
        modifier = Modifier.padding(vertical = Dimens.getTabVerticalPadding()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // getOrNull lets tabIcons be shorter than tabs: with three tabs and one icon, only the
        // first tab shows an icon.
        val icon = tabIcons.getOrNull(index)
        if (icon != null) {
            // The icon takes an explicit tint, so it is picked here from currentPage, using the
            // same two colours as the tab's content colours.
            val tint: Color =
                if (pagerState.currentPage == index) ColorTokens.getAccent1100() else ColorTokens.getAccent1200()
            Icon(
                painter = painterResource(id = icon),
                contentDescription = label,
                modifier = Modifier.padding(bottom = Dimens.getIconBottomPadding()).size(Dimens.getIconSize()),
                tint = tint
            )
        }
        // Labels stay on one line and are cut with an ellipsis when too long.
        Text(
            text = label,
            fontSize = Dimens.getTabLabelTextSize().sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
