/*
 * Displays the home activity's page components, or throws UninitializedPropertyAccessException
 * when none are found.
 */
package miriNor.op9R06.wPcVo0.zTN6r1

import util.strings.StringDecoder

internal suspend fun loadHomeComponents(activity: HomeActivity) {
    HomeActivity.findComponents(activity)?.displayComponents()
        ?: throw UninitializedPropertyAccessException(StringDecoder.decode("EiQ"))
}
