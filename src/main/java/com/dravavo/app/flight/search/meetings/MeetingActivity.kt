/*
 * Lists meetings that arrive as parallel string arrays and returns the tapped meeting's meeting
 * and trip ids as the result, or two nulls for skip. createIntent flattens the selector's cards
 * into those arrays, one index per card, so the names, ids and trips must stay aligned. onCreate
 * reads the arrays back, and a list position indexes all three. The skip button shows only when
 * the selector has skip text.
 */
package com.dravavo.app.flight.search.meetings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import unnamed.TripCategory
import util.text.StringDecoder

/**
 * The user's meetings in the dates of a search (the meeting selector that the back end sends):
 * a meeting's card gives its id and trip back to the search; the skip button goes on without one.
 */
class MeetingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meetings)
        // A missing heading gives null, which leaves the view empty.
        findViewById<TextView>(R.id.meetingsHeading)!!.text = intent.getStringExtra(EXTRA_HEADING)
        findViewById<TextView>(R.id.meetingsSubheading)!!.text = intent.getStringExtra(EXTRA_SUBHEADING)
        // orEmpty turns a missing array into an empty one, so the list shows no rows.
        val names = intent.getStringArrayExtra(EXTRA_NAMES).orEmpty()
        val ids = intent.getStringArrayExtra(EXTRA_MEETING_IDS).orEmpty()
        val trips = intent.getStringArrayExtra(EXTRA_TRIP_IDS).orEmpty()
        val list = findViewById<ListView>(R.id.meetingsList)!!
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        // position indexes ids and trips directly. This relies on createIntent building all three
        // arrays from the same card list, which gives them equal lengths.
        list.setOnItemClickListener { _, _, position, _ -> finishWith(ids[position], trips[position]) }
        val skip = findViewById<Button>(R.id.meetingsSkipButton)!!
        val skipText = intent.getStringExtra(EXTRA_SKIP)
        skip.text = skipText
        // Hidden when the selector had no skip text, so the user can then only pick a meeting.
        skip.visibility = if (skipText == null) android.view.View.GONE else android.view.View.VISIBLE
        skip.setOnClickListener { finishWith(null, null) }
    }

    /**
     * An empty trip id becomes null, which undoes the "" placeholder that createIntent writes for
     * cards without a trip. Skip passes null for both.
     */
    private fun finishWith(meetingId: String?, tripId: String?) {
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(StringDecoder.decode("DYDn"), meetingId)
            .putExtra(StringDecoder.decode("DYD6"), tripId?.takeIf { it.isNotEmpty() }))
        finish()
    }

    companion object {
        private const val EXTRA_HEADING = "extraHeading"
        private const val EXTRA_SUBHEADING = "extraSubheading"
        private const val EXTRA_NAMES = "extraMeetingNames"
        private const val EXTRA_MEETING_IDS = "extraMeetingIds"
        private const val EXTRA_TRIP_IDS = "extraTripIds"
        private const val EXTRA_SKIP = "extraSkip"
        private const val EXTRA_CATEGORY = "extraCategory"

        /** The selector's cards (a card's title and lines, its meeting and trip) as the screen's extras. */
        fun createIntent(context: Context, meetingsSelector: MeetingQuery.MeetingsSelector, category: TripCategory): Intent {
            // Each card fills index i of every array. The name is its primary line followed by its
            // secondary lines, joined with newlines: primary "Review" with secondaries "10:00" and
            // "Room 2" gives "Review\n10:00\nRoom 2". The meeting id is null when the card has no
            // meeting action, and a missing trip id is stored as "".
            val cards = meetingsSelector.meetingCards
            return Intent(context, MeetingActivity::class.java)
                .putExtra(EXTRA_HEADING, meetingsSelector.heading)
                .putExtra(EXTRA_SUBHEADING, meetingsSelector.subheading)
                .putExtra(EXTRA_NAMES, cards.map { (listOf(it.apiSlimCard.primary) + it.apiSlimCard.secondaries).joinToString("\n") }.toTypedArray())
                .putExtra(EXTRA_MEETING_IDS, cards.map { it.onEGDSSlimCard.action?.apiMeetingSelectedAction?.meetingId }.toTypedArray())
                .putExtra(EXTRA_TRIP_IDS, cards.map { it.onEGDSSlimCard.action?.apiMeetingSelectedAction?.tripId ?: "" }.toTypedArray())
                .putExtra(EXTRA_SKIP, meetingsSelector.skipButton?.apiSecondaryButton?.primary)
                .putExtra(EXTRA_CATEGORY, category)
        }
    }
}
