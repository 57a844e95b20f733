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
import com.travel.app.trips.data.model.event.hotel.HotelEvent
import com.travel.app.exception.MissingExtraException

import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder

import unnamed.AnalyticsScreens
import unnamed.AndroidUtils
import unnamed.ConfermaView
import unnamed.GlideRequests
import unnamed.Intents
import unnamed.TripCategory

class ConfermaActivity : BaseActivity2(), ConfermaView {

    @InjectPresenter
    lateinit var confermaPresenter: ConfermaPresenter
    val binding by viewBinding({}, BindingFactory(R.id.confermaContainer))
    override val screenId: AnalyticsScreens.Screen get() = AnalyticsScreens.Screen.CONFERMA

    /**
     * Tracker call runs before super.onCreate so it sees the activity before the base class and
     * Moxy restore state and create the presenter.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Marks this screen as sensitive for Glassbox session capture
        if (glassboxSettings.isEnabled()) {
            Glassbox.setScreenAsSensitive(this)
        }
        setContentView(R.layout.activity_conferma)
        // The view binding resolves lazily on first access, so binding must not be touched before
        // setContentView has inflated the layout.
        binding.content.viewVoucherButton.setOnClickListener {
            analytics().trackClick(StringDecoder.decode("3DAb"), StringDecoder.decode("3DAf"))
            confermaPresenter.onViewVoucherClicked()
        }
        binding.errorLayout.retryButton.setText(R.string.general_action_retry)
        binding.errorLayout.retryButton.setOnClickListener {
            // Network availability is read at click time and handed to the presenter, so each
            // retry decides on the current connection state.
            confermaPresenter.onRetryClicked(AndroidUtils.isNetworkAvailable(baseContext))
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

    /**
     * Moxy calls this only when it has no retained presenter, so after a configuration change the
     * original intent values and network state are reused.
     */
    @ProvidePresenter
    fun providePresenter() : ConfermaPresenter {
        return ConfermaPresenter(
            intent.getStringExtra(StringDecoder.decode("3DA7")) ?: throw MissingExtraException(StringDecoder.decode("3DAa")),
            intent.getStringExtra(StringDecoder.decode("3DAp")),
            intent.getStringExtra(StringDecoder.decode("3DA5")),
            AndroidUtils.isNetworkAvailable(this)
        )
    }

    override fun openUrl(url: String) {
        AndroidUtils.openInBrowser(this, url)
    }

    override fun trackScreenView() {
        analytics().trackPage(StringDecoder.decode("3DAH"))
    }

    /**
     * INVISIBLE rather than GONE keeps both containers in the layout so switching states does not
     * reflow the screen.
     */
    override fun showLoading() {
        setProgressVisible(true)
        binding.content.container.visibility = View.INVISIBLE
        binding.errorLayout.container.visibility = View.INVISIBLE
    }

    override fun showContent() {
        hideProgress()
        binding.content.container.visibility = View.VISIBLE
        binding.errorLayout.container.visibility = View.INVISIBLE
        analytics().trackPageState(StringDecoder.decode("3DA4"), StringDecoder.decode("3DA0"))
    }

    override fun showServiceErrorMessage() {
        showErrorMessage(getString(R.string.general_service_error))
        analytics().trackError(TripCategory.HOTEL, StringDecoder.decode("3DAF"), StringDecoder.decode("3DAP"), getString(R.string.general_service_error))
    }

    /**
     * GONE removes the voucher section from layout entirely, unlike the state containers which
     * stay measured.
     */
    override fun hideVoucher() {
        binding.content.voucherLayout.visibility = View.GONE
    }

    override fun showNetworkError() {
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

    /**
     * Unlike the network error, the message view is left as it was, so text from an earlier
     * network error can still show under this title.
     */
    override fun showServiceError() {
        with(binding) {
            hideProgress()
            errorLayout.container.visibility = View.VISIBLE
            content.container.visibility = View.INVISIBLE
            errorLayout.title.text = getString(R.string.general_service_error)
            analytics().trackError(TripCategory.HOTEL, StringDecoder.decode("3DAO"), StringDecoder.decode("3DAE"), getString(R.string.general_service_error))
        }
    }

    override fun loadFrontImage(url: String) {
        (Glide.with(this) as GlideRequests)
            .load(url)
            .r1(object : RequestListener<Drawable> {
                // Returning false lets Glide still set the drawable on the target; the presenter
                // is only told the front image arrived.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    confermaPresenter.onFrontImageDismissed()
                    return false
                }

                // Every failure, front or back, goes to the same presenter call, which cannot tell
                // which side failed.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    confermaPresenter.logCardError()
                    return false
                }
            })
            .B()
            .into(binding.content.frontCardImage)
    }

    override fun loadBackImage(url: String) {
        (Glide.with(this) as GlideRequests)
            .load(url)
            .r1(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    confermaPresenter.onBackImageDismissed()
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    confermaPresenter.logCardError()
                    return false
                }
            })
            .B()
            .into(binding.content.backCardImage)
    }

    override fun hideCardImages() {
        with(binding.content) {
            frontCardLayout.visibility = View.GONE
            backCardLayout.visibility = View.GONE
        }
    }

    override fun showImageError() {
        with(binding) {
            content.imageErrorMessage.visibility = View.VISIBLE
            analytics().trackError(TripCategory.HOTEL, StringDecoder.decode("3DAZ"), StringDecoder.decode("3DAR"), getString(R.string.conferma_image_error_message))
        }
    }

    /**
     * Extras keys here are read back in providePresenter; writer and reader must decode to the
     * same strings or the required URL is lost.
     */
    companion object Launcher {
        @JvmField
        val EXTRA_CONFERMA_URL: String = StringDecoder.decode("3DAN")
        @JvmField
        val EXTRA_VOUCHER_URL: String = StringDecoder.decode("3DAv")
        @JvmField
        val EXTRA_ITEM_ID: String = StringDecoder.decode("3DAY")

        /**
         * Builds the intent from a hotel event; the conferma action URL fills the required extra,
         * so it must not be null.
         */
        @JvmStatic
        fun fromHotelEvent(context: Context, hotelEvent: HotelEvent) = fromUrl(
            context,
            hotelEvent.getGlobalActionUrl(GlobalAction.CONFERMA),
            hotelEvent.getPaymentVoucherUrl(),
            hotelEvent.getItemId()
        )

        @JvmStatic
        fun fromUrl(context: Context, confermaUrl: String, voucherUrl: String?, itemId: String?) =
            Intents.create(context, ConfermaActivity::class.java, StringDecoder.decode("3DAs"), confermaUrl).apply {
                putExtra(StringDecoder.decode("3DAJ"), voucherUrl)
                putExtra(StringDecoder.decode("3DAc"), itemId)
            }
    }

}
