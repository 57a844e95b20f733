/*
 * Forwards an Mq command to the activity's navigator, passing the activity itself as the first
 * argument.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import unnamed.Mq

class NavigateAction(private val activity: ExpenseLandingActivity) {
    fun run(command: Mq) = activity.getNavigator().navigate(activity, command)
}
