package elrolia.cYYl96.wCJe34.c3wQw5

import util.strings.StringDecoder

/**
 * Launches the image picker of ExpenseListActivity.
 */
class RefreshTrigger(
    private val activity: ExpenseListActivity
) {

    /**
     * Launches the image picker with a fixed request.
     *
     * @param requested The emitted value; not used.
     */
    suspend operator fun invoke(requested: Boolean) {
        // Launches the picker on every emission, true or false, always with the same single
        // decoded argument.
        ExpenseListActivity.imagePickerOf(activity).b(
            arrayOf(StringDecoder.decode("DsD7"))
        )
    }
}
