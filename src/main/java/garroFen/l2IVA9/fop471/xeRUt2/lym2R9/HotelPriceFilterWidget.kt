package garroFen.l2IVA9.fop471.xeRUt2.lym2R9

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import unnamed.AppSlider
import unnamed.AppTheme
import unnamed.CurrencyFormatter
import unnamed.FilterWidgetContentBinding
import unnamed.SliderConfig
import unnamed.SliderState
import util.strings.StringDecoder

/**
 * Price filter for the hotel search is a range filter.
 * Slider seek bar is used in this widget.
 */
class HotelPriceFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HotelFilterWidget(context, attrs, defStyleAttr, 0) {

    /**
     * Set only in bindMetrics; formatting a price before that throws, since the property is
     * lateinit.
     */
    private lateinit var currencyCode: String

    /**
     * Compose state holders, so the slider recomposes when bindMetrics or a drag changes them;
     * minimumPrice and maximumPrice bound the slider, and filterPrice is the chosen upper price.
     */
    private val minimumPrice = mutableIntStateOf(0)
    private val maximumPrice = mutableIntStateOf(0)
    private val filterPrice = mutableIntStateOf(0)

    /**
     * A value of 0 means there is no initial maximum, and the reset value falls back to
     * maximumPrice.
     */
    private val initialFilterMaxPrice = mutableIntStateOf(0)

    override fun getHeadingText(): String = context.getString(R.string.price)

    override fun getAnalyticsCategory(): String = StringDecoder.decode("hYie")

    override fun resetFilter() {
        // For example, with initialFilterMaxPrice 0 and maximumPrice 500, the reset sets
        // filterPrice to 500.
        filterPrice.intValue = if (initialFilterMaxPrice.intValue != 0) {
            initialFilterMaxPrice.intValue
        } else {
            maximumPrice.intValue
        }
        refreshDescription()
    }

    /**
     * Compares against the same reset value that resetFilter picks, so right after a reset this
     * returns false.
     */
    override fun hasFilterChanged(): Boolean =
        filterPrice.intValue != (if (initialFilterMaxPrice.intValue != 0) initialFilterMaxPrice.intValue else maximumPrice.intValue)

    override fun bindComposeContent() {
        FilterWidgetContentBinding.bind(this.contentView).composeView.setContent {
            AppTheme {
                // Both branches render the same content; reading filterPrice and
                // initialFilterMaxPrice here makes the composition observe both values.
                if (filterPrice.intValue == initialFilterMaxPrice.intValue) {
                    renderContent()
                } else {
                    renderContent()
                }
            }
        }
    }

    @Composable
    private fun renderContent() {
        // The slider works in floats, so drag values are truncated to Int before they are stored.
        val priceRange = SliderConfig(
            value = filterPrice.intValue.toFloat(),
            valueRange = minimumPrice.intValue.toFloat()..maximumPrice.intValue.toFloat(),
            formatValueLabel = {
                context.getString(
                    R.string.cost_per_night,
                    formatPriceForDisplay(it.toInt())
                )
            },
            onValueChange = {
                filterPrice.intValue = it.toInt()
                notifyChanged()
                refreshDescription()
            },
        )
        // A single-thumb slider, so only the upper price is adjustable and the lower end stays at
        // minimumPrice.
        AppSlider(state = SliderState.Single(priceRange))
    }

    override fun applyToCriteria(hotelFilterCriteria: HotelFilterCriteria) {
        var newHighPrice: Int? = null
        // The criteria only carry a high price when it differs from the reset value (the initial
        // max, else the top of the range); otherwise highPrice is cleared to null.
        if (hasFilterChanged()) {
            newHighPrice = filterPrice.intValue
        }
        hotelFilterCriteria.highPrice = newHighPrice
    }

    /**
     * The range and the applied value are read only when each holds exactly two entries; otherwise
     * the previous prices are kept.
     */
    override fun bindMetrics(responseMetrics: HotelResponseMetrics) {
        val priceFilter = responseMetrics.filters.priceFilter
        currencyCode = priceFilter.currencyCode
        initialFilterMaxPrice.intValue = responseMetrics.initialFilterMaxPrice
        val range = priceFilter.range
        if (range.isNotEmpty() && range.size == 2) {
            minimumPrice.intValue = range[0].toInt()
            maximumPrice.intValue = range[1].toInt() //Maximum of filter
            val appliedValues = priceFilter.appliedValues
            if (appliedValues.isNotEmpty() && appliedValues.size == 2) {
                // Index 1 is the applied upper bound. For example, range [50, 500] with applied
                // [50, 300] gives minimum 50, maximum 500 and filterPrice 300.
                filterPrice.intValue = appliedValues[1].toInt()
            } else {
                filterPrice.intValue = maximumPrice.intValue
            }
        }
        refreshDescription()
    }

    /**
     * Depends on currencyCode, so bindMetrics must run first.
     */
    private fun formatPriceForDisplay(price: Int): String {
        var priceString = CurrencyFormatter.formatPrice(price, currencyCode)
        // Only the top of the range gets the cost_plus wrapper; for example, with maximumPrice 500
        // the price 500 is shown in that form.
        if (price == maximumPrice.intValue) {
            priceString = context.getString(R.string.cost_plus, priceString)
        }
        return priceString
    }

    private fun refreshDescription() {
        // A filterPrice of 0, as before any range has been bound, shows a fixed decoded text
        // instead of a min-to-max pair.
        if (filterPrice.intValue > 0) {
            val minimumPriceLabel = formatPriceForDisplay(minimumPrice.intValue)
            val maximumPriceLabel = formatPriceForDisplay(filterPrice.intValue)
            description = minimumPriceLabel + StringDecoder.decode("hYiU") + maximumPriceLabel
        } else {
            description = StringDecoder.decode("hYiJ")
        }
    }

}
