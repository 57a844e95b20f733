/*
 * Drives the booking confirmation screen. On first attach it shows the booking reference and a
 * confirmation prompt for the current order, and submits the reference with its type-specific
 * label. It also logs an analytics event, subscribes to the booking result and, when a feature
 * flag allows, starts a weekly reminder. The booking type passed in selects the category, label,
 * images, prompt title and the details page that the router opens. Result, prompt and email
 * outcomes come back through showConfirmation, onPromptResult and onEmailResult, which email a
 * status note via sendNotification and update the view; reminder state lives in the preference
 * store, keyed by the current order id.
 */
package e1oV.mU9S.ktGa.SBsF.iriO

import format.LabelFormatter

import text.MessageBuilder

import domain.BookingDetails
import domain.BookingRepository
import domain.BookingRequest
import domain.FeatureFlags
import domain.PreferenceStore
import domain.Router

import LjCs.InjectViewState

import analytics.Analytics

import android.os.Bundle

import com.travel.app.logging.LogMessage
import com.travel.app.data.model.booking.BookingResult
import com.travel.app.data.model.booking.type.BookingType
import com.travel.app.base.BasePresenter

import di.AppComponent

import presentation.BookingResultError
import presentation.BookingResultSuccess
import presentation.BookingView
import presentation.ConfirmationPrompt
import presentation.FirstPromptListener
import presentation.PromptButton
import presentation.ReminderTimerAction
import presentation.SecondPromptListener

import config.BookingCategory
import config.FeatureFlagKeys

import callbacks.ErrorCallback
import callbacks.ValueCallback

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import util.strings.StringLookup

/**
 * Presenter for Booking confirmation.
 */
