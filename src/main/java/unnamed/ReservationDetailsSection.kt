/*
 * Builds a reservation-details screen in Compose as a tree of composables. ReservationGroups draws
 * a page heading, then one ReservationBlock per block. Each block shows an optional icon and
 * heading, then one ReservationSection per section. A section draws its title, a collapsible box
 * per field (the box body comes from ReservationFieldContent), then info labels, badges and links.
 * The onAction callback held by the groups model is passed down unchanged to every section, and
 * link clicks reach it through invokeActionCallback, while field toggles go through onFieldClick.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.app.R
import pO6qW1.n2Q3F1.xDj3n4

/**
 * Lays out an icon column beside a content column, spaced by the 2x token; a block with no header
 * gets neither icon nor heading.
 */
@Composable
fun ReservationBlock(block: BlockModel, onAction: (ApiAction) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x)) {
        val iconRes = block.header?.iconRes
        // The icon needs both a header and a non-null iconRes, so a header with only a label still
        // gets its heading but no icon.
        if (iconRes != null) {
            IconItemView(IconModel(iconRes, block.header.theme, IconSize.STANDARD))
        }
        Column {
            block.header?.label?.let { label ->
                HeadingText(text = TextFieldState(label, isHeading = true), style = HeadingStyle.Block)
            }
            // An empty section list skips the padded column, so no top padding appears under the
            // heading with nothing below it.
            if (block.sections.isNotEmpty()) {
                Column(
                    modifier = Modifier.padding(top = DimensionTokens.spacing4x),
                    verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing4x)
                ) {
                    block.sections.forEach { section ->
                        ReservationSection(section, onAction)
                    }
                }
            }
        }
    }
}

/**
 * Draws the parts of one section in a fixed order: title, field boxes, info labels, badges, links,
 * spaced by the 2x token; any null list is skipped.
 */
@Composable
fun ReservationSection(section: SectionModel, onAction: (ApiAction) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x)) {
        val title = section.title
        // An empty title is treated the same as null, so no blank heading is drawn.
        if (title != null && title.length != 0) {
            HeadingText(text = TextFieldState(title, isHeading = true), style = HeadingStyle.Section)
        }
        val fields = section.fields
        if (fields != null) {
            fields.forEach { field ->
                val fallback = xDj3n4.tt2kM4("PVCEpg")
                val label = field.headerTitle ?: fallback
                val sublabel = field.headerSubtitle ?: fallback
                // Only an explicit true in isFixed disables the box; null and false both leave it
                // toggleable.
                val toggleable = (field.isFixed != true)
                // Keyed on field alone, because onFieldClick reads nothing but the field and the
                // flag passed to it; the Boolean it returns is handed back to ExpandoPeekBox.
                val onToggle: (Boolean) -> Boolean = remember(field) { { onFieldClick(field, it) } }
                // Wrapped in a lambda so ExpandoPeekBox decides when the field body is composed.
                val content: @Composable () -> Unit = { ReservationFieldContent(field) }
                ExpandoPeekBox(
                    model = ExpandoPeekModel(
                        label,
                        sublabel,
                        enabled = toggleable,
                        onToggle = onToggle,
                        content = content
                    )
                )
            }
        }
        // Info labels and badges are drawn after all field boxes, whatever their order in the
        // data.
        val infoLabels = section.infoLabels
        if (infoLabels != null) {
            infoLabels.forEach { infoLabel ->
                InfoLabel3(infoLabel)
            }
        }
        val badges = section.badges
        if (badges != null) {
            badges.forEach { badge ->
                badgeLayout(badge)
            }
        }
        val links = section.links
        if (links != null) {
            links.forEach { link ->
                val onClick: () -> Unit = remember(onAction, link) { { invokeActionCallback(onAction, link) } }
                // The first half of the pair is the visible link and the second is the action sent
                // on click.
                LinkButton(link.first, onClick = onClick)
            }
        }
    }
}

/**
 * Forwards only the ApiAction half of the pair; the LinkModel half is used only for display.
 */
fun invokeActionCallback(onAction: (ApiAction) -> Unit, link: Pair<LinkModel, ApiAction>) {
    onAction(link.second)
}

/**
 * Builds one flights block with five sections, covering plain fields, a badge, a link and a field
 * holding a two-level UnorderedList.
 */
