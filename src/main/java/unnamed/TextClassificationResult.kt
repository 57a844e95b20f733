package unnamed

import android.view.textclassifier.TextClassification
import androidx.compose.ui.text.TextRange

/**
 * Contains a text and its classification result.
 */
data class TextClassificationResult(
    val text: CharSequence,
    val selection: TextRange,
    val textClassification: TextClassification
)
