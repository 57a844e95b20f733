/*
 * Shows an error page for a route with banned locations, using Moxy to drive it. The page shows a
 * title, an optional message and an optional route, and sends the Change Search tap to the
 * presenter. createIntent puts a BannedLocationsViewModel into the intent, and createPresenter
 * reads a parcelable extra back out when Moxy builds the presenter. The presenter then calls the
 * BannedLocationsView methods, which either only finish this screen or open the search form and
 * then finish. Each lifecycle callback tells ActivityLifecycleHelper before calling super.
 */
package miriNor.op9R06.wPcVo0.hC8yz0

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.base.BaseActivity
import com.travel.app.exceptions.MissingExtraException
import miriNor.op9R06.wPcVo0.snqWX4.SearchFormActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityGeneralErrorPageBinding
import unnamed.BannedLocationsView
import unnamed.LineOfBusiness
import unnamed.ScreenId

/**
 * Screen that is displayed when the searched route contains banned locations.
 * Tapping the Change Search button either closes this screen or opens the search form again,
 * depending on the view model.
 */

internal class BannedLocationsActivity
constructor(): BaseActivity(), BannedLocationsView {

companion object {
@JvmField
val TAG: String = StringDecoder.decode("rEiD")
        @JvmStatic
public fun createIntent(context: Context, viewModel: BannedLocationsViewModel): Intent {
    val intent = Intent(context, BannedLocationsActivity::class.java)
    // The view model travels as a Parcelable extra, which @Parcelize on BannedLocationsViewModel
    // makes possible.
    intent.putExtra(StringDecoder.decode("rEin"), viewModel)
    return intent
}
}

// The delegate binds the views under generalErrorPageContainer, so the binding can only be used
// after setContentView has inflated the layout in onCreate.
val binding: ActivityGeneralErrorPageBinding by viewBinding(ActivityGeneralErrorPageBinding::bind, R.id.generalErrorPageContainer)

@InjectPresenter
internal lateinit var bannedLocationsPresenter: BannedLocationsPresenter

override val trackingScreen: ScreenId.Page
    get() = ScreenId.Page.BANNED_LOCATIONS

@ProvidePresenter
@Suppress("unused")
fun createPresenter(): BannedLocationsPresenter {
    // getParcelableExtra gives null when the extra is absent, and the presenter cannot be built
    // without a view model, so that case throws instead.
    val viewModel = intent.getParcelableExtra<BannedLocationsViewModel>(StringDecoder.decode("rEiL"))
        ?: throw MissingExtraException(StringDecoder.decode("rEiZ"))
    return BannedLocationsPresenter(viewModel)
}

override fun onCreate(savedInstanceState: Bundle?) {
    ActivityLifecycleHelper.onCreate(this, savedInstanceState)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.layout_general_error_page)
    binding.changeSearchButton.setText(R.string.change_search)
    binding.changeSearchButton.setOnClickListener { bannedLocationsPresenter.onChangeSearch() }
}

override fun onPause() {
    ActivityLifecycleHelper.onPause(this)
    super.onPause()
}

override fun onResume() {
    ActivityLifecycleHelper.onResume(this)
    super.onResume()
}

override fun onDestroy() {
    ActivityLifecycleHelper.onDestroy(this)
    super.onDestroy()
}

override fun setScreenTitle(screenTitle: String) {
    binding.titleText.text = screenTitle
}

override fun showCustomMessage(customMessage: String) {
    // The message is parsed as HTML in legacy mode, so its markup shows as styled text. It becomes
    // visible only when the presenter sends a message.
    binding.customMessageText.text = Html.fromHtml(customMessage, Html.FROM_HTML_MODE_LEGACY)
    binding.customMessageText.visibility = View.VISIBLE
}

override fun showRoute(origin: String, destination: String) {
    binding.originText.text = origin
    binding.destinationText.text = destination
    binding.routeContainer.visibility = View.VISIBLE
}

override fun showRedoSearchAndPop() {
    finish()
}

override fun showSearchFormAndRestartFlow(lineOfBusiness: LineOfBusiness) {
    val intent = SearchFormActivity.createIntent(this, lineOfBusiness)
    // REORDER_TO_FRONT brings an existing SearchFormActivity in the task to the front rather than
    // stacking a new one. finish then removes this screen.
    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    startActivity(intent)
    finish()
}
}
