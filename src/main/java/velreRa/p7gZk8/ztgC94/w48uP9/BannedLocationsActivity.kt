/*
 * Shows a page telling the user that their chosen locations are banned, and offers a button to
 * change the search. Callers build the launching intent with newIntent, which carries the view
 * model as a parcelable extra. providePresenter reads that extra to build the presenter. The
 * presenter then fills the title, message and route through this activity's view callbacks. A
 * button click goes back to the presenter, which either closes the page or opens the search form.
 */
package velreRa.p7gZk8.ztgC94.w48uP9

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.base.BaseActivity
import com.travel.app.errors.MissingValueException
import velreRa.p7gZk8.ztgC94.lZWTX5.SearchFormActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protect.lifecycle.hooks.ActivityLifecycleHelper
import protect.strings.StringDecryptor
import unnamed.AnalyticsPage
import unnamed.BannedLocationsView
import unnamed.CancelOutcome
import unnamed.GeneralErrorPageBinding

class BannedLocationsActivity : BaseActivity(),
    BannedLocationsView {

    companion object {
        @JvmField
        val TAG: String = StringDecryptor.decode("qqXS")

        @JvmStatic
        fun newIntent(
            context: Context,
            model: BannedLocationsViewModel
        ): Intent {
            return Intent(context, BannedLocationsActivity::class.java).apply {
                // The model can be stored as an extra because BannedLocationsViewModel is
                // generated as Parcelable through @Parcelize.
                putExtra(StringDecryptor.decode("qqX6"), model)
            }
        }
    }

    @InjectPresenter
    lateinit var bannedLocationsPresenter: BannedLocationsPresenter
    /**
     * The binding looks up views under generalErrorPageContainer, so it only works after
     * setContentView in onCreate has inflated the layout.
     */
    private val binding by viewBinding(GeneralErrorPageBinding::bind, R.id.generalErrorPageContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        // In every lifecycle override here, ActivityLifecycleHelper is notified before the
        // BaseActivity implementation runs.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_general_error_page)
        binding.changeSearchButton.setText(R.string.change_search)
        binding.changeSearchButton.setOnClickListener(::onChangeSearchClicked)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    private fun onChangeSearchClicked(view: View) {
        bannedLocationsPresenter.onChangeSearch()
    }

    override fun close() {
        finish()
    }

    override fun showRoute(origin: String, destination: String) {
        binding.originText.text = origin
        binding.destinationText.text = destination
        binding.routeGroup.visibility = View.VISIBLE
    }

    override fun showMessage(text: String) {
        // The message is parsed as HTML in legacy mode, so any markup in customMessage is rendered
        // rather than shown as text.
        binding.messageText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        binding.messageText.visibility = View.VISIBLE
    }

    override fun showTitle(text: String) {
        binding.titleText.text = text
    }

    override fun openSearchForm(lob: CancelOutcome) {
        val intent = SearchFormActivity.newIntent(this, lob)
        // REORDER_TO_FRONT brings an existing search form in the task to the front instead of
        // stacking a new one, and finish then removes this page from the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        finish()
    }

    override fun getScreen(): AnalyticsPage.ScreenKind = AnalyticsPage.ScreenKind.BANNED_LOCATIONS

    @ProvidePresenter
    fun providePresenter(): BannedLocationsPresenter = BannedLocationsPresenter(
        viewModel = intent.getParcelableExtra(StringDecryptor.decode("qqXH"))
            ?: throw MissingValueException(StringDecryptor.decode("qqXJ"))
    )
}
