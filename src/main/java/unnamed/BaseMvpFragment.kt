/*
 * Base of the Moxy fragments that host child fragments. It inflates getLayoutResId and adds
 * children through setupChildFragments only on a fresh start. Its accessors rootView,
 * baseActivity, appSettings and analytics resolve anew on each read. prepareCall's callback always
 * fires: it gets the extras (an empty Bundle if none) on RESULT_OK and null otherwise.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dravavo.app.manager.AnalyticsTracker
import com.dravavo.app.manager.ConfigManager2
import com.dravavo.app.manager.DravavoApplication
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import moxy.MvpAppCompatFragment

/**
 * Base of the Moxy fragments that hold other fragments (the hub's flight tab): inflates
 * getLayoutResId() and lets the fragment add its children.
 */
abstract class BaseMvpFragment : MvpAppCompatFragment() {

    /**
     * Required, because there is no default layout.
     */
    abstract fun getLayoutResId(): Int

    /** Adds the fragment's child fragments, once its view is made. */
    open fun setupChildFragments() {}

    /**
     * requireView throws outside the span between onCreateView and onDestroyView.
     */
    val rootView: View get() = requireView()

    /** The screen that holds the fragment (the search form hub): its progress. */
    val baseActivity: BaseActivity2 get() = requireActivity() as BaseActivity2

    /** The app's settings (the back end's base URL). */
    val appSettings: ConfigManager2 get() = ConfigManager2(requireContext())

    /**
     * Looked up from the app's component on each read.
     */
    val analytics: AnalyticsTracker get() = DravavoApplication.getComponent().analyticsTracker

    /** A screen to start for a result: what it gives back with RESULT_OK goes to the callback (null otherwise). */
    fun prepareCall(callback: (Bundle?) -> Unit): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            callback(if (result.resultCode == android.app.Activity.RESULT_OK) result.data?.extras ?: Bundle() else null)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped after a recreation because the fragment manager restores the children itself,
        // and adding them again would duplicate them.
        if (savedInstanceState == null) setupChildFragments()
    }
}
