/*
 * Stores two composable lambdas as shared single instances: one draws a loading indicator for any
 * list item, the other a primary skeleton line.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object ComposableSingletons21 {
    val lambdaWithInt: @Composable (LazyItemScope2, Int) -> Unit = { scope, index -> FirstPreview(scope, index) }

    val lambdaWithScope: @Composable (ColumnScopeLike) -> Unit = { BorderPreview(it) }

    @Composable
    fun FirstPreview(
        it: LazyItemScope2,
        index: Int,
    ) {
        LoadingIndicators.renderLoadingIndicator()
    }

    @Composable
    fun BorderPreview(it: ColumnScopeLike) {
        // Height is the skeleton line token, and width follows the column scope's width.
        SkeletonItem(
            type = SkeletonShape.Primary,
            style = BoxStyle.Primary,
            size =
                SkeletonSizing.Size(
                    DimensionTokens.skeletonLineSizingHeight,
                    it.width,
                ),
        )
    }
}
