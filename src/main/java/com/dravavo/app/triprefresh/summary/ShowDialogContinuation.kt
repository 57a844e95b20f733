/*
 * Hands a possibly null dialog to the activity's standard dialog display.
 */
package com.dravavo.app.triprefresh.summary

import com.dravavo.apollographql.fragment.ApiEGDSStandardDialog

internal fun TripRefreshSummaryActivity.ShowDialogContinuation(dialog: ApiEGDSStandardDialog?) {
    showStandardDialog(dialog)
}
