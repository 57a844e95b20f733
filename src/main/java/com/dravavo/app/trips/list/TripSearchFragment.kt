/*
 * Fragment holding the trip search form: two spinners pick a date-range filter and an other-field
 * filter, the date fields open a picker, and a tag input holds the added filters. User actions go
 * to the injected presenter, often by writing its fields directly (dates, filter types, filter
 * map) and then calling its methods. The presenter drives the view back through the TripSearchView
 * methods. The host activity must implement FilterListener, and applyFilters hands the finished
 * filter map to it. The views are only usable after setupViews, since binding and tagInputView
 * come from the inflated view.
 */
package com.dravavo.app.trips.list

import accessibility.AccessibilityUtils
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import base.BaseMvpFragment
import com.dravavo.app.R
import com.dravavo.app.trips.model.response.TripSearchDateFilterType
import com.dravavo.app.trips.model.response.TripSearchOtherFilterType
import com.shared.common.exception.MissingListenerException
import com.shared.common.ui.widget.TagInputView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import databinding.TripSearchBinding
import logging.Logger
import monitoring.Category
import moxy.presenter.InjectPresenter
import org.joda.time.DateTime
import protection.strings.EncodedStrings
import util.Utils
import java.util.Locale

class TripSearchFragment : BaseMvpFragment(), TripSearchView, DatePickerDialog.OnDateSetListener,
    TagInputView.ItemRemovedListener {

    interface FilterListener {
        fun onFiltersChanged(filters: LinkedHashMap<String, TripFilter>?)
    }

    companion object

    /**
     * Resolved from requireView, so reading binding before the view exists throws.
     */
    val binding: TripSearchBinding by Utils.viewBinding(this) { fragment ->
        TripSearchBinding.bind(fragment.requireView())
    }

    @InjectPresenter
    lateinit var presenter: TripSearchPresenter
    private lateinit var filterListener: FilterListener
    private lateinit var tagInputView: TagInputView<String>
    /**
     * Registered during construction, because the ActivityResult API requires launchers to be
     * registered before the fragment is created; the search result is handed to the presenter
     * unparsed.
     */
    private val searchLauncher =
        registerForActivityResult { result -> presenter.onArrangeeSearchResult(result) }

    override fun getLayoutResId() = R.layout.trip_search_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast on attach: a host that does not implement FilterListener gets a
        // MissingListenerException, so filterListener is set whenever attach returns normally.
        filterListener = when (context) {
            is FilterListener -> context
            else -> throw MissingListenerException(tagName + EncodedStrings.get("44773"))
        }
    }

    override fun setupViews() {
        binding.apply {
            arrangeeView.setOnClickListener { openArrangeeSearch() }
            addTagButton.setOnClickListener { addTag(hintView.text.toString()) }
            startDateView.setOnClickListener { presenter.showDatePicker(true) }
            endDateView.setOnClickListener { presenter.showDatePicker(false) }
        }

        // Rows are added in enum declaration order, and DateFilterSelectionListener maps a
        // position back with values()[position], so the two orders must stay aligned.
        val dateFilterItems = ArrayList<String>()
        for (type in TripSearchDateFilterType.values()) {
            dateFilterItems.add(getString(type.displayStringId))
        }
        val dateFilterAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, dateFilterItems)
        dateFilterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.dateFilterSpinner.adapter = dateFilterAdapter
        binding.dateFilterSpinner.onItemSelectedListener = DateFilterSelectionListener()

        val otherFilterItems = ArrayList<String>()
        for (type in TripSearchOtherFilterType.values()) {
            otherFilterItems.add(getString(type.displayStringId))
        }
        val otherFilterAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, otherFilterItems)
        otherFilterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.otherFilterSpinner.adapter = otherFilterAdapter
        binding.otherFilterSpinner.onItemSelectedListener = OtherFilterSelectionListener()

        // Looked up on rootView rather than through binding; addTag, addTagItem and showTags hit
        // an uninitialized lateinit if they run before this line.
        tagInputView = rootView.findViewById(R.id.tag_input_view)
    }

    override fun openArrangeeSearch() =
        searchLauncher.launch(
            Intent(requireContext(), ArrangeeSearchActivity::class.java)
        )

    override fun setDateFilterSelection(position: Int) = binding.dateFilterSpinner.setSelection(position)

    override fun setOtherFilterSelection(position: Int) = binding.otherFilterSpinner.setSelection(position)

    override fun announceHint() = AccessibilityUtils.announce(requireContext(), binding.hintView)

    override fun showStartDate(time: DateTime) {
        binding.startDateView.text = Utils.formatDate(EncodedStrings.get("44761"), time)
    }

    override fun showEndDate(time: DateTime) {
        binding.endDateView.text = Utils.formatDate(EncodedStrings.get("44763"), time)
    }

    /**
     * The field's label string goes into the hint and the caller's text into the text, so both
     * show at once.
     */
    override fun showFieldHint(fieldStringRes: Int, hintText: String) {
        binding.hintView.visibility = View.VISIBLE
        binding.hintView.text = hintText
        binding.hintView.hint = getString(fieldStringRes)
    }

    override fun hideFieldHint() {
        binding.hintView.visibility = View.GONE
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    override fun addTag(tag: String) = tagInputView.addTag(tag)

    /**
     * TagInputView takes the value first and the key second, hence the swapped argument order.
     */
    override fun addTagItem(tagKey: String, tagValue: String) = tagInputView.addTagItem(tagValue, tagKey)

    override fun showTags() {
        binding.tagsContainer.visibility = View.VISIBLE
        // Removal callbacks reach removeFilter only after this registration.
        tagInputView.setItemRemovedListener(this)
    }

    /**
     * The tag must be a numeric string: it is cast to String and parsed into the Int key of the
     * presenter's filterMap. A non-String tag throws ClassCastException and a non-numeric one
     * throws NumberFormatException. The removal is tracked before the map changes.
     */
    override fun removeFilter(tag: Any) {
        tag as String
        presenter.apply {
            tracker.trackEvent(EncodedStrings.get("44754"), EncodedStrings.get("44755"))
            this.filterMap.remove(tag.toInt())
        }
    }

    override fun showDatePicker(date: DateTime, isStartDate: Boolean, minDate: DateTime, maxDate: DateTime) {
        val tag = if (isStartDate) {
            EncodedStrings.get("44770")
        } else {
            EncodedStrings.get("44771")
        }
        // Joda months run from 1 to 12 while the picker uses 0-based months, so March (3) is
        // passed as 2; onDateSet adds the 1 back.
        DatePickerDialog.newInstance(this, date.year, date.monthOfYear - 1, date.dayOfMonth).apply {
            // The theme colour is rebuilt with alpha 255, so the accent is always fully opaque.
            accentColor = ContextCompat.getColor(this@TripSearchFragment.requireContext(), R.color.qp_blue).run {
                Color.argb(255, Color.red(this), Color.green(this), Color.blue(this))
            }
            // The caller's min and max dates bound what the picker lets the user choose.
            setMinDate(minDate.toCalendar(Locale.getDefault()))
            setMaxDate(maxDate.toCalendar(Locale.getDefault()))
        }.show(requireActivity().supportFragmentManager, tag)
    }

    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The dialog is told apart by its fragment tag; an unknown tag is only logged and leaves
        // both dates unchanged.
        when (view.tag) {
            EncodedStrings.get("44780") -> presenter.apply {
                // withDate replaces only the date fields and keeps the time of day, e.g. month
                // index 0 from the picker becomes January (1) here.
                startDate = startDate.withDate(year, monthOfYear + 1, dayOfMonth)
                // The end date is moved along when the start date passes it
                if (startDate.isAfter(endDate)) {
                    endDate = startDate
                    viewState.showEndDate(endDate)
                }
                viewState.showStartDate(startDate)
            }
            EncodedStrings.get("44779") -> presenter.apply {
                // Unlike the start branch, this branch makes no check against the start date.
                endDate = endDate.withDate(year, monthOfYear + 1, dayOfMonth)
                viewState.showEndDate(endDate)
            }
            else -> Logger.log(EncodedStrings.get("44782"))
        }
    }

    /**
     * Passes the map to the host activity as is.
     */
    override fun applyFilters(filterMap: LinkedHashMap<String, TripFilter>) {
        filterListener.onFiltersChanged(filterMap)
    }

    override fun showError() {
        val errorMessage = getString(R.string.something_went_wrong)
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
        // The error is also logged under the search category, in addition to the toast.
        diagnostics.info(Category.SEARCH, EncodedStrings.get("44758"), errorMessage)
    }

    /**
     * Applies the spinner's date filter by writing the presenter's dateFilterType, startDate and
     * endDate, then refreshing.
     */
    inner class DateFilterSelectionListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            presenter.apply {
                val filterType = TripSearchDateFilterType.values()[position]
                val category = EncodedStrings.get("43868")
                tracker.trackEvent(category, EncodedStrings.get("43869"))
                dateFilterType = filterType
                when (filterType) {
                    TripSearchDateFilterType.UPCOMING -> {
                        tracker.trackEvent(category, EncodedStrings.get("43873"))
                        // A saved filter of the same search type restores its own range; otherwise
                        // the range runs from now to one year from now.
                        if (dateFilter.searchType == EncodedStrings.get("43874")) {
                            startDate = dateFilter.startDate
                            endDate = dateFilter.endDate
                        } else {
                            startDate = DateTime.now()
                            endDate = startDate.plusYears(1)
                        }
                        refreshDates()
                    }
                    TripSearchDateFilterType.PAST -> {
                        tracker.trackEvent(category, EncodedStrings.get("43871"))
                        if (dateFilter.searchType == EncodedStrings.get("43872")) {
                            startDate = dateFilter.startDate
                            endDate = dateFilter.endDate
                        } else {
                            // The past range ends now and begins one year earlier.
                            endDate = DateTime.now()
                            startDate = endDate.minusYears(1)
                        }
                        refreshDates()
                    }
                    else -> {
                        // Other date types start no refresh, so any loading indicator is just
                        // hidden.
                        tracker.trackEvent(category, EncodedStrings.get("43870"))
                        viewState.hideLoading()
                    }
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Nothing
        }
    }

    /**
     * Stores the chosen type in otherFilterType. The three field-based types show their input
     * through showOtherFilter, and any other type hides the field hint.
     */
    inner class OtherFilterSelectionListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            presenter.apply {
                // Uses the same position-to-enum mapping as the date spinner, so the adapter order
                // must match the enum order.
                val filterType = TripSearchOtherFilterType.values()[position]
                val category = EncodedStrings.get("44105")
                tracker.trackEvent(category, EncodedStrings.get("44106"))
                otherFilterType = filterType
                when (filterType) {
                    TripSearchOtherFilterType.ARRANGER -> {
                        tracker.trackEvent(category, EncodedStrings.get("44110"))
                        showOtherFilter(filterType)
                    }
                    TripSearchOtherFilterType.SPEND_AUTHORITY -> {
                        tracker.trackEvent(category, EncodedStrings.get("44109"))
                        showOtherFilter(filterType)
                    }
                    TripSearchOtherFilterType.TRAVELER_NAME -> {
                        tracker.trackEvent(category, EncodedStrings.get("44108"))
                        showOtherFilter(filterType)
                    }
                    else -> {
                        tracker.trackEvent(category, EncodedStrings.get("44107"))
                        viewState.hideFieldHint()
                    }
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
            // Nothing
        }
    }
}
