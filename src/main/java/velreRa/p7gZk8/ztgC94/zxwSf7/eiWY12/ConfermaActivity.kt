/*
 * Shows a conferma screen, built from a hotel event, with a primary and a secondary image, an
 * action button and an error panel, all driven by a Moxy presenter. Moxy obtains confermaPresenter
 * through providePresenter, which reads its values from the launching intent. The presenter then
 * switches the screen by calling the ConfermaView methods, and the activity sends button clicks
 * and image-load results back to it. Clicks, page views, content loads and each error are also
 * reported to analytics.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.eiWY12

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import com.dravavo.app.R
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity3
import com.travel.app.exceptions.MissingValueException
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.GlobalAction
import com.travel.app.trips.model.event.items.hotel.HotelEvent

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import com.bumptech.glide.load.engine.GlideException
import com.soltefen.mobile.Glassbox

import protection.runtime.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder

import unnamed.ActivityConfermaBinding
import unnamed.ActivityIntents
import unnamed.AnalyticsPage
import unnamed.ConfermaView
import unnamed.ContextUtils
import unnamed.ImageDataSource
import unnamed.ImageLoadListener
import unnamed.ImageTarget
import unnamed.TrackingCategory
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindingDelegates

class ConfermaActivity : BaseActivity3(), ConfermaView {
    @InjectPresenter
    lateinit var confermaPresenter: ConfermaPresenter
    /**
     * The delegate creates the binding lazily, looking up R.id.confermaContainer through
     * ConfermaBindingInitializer, so it can only be read after setContentView has inflated the
     * layout.
     */
    private val binding: ActivityConfermaBinding by ViewBindingDelegates.viewBinding(
        this,
        ViewBindingCallbacks.empty(),
        ConfermaBindingInitializer(R.id.confermaContainer)
    )

    /**
     * ActivityLifecycleHelper is notified before super runs, and onPause, onResume and onDestroy
     * keep the same helper-then-super order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The screen is marked sensitive before any content is set, and only when the masking
        // toggle is on.
        if (featureToggles.isScreenMaskingEnabled()) {
            Glassbox.setScreenAsSensitive(this)
        }
        setContentView(R.layout.activity_conferma)
        // The binding is first read here, after setContentView, because requireViewById in
        // ConfermaBindingInitializer throws if the container is not yet in the layout.
        binding.content
            .actionButton
            .setOnClickListener { v: View? ->
                analytics().trackClick(StringDecoder.decode("qUHt"), StringDecoder.decode("qUH4"))
                confermaPresenter.onActionClicked()
            }
        binding.errorView
            .retryButton
            .setText(R.string.general_action_retry)
        binding.errorView
            .retryButton
            .setOnClickListener { v: View? ->
                confermaPresenter.onRetryClicked(
                    ContextUtils.isNetworkAvailable(
                        baseContext
                    )
                )
            }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    /**
     * The content and error panels are toggled with INVISIBLE rather than GONE, so the hidden
     * panel keeps its layout space. showNetworkError and showGeneralError apply the reverse
     * pairing.
     */
    override fun showContent() {
        hideLoading()
        binding.content
            .contentContainer
            .setVisibility(View.VISIBLE)
        binding.errorView
            .errorContainer
            .setVisibility(View.INVISIBLE)
        analytics().trackContentLoaded(StringDecoder.decode("qUHQ"), StringDecoder.decode("qUHT"))
    }

    override fun hideBanner() {
        binding.content
            .banner
            .setVisibility(View.GONE)
    }

    /**
     * Unlike showGeneralError, this path also makes errorMessage visible and fills it.
     */
    override fun showNetworkError() {
        val binding = this.binding
        hideLoading()
        binding.errorView
            .errorContainer
            .setVisibility(View.VISIBLE)
        binding.content
            .contentContainer
            .setVisibility(View.INVISIBLE)
        binding.errorView
            .errorTitle
            .setText(getString(R.string.conferma_network_error_title))
        binding.errorView
            .errorMessage
            .setVisibility(View.VISIBLE)
        binding.errorView
            .errorMessage
            .setText(getString(R.string.conferma_network_error_message))
        // The error event passes the same title text the user sees as its last argument.
        analytics()
            .trackEvent(
                TrackingCategory.ERROR,
                StringDecoder.decode("qUHz"),
                StringDecoder.decode("qUHl"),
                getString(R.string.conferma_network_error_title)
            )
    }

    /**
     * Only imageErrorView is revealed; the visibility of the content container stays as it was.
     */
    override fun showImageError() {
        binding.content
            .imageErrorView
            .setVisibility(View.VISIBLE)
        analytics()
            .trackEvent(
                TrackingCategory.ERROR,
                StringDecoder.decode("qUHo"),
                StringDecoder.decode("qUH2"),
                getString(R.string.conferma_image_error_message)
            )
    }

    override fun onPageViewed() {
        analytics().trackPageView(StringDecoder.decode("qUHm"))
    }

    /**
     * Used while data is pending: the loading indicator is shown and both the content and error
     * panels are hidden.
     */
    override fun showEmpty() {
        setLoadingVisible(true)
        binding.content
            .contentContainer
            .setVisibility(View.INVISIBLE)
        binding.errorView
            .errorContainer
            .setVisibility(View.INVISIBLE)
    }

    /**
     * On success the request notifies onPrimaryImageLoaded; on failure it calls onImageLoadFailed,
     * the same callback that loadSecondaryImage uses.
     */
    override fun loadPrimaryImage(url: String) {
        com.bumptech.glide.a.p(this)
            .k(this)
            .r(url)
            .r1(
                object : ImageLoadListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: ImageTarget<Drawable>?,
                        dataSource: ImageDataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        confermaPresenter.onPrimaryImageLoaded()
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: ImageTarget<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        confermaPresenter.onImageLoadFailed()
                        return false
                    }
                }
            )
            .B()
            .into(binding.content.primaryImage)
    }

    override fun showServiceError() {
        // After the base-class error message is shown, an error event is logged whose last
        // argument is that same text.
        showErrorMessage(getString(R.string.general_service_error))
        analytics().trackEvent(
            TrackingCategory.ERROR,
            StringDecoder.decode("qUHp"),
            StringDecoder.decode("qUHE"),
            getString(R.string.general_service_error)
        )
    }

    override fun openUrl(url: String) {
        ContextUtils.openUrl(this, url)
    }

    override fun getScreenType(): AnalyticsPage.ScreenKind {
        return AnalyticsPage.ScreenKind.CONFERMA
    }

    /**
     * Shows the error panel with the generic service-error title; unlike showNetworkError, it
     * leaves errorMessage untouched.
     */
    override fun showGeneralError() {
        val binding = this.binding
        hideLoading()
        binding.errorView
            .errorContainer
            .setVisibility(View.VISIBLE)
        binding.content
            .contentContainer
            .setVisibility(View.INVISIBLE)
        binding.errorView
            .errorTitle
            .setText(getString(R.string.general_service_error))
        analytics().trackEvent(
            TrackingCategory.ERROR,
            StringDecoder.decode("qUHh"),
            StringDecoder.decode("qUHr"),
            getString(R.string.general_service_error)
        )
    }

    @ProvidePresenter
    fun providePresenter(): ConfermaPresenter {
        // The title extra is required: when it is absent, presenter creation fails with
        // MissingValueException. total and kind may be null.
        val title: String = getIntent().getStringExtra(StringDecoder.decode("qUHu")) ?: throw MissingValueException(StringDecoder.decode("qUHf"))
        val total = getIntent().getStringExtra(StringDecoder.decode("qUHO"))
        val kind = getIntent().getStringExtra(StringDecoder.decode("qUHN"))
        // Connectivity is sampled once, when the presenter is created; a retry passes a fresh
        // value through onRetryClicked.
        val networkAvailable = ContextUtils.isNetworkAvailable(this)
        return ConfermaPresenter(title, total, kind, networkAvailable)
    }

    /**
     * Hides the overlay and its text together with GONE, so neither takes up layout space.
     */
    override fun hideOverlay() = with(binding.content) {
        overlay.setVisibility(View.GONE)
        overlayText.setVisibility(View.GONE)
    }

    /**
     * Mirrors loadPrimaryImage but targets secondaryImage and reports success through
     * onSecondaryImageLoaded. Failures of either image reach the same presenter callback.
     */
    override fun loadSecondaryImage(
        url: String
    ) {
        com.bumptech.glide.a.p(this)
            .k(this)
            .r(url)
            .r1(
                object : ImageLoadListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: ImageTarget<Drawable>?,
                        dataSource: ImageDataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        confermaPresenter.onSecondaryImageLoaded()
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: ImageTarget<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        confermaPresenter.onImageLoadFailed()
                        return false
                    }
                }
            )
            .B()
            .into(binding.content.secondaryImage)
    }

    companion object {
        @JvmField
        val EXTRA_KEY_ONE: String = StringDecoder.decode("qUHI")
        @JvmField
        val EXTRA_KEY_TWO: String = StringDecoder.decode("qUHd")
        @JvmField
        val EXTRA_KEY_THREE: String = StringDecoder.decode("qUHb")

        @JvmStatic
        fun newIntentFromHotelEvent(context: Context, hotelEvent: HotelEvent): Intent {
            // Maps a hotel event onto newIntent using the CONFERMA global action URL, the payment
            // voucher URL and the event's item id.
            val confermaUrl: String = hotelEvent.getGlobalActionUrl(GlobalAction.CONFERMA)
            val paymentVoucherUrl = hotelEvent.paymentVoucherUrl
            val title = hotelEvent.itemId
            return newIntent(context, confermaUrl, paymentVoucherUrl, title)
        }

        @JvmStatic
        fun newIntent(
            context: Context,
            confermaUrl: String,
            voucherUrl: String?,
            itemId: String?
        ): Intent {
            // confermaUrl is required, but voucherUrl and itemId are stored even when null, so any
            // reader of those two extras must expect null.
            val intent =
                ActivityIntents.intentWithExtra(
                    context,
                    ConfermaActivity::class.java,
                    StringDecoder.decode("qUHM"),
                    confermaUrl
                )
            intent.putExtra(StringDecoder.decode("qUHR"), voucherUrl)
            intent.putExtra(StringDecoder.decode("qUHH"), itemId)
            return intent
        }
    }
}
