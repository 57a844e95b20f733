/*
 * Launches the activity's pickImageLauncher with a one-element array holding a decoded string.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import iEeht4.eYcbZ2.StringDecoder

class ShowMessage(private val activity: ExpenseListActivity) {
    suspend fun runWithFlag(value: Boolean) {
        activity.pickImageLauncher.launch(arrayOf(StringDecoder.decode("UMUf")))
    }
}
