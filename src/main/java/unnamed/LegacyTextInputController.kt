package unnamed

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.EditCommand
import java.util.concurrent.atomic.AtomicReference

/**
 * Passes text input requests to the platform text input service and keeps track of the
 * current [TextInputSession].
 */
@Deprecated("Use PlatformTextInputModifierNode instead.")
open class LegacyTextInputController constructor(private val platformTextInputService: PlatformTextInputService) {

    /**
     * Held atomically so endSession can clear the session only if it is still current.
     */
    private val currentSession: AtomicReference<TextInputSession?> = AtomicReference(null)

    fun getCurrentSession(): TextInputSession? = currentSession.get()

    /**
     * Hide the software keyboard.
     */
    @Deprecated(
        "Use SoftwareKeyboardController.hide or TextInputSession.hideSoftwareKeyboard instead.",
        ReplaceWith("textInputSession.hideSoftwareKeyboard()")
    )
    fun hideSoftwareKeyboard() {
        platformTextInputService.hideSoftwareKeyboard()
    }

    /**
     * Show the software keyboard.
     */
    @Deprecated(
        "Use SoftwareKeyboardController.show or TextInputSession.showSoftwareKeyboard instead.",
        ReplaceWith("textInputSession.showSoftwareKeyboard()")
    )
    fun showSoftwareKeyboard() {
        // only show the keyboard while a session is active, otherwise this is a no-op
        if (getCurrentSession() != null) {
            platformTextInputService.showSoftwareKeyboard()
        }
    }

    /**
     * Starts input on the platform service for [value] with [imeOptions] and makes a new
     * session the current one.
     */
    internal open fun startInput(
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: (List<EditCommand>) -> Unit,
        onImeActionPerformed: (ImeAction) -> Unit
    ): TextInputSession {
        platformTextInputService.startInput(value, imeOptions, onEditCommand, onImeActionPerformed)
        // Platform input starts before the new session becomes current. Any older session is
        // replaced, so its later endSession no longer stops input.
        return TextInputSession(this, platformTextInputService).also { currentSession.set(it) }
    }

    /**
     * Starts input on the platform service without a value and makes a new session the current one.
     */
    @InternalApi
    @ApiScope(ApiScopeType.LibraryGroup)
    internal fun restartInput() {
        platformTextInputService.beginInput()
        // Same as startInput but without a value. The new session also replaces any older one.
        TextInputSession(this, platformTextInputService).also { currentSession.set(it) }
    }

    /**
     * Clears the current session and stops input on the platform service.
     */
    @InternalApi
    @ApiScope(ApiScopeType.LibraryGroup)
    internal fun stopInput() {
        // The session is cleared before stopping, so showSoftwareKeyboard has no effect from then
        // on.
        currentSession.set(null)
        platformTextInputService.stopInput()
    }

    /**
     * Stops input on the platform service if [session] is still the current session.
     */
    internal open fun endSession(session: TextInputSession) {
        // The check compares by identity. A stale session ending does nothing, so it cannot stop
        // input that belongs to a newer session.
        if (currentSession.compareAndSet(session, null)) {
            platformTextInputService.stopInput()
        }
    }
}
