/*
 * Provides a hotel price filter that shows a slider for the highest nightly price and writes that
 * price into search criteria. Minimum, maximum, chosen and initial-maximum prices live in Compose
 * int states, which the private properties wrap. updateFromMetrics must run before rendering or
 * formatting, since it sets currencyCode and the slider range. Slider moves update the chosen
 * price, notify listeners and refresh the description, and resetToDefault and isFiltered share one
 * default rule.
 */
package elrolia.cYYl96.wCJe34.eUuwo1.loM3B6

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import security.strings.StringDecoder
import unnamed.AppTheme
import unnamed.Composable
import unnamed.ComposeFilterBinding
import unnamed.CurrencyFormatter
import unnamed.FilterModel
import unnamed.FilterView
import unnamed.SliderModel
import unnamed.intStateOf

class HotelPriceFilterWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FilterWidget(context, attrs, defStyle, 0) {

    /**
     * Read by formatPrice, so any formatting before updateFromMetrics throws because the property
     * is still uninitialized.
     */
    lateinit var currencyCode: String
    /**
     * Reading these states during composition makes the slider recompose whenever
     * updateFromMetrics or the slider callback writes them.
     */
    val minimumPriceState = intStateOf(0)
    val maximumPriceState = intStateOf(0)
    val filterPriceState = intStateOf(0)
    val initialFilterMaxPriceState = intStateOf(0)

    private var filterPrice: Int
        get() = filterPriceState.intValue
        set(value) { filterPriceState.intValue = value }

    private var minimumPrice: Int
        get() = minimumPriceState.intValue
        set(value) { minimumPriceState.intValue = value }

    private var maximumPrice: Int
        get() = maximumPriceState.intValue
        set(value) { maximumPriceState.intValue = value }

    private var initialFilterMaxPrice: Int
        get() = initialFilterMaxPriceState.intValue
        set(value) { initialFilterMaxPriceState.intValue = value }

    @Composable
    fun renderPriceFilter() {
        val value = filterPrice.toFloat()
        val minValue = minimumPrice.toFloat()
        val maxValue = maximumPrice.toFloat()

        // The trailing lambda runs on each slider change; float values truncate toward zero, so
        // 149.7 becomes 149.
        val sliderModel = SliderModel(
            value = value,
            range = minValue..maxValue,
            formatter = { context.getString(R.string.cost_per_night, formatPrice(it.toInt())) }
        ) {
            filterPrice = it.toInt()
            notifyFilterChanged()
            updateDescription()
        }
        FilterView(model = FilterModel.Slider(sliderModel))
    }

    fun formatPrice(price: Int): String {
        val formattedCurrency = CurrencyFormatter.format(price, currencyCode)
        // Only the exact range maximum gets the plus wording: with range 50..300, price 300 is
        // shown as open-ended while 299 is not.
        return if (price == maximumPrice) context.getString(R.string.cost_plus, formattedCurrency) else formattedCurrency
    }

    fun updateDescription() {
        // A price of 0 is the initial state before any metrics arrive.
        if (filterPrice > 0) {
            val startPrice = formatPrice(minimumPrice)
            val endPrice = formatPrice(filterPrice)
            description = startPrice + StringDecoder.decode("Da3C") + endPrice
        } else {
            description = StringDecoder.decode("Da3x")
        }
    }

    override fun getAnalyticsCategory(): String = StringDecoder.decode("Da3V")

    override fun getHeadingText(): String = context.getString(R.string.price)

    override fun resetToDefault() {
        // Reset to the maximum price or the initial filter maximum price
        filterPrice = if (initialFilterMaxPrice != 0) initialFilterMaxPrice else maximumPrice
        updateDescription()
    }

    /**
     * The filter counts as active whenever the chosen price differs from the reset value: the
     * initial maximum, or the range maximum when there is none (0).
     */
    override fun isFiltered(): Boolean =
        filterPrice != (if (initialFilterMaxPrice != 0) initialFilterMaxPrice else maximumPrice)

    override fun bindContent() {
        ComposeFilterBinding.bind(contentView).composeView.setContent {
            AppTheme {
                // Both branches render the same slider, each in its own group
                if (filterPrice == initialFilterMaxPrice) {
                    renderPriceFilter()
                } else {
                    renderPriceFilter()
                }
            }
        }
    }

    override fun applyToCriteria(criteria: HotelFilterCriteria) {
        // Sending null leaves the high price unset whenever the slider sits at its default.
        criteria.setHighPrice(if (isFiltered()) filterPrice else null)
    }

    override fun updateFromMetrics(metrics: HotelResponseMetrics) {
        val priceFilter = metrics.filters.priceFilter
        currencyCode = priceFilter.currencyCode
        initialFilterMaxPrice = metrics.initialFilterMaxPrice
        // The range needs exactly two entries; for example, [50.0, 300.0] gives minimum 50 and
        // maximum 300. Otherwise the three prices keep their earlier values.
        priceFilter.range!!.takeIf { it.isNotEmpty() && it.size == 2 }?.let { range ->
            minimumPrice = range[0].toInt()
            maximumPrice = range[1].toInt()
            // The second applied value is the chosen upper price; without a valid pair, the slider
            // starts at the range maximum.
            priceFilter.appliedValues!!.takeIf { it.isNotEmpty() && it.size == 2 }?.let { appliedValues ->
                filterPrice = appliedValues[1].toInt()
            } ?: run {
                filterPrice = maximumPrice
            }
        }
        // Runs even when the range was skipped, so the description always matches the current
        // states.
        updateDescription()
    }
}
