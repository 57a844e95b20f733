/*
 * Hosts the rail search fragment and, as its listener, records the parameters of each search the
 * form reports.
 */
package com.dravavo.app.rail.search

import android.os.Bundle
import app.calendar.presenter.RailSearchFragment
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams

/**
 * The rail search: holds the rail search form (the trip list's and the group trip's "book a
 * train" open it; the search hub holds the same form).
 */
class RailSearchActivity : BaseActivity(), RailSearchFragment.SearchListener {
    /** The search that the form started last. */
    var searchedParams: RailSearchParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rail_search)
        setTitle(R.string.rail_search_title)
        // Adding the fragment only when the container is empty keeps a restored fragment after
        // recreation instead of stacking a second one. commitNow makes the fragment present before
        // onCreate returns.
        if (supportFragmentManager.findFragmentById(R.id.railSearchFragmentContainer) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.railSearchFragmentContainer, RailSearchFragment(), RailSearchFragment.TAG)
                .commitNow()
        }
    }

    /**
     * Each search overwrites the one recorded before it.
     */
    override fun onSearch(params: RailSearchParams) {
        searchedParams = params
    }
}
