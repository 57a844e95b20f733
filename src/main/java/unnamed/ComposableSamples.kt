/*
 * Supplies sample preview content as composable functions, plus one stored lambda per sample, so
 * any sample can be passed around as a plain @Composable () -> Unit. Leaf samples build a
 * PreviewConfig from strings returned by StringDecoder.decode and hand it to PreviewHost.show,
 * usually with a UiGraphicModel. Composite samples (ColumnOfSectionsContent, ButtonGroupContent,
 * TextRowContent) emit an ImageCardPreviewHost.section header followed by a full-width CardLayout
 * whose ContentBlock body is one of the stored leaf lambdas. The object holds no mutable state,
 * and each composable renders its children in call order.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import crypto.strings.StringDecoder

/**
 * Shared composable lambdas and the sample content they render.
 */
object ComposableSamples {
    /**
     * Each lambda is a val on the object, so it is created once when the object initializes and
     * the same instance is reused everywhere. It only forwards to the matching function below,
     * which lets that function be handed to ContentBlock.body without a fresh wrapper at each call
     * site.
     */
    val cardWithImageLambda: @Composable () -> Unit = { cardWithImage() }

    val progressIndicatorLambda: @Composable () -> Unit = { progressIndicator() }

    val checkboxRowLambda: @Composable () -> Unit = { checkboxRow() }

    val textRowLambda: @Composable () -> Unit = { textRow() }

    val switchRowLambda: @Composable () -> Unit = { switchRow() }

    val listItemStyleLambda: @Composable () -> Unit = { listItemStyle() }

    val sliderRowLambda: @Composable () -> Unit = { sliderRow() }

    val chipGroupLambda: @Composable () -> Unit = { chipGroup() }

    val alertDialogLambda: @Composable () -> Unit = { alertDialog() }

    val badgeCounterLambda: @Composable () -> Unit = { badgeCounter() }

    val buttonGroupLambda: @Composable () -> Unit = { buttonGroup() }

    val tooltipPreviewLambda: @Composable () -> Unit = { tooltipPreview() }

    /**
     * columnOfSectionsLambda, buttonGroupLambda and textRowLambda point at composite samples,
     * while the composites embed only leaf lambdas, so nesting stops one card deep. Putting a
     * composite's own lambda into its card list would make it compose itself without end.
     */
    val columnOfSectionsLambda: @Composable () -> Unit = { columnOfSections() }

    /**
     * The wrappers below only delegate to the matching *Content function. Expression bodies and
     * block bodies behave the same here because every one returns Unit.
     */
    @Composable
    fun alertDialog() = AlertDialogContent()

    @Composable
    fun chipGroup() = ChipGroupContent()

    @Composable
    fun badgeCounter() {
        BadgeCounterContent()
    }

    @Composable
    fun cardWithImage() {
        CardWithImageContent()
    }

    @Composable
    fun sliderRow() {
        SliderRowContent()
    }

    @Composable
    fun progressIndicator() = ProgressIndicatorContent()

    @Composable
    fun switchRow() {
        SwitchRowContent()
    }

    @Composable
    fun buttonGroup() {
        ButtonGroupContent()
    }

    @Composable
    fun textRow() = TextRowContent()

    @Composable
    fun checkboxRow() {
        CheckboxRowContent()
    }

    @Composable
    fun listItemStyle() {
        ListItemStyleContent()
    }

    @Composable
    fun columnOfSections() = ColumnOfSectionsContent()

    @Composable
    fun tooltipPreview() {
        TooltipPreviewContent()
    }

    @Composable
    fun AlertDialogContent() {
        // The four decoded strings are positional PreviewConfig arguments after the graphic model,
        // so reordering these lines changes which slot each text fills. The graphic uses the
        // shared ThemeTokens illustration drawable without setting uiGraphicType.
        PreviewHost.show(
            PreviewConfig(
                UiGraphicModel(
                    illustrationRes = ThemeTokens.drawable.illustration,
                ),
                StringDecoder.decode("PVCu0E"),
                StringDecoder.decode("PVCu0d"),
                StringDecoder.decode("PVCu02"),
                StringDecoder.decode("PVCu0f")
            ),
        )
    }

