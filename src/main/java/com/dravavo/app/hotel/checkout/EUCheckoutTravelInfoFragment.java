/*
 * Builds and validates the travel-information part of a hotel checkout form: cost centre spinners,
 * reporting selector and free fields, payment description and approval reason. loadData reads the
 * travel info held by the CheckoutManager and builds the PaymentMethod if saved state gave none.
 * It then fills each section, or hides it when its config is absent. Spinner selection listeners
 * and text watchers all lead into refreshValidation. That method recomputes one flag from the free
 * fields, payment method, approval text and the two cost centre flags, and passes it to the host
 * activity through RequiredFieldChangeListener. Room rate, payment method and field definitions
 * travel through the argument and saved-state bundles under fixed string keys.
 */
package com.dravavo.app.hotel.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.dravavo.app.R;
import com.dravavo.app.activity.fragment.BaseFragment;
import com.dravavo.app.injection.FragmentComponent;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.entity.response.TravelInfoResponse;
import com.dravavo.app.entity.user.response.CustomDataFieldDefinition;
import com.dravavo.app.entity.user.response.UserCustomDataFieldsDefResponse;
import com.dravavo.app.hotel.model.response.checkout.PaymentMethod;
import com.dravavo.app.hotel.model.response.checkout.RoomRateDetails;
import com.dravavo.app.manager.CheckoutManager;
import com.dravavo.app.ui.listadapter.CostCenterAdapter;
import com.dravavo.app.util.NetworkUtils;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment for displaying the travel information
 */
public class EUCheckoutTravelInfoFragment extends BaseFragment {

    /**
     * Host activity, cast in onAttach and cleared in onDetach; refreshValidation reports every
     * result to it without a null check, so validation may only run while the fragment is
     * attached.
     */
    private RequiredFieldChangeListener listener;

    @BindView(R.id.costCenterLabel)
    TextView costCenterLabel;

    @BindView(R.id.costCenterPrimaryText)
    TextView ccPrimaryLabel;

    @BindView(R.id.costCenterPrimarySpinner)
    Spinner ccPrimarySpinner;

    @BindView(R.id.costCenterSecondaryText)
    TextView ccSecondaryLabel;

    @BindView(R.id.costCenterSecondarySpinner)
    Spinner ccSecondarySpinner;

    @BindView(R.id.reportingInfoContainer)
    View reportingInfoContainer;

    @BindView(R.id.reportingSelectorLabel)
    TextView reportingSelectorLabel;

    @BindView(R.id.reportingSelectorSpinner)
    Spinner reportingSelectorSpinner;

    @BindView(R.id.reportingFreeFieldLabel1)
    TextView reportingFreeFieldLabel1;

    @BindView(R.id.reportingFreeFieldEditText1)
    EditText reportingFreeFieldEditText1;

    @BindView(R.id.reportingFreeFieldLabel2)
    TextView reportingFreeFieldLabel2;

    @BindView(R.id.reportingFreeFieldEditText2)
    EditText reportingFreeFieldEditText2;

    @BindView(R.id.paymentDescription)
    TextView paymentDescription;

    @BindView(R.id.paymentMeans)
    TextView paymentMeans;

    @BindView(R.id.approvalInfoContainer)
    View approvalInfoContainer;

    @BindView(R.id.approvalOopDescription)
    View approvalOopDescription;

    @BindView(R.id.approvalOopDetails)
    TextView approvalOopDetails;

    @BindView(R.id.approvalReasonLabel)
    View approvalReasonLabel;

    @BindView(R.id.approvalReasonSpinner)
    Spinner approvalReasonSpinner;

    @BindView(R.id.approvalReasonInput)
    EditText approvalReasonInput;

    /**
     * Read only for its travelInfo field, once, at the start of loadData.
     */
    public CheckoutManager travelInfoManager;
    RoomRateDetails roomRateDetails;
    PaymentMethod paymentMethod;
    TravelInfoResponse travelInfo;

    private UserCustomDataFieldsDefResponse customDataFieldsDefResponse;
    private CustomDataFieldDefinition primaryCostCenterDefinition;
    private CustomDataFieldDefinition secondaryCostCenterDefinition;
    /**
     * Set when the primary spinner reports a selection and never reset, so after one selection the
     * primary cost centre keeps counting as valid.
     */
    private boolean primaryCostCenterSelected;
    /**
     * Set when the secondary spinner reports a selection or when filtering leaves it no items;
     * either way the secondary cost centre then counts as valid in refreshValidation.
     */
    private boolean secondaryCostCenterCleared;

