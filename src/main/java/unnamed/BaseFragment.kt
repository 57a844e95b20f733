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
import moxy.MvpAppCompatFragment

/** Base of the Moxy fragments: inflates getLayoutId() and then lets the fragment set up its views. */
abstract class BaseFragment : MvpAppCompatFragment() {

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

    open fun getLayoutId(): Int = 0

    open fun setupViews() {}

    /** The car search form's name for setupViews. */
    open fun setUpViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setUpViews()
    }
}
