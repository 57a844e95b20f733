/*
 * Opens the trip guide's bottom sheet on the home: it picks the sheet, makes it visible, loads the
 * URL into the sheet's WebView, expands it and hides the action bar.
 */
package homescreen

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.dravavo.app.home.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Shows the trip guide's page in the home's sheet (the link sheet where a link opened it), over
 * the action bar; the sheet's button closes it.
 */
object TripGuideSheets {
    fun show(activity: HomeActivity, url: String, fromLink: Boolean) {
        val binding = activity.getBinding()
        // fromLink picks the deeplink sheet's root, and otherwise the regular sheet's root.
        val sheet: LinearLayout = if (fromLink) binding.tripGuideDeeplinkBottomSheet.root else binding.tripGuideBottomSheet.root
        sheet.visibility = View.VISIBLE
        // If the sheet has no WebView with that id, nothing is loaded, but the sheet still opens.
        sheet.findViewById<WebView>(com.dravavo.app.R.id.tripGuideWebView)?.loadUrl(url)
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        // The action bar stays hidden after this; nothing in this method shows it again.
        activity.supportActionBar?.hide()
    }
}