    @Composable
    fun ColumnOfSectionsContent() {
        // Each section header is emitted right before its card, so headers and cards alternate in
        // the caller's layout. Keep each decode key next to the card that follows it.
        ImageCardPreviewHost.section(
            StringDecoder.decode("PVCu0x"),
        )
        // Only this first card sets CardStyle.Highlighted; the other four omit style and take
        // FeaturedCardSpec's default. Every card wraps a leaf lambda in a PlainLayoutState and
        // spans the parent's width through fillMaxWidth.
        CardLayout(
            FeaturedCardSpec(
                style = CardStyle.Highlighted,
                layoutState = PlainLayoutState(
                    ContentBlock(
                        body = tooltipPreviewLambda,
                    ),
                ),
            ),
            Modifier.fillMaxWidth(),
        )

        ImageCardPreviewHost.section(
            StringDecoder.decode("PVCu0u"),
        )
        CardLayout(
            FeaturedCardSpec(
                layoutState = PlainLayoutState(
                    ContentBlock(
                        body = checkboxRowLambda,
                    ),
                ),
            ),
            Modifier.fillMaxWidth(),
        )

        ImageCardPreviewHost.section(
            StringDecoder.decode("PVCu0I"),
        )
        // Embeds the alertDialog sample, an illustration preview with four decoded strings, inside
        // a plain default-style card.
        CardLayout(
            FeaturedCardSpec(
                layoutState = PlainLayoutState(
                    ContentBlock(
                        body = alertDialogLambda,
                    ),
                ),
            ),
            Modifier.fillMaxWidth(),
        )

        ImageCardPreviewHost.section(
            StringDecoder.decode("PVCu03"),
        )
        CardLayout(
            FeaturedCardSpec(
                layoutState = PlainLayoutState(
                    ContentBlock(
                        body = listItemStyleLambda,
                    ),
                ),
            ),
            Modifier.fillMaxWidth(),
        )

        ImageCardPreviewHost.section(
            StringDecoder.decode("PVCu01"),
        )
        CardLayout(
            FeaturedCardSpec(
                layoutState = PlainLayoutState(
                    ContentBlock(
                        body = badgeCounterLambda,
                    ),
                ),
            ),
            Modifier.fillMaxWidth(),
        )
    }

    /**
     * Builds the same shape of preview as AlertDialogContent with its own four decode keys; the
     * graphic is the local illustration drawable, not a remote image.
     */
    @Composable
    fun CardWithImageContent() {
        PreviewHost.show(
            PreviewConfig(
                UiGraphicModel(
                    illustrationRes = ThemeTokens.drawable.illustration,
                ),
                StringDecoder.decode("PVCu0M"),
                StringDecoder.decode("PVCu0w"),
                StringDecoder.decode("PVCu0b"),
                StringDecoder.decode("PVCu0X")
            ),
        )
    }

    @Composable
    fun ListItemStyleContent() {
        // Only title is set, by name, so every other PreviewConfig text slot keeps its declared
        // default.
        PreviewHost.show(
            PreviewConfig(
                UiGraphicModel(
                    illustrationRes = ThemeTokens.drawable.illustration,
                ),
                title = StringDecoder.decode("PVCu0g"),
            ),
        )
    }

    @Composable
    fun TooltipPreviewContent() {
        PreviewHost.show(
            PreviewConfig(
                UiGraphicModel(
                    illustrationRes = ThemeTokens.drawable.illustration,
                ),
                StringDecoder.decode("PVCu0G"),
                StringDecoder.decode("PVCu0y"),
                StringDecoder.decode("PVCu0N"),
                StringDecoder.decode("PVCu0p")
            ),
        )
    }

    @Composable
    fun TextRowContent() {
        ImageCardPreviewHost.section(
            StringDecoder.decode("PVCu06"),
        )
        // ImageLayoutState takes a variant, an image painter and the ContentBlock as named
        // arguments, unlike the PlainLayoutState used in the other cards. The painter is an
        // ImageSource around ImageRequestBuilder.Remote built from a decoded string, and the
        // ContentBlock renders the progressIndicator sample.
        CardLayout(
            FeaturedCardSpec(
                layoutState = ImageLayoutState(
                    variant = ImageCardVariant.Banner,
                    imagePainter = ImageSource(ImageRequestBuilder.Remote(StringDecoder.decode("PVCu0r"))),
                    contentBlock = ContentBlock(
                        body = progressIndicatorLambda,
                    ),
                ),
            ),
            Modifier.fillMaxWidth(),
        )
    }

    @Composable
    fun CheckboxRowContent() {
        PreviewHost.show(
            PreviewConfig(
                UiGraphicModel(
                    illustrationRes = ThemeTokens.drawable.illustration,
                ),
                StringDecoder.decode("PVCu0L"),
                StringDecoder.decode("PVCu0W"),
                StringDecoder.decode("PVCu0Q"),
                StringDecoder.decode("PVCu0z")
            ),
        )
    }

