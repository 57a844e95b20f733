/*
 * A price filter that shows a Compose slider from the range minimum up to an upper limit, and
 * writes that limit into the search criteria as the high price. applyResponseMetrics must run
 * first, because it sets currencyCode, the range and the slider position from the response, and
 * formatPrice reads the lateinit currencyCode. The slider, resetFilter and applyResponseMetrics
 * all change filterPrice and refresh the description, and only the slider also calls
 * notifyFilterChanged.
 */
package ncg646.veBw33.uAsOt8.vhaDL8.bmzJQ0

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import iLMUK9.eHGgI9.bZP0I9
import unnamed.AppTheme
import unnamed.FilterContent
import unnamed.FilterContentType
import unnamed.PriceFilterContentBinding
import unnamed.SliderFilterState
import unnamed.formatCurrency

class HotelPriceFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FilterWidget(
    context,
    attrs,
    defStyleAttr,
    0
) {
    /**
     * The range bounds and the slider value are Compose int state, so the slider picks up each
     * change on recomposition.
     */
    private var minimumPrice by mutableIntStateOf(0)
    private var maximumPrice by mutableIntStateOf(0)
    private var filterPrice by mutableIntStateOf(0)
    /**
     * This is the upper limit that the response reports. Zero counts as unset, and reset then
     * falls back to maximumPrice.
     */
    private var initialFilterMaxPrice by mutableIntStateOf(0)
    lateinit var currencyCode: String

    private fun formatPriceLabel(sliderPosition: Float): String {
        return context.getString(
            R.string.cost_per_night, formatPrice(
                sliderPosition.toInt()
            )
        )
    }

    private fun onSliderValueChanged(sliderPosition: Float) {
        // The float position is truncated, so 149.7 becomes 149.
        filterPrice = sliderPosition.toInt()
        notifyFilterChanged()
        updateDescription()
    }

    @Composable
    fun PriceRangeSlider() {
        FilterContent(
            type = FilterContentType.Slider(
                SliderFilterState(
                    sliderPosition = filterPrice.toFloat(),
                    valueRange = minimumPrice.toFloat()..maximumPrice.toFloat(),
                    valueLabel = ::formatPriceLabel,
                    onSliderValueChanged = ::onSliderValueChanged
                )
            )
        )
    }

    fun formatPrice(price: Int): String {
        var formatted = formatCurrency(price, currencyCode)
        // Only the exact top of the range gets the plus wrapper. With maximumPrice 300,
        // formatPrice(300) is wrapped in cost_plus, but 299 is not.
        if (price == maximumPrice) {
            formatted = context.getString(R.string.cost_plus, formatted)
        }
        return formatted
    }

    fun updateDescription() {
        // A zero filterPrice, which also holds before any response has been applied, shows a fixed
        // text instead of a range.
        if (filterPrice > 0) {
            description = formatPrice(minimumPrice) + bZP0I9.iu1Km7("L9n") + formatPrice(filterPrice)
        } else {
            description = bZP0I9.iu1Km7("L9T")
        }
    }

    override fun getAnalyticsCategory(): String = bZP0I9.iu1Km7("L9s")

    override fun getHeadingText(): String = context.getString(R.string.price)

    override fun resetFilter() {
        // With initialFilterMaxPrice 0 and maximumPrice 500, reset gives 500, and with
        // initialFilterMaxPrice 250 it gives 250. This is the same value that isFilterChanged
        // compares against.
        filterPrice = if (initialFilterMaxPrice == 0) {
            maximumPrice
        } else {
            initialFilterMaxPrice
        }
        updateDescription()
    }

    override fun isFilterChanged(): Boolean {
        // Changed means the slider differs from its reset value: the response's initial maximum,
        // or the range top when the initial value is zero.
        return filterPrice != (if (initialFilterMaxPrice == 0) maximumPrice else initialFilterMaxPrice)
    }

    override fun setupComposeContent() {
        PriceFilterContentBinding.bind(contentView).composeView.setContent {
            AppTheme {
                if (filterPrice == initialFilterMaxPrice) {
                    PriceRangeSlider()
                } else {
                    PriceRangeSlider()
                }
            }
        }
    }

    override fun applyFilterCriteria(hotelFilterCriteria: HotelFilterCriteria) {
        // The high price is sent only when the slider was changed, and null otherwise, so an
        // untouched slider adds no price limit.
        hotelFilterCriteria.setHighPrice(if (isFilterChanged()) filterPrice else null)
    }

    override fun applyResponseMetrics(responseMetrics: HotelResponseMetrics) {
        val prices = responseMetrics.filters.priceFilter
        currencyCode = prices.currencyCode
        initialFilterMaxPrice = responseMetrics.initialFilterMaxPrice
        // A missing range or appliedValues throws here. A range that does not have exactly two
        // entries leaves the bounds and the slider value unchanged, but the description is still
        // refreshed.
        val priceRange = prices.range!!
        if (priceRange.isNotEmpty() && priceRange.size == 2) {
            minimumPrice = priceRange[0].toInt()
            maximumPrice = priceRange[1].toInt()
            val appliedValues = prices.appliedValues!!
            // The second applied value is the limit in force. For example, appliedValues [100,
            // 250] puts the slider at 250, and otherwise it starts at the range top.
            filterPrice = if (appliedValues.isNotEmpty() && appliedValues.size == 2) {
                appliedValues[1].toInt()
            } else {
                maximumPrice
            }
        }
        updateDescription()
    }
}
