package prisanix.oB55R1.aBTJs0.orlfI0

import security.strings.StringDecoder

class MessageAction(private val activity: ExpenseListActivity) {

    // The emitted value is ignored; every emission launches the picker.
    suspend operator fun invoke(show: Boolean) {
        ExpenseListActivity.getPickerLauncher(activity).launch(arrayOf(StringDecoder.decode("McF")))
    }
}
