/*
 * Stacks the three parts in a full-width column 12 dp apart; heading and body come from the
 * caller, and only the button label comes from resources.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravavo.app.R

/** What a screen shows when the server could not give its content: a heading, a message and Try again. */
@Composable
fun ServerErrorView(onRetry: () -> Unit, heading: String, body: String) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(heading, style = MaterialTheme.typography.titleLarge)
        Text(body, style = MaterialTheme.typography.bodyMedium)
        // The view keeps no state: each tap just calls onRetry, and the caller decides what
        // replaces this view.
        OutlinedButton(onClick = onRetry) { Text(stringResource(R.string.try_again)) }
    }
}
