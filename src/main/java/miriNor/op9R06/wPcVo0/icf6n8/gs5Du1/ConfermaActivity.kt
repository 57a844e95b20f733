/*
 * Screen that shows a card's front and back images, an optional payment voucher and a notice,
 * driven by a Moxy presenter through the ConfermaView callbacks. The presenter is built from
 * intent extras plus a network check taken at creation. It then calls back into this activity to
 * switch between loading, content and error states, load card images, hide sections or open a URL.
 * Image load results, voucher clicks and retry clicks flow back to the presenter, and most state
 * switches also send an analytics event. Companion builders create the launching intent from raw
 * values or from a hotel event.
 */
package miriNor.op9R06.wPcVo0.icf6n8.gs5Du1

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import com.bumptech.glide.a
import com.bumptech.glide.load.engine.GlideException
import com.soltefen.mobile.Glassbox
import com.dravavo.app.R

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder

import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import com.travel.app.exception.MissingExtraException
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.GlobalAction
import com.travel.app.trips.api.model.event.hotel.HotelEvent

import unnamed.AndroidUtils
import unnamed.B7
import unnamed.ConfermaView
import unnamed.IntentHelper
import unnamed.PD4
import unnamed.ScreenId
import unnamed.Tc6
import unnamed.TrackingEvent
import unnamed.dP0
import unnamed.ov5

class ConfermaActivity : BaseActivity2(), ConfermaView {

    @InjectPresenter
    lateinit var confermaPresenter: ConfermaPresenter

    /**
     * The initializer binds the view found by R.id.confermaContainer via requireViewById, which
     * throws when that view is missing, so binding is only read after setContentView in onCreate.
     */
    val binding by B7.i(this, Tc6.a(), ViewBindingInitializer(R.id.confermaContainer))

    @ProvidePresenter
    fun createPresenter(): ConfermaPresenter {
        // The conferma URL is required: a missing extra aborts presenter creation with
        // MissingExtraException, while the voucher URL and item id may be null.
        val confermaUrl = intent.getStringExtra(StringDecoder.decode("rrzE3"))
                ?: throw MissingExtraException(StringDecoder.decode("rrzED"))
        val voucherUrl = intent.getStringExtra(StringDecoder.decode("rrzEE"))
        val itemId = intent.getStringExtra(StringDecoder.decode("rrzEr"))
        // Network availability is sampled once here; the retry button takes a fresh reading on
        // each click.
        val isNetworkAvailable = AndroidUtils.isNetworkAvailable(this)

        return ConfermaPresenter(confermaUrl, voucherUrl, itemId, isNetworkAvailable)
    }