@Preview
@Composable
fun ReservationDetailsPreviewA() {
    val header = IconEntry(R.drawable.icon__lob_flights, xDj3n4.tt2kM4("PVCEpy"))
    val linkSize = LinkSize.DEFAULT
    val itemStyle = FlightStyle.DEFAULT
    val sections = listOf(
        SectionModel(
            xDj3n4.tt2kM4("PVCEp0"),
            listOf(FieldModel(xDj3n4.tt2kM4("PVCEpN"))),
            listOf(PriceTooltip(xDj3n4.tt2kM4("PVCEpp"), theme = StatusTheme.DEFAULT))
        ),
        SectionModel(
            xDj3n4.tt2kM4("PVCEpD"),
            listOf(FieldModel(xDj3n4.tt2kM4("PVCEp6"))),
            badges = listOf(
                BadgeState(R.drawable.icon__lob_flights, xDj3n4.tt2kM4("PVCEpr"), BadgeColor.DEFAULT)
            )
        ),
        SectionModel(
            xDj3n4.tt2kM4("PVCEpW"),
            listOf(FieldModel(xDj3n4.tt2kM4("PVCEpL")))
        ),
        SectionModel(
            xDj3n4.tt2kM4("PVCEpa"),
            listOf(FieldModel(xDj3n4.tt2kM4("PVCEpQ"))),
            links = listOf(
                Pair(
                    LinkModel.Link(xDj3n4.tt2kM4("PVCEpz"), linkSize),
                    ApiAction(xDj3n4.tt2kM4("PVCEpq"), null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                )
            )
        ),
        SectionModel(
            xDj3n4.tt2kM4("PVCEpt"),
            listOf(
                FieldModel(
                    list = UnorderedList(
                        listOf(
                            ItemGroup(
                                xDj3n4.tt2kM4("PVCEpZ"),
                                itemStyle,
                                UnorderedList(
                                    listOf(
                                        ItemGroup(xDj3n4.tt2kM4("PVCEpm")),
                                        ItemGroup(xDj3n4.tt2kM4("PVCEpi"))
                                    )
                                )
                            ),
                            ItemGroup(
                                xDj3n4.tt2kM4("PVCEps"),
                                itemStyle,
                                UnorderedList(
                                    listOf(
                                        ItemGroup(xDj3n4.tt2kM4("PVCEpK")),
                                        ItemGroup(xDj3n4.tt2kM4("PVCEp4"))
                                    )
                                )
                            ),
                            ItemGroup(xDj3n4.tt2kM4("PVCEpo"), itemStyle)
                        )
                    )
                )
            ),
            links = listOf(
                Pair(
                    LinkModel.Link(xDj3n4.tt2kM4("PVCEp5"), linkSize),
                    ApiAction(xDj3n4.tt2kM4("PVCEpc"), null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                )
            )
        )
    )
    // Remembered so the no-op callback keeps one identity across recompositions and the keyed
    // remember calls in ReservationSection are not rebuilt.
    val onAction = remember<(ApiAction) -> Unit> { {} }
    ReservationGroups(ReservationGroupsModel(xDj3n4.tt2kM4("PVCEpj"), listOf(BlockModel(header, sections)), onAction))
}

/**
 * The page heading is always drawn, even for an empty block list; block spacing comes from a
 * dimension resource rather than DimensionTokens.
 */
@Composable
fun ReservationGroups(model: ReservationGroupsModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__6x))
    ) {
        HeadingText(text = TextFieldState(model.title, isHeading = true), style = HeadingStyle.Page)
        // Every block receives the same model.onAction, so every link on the page reports to one
        // handler.
        model.blocks.forEach { block ->
            ReservationBlock(block, model.onAction)
        }
    }
}

/**
 * A single section whose field sets headerTitle and headerSubtitle, so the box shows those values
 * instead of the fallback.
 */
@Preview
@Composable
fun ReservationDetailsPreviewB() {
    val header = IconEntry(R.drawable.icon__lob_flights, xDj3n4.tt2kM4("PVCE0F"))
    val itemStyle = FlightStyle.DEFAULT
    val list = UnorderedList(
        listOf(
            ItemGroup(
                xDj3n4.tt2kM4("PVCE0Y"),
                itemStyle,
                UnorderedList(
                    listOf(
                        ItemGroup(xDj3n4.tt2kM4("PVCE0V")),
                        ItemGroup(xDj3n4.tt2kM4("PVCE0P"))
                    )
                )
            ),
            ItemGroup(
                xDj3n4.tt2kM4("PVCE0B"),
                itemStyle,
                UnorderedList(
                    listOf(
                        ItemGroup(xDj3n4.tt2kM4("PVCE0A")),
                        ItemGroup(xDj3n4.tt2kM4("PVCE0O"))
                    )
                )
            ),
            ItemGroup(xDj3n4.tt2kM4("PVCE0k"), itemStyle)
        )
    )
    val fields = listOf(
        FieldModel(
            list = list,
            headerSubtitle = xDj3n4.tt2kM4("PVCE0H"),
            headerTitle = xDj3n4.tt2kM4("PVCE0T")
        )
    )
    val links = listOf(
        Pair(
            LinkModel.Link(xDj3n4.tt2kM4("PVCE0R"), LinkSize.DEFAULT),
            ApiAction(xDj3n4.tt2kM4("PVCE08"), null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        )
    )
    // Passing links by name leaves the section's other optional lists at their defaults.
    val sections = listOf(SectionModel(xDj3n4.tt2kM4("PVCE0e"), fields, links = links))
    val onAction = remember<(ApiAction) -> Unit> { {} }
    ReservationGroups(ReservationGroupsModel(xDj3n4.tt2kM4("PVCE0n"), listOf(BlockModel(header, sections)), onAction))
}

/**
 * Renders the body of one field box; each part is optional and appears in the order title, body,
 * list, info labels.
 */
@Composable
fun ReservationFieldContent(field: FieldModel) {
    Column {
        field.title?.let { title ->
            HeadingText(text = TextFieldState(title, isHeading = true), style = HeadingStyle.Field)
        }
        field.body?.let { body ->
            Text(body, fontSize = DimensionTokens.typographyParagraph2FontSize.sp)
        }
        field.list?.let { UnorderedListContent(it) }
        field.infoLabels?.forEach { infoLabel ->
            InfoLabel3(infoLabel)
        }
    }
}

// Fields that override toggling run their own handler and report false; all others report true.
fun onFieldClick(field: FieldModel, expanded: Boolean): Boolean {
    // Only an explicit true counts; null behaves as false. With overridesToggle true and
    // onToggleOverride null, nothing runs and false is still returned.
    if (field.overridesToggle == true) {
        field.onToggleOverride?.invoke()
        return false
    }
    return true
}
