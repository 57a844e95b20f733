/*
 * Stand-in for the messaging SDK's core client under the obfuscated name the navigation calls
 * (the SDK is not served by any registry and its service can't be had here): it keeps the
 * pre-chat fields and the end-of-chat survey it is given for the conversation.
 */
package v9

import android.content.Context
import base.EndChatSurveyProvider
import base.PrechatFieldsProvider

class b_2(val context: Context, val configuration: String) {
    var prechatFields: PrechatFieldsProvider? = null
    var endChatSurvey: EndChatSurveyProvider? = null

    fun b(provider: PrechatFieldsProvider) {
        prechatFields = provider
    }

    fun g(provider: EndChatSurveyProvider) {
        endChatSurvey = provider
    }

    class a_2 {
        /** The client of the configuration, made once per configuration. */
        fun d(context: Context, configuration: String): b_2 =
            clients.getOrPut(configuration) { b_2(context.applicationContext, configuration) }

        private val clients = HashMap<String, b_2>()

        companion object {
            @JvmField
            val b = a_2()
        }
    }
}