    override fun getScreenType(): ScreenId.Type {
        return ScreenId.Type.CONFERMA
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is called before the superclass here and in the other lifecycle
        // overrides.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // When the screen-masking feature flag is on, the screen is marked sensitive before any
        // content is set.
        if (featureFlags.isScreenMaskingEnabled()) {
            Glassbox.setScreenAsSensitive(this)
        }
        setContentView(R.layout.activity_conferma)

        // A voucher click is tracked first and then handed to the presenter.
        binding.content.voucherButton.setOnClickListener {
            analytics().trackClick(StringDecoder.decode("rrzT"), StringDecoder.decode("rrzH"))
            confermaPresenter.onPaymentVoucherClicked()
        }
        binding.errorLayout.retryButton.setText(R.string.general_action_retry)
        // Retry asks the presenter to fetch card details again with the current network state read
        // from baseContext.
        binding.errorLayout.retryButton.setOnClickListener { confermaPresenter.fetchCardDetails(AndroidUtils.isNetworkAvailable(baseContext)) }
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

    override fun hideVoucher() {
        with(binding.content) {
            // GONE takes both views out of the layout, so the space they used collapses.
            voucherHeader.visibility = View.GONE
            voucherContainer.visibility = View.GONE
        }
    }

    override fun loadFrontImage(url: String) {
        with(binding.content) {
            // Loads url into frontCardImage; the listener's two overrides report failure and
            // success to the presenter, and each returns false.
            a.p(this@ConfermaActivity)
                    .k(this@ConfermaActivity)
                    .r(url)
                    .r1(object : PD4<Drawable> {
                        override fun c(e: GlideException?, model: Any?,
                                       target: ov5<Drawable>, isFirstResource: Boolean): Boolean {
                            // Both images share this callback, so the presenter cannot tell which
                            // side failed.
                            confermaPresenter.onImageLoadFailed()
                            return false
                        }

                        override fun d(resource: Drawable, model: Any,
                                       target: ov5<Drawable>?,
                                       dataSource: dP0, isFirstResource: Boolean): Boolean {
                            confermaPresenter.onFrontImageLoaded()
                            return false
                        }
                    })
                    .B()
                    .p1(frontCardImage)
        }
    }

    override fun loadBackImage(url: String) {
        with(binding.content) {
            // Same request as loadFrontImage, but it targets backCardImage and reports
            // onBackImageLoaded on success.
            a.p(this@ConfermaActivity)
                    .k(this@ConfermaActivity)
                    .r(url)
                    .r1(object : PD4<Drawable> {
                        override fun c(e: GlideException?, model: Any?,
                                       target: ov5<Drawable>, isFirstResource: Boolean): Boolean {
                            confermaPresenter.onImageLoadFailed()
                            return false
                        }

                        override fun d(resource: Drawable, model: Any,
                                       target: ov5<Drawable>?,
                                       dataSource: dP0, isFirstResource: Boolean): Boolean {
                            confermaPresenter.onBackImageLoaded()
                            return false
                        }
                    })
                    .B()
                    .p1(backCardImage)
        }
    }

    override fun showImageError() {
        with(binding.content) {
            // Only the message is revealed; the card views and containers keep their current
            // visibility.
            imageErrorMessage.visibility = View.VISIBLE
        }
        val errorMessage = getString(R.string.conferma_image_error_message)
        analytics().trackMessage(TrackingEvent.ERROR,
                                           StringDecoder.decode("rrzm"),
                                           StringDecoder.decode("rrz4"),
                                           errorMessage)
    }

    override fun showServiceErrorMessage() {
        // Unlike showServiceError, this shows the service error text via showErrorMessage and
        // leaves the content and error layouts as they are.
        showErrorMessage(getString(R.string.general_service_error))
        val errorMessage = getString(R.string.general_service_error)
        analytics().trackMessage(TrackingEvent.ERROR,
                                           StringDecoder.decode("rrzf"),
                                           StringDecoder.decode("rrzK"),
                                           errorMessage)
    }

    override fun showServiceError() {
        with(binding) {
            hideProgress()
            errorLayout.container.visibility = View.VISIBLE
            // INVISIBLE hides the content but keeps its layout space.
            content.contentContainer.visibility = View.INVISIBLE
            errorLayout.title.text = getString(R.string.general_service_error)
        }
        val errorMessage = getString(R.string.general_service_error)
        analytics().trackMessage(TrackingEvent.ERROR, StringDecoder.decode("rrzz"), StringDecoder.decode("rrzC"), errorMessage)
    }

    override fun showNetworkError() {
        with(binding) {
            hideProgress()
            errorLayout.container.visibility = View.VISIBLE
            content.contentContainer.visibility = View.INVISIBLE
            // Network errors show both a title and an explanatory message, whereas
            // showServiceError sets only the title.
            errorLayout.title.text = getString(R.string.conferma_network_error_title)
            errorLayout.message.visibility = View.VISIBLE
            errorLayout.message.text = getString(R.string.conferma_network_error_message)
        }
        val errorMessage = getString(R.string.conferma_network_error_title)
        analytics().trackMessage(TrackingEvent.ERROR, StringDecoder.decode("rrzj"), StringDecoder.decode("rrzI"), errorMessage)
    }

    override fun showContent() {
        with(binding) {
            // Showing content hides progress and the error layout, then records a tracked action.
            hideProgress()
            content.contentContainer.visibility = View.VISIBLE
            errorLayout.container.visibility = View.INVISIBLE
        }
        analytics().trackAction(StringDecoder.decode("rrzB"), StringDecoder.decode("rrzv"))
    }

    override fun showLoading() {
        with(binding) {
            // Progress is shown through setProgressVisible here, while the other states clear it
            // through hideProgress.
            setProgressVisible(true)
            content.contentContainer.visibility = View.INVISIBLE
            errorLayout.container.visibility = View.INVISIBLE
        }
    }

    override fun openUrl(url: String) {
        AndroidUtils.openInBrowser(this, url)
    }

    override fun hideNotice() {
        with(binding) {
            content.noticeView.visibility = View.GONE
        }
    }

    override fun trackVoucherOpened() {
        // Only tracks a page view; it opens nothing itself.
        analytics().trackPageView(StringDecoder.decode("rrz6"))
    }

    companion object {
        @JvmField
        val KEY_CONFERMA_URL: String = StringDecoder.decode("rrzl")
        @JvmField
        val KEY_VOUCHER_URL: String = StringDecoder.decode("rrzs")

        @JvmField
        val KEY_ITEM_ID: String = StringDecoder.decode("rrze")

        @JvmStatic
        fun newIntent(context: Context, confermaUrl: String, voucherUrl: String?, itemId: String?): Intent {
            val intent = IntentHelper.createIntent(context, ConfermaActivity::class.java, StringDecoder.decode("rrzY"), confermaUrl)
            intent.putExtra(StringDecoder.decode("rrzA"), voucherUrl)
            intent.putExtra(StringDecoder.decode("rrza"), itemId)
            return intent
        }

        @JvmStatic
        fun newHotelIntent(context: Context, hotelEvent: HotelEvent): Intent {
            val confermaUrl = hotelEvent.getGlobalActionUrl(GlobalAction.CONFERMA)
            val voucherUrl = hotelEvent.paymentVoucherUrl
            val itemId = hotelEvent.itemId
            return newIntent(context, confermaUrl, voucherUrl, itemId)
        }
    }
}
