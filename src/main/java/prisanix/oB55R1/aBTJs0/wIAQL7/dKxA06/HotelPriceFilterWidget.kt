/*
 * Keeps a maximum nightly price slider for hotel results, backed by Compose int states so the
 * slider redraws when a price changes. updateFromMetrics loads the currency, range and applied
 * value from a search response. The slider callback stores the chosen price, notifies listeners
 * and rebuilds the description. refreshContent resets the price, and applyToCriteria sends it only
 * when it differs from that reset value. currencyCode is lateinit, so updateFromMetrics must run
 * before any price is formatted.
 */
package prisanix.oB55R1.aBTJs0.wIAQL7.dKxA06

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import unnamed.ComposeFilterContentBinding
import unnamed.CurrencyFormatter
import unnamed.FilterControl
import unnamed.FilterControlView
import unnamed.HorizontalContentPadding
import unnamed.SliderConfig
import util.strings.StringDecoder

/**
 * Filter widget allowing users to define the maximum nightly room rate to display.
 */
class HotelPriceFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HotelFilterWidget(context, attrs, defStyleAttr) {

    /**
     * These states are read inside PriceSlider, so assigning through the delegated properties
     * recomposes the slider.
     */
    private val minimumPriceState = mutableIntStateOf(0)
    private var minimumPrice by minimumPriceState

    private val maximumPriceState = mutableIntStateOf(0)
    private var maximumPrice by maximumPriceState

    private val filterPriceState = mutableIntStateOf(0)
    private var filterPrice by filterPriceState

    private val initialFilterMaxPriceState = mutableIntStateOf(0)
    private var initialFilterMaxPrice by initialFilterMaxPriceState

    private lateinit var currencyCode: String

    @Composable
    fun PriceSlider() {
        // Each drag truncates the float to an int, so 149.7 becomes a filterPrice of 149.
        FilterControlView(
            control = FilterControl.Slider(
                SliderConfig(
                    value = filterPrice.toFloat(),
                    valueRange = minimumPrice.toFloat()..maximumPrice.toFloat(),
                    formatValue = { value ->
                        context.getString(R.string.cost_per_night, formatPriceLabel(value.toInt()))
                    },
                    onValueChange = { newPrice ->
                        filterPrice = newPrice.toInt()

                        notifyFilterStateChanged()
                        updateDescription()
                    }
                )
            )
        )
    }

    fun formatPriceLabel(price: Int): String {
        var label: String? = CurrencyFormatter.format(price, currencyCode)
        // A price equal to the range maximum gets the cost_plus wording, so the top of the slider
        // reads as open-ended.
        if (price == maximumPrice) {
            label = context.getString(R.string.cost_plus, label)
        }

        return label!!
    }

    fun updateDescription() {
        // A filterPrice of 0, its value before any metrics arrive, gets fixed text instead of a
        // min-to-current range.
        if (filterPrice > 0) {
            val minPriceAsString = formatPriceLabel(minimumPrice)
            val currentPriceAsString = formatPriceLabel(filterPrice)
            description = "$minPriceAsString${StringDecoder.decode("MoJ")}$currentPriceAsString"
        } else {
            description = StringDecoder.decode("MoP")
        }
    }

    override fun getAnalyticsCategory() = StringDecoder.decode("MoE")

    override fun getHeadingText() = context.getString(R.string.price)

    override fun refreshContent() {
        // An initial maximum of 0 means the response gave none, so the range maximum becomes the
        // reset value.
        filterPrice = if (initialFilterMaxPrice != 0) {
            initialFilterMaxPrice
        } else {
            maximumPrice
        }

        updateDescription()
    }

    /**
     * Activity is measured against the reset value: the initial maximum, or the range maximum
     * when the response gave none (0).
     */
    override fun isFilterActive(): Boolean =
        filterPrice != (if (initialFilterMaxPrice != 0) initialFilterMaxPrice else maximumPrice)

    override fun setupFilterContent() {
        ComposeFilterContentBinding.bind(contentView).composeView.setContent {
            HorizontalContentPadding {
                if (filterPrice == initialFilterMaxPrice) {
                    PriceSlider()
                } else {
                    PriceSlider()
                }
            }
        }
    }

    override fun applyToCriteria(hotelFilterCriteria: HotelFilterCriteria) {
        // An inactive filter leaves highPrice null, so an untouched slider adds no upper bound to
        // the search.
        hotelFilterCriteria.highPrice = if (isFilterActive()) filterPrice else null
    }

    override fun updateFromMetrics(responseMetrics: HotelResponseMetrics) {
        responseMetrics.filters.priceFilter.let { priceFilter ->
            currencyCode = priceFilter.currencyCode
            // This is set before the range check, so it changes even when the range is skipped.
            initialFilterMaxPrice = responseMetrics.initialFilterMaxPrice

            val range = priceFilter.range!!
            // Bounds change only for a two-element range; otherwise the previous bounds and
            // filterPrice stay.
            if (range.isNotEmpty() && range.size == 2) {
                minimumPrice = range[0].toInt()
                maximumPrice = range[1].toInt()

                val appliedValues = priceFilter.appliedValues!!
                // Index 1 of a two-element list becomes the slider position, so applied values
                // [50, 200] give a filterPrice of 200.
                filterPrice = if (appliedValues.isNotEmpty() && appliedValues.size == 2) {
                    appliedValues[1].toInt()
                } else {
                    maximumPrice
                }
            }
        }

        updateDescription()
    }
}
