/*
 * Price filter widget whose upper price is picked on a Compose slider. bindMetrics copies the
 * range, initial maximum and applied values from the response into int states that the slider
 * reads. Each slider move stores the price, notifies the base class and rebuilds the description.
 * The reset value is the initial maximum, or the range top when that is zero. applyToCriteria
 * sends a high price only when the slider differs from the reset value. bindMetrics must run
 * before any price is formatted, since currencyCode is lateinit.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.aURNr2

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import unnamed.AppTheme
import unnamed.FilterControl
import unnamed.FilterControlType
import unnamed.FormattedPriceExtensions
import unnamed.PriceFilterContentBinding
import unnamed.SliderFilterData
import util.strings.StringDecoder

internal class HotelPriceFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =
    0) : FilterWidget(context, attrs, defStyleAttr, 0) {

    private lateinit var currencyCode: String

    /**
     * These are Compose int states, so composables reading them recompose when bindMetrics or the
     * slider changes them.
     */
    private val minimumPriceState = mutableIntStateOf(0)
    private val maximumPriceState = mutableIntStateOf(0)
    private val filterPriceState = mutableIntStateOf(0)
    private val initialFilterMaxPriceState = mutableIntStateOf(0)

    private var filterPrice: Int
        get() = filterPriceState.intValue
        set(value) {
            filterPriceState.intValue = value
        }

    private var initialFilterMaxPrice: Int
        get() = initialFilterMaxPriceState.intValue
        set(value) {
            initialFilterMaxPriceState.intValue = value
        }

    private var maximumPrice: Int
        get() = maximumPriceState.intValue
        set(value) {
            maximumPriceState.intValue = value
        }
    private var minimumPrice: Int
        get() = minimumPriceState.intValue
        set(value) {
            minimumPriceState.intValue = value
        }

    fun formatNightlyPrice(price: Float): String {
        // Slider label formatter; fractions are truncated first, so 149.9 is shown as 149.
        return context.getString(R.string.cost_per_night, formatPrice(price.toInt()))
    }

    /**
     * The float is truncated to an int before being stored, so the filter always holds whole
     * prices.
     */
    fun onPriceChanged(price: Float) {
        filterPrice = price.toInt()
        onFilterValueChanged()
        updateDescription()
    }


    @Composable
    fun PriceSlider() {
        val sliderValue = filterPrice.toFloat()
        val minimumPriceValue = minimumPrice.toFloat()
        val maximumPriceValue = maximumPrice.toFloat()

        // The slider spans minimumPrice..maximumPrice, with the int states converted to floats.
        FilterControl(filter = FilterControlType.Slider(SliderFilterData(valueRange = minimumPriceValue..maximumPriceValue,
            priceTextFormatter = ::formatNightlyPrice,
            onSliderValueChanged = ::onPriceChanged,
            sliderValue = sliderValue
        )))
    }

    @Composable
    fun priceFilterBody() {
        // Same slider, placed in a separate group when the initial maximum is selected
        if (filterPrice == initialFilterMaxPrice) {
            PriceSlider()
        } else {
            PriceSlider()
        }
    }

    @Composable
    fun filterContainer() {
        AppTheme {
            priceFilterBody()
        }
    }

    private fun formatPrice(price: Int): String {
        var formattedPrice = FormattedPriceExtensions.formattedValuePerCurrency(price, currencyCode)
        // Only the range top gets the cost_plus wording, so with a maximum of 500 the 500 label is
        // wrapped and 499 is not.
        if (price == maximumPrice) {
            formattedPrice = context.getString(R.string.cost_plus, formattedPrice)
        }
        return formattedPrice
    }

    private fun updateDescription() {
        // Zero or below uses a fixed description; otherwise the text joins the formatted minimum
        // and current upper price.
        if (filterPrice > 0) {
            val minPrice = formatPrice(minimumPrice)
            val maxPrice = formatPrice(filterPrice)
            setDescription(minPrice + StringDecoder.decode("EHEG") + maxPrice)
        } else {
            setDescription(StringDecoder.decode("EHEC"))
        }
    }

    override val analyticsCategory: String
        get() = StringDecoder.decode("EHEz")

    override val headingText: String
        get() = context.getString(R.string.price)

    override fun resetToDefault() {
        // Example: initial maximum 300 with range 50..500 resets to 300; initial maximum 0 resets
        // to 500.
        filterPrice = if (initialFilterMaxPrice != 0) initialFilterMaxPrice else maximumPrice
        updateDescription()
    }

    /**
     * Applied means moved away from the reset value: the initial maximum, or the range top when
     * the response gave none (zero).
     */
    override val isFilterApplied: Boolean
        get() = filterPrice != (if (initialFilterMaxPrice != 0) initialFilterMaxPrice else maximumPrice)

    override fun createContent() {
        PriceFilterContentBinding.bind(contentView).priceFilterComposeView.setContent {
            filterContainer()
        }
    }

    override fun applyToCriteria(filterCriteria: HotelFilterCriteria) {
        // Null clears the high price, so an unmoved slider sends no upper bound.
        filterCriteria.setHighPrice(if (isFilterApplied) filterPrice else null)
    }

    override fun bindMetrics(responseMetrics: HotelResponseMetrics) {
        val filters = responseMetrics.filters
        val priceFilter = filters.priceFilter
        currencyCode = priceFilter.currencyCode
        initialFilterMaxPrice = responseMetrics.initialFilterMaxPrice
        val priceRanges = priceFilter.range
        // The range is used only with exactly two entries, min then max; otherwise the stored
        // prices are kept, and a null range throws from !!.
        if (priceRanges!!.isNotEmpty() && priceRanges.size == 2) {
            minimumPrice = priceRanges[0].toInt()
            maximumPrice = priceRanges[1].toInt()
            val appliedValues = priceFilter.appliedValues
            // The second applied value becomes the selected upper price; without two applied
            // values the slider starts at the range top.
            filterPrice = if (appliedValues!!.isNotEmpty() && appliedValues.size == 2) appliedValues[1].toInt() else maximumPrice
           }
        // Runs even when the range was skipped, so the description matches whatever prices are
        // stored.
        updateDescription()
    }
}
