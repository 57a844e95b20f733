/*
 * Lets the user pick a maximum nightly hotel price with a single-value Compose slider and writes
 * that choice into the search criteria. setupModel reads the price range and any applied upper
 * value from the response into Compose int states, and the slider reads those states, so each
 * change recomposes it. Slider moves update filterPrice, mark the widget dirty and refresh the
 * summary text. setupFilterCriteria, isFilterApplied and reset all compare filterPrice against a
 * default taken from the initial max price or the top of the range.
 */
package bradaDex.mhbkg9.dnW4C8.ldGnv3.hzQY91

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView

import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelRangeFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics

import unnamed.AppTheme
import unnamed.HotelFilterComposeBinding
import unnamed.SliderConfig
import unnamed.SliderType
import unnamed.SliderWithSelectedValue
import unnamed.formatPriceByLocale

import util.text.StringDecoder

class HotelPriceFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFilterWidget(context, attrs, defStyleAttr, 0) {

    /**
     * These are Compose int states, so writes from setupModel, reset or the slider recompose the
     * slider content that reads them.
     */
    private val minimumPrice: MutableIntState = mutableIntStateOf(0)
    private val maximumPrice: MutableIntState = mutableIntStateOf(0)
    private val filterPrice: MutableIntState = mutableIntStateOf(0)
    private val initialFilterMaxPrice: MutableIntState = mutableIntStateOf(0)
    /**
     * Assigned in setupModel; formatting any price before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currencyCode: String

    @Composable
    private fun renderPriceFilter() {
        // filterPrice is the selected upper price, and min and max bound the slider range; all are
        // converted to Float for the slider API.
        val priceSet = filterPrice.value.toFloat()
        val min = minimumPrice.value.toFloat()
        val max = maximumPrice.value.toFloat()
        val range = min..max
        val valueText: (Float) -> String = { _filterPrice ->
            context.getString(
                R.string.cost_per_night,
                formatPrice(_filterPrice.toInt())
            )
        }
        // Each slider move truncates the Float to an Int, flags the widget as changed through
        // setDirty and rebuilds the summary text.
        val onValueChange: (Float) -> Unit = {
            filterPrice.value = it.toInt()
            setDirty()
            updateDescription()
        }
        SliderWithSelectedValue(
            type = SliderType.Single(
                SliderConfig(
                    valueText = valueText,
                    selectedValue = priceSet,
                    valueRange = range,
                    onValueChanged = onValueChange
                )
            )
        )
    }

    /**
     * Formats an amount in the filter currency; with a range of 50..400, formatPrice(400) is
     * wrapped in cost_plus and 399 is not.
     */
    private fun formatPrice(price: Int): String {
        var value = price.formatPriceByLocale(currencyCode)
        // The top of the range is shown as an open-ended price.
        val needCostPlusString = (price == maximumPrice.value)

        if (needCostPlusString) {
            value = context.getString(R.string.cost_plus, value)
        }
        return value
    }

    override fun setupContent() {
        val view: ComposeView = HotelFilterComposeBinding.bind(contentView).composeView
        view.setContent {
            AppTheme {
                if (filterPrice.value == initialFilterMaxPrice.value) {
                    renderPriceFilter()
                } else {
                    renderPriceFilter()
                }
            }
        }
    }

    override fun setupFilterCriteria(criteria: HotelFilterCriteria) {
        // Only a price that differs from the default price becomes a highPrice; at the default
        // value the criteria carry null, so no upper bound is sent.
        val desiredFilterPrice: Int? =
            if (filterPrice.value != defaultFilterPrice()) filterPrice.value else null
        criteria.highPrice = desiredFilterPrice
    }

    override fun setupModel(model: HotelResponseMetrics) {
        val priceFilter: HotelRangeFilterItem = model.filters.priceFilter
        currencyCode = priceFilter.currencyCode
        initialFilterMaxPrice.value = model.initialFilterMaxPrice

        // Only a two-element [min, max] range is used; otherwise min, max and filterPrice keep
        // their previous values.
        val range: List<Double> = priceFilter.range
        if (range.isNotEmpty() && range.size == 2) {
            minimumPrice.value = range[0].toInt()
            maximumPrice.value = range[1].toInt()

            val appliedValues: List<Double> = priceFilter.appliedValues
            filterPrice.value = if (appliedValues.isNotEmpty() && appliedValues.size == 2) {
                // The second applied value is the upper bound already chosen; when there is none,
                // the slider starts at the top of the range.
                appliedValues[1].toInt()
            } else {
                maximumPrice.value
            }
        }

        updateDescription()
    }

    private fun updateDescription() {
        // A filterPrice of zero, as before any model with a valid range is set, gets a fixed
        // description instead of a min-to-max pair.
        if (filterPrice.value > 0) {
            val min: String = formatPrice(minimumPrice.value)
            val max: String = formatPrice(filterPrice.value)
            setDescription(min + StringDecoder.decode("B2vU") + max)
        } else {
            setDescription(StringDecoder.decode("B2vk"))
        }
    }

    override fun isFilterApplied(): Boolean {
        return filterPrice.value != defaultFilterPrice()
    }

    /**
     * A nonzero initial max price from the response takes precedence; with that value at 0 and a
     * range of 50..400, the default is 400, so a slider left at 400 is not applied.
     */
    private fun defaultFilterPrice(): Int =
        if (initialFilterMaxPrice.value != 0) initialFilterMaxPrice.value else maximumPrice.value

    override fun reset() {
        // Moves the slider back to the default, so isFilterApplied returns false and
        // setupFilterCriteria sends null.
        filterPrice.value = defaultFilterPrice()
        updateDescription()
    }

    override fun getAnalyticsCategory(): String {
        return StringDecoder.decode("B2ve")
    }

    override fun getHeadingText(): String {
        return context.getString(R.string.price)
    }
}