    @Composable
    fun ButtonGroupContent() {
        // Four header-and-card pairs follow, in this order: the cardWithImage, sliderRow,
        // switchRow and chipGroup samples, each in a plain full-width card with FeaturedCardSpec's
        // default style.
        ImageCardPreviewHost.section(
            StringDecoder.decode("PVCu0a"),
        )
        CardLayout(
            FeaturedCardSpec(
                layoutState = PlainLayoutState(
                    ContentBlock(
                        body = cardWithImageLambda,
                    ),
                ),
            ),
            Modifier.fillMaxWidth(),
        )

        ImageCardPreviewHost.section(
            StringDecoder.decode("PVCu0m"),
        )
        CardLayout(
            FeaturedCardSpec(
                layoutState = PlainLayoutState(
                    ContentBlock(
                        body = sliderRowLambda,
                    ),
                ),
            ),
            Modifier.fillMaxWidth(),
        )

        ImageCardPreviewHost.section(
            StringDecoder.decode("PVCu0i"),
        )
        CardLayout(
            FeaturedCardSpec(
                layoutState = PlainLayoutState(
                    ContentBlock(
                        body = switchRowLambda,
                    ),
                ),
            ),
            Modifier.fillMaxWidth(),
        )

        ImageCardPreviewHost.section(
            StringDecoder.decode("PVCu0Z"),
        )
        CardLayout(
            FeaturedCardSpec(
                layoutState = PlainLayoutState(
                    ContentBlock(
                        body = chipGroupLambda,
                    ),
                ),
            ),
            Modifier.fillMaxWidth(),
        )
    }

    @Composable
    fun SwitchRowContent() {
        // Unlike the illustration samples, this graphic sets uiGraphicType to
        // IllustrationType.Mark and supplies markRes instead of illustrationRes; the type and the
        // resource it names are set as a pair.
        PreviewHost.show(
            PreviewConfig(
                UiGraphicModel(
                    uiGraphicType = IllustrationType.Mark,
                    markRes = ThemeTokens.drawable.mark,
                ),
                StringDecoder.decode("PVCu04"),
                StringDecoder.decode("PVCu0s"),
                StringDecoder.decode("PVCu0o"),
                StringDecoder.decode("PVCu05")
            ),
        )
    }

    @Composable
    fun ProgressIndicatorContent() {
        // No UiGraphicModel is passed, so PreviewConfig uses its default graphic. All four texts
        // are passed by name (eyebrow, title, body and checkboxLabel), so this is the one sample
        // where every text slot is named.
        PreviewHost.show(
            PreviewConfig(
                eyebrow = StringDecoder.decode("PVCu0t"),
                title = StringDecoder.decode("PVCu0j"),
                body = StringDecoder.decode("PVCu07"),
                checkboxLabel = StringDecoder.decode("PVCu0v")
            ),
        )
    }

    @Composable
    fun BadgeCounterContent() {
        // Only title and body are set by name, with no graphic model; eyebrow and checkboxLabel
        // keep PreviewConfig's defaults.
        PreviewHost.show(
            PreviewConfig(
                title = StringDecoder.decode("PVCu0h"),
                body = StringDecoder.decode("PVCu6F")
            ),
        )
    }

    @Composable
    fun SliderRowContent() {
        // Sets IllustrationType.Illustration explicitly along with the illustration drawable.
        // AlertDialogContent and the similar samples pass the same drawable without a type and so
        // rely on UiGraphicModel's default type.
        PreviewHost.show(
            PreviewConfig(
                UiGraphicModel(
                    uiGraphicType = IllustrationType.Illustration,
                    illustrationRes = ThemeTokens.drawable.illustration,
                ),
                StringDecoder.decode("PVCu6P"),
                StringDecoder.decode("PVCu6Y"),
                StringDecoder.decode("PVCu6A"),
                StringDecoder.decode("PVCu6O")
            ),
        )
    }

    @Composable
    fun ChipGroupContent() {
        // Uses IllustrationType.RemoteIllustration with illustrationUrl taken from a decoded
        // string rather than a drawable resource, so this preview's graphic does not come from
        // ThemeTokens.
        PreviewHost.show(
            PreviewConfig(
                UiGraphicModel(
                    uiGraphicType = IllustrationType.RemoteIllustration,
                    illustrationUrl = StringDecoder.decode("PVCu6k"),
                ),
                StringDecoder.decode("PVCu6H"),
                StringDecoder.decode("PVCu6T"),
                StringDecoder.decode("PVCu6R"),
                StringDecoder.decode("PVCu68")
            ),
        )
    }
}
