/*
 * Presents the confirmation screen shown after a booking. It pulls its services from the app
 * component, fills the view with the reference and a banner chosen by booking type, starts the
 * order load and the order-list subscription, and logs analytics and tracking events. Most choices
 * branch on the BookingType given to the constructor. That type maps to a BookingCategory for
 * event logging and to an order id from OrderRepository for loading. The view calls showStatus,
 * onPaymentResult and onShareResult, which log through logEvent before updating the view. A rating
 * prompt is governed by counters and timestamps in PreferenceStore and is checked only when the
 * RATE_MY_APP config flag is on.
 */
package mxYq.wYds.S8Wd.VWwn.agHj

import resources.ResourceManager

import services.BookingRepository
import services.ConfigManager
import services.OrderLoadAction
import services.OrderRepository
import services.PreferenceStore
import services.Router

import T5yn.InjectViewState

import storage.KeyValueStore

import aR5B.ALmX.T1Bw

import analytics.AnalyticsTracker

import android.os.Bundle

import adapters.ConsumerAdapter

import bookingconfirmation.BannerButton
import bookingconfirmation.BannerModel
import bookingconfirmation.BookingConfirmationView
import bookingconfirmation.OrdersErrorAction
import bookingconfirmation.OrdersLoadedAction
import bookingconfirmation.PrimaryButtonAction
import bookingconfirmation.PromptTimerAction
import bookingconfirmation.SecondaryButtonAction

import callbacks.CallbackConsumer

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kb.s_2
import kb.t_2

import app.travel.client.errors.MessageException
import mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH.BookingType
import app.travel.client.base.BasePresenter

import di.AppComponent

import rb.j_2

import constants.BookingCategory
import constants.ConfigKey

import tracking.EventLabels

/**
 * Both constructor values are kept unchanged in public JVM fields; the rest of the state is the
 * injected services plus subscriptions added to disposables.
 */
