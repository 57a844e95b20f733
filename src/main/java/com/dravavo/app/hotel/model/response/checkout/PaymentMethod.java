/*
 * Decides how a hotel booking will be paid and turns that choice into display texts and a payment
 * type code. State is built in two steps: a constructor stores the payment matrix, the room's
 * three rate flags and the traveler and company names, with the mode still UNKNOWN, and then
 * setPrimaryCostCenter stores the cost center and runs findPaymentMode. Until that call, isValid
 * is false, getPaymentMeans returns null and getPaymentType returns an empty string. The getters
 * read two things set during the search: the chosen mode and the card name.
 */
package com.dravavo.app.hotel.model.response.checkout;

import android.content.Context;
import android.text.TextUtils;

import com.dravavo.app.R;
import com.dravavo.app.entity.response.TravelInfoResponse;
import com.dravavo.common.model.JsonObject;

public class PaymentMethod implements JsonObject {

    /**
     * Codes compared with FormOfPayment.getType and CostCenter.getPaymentMeans; getPaymentType
     * only ever returns CC or EC.
     */
    private static final String PAYMENT_TYPE_EC = "EC";

    private static final String PAYMENT_TYPE_CC = "CC";

    private static final String PAYMENT_TYPE_ICCR = "ICCR";

    private static final String PAYMENT_TYPE_OOCC = "OOCC";

    /**
     * Compared with FormOfPayment.getLevel to separate traveler entries from company entries in
     * the matrix.
     */
    private static final String LEVEL_TRAVELER = "traveler";

    private static final String LEVEL_COMPANY = "company";

    /**
     * Set only when a CC entry is matched. It is reset to an empty string on each
     * setPrimaryCostCenter call, so a card found by an earlier search is not reused.
     */
    private String mCreditCardName;

    private TravelInfoResponse.PaymentMatrix mPaymentMatrix;

    private TravelInfoResponse.CostCenter mPrimaryCC;

    private boolean mIsMerchantRate;

    private boolean mRoomIsViaPay;

    private boolean mRoomIsBillBack;

    private String mTravelerName;

    private String mCompanyName;

    private PaymentMode mPaymentMode;

    /**
     * ICCR and OOCC can be chosen by the search, but isValid rejects them, as it does UNKNOWN. The
     * two paid-at-hotel modes come only from the non-merchant search.
     */
    public enum PaymentMode {
        UNKNOWN,
        PAID_AT_HOTEL_SECURED_BY_DRAVAVO,
        PAID_AT_HOTEL_SECURED_BY_TRAVELER,
        TRAVELER_CC,
        COST_CENTER_CC,
        COMPANY_CC,
        EC,
        ICCR,
        OOCC,
    }

    /**
     * Leaves the mode null. The three switch-based getters throw NullPointerException on a null
     * enum, so setPrimaryCostCenter must run before they are called.
     */
    public PaymentMethod() {

    }

    /**
     * Reads only the three rate flags from the room, which must be non-null; the room itself is
     * not kept.
     */
    public PaymentMethod(TravelInfoResponse.PaymentMatrix paymentMatrix, RoomRateDetails room, String travelerName, String companyName) {
        this(paymentMatrix, room.isMerchantRate(), room.roomIsViaPay(), room.roomIsBillBack(), travelerName, companyName);
    }

    public PaymentMethod(TravelInfoResponse.PaymentMatrix paymentMatrix, boolean isMerchantRate, boolean roomIsViaPay, boolean roomIsBillBack,
            String travelerName, String companyName) {
        mPaymentMatrix = paymentMatrix;
        mIsMerchantRate = isMerchantRate;
        mRoomIsViaPay = roomIsViaPay;
        mRoomIsBillBack = roomIsBillBack;
        mTravelerName = travelerName;
        mCompanyName = companyName;
        mPaymentMode = PaymentMode.UNKNOWN;
    }

