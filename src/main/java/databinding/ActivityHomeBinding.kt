/*
 * Binds the home layout by hand. bind finds the ComposeView, the bottom navigation's container and
 * view, and the two trip guide sheets with their buttons, all by id under one root, and wraps each
 * group in its own small ViewBinding. The nested bindings' roots are their container or sheet,
 * while ActivityHomeBinding's root is the view passed to bind. The constructor is private, so bind
 * is the only way to build one.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.dravavo.app.R
import com.dravavo.app.activity.CustomBottomNavigationView

/** The views of activity_home.xml that the home binds. */
class ActivityHomeBinding private constructor(
    private val rootView: View,
    val composeView: ComposeView,
    val bottomNavigationLayout: BottomNavigationLayoutBinding,
    val tripGuideBottomSheet: TripGuideBottomSheetBinding,
    val tripGuideDeeplinkBottomSheet: TripGuideDeeplinkBottomSheetBinding
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each !! throws NullPointerException as soon as one id is missing, so bind fails as a
         * whole rather than leaving a null field. The sheets must be LinearLayouts and the buttons
         * must be Buttons, or the typed lookups throw ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): ActivityHomeBinding = ActivityHomeBinding(
            view,
            view.findViewById(R.id.composeView)!!,
            BottomNavigationLayoutBinding(view.findViewById(R.id.navigationContainer)!!, view.findViewById(R.id.bottomNavigationView)!!),
            TripGuideBottomSheetBinding(
                view.findViewById(R.id.tripGuideBottomSheet)!!,
                ButtonBinding(view.findViewById(R.id.bottomSheetButton)!!)
            ),
            TripGuideDeeplinkBottomSheetBinding(
                view.findViewById(R.id.tripGuideDeeplinkBottomSheet)!!,
                ButtonBinding(view.findViewById(R.id.deeplinkBottomSheetButton)!!)
            )
        )
    }
}

/** The bottom navigation of the screens that have one. */
class BottomNavigationLayoutBinding(val navigationContainer: View, val bottomNavigationView: CustomBottomNavigationView) : ViewBinding {
    override fun getRoot(): View = navigationContainer
}

/** The trip guide's sheet and its close button. */
class TripGuideBottomSheetBinding(private val rootView: LinearLayout, val bottomSheetButton: ButtonBinding) : ViewBinding {
    /**
     * Narrows getRoot's return type to LinearLayout, so callers get the sheet without a cast.
     */
    override fun getRoot(): LinearLayout = rootView
}

/** The trip guide's sheet that a link opens, and its close button. */
class TripGuideDeeplinkBottomSheetBinding(private val rootView: LinearLayout, val deeplinkBottomSheetButton: ButtonBinding) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}

/** A button of the design system. */
class ButtonBinding(private val rootView: Button) : ViewBinding {
    override fun getRoot(): Button = rootView
}