@InjectViewState
class BookingConfirmationPresenter(type: BookingType, reference: String) :
    BasePresenter<BookingConfirmationView>() {
    lateinit var router: Router

    lateinit var bookingRepository: BookingRepository

    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var orderRepository: OrderRepository

    lateinit var preferences: PreferenceStore

    lateinit var resourceManager: ResourceManager

    lateinit var configManager: ConfigManager

    @JvmField
    val type: BookingType

    @JvmField
    val reference: String

    init {
        this.type = type
        this.reference = reference
        // Every service is fetched once from the app component at construction, so the lateinit
        // fields are set before any view callback runs; configManager needs an explicit cast from
        // what its provider returns.
        val component: AppComponent = BasePresenter.app().component
        router = component.routerProvider.get()
        bookingRepository = component.bookingRepositoryProvider.get()
        analyticsTracker = component.analyticsTrackerProvider.get()
        orderRepository = component.orderRepositoryProvider.get()
        preferences = component.preferenceStoreProvider.get()
        resourceManager = component.resourceManagerProvider.get()
        configManager = component.configManagerProvider.get() as ConfigManager
    }

    val category: BookingCategory
        get() {
            val s: BookingCategory
            // CAR and any unlisted type both map to OTHER, so only TRAIN, HOTEL and FLIGHT get
            // their own category in logged events.
            when (this.type) {
                BookingType.TRAIN -> s = BookingCategory.TRAIN
                BookingType.HOTEL -> s = BookingCategory.HOTEL
                BookingType.FLIGHT -> s = BookingCategory.FLIGHT
                BookingType.CAR -> s = BookingCategory.OTHER
                else -> s = BookingCategory.OTHER
            }
            return s
        }

    // Counts eligible launches and schedules the prompt once the waiting period has passed
    private fun updateRateMyApp() {
        val promptFlagKey = T1Bw.lk6u("KYy")
        val bookingId: Int = this.bookingRepository.getBookingId()
        val key = T1Bw.lk6u("KYQ")
        val key2 = T1Bw.lk6u("KYZ")

        // The labelled block runs three gates in order. return@check leaves only the block,
        // skipping the remaining gates and going on to count, while a bare return ends the whole
        // method so nothing is counted or scheduled.
        run check@{
            // A different booking id resets the stored state
            try {
                val storedId = preferences.get(Int::class.javaObjectType, key2)
                // A missing stored id counts as -1. On a new booking, e.g. stored 7 and current 9,
                // preferences are cleared, 9 is saved and the counting below restarts.
                if (bookingId != (storedId ?: -1)) {
                    preferences.clear()
                    preferences.put(key2, bookingId)
                    return@check
                }
            } catch (f4: Exception) {
                // Only InterruptedException, ExecutionException and TimeoutException are logged
                // and absorbed; any other exception is rethrown. Here a failed read falls through
                // to the flag check.
                if (f4 !is InterruptedException && f4 !is ExecutionException && f4 !is TimeoutException) {
                    throw f4
                }
                Rd.a_2.a.m(f4, T1Bw.lk6u("KYxB"))
            }

            try {
                val flagged = preferences.get(Boolean::class.javaObjectType, promptFlagKey)
                // Once the flag is stored as true, every later call for the same booking stops
                // here.
                if (flagged != null && flagged) {
                    return
                }
            } catch (f4: Exception) {
                if (f4 !is InterruptedException && f4 !is ExecutionException && f4 !is TimeoutException) {
                    throw f4
                }
                Rd.a_2.a.m(f4, T1Bw.lk6u("KYxW"))
                return
            }

            try {
                val now = System.currentTimeMillis()
                val nextPromptTime = preferences.get(Long::class.javaObjectType, key)
                // A missing timestamp counts as 0, so a first pass gets through this gate; later
                // calls made before the saved time stop here.
                if (now < (nextPromptTime ?: 0L)) {
                    return
                }
            } catch (f4: Exception) {
                if (f4 !is InterruptedException && f4 !is ExecutionException && f4 !is TimeoutException) {
                    throw f4
                }
                Rd.a_2.a.m(f4, T1Bw.lk6u("KYxS"))
                return
            }
        }

        val launchCountKey = T1Bw.lk6u("KYxx")
        try {
            // A missing count counts as 0, so the first pass stores 1 and the third pass stores 3,
            // which sets the flag below to true.
            val launchCount = (preferences.get(Int::class.javaObjectType, launchCountKey) ?: 0) + 1
            preferences.put(launchCountKey, launchCount)
            // 2 weeks from now
            val TWO_WEEKS = (1000 * 60 * 60 * 24 * 14.toLong()).toInt()
            preferences.put(
                key,
                System.currentTimeMillis() + TWO_WEEKS
            )
            // While the count is below 3 the flag stays false, so the next call after the two-week
            // wait counts again.
            preferences.put(
                promptFlagKey,
                launchCount >= 3
            )
        } catch (g: Exception) {
            // A failure here is logged but does not stop the scheduling below.
            if (g !is InterruptedException && g !is ExecutionException && g !is TimeoutException) {
                throw g
            }
            Rd.a_2.a.m(g, T1Bw.lk6u("KYx6"))
        }

        // Run the prompt action on the main thread
        val unit = TimeUnit.MILLISECONDS
        val mainScheduler: lb.b_2 = lb.a_2.a()
        pb.b_2.b(unit, T1Bw.lk6u("KYxI"))
        val timer: kb.b_2 = sb.l_2(unit, mainScheduler)
        val timerObserver = rb.i(PromptTimerAction(this, 0))
        timer.b(timerObserver)
        // Adding the observer to disposables keeps it with the presenter's other subscriptions.
        disposables.b(timerObserver)
    }

    val referenceCode: String?
        get() = when (this.type) {
            BookingType.TRAIN -> this.orderRepository.trainOrderId
            BookingType.CAR -> this.orderRepository.carOrderId
            BookingType.HOTEL -> this.orderRepository.hotelOrderId
            BookingType.FLIGHT -> this.orderRepository.flightOrderId
            else -> null
        }

    /**
     * Each outcome logs two events through logEvent before the view changes.
     */
    fun showStatus(state: Boolean) {
        if (state) {
            this.logEvent(T1Bw.lk6u("KY4"))
            this.logEvent(T1Bw.lk6u("KYH"))
            viewState.showPositiveStatus()
        } else {
            this.logEvent(T1Bw.lk6u("KYt"))
            this.logEvent(T1Bw.lk6u("KYE"))
            viewState.showNegativeStatus()
        }
    }

    /**
     * Only a successful payment stores a true flag in preferences and shows the success view; both
     * outcomes log an event and dismiss the prompt.
     */
    fun onPaymentResult(successful: Boolean) {
        if (successful) {
            this.logEvent(T1Bw.lk6u("KY2"))
            val store: KeyValueStore = preferences
            store.put(T1Bw.lk6u("KYh"), true)
            viewState.showPaymentSuccess()
        } else {
            this.logEvent(T1Bw.lk6u("KYc"))
        }
        viewState.dismissPrompt()
    }

    fun onShareResult(successful: Boolean) {
        if (successful) {
            this.logEvent(T1Bw.lk6u("KYU"))
            // The message template is filled with the category label, so CAR shares the OTHER
            // wording.
            viewState.showShareMessage(String.format(T1Bw.lk6u("KYX"), category.label))
        } else {
            this.logEvent(T1Bw.lk6u("KYg"))
        }
        viewState.dismissPrompt()
    }

    /**
     * Every event carries the category from the getter plus strings formatted with its label; the
     * given action is the last label part, and null is passed as the final argument.
     */
    fun logEvent(action: String) {
        this.router.trackEvent(
            category,
            String.format(T1Bw.lk6u("KYo"), category.label),
            EventLabels.build(String.format(T1Bw.lk6u("KYV"), category.label), T1Bw.lk6u("KYY"), action),
            null
        )
    }

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Show error if no reference
        if (this.reference.length == 0 || this.reference == T1Bw.lk6u("KYA")) {
            Rd.a_2.a.d(MessageException(T1Bw.lk6u("KYv")))
        } else {
            viewState.showReference(this.reference)
        }

        // The banner message depends on whether a provider name is known
        val lob = this.resourceManager.getProviderName(bookingRepository.getBookingId())
        // An empty provider name selects the first of the two message values below.
        val showContactInfo = lob.length == 0

        viewState.showBanner(
            BannerModel(
                when (this.type) {
                    BookingType.TRAIN -> 2131231580
                    BookingType.CAR -> 2131230882
                    BookingType.HOTEL -> 2131230953
                    else -> 2131230939
                },
                when (this.type) {
                    BookingType.TRAIN -> 2132018677
                    BookingType.HOTEL -> 2132018676
                    BookingType.FLIGHT -> 2132018675
                    else -> 2132018674
                },
                if (showContactInfo)
                    2132018411
                else
                    2132018436,
                lob,
                BannerButton(
                    2132018670,
                    null,
                    PrimaryButtonAction(this)
                ),
                BannerButton(
                    2132017191,
                    2131231000,
                    SecondaryButtonAction(this)
                )
            )
        )

        // Reference was there! Get all data
        if (this.reference.length > 0) {
            val orderId = this.referenceCode
            if (orderId != null && orderId.length > 0) {
                this.orderRepository.execute(
                    OrderLoadAction(
                        this.orderRepository,
                        this.type,
                        this.reference,
                        this.bookingRepository.getBookingId(),
                        orderId
                    )
                )
            }
        }

        // Track the booking's line of business
        val lineOfBusiness: String = this.type.lineOfBusiness
        // The bundle holds one string, the type's line of business.
        val bundle = Bundle()
        bundle.putString(T1Bw.lk6u("KYF"), lineOfBusiness)
        analyticsTracker.logEvent(T1Bw.lk6u("KYK"), bundle)

        val orders: t_2 = this.orderRepository.fetchOrders()
        val scheduler: s_2 = Fb.a_2.b
        // The same scheduler is passed to both calls. Loaded orders go to OrdersLoadedAction and
        // errors go to OrdersErrorAction, and the observer is kept in disposables.
        val scheduledOrders: t_2 = orders.f(scheduler).d(scheduler)
        val ordersObserver = j_2(
            ConsumerAdapter(1, OrdersLoadedAction(this)),
            CallbackConsumer(3, OrdersErrorAction(this))
        )
        scheduledOrders.b(ordersObserver)
        disposables.b(ordersObserver)

        if (this.configManager.getBoolean(
                ConfigKey.RATE_MY_APP,
                this.configManager.context.getString(2132017434).toBoolean()
            )
        ) {
            this.updateRateMyApp()
        }

        // The TRAIN and CAR calls pass a second null argument; other types record nothing.
        when (this.type) {
            BookingType.TRAIN -> this.router.trackTrainBooking(T1Bw.lk6u("KYxa"), null)
            BookingType.CAR -> this.router.trackCarBooking(T1Bw.lk6u("KYxq"), null)
            BookingType.HOTEL -> this.router.trackHotelBooking(T1Bw.lk6u("KYxz"))
            BookingType.FLIGHT -> this.router.trackFlightBooking(T1Bw.lk6u("KYx5"))
            else -> {}
        }
    }
}
