/*
 * Stand-in for the messaging SDK's chat screen (not in the first commit, served by no registry),
 * started by MessagingInappLauncher.f for the UI client that the factory made (b.a.current).
 * It shows the deployment's pre-chat form with the first commit's PreChatTextField, checks the
 * fields on "Start chat" (each field's validate; the errors show under the fields), starts the
 * conversation with the values, then shows the conversation: the traveller's messages as sent,
 * the agent's replies in Markdown (the served renderer), and sends what the traveller types.
 * The conversation client (unnamed.MessagingServiceClient) talks to the messaging service.
 */
package com.salesforce.android.smi.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.mikepenz.markdown.compose.Markdown
import com.mikepenz.markdown.model.DefaultMarkdownColors
import com.mikepenz.markdown.model.DefaultMarkdownTypography
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppTheme
import unnamed.MessagingServiceClient
import unnamed.PreChatTextField

class MessagingInappActivity : ComponentActivity() {

    private var fields by mutableStateOf<List<PreChatField>?>(null)
    private var checked by mutableStateOf(false)
    private var started by mutableStateOf(false)
    private var entries by mutableStateOf<List<MessagingServiceClient.Entry>>(emptyList())
    private var error by mutableStateOf<String?>(null)
    private lateinit var service: MessagingServiceClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val client = b.a.current
        if (client == null) {
            finish()
            return
        }
        service = client.g(this)
        val filter = client.i()
        background {
            val all = service.preChatFields()
            fields = filter?.invoke(all) ?: all
            if (fields!!.isEmpty()) start()
        }
        setContent { AppTheme { Screen() } }
    }

    /** Runs [call] off the main thread; a failure shows its message. */
    private fun background(call: suspend () -> Unit) {
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) { call() }
                error = null
            } catch (e: Exception) {
                error = e.message ?: getString(R.string.chat_connection_error)
            }
        }
    }

    /** Checks every field; starts the conversation when none has an error. */
    private fun submit() {
        val form = fields ?: return
        form.forEach { it.errorType = it.validate() }
        // The fields show their errors from now on, and check again as the traveller types.
        checked = true
        if (form.all { it.errorType == PreChatErrorType.None }) start()
    }

    private fun start() = background {
        service.startConversation(fields.orEmpty())
        entries = service.entries()
        started = true
    }

    private fun send(text: String) = background {
        service.sendMessage(text)
        entries = service.entries()
    }

    @Composable
    private fun Screen() {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(if (started) R.string.chat_title else R.string.prechat_title), style = MaterialTheme.typography.titleLarge)
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (started) Conversation() else fields?.let { PreChatForm(it) }
        }
    }

    @Composable
    private fun PreChatForm(form: List<PreChatField>) {
        form.filterNot { it.isHidden }.forEach { field ->
            PreChatTextField(
                field = field,
                validateOnChange = checked,
                keyboardActions = KeyboardActions(),
                imeOptions = ImeOptions(keyboardType = keyboardType(field.type), imeAction = ImeAction.Next),
            )
        }
        Button(onClick = { submit() }) { Text(stringResource(R.string.prechat_submit)) }
    }

    @Composable
    private fun ColumnScope.Conversation() {
        var message by remember { mutableStateOf("") }
        Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            entries.forEach { entry ->
                if (entry.isOutgoing) {
                    Text(entry.text, Modifier.fillMaxWidth().padding(start = 48.dp), color = MaterialTheme.colorScheme.primary)
                } else {
                    Column(Modifier.padding(end = 48.dp)) {
                        Text(entry.sender, style = MaterialTheme.typography.labelSmall)
                        Markdown(entry.text, markdownColors(), markdownTypography())
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextField(message, { message = it }, Modifier.weight(1f), placeholder = { Text(stringResource(R.string.chat_input_hint)) })
            Button(onClick = {
                if (message.isNotBlank()) send(message.trim())
                message = ""
            }) { Text(stringResource(R.string.chat_send)) }
        }
    }

    @Composable
    private fun markdownColors() = MaterialTheme.colorScheme.let {
        DefaultMarkdownColors(it.onSurface, it.onSurface, it.onSurface, it.primary, it.surfaceVariant, it.surfaceVariant, it.outline)
    }

    @Composable
    private fun markdownTypography() = MaterialTheme.typography.let {
        DefaultMarkdownTypography(
            it.headlineMedium, it.headlineSmall, it.titleLarge, it.titleMedium, it.titleSmall, it.labelLarge,
            it.bodyMedium, it.bodyMedium, it.bodyMedium.copy(color = Color.Gray), it.bodyMedium, it.bodyMedium, it.bodyMedium, it.bodyMedium,
        )
    }

    private fun keyboardType(type: PreChatFieldType) = when (type) {
        PreChatFieldType.Email -> KeyboardType.Email
        PreChatFieldType.Phone -> KeyboardType.Phone
        PreChatFieldType.Number -> KeyboardType.Number
        else -> KeyboardType.Text
    }
}
