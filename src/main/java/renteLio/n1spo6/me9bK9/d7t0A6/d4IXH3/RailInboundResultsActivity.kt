/*
 * Shows the inbound leg's rail search results. A caller builds the launch Intent with
 * createIntent, which stores the search response, fees, search params, advisory id and proposal
 * link as extras. The Moxy ProvidePresenter factories read those extras back to build the advisory
 * banner and results presenters. Choosing a result opens RailDetailsActivity through
 * resultLauncher, and an OK result makes the results presenter refresh. Lifecycle callbacks also
 * notify ToastManager around the base class calls.
 */
package renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dravavo.app.rail.details.RailDetailsActivity
import moxy.presenter.ProvidePresenter
import com.travel.app.rail.model.RailDirection
import app.rail.model.response.Money2
import app.rail.model.response.SearchResponse
import app.rail.model.response.SearchResult
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams
import com.travel.app.advisory.AdvisoryBannerPresenter
import support.text.StringDecoder
import app.core.runtime.ToastManager
import unnamed.getParcelableCompat
import unnamed.putParcelable

class RailInboundResultsActivity : BaseRailResultsActivity() {
    override val direction: RailDirection = RailDirection.INBOUND

    /**
     * Each extra is written under a decoded key that the presenter factories and openDetails read
     * back, so a key changed here must change there too.
     */
    companion object {
        @JvmStatic
        fun createIntent(
            context: Context?,
            searchResponse: SearchResponse?,
            taxesAndFees: Money2?,
            advisoryId: Int,
            searchParams: RailSearchParams?,
            proposalLink: String
        ) =
            Intent(context,
                RailInboundResultsActivity::class.java).apply {
                putExtra(StringDecoder.decode("V7P"), advisoryId)
                putParcelable(StringDecoder.decode("V7Y"), searchResponse)
                putParcelable(StringDecoder.decode("V7A"), taxesAndFees)
                putParcelable(StringDecoder.decode("V7O"), searchParams)
                putExtra(StringDecoder.decode("V7B"), proposalLink)
        }
    }

    override fun reloadResults() {
        // Unlike the outbound screen, which asks its presenter to reload, this only shows a
        // message.
        messageView.showMessage(StringDecoder.decode("V7N"))
    }

    /**
     * If the advisory id extra is absent, -1 is passed instead.
     */
    @ProvidePresenter
    override fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter =
        AdvisoryBannerPresenter(intent.getIntExtra(StringDecoder.decode("V7P"), -1), StringDecoder.decode("V7D"), true, false, false)

    /**
     * The extras written by createIntent are read back here. Only the link gets a decoded fallback
     * when it is missing.
     */
    @ProvidePresenter
    override fun createResultsPresenter(): RailResultsPresenter {
        val response = intent.getParcelableCompat(StringDecoder.decode("V7Y"), SearchResponse::class.java)
        val params = intent.getParcelableCompat(StringDecoder.decode("V7O"), RailSearchParams::class.java)
        val fees = intent.getParcelableCompat(StringDecoder.decode("V7A"), Money2::class.java)
        val link = intent.getStringExtra(StringDecoder.decode("V7B")) ?: StringDecoder.decode("V7q")
        return RailResultsPresenter(params, response, fees, RailDirection.INBOUND, link)
    }

    /**
     * ToastManager is told of creation after super, and of pause, resume and destroy before super.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToastManager.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ToastManager.onActivityResumed(this)
        super.onResume()
    }

    /**
     * Registered in a property initializer so that it happens before the activity is STARTED, as
     * androidx requires. Only RESULT_OK from details calls refresh, and any other result leaves
     * the list unchanged.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            presenter.refresh()
        }
    }

    override fun openDetails(
        railResult: SearchResult,
        searchParams: RailSearchParams,
        taxesAndFees: Money2?
    ) {
        // Passes this screen's direction and the launching Intent's advisory id, again -1 if
        // absent, on to details.
        val intent = RailDetailsActivity.createIntent(
            this,
            railResult,
            searchParams,
            direction,
            taxesAndFees,
            getIntent().getIntExtra(StringDecoder.decode("V7P"), -1)
        )
        resultLauncher.launch(intent)
    }
}
