/*
 * Policies and fees fragment. Its four policy items are bound by ButterKnife, and
 * injectDependencies pulls the managers from the AppComponent. setupViews fills each item from the
 * current hotel's content held by the booking manager, and items whose description has no text
 * hide themselves.
 */
package com.dravavo.app.hotel.details.property;

import booking.HotelBookingManager;
import booking.HotelManager;

import base.BaseMvpFragment;

import butterknife.BindView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.HotelContent;

import di.AppComponent;
import di.FragmentComponent;

public class HotelPolicyFragment extends BaseMvpFragment {
    @BindView(R.id.MandatoryFeesItem)
    HotelPolicyDetailItem mandatoryFees;
    @BindView(R.id.FeeItem)
    HotelPolicyDetailItem fees;
    @BindView(R.id.PoliciesItem)
    HotelPolicyDetailItem policies;
    @BindView(R.id.KnowItem)
    HotelPolicyDetailItem knowBeforeYouGo;
    /**
     * Set only in injectDependencies. bindHotelContent reads it, so injection must happen first.
     */
    public HotelBookingManager bookingManager;

    public static HotelPolicyFragment newInstance() {
        return new HotelPolicyFragment();
    }

    @Override
    public final void setupViews() {
        bindHotelContent();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_hotel_policy;
    }


    /**
     * With no hotel content nothing is set, and the items keep the state their layout gave them. A
     * hotel must be present in the booking manager, since getHotel() is not null-checked.
     */
    public final void bindHotelContent() {
        HotelContent hotelContent = bookingManager.getHotel().getHotelContent();
        if (hotelContent != null) {
            mandatoryFees.setHtmlTextAndDetermineVisibility(hotelContent.getMandatoryFeesAndTaxesDescription());
            fees.setHtmlTextAndDetermineVisibility(hotelContent.getFeeDescription());
            policies.setHtmlTextAndDetermineVisibility(hotelContent.getPolicyDescription());
            knowBeforeYouGo.setHtmlTextAndDetermineVisibility(hotelContent.getKnowBeforeYouGoDescription());
        }
    }


    @Override
    public final void injectDependencies(FragmentComponent coreComponent) {
        AppComponent appComponent = coreComponent.appComponent;
        eventBus = appComponent.eventBusProvider.get();
        userManager = appComponent.userManagerProvider.get();
        analyticsTracker = appComponent.analyticsTrackerProvider.get();
        featureManager = appComponent.featureManagerProvider.get();
        hotelManager = appComponent.hotelManagerProvider.get();
        bookingManager = appComponent.hotelBookingManagerProvider.get();
    }
}
