/*
 * Shows a card-details screen driven by a Moxy presenter. The activity reads its launch extras
 * into a ConfermaPresenter, and the presenter calls back through the ConfermaView methods to
 * switch between the progress state, the content container and the error container, and to load
 * the front and back images. Image callbacks and button clicks send their results back to the
 * presenter, and most view changes also record an analytics event. Companion helpers build the
 * launching Intent either from a hotel event or from raw URLs.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.gKngs0

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import com.bumptech.glide.load.engine.GlideException
import com.soltefen.mobile.Glassbox
import com.dravavo.app.R

import com.travel.app.base.BaseActivity
import com.travel.app.errors.MissingExtraException
import renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1.GlobalAction
import com.travel.app.trips.data.model.event.hotel.HotelEvent

import instrumentation.lifecycle.ActivityTracker
import instrumentation.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.AnalyticsKeys
import unnamed.ConfermaBinding
import unnamed.ConfermaView
import unnamed.ContextUtils
import unnamed.CutoverCallbacks
import unnamed.ImageDataSource
import unnamed.ImageLoadListener
import unnamed.ImageTarget
import unnamed.IntentBuilder
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindingDelegates

class ConfermaActivity : BaseActivity(), ConfermaView {

    /**
     * Moxy fills this field with the instance that buildPresenter returns, so it must not be read
     * before Moxy has attached the presenter.
     */
    @InjectPresenter
    lateinit var confermaPresenter: ConfermaPresenter

    /**
     * The binder resolves R.id.confermaContainer with requireViewById, which throws if that view
     * is missing, so onCreate touches binding only after setContentView.
     */
    val binding: ConfermaBinding by ViewBindingDelegates.viewBinding(
        this,
        ViewBindingCallbacks.empty(),
        ConfermaContainerBinder(R.id.confermaContainer),
    )

    private fun onPrimaryClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // The click is recorded before the presenter is asked to act, so it is tracked even if the
        // presenter's handling fails.
        analytics().trackClick(StringDecoder.decode("WWUP"), StringDecoder.decode("WWUD"))
        confermaPresenter.onPaymentVoucherClicked()
    }

    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // The online state is checked at click time rather than reusing the value from creation,
        // so a retry after reconnecting sees the new state.
        confermaPresenter.fetchCardDetails(ContextUtils.isOnline(baseContext))
    }

    override fun trackPageView() {
        analytics().trackPage(StringDecoder.decode("WWUd"))
    }

    override fun showLoading() {
        // INVISIBLE hides both containers but keeps their layout space while progress shows;
        // showContent or one of the error methods later makes one of them visible again.
        setProgressVisible(true)
        binding.content.container.setVisibility(View.INVISIBLE)
        binding.error.container.setVisibility(View.INVISIBLE)
    }

    override fun loadFrontImage(url: String) {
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
                        isFirstResource: Boolean,
                    ): Boolean {
                        // A successful front image load reports through onFrontImageHidden, under
                        // that name.
                        confermaPresenter.onFrontImageHidden()
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: ImageTarget<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Both loadFrontImage and loadBackImage send failures to the same
                        // reportVoucherError, so the presenter cannot tell from this call which
                        // image failed.
                        confermaPresenter.reportVoucherError()
                        return false
                    }
                },
            )
            .B()
            .p1(binding.content.frontImage)
    }

    /**
     * Mirrors loadFrontImage for the back image and reports success through onBackImageHidden
     * instead.
     */
    override fun loadBackImage(url: String) {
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
                        isFirstResource: Boolean,
                    ): Boolean {
                        confermaPresenter.onBackImageHidden()
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: ImageTarget<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        confermaPresenter.reportVoucherError()
                        return false
                    }
                },
            )
            .B()
            .p1(binding.content.backImage)
    }

    override fun openUrl(url: String) {
        ContextUtils.openUrl(this, url)
    }

    override fun showContent() {
        // Clears progress and any earlier error view, so it is safe to call after a retry that
        // first showed an error.
        hideProgress()
        binding.content.container.setVisibility(View.VISIBLE)
        binding.error.container.setVisibility(View.INVISIBLE)
        analytics().trackEvent(StringDecoder.decode("WWUE"), StringDecoder.decode("WWU0"))
    }

    override fun showImageError() {
        // Only the image error view is shown here; the content container stays as it is, so the
        // rest of the voucher remains readable.
        binding.content.imageError.setVisibility(View.VISIBLE)
        analytics().trackError(
            AnalyticsKeys.ERROR,
            StringDecoder.decode("WWUj"),
            StringDecoder.decode("WWUS"),
            getString(R.string.conferma_image_error_message),
        )
    }

    override fun hideLoadingHint() {
        binding.content.loadingHint.setVisibility(View.GONE)
    }

    override fun showServiceErrorMessage() {
        // Unlike showServiceError, this leaves both containers untouched and shows the text
        // through the base class's showErrorMessage.
        showErrorMessage(getString(R.string.general_service_error))
        analytics().trackError(
            AnalyticsKeys.ERROR,
            StringDecoder.decode("WWUO"),
            StringDecoder.decode("WWUa"),
            getString(R.string.general_service_error),
        )
    }

    override fun showServiceError() {
        hideProgress()
        binding.error.container.setVisibility(View.VISIBLE)
        binding.content.container.setVisibility(View.INVISIBLE)
        // The error message line is left as it is, so text from an earlier showNetworkError stays
        // if that view was made visible before.
        binding.error.title.setText(getString(R.string.general_service_error))
        analytics().trackError(
            AnalyticsKeys.ERROR,
            StringDecoder.decode("WWUU"),
            StringDecoder.decode("WWU1"),
            getString(R.string.general_service_error),
        )
    }

    override fun showNetworkError() {
        hideProgress()
        binding.error.container.setVisibility(View.VISIBLE)
        binding.content.container.setVisibility(View.INVISIBLE)
        binding.error.title.setText(getString(R.string.conferma_network_error_title))
        // Only the network error fills and shows the message line under the title.
        binding.error.message.setVisibility(View.VISIBLE)
        binding.error.message.setText(getString(R.string.conferma_network_error_message))
        analytics().trackError(
            AnalyticsKeys.ERROR,
            StringDecoder.decode("WWU7"),
            StringDecoder.decode("WWUB"),
            getString(R.string.conferma_network_error_title),
        )
    }

    /**
     * Both the voucher title and its section are removed with GONE, so the space they used
     * collapses.
     */
    override fun hideVoucher() {
        val layout = binding.content
        layout.voucherTitle.setVisibility(View.GONE)
        layout.voucherSection.setVisibility(View.GONE)
    }

    @ProvidePresenter
    fun buildPresenter(): ConfermaPresenter {
        // The conferma URL is the only required extra: without it, presenter creation fails with
        // MissingExtraException, while the other two values may be null.
        val confermaUrl = intent.getStringExtra(StringDecoder.decode("WWUN"))
            ?: throw MissingExtraException(StringDecoder.decode("WWUxW"))
        val vaultUrl = intent.getStringExtra(StringDecoder.decode("WWUxi"))
        val itemId = intent.getStringExtra(StringDecoder.decode("WWUxx"))
        // The online state is captured once, when the presenter is created; later checks come only
        // from onRetryClick.
        val cardDetails = ContextUtils.isOnline(this)
        return ConfermaPresenter(confermaUrl, vaultUrl, itemId, cardDetails)
    }

    override fun screenId(): CutoverCallbacks.ScreenId {
        return CutoverCallbacks.ScreenId.CONFERMA
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle hook notifies ActivityTracker before calling super.
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // When the feature flag is on, the screen is marked sensitive through the imported SDK
        // before any content is set.
        if (featureFlags.isGlassboxEnabled()) {
            Glassbox.setScreenAsSensitive(this)
        }
        // The layout must be set before the binding is read on the next lines, because the binder
        // looks the container up in it.
        setContentView(R.layout.activity_conferma)
        binding.content.voucherButton.setOnClickListener { v -> onPrimaryClick(v) }
        binding.error.retryButton.setText(R.string.general_action_retry)
        binding.error.retryButton.setOnClickListener { v -> onRetryClick(v) }
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    companion object {

        @JvmField
        val KEY_FIRST: String = StringDecoder.decode("WWUQ")

        @JvmField
        val KEY_SECOND: String = StringDecoder.decode("WWUA")

        @JvmField
        val KEY_THIRD: String = StringDecoder.decode("WWU8")

        @JvmStatic
        fun hotelIntent(context: Context, event: HotelEvent): Intent {
            // The conferma URL comes from the event's CONFERMA global action, and the voucher URL
            // and item id go through unchanged, possibly null.
            val confermaUrl = event.getGlobalActionUrl(GlobalAction.CONFERMA)
            return confermaIntent(
                context,
                confermaUrl,
                event.getPaymentVoucherUrl(),
                event.getItemId(),
            )
        }

        @JvmStatic
        fun confermaIntent(
            context: Context,
            confermaUrl: String,
            paymentVoucherUrl: String?,
            itemId: String?,
        ): Intent {
            // IntentBuilder stores the required URL on the intent, and the two nullable values are
            // added below as separate extras.
            val intent = IntentBuilder.create(
                context,
                ConfermaActivity::class.java,
                StringDecoder.decode("WWUK"),
                confermaUrl,
            )
            intent.putExtra(StringDecoder.decode("WWUq"), paymentVoucherUrl)
            intent.putExtra(StringDecoder.decode("WWUs"), itemId)
            return intent
        }
    }
}