    /**
     * Each call recomputes the mode from scratch, so it can be called again with another cost
     * center.
     */
    public void setPrimaryCostCenter(TravelInfoResponse.CostCenter costCenter) {
        mPrimaryCC = costCenter;
        mCreditCardName = "";
        mPaymentMode = findPaymentMode();
    }

    /**
     * appName is only used by the formats that take it; UNKNOWN, ICCR and OOCC fall to the
     * invalid-method text.
     */
    public String getPaymentDescription(Context context, String appName) {
        String paymentDescription = "";

        // The three card modes and EC share one prepaid text, while each paid-at-hotel mode has
        // its own. For example, a room without rate flags and with no traveler CC or ICCR entry
        // gets the default paid-at-hotel text, formatted with appName.
        switch (mPaymentMode) {
            case PAID_AT_HOTEL_SECURED_BY_DRAVAVO:
                paymentDescription = context.getString(R.string.hotelBooking_msg_paidAtHotelSecuredByDravavo, appName);
                break;

            case PAID_AT_HOTEL_SECURED_BY_TRAVELER:
                paymentDescription = context.getString(R.string.hotelBooking_msg_paidAtHotelSecuredByTraveler);
                break;

            case TRAVELER_CC:
            case COST_CENTER_CC:
            case COMPANY_CC:
            case EC:
                paymentDescription = context.getString(R.string.hotelBooking_msg_prepaidByDravavo, appName);
                break;

            default:
                paymentDescription = context.getString(R.string.hotelBooking_msg_invalidPaymentMethod, appName);
                break;
        }

        return paymentDescription;
    }

    /**
     * Accepts the same six modes that getPaymentDescription formats as a real payment; UNKNOWN,
     * ICCR, OOCC and a null mode give false.
     */
    public boolean isValid() {
        return (mPaymentMode == PaymentMode.PAID_AT_HOTEL_SECURED_BY_DRAVAVO || mPaymentMode == PaymentMode.PAID_AT_HOTEL_SECURED_BY_TRAVELER
                || mPaymentMode == PaymentMode.TRAVELER_CC || mPaymentMode == PaymentMode.COST_CENTER_CC
                || mPaymentMode == PaymentMode.COMPANY_CC || mPaymentMode == PaymentMode.EC);
    }

    /**
     * Returns null for any mode not listed, such as the default paid-at-hotel mode, ICCR, OOCC and
     * UNKNOWN. For card modes, an empty or null card name falls back to the on-account label.
     * Otherwise the card is shown with its holder: the traveler, the cost center label or the
     * company name, or an unknown-holder text when that name is empty.
     */
    public String getPaymentMeans(Context context) {
        String paymentMeans = null;

        switch (mPaymentMode) {
            case TRAVELER_CC:
                if (TextUtils.isEmpty(mCreditCardName)) {
                    paymentMeans = context.getString(R.string.hotelBooking_label_paymentOnAccount);
                } else if (TextUtils.isEmpty(mTravelerName)) {
                    paymentMeans = context.getString(R.string.hotelBooking_label_paymentTravelerCardUnknownTraveler, mCreditCardName);
                } else {
                    paymentMeans = context.getString(R.string.hotelBooking_label_paymentTravelerCard, mCreditCardName, mTravelerName);
                }

                break;
            case PAID_AT_HOTEL_SECURED_BY_TRAVELER:
                if (TextUtils.isEmpty(mCreditCardName)) {
                    paymentMeans = context.getString(R.string.hotelBooking_label_paymentOnAccount);
                } else if (TextUtils.isEmpty(mTravelerName)) {
                    paymentMeans = context.getString(R.string.hotelBooking_label_paymentTravelerCardUnknownTraveler, mCreditCardName);
                } else {
                    paymentMeans = context.getString(R.string.hotelBooking_label_paymentTravelerCard, mCreditCardName, mTravelerName);
                }
                break;
            case COST_CENTER_CC:
                if (TextUtils.isEmpty(mCreditCardName)) {
                    paymentMeans = context.getString(R.string.hotelBooking_label_paymentOnAccount);
                } else if (TextUtils.isEmpty(mPrimaryCC.getLabel())) {
                    paymentMeans = context.getString(R.string.hotelBooking_label_paymentCompanyCardUnknownCompany, mCreditCardName);
                } else {
                    paymentMeans = context.getString(R.string.hotelBooking_label_paymentCompanyCard, mCreditCardName, mPrimaryCC.getLabel());
                }
                break;

            case COMPANY_CC:
                if (TextUtils.isEmpty(mCreditCardName)) {
                    paymentMeans = context.getString(R.string.hotelBooking_label_paymentOnAccount);
                } else if (TextUtils.isEmpty(mCompanyName)) {
                    paymentMeans = context.getString(R.string.hotelBooking_label_paymentCompanyCardUnknownCompany, mCreditCardName);
                } else {
                    paymentMeans = context.getString(R.string.hotelBooking_label_paymentCompanyCard, mCreditCardName, mCompanyName);
                }
                break;

            case EC:
                paymentMeans = context.getString(R.string.hotelBooking_label_paymentOnAccount);
                break;

            default:
                break;
        }

        return paymentMeans;
    }

