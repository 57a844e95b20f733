/*
 * ButterKnife view binding for HotelPolicyFragment. The constructor finds the four required policy
 * items in the source view and stores them in the fragment's fields, and unbind clears them again.
 */
package com.dravavo.app.hotel.details.property;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

import guard.strings.EncodedStrings;

public class HotelPolicyFragment_ViewBinding implements Unbinder {
  public HotelPolicyFragment target;

  public HotelPolicyFragment_ViewBinding(HotelPolicyFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the description string if the view is missing or has
    // the wrong type. The first lookup uses the combined find-and-cast helper and the rest find
    // and then cast, with the same effect.
    target.mandatoryFees = Utils.findRequiredViewAsType(source, R.id.MandatoryFeesItem, EncodedStrings.decode("25263"), HotelPolicyDetailItem.class);
    String feesDescription = EncodedStrings.decode("25264");
    target.fees = Utils.castView(Utils.findRequiredView(source, R.id.FeeItem, feesDescription), R.id.FeeItem, feesDescription, HotelPolicyDetailItem.class);
    String policiesDescription = EncodedStrings.decode("25265");
    target.policies = Utils.castView(Utils.findRequiredView(source, R.id.PoliciesItem, policiesDescription), R.id.PoliciesItem, policiesDescription, HotelPolicyDetailItem.class);
    String knowBeforeYouGoDescription = EncodedStrings.decode("25266");
    target.knowBeforeYouGo = Utils.castView(Utils.findRequiredView(source, R.id.KnowItem, knowBeforeYouGoDescription), R.id.KnowItem, knowBeforeYouGoDescription, HotelPolicyDetailItem.class);
  }

  @Override
  public final void unbind() {
    HotelPolicyFragment target = this.target;
    // Unbinding twice throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException(EncodedStrings.decode("25267"));
    this.target = null;

    target.mandatoryFees = null;
    target.fees = null;
    target.policies = null;
    target.knowBeforeYouGo = null;
  }
}
