/*
 * Draws the drawer from a fixed array and sends a tapped entry to its screen. The view-type
 * methods split rows into menu entries (type 0, a TextView) and separators (type 1), so a recycled
 * view always matches its kind. Separators are also disabled, so the list never treats them as
 * clickable. onClick takes a list position, closes the drawer first, and then starts the entry's
 * screen unless that entry is the current screen.
 */
package adapters

import com.dravavo.app.alert.AlertsActivity
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dravavo.app.R
import androidx.core.view.GravityCompat
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.activity.FeedbackActivity
import com.dravavo.app.activity.LegalInformationActivity
import com.dravavo.app.enums.ConfigKey
import com.dravavo.app.hotel.search.HotelSearchActivity
import com.dravavo.app.manager.ConfigManager2
import elrolia.cYYl96.wCJe34.aiEcd6.ProfileActivity
import elrolia.cYYl96.wCJe34.bbNSD9.ApprovalActivity
import helpers.AppHelper
import renteLio.n1spo6.me9bK9.efYR44.ExpenseLandingActivity
import drawer.DrawerItem
import drawer.DrawerMenuItem

/**
 * The navigation drawer's list: an entry per [DrawerMenuItem] (bold where highlighted) and a line
 * per separator. A click on an entry opens its screen from the activity.
 */
class DrawerAdapter(
    private val activity: BaseNavigationActivity,
    private val items: Array<DrawerItem>
) : ArrayAdapter<DrawerItem>(activity, 0, items) {

    override fun getViewTypeCount(): Int = 2

    override fun getItemViewType(position: Int): Int = if (items[position] is DrawerMenuItem) 0 else 1

    override fun isEnabled(position: Int): Boolean = items[position] is DrawerMenuItem

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        if (item !is DrawerMenuItem) {
            // A recycled view of this type is always a separator, so it is returned untouched.
            return convertView ?: LayoutInflater.from(activity).inflate(R.layout.drawer_separator, parent, false)
        }
        // Type 0 rows are always inflated from drawer_menu_item, whose root the cast expects to be
        // a TextView. The typeface is set both ways because a recycled row may still be bold.
        val view = (convertView ?: LayoutInflater.from(activity).inflate(R.layout.drawer_menu_item, parent, false)) as TextView
        view.setText(item.label)
        view.setTypeface(null, if (item.highlighted) Typeface.BOLD else Typeface.NORMAL)
        return view
    }

    /**
     * Opens the entry's screen; the screen's own entry, and the entries of screens that are not in
     * the app, only close the drawer.
     */
    fun onClick(position: Int) {
        // Separator positions return without closing the drawer.
        val item = items[position] as? DrawerMenuItem ?: return
        activity.drawerLayout?.closeDrawer(GravityCompat.START)
        // This check comes after closing, so tapping the current screen's entry still closes the
        // drawer.
        if (item.type == activity.getNavigationItemId()) {
            return
        }
        val remoteConfig = activity.featureFlags.remoteConfig
        // Types not listed here start nothing; 12 opens the store through AppHelper and gives no
        // intent.
        val intent = when (item.type) {
            4 -> Intent(activity, HotelSearchActivity::class.java)
            8 -> Intent(activity, AlertsActivity::class.java)
            9 -> ApprovalActivity.newIntent(activity,
                remoteConfig.getServiceUrl("approvalApi") + "trips", true)
            10 -> ProfileActivity.createIntent(activity,
                ConfigManager2(activity).getString(ConfigKey.APP_CONFIG, "profileUrl"))
            11 -> Intent(activity, ExpenseLandingActivity::class.java)
            12 -> {
                AppHelper.openStore(activity)
                null
            }
            13 -> FeedbackActivity.createIntent(activity, activity.javaClass.simpleName)
            14 -> Intent(activity, LegalInformationActivity::class.java)
            else -> null
        }
        if (intent != null) {
            activity.startActivity(intent)
        }
    }
}
