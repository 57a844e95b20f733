/*
 * Screen that shows two card images for the CONFERMA global action of a hotel event, driven by a
 * Moxy presenter through the ConfermaView callbacks. The companion builds the launching Intent
 * from a hotel event or from raw URLs, and createPresenter reads those extras back to build the
 * presenter together with a network check. The presenter then switches the screen between loading,
 * content and error states and asks it to load each card image with Glide, whose outcome is
 * reported back to the presenter. The voucher and retry buttons route user actions to the
 * presenter, and the page load, loaded state and error states are tracked through tripNavigator.
 */
package pelroLin.j2pY49.qOUUj5.rex169.uEhGI2

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.travel.app.error.MissingDataException
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.GlobalAction
import com.travel.app.trips.model.data.event.hotel.HotelEvent
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.soltefen.mobile.Glassbox

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import unnamed.ActivityConfermaBinding
import unnamed.ActivityUtils
import unnamed.AnalyticsScreen
import unnamed.ConfermaView
import unnamed.ImageLoadListener
import unnamed.ImageRequestManager
import unnamed.ImageTarget
import unnamed.IntentBuilder
import unnamed.LoadSource
import unnamed.TripCategory

class ConfermaActivity : BaseActivity2(), ConfermaView {

    @InjectPresenter
    lateinit var confermaPresenter: ConfermaPresenter

    /**
     * Binds lazily to the confermaContainer view, so it is only touched after setContentView in
     * onCreate has inflated the layout.
     */
    private val binding by viewBinding(ActivityConfermaBinding::bind, R.id.confermaContainer)

    override fun getScreenName(): AnalyticsScreen.ScreenName = AnalyticsScreen.ScreenName.CONFERMA

