/*
 * Forwards each call one-to-one to an API 26 autofill method on ViewStructure or AutofillValue and
 * returns whatever the platform returns. The object holds no state. The @RequiresApi(26) marks let
 * lint require callers to guard calls with an SDK level check. To describe virtual children, a
 * caller declares the count with setChildCount or addChildCount on the parent, creates each child
 * with newChild at an index inside that count, then gives the child an id through setAutofillId
 * before setting its type, value, hints and flags.
 */
package unnamed

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.annotation.RequiresApi

@RequiresApi(26)
internal object ViewStructureAutofillHelper {
    @RequiresApi(26)
    fun setInputType(structure: ViewStructure, type: Int) {
        structure.setInputType(type)
    }

    @RequiresApi(26)
    fun setLongClickable(structure: ViewStructure, longClickable: Boolean) {
        structure.setLongClickable(longClickable)
    }

    @RequiresApi(26)
    fun setOpaque(structure: ViewStructure, isOpaque: Boolean) {
        structure.setOpaque(isOpaque)
    }

    @RequiresApi(26)
    fun setSelected(structure: ViewStructure, isSelected: Boolean) {
        structure.setSelected(isSelected)
    }

    @RequiresApi(26)
    fun setText(structure: ViewStructure, text: CharSequence) {
        structure.setText(text)
    }

    @RequiresApi(26)
    fun setVisibility(structure: ViewStructure, visibility: Int) {
        structure.setVisibility(visibility)
    }

    /**
     * The platform throws IllegalStateException unless the value is text, so check isText first;
     * getToggleValue and getListValue follow the same rule with isToggle and isList.
     */
    @RequiresApi(26)
    fun getTextValue(value: AutofillValue): CharSequence {
        return value.textValue
    }

    /**
     * Adds to any count already declared and returns the index of the first new slot. For example,
     * with 2 children set, adding 3 returns 2, and newChild can then use indices 2 to 4.
     */
    @RequiresApi(26)
    fun addChildCount(structure: ViewStructure, num: Int): Int {
        return structure.addChildCount(num)
    }

    @RequiresApi(26)
    fun getToggleValue(value: AutofillValue): Boolean {
        return value.toggleValue
    }

    /**
     * Can return null, so callers must handle a structure that has no id yet.
     */
    @RequiresApi(26)
    fun getAutofillId(structure: ViewStructure): AutofillId? {
        return structure.autofillId
    }

    @RequiresApi(26)
    fun forText(value: String): AutofillValue {
        return AutofillValue.forText(value)
    }

    @RequiresApi(26)
    fun isDate(value: AutofillValue): Boolean {
        return value.isDate
    }

    @RequiresApi(26)
    fun isList(value: AutofillValue): Boolean {
        return value.isList
    }

    @RequiresApi(26)
    fun isText(value: AutofillValue): Boolean {
        return value.isText
    }

    @RequiresApi(26)
    fun isToggle(value: AutofillValue): Boolean {
        return value.isToggle
    }

    /**
     * Returns the index of the selected option and is valid only when isList is true.
     */
    @RequiresApi(26)
    fun getListValue(value: AutofillValue): Int {
        return value.listValue
    }

    /**
     * The index must lie below the child count already declared on this structure.
     */
    @RequiresApi(26)
    fun newChild(structure: ViewStructure, index: Int): ViewStructure {
        return structure.newChild(index)
    }

    @RequiresApi(26)
    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) {
        structure.setAutofillHints(hints)
    }

    /**
     * Identifies a virtual child by the parent's AutofillId plus an integer the caller chooses,
     * and that integer must be unique within the parent.
     */
    @RequiresApi(26)
    fun setAutofillId(structure: ViewStructure, parent: AutofillId, virtualId: Int) {
        structure.setAutofillId(parent, virtualId)
    }

    @RequiresApi(26)
    fun setAutofillType(structure: ViewStructure, type: Int) {
        structure.setAutofillType(type)
    }

    @RequiresApi(26)
    fun setAutofillValue(structure: ViewStructure, value: AutofillValue) {
        structure.setAutofillValue(value)
    }

    @RequiresApi(26)
    fun setCheckable(structure: ViewStructure, checkable: Boolean) {
        structure.setCheckable(checkable)
    }

    @RequiresApi(26)
    fun setChecked(structure: ViewStructure, checked: Boolean) {
        structure.setChecked(checked)
    }

    @RequiresApi(26)
    fun setChildCount(structure: ViewStructure, numChildren: Int) {
        structure.setChildCount(numChildren)
    }

    @RequiresApi(26)
    fun setClassName(structure: ViewStructure, classname: String) {
        structure.setClassName(classname)
    }

    @RequiresApi(26)
    fun setClickable(structure: ViewStructure, clickable: Boolean) {
        structure.setClickable(clickable)
    }

    @RequiresApi(26)
    fun setContentDescription(structure: ViewStructure, contentDescription: CharSequence) {
        structure.setContentDescription(contentDescription)
    }

    @RequiresApi(26)
    fun setDataIsSensitive(structure: ViewStructure, isSensitive: Boolean) {
        structure.setDataIsSensitive(isSensitive)
    }

    /**
     * Left and top are relative to the parent, and the scroll offsets are the content scroll
     * inside this node, all in pixels.
     */
    @RequiresApi(26)
    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    @RequiresApi(26)
    fun setEnabled(structure: ViewStructure, enabled: Boolean) {
        structure.setEnabled(enabled)
    }

    @RequiresApi(26)
    fun setFocusable(structure: ViewStructure, focusable: Boolean) {
        structure.setFocusable(focusable)
    }

    @RequiresApi(26)
    fun setFocused(structure: ViewStructure, focused: Boolean) {
        structure.setFocused(focused)
    }

    /**
     * The three name parts may be null when the id has no resource entry.
     */
    @RequiresApi(26)
    fun setId(structure: ViewStructure, id: Int, packageName: String?, typeName: String?, entryName: String?) {
        structure.setId(id, packageName, typeName, entryName)
    }
}