@InjectViewState
class BookingConfirmationPresenter(
    val bookingType: BookingType,
    val reference: String
) : BasePresenter<BookingView>() {
    lateinit var router: Router
    lateinit var details: BookingDetails
    lateinit var analytics: Analytics
    lateinit var repository: BookingRepository
    lateinit var preferences: PreferenceStore
    lateinit var formatter: LabelFormatter
    lateinit var configuration: FeatureFlags

    /**
     * Every dependency is pulled from the app component while the presenter is built, so the
     * lateinit fields are set before any other method runs; the configuration provider's result is
     * cast to FeatureFlags, and a value of another type would throw here.
     */
    init {
        val appComponent: AppComponent = BasePresenter.component().appComponent
        router = appComponent.routerProvider.get()
        details = appComponent.detailsProvider.get()
        analytics = appComponent.analyticsProvider.get()
        repository = appComponent.repositoryProvider.get()
        preferences = appComponent.preferencesProvider.get()
        formatter = appComponent.formatterProvider.get()
        configuration = appComponent.configurationProvider.get() as FeatureFlags
    }

    /**
     * Only TRAIN, HOTEL and FLIGHT have their own category; CAR and any other type fall to OTHER,
     * so their email subjects and messages carry OTHER's code.
     */
    val category: BookingCategory
        get() {
            return when (bookingType) {
                BookingType.TRAIN -> BookingCategory.TRAIN
                BookingType.HOTEL -> BookingCategory.HOTEL
                BookingType.FLIGHT -> BookingCategory.FLIGHT
                else -> BookingCategory.OTHER
            }
        }
    /**
     * Unlike category, CAR has its own label here; types without a branch give null, which stops
     * the submit step in onFirstViewAttach.
     */
    val label: String?
        get() {
            return when (bookingType) {
                BookingType.TRAIN -> repository.trainLabel
                BookingType.CAR -> repository.carLabel
                BookingType.HOTEL -> repository.hotelLabel
                BookingType.FLIGHT -> repository.flightLabel
                else -> null
            }
        }

    /**
     * Show confirmation status
     *
     * @param success true if result is success, else false
     */
    fun showConfirmation(success: Boolean) {
        // Each sendNotification call sends its own email, so either branch sends two emails before
        // the view is updated.
        if (success) {
            sendNotification(StringLookup.get("21304"))
            sendNotification(StringLookup.get("21305"))
            viewState.showSuccess()
        } else {
            sendNotification(StringLookup.get("21306"))
            sendNotification(StringLookup.get("21307"))
            viewState.showFailure()
        }
    }

    fun onPromptResult(positive: Boolean) {
        if (positive) {
            sendNotification(StringLookup.get("21308"))
            // A positive answer is stored as a true flag in the same store that setReminder clears
            // completely when the order id changes.
            preferences.put(
                StringLookup.get("21309"),
                true
            )
            viewState.showPromptCompleted()
        } else {
            sendNotification(StringLookup.get("21310"))
        }
        // Progress is hidden on both outcomes, after any email has been sent.
        viewState.hideProgress()
    }

    fun onEmailResult(success: Boolean) {
        if (success) {
            sendNotification(StringLookup.get("21311"))
            // The template is filled with the category code, so a CAR booking shows OTHER's code.
            viewState.showEmailMessage(
                String.format(
                    StringLookup.get("21312"),
                    category.code
                )
            )
        } else {
            sendNotification(StringLookup.get("21313"))
        }
        viewState.hideProgress()
    }

    /**
     * Subject and message are both built from templates filled with the category code, and
     * additionalInfo is added to the message body; the last router argument is passed as null.
     */
    fun sendNotification(additionalInfo: String) {
        val subject: String = String.format(
            StringLookup.get("21314"),
            category.code
        )
        val message: String = MessageBuilder.build(
            String.format(
                StringLookup.get("21315"),
                category.code
            ), StringLookup.get("21316"), additionalInfo
        )
        router.sendEmail(category, subject, message, null)
    }

    override fun onFirstViewAttach() {
        // Looked up before the super call and handed to setReminder, which both reads and writes
        // this key.
        val limitReachedKey = StringLookup.get("21317")
        super.onFirstViewAttach()

        // Display booking reference
        if (reference.isNotEmpty() && reference != StringLookup.get("21318")) {
            // Shown only when the reference is non-empty and differs from a looked-up string;
            // otherwise only a log entry is written.
            viewState.showReference(reference)
        } else {
            Nd.a_2.a.d(LogMessage(StringLookup.get("21319")))
        }

        // Display order id
        val orderId: Int = details.id
        val orderIdStr: String = formatter.format(orderId)
        // An empty formatted id switches the label to the not-fetched text, while the empty string
        // is still passed on to the prompt.
        val finalOrderId = if (orderIdStr.isEmpty()) R.string.not_fetched else R.string.order_id
        // CAR uses a numeric drawable id rather than a named resource; every type without a branch
        // gets the generic pass image.
        val boardingPassId =
            if (bookingType == BookingType.TRAIN) R.drawable.boarding_pass_train_booking else if (bookingType == BookingType.CAR) 2131230882 else if (bookingType == BookingType.HOTEL) R.drawable.boarding_pass_hotel_booking else R.drawable.boarding_pass_booking
        // CAR has no title of its own and falls to the generic booking title.
        val promptTitleId =
            if (bookingType == BookingType.TRAIN) R.string.train_confirm else if (bookingType == BookingType.HOTEL) R.string.hotel_confirm else if (bookingType == BookingType.FLIGHT) R.string.flight_confirm else R.string.booking_confirm
        // The confirm button has no icon and the cancel button uses the close icon; both listeners
        // hold this presenter so they can call back into it.
        viewState.showPrompt(
            prompt = ConfirmationPrompt(
                boardingPassId, promptTitleId,
                finalOrderId, orderIdStr, PromptButton(R.string.confirm,
                    null, FirstPromptListener(this@BookingConfirmationPresenter)), PromptButton(R.string.cancel,
                    R.drawable.close, SecondPromptListener(this@BookingConfirmationPresenter))
            )
        )

        // Submit the booking reference together with its label
        if (reference.isNotEmpty() && label?.isNotEmpty() == true) {
            // Reached only with a non-empty reference and a non-null, non-empty label, so types
            // without a label never submit.
            repository.submit(
                BookingRequest(
                    repository, bookingType,
                    reference, details.id, label
                )
            )
        }

        // Log analytics event
        val lob: String = bookingType.getLineOfBusiness()
        val gaEventParams = Bundle()
        gaEventParams.putString(StringLookup.get("21321"), lob)
        analytics.logEvent(StringLookup.get("21322"), gaEventParams)

        // Listen for booking result
        val resultSource: gb.t_2<BookingResult> = repository.fetchResult(true)
        val scheduler = Bb.a_2.b
        val scheduledSource = resultSource.f(scheduler).d(scheduler)
        val resultObserver = nb.j_2<BookingResult>(
            ValueCallback(2, BookingResultSuccess(this@BookingConfirmationPresenter)),
            ErrorCallback(1, BookingResultError(this@BookingConfirmationPresenter))
        )
        scheduledSource.b(resultObserver)
        subscriptions.c(resultObserver)
        // The fallback is the resource string parsed with toBoolean, so any text other than true,
        // ignoring case, makes the fallback false.
        val referralReader =
            configuration.isEnabled(
                FeatureFlagKeys.CONFIRMATION_PROMPT_ENABLED,
                configuration.context.getString(R.string.confirmation_prompt_enabled).toBoolean()
            )
        if (referralReader) {
            setReminder(limitReachedKey)
        }

        // Booking type specific router action
        when (bookingType) {
            // Each known type opens its own details page with a looked-up argument; other types
            // open nothing.
            BookingType.TRAIN -> router.openTrainDetails(StringLookup.get("21334"), null)
            BookingType.CAR -> router.openCarDetails(StringLookup.get("21333"), null)
            BookingType.HOTEL -> router.openHotelDetails(StringLookup.get("21332"))
            BookingType.FLIGHT -> router.openFlightDetails(StringLookup.get("21331"))
            else -> {
            }
        }
    }

    /**
     * Starts the reminder timer at most once per week and no more after the third time for
     * the same order; a new order id resets the stored state first.
     */
    private fun setReminder(limitReachedKey: String) {
        val booking = details.id
        val timerExpKey = StringLookup.get("21323")
        val orderIdKey = StringLookup.get("21324")
        // Leaving the labelled block with return@checks skips the remaining checks but still
        // counts and starts the timer, while a plain return ends setReminder with no timer.
        run checks@{
            try {
                val orderId: Int? =
                    preferences.get(Int::class.javaObjectType, orderIdKey)
                // A missing id reads as -1, so a first visit also counts as a new order: the whole
                // store is cleared, the id is saved and the count restarts at 1. A failed read
                // here is only logged, and the checks continue.
                if (booking != (orderId ?: -1)) {
                    preferences.clear()
                    preferences.put(orderIdKey, booking)
                    return@checks
                }
            } catch (e: InterruptedException) {
                Nd.a_2.a.m(e, StringLookup.get("21325"))
            } catch (e: ExecutionException) {
                Nd.a_2.a.m(e, StringLookup.get("21325"))
            } catch (e: TimeoutException) {
                Nd.a_2.a.m(e, StringLookup.get("21325"))
            }
            try {
                // A stored true ends the method, and so does a failed read of the flag.
                if (preferences.get(Boolean::class.javaObjectType, limitReachedKey) == true) {
                    return
                }
            } catch (e: InterruptedException) {
                Nd.a_2.a.m(e, StringLookup.get("21330"))
                return
            } catch (e: ExecutionException) {
                Nd.a_2.a.m(e, StringLookup.get("21330"))
                return
            } catch (e: TimeoutException) {
                Nd.a_2.a.m(e, StringLookup.get("21330"))
                return
            }
            try {
                // A missing expiry reads as 0 and never blocks; for example, an expiry saved more
                // than seven days ago has passed, so the timer can start again.
                if (System.currentTimeMillis() < (preferences.get(
                        Long::class.javaObjectType,
                        timerExpKey
                    ) ?: 0L)
                ) {
                    return
                }
            } catch (e: InterruptedException) {
                Nd.a_2.a.m(e, StringLookup.get("21329"))
                return
            } catch (e: ExecutionException) {
                Nd.a_2.a.m(e, StringLookup.get("21329"))
                return
            } catch (e: TimeoutException) {
                Nd.a_2.a.m(e, StringLookup.get("21329"))
                return
            }
        }
        val timerCountKey = StringLookup.get("21326")
        try {
            // Example: stored counts 0, 1 and 2 give 1, 2 and 3; the third run saves the limit
            // flag as true, so later calls return at the limit check.
            val newCount = (preferences.get(
                Int::class.javaObjectType,
                timerCountKey
            ) ?: 0) + 1
            preferences.put(
                timerCountKey,
                newCount
            )
            // 24*60*60*1000*7 is 604,800,000 ms, which fits in an Int before it is widened to Long
            // when added to the current time.
            preferences.put(
                timerExpKey,
                System.currentTimeMillis() + (24 * 60 * 60 * 1000 * 7) // seven days
            )
            preferences.put(
                limitReachedKey,
                newCount >= 3
            )
        } catch (e: InterruptedException) {
            Nd.a_2.a.m(e, StringLookup.get("21327"))
        } catch (e: ExecutionException) {
            Nd.a_2.a.m(e, StringLookup.get("21327"))
        } catch (e: TimeoutException) {
            Nd.a_2.a.m(e, StringLookup.get("21327"))
        }
        // Called even when one of the writes above failed, since the catches only log.
        handleReminder()
    }

    private fun handleReminder() {
        val unit = TimeUnit.MILLISECONDS
        val mainScheduler = hb.a_2.a()
        lb.b_2.b(unit, StringLookup.get("21328"))
        val timer: gb.b_2 = ob.l_2(unit, mainScheduler)
        // The observer wraps a ReminderTimerAction bound to this presenter with 0, and it is
        // passed to subscriptions like the result observer.
        val timerObserver = nb.i_2(ReminderTimerAction(this@BookingConfirmationPresenter, 0))
        timer.b(timerObserver)
        subscriptions.c(timerObserver)
    }
}