    @ProvidePresenter
    fun createPresenter(): ConfermaPresenter {
        val confermaUrl = intent.getStringExtra(StringDecoder.decode("1h7u"))
            ?: throw MissingDataException(StringDecoder.decode("1h75"))
        val voucherUrl = intent.getStringExtra(StringDecoder.decode("1h7a"))
        val itemId = intent.getStringExtra(StringDecoder.decode("1h7d"))
        return ConfermaPresenter(confermaUrl, voucherUrl, itemId, ActivityUtils.isNetworkAvailable(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // ActivityLifecycleHelper is called before the superclass in onCreate, onPause, onResume
        // and onDestroy alike.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Marked sensitive for Glassbox before any content view is set.
        if (featureFlags.isGlassboxEnabled()) {
            Glassbox.setScreenAsSensitive(this)
        }
        setContentView(R.layout.activity_conferma)
        // Tracks the click first, then lets the presenter decide what the voucher button does.
        binding.content.paymentVoucherButton.setOnClickListener {
            tripNavigator.trackClick(
                StringDecoder.decode("1h73"),
                StringDecoder.decode("1h74")
            )
            confermaPresenter.onPaymentVoucherClicked()
        }
        binding.errorLayout.retryButton.setText(R.string.general_action_retry)
        // Retry rechecks connectivity at click time, unlike the value fixed in createPresenter,
        // and asks the presenter to fetch card details again.
        binding.errorLayout.retryButton.setOnClickListener {
            confermaPresenter.fetchCardDetails(ActivityUtils.isNetworkAvailable(baseContext))
        }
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

    /**
     * Tracks the page load only; no view state changes here.
     */
    override fun onPageLoaded() {
        tripNavigator.trackLoad(StringDecoder.decode("1h7b"))
    }

    /**
     * Both containers become INVISIBLE rather than GONE, so they keep their layout space while the
     * base class shows loading.
     */
    override fun showLoading() {
        setLoading(true)
        binding.content.container.visibility = View.INVISIBLE
        binding.errorLayout.container.visibility = View.INVISIBLE
    }

    /**
     * Replaces content with the error layout, fills title and message from network-error strings,
     * and uses the same title text as the tracked event label.
     */
    override fun showNetworkError() {
        hideProgress()
        binding.errorLayout.container.visibility = View.VISIBLE
        binding.content.container.visibility = View.INVISIBLE
        binding.errorLayout.title.text = getString(R.string.conferma_network_error_title)
        binding.errorLayout.message.visibility = View.VISIBLE
        binding.errorLayout.message.text = getString(R.string.conferma_network_error_message)
        tripNavigator.trackEvent(
            TripCategory.TRIP_ITEM_ACTIONS,
            StringDecoder.decode("1h7E"),
            StringDecoder.decode("1h7s"),
            getString(R.string.conferma_network_error_title)
        )
    }

    /**
     * Unlike the other error methods, this leaves both containers as they are and reports the
     * error through the base class's showError.
     */
    override fun showErrorMessage() {
        showError(getString(R.string.general_service_error))
        tripNavigator.trackEvent(
            TripCategory.TRIP_ITEM_ACTIONS,
            StringDecoder.decode("1h7Y"),
            StringDecoder.decode("1h7w"),
            getString(R.string.general_service_error)
        )
    }

    /**
     * Same layout switch as showNetworkError but with the general service error title; the message
     * view's visibility and text are left as they were.
     */
    override fun showGeneralError() {
        hideProgress()
        binding.errorLayout.container.visibility = View.VISIBLE
        binding.content.container.visibility = View.INVISIBLE
        binding.errorLayout.title.text = getString(R.string.general_service_error)
        tripNavigator.trackEvent(
            TripCategory.TRIP_ITEM_ACTIONS,
            StringDecoder.decode("1h7U"),
            StringDecoder.decode("1h7B"),
            getString(R.string.general_service_error)
        )
    }

    /**
     * Only reveals the image error view; containers and progress indicators are left unchanged.
     */
    override fun showImageError() {
        binding.content.imageErrorView.visibility = View.VISIBLE
        tripNavigator.trackEvent(
            TripCategory.TRIP_ITEM_ACTIONS,
            StringDecoder.decode("1h7K"),
            StringDecoder.decode("1h7g"),
            getString(R.string.conferma_image_error_message)
        )
    }

    /**
     * Shows content and hides the error layout, the reverse of the error states.
     */
    override fun showCardsLoaded() {
        hideProgress()
        binding.content.container.visibility = View.VISIBLE
        binding.errorLayout.container.visibility = View.INVISIBLE
        tripNavigator.trackView(StringDecoder.decode("1h7j"), StringDecoder.decode("1h7S"))
    }

    /**
     * GONE removes both per-card progress indicators from the layout entirely.
     */
    override fun hideCardsLoading() {
        binding.content.cardOneProgress.visibility = View.GONE
        binding.content.cardTwoProgress.visibility = View.GONE
    }

    override fun hideCardOneError() {
        binding.content.cardOneErrorView.visibility = View.GONE
    }

    /**
     * The Glide request manager is cast to ImageRequestManager to use its listener and crossFade
     * calls; success reports onFirstCardClosed and failure reports showItemError to the presenter,
     * and both callbacks return false so the listener does not mark the event as handled.
     */
    override fun loadCardOneImage(url: String) {
        (Glide.with(this) as ImageRequestManager)
            .load(url)
            .addListener(object : ImageLoadListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: ImageTarget<Drawable>?,
                    dataSource: LoadSource,
                    isFirstResource: Boolean
                ): Boolean {
                    confermaPresenter.onFirstCardClosed()
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: ImageTarget<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    confermaPresenter.showItemError()
                    return false
                }
            })
            .crossFade()
            .into(binding.content.cardOneImage)
    }

    /**
     * Mirrors loadCardOneImage for the second card, reporting onSecondCardClosed on success; a
     * failure of either card goes to the same showItemError call.
     */
    override fun loadCardTwoImage(url: String) {
        (Glide.with(this) as ImageRequestManager)
            .load(url)
            .addListener(object : ImageLoadListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: ImageTarget<Drawable>?,
                    dataSource: LoadSource,
                    isFirstResource: Boolean
                ): Boolean {
                    confermaPresenter.onSecondCardClosed()
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: ImageTarget<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    confermaPresenter.showItemError()
                    return false
                }
            })
            .crossFade()
            .into(binding.content.cardTwoImage)
    }

    override fun openUrl(url: String) {
        ActivityUtils.openUrl(this, url)
    }

    companion object {
        @JvmField
        val EXTRA_CONFERMA_URL: String = StringDecoder.decode("1h72")

        @JvmField
        val EXTRA_VOUCHER_URL: String = StringDecoder.decode("1h7o")

        @JvmField
        val EXTRA_ITEM_ID: String = StringDecoder.decode("1h77")

        @JvmStatic
        fun createIntentFromHotelEvent(context: Context, hotelEvent: HotelEvent): Intent {
            val confermaUrl = hotelEvent.getGlobalActionUrl(GlobalAction.CONFERMA)
            val voucherUrl = hotelEvent.paymentVoucherUrl
            val itemId = hotelEvent.itemId
            return createConfermaIntent(context, confermaUrl, voucherUrl, itemId)
        }

        @JvmStatic
        fun createConfermaIntent(context: Context, confermaUrl: String, voucherUrl: String?, itemId: String?): Intent {
            val intent = IntentBuilder.newIntent(
                context,
                ConfermaActivity::class.java,
                StringDecoder.decode("1h79"),
                confermaUrl
            )
            intent.putExtra(StringDecoder.decode("1h7Z"), voucherUrl)
            intent.putExtra(StringDecoder.decode("1h7q"), itemId)
            return intent
        }
    }
}
