/*
 * Three static hooks with empty bodies: one takes an activity and its saved state, the other two
 * take only an activity. Calling them at any point of the lifecycle has no effect.
 */
package df5a7330a.jbdac1bcf

import android.app.Activity
import android.os.Bundle

/**
 * Stand-in for the lifecycle hooks of the runtime that hides the app's strings (see the
 * StringDecoder objects), under the names the home calls: it keeps nothing.
 */
object qd00006a0 {
    @JvmStatic
    fun z7c1cfa67(activity: Activity, savedInstanceState: Bundle?) {
    }

    @JvmStatic
    fun vf29feda4(activity: Activity) {
    }

    @JvmStatic
    fun l51bd6e00(activity: Activity) {
    }
}
