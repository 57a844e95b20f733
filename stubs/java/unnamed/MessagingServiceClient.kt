/*
 * Stand-in for the messaging SDK's conversation client (not in the first commit, served by no
 * registry), in the package its caller (MessagingInappLauncher.g) names: reads the deployment's
 * pre-chat form from the messaging service of the configuration (serviceAPI), starts the
 * conversation with the traveller's pre-chat values, sends the traveller's messages and reads the
 * conversation's entries back. Blocking calls: the caller runs them off the main thread.
 */
package unnamed

import android.content.Context
import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import java.io.IOException
import java.util.UUID
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class MessagingServiceClient(private val configuration: ChatConfiguration) {

    /** One entry of the conversation: the traveller's (EndUser) or the agent's. */
    data class Entry(val id: String, val role: String, val sender: String, val text: String) {
        val isOutgoing: Boolean get() = role == "EndUser"
    }

    private val http = OkHttpClient()
    private val base = configuration.serviceAPI.toString().trimEnd('/')

    /** The visible fields of the deployment's pre-chat form, in their order. */
    fun preChatFields(): List<PreChatField> {
        val url = "$base/embedded-service-config".toHttpUrl().newBuilder()
            .addQueryParameter("orgId", configuration.organizationId)
            .addQueryParameter("esConfigName", configuration.developerName)
            .build()
        val fields = JSONObject(call(Request.Builder().url(url).build())).getJSONArray("formFields")
        return (0 until fields.length()).map { i ->
            val field = fields.getJSONObject(i)
            InternalPreChatField(
                name = field.getString("name"),
                order = i,
                labels = PreChatLabels(field.getString("label")),
                type = PreChatFieldType.valueOf(field.getString("type")),
                required = field.getBoolean("required"),
                maxLength = field.getInt("maxLength"),
            )
        }
    }

    /** Starts the configuration's conversation with the pre-chat values. */
    fun startConversation(fields: List<PreChatField>) {
        val values = JSONObject()
        fields.forEach { values.put(it.name, it.userInput) }
        post(
            "$base/conversation",
            JSONObject()
                .put("conversationId", configuration.conversationId.toString())
                .put("orgId", configuration.organizationId)
                .put("esDeveloperName", configuration.developerName)
                .put("routingAttributes", values),
        )
    }

    fun sendMessage(text: String) {
        post("$base/conversation/${configuration.conversationId}/message", JSONObject().put("text", text))
    }

    fun entries(): List<Entry> = entries(configuration.conversationId)

    /** The agent's entries since the traveller's last one. */
    fun unreadMessages(conversationId: UUID): UnreadMessagesResult =
        UnreadMessagesResult(entries(conversationId).takeLastWhile { !it.isOutgoing }.size)

    private fun entries(conversationId: UUID): List<Entry> {
        val request = Request.Builder().url("$base/conversation/$conversationId/entries").build()
        val entries: JSONArray = JSONObject(call(request)).getJSONArray("entries")
        return (0 until entries.length()).map { i ->
            val entry = entries.getJSONObject(i)
            Entry(entry.getString("id"), entry.getString("role"), entry.getString("sender"), entry.getString("text"))
        }
    }

    private fun post(url: String, body: JSONObject) {
        call(Request.Builder().url(url).post(body.toString().toRequestBody("application/json".toMediaType())).build())
    }

    private fun call(request: Request): String = http.newCall(request).execute().use { response ->
        val body = response.body?.string().orEmpty()
        if (!response.isSuccessful) {
            throw IOException(runCatching { JSONObject(body).getString("message") }.getOrDefault("HTTP ${response.code}"))
        }
        body
    }

    class Factory {
        fun create(context: Context, configuration: ChatConfiguration) = MessagingServiceClient(configuration)
    }

    companion object {
        val factory = Factory()
    }
}

/** The chat screen's transition state stream, which the launcher keeps. */
object StateStreams {
    fun create() = kotlinx.coroutines.flow.MutableStateFlow<TransitionState?>(null)
}
