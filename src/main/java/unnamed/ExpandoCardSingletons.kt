/*
 * Builds a sample card in a CardLayout. Its title is a two-line column and its action area is one
 * colored text line. The slot lambdas are vals of one object, so each build reuses the same lambda
 * instances.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import strings.crypto.StringDecoder

internal object ExpandoCardSingletons {
    val firstContent: @Composable () -> Unit = { columnSampleContent() }
    val secondContent: @Composable () -> Unit = { textColorSampleContent() }
    val thirdContent: @Composable () -> Unit = { expandoCardSampleContent() }
}

/**
 * Uses the alternate background and the default border. The title comes from firstContent, and the
 * action block, in the alternate content style, comes from secondContent.
 */
@Composable
private fun expandoCardSampleContent() =
    CardLayout(
        card = FeaturedCardSpec(
            background = BackgroundStyle.ALTERNATE,
            border = BorderStyle.DEFAULT,
            layoutPattern = ColumnLayoutPattern(
                title = ContentBlock(content = ExpandoCardSingletons.firstContent),
            ),
            actionContent = ContentBlock(
                style = ContentStyle.ALTERNATE,
                content = ExpandoCardSingletons.secondContent,
            ),
        ),
        modifier = Modifier.h(),
    )

@Composable
private fun columnSampleContent() =
    Column(
        modifier = Modifier.f(),
    ) {
        // Only the first line sets a heading weight; the second passes no fontWeight.
        Text(text = StringDecoder.decode("PVCUag"), fontWeight = FontWeightTokens.headingWeight)
        Text(text = StringDecoder.decode("PVCUal"))
    }

@Composable
private fun textColorSampleContent() =
    Text(
        text = StringDecoder.decode("PVCUay"),
        color = ColorTokens.actionTextColor,
        fontWeight = FontWeightTokens.actionWeight(),
    )
