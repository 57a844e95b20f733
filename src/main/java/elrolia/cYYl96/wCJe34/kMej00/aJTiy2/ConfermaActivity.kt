/*
 * A screen that shows a card's front and back images and an optional payment voucher link, driven
 * by a Moxy presenter built from the launching intent's extras. The presenter calls the view
 * methods to move between loading, content and error states, and the activity answers by toggling
 * the content container, the error layout and the progress indicator. Glide image loads report
 * back: a loaded side reveals the content, and a failed side asks the presenter to log the error.
 * The Launcher companion builds the intent; the conferma URL extra is required, so a launch
 * without it makes presenter creation throw.
 */
package elrolia.cYYl96.wCJe34.kMej00.aJTiy2

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.soltefen.mobile.Glassbox
import com.dravavo.app.R

import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.GlobalAction
import com.dravavo.app.entity.event.hotel.HotelEvent
import travel.mobile.app.exception.MissingExtraException

import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder

import unnamed.Analytics as AnalyticsScreens
import unnamed.ConfermaView
import unnamed.Intents
import unnamed.UrlLauncher
import unnamed.isConnected
import unnamed.TripCategory

class ConfermaActivity : BaseActivity2(), ConfermaView {

    @InjectPresenter
    lateinit var confermaPresenter: ConfermaPresenter
    /**
     * The binding is resolved lazily from the view with id confermaContainer, so it must first be
     * read after setContentView; requireViewById throws if the view is not there yet.
     */
    val binding by viewBinding({}, BindingFactory(R.id.confermaContainer))
    override val screenId: AnalyticsScreens.Screen get() = AnalyticsScreens.Screen.CONFERMA

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Marks this screen as sensitive for Glassbox session capture
        if (glassboxSettings.isEnabled()) {
            Glassbox.setScreenAsSensitive(this)
        }
        // Must stay above the binding accesses that follow, otherwise the lazy binding lookup
        // fails.
        setContentView(R.layout.activity_conferma)
        binding.content.viewVoucherButton.setOnClickListener {
            analytics().trackClick(StringDecoder.decode("3DAb"), StringDecoder.decode("3DAf"))
            confermaPresenter.onPaymentVoucherClicked()
        }
        binding.errorLayout.retryButton.setText(R.string.general_action_retry)
        binding.errorLayout.retryButton.setOnClickListener {
            // Connectivity is read again on each tap rather than reused from the value passed at
            // presenter creation.
            confermaPresenter.refreshCardDetails(baseContext.isConnected())
        }
    }

    public override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }

    @ProvidePresenter
    fun providePresenter() : ConfermaPresenter {
        // Moxy calls this to create the presenter; only the conferma URL is mandatory, the voucher
        // URL and item id may be null, and connectivity is a snapshot taken at creation.
        return ConfermaPresenter(
            intent.getStringExtra(EXTRA_CONFERMA_URL) ?: throw MissingExtraException(StringDecoder.decode("3DAa")),
            intent.getStringExtra(EXTRA_VOUCHER_URL),
            intent.getStringExtra(EXTRA_ITEM_ID),
            isConnected()
        )
    }

    override fun openPaymentVoucher(url: String) {
        UrlLauncher.open(this, url)
    }

    fun trackScreenView() {
        analytics().trackPage(StringDecoder.decode("3DAH"))
    }

    /**
     * Both containers become INVISIBLE rather than GONE, so they keep their layout space while
     * only the progress indicator shows.
     */
    override fun showCardLoading() {
        setProgressVisible(true)
        binding.content.container.visibility = View.INVISIBLE
        binding.errorLayout.container.visibility = View.INVISIBLE
    }

    /**
     * Both image listeners call this, so when front and back both load it runs, and tracks the
     * page state, twice.
     */
    override fun hideCardLoading() {
        hideProgress()
        binding.content.container.visibility = View.VISIBLE
        binding.errorLayout.container.visibility = View.INVISIBLE
        analytics().trackPageState(StringDecoder.decode("3DA4"), StringDecoder.decode("3DA0"))
    }

    /**
     * Only shows a message and records the error; card and error layouts keep their current
     * visibility.
     */
    override fun showVoucherError() {
        showErrorMessage(getString(R.string.general_service_error))
        analytics().trackError(TripCategory.HOTEL, StringDecoder.decode("3DAF"), StringDecoder.decode("3DAP"), getString(R.string.general_service_error))
    }

    override fun hidePaymentVoucher() {
        binding.content.voucherLayout.visibility = View.GONE
    }

    /**
     * Unlike showCardError, this also makes the message view visible and sets its text; the card
     * error variant leaves the message view in whatever state it had.
     */
    override fun showNoNetwork() {
        with(binding) {
            hideProgress()
            errorLayout.container.visibility = View.VISIBLE
            content.container.visibility = View.INVISIBLE
            errorLayout.title.text = getString(R.string.conferma_network_error_title)
            errorLayout.message.visibility = View.VISIBLE
            errorLayout.message.text = getString(R.string.conferma_network_error_message)
            analytics().trackError(TripCategory.HOTEL, StringDecoder.decode("3DAy"), StringDecoder.decode("3DAw"), getString(R.string.conferma_network_error_title))
        }
    }

    override fun showCardError() {
        with(binding) {
            hideProgress()
            errorLayout.container.visibility = View.VISIBLE
            content.container.visibility = View.INVISIBLE
            errorLayout.title.text = getString(R.string.general_service_error)
            analytics().trackError(TripCategory.HOTEL, StringDecoder.decode("3DAO"), StringDecoder.decode("3DAE"), getString(R.string.general_service_error))
        }
    }

    override fun showFrontImage(url: String) {
        Glide.with(this)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide still set the drawable on the target; the card's
                // content shows once a side has arrived.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    hideCardLoading()
                    return false
                }

                // Failure changes no views here; the loading state stays until the presenter
                // responds to the logged error.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    confermaPresenter.logCardError()
                    return false
                }
            })
            .into(binding.content.frontCardImage)
    }

    override fun showBackImage(url: String) {
        Glide.with(this)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                // Same handling as the front image; either side arriving is enough to leave the
                // loading state.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    hideCardLoading()
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    confermaPresenter.logCardError()
                    return false
                }
            })
            .into(binding.content.backCardImage)
    }

    /**
     * Voucher loading only toggles progress and, unlike card loading, leaves the content and error
     * containers as they are.
     */
    override fun showVoucherLoading() = setProgressVisible(true)

    override fun hideVoucherLoading() = setProgressVisible(false)

    /**
     * GONE removes both card layouts from layout space, so the remaining content moves up.
     */
    override fun hideCardImages() {
        with(binding.content) {
            frontCardLayout.visibility = View.GONE
            backCardLayout.visibility = View.GONE
        }
    }

    /**
     * Shows the image error message inside the content without hiding the card layouts.
     */
    override fun showCardPlaceholder() {
        with(binding) {
            content.imageErrorMessage.visibility = View.VISIBLE
            analytics().trackError(TripCategory.HOTEL, StringDecoder.decode("3DAZ"), StringDecoder.decode("3DAR"), getString(R.string.conferma_image_error_message))
        }
    }

    /**
     * Builds launch intents; the extra keys are shared with providePresenter, which reads them
     * back.
     */
    companion object Launcher {
        @JvmField
        val EXTRA_CONFERMA_URL: String = StringDecoder.decode("3DAN")
        @JvmField
        val EXTRA_VOUCHER_URL: String = StringDecoder.decode("3DAv")
        @JvmField
        val EXTRA_ITEM_ID: String = StringDecoder.decode("3DAY")

        /**
         * Gathers the conferma URL, voucher URL and item id from the hotel event and delegates to
         * fromUrl.
         */
        @JvmStatic
        fun fromHotelEvent(context: Context, hotelEvent: HotelEvent) = fromUrl(
            context,
            hotelEvent.getGlobalActionUrl(GlobalAction.CONFERMA),
            hotelEvent.getPaymentVoucherUrl(),
            hotelEvent.getItemId()
        )

        /**
         * buildIntent puts the required conferma URL, then the voucher URL and item id are added
         * as given; a null here reads back as null in providePresenter.
         */
        @JvmStatic
        fun fromUrl(context: Context, confermaUrl: String, voucherUrl: String?, itemId: String?) =
            Intents.buildIntent(context, ConfermaActivity::class.java, EXTRA_CONFERMA_URL, confermaUrl).apply {
                putExtra(EXTRA_VOUCHER_URL, voucherUrl)
                putExtra(EXTRA_ITEM_ID, itemId)
            }
    }

}
