package app.travel.mobile.expense

import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import unnamed.ActivityExpenseLandingBinding

// Looks up the binding's root view by id and binds it
private fun viewBindingFactory(@IdRes viewId: Int): (ComponentActivity) -> ActivityExpenseLandingBinding =
    { activity ->
        val view = ActivityCompat.requireViewById<View>(activity, viewId)
        ActivityExpenseLandingBinding.bind(view)
    }
