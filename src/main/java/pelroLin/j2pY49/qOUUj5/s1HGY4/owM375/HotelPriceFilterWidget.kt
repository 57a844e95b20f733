/*
 * Drives a single-thumb price slider that sets an upper nightly price limit for hotel search
 * filters. bindResponseMetrics reads the currency, range, applied value and initial cap from the
 * response into Compose int state, which the slider reads and writes. Each slider move updates the
 * selected price, notifies listeners and rebuilds the summary description. applyFilterCriteria
 * then sends that price as the high price, or null when it equals the reset value. The slider
 * labels format prices with currencyCode, so bindResponseMetrics has to run before the slider is
 * drawn.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.owM375

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import text.decoding.StringDecoder
import unnamed.ComposeViewBinder
import unnamed.FilterContentSurface
import unnamed.NumberFormatter
import unnamed.Slider
import unnamed.SliderContent
import unnamed.SliderParams

class HotelPriceFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseFilterWidget(context, attrs, defStyleAttr, 0) {

    // region Mutable compose state. Kept as mutableIntState so changes trigger recomposition.
    private val minimumPriceState = mutableIntStateOf(0)
    private val maximumPriceState = mutableIntStateOf(0)
    /**
     * The upper price the user has selected on the slider.
     */
    private val filterPriceState = mutableIntStateOf(0)
    /**
     * The cap supplied by the response, where 0 means there is none and the top of the range is
     * used instead.
     */
    private val initialFilterMaxPriceState = mutableIntStateOf(0)
    // endregion

    // region Backing properties for internal reads/writes.
    private var minimumPrice: Int
        get() = minimumPriceState.intValue
        set(value) { minimumPriceState.intValue = value }

    private var maximumPrice: Int
        get() = maximumPriceState.intValue
        set(value) { maximumPriceState.intValue = value }

    private var filterPrice: Int
        get() = filterPriceState.intValue
        set(value) { filterPriceState.intValue = value }

    private var initialFilterMaxPrice: Int
        get() = initialFilterMaxPriceState.intValue
        set(value) { initialFilterMaxPriceState.intValue = value }
    // endregion

    private lateinit var currencyCode: String

    override val analyticsCategory: String
        get() = StringDecoder.decode("hy12")

    override fun getHeadingText(): String = context.getString(R.string.price)

    override fun resetFilter() {
        // The reset value is the initial cap, or the top of the range if that cap is 0. For
        // example, with a cap of 0 and a maximum of 500 the selection resets to 500, and with a
        // cap of 300 it resets to 300.
        filterPrice = initialFilterMaxPrice.takeIf { it != 0 } ?: maximumPrice
        updateDescription()
    }

    /**
     * This uses the same reset value as resetFilter, so a selection of 500 with no cap and a
     * maximum of 500 does not count as changed.
     */
    override fun isFilterChanged(): Boolean =
        filterPrice != (initialFilterMaxPrice.takeIf { it != 0 } ?: maximumPrice)

    override fun setupComposeView() {
        ComposeViewBinder.of(getContentView()).composeView.setContent {
            FilterContentSurface {
                // Both branches show the same slider.
                if (filterPrice == initialFilterMaxPrice) {
                    composeFilter()
                } else {
                    composeFilter()
                }
            }
        }
    }

    @Composable
    private fun composeFilter() {
        // If no two-element range has been bound, both ends stay 0 and the slider spans 0f..0f.
        val range = minimumPrice.toFloat()..maximumPrice.toFloat()
        Slider(
            content = SliderContent.Single(
                SliderParams(
                    value = filterPrice.toFloat(),
                    valueRange = range,
                    onValueChange = { value ->
                        filterPrice = value.toInt()
                        notifyFilterChanged()
                        updateDescription()
                    },
                    valueDescription = { value ->
                        context.getString(R.string.cost_per_night, formatPrice(value.toInt()))
                    },
                )
            ),
        )
    }

    private fun formatPrice(price: Int): String {
        var priceDescription = NumberFormatter.format(price, currencyCode)
        // Only the top of the range gets the "plus" wording, so 500 on a 100..500 range reads as
        // 500 formatted with cost_plus.
        if (price == maximumPrice) {
            priceDescription = context.getString(R.string.cost_plus, priceDescription)
        }
        return priceDescription!!
    }

    private fun updateDescription() {
        // A zero selection, as before any binding, shows fixed text and does not format prices.
        if (filterPrice > 0) {
            val minimumPriceDescription = formatPrice(minimumPrice)
            val filterPriceDescription = formatPrice(filterPrice)
            // The description joins the formatted minimum and the formatted selection with a
            // decoded separator.
            setDescription("$minimumPriceDescription${StringDecoder.decode("hy1X")}$filterPriceDescription")
        } else {
            setDescription(StringDecoder.decode("hy1I"))
        }
    }

    override fun applyFilterCriteria(hotelFilterCriteria: HotelFilterCriteria) {
        // Null is sent when the selection equals the reset value (the initial cap, else the top of
        // the range), so an unchanged slider adds no price limit to the criteria.
        hotelFilterCriteria.setHighPrice(
            filterPrice.takeIf { isFilterChanged() }
        )
    }

    override fun bindResponseMetrics(responseMetrics: HotelResponseMetrics) {
        responseMetrics.filters.priceFilter.apply {
            this@HotelPriceFilterWidget.currencyCode = this@apply.currencyCode
            initialFilterMaxPrice = responseMetrics.initialFilterMaxPrice
            // Only a range of exactly two values updates min, max and selection. Otherwise the
            // earlier values are kept.
            if (range.isNotEmpty() && range.size == 2) {
                minimumPrice = range[0].toInt()
                maximumPrice = range[1].toInt()
                // The second applied value is used as the selection, and without one the slider
                // sits at the top of the range.
                filterPrice = appliedValues
                    .takeIf { it.isNotEmpty() && it.size == 2 }
                    ?.let { it[1].toInt() }
                    ?: maximumPrice
            }
        }
        updateDescription()
    }
}
