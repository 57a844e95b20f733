/*
 * Builds a read-only text input for a typeahead field, with the label from the field, an optional
 * leading icon, and a focus listener that receives the activity, the result launcher, the context
 * and the field.
 */
package com.dravavo.app.triprefresh.list

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.dravavo.apollographql.fragment.ApiEGDSTypeaheadInputField
import com.dravavo.egds.components.views.EGDSTextInputView
import drawables.TypeaheadDrawables
import icons.IconResolver
import textinput.TypeaheadViewModel
import triprefresh.TypeaheadFocusListener

/**
 * Builds the typeahead input view for the given context.
 */
class TypeaheadInputFactory(
	val field: ApiEGDSTypeaheadInputField,
	val activity: TripRefreshListActivity,
	val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : Function1<Context, EGDSTextInputView> {

	override fun invoke(context: Context): EGDSTextInputView {
		// With no left icon or no API icon, icon stays null and the view gets no leading drawable.
		val icon = this.field.leftIcon?.apiIcon?.let { IconResolver.resolve(activity, it) }

		return EGDSTextInputView(context, null).apply {
			viewModel = TypeaheadViewModel(
				label = this@TypeaheadInputFactory.field.label,
				readOnly = true,
				leadingDrawable = icon?.let { TypeaheadDrawables.get(activity, it) },
			)
			// The field cannot be typed into, so all interaction comes through this focus
			// listener.
			editText.onFocusChangeListener = TypeaheadFocusListener(activity, launcher, context, this@TypeaheadInputFactory.field)
			// TYPE_NULL: no soft keyboard for this field
			editText.inputType = 0
		}
	}
}
