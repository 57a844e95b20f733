/*
 * Handles the install referrer connection result that promptDeviceRegistration starts, and writes
 * the preference flag that stops later prompts. Result 0 tracks the real referrer URL, sets the
 * flag and closes the connection. Results 1 and 2 track a fixed decoded referrer and also set the
 * flag. Any other result writes nothing, so the next prompt tries again.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3

import android.annotation.SuppressLint
import android.content.SharedPreferences
import common.text.StringDecoder
import unnamed.Logger
import unnamed.ReferrerClient
import unnamed.ReferrerStateListener

class RegistrationCallback(
  val preferences: SharedPreferences,
  val presenter: DeepLinkRouterPresenter,
  val registration: ReferrerClient,
  val key: String
) : ReferrerStateListener {
  @SuppressLint("SwitchIntDef")
  override fun onSetupFinished(registerCode: Int) {
    val editor = preferences.edit()

    when (registerCode) {
      0 -> {
        try {
          presenter.analytics.trackReferrer(registration.getReferrerDetails().getReferrerUrl())

          editor.putBoolean(key, true)
          editor.apply()
          registration.endConnection()
        } catch (e: Exception) {
          // If reading or tracking throws, the flag is not set, so a later prompt will retry.
          Logger.tree.error(e, StringDecoder.decode("mmdeF"))
        }
      }
      1,
      2 -> {
        presenter.analytics.trackReferrer(StringDecoder.decode("mmdeI"))
        editor.putBoolean(key, true)
        editor.apply()
      }
    }
  }

  override fun onServiceDisconnected() {
    // Nothing to do on disconnect
  }
}
