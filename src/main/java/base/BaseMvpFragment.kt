/*
 * Fixes the order every screen fragment goes through. onCreate injects first, through the
 * ScreenComponent overload, which by default builds a FragmentComponent from the activity's
 * AppComponent and calls the other overload. It then runs the superclass and the registerReceivers
 * hook. Receivers are registered with the application's broadcast manager on each resume and
 * removed on each pause. The view is inflated from getLayoutId without attaching, ButterKnife
 * binds it before setupViews runs, and the binding is released in onDestroyView.
 */
package base

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.manager.AnalyticsTracker
import com.dravavo.app.manager.ConfigManager
import com.dravavo.app.manager.DravavoApplication
import booking.HotelManager
import com.dravavo.app.manager.AuthManager
import com.dravavo.app.manager.FeatureManager
import di.AppComponent
import di.FragmentComponent
import di.ScreenComponent
import moxy.MvpAppCompatFragment
import unnamed.Navigator

/**
 * Base of the Moxy screens' fragments: injects them from their activity, inflates getLayoutId(),
 * binds its views (the fragment's _ViewBinding) and lets the fragment set them up.
 */
abstract class BaseMvpFragment : MvpAppCompatFragment() {
    var navigator: Navigator? = null
    var stringProvider: Resources? = null
    lateinit var analyticsTracker: AnalyticsTracker
    var featureFlags: ConfigManager? = null
    var accountRepository: Any? = null
    private var unbinder: Unbinder? = null

    /** The fragment's broadcast receivers, each at the index of its action; registered while it is resumed. */
    val receivers = ArrayList<BroadcastReceiver>()
    /**
     * Must hold an action at every index that receivers has: onResume reads receiverActions[i] for
     * each receiver, so a shorter list throws IndexOutOfBoundsException.
     */
    val receiverActions = ArrayList<String>()

    /**
     * requireActivity throws when the fragment is not attached, and the cast fails unless the host
     * activity extends BaseActivity.
     */
    val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    /** The hotel's property fragments' objects (injectDependencies(FragmentComponent)). */
    @JvmField var eventBus: Any? = null
    @JvmField var userManager: AuthManager? = null
    @JvmField var featureManager: FeatureManager? = null
    @JvmField var hotelManager: HotelManager? = null

    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    open fun injectDependencies(component: ScreenComponent) {
        injectDependencies(FragmentComponent(AppComponent(baseActivity)))
    }

    /** The hotel's property fragments' objects, from the app component of their activity. */
    open fun injectDependencies(component: FragmentComponent) {}

    /** A launcher of a screen whose result goes to the callback; registered before onCreate. */
    fun registerForResult(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields are set before the superclass's own
        // creation work.
        injectDependencies(ScreenComponent(baseActivity))
        super.onCreate(savedInstanceState)
        // Runs after creation, so the lists are filled before the first onResume registers them.
        registerReceivers()
    }

    /** Adds the fragment's receivers and their actions. */
    open fun registerReceivers() {
    }

    override fun onResume() {
        super.onResume()
        val broadcasts = DravavoApplication.getComponent().configManager.broadcastManager
        receivers.forEachIndexed { i, receiver -> broadcasts.registerReceiver(receiver, receiverActions[i]) }
    }

    override fun onPause() {
        val broadcasts = DravavoApplication.getComponent().configManager.broadcastManager
        receivers.forEach(broadcasts::unregisterReceiver)
        super.onPause()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        setupViews()
    }

    override fun onDestroyView() {
        // Drops the bound view references of the destroyed view; nulling the unbinder makes a
        // repeat call a no-op.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }
}
