/*
 * Declares member-injection methods for the app's presenters and one adapter, grouped into nested
 * interfaces. Each inject overload is chosen by the static type of its argument at the call site,
 * so a presenter must be passed typed as its own class. The outer interface extends none of the
 * nested ones. Only Injector extends Impl, so whatever implements Injector must also inject the
 * flight search and change-confirmation presenters.
 */
package unnamed

import com.travel.app.alert.AlertsDetailsPresenter
import elrolia.cYYl96.wCJe34.aiEcd6.BottomNavigationPresenter
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormPresenter
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.ForgotPasswordPresenter
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter
import elrolia.cYYl96.wCJe34.uZNge8.hy9ht4.BermudaPunchoutPresenter
import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarLoadingPresenter
import elrolia.cYYl96.wCJe34.uPUws8.l739U2.CarDetailsPresenter
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginPresenter
import elrolia.cYYl96.wCJe34.kMej00.aJTiy2.ConfermaPresenter
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21.SSOIdentificationPresenter
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21.SSOVanityUrlPresenter

/**
 * The injectors that the presenters find on the app's component.
 */
interface AppComponent {
    fun inject(presenter: BermudaPunchoutPresenter)
    fun inject(presenter: CarLoadingPresenter)

    /**
     * Through Impl, an implementer of Injector carries both groups of overloads.
     */
    interface Injector : Impl {
        fun inject(presenter: LoginPresenter)
        fun inject(presenter: SSOIdentificationPresenter)
        fun inject(presenter: SSOVanityUrlPresenter)
        fun inject(presenter: ConfermaPresenter)
        fun inject(presenter: CarDetailsPresenter)
        fun inject(presenter: elrolia.cYYl96.wCJe34.kMej00.fW13w6.tRvF59.HotelConversationPresenter)
        fun inject(presenter: SearchFormPresenter)
        fun inject(presenter: BottomNavigationPresenter)
        fun inject(presenter: elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarSearchPresenter)
        fun inject(presenter: elrolia.cYYl96.wCJe34.h7KQA2.xl28l1.FlightRecommendationsPresenter)
        fun inject(presenter: elrolia.cYYl96.wCJe34.h7KQA2.xl28l1.FlightCutoverPresenter)
        fun inject(presenter: elrolia.cYYl96.wCJe34.aiEcd6.CancelConfirmationPresenter)
        // The one adapter in the group is overloaded beside the presenters, so it too is picked by
        // its type.
        fun inject(adapter: AirlineCreditsAdapter)
        fun inject(presenter: elrolia.cYYl96.wCJe34.kMej00.fW13w6.v5MRo7.UnbookedItemNACheckoutPresenter)
    }

    /**
     * Impl can also be implemented on its own where only these two presenters need injecting.
     */
    interface Impl {
        fun inject(presenter: elrolia.cYYl96.wCJe34.h7KQA2.xl28l1.FlightSearchPresenter)
        fun inject(presenter: elrolia.cYYl96.wCJe34.aiEcd6.ChangeConfirmationPresenter)
    }

    /**
     * Nothing here extends this interface, so the car calendar presenter is injected only where
     * CarComponent itself is implemented.
     */
    interface CarComponent {
        fun inject(presenter: elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarCalendarPresenter)
    }

    /**
     * A separate group, unrelated to Injector, for the alert details and checkout cutback
     * presenters.
     */
    interface PresenterComponent {
        fun inject(presenter: AlertsDetailsPresenter)
        fun inject(presenter: elrolia.cYYl96.wCJe34.uZNge8.bYE485.CheckoutCutbackPresenter)
    }

    /**
     * Groups the hotel presenters with the forgot-password and cutover ones.
     */
    interface PresenterInjector {
        fun inject(presenter: elrolia.cYYl96.wCJe34.eUuwo1.l739U2.HotelDetailsPresenter)
        fun inject(presenter: app.hotel.details.room.presenter.HotelRoomListPresenter)
        fun inject(presenter: app.hotel.checkout.HotelCheckoutRoutingPresenter)
        fun inject(presenter: ForgotPasswordPresenter)
        fun inject(presenter: CutoverPresenter)
    }

    /** The generic cut-over's presenter. */
    interface CutoverComponent {
        fun inject(presenter: elrolia.cYYl96.wCJe34.dT5c88.GenericCutoverPresenter)
    }
}
