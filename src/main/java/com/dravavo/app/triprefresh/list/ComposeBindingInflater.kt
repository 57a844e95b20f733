/*
 * Turns an activity into the list screen's binding: the layout is inflated through
 * ActivityLayouts, the compose view is found by id, and both are wrapped in a
 * TripRefreshListBinding.
 */
package com.dravavo.app.triprefresh.list

import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.dravavo.app.R
import databinding.TripRefreshListBinding
import encoded.strings.EncodedStrings
import layouts.ActivityLayouts

/**
 * Inflates the activity layout and binds it to [TripRefreshListBinding].
 */
class ComposeBindingInflater : Function1<Any, TripRefreshListBinding> {
	override fun invoke(inflater: Any): TripRefreshListBinding {
		// The argument must be a ComponentActivity, or this cast throws.
		val activity = inflater as ComponentActivity
		val rootView: View = ActivityLayouts.inflate(activity, EncodedStrings.decode("44221"), activity, R.layout.trip_refresh_list_activity, EncodedStrings.decode("44222"))
		// A missing child gives a NullPointerException naming the id's resource, while a child of
		// another type fails the cast instead.
		val composeView = ViewBindings.findChildViewById<View>(rootView, R.id.list_compose_view) as ComposeView? ?: throw NullPointerException(
			EncodedStrings.decode("44223") + rootView.resources.getResourceName(R.id.list_compose_view)
		)
		// The inflated root must be a ConstraintLayout, or this cast throws.
		return TripRefreshListBinding(rootView as ConstraintLayout, composeView)
	}
}