    /**
     * Any mode other than the three card modes and EC, including both paid-at-hotel modes, gives
     * an empty string, not null.
     */
    public String getPaymentType() {
        String paymentType = "";

        switch (mPaymentMode) {
            case TRAVELER_CC:
            case COST_CENTER_CC:
            case COMPANY_CC:
                paymentType = PAYMENT_TYPE_CC;
                break;
            case EC:
                paymentType = PAYMENT_TYPE_EC;
                break;
            default:
                break;
        }

        return paymentType;
    }

    /**
     * A room with any of the three flags set tries traveler entries, then the primary cost center,
     * then company entries, and keeps the first level that yields a mode. For example, with no
     * matching traveler entry and a cost center whose means is CC, the result is COST_CENTER_CC
     * and company entries are never read.
     */
    private PaymentMode findPaymentMode() {
        PaymentMode paymentMode = PaymentMode.UNKNOWN;

        if (mRoomIsViaPay || mRoomIsBillBack || mIsMerchantRate) {
            paymentMode = findTravelerLevelPaymentMode();

            if (paymentMode == PaymentMode.UNKNOWN) {
                paymentMode = findCostCenterLevelPaymentMode();
            }

            if (paymentMode == PaymentMode.UNKNOWN) {
                paymentMode = findCompanyLevelPaymentMode();
            }
        } else {
            paymentMode = findNonMerchantPaymentMode();
        }

        return paymentMode;
    }

    /**
     * Scans the matrix in order and stops at the first traveler entry whose type is EC, CC, ICCR
     * or OOCC. A null matrix or null item list gives UNKNOWN.
     */
    private PaymentMode findTravelerLevelPaymentMode() {
        PaymentMode paymentMode = PaymentMode.UNKNOWN;

        if (mPaymentMatrix != null && mPaymentMatrix.getItems() != null) {
            for (TravelInfoResponse.FormOfPayment payment : mPaymentMatrix.getItems()) {
                if (LEVEL_TRAVELER.equals(payment.getLevel())) {

                    if (PAYMENT_TYPE_EC.equals(payment.getType())) {
                        paymentMode = PaymentMode.EC;
                    } else if (PAYMENT_TYPE_CC.equals(payment.getType())) {
                        mCreditCardName = payment.getCreditCardName();
                        paymentMode = PaymentMode.TRAVELER_CC;
                    } else if (PAYMENT_TYPE_ICCR.equals(payment.getType())) {
                        paymentMode = PaymentMode.ICCR;
                    } else if (PAYMENT_TYPE_OOCC.equals(payment.getType())) {
                        paymentMode = PaymentMode.OOCC;
                    }

                    // Breaking only on a match lets a traveler entry with an unrecognised type
                    // fall through to later entries.
                    if (paymentMode != PaymentMode.UNKNOWN) {
                        break;
                    }
                }
            }
        }

        return paymentMode;
    }

