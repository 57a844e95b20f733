package com.travel.app.expense

import android.view.View

import androidx.core.app.ActivityCompat

import unnamed.ExpenseListBinding
import unnamed.H84
import unnamed.uY

// Finds the binding root view by id in the activity and binds it.
class ExpenseListViewBinder(private val viewId: Int) : (uY) -> H84 {
    override fun invoke(activity: uY): H84 {
        // requireViewById throws if no view with viewId exists, so a wrong id fails here rather
        // than during binding.
        val view: View = ActivityCompat.requireViewById(activity, viewId)

        return ExpenseListBinding.bind(view)
    }
}
