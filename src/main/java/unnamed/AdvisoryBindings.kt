package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dravavo.app.R
import com.google.android.material.tabs.TabLayout
import elrolia.cYYl96.wCJe34.dT5c88.IncludedLocationExpandableView

/* The view bindings of the advisory screens' layouts: each holds the views with ids. */

class ActivityAdvisoryBinding(val root: View, val advisoryTabLayout: TabLayout, val advisoryViewPager: ViewPager) {
    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityAdvisoryBinding(
            root, root.requireViewById(R.id.advisoryTabLayout), root.requireViewById(R.id.advisoryViewPager))
    }
}

class FragmentTravelAdvisoryListBinding(val root: View, val advisoryList: RecyclerView) {
    companion object {
        @JvmStatic
        fun bind(root: View) = FragmentTravelAdvisoryListBinding(root, root.requireViewById(R.id.advisoryList))
    }
}

class AdvisoryItemBinding(val root: View, val title: TextView, val updatedDate: TextView, val description: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AdvisoryItemBinding {
            val root = inflater.inflate(R.layout.item_travel_advisory, parent, attach)
            return AdvisoryItemBinding(root, root.requireViewById(R.id.title), root.requireViewById(R.id.updatedDate),
                root.requireViewById(R.id.description))
        }
    }
}

class TravelAdvisoryBinding(
    val root: View,
    val title: TextView,
    val updatedDate: TextView,
    val translationLink: TextView,
    val description: TextView,
    val additionalInfo: TextView,
    val includedLocationsContainer: View,
    val includedLocations: IncludedLocationExpandableView,
    val linksContainer: View,
    val linksList: LinearLayout,
    val actionsContainer: LinearLayout,
    val disclaimer: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(root: View) = TravelAdvisoryBinding(
            root,
            root.requireViewById(R.id.title),
            root.requireViewById(R.id.updatedDate),
            root.requireViewById(R.id.translationLink),
            root.requireViewById(R.id.description),
            root.requireViewById(R.id.additionalInfo),
            root.requireViewById(R.id.includedLocationsContainer),
            root.requireViewById(R.id.includedLocations),
            root.requireViewById(R.id.linksContainer),
            root.requireViewById(R.id.linksList),
            root.requireViewById(R.id.actionsContainer),
            root.requireViewById(R.id.disclaimer),
        )
    }
}

class IncludedLocationsContentBinding(val root: View, val contentText: TextView) {
    companion object {
        @JvmStatic
        fun bind(root: View) = IncludedLocationsContentBinding(root, root.requireViewById(R.id.contentText))
    }
}

class AdvisoryLinkItemBinding(val root: View, val linkView: View, val linkText: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AdvisoryLinkItemBinding {
            val root = inflater.inflate(R.layout.item_advisory_link, parent, attach)
            return AdvisoryLinkItemBinding(root, root.requireViewById(R.id.linkView), root.requireViewById(R.id.linkText))
        }
    }
}

class AdvisoryActionItemBinding(val root: View, val actionButton: LabeledButton) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AdvisoryActionItemBinding {
            val root = inflater.inflate(R.layout.item_advisory_action, parent, attach)
            return AdvisoryActionItemBinding(root, root.requireViewById(R.id.actionButton))
        }
    }
}

class DetailsHeaderBinding(val root: View, val headingText: TextView, val expandedView: View, val collapsedView: View) {
    companion object {
        @JvmStatic
        fun bind(root: View) = DetailsHeaderBinding(root, root.requireViewById(R.id.headingText),
            root.requireViewById(R.id.expandedView), root.requireViewById(R.id.collapsedView))
    }
}
