/*
 * Base of the Moxy fragments. It injects through a FragmentComponent before creation and inflates
 * the layout from getLayoutId. Each time a view is made, it then calls setupViews, setUpViews and
 * setupAdapter, in that order. It also offers result launchers that pass back only RESULT_OK
 * extras (an empty Bundle when there are none), a confirmation dialog routed to
 * DialogController.Callback and handleDialogAction, and a Host that forwards progress and
 * snackbars to the BaseActivity holding the fragment.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.dravavo.app.manager.AnalyticsTracker
import com.dravavo.app.manager.DravavoApplication
import androidx.appcompat.app.AlertDialog
import com.dravavo.app.activity.BaseActivity
import moxy.MvpAppCompatFragment

/** Base of the Moxy fragments: inflates getLayoutId() and then lets the fragment set up its views. */
abstract class BaseFragment : MvpAppCompatFragment() {

    /**
     * Looked up once, when the fragment is constructed, so the app's component must already exist.
     * analyticsTracker below, by contrast, is looked up on every read.
     */
    @JvmField
    val tracker: AnalyticsTracker = DravavoApplication.getComponent().analyticsTracker

    /** A screen to start for a result: what it gives back with RESULT_OK goes to the callback. */
    fun registerForResult(callback: ValueConsumer<Bundle>): ResultLauncher<Intent> =
        ResultLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) callback.accept(result.data?.extras ?: Bundle())
        })

    /** The same as registerForResult, under the name that the car search form calls. */
    fun registerCallback(callback: ValueConsumer<Bundle>): ResultLauncher<Intent> = registerForResult(callback)

    /** The car screens' analytics. */
    val analyticsTracker: CarAnalytics
        get() = DravavoApplication.getComponent().carAnalytics

    /** The activity that holds the fragment. */
    val baseActivity: FragmentActivity
        get() = requireActivity()

    /** The fragment's layout, under the name that the flight recommendations give it. */
    open val layoutResId: Int get() = 0

    /**
     * Defaults to layoutResId, which is itself 0, so a subclass must override one of them or
     * inflation has no layout to load.
     */
    open fun getLayoutId(): Int = layoutResId

    /**
     * Both setupViews and setUpViews are called after the view is made, so overriding both runs
     * both.
     */
    open fun setupViews() {}

    /** The car search form's name for setupViews. */
    open fun setUpViews() {}
    /** Fills the list that setupViews laid out; called right after it. */
    open fun setupAdapter() {}

    /** Takes the fragment's objects from the app's component, before it is created. */
    open fun inject(component: FragmentComponent) {}

    /** The screen that holds the fragment: its progress and its messages. */
    class Host(private val fragment: BaseFragment) {
        /**
         * Resolved on each call and cast to BaseActivity. It throws when the fragment is detached
         * or held by another kind of activity.
         */
        private val activity get() = fragment.requireActivity() as BaseActivity

        fun showProgress() = activity.showLoading()

        fun hideProgress() = activity.hideLoading()

        fun showSnackbar(view: ViewGroup, message: String) = activity.showDismissibleSnackbar(view, message)
    }

    /**
     * Created with the fragment, but it touches the activity only when one of its methods is
     * called.
     */
    @JvmField
    val host = Host(this)

    /**
     * Asks to confirm: the confirming button hands the button's kind and the extras to
     * onDialogAction, then to handleDialogAction; the other one only closes the dialog.
     */
    fun showConfirmationDialog(title: String?, message: String, positive: String, negative: String,
                               button: DialogController.Button, extras: Bundle) {
        // Shows the dialog at once. The negative button has no listener, so it only dismisses the
        // dialog.
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(positive) { _, _ ->
                (this as? DialogController.Callback)?.onDialogAction(button, extras)
                // Runs for every fragment after any Callback's onDialogAction, so a fragment that
                // both implements Callback and overrides this handles the action twice.
                handleDialogAction(button, extras)
            }
            .setNegativeButton(negative, null)
            .show()
    }

    /** What a confirmed dialog does; nothing unless the fragment says. */
    open fun handleDialogAction(button: DialogController.Button, args: Bundle) {}

    /**
     * inject runs before super.onCreate, so the injected objects are in place before the Moxy base
     * class sets itself up. registerForResult wraps registerForActivityResult and must likewise be
     * called no later than onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A new FragmentComponent wraps the app's component on every creation, including after a
        // recreation.
        inject(FragmentComponent(DravavoApplication.getComponent()))
        super.onCreate(savedInstanceState)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These hooks run for every new view, so anything they add is added again after the view
        // is destroyed and re-created.
        setupViews()
        setUpViews()
        // Runs last, so the views that setupViews laid out already exist.
        setupAdapter()
    }
}
