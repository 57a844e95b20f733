/*
 * Fills an EditorInfo from an ImeConfig: first the action, then the input type and its flags, then
 * the selection, surrounding text, MIME types and handwriting. Later steps OR extra bits into
 * imeOptions and inputType, so the action and the input class must be assigned before them.
 */
package unnamed

import android.text.InputType
import android.view.inputmethod.EditorInfo
import pO6qW1.n2Q3F1.xDj3n4

/**
 * Infix and binds tighter than ==, so this tests (bits and flag) == flag; e.g. for a decimal
 * number type 0x2002 and TYPE_CLASS_TEXT 1 the result is 0, hence false.
 */
fun hasFlag(bits: Int, flag: Int): Boolean {
    return bits and flag == flag
}

fun EditorInfo.applyImeOptions(
    text: CharSequence,
    selection: Long,
    imeOptions: ImeConfig,
    contentMimeTypes: Array<String>? = null
) {
    val imeAction = imeOptions.imeAction
    // Default becomes Done for single-line fields and Unspecified otherwise; any other unmatched
    // action throws.
    this.imeOptions =
        if (imeAction == KeyboardAction.Go) {
            EditorInfo.IME_ACTION_GO
        } else if (imeAction == KeyboardAction.None) {
            EditorInfo.IME_ACTION_NONE
        } else if (imeAction == KeyboardAction.Search) {
            EditorInfo.IME_ACTION_SEARCH
        } else if (imeAction == KeyboardAction.Send) {
            EditorInfo.IME_ACTION_SEND
        } else if (imeAction == KeyboardAction.Previous) {
            EditorInfo.IME_ACTION_PREVIOUS
        } else if (imeAction == KeyboardAction.Next) {
            EditorInfo.IME_ACTION_NEXT
        } else if (imeAction == KeyboardAction.Done) {
            EditorInfo.IME_ACTION_DONE
        } else if (imeAction == KeyboardAction.Default) {
            if (imeOptions.singleLine) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_UNSPECIFIED
        } else {
            error(xDj3n4.tt2kM4("PVCSkS"))
        }

    // Overwrites privateImeOptions only when both the platform options and their value are
    // non-null.
    imeOptions.platformOptions?.privateImeOptions?.let { privateImeOptions = it }
    HintLocaleHelper.setHintLocales(this, imeOptions.hintLocales)

    val keyboardType = imeOptions.keyboardType
    inputType =
        when {
            keyboardType == KeyboardKind.Text -> InputType.TYPE_CLASS_TEXT
            keyboardType == KeyboardKind.Ascii -> {
                // Ascii keeps the text class but ORs the force-ASCII flag into the action bits set
                // above.
                this.imeOptions = this.imeOptions or EditorInfo.IME_FLAG_FORCE_ASCII
                InputType.TYPE_CLASS_TEXT
            }
            keyboardType == KeyboardKind.Number -> InputType.TYPE_CLASS_NUMBER
            keyboardType == KeyboardKind.Phone -> InputType.TYPE_CLASS_PHONE
            keyboardType == KeyboardKind.Decimal -> (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            keyboardType == KeyboardKind.Uri -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI)
            keyboardType == KeyboardKind.Email -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            keyboardType == KeyboardKind.Password ->
                (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            keyboardType == KeyboardKind.NumberPassword ->
                (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
            else -> error(xDj3n4.tt2kM4("PVCSkn"))
        }

    // Multi-line text fields get the multi-line flag; with the Default action the enter key is
    // also marked as having no action.
    if (!imeOptions.singleLine && hasFlag(inputType, InputType.TYPE_CLASS_TEXT)) {
        inputType = inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        if (imeOptions.imeAction == KeyboardAction.Default) {
            this.imeOptions = this.imeOptions or EditorInfo.IME_FLAG_NO_ENTER_ACTION
        }
    }

    // Capitalization and autocorrect apply only to types with the text class bit; a mode other
    // than the three listed adds no cap flag.
    if (hasFlag(inputType, InputType.TYPE_CLASS_TEXT))
    {
        val capitalization = imeOptions.capitalization
        if (capitalization == CapitalizationMode.Characters) {
            inputType = inputType or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        } else if (capitalization == CapitalizationMode.Words) {
            inputType = inputType or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        } else if (capitalization == CapitalizationMode.Sentences) {
            inputType = inputType or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
        if (imeOptions.autoCorrectEnabled)
            inputType = inputType or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
    }

    // Add the initial selection range.
    initialSelStart = androidx.compose.ui.text.z.n(selection)
    // The end index is the low 32 bits of the packed selection; e.g. 0x0000000300000007 gives 7.
    initialSelEnd = (selection and 0xffffffff).toInt()
    EditorInfoHelper.setInitialSurroundingText(this, text)

    // A null array leaves contentMimeTypes untouched.
    if (contentMimeTypes != null)
    {
        this.contentMimeTypes = contentMimeTypes
    }

    // Full-screen editing is switched off for every keyboard type, after all other action bits are
    // set.
    this.imeOptions = this.imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN

    // Handwriting stays off for password keyboards.
    if (
        HandwritingSupport.isAvailable() &&
        imeOptions.keyboardType != KeyboardKind.Password &&
        imeOptions.keyboardType != KeyboardKind.NumberPassword
    ) {
        // Handwriting is turned on only when it is available and the keyboard is not a password
        // kind; otherwise it is explicitly disabled.
        EditorInfoHelper.setHandwritingEnabled(this, true)
        HandwritingGestures.apply(this)
    } else {
        EditorInfoHelper.setHandwritingEnabled(this, false)
    }
}
