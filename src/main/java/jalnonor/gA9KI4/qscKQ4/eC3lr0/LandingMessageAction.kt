/*
 * Passes a message string straight to the activity's showMessage and returns its result.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

class LandingMessageAction(private val activity: ExpenseLandingActivity) {
    fun run(message: String) = activity.showMessage(message)
}
