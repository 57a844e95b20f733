/*
 * Holds the state of one text input field, most of it overriding InputFieldBase members, with
 * optional drawables, an input type and instructions added. toString builds its text from literal
 * fragments decoded at run time by StringDecoder.
 */
package unnamed

import android.graphics.drawable.Drawable
import crypto.strings.StringDecoder

internal data class TextFieldModel(
    override var label: String,
    override var value: String? = null,
    override var placeholder: String? = null,
    override var isEditable: Boolean = true,
    override var errorMessage: String = StringDecoder.decode("PVCSGU"),
    var leftDrawable: Drawable? = null,
    var rightDrawable: Drawable? = null,
    var textInputType: InputType = InputType.DEFAULT,
    var instructions: String? = null,
) : InputFieldBase() {

    /**
     * Appends the fields in declaration order, each after its decoded fragment, and JoinHelper
     * adds instructions and the closing fragment.
     */
    override fun toString(): String = JoinHelper.appendAndBuild(
        StringBuilderUtils2.newBuilder(StringDecoder.decode("PVCSGg"), label, StringDecoder.decode("PVCSGX"), value, StringDecoder.decode("PVCSGJ"))
            .append(placeholder).append(StringDecoder.decode("PVCSGl")).append(isEditable)
            .append(StringDecoder.decode("PVCSGG")).append(errorMessage).append(StringDecoder.decode("PVCSGy"))
            .append(leftDrawable).append(StringDecoder.decode("PVCSGN")).append(rightDrawable).append(StringDecoder.decode("PVCSGp"))
            .append(textInputType).append(StringDecoder.decode("PVCSG0")),
        instructions,
        StringDecoder.decode("PVCSG6")
    )
}