    /**
     * The payment method is not passed here; it comes only from saved state, otherwise
     * loadData builds it.
     */
    public static EUCheckoutTravelInfoFragment newInstance(RoomRateDetails roomRateDetails,
                                                           UserCustomDataFieldsDefResponse userCustomDataFieldsDefResponse) {
        EUCheckoutTravelInfoFragment fragment = new EUCheckoutTravelInfoFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in restoreState and written in onSaveInstanceState.
        BundleUtils.put(args, "hotelRoomRatesExtra", roomRateDetails);
        BundleUtils.put(args, "customDataFieldsDefResponse", userCustomDataFieldsDefResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final void inject(FragmentComponent injector) {
        injector.inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener fails here, with a message naming the
        // activity, rather than at the first validation.
        try {
            listener = (RequiredFieldChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement RequiredFieldChangeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    protected final void restoreState(Bundle arguments) {
        // Uses the same three keys as onSaveInstanceState, so a recreated fragment gets back its
        // payment method instead of building a new one in loadData.
        roomRateDetails = BundleUtils.get(arguments, "hotelRoomRatesExtra", RoomRateDetails.class);
        paymentMethod = BundleUtils.get(arguments, "extraBookingPaymentMethod", PaymentMethod.class);
        customDataFieldsDefResponse = BundleUtils.get(arguments, "customDataFieldsDefResponse", UserCustomDataFieldsDefResponse.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.put(outState, "hotelRoomRatesExtra", roomRateDetails);
        BundleUtils.put(outState, "extraBookingPaymentMethod", paymentMethod);
        BundleUtils.put(outState, "customDataFieldsDefResponse", customDataFieldsDefResponse);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_checkout_travel_info;
    }

    @Override
    protected final void setupViews() {

    }

    @Override
    protected final void loadData() {
        // travelInfo must be non-null here; every section below and refreshValidation dereference
        // it without checks.
        travelInfo = travelInfoManager.travelInfo;

        // Payment handling: made before the cost centre spinners, whose first selection (at once
        // under Robolectric's spinner, on the next layout on a device) applies its cost centre to it.
        AuthResponse authResponse = userManager.getAuthResponse();
        String travelerName = this.getString(R.string.general_label_travelerFullName,
                authResponse.getFirstName(), authResponse.getLastName());
        // Skipped when the payment method came back from saved state, so its primary cost centre
        // survives recreation.
        if (paymentMethod == null) {
            paymentMethod = new PaymentMethod(travelInfo.getPaymentMatrix(),
                    roomRateDetails, travelerName, authResponse.getCompanyName());
        }

        // Cost center info.
        TravelInfoResponse.CostCentersConfig costCentersConfig =
                travelInfo.getCostCenters();
        if (costCentersConfig != null) {
            // Looked up before the spinners are set up, because the editability and visibility
            // steps below depend on them and refreshValidation reads them.
            primaryCostCenterDefinition = findCostCenterDefinition("COST_CENTER_1");
            secondaryCostCenterDefinition = findCostCenterDefinition("COST_CENTER_2");
            TravelInfoResponse.CostCenterSelector costCenterPrimarySelector =
                    costCentersConfig.getCostCenterSelector1();
            if (costCenterPrimarySelector != null) {
                ccPrimaryLabel.setText(costCenterPrimarySelector.getLabel());
                CostCenterAdapter costCenterAdapter = new CostCenterAdapter(getContext(),
                        Arrays.asList(costCenterPrimarySelector.getItems()));
                ccPrimarySpinner.setAdapter(costCenterAdapter);
                // The default index is found before the listener is installed; setSelection then
                // triggers the first onItemSelected, which fills the payment section and, when
                // interdependent, the secondary spinner.
                int selectionIndex = findDefaultPosition(costCenterAdapter, costCenterPrimarySelector.getDefaultValue());
                ccPrimarySpinner.setOnItemSelectedListener(new PrimaryCostCenterListener(costCenterAdapter));
                ccPrimarySpinner.setSelection(selectionIndex);
            }
            // Editability and visibility come from the user's field definitions, not from the
            // travel info; a non-editable spinner is disabled and dimmed to 40% opacity, and an
            // invisible one is removed together with its label.
            if (primaryCostCenterDefinition != null) {
                boolean isEditable = primaryCostCenterDefinition.isEditable();
                ccPrimarySpinner.setEnabled(isEditable);
                ccPrimarySpinner.setAlpha(isEditable ? 1.0f : 0.4f);
                if (!primaryCostCenterDefinition.isVisible()) {
                    ViewUtils.setVisibility(View.GONE, ccPrimaryLabel, ccPrimarySpinner);
                }
            }
            TravelInfoResponse.CostCenterSelector costCenterSecondarySelector =
                    costCentersConfig.getCostCenterSelector2();
            if (costCenterSecondarySelector != null) {
                ccSecondaryLabel.setText(costCenterSecondarySelector.getLabel());
                // When interdependent, the secondary list is filled only after a primary item is
                // chosen; otherwise it is filled now with every item, and passing null is fine
                // because the parent is then never read.
                if (!costCentersConfig.isInterdependent()) {
                    populateSecondaryCostCenters(null);
                }
            }
            if (secondaryCostCenterDefinition != null) {
                boolean isEditable = secondaryCostCenterDefinition.isEditable();
                ccSecondarySpinner.setEnabled(isEditable);
                ccSecondarySpinner.setAlpha(isEditable ? 1.0f : 0.4f);
                if (!secondaryCostCenterDefinition.isVisible()) {
                    ViewUtils.setVisibility(View.GONE, ccSecondaryLabel, ccSecondarySpinner);
                }
            }
        }
        // If both spinners are hidden, remove the label
        boolean costCenterSpinnersVisible =
                View.GONE != ccPrimarySpinner.getVisibility() || View.GONE != ccSecondarySpinner.getVisibility();
        // The section header is removed when there is no cost centre config, or when both spinners
        // are GONE, whether hidden by a definition or by an empty secondary list.
        if (costCentersConfig == null || !costCenterSpinnersVisible) {
            costCenterLabel.setVisibility(View.GONE);
        }

        // Reporting data
        TravelInfoResponse.ReportingDataConfig reportingDataConfig =
                travelInfo.getReportingDataConfig();
        if (reportingDataConfig != null) {
            TravelInfoResponse.ReportingValueSelector valueSelector =
                    reportingDataConfig.getReportingValueSelector();
            // The selector appears only when it is present, flagged visible and holds at least one
            // item; the spinner lists the raw values, not labels.
            if (valueSelector != null && valueSelector.isVisible() && CollectionUtils.hasItems(valueSelector.getItems())) {
                reportingSelectorLabel.setText(valueSelector.getLabel());
                List<TravelInfoResponse.ReportingValue> reportingValues = valueSelector.getItems();
                List<String> reportingCodes = new ArrayList<>(reportingValues.size());
                String defaultValue = valueSelector.getDefaultValue();
                int selection = 0;
                for (TravelInfoResponse.ReportingValue item : reportingValues) {
                    reportingCodes.add(item.getValue());
                    // selection ends on the index of the value matching the default; with no match
                    // it stays 0. Example: values X, Y, Z with default Z select 2.
                    selection = org.apache.commons.lang3.StringUtils.equals(defaultValue, item.getValue()) ? reportingValues.indexOf(item) : selection;
                }
                ArrayAdapter<String> reportingAdapter = new ArrayAdapter<>(getContext(),
                        R.layout.widget_hotelbooking_spinner_item, reportingCodes);
                reportingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                reportingSelectorSpinner.setAdapter(reportingAdapter);
                reportingSelectorSpinner.setSelection(selection);
                ViewUtils.setVisibility(View.VISIBLE, reportingSelectorLabel, reportingSelectorSpinner);
            } else {
                ViewUtils.setVisibility(View.GONE, reportingSelectorLabel, reportingSelectorSpinner);
            }

            // Free fields handling
            configureReportingField(reportingFreeFieldLabel1, reportingFreeFieldEditText1,
                    reportingDataConfig.getFreeField1Label(),
                    reportingDataConfig.isFreeField1Mandatory(),
                    reportingDataConfig.getFreeField1Length());
            // The second free field follows the same rules; a field with an empty label is hidden,
            // and refreshValidation skips it even when it is flagged mandatory.
            configureReportingField(reportingFreeFieldLabel2, reportingFreeFieldEditText2,
                    reportingDataConfig.getFreeField2Label(),
                    reportingDataConfig.isFreeField2Mandatory(),
                    reportingDataConfig.getFreeField2Length());

            // Finally display the container
            reportingInfoContainer.setVisibility(View.VISIBLE);
        } else {
            // Don't have reporting data config! Hide the whole card.
            reportingInfoContainer.setVisibility(View.GONE);
        }

        // OOP handling
        TravelInfoResponse.ApprovalFieldsConfig approvalFieldsConfig =
                travelInfo.getApprovalFields();
        if (approvalFieldsConfig != null && approvalFieldsConfig.isVisible()) {
            // If the room rate has per diem violations, display them.
            String oopDetails = roomRateDetails.getPerDiemViolationDescription(getContext());
            if (CollectionUtils.isNotEmpty(oopDetails)) {
                approvalOopDetails.setText(oopDetails);
                ViewUtils.setVisibility(View.VISIBLE, approvalOopDescription, approvalOopDetails);
            } else {
                ViewUtils.setVisibility(View.GONE, approvalOopDescription, approvalOopDetails);
            }

            // Check if there are custom reason codes from the feed, and populate them if present.
            populateApprovalReasons();
            // Finally display the container
            approvalInfoContainer.setVisibility(View.VISIBLE);
        } else {
            // No approval fields to show, hide the section.
            approvalInfoContainer.setVisibility(View.GONE);
        }

        // Apply the final validation to each required field
        refreshValidation();
    }

    /**
     * Returns the first cost centre choice whose code equals the given one, or null when there are
     * no field definitions or no match; a null result leaves that spinner's enabled state and
     * visibility unchanged.
     */
    @Nullable
    private CustomDataFieldDefinition findCostCenterDefinition(String code) {
        if (customDataFieldsDefResponse != null) {
            for (CustomDataFieldDefinition field : customDataFieldsDefResponse.getCostCenterChoices()) {
                if (code.equals(field.getCode())) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds the secondary spinner from selector 2. It keeps every item when not interdependent,
     * otherwise only items whose parent equals the chosen primary's value. Example: primary "P1"
     * with items whose parents are P1, P2, P1 keeps the first and third.
     */
    private void populateSecondaryCostCenters(TravelInfoResponse.CostCenter parentCostCenter) {
        List<TravelInfoResponse.CostCenter> secondaryFilteredItems =
                new ArrayList<>();
        TravelInfoResponse.CostCenterSelector secondaryCostCenterSelector =
                travelInfo.getCostCenters().getCostCenterSelector2();
        for (TravelInfoResponse.CostCenter item : secondaryCostCenterSelector.getItems()) {
            if (!travelInfo.getCostCenters().isInterdependent() ||
                    parentCostCenter.getValue().equals(item.getParent())) {
                secondaryFilteredItems.add(item);
            }
        }

        // If there is no possible match for the secondary spinner, hide the fields
        // and do not use any values from them.
        if (secondaryFilteredItems.isEmpty()) {
            // Marking it cleared stops an empty secondary list from blocking validation.
            secondaryCostCenterCleared = true;
            ccSecondaryLabel.setVisibility(View.GONE);
            ccSecondarySpinner.setVisibility(View.GONE);
        } else {
            // Shown again because an earlier primary choice may have hidden it.
            ccSecondaryLabel.setVisibility(View.VISIBLE);
            ccSecondarySpinner.setVisibility(View.VISIBLE);
            CostCenterAdapter costCenterAdapter = new CostCenterAdapter(getContext(),
                    secondaryFilteredItems);
            ccSecondarySpinner.setAdapter(costCenterAdapter);
            int selectionIndex = findDefaultPosition(costCenterAdapter, secondaryCostCenterSelector.getDefaultValue());
            // Installed before setSelection, so the default selection is reported and marks the
            // secondary cost centre as chosen.
            ccSecondarySpinner.setOnItemSelectedListener(new SecondaryCostCenterListener());
            ccSecondarySpinner.setSelection(selectionIndex);
        }
    }

    /**
     * Returns the index of the first item whose value equals defaultValue (the comparison accepts
     * nulls), else 0. Example: values A, B, C with default B give 1; default D gives 0.
     */
    private static int findDefaultPosition(CostCenterAdapter costCenterAdapter, String defaultValue) {
        int selection = 0;
        for (int i = 0; i < costCenterAdapter.getCount(); ++i) {
            TravelInfoResponse.CostCenter item = costCenterAdapter.getItem(i);
            if (item != null && org.apache.commons.lang3.StringUtils.equals(item.getValue(), defaultValue)) {
                selection = i;
                break;
            }
        }
        return selection;
    }

    /**
     * Shows a free field only when it has a label. Mandatory alone gives the required-field hint;
     * a positive maxLength replaces it with a max-chars hint, with or without the required
     * wording; with neither, there is no hint. Example: mandatory with 20 gets a 20-character
     * LengthFilter and the required-with-max hint.
     */
    private void configureReportingField(TextView fieldLabel, EditText fieldEdit,
                                         String fieldName, boolean isMandatory, int maxLength) {
        if (CollectionUtils.isNotEmpty(fieldName)) {
            fieldLabel.setText(fieldName);
            String fieldHint = null;
            if (isMandatory) {
                fieldEdit.setBackgroundResource(R.drawable.hotelbooking_required_input_background);
                fieldHint = getString(R.string.hotelBooking_label_requiredField);
            }
            if (maxLength > 0) {
                fieldEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                fieldHint = isMandatory ?
                        getString(R.string.hotelBooking_label_requiredFieldWithMaxChars, maxLength)
                        : getString(R.string.hotelBooking_label_maxChars, maxLength);
            }
            fieldEdit.setHint(fieldHint);
            // Each edit re-runs validation, so the host learns at once when a mandatory field is
            // filled or emptied.
            fieldEdit.addTextChangedListener(new FieldTextWatcher());
            ViewUtils.setVisibility(View.VISIBLE, fieldLabel, fieldEdit);
        } else {
            ViewUtils.setVisibility(View.GONE, fieldLabel, fieldEdit);
        }
    }

    /**
     * Fills the reason spinner from the feed's custom codes, each shown as code, space,
     * description, or hides it when there are none; getItems must not return null when the codes
     * object exists.
     */
    private void populateApprovalReasons() {
        TravelInfoResponse.CustomReasonCodes customReasonCodes =
                travelInfo.getCustomReasonCodes();
        if (customReasonCodes != null && !customReasonCodes.getItems().isEmpty()) {
            // Populate the reason code with custom values from the feed.
            List<TravelInfoResponse.CustomReasonCode> items =
                    customReasonCodes.getItems();
            List<String> reportingCodes = new ArrayList<>(items.size());
            for (TravelInfoResponse.CustomReasonCode item : items) {
                reportingCodes.add(item.getCode() + " " + item.getDescription());
            }
            ArrayAdapter<String> reportingAdapter = new ArrayAdapter<>(getContext(),
                    R.layout.widget_hotelbooking_spinner_item, reportingCodes);
            reportingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            approvalReasonSpinner.setAdapter(reportingAdapter);
            ViewUtils.setVisibility(View.VISIBLE, approvalReasonLabel, approvalReasonSpinner);
        } else {
            ViewUtils.setVisibility(View.GONE, approvalReasonLabel, approvalReasonSpinner);
        }

        // Set up the free field as well
        approvalReasonInput.addTextChangedListener(new FieldTextWatcher());
        // Hides the soft keyboard when the reason field loses focus.
        approvalReasonInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    NetworkUtils.hideKeyboard(getContext(), v);
                }
            }
        });
    }

    /**
     * Any selection, including the default set in populateSecondaryCostCenters, marks the
     * secondary cost centre as satisfied.
     */
    private final class SecondaryCostCenterListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            secondaryCostCenterCleared = true;
            refreshValidation();
        }
    }

    /**
     * Handles primary choices: repopulates the secondary list when interdependent, stores the
     * choice on the payment method, then redraws the payment text and colour and revalidates.
     */
    private final class PrimaryCostCenterListener implements AdapterView.OnItemSelectedListener {

        private final CostCenterAdapter costCenterAdapter;

        private PrimaryCostCenterListener(CostCenterAdapter costCenterAdapter) {
            this.costCenterAdapter = costCenterAdapter;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Reads from the adapter given at construction, which is the one installed on the
            // primary spinner in loadData.
            TravelInfoResponse.CostCenter selectedCostCenter = costCenterAdapter.getItem(position);
            if (travelInfo.getCostCenters().isInterdependent()) {
                populateSecondaryCostCenters(selectedCostCenter);
            }

            primaryCostCenterSelected = true;
            Context context = getContext();
            // Needs a non-null paymentMethod; loadData creates it before the listener
            // can fire.
            paymentMethod.setPrimaryCostCenter(selectedCostCenter);

            // Payment verbiage from the feed takes precedence over the description the payment
            // method builds.
            if (CollectionUtils.isNotEmpty(travelInfo.getPaymentVerbiage())) {
                paymentDescription.setText(travelInfo.getPaymentVerbiage());
            } else {
                String appName = getString(R.string.app_name);
                paymentDescription.setText(paymentMethod.getPaymentDescription(context, appName));
            }
            // The description shows the error colour while the payment method is invalid;
            // refreshValidation also fails in that state.
            if (paymentMethod.isValid()) {
                ViewUtils.resetTextColor(getContext(), paymentDescription);
            } else {
                paymentDescription.setTextColor(ContextCompat.getColor(context, R.color.error_text));
            }
            ViewUtils.setText(paymentMeans, paymentMethod.getPaymentMeans(context));

            // Call refreshValidation with the new payment method
            refreshValidation();
        }
    }

    /**
     * Shared by both reporting free fields and the approval reason input; only afterTextChanged
     * acts.
     */
    private final class FieldTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            EUCheckoutTravelInfoFragment.this.refreshValidation();
        }
    }

    /**
     * Recomputes validity from scratch on each call and repaints required backgrounds: a shown,
     * mandatory, empty free field gets the required background, otherwise the plain light
     * background. The result is true only if none of the checks below fails.
     */
    private void refreshValidation() {
        // Apply the final validation to each required field
        boolean allRequiredFieldsValid = true;

        TravelInfoResponse.ReportingDataConfig reportingDataConfig =
                travelInfo.getReportingDataConfig();
        if (reportingDataConfig != null) {
            int defaultColor = ContextCompat.getColor(getContext(), R.color.light_background);
            if (CollectionUtils.isNotEmpty(reportingDataConfig.getFreeField1Label()) &&
                    reportingDataConfig.isFreeField1Mandatory() &&
                    CollectionUtils.isEmpty(reportingFreeFieldEditText1.getText())) {
                reportingFreeFieldEditText1.setBackgroundResource(R.drawable.hotelbooking_required_input_background);
                allRequiredFieldsValid = false;
            } else {
                reportingFreeFieldEditText1.setBackgroundColor(defaultColor);
            }
            if (CollectionUtils.isNotEmpty(reportingDataConfig.getFreeField2Label()) &&
                    reportingDataConfig.isFreeField2Mandatory() &&
                    CollectionUtils.isEmpty(reportingFreeFieldEditText2.getText())) {
                reportingFreeFieldEditText2.setBackgroundResource(R.drawable.hotelbooking_required_input_background);
                allRequiredFieldsValid = false;
            } else {
                reportingFreeFieldEditText2.setBackgroundColor(defaultColor);
            }
        }

        // A null payment method counts as invalid.
        boolean isPaymentMethodValid = (paymentMethod != null && paymentMethod.isValid());
        if (!isPaymentMethodValid) {
            allRequiredFieldsValid = false;
        }

        TravelInfoResponse.ApprovalFieldsConfig approvalFieldsConfig =
                travelInfo.getApprovalFields();
        // Only the free-text reason is tested, and the reason spinner's choice does not affect the
        // result; this check uses the mandatory flag alone, not the visible flag.
        if (approvalFieldsConfig != null && approvalFieldsConfig.isMandatory()) {
            if (CollectionUtils.isEmpty(approvalReasonInput.getText())) {
                approvalReasonInput.setBackgroundResource(R.drawable.hotelbooking_required_input_background);
                allRequiredFieldsValid = false;
            } else {
                approvalReasonInput.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_background));
            }
        }

        // The cost centre flags let validation pass once each spinner has reported a selection, or
        // once the secondary list has come out empty.
        boolean primaryCostCenterValid =
                isDefinitionValid(primaryCostCenterDefinition) || primaryCostCenterSelected;
        boolean secondaryCostCenterValid =
                isDefinitionValid(secondaryCostCenterDefinition) || secondaryCostCenterCleared;
        if (!primaryCostCenterValid || !secondaryCostCenterValid) {
            allRequiredFieldsValid = false;
        }

        // Finally, notify the listener
        listener.onRequiredFieldsChanged(allRequiredFieldsValid);
    }

    private static boolean isDefinitionValid(CostCenterDefinitionHolder.Unused unused) {
        return false;
    }

    /** The host of the form, told whether every required field is filled in. */
    public interface RequiredFieldChangeListener {
        /**
         * Called on every refreshValidation, so a host can receive the same value many times in a
         * row.
         */
        void onRequiredFieldsChanged(boolean isValid);
    }
}
