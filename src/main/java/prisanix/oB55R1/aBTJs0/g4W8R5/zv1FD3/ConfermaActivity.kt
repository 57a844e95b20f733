/*
 * Shows a screen built from a required URL, an optional voucher URL and an optional item id passed
 * in the launching intent, and sends each button click and image-load outcome to a
 * ConfermaPresenter. createIntent or createIntentFromUrls packs the extras, and providePresenter
 * reads extras back when the presenter is created, together with the network state at that moment.
 * onCreate sets the content view before the binding is read, because the binding looks up its
 * container view by id. The presenter then drives the screen through the ConfermaView callbacks,
 * which switch between the content and error containers and report impressions, errors and clicks
 * to the tracker.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.zv1FD3

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat

import com.bumptech.glide.load.engine.GlideException
import com.soltefen.mobile.Glassbox
import com.dravavo.app.R

import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter

import runtime.strings.StringDecoder
import runtime.monitoring.hooks.ActivityLifecycleHelper

import unnamed.ActivityBindingDelegates
import unnamed.ActivityConfermaBinding
import unnamed.BindingCallbacks
import unnamed.ConfermaView
import unnamed.ContextUtils
import unnamed.ErrorKind
import unnamed.HostActivity
import unnamed.ImageDataSource
import unnamed.ImageLoadListener
import unnamed.ImageTarget
import unnamed.IntentUtils
import unnamed.Tracking

import com.travel.app.exceptions.MessageException
import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.GlobalAction
import com.travel.app.trips.data.model.hotel.events.HotelEvent
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2

class ConfermaActivity:BaseActivity2(),ConfermaView
{
    // Binds the activity layout found under the given view id.
    class BindingFactory(
        val viewId:Int
    ): (HostActivity) -> ActivityConfermaBinding
    {
        // requireViewById throws instead of returning null when no view has viewId, so this can
        // only succeed once the layout holding that id has been set.
        override fun invoke(activity:HostActivity):ActivityConfermaBinding
        {
            val view= ActivityCompat.requireViewById<View>(activity, viewId)
            return ActivityConfermaBinding.bind(view)
        }
    }

    // Set by the presenter framework, which builds it with the @ProvidePresenter method below;
    // being lateinit, reading it before that throws.
    @InjectPresenter
    lateinit var confermaPresenter:ConfermaPresenter

    override fun getAnalyticsScreen():Tracking.Screen=
            Tracking.Screen.CONFERMA

    companion object
    {
        @JvmField
        val EXTRA_TRIP_ID:String=
            StringDecoder.decode("mM32")

        @JvmField
        val EXTRA_VOUCHER_URL:String=
            StringDecoder.decode("mM3i")

        @JvmField
        val EXTRA_ITEM_ID:String=
            StringDecoder.decode("mM3w")

        // Takes the Conferma action URL, the payment voucher URL and the item id from the hotel
        // event and hands them unchanged to createIntentFromUrls.
        @JvmStatic
        fun createIntent(
            context:Context,
            hotelEvent:HotelEvent
        ):Intent =
                createIntentFromUrls(
                    context,
                    hotelEvent.getGlobalActionUrl(GlobalAction.CONFERMA),
                    hotelEvent.getPaymentVoucherUrl(),
                    hotelEvent.getItemId()
                )

        // confermaUrl is required and is attached by IntentUtils.intentWithExtra, while voucherUrl
        // and itemId may be null and are added afterwards with putExtra, so a null value is stored
        // as a null extra and reads back as null.
        @JvmStatic
        fun createIntentFromUrls(
            context:Context,
            confermaUrl:String,
            voucherUrl:String?,
            itemId:String?
        ):Intent=
            IntentUtils.intentWithExtra(
                context,
                ConfermaActivity::class.java,
                StringDecoder.decode("mM3Y"),
                confermaUrl
            ).apply()
            {
                putExtra(StringDecoder.decode("mM38"),voucherUrl)
                putExtra(StringDecoder.decode("mM3d"),itemId)
            }
    }

    // The factory looks up R.id.confermaContainer, so this property is first read in onCreate only
    // after setContentView has inflated that layout.
    val binding:ActivityConfermaBinding by ActivityBindingDelegates.viewBinding(
        this,
        BindingCallbacks.empty(),
        BindingFactory(R.id.confermaContainer)
    )

    override fun onCreate(savedInstanceState:Bundle?)
    {
        // The monitoring helper is notified before super runs, and onPause, onResume and onDestroy
        // follow the same order.
        ActivityLifecycleHelper.onActivityCreated(
            this,
            savedInstanceState
        )

        super.onCreate(savedInstanceState)

        // Masks this screen in session recordings when enabled.
        if(
            featureFlags.isScreenMaskingEnabled()
        ) Glassbox.setScreenAsSensitive(
            this
        )

        // Has to come before the first binding access below, since BindingFactory needs the
        // inflated container view.
        setContentView(
            R.layout.activity_conferma
        )

        binding.content.refreshButton.setOnClickListener()
        {
            onRefreshClicked(
                it
            )
        }

        binding.error.retryButton.setText(
            R.string.general_action_retry
        )

        // Retry goes through onRetryClicked, which checks connectivity again at click time.
        binding.error.retryButton.setOnClickListener()
        {
            onRetryClicked(
                it
            )
        }
    }

    override fun onDestroy()
    {
        ActivityLifecycleHelper.onActivityDestroyed(
            this
        )

        super.onDestroy()
    }

    override fun onPause()
    {
        ActivityLifecycleHelper.onActivityPaused(
            this
        )

        super.onPause()
    }

    override fun onResume()
    {
        ActivityLifecycleHelper.onActivityResumed(
            this
        )

        super.onResume()
    }

    // A missing first extra throws MessageException, so the presenter cannot be built without it;
    // the other two extras are nullable and passed through as they are. Connectivity is sampled
    // once here, at creation.
    @ProvidePresenter
    fun providePresenter():ConfermaPresenter
    {
        val tripId=
            intent.getStringExtra(
                StringDecoder.decode("mM3R")
            )
            ?: throw MessageException(
                StringDecoder.decode("mM3Q")
            )

        val backgroundUrl=
            intent
                .getStringExtra(StringDecoder.decode("mM3Z"))

        val itemId=
            intent
                .getStringExtra(StringDecoder.decode("mM3q"))

        return ConfermaPresenter(
            tripId,
            backgroundUrl,
            itemId,
            ContextUtils.isNetworkConnected(
                this
            )
        )
    }

    // Dismisses the loading indicator, shows the content container and hides the error container
    // with INVISIBLE, which keeps its layout space, then logs an impression.
    override fun showLoading()
    {
        dismissLoading()

        binding.content.container.visibility=
            View.VISIBLE

        binding.error.container.visibility=
            View.INVISIBLE

        getTracker().trackImpression(
            StringDecoder.decode("mM3C"),
            StringDecoder.decode("mM3b")
        )
    }

    override fun trackScreen()
    {
        getTracker().trackPage(
            StringDecoder.decode("mM37")
        )
    }

    // The listener reports the outcome to the presenter, onImageLoadFailed on failure and
    // onImageLoaded when the resource is ready; binding.content.image is the view passed to the
    // last call of the chain.
    override fun loadImage(url:String)
    {
        com.bumptech.glide.a.p(
            this
        )
        .k(
            this
        )
        .r(
            url
        )
        .r1(
            object:ImageLoadListener<Drawable>
            {
                override fun onLoadFailed(
                    e:GlideException?,
                    model:Any?,
                    target:ImageTarget<Drawable>,
                    isFirstResource:Boolean
                ):Boolean
                {
                    confermaPresenter.onImageLoadFailed()

                    return false
                }

                override fun onResourceReady(
                    resource:Drawable,
                    model:Any,
                    target:ImageTarget<Drawable>?,
                    dataSource:ImageDataSource,
                    isFirstResource:Boolean
                ):Boolean
                {
                    confermaPresenter.onImageLoaded()

                    return false
                }
            }
        )
        .B()
        .p1(
            binding.content.image
        )
    }

    // Same chain as loadImage, but success reports onBackgroundLoaded and the view passed is
    // binding.content.background; failure reports the same onImageLoadFailed, so the presenter
    // gets one callback for either failure.
    override fun loadBackground(url:String)
    {
        com.bumptech.glide.a.p(this).k(this).r(url).r1(object:ImageLoadListener<Drawable>
                                                      {
                                                          override fun onLoadFailed(e:GlideException?,model:Any?,target:ImageTarget<Drawable>,isFirstResource:Boolean):Boolean
                                                          {
                                                              confermaPresenter.onImageLoadFailed()

                                                              return false
                                                          }

                                                          override fun onResourceReady(resource:Drawable,model:Any,target:ImageTarget<Drawable>?,dataSource:ImageDataSource,isFirstResource:Boolean):Boolean
                                                          {
                                                              confermaPresenter.onBackgroundLoaded()

                                                              return false
                                                          }
                                                      }).B().p1(binding.content.background)
    }

    override fun hideBanner()
    {
        binding.content.banner.visibility=
            View.GONE
    }

    // Shows the inline image error inside the content container and logs the displayed message
    // text with the error.
    override fun showImageError()
    {
        binding.content.imageError.visibility=
            View.VISIBLE

        getTracker().trackError(
            ErrorKind.DISPLAYED,
            StringDecoder.decode("mM3c"),
            StringDecoder.decode("mM31"),
            getString(
                R.string.conferma_image_error_message
            )
        )
    }

    override fun openUrl(url:String)
    {
        ContextUtils.openUrl(
            this,
            url
        )
    }

    // Swaps the error container in for the content, fills both title and message, and logs the
    // title text as the error.
    override fun showNetworkError()
    {
        dismissLoading()

        binding.error.container.visibility=
            View.VISIBLE

        binding.content.container.visibility=
            View.INVISIBLE

        binding.error.title.text=
            getString(
                R.string.conferma_network_error_title
            )

        binding.error.message.visibility=
            View.VISIBLE

        binding.error.message.text=
            getString(
                R.string.conferma_network_error_message
            )

        getTracker().trackError(
            ErrorKind.DISPLAYED,
            StringDecoder.decode("mM3F"),
            StringDecoder.decode("mM3I"),
            getString(
                R.string.conferma_network_error_title
            )
        )
    }

    // Unlike the other error methods it changes no container visibility here; it passes the
    // service error text to the inherited openUrlError and logs the same text.
    override fun showGeneralError()
    {
        openUrlError(
            getString(
                R.string.general_service_error
            )
        )

        getTracker().trackError(
            ErrorKind.DISPLAYED,
            StringDecoder.decode("mM3D"),
            StringDecoder.decode("mM3S"),
            getString(
                R.string.general_service_error
            )
        )
    }

    // Like showNetworkError but sets only the title, so error.message keeps whatever visibility
    // and text a previous call left it with.
    override fun showServiceError()
    {
        dismissLoading()

        binding.error.container.visibility=
            View.VISIBLE

        binding.content.container.visibility=
            View.INVISIBLE

        binding.error.title.text=
            getString(
                R.string.general_service_error
            )

        getTracker().trackError(
            ErrorKind.DISPLAYED,
            StringDecoder.decode("mM34"),
            StringDecoder.decode("mM3N"),
            getString(
                R.string.general_service_error
            )
        )
    }

    // Hides only the inline icon and text inside the content container; the separate error
    // container is left as it is.
    override fun hideErrorViews()
    {
        binding.content.run()
        {
            errorIcon.visibility=
                View.GONE

            errorText.visibility=
                View.GONE
        }
    }

    // Passes true to showProgress and hides both containers, so neither content nor error is
    // visible afterwards.
    override fun hideProgress()
    {
        showProgress(
            true
        )

        binding.content.container.visibility=
            View.INVISIBLE

        binding.error.container.visibility=
            View.INVISIBLE
    }

    // Connectivity is read at click time from baseContext, so retry receives the current state
    // rather than the one sampled in providePresenter.
    private fun onRetryClicked(view:View)
    {
        confermaPresenter.retry(
            ContextUtils.isNetworkConnected(
                baseContext
            )
        )
    }

    // The click is tracked before the presenter is asked to refresh.
    private fun onRefreshClicked(view:View)
    {
        getTracker().trackClick(
            StringDecoder.decode("mM3H"),
            StringDecoder.decode("mM3A")
        )

        confermaPresenter.refresh()
    }
}
