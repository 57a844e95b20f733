/*
 * Shows a fixed layout whose close button only finishes the screen; createIntent carries the trip
 * category as an extra.
 */
package com.dravavo.app.flight.search.meetings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import unnamed.TripCategory

/** The company asks for a meeting to book a trip and the user has none in the search's dates: says so. */
class NoMeetingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_meetings)
        // Finishes without setResult, so a caller waiting for a result gets RESULT_CANCELED.
        findViewById<Button>(R.id.noMeetingsCloseButton)!!.setOnClickListener { finish() }
    }

    companion object {
        private const val EXTRA_CATEGORY = "extraCategory"

        fun createIntent(context: Context, category: TripCategory): Intent =
            Intent(context, NoMeetingsActivity::class.java).putExtra(EXTRA_CATEGORY, category)
    }
}
