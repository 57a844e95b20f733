/*
 * Runs the conferma screen for a trip item as the Moxy view of ConfermaPresenter, which drives it
 * through the ConfermaView callbacks. The companion factories build the launch intent with a
 * required conferma URL and an optional voucher URL and item id. createPresenter reads those
 * extras, together with the connectivity at that moment, into the presenter. The presenter then
 * switches the screen among loading, content and error states by calling methods that show or hide
 * the content and error containers, mostly with analytics reports. Image loads for the primary and
 * secondary details pass their outcome back to the presenter, and lifecycle callbacks notify
 * ActivityEventDispatcher before the base class.
 */
package com.travel.app.trips.conferma

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import com.bumptech.glide.load.engine.GlideException
import com.soltefen.mobile.Glassbox
import com.dravavo.app.R

import com.travel.app.exceptions.MissingArgumentException
import com.travel.app.activity.BaseActivity2
import com.example.app.trips.model.response.GlobalAction
import com.travel.app.trips.data.model.event.hotel.HotelEvent

import protection.strings.StringDecoder
import protection.hooks.activity.ActivityEventDispatcher

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityConfermaBinding
import unnamed.AppConstants
import unnamed.ConfermaView
import unnamed.ContextUtils
import unnamed.ImageDataSource
import unnamed.ImageRequestListener
import unnamed.ImageTarget
import unnamed.IntentUtils
import unnamed.ScreenTracking
import unnamed.ViewBindingDelegates
import unnamed.ViewBindingUtils

class ConfermaActivity : BaseActivity2(), ConfermaView {
    @InjectPresenter
    lateinit var confermaPresenter: ConfermaPresenter

    /**
     * The binding is created on first access by finding confermaContainer, so it must not be read
     * before setContentView has run in onCreate.
     */
    val binding: ActivityConfermaBinding by ViewBindingDelegates.viewBinding(this,
        ViewBindingUtils.emptyCallback(),
        ConfermaBindingFactory(R.id.confermaContainer)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override notifies the dispatcher before calling the superclass.
        ActivityEventDispatcher.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Mask this screen in session recordings when enabled
        if (featureToggles.isScreenMaskingEnabled()) {
            Glassbox.setScreenAsSensitive(this)
        }
        // This must precede the first binding access on the next line, because the binding factory
        // looks the container up in the inflated layout.
        setContentView(R.layout.activity_conferma)
        // A voucher tap is reported to analytics before the presenter handles it.
        binding.content.voucherButton.setOnClickListener { _ ->
            analytics().trackAction(StringDecoder.decode("wUQs"), StringDecoder.decode("wUQh"))
            confermaPresenter.onPaymentVoucherClicked()
        }
        binding.errorView.retryButton.setLabel(getString(R.string.general_action_retry))
        // Retry passes the connectivity at the moment of the tap, so the presenter sees the
        // current network state rather than the one from creation time.
        binding.errorView.retryButton.setOnClickListener { _ ->
            confermaPresenter.fetchCardDetails(ContextUtils.isNetworkAvailable(baseContext))
        }
    }

    /**
     * Moxy calls this to build the presenter instead of using a no-argument constructor, so the
     * intent extras are read once, when the presenter is created.
     */
    @ProvidePresenter
    fun createPresenter(): ConfermaPresenter {
        // The conferma URL extra is required
        val confermaUrl = intent.getStringExtra(StringDecoder.decode("wUQ6"))
            ?: throw MissingArgumentException(StringDecoder.decode("wUQn"))
        // The voucher URL and item id extras are optional and may reach the presenter as null.
        val voucherUrl = intent.getStringExtra(StringDecoder.decode("wUQx"))
        val itemId = intent.getStringExtra(StringDecoder.decode("wUQG"))
        // Connectivity is sampled once here; later changes reach the presenter only through the
        // retry button.
        val isOnline = ContextUtils.isNetworkAvailable(this)
        return ConfermaPresenter(confermaUrl, voucherUrl, itemId, isOnline)
    }

    /**
     * Content is made INVISIBLE rather than GONE, so its layout space is kept while the error view
     * covers the screen.
     */
    override fun showServiceError() {
        binding.apply {
            hideProgress()
            content.container.visibility = View.INVISIBLE
            errorView.container.visibility = View.VISIBLE
            errorView.title.text = getString(R.string.general_service_error)
            analytics().trackError(AppConstants.ERROR,
                StringDecoder.decode("wUQm"),
                StringDecoder.decode("wUQN"),
                getString(R.string.general_service_error))
        }
    }

    /**
     * Unlike the service error, this also reveals the error view's message line with a
     * network-specific text.
     */
    override fun showNetworkError() {
        binding.apply {
            hideProgress()
            content.container.visibility = View.INVISIBLE
            errorView.container.visibility = View.VISIBLE
            errorView.title.text = getString(R.string.conferma_network_error_title)
            errorView.message.visibility = View.VISIBLE
            errorView.message.text = getString(R.string.conferma_network_error_message)
            analytics().trackError(AppConstants.ERROR,
                StringDecoder.decode("wUQC"),
                StringDecoder.decode("wUQB"),
                getString(R.string.conferma_network_error_title))
        }
    }

