/*
 * Shows the inbound leg of rail search results. The calling screen builds the intent through
 * createIntent, which stores an advisory id and three serialized objects as extras. When the
 * presenter framework asks for presenters, the @ProvidePresenter methods read these extras back.
 * They build an advisory banner presenter and a RailResultsPresenter fixed to
 * RailDirection.INBOUND. Page-load tracking calls tracking directly instead of going through the
 * presenter, and each lifecycle step is also reported to ActivityLifecycleHelper.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.aURNr2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import moxy.presenter.ProvidePresenter
import protection.strings.StringDecoder
import protection.lifecycle.ActivityLifecycleHelper
import miriNor.op9R06.wPcVo0.i9ZWo1.AdvisoryBannerPresenter
import com.travel.bookings.rail.data.RailDirection
import miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.fKURy6.RailSearchParams
import miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8.RailSearchResponse
import miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8.RailTaxesAndFees
import unnamed.Converter

class RailInboundResultsActivity : BaseRailResultsActivity() {
    /**
     * Fixes this screen to the inbound direction, which is the same value passed to the results
     * presenter below.
     */
    public override val searchParams: RailDirection = RailDirection.INBOUND

    override fun trackPageLoad() {
        getTracking().trackPage(StringDecoder.decode("rrBP"))
    }

    @ProvidePresenter
    override fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
        // -1 is the fallback when the intent has no advisory id, so a launch without that extra
        // still builds a banner presenter.
        return AdvisoryBannerPresenter(intent.getIntExtra(StringDecoder.decode("rrBF"), -1), StringDecoder.decode("rrBi"), true, false, false)
    }

    @ProvidePresenter
    override fun createRailResultsPresenter(): RailResultsPresenter {
        // Each object extra may come back null, and the nullable values go to the presenter as
        // they are, so a missing extra does not fail here.
        val searchResponse: RailSearchResponse? = Converter.getObjectExtra(intent, StringDecoder.decode("rrBN"), RailSearchResponse::class.java)
        val searchParams: RailSearchParams? = Converter.getObjectExtra(intent, StringDecoder.decode("rrBo"), RailSearchParams::class.java)
        val taxesAndFees: RailTaxesAndFees? = Converter.getObjectExtra(intent, StringDecoder.decode("rrBl"), RailTaxesAndFees::class.java)
        return RailResultsPresenter(searchParams, searchResponse, taxesAndFees, RailDirection.INBOUND)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, searchResponse: RailSearchResponse?, taxesAndFees: RailTaxesAndFees?, advisoryId: Int, searchParams: RailSearchParams?): Intent {
            val intent = Intent(context, RailInboundResultsActivity::class.java)
            intent.putExtra(StringDecoder.decode("rrB1"), advisoryId)
            Converter.putObjectExtra(intent, StringDecoder.decode("rrBW"), searchResponse)
            Converter.putObjectExtra(intent, StringDecoder.decode("rrBU"), taxesAndFees)
            Converter.putObjectExtra(intent, StringDecoder.decode("rrBO"), searchParams)
            return intent
        }
    }
}