    /**
     * A null cost center or an unmatched payment means gives UNKNOWN, so the company level is
     * tried next.
     */
    private PaymentMode findCostCenterLevelPaymentMode() {
        PaymentMode paymentMode = PaymentMode.UNKNOWN;

        if (mPrimaryCC != null) {
            if (PAYMENT_TYPE_EC.equals(mPrimaryCC.getPaymentMeans())) {
                paymentMode = PaymentMode.EC;
            } else if (PAYMENT_TYPE_CC.equals(mPrimaryCC.getPaymentMeans())) {
                mCreditCardName = mPrimaryCC.getPaymentMeansCreditCardName();
                paymentMode = PaymentMode.COST_CENTER_CC;
            } else if (PAYMENT_TYPE_ICCR.equals(mPrimaryCC.getPaymentMeans())) {
                paymentMode = PaymentMode.ICCR;
            } else if (PAYMENT_TYPE_OOCC.equals(mPrimaryCC.getPaymentMeans())) {
                paymentMode = PaymentMode.OOCC;
            }
        }

        return paymentMode;
    }

    /**
     * Works like the traveler scan but over company entries, and a CC entry yields COMPANY_CC.
     */
    private PaymentMode findCompanyLevelPaymentMode() {
        PaymentMode paymentMode = PaymentMode.UNKNOWN;

        if (mPaymentMatrix != null && mPaymentMatrix.getItems() != null) {
            for (TravelInfoResponse.FormOfPayment payment : mPaymentMatrix.getItems()) {
                if (LEVEL_COMPANY.equals(payment.getLevel())) {
                    if (PAYMENT_TYPE_EC.equals(payment.getType())) {
                        paymentMode = PaymentMode.EC;
                    } else if (PAYMENT_TYPE_CC.equals(payment.getType())) {
                        mCreditCardName = payment.getCreditCardName();
                        paymentMode = PaymentMode.COMPANY_CC;
                    } else if (PAYMENT_TYPE_ICCR.equals(payment.getType())) {
                        paymentMode = PaymentMode.ICCR;
                    } else if (PAYMENT_TYPE_OOCC.equals(payment.getType())) {
                        paymentMode = PaymentMode.OOCC;
                    }

                    if (paymentMode != PaymentMode.UNKNOWN) {
                        break;
                    }
                }
            }
        }

        return paymentMode;
    }

    /**
     * Starts from the default paid-at-hotel mode, so unlike the other searches it never returns
     * UNKNOWN. Only traveler entries count: CC gives the traveler-secured mode along with its card
     * name, ICCR gives ICCR, and any other type keeps the scan going. For example, entries
     * traveler EC then traveler CC end in the traveler-secured mode.
     */
    private PaymentMode findNonMerchantPaymentMode() {
        PaymentMode paymentMode = PaymentMode.PAID_AT_HOTEL_SECURED_BY_DRAVAVO;

        if (mPaymentMatrix != null && mPaymentMatrix.getItems() != null) {
            for (TravelInfoResponse.FormOfPayment payment : mPaymentMatrix.getItems()) {
                if (LEVEL_TRAVELER.equals(payment.getLevel())) {
                    paymentMode = PaymentMode.PAID_AT_HOTEL_SECURED_BY_DRAVAVO;

                    if (PAYMENT_TYPE_CC.equals(payment.getType())) {
                        mCreditCardName = payment.getCreditCardName();
                        paymentMode = PaymentMode.PAID_AT_HOTEL_SECURED_BY_TRAVELER;
                    } else if (PAYMENT_TYPE_ICCR.equals(payment.getType())) {
                        paymentMode = PaymentMode.ICCR;
                    }

                    if (paymentMode != PaymentMode.PAID_AT_HOTEL_SECURED_BY_DRAVAVO) {
                        break;
                    }
                }
            }
        }

        return paymentMode;
    }

}