    /**
     * Only the inline image error text inside the content is shown; the content and error
     * containers stay as they are.
     */
    override fun showImageError() {
        binding.content.imageErrorMessage.visibility = View.VISIBLE
        analytics().trackError(AppConstants.ERROR,
            StringDecoder.decode("wUQq"),
            StringDecoder.decode("wUQz"),
            getString(R.string.conferma_image_error_message))
    }

    override fun trackAnalyticsEvent() {
        analytics().trackEvent(StringDecoder.decode("wUQJ"))
    }

    /**
     * The image URL is loaded into the secondary details image, and the listener reports the
     * outcome to the presenter.
     */
    override fun showSecondaryDetails(url: String) {
        com.bumptech.glide.a.p(this)
            .k(this)
            .r(url)
            .r1(object : ImageRequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: ImageTarget<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load makes the presenter log an item event.
                    confermaPresenter.logItemEvent()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: ImageTarget<Drawable>?,
                    dataSource: ImageDataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // A successful load tells the presenter the secondary details are done.
                    confermaPresenter.onSecondaryDetailsClosed()
                    return false
                }
            })
            .B()
            .p1(binding.content.secondaryDetailsImage)
    }

    /**
     * Same flow as the secondary details, but the result goes to the primary image and to
     * onPrimaryDetailsClosed.
     */
    override fun showPrimaryDetails(url: String) {
        com.bumptech.glide.a.p(this)
            .k(this)
            .r(url)
            .r1(object : ImageRequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: ImageTarget<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    confermaPresenter.logItemEvent()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: ImageTarget<Drawable>?,
                    dataSource: ImageDataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    confermaPresenter.onPrimaryDetailsClosed()
                    return false
                }
            })
            .B()
            .p1(binding.content.primaryDetailsImage)
    }

    override fun openUrl(url: String) {
        ContextUtils.openUrl(this, url)
    }

    /**
     * While loading, both containers are hidden so that only the progress indicator is visible.
     */
    override fun showLoading() {
        showProgress(true)
        binding.apply {
            content.container.visibility = View.INVISIBLE
            errorView.container.visibility = View.INVISIBLE
        }
    }

    /**
     * Showing content hides the error view and records a page view.
     */
    override fun showContent() {
        hideProgress()
        binding.apply {
            content.container.visibility = View.VISIBLE
            errorView.container.visibility = View.INVISIBLE
        }
        analytics().trackPage(StringDecoder.decode("wUQj"), StringDecoder.decode("wUQE"))
    }

    /**
     * GONE removes the voucher section from the layout, so no empty gap is left where it was.
     */
    override fun hidePaymentVoucher() {
        binding.content.paymentVoucherLayout.visibility = HIDDEN_VISIBILITY
    }

    /**
     * The label and the value are hidden together, so a label is never left without its value.
     */
    override fun hideItemDetails() {
        binding.content.apply {
            itemIdLabel.visibility = HIDDEN_VISIBILITY
            itemIdValue.visibility = HIDDEN_VISIBILITY
        }
    }

    /**
     * Shows the service error through the inherited error-message display and reports the same
     * text to analytics.
     */
    override fun showServiceErrorMessage() {
        showErrorMessage(getString(R.string.general_service_error))
        val id = getString(R.string.general_service_error)
        analytics().trackError(AppConstants.ERROR,
            StringDecoder.decode("wUQi"),
            StringDecoder.decode("wUQF"),
            id)
    }

    /**
     * Identifies this screen to the base activity's tracking.
     */
    override fun screenType(): ScreenTracking.Screen {
        return ScreenTracking.Screen.CONFERMA
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroy(this)
        super.onDestroy()
    }

    companion object {
        @JvmField
        val EXTRA_URL = StringDecoder.decode("wUQe")
        @JvmField
        val EXTRA_SOURCE = StringDecoder.decode("wUQA")
        @JvmField
        val EXTRA_TAG = StringDecoder.decode("wUQc")
        /**
         * The state used by the hide methods, in contrast to the INVISIBLE used for the
         * error-state switches.
         */
        private const val HIDDEN_VISIBILITY = View.GONE

        @JvmStatic
        fun newIntent(context: Context, hotelEvent: HotelEvent): Intent {
            // The conferma URL comes from the event's CONFERMA global action, and the voucher URL
            // and item id come straight from the event.
            val confermaUrl: String = hotelEvent.getGlobalActionUrl(GlobalAction.CONFERMA)

            return newIntentWithUrl(context, confermaUrl, hotelEvent.paymentVoucherUrl, hotelEvent.itemId)
        }

        @JvmStatic
        fun newIntentWithUrl(context: Context,
                             confermaUrl: String,
                             voucherUrl: String?,
                             itemId: String?): Intent {
            // The conferma URL is passed to the intent helper, while the two optional values are
            // added afterwards and may be null.
            val intent = IntentUtils.createIntent(
                context, ConfermaActivity::class.java,
                StringDecoder.decode("wUQQ"), confermaUrl
            )
            return intent.apply {
                putExtra(StringDecoder.decode("wUQR"), voucherUrl)
                putExtra(StringDecoder.decode("wUQ4"), itemId)
            }
        }
    }
}
