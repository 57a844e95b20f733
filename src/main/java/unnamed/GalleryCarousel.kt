/*
 * Shows a horizontally paged gallery of remote images with an overlay along its bottom edge. The
 * pager state is built from the options' image count and initial index, and each page index is
 * handed to galleryCarouselItem, which loads the image at that index. Above the pager, a
 * bottom-aligned box stacks a scrim, then either a one-line title or paging dots, and an optional
 * badge button. The paging dots read the same pager state as the pager, so they track the page on
 * screen.
 */
package unnamed

import android.view.LayoutInflater
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.dravavo.egds.components.views.Scrim
import security.strings.StringDecoder

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun galleryCarousel(
    modifier: Modifier = Modifier,
    options: MediaGalleryOptions,
) {
    // The lambda passed to the pager returns this value, which is read again on each
    // recomposition, so the page count follows the current size of options.images.
    val pageCount = options.images.size
    val pagerState = rememberPagerState(
        initialPage = options.initialIndex,
        pageCount = { pageCount },
    )
    Box(modifier = modifier.testTag(StringDecoder.decode("PVCuPp"))) {
        // The content lambda receives each page index from 0 until pageCount and passes it
        // straight to galleryCarouselItem.
        CarouselPager(
            Modifier.fillMaxWidth(),
            pageCount,
            0,
            itemSpacing = if (options.compact) PagerSpacing.COMPACT else PagerSpacing.REGULAR,
            state = pagerState,
        ) { page ->
            galleryCarouselItem(options = options, index = page)
        }

        // Scrim overlay, holding the title, paging dots and button on top of it
        Box(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().wrapContentHeight()) {
            // The scrim appears only when something in this box needs it, either a title or paging
            // dots. For example, with no title, dots enabled and one image, no scrim is drawn. A
            // badge on its own also gets no scrim.
            if (options.title != null || (options.showPagingDots && pageCount > 1)) {
                carouselOverlay(
                    modifier = Modifier
                        .matchParentSize()
                        .testTag(StringDecoder.decode("PVCuP0")),
                )
            }

            // Title text over scrim
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = DimensionTokens.scrimBottomSpacingInnerHoriz,
                        top = DimensionTokens.scrimBottomSpacingInnerTop,
                        end = DimensionTokens.scrimBottomSpacingInnerHoriz,
                    ),
            ) {
                // The title is cut to one line with an ellipsis. Its end padding leaves room at
                // the trailing edge, where the badge button is aligned.
                options.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(
                                end = DimensionTokens.skeletonLineSecondarySizingWidth,
                                bottom = DimensionTokens.scrimBottomSpacingInnerBottom,
                            )
                            .testTag(StringDecoder.decode("PVCuP6")),
                        color = ColorTokens.scrimBottomTitleTextColor,
                        fontSize = DimensionTokens.fontSize300.sp,
                        fontWeight = FontWeight(FontWeightTokens.body),
                        fontFamily = DefaultFontFamily.fontFamily(),
                        textAlign = TextAlign.Start,
                        lineHeight = DimensionTokens.fontLineHeight300.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                // Paging dots (when no title)
                if (options.title == null && options.showPagingDots && pageCount > 1) {
                    // Dots show only when there is no title, so the two never overlap at the
                    // bottom of the box. They get the same pagerState as the pager, which keeps
                    // the highlighted dot in step with swiping.
                    PagingDotsWithModifier(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(
                                bottom = DimensionTokens.scrimBottomSpacingInnerBottom,
                            ),
                        pagerState = pagerState,
                        pageCount = pageCount,
                    )
                }

                // Button labelled with the image count unless a label is set
                options.badge?.let { fab ->
                    val iconToken = fab.icon ?: ThemeTokens.drawable.gallery_count_icon
                    // Without its own label, the badge shows the image count, so five images give
                    // the label "5". The icon falls back to the gallery count drawable in the same
                    // way.
                    val label = fab.label ?: options.images.size.toString()
                    Button(
                        buttonState = ButtonState(
                            ButtonIconSource.Token(IconToken.BADGE),
                            ButtonType.Icon(iconToken),
                            label,
                            true,
                        ),
                        onClick = fab.onClick,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(bottom = DimensionTokens.spacing1x)
                            .testTag(StringDecoder.decode("PVCuPr")),
                    )
                }
            }
        }
    }

}

@Composable
private fun galleryCarouselItem(options: MediaGalleryOptions, index: Int) {
    // Indexing throws if index is outside images. The pager only passes indices below pageCount,
    // which is the size of images.
    val imageUrl = options.images[index]

    // Each page's test tag is a shared prefix followed by its index, so page 2 ends in "2" and
    // every page can be found on its own. All images share the same content description.
    EGDSImage(
        cornerRadius = ImageSize.Proportional(),
        modifier = Modifier.testTag(StringDecoder.decode("PVCuPL") + index.toString()),
        request = ImageRequestBuilder.Remote(imageUrl),
        contentDescription = StringDecoder.decode("PVCuPW"),
        aspectRatio = options.aspectRatio,
        contentScale = options.contentScale,
    )
}

/**
 * Scrim view inflated from its layout resource.
 */
@Composable
internal fun carouselOverlay(modifier: Modifier) {
    // The factory runs when the view is first created. It inflates the scrim layout with no
    // parent, and the cast throws ClassCastException if the layout's root view is not a Scrim.
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(ThemeTokens.layout.scrim, null) as Scrim
        },
        modifier = modifier,
    )
}
