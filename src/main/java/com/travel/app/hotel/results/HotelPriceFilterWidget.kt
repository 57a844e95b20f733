/*
 * Provides a hotel price filter as a single-value Compose slider that sets a maximum nightly
 * price. updateFromMetrics fills the currency, bounds and current value from a search response.
 * The slider changes filterPrice through onPriceChanged, and applyToCriteria writes it as
 * highPrice only when it differs from the default cap. currencyCode is lateinit, so formatPrice
 * needs updateFromMetrics to have run first.
 */
package com.travel.app.hotel.results

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import unnamed.CurrencyFormatter
import unnamed.FilterCard
import unnamed.FilterSlider
import unnamed.SingleSliderModel
import unnamed.SliderVariant
import unnamed.ViewFilterComposeBinding
import util.text.StringDecoder

class HotelPriceFilterWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFilterWidget(context, attrs, defStyleAttr, 0) {

    lateinit var currencyCode: String
    /**
     * These prices are Compose state, so the slider recomposes when they change.
     */
    private var minimumPrice: Int by mutableIntStateOf(0)
    private var maximumPrice: Int by mutableIntStateOf(0)
    private var filterPrice: Int by mutableIntStateOf(0)
    private var initialFilterMaxPrice: Int by mutableIntStateOf(0)

    private fun formatCostPerNight(price: Float): String =
        context.getString(R.string.cost_per_night, formatPrice(price.toInt()))

    /**
     * Truncates the slider value, so 149.7 becomes 149, then calls applyChanges before refreshing
     * the description text.
     */
    private fun onPriceChanged(price: Float) {
        filterPrice = price.toInt()
        applyChanges()
        updateDescription()
    }

    @Composable
    fun renderPriceSlider() {
        // The slider spans minimumPrice to maximumPrice, and its label uses the per-night format.
        FilterSlider(
            variant = SliderVariant.Single(
                SingleSliderModel(
                    value = filterPrice.toFloat(),
                    valueRange = minimumPrice.toFloat()..maximumPrice.toFloat(),
                    valueText = ::formatCostPerNight,
                    onValueChange = ::onPriceChanged
                )
            )
        )
    }

    @Composable
    private fun renderPriceSection() {
        // Both branches render the same slider
        if (filterPrice == initialFilterMaxPrice) {
            renderPriceSlider()
        } else {
            renderPriceSlider()
        }
    }

    @Composable
    private fun renderFilterCard() {
        FilterCard { renderPriceSection() }
    }

    fun formatPrice(price: Int): String {
        var priceDescription = CurrencyFormatter.format(price, currencyCode)
        // The top of the range uses the cost_plus string, so a cap at the maximum reads as
        // open-ended rather than as an exact limit.
        if (price == maximumPrice) {
            priceDescription = context.getString(R.string.cost_plus, priceDescription)
        }
        return priceDescription
    }

    fun updateDescription() {
        // Zero means no price has been set, either because metrics never arrived or because the
        // range was missing, so a fixed text is shown instead of a low-high range.
        if (filterPrice > 0) {
            val low = formatPrice(minimumPrice)
            val high = formatPrice(filterPrice)
            description = "$low${StringDecoder.decode("xExW")}$high"
        } else {
            description = StringDecoder.decode("xExo")
        }
    }

    override val analyticsCategory: String
        get() = StringDecoder.decode("xExt")

    override val headingText: String
        get() = context.getString(R.string.price)

    override fun resetFilter() {
        // The default cap is the response's initialFilterMaxPrice when it is nonzero, otherwise
        // the range maximum; for example, an initial value of 0 with a maximum of 500 resets the
        // slider to 500.
        filterPrice = if (initialFilterMaxPrice != 0) initialFilterMaxPrice else maximumPrice
        updateDescription()
    }

    /**
     * Uses the same default as resetFilter, so a freshly reset filter never counts as active.
     */
    override fun hasActiveFilter(): Boolean =
        filterPrice != (if (initialFilterMaxPrice != 0) initialFilterMaxPrice else maximumPrice)

    override fun initComposeContent() {
        ViewFilterComposeBinding.bind(contentView).composeView.setContent { this@HotelPriceFilterWidget.renderFilterCard() }
    }

    override fun applyToCriteria(hotelFilterCriteria: HotelFilterCriteria) {
        // Null leaves the criteria with no upper price when the slider sits at its default.
        hotelFilterCriteria.highPrice = if (hasActiveFilter()) filterPrice else null
    }

    override fun updateFromMetrics(responseMetrics: HotelResponseMetrics) {
        val priceFilter = responseMetrics.filters.priceFilter
        currencyCode = priceFilter.currencyCode
        initialFilterMaxPrice = responseMetrics.initialFilterMaxPrice
        // Only a two-element range updates the bounds; otherwise the earlier bounds and value
        // remain. The second applied value is the chosen cap, so a range [40, 500] with applied
        // values [40, 300] gives a slider of 40..500 set at 300.
        if (priceFilter.range.isNotEmpty() && priceFilter.range.size == 2) {
            minimumPrice = priceFilter.range[0].toInt()
            maximumPrice = priceFilter.range[1].toInt()
            filterPrice = if (priceFilter.appliedValues.isNotEmpty() && priceFilter.appliedValues.size == 2) {
                priceFilter.appliedValues[1].toInt()
            } else {
                maximumPrice
            }
        }
        // Runs even when the range is skipped, so the text matches whatever values are current.
        updateDescription()
    }
}
