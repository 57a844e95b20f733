/*
 * Shows a Compose slider for choosing a maximum nightly price and keeps its state in
 * Compose-observed ints, so the slider recomposes when they change. updateFromMetrics must run
 * before anything is formatted, because it sets the lateinit currencyCode along with the price
 * range and the current value. Each slider move updates filterPrice, notifies listeners and
 * refreshes the description. applyToCriteria sends a high price only when the value differs from
 * the baseline used by reset.
 */
package alleNex.naXzU1.lNogk7.vUSqk9.pS19j8

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf

import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics

import util.strings.StringDecoder

import kotlin.jvm.JvmOverloads

import unnamed.ComposeViewFinder
import unnamed.CurrencyFormatter
import unnamed.Slider
import unnamed.SliderState
import unnamed.SliderVariant
import unnamed.Surface

/**
 * A Compose-based filter widget for selecting a maximum hotel price.
 */
class HotelPriceFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeFilterWidgetBase(context, attrs, defStyleAttr, 0) {

    override val headingText: String
        get() = context.getString(R.string.price)

    override val analyticsCategory: String
        get() = StringDecoder.decode("PxBd")

    override fun resetToDefault() {
        // The baseline is initialFilterMaxPrice unless it is zero, in which case maximumPrice is
        // used. For example, with initial 0 and maximum 500, the value resets to 500.
        filterPrice = if (initialFilterMaxPrice != 0) initialFilterMaxPrice else maximumPrice
        updateDescription()
    }

    override fun hasChangedFromInitial(): Boolean {
        // Uses the same baseline as resetToDefault. With initial 300 and filterPrice 300 this
        // returns false.
        return filterPrice != (if (initialFilterMaxPrice != 0) initialFilterMaxPrice else maximumPrice)
    }

    // Price-specific state (observed Int currency amounts)

    private var filterPrice by mutableIntStateOf(0)
    private var minimumPrice by mutableIntStateOf(0)
    private var maximumPrice by mutableIntStateOf(0)
    private var initialFilterMaxPrice by mutableIntStateOf(0)
    /**
     * Assigned in updateFromMetrics; calling formatPrice earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currencyCode: String

    @Composable
    private fun renderPriceSlider() {
        val labelFormatter: (Float) -> String = { price ->
            context.getString(R.string.cost_per_night, formatPrice(price.toInt()))
        }
        // toInt truncates the slider's float, so 249.7 becomes 249.
        val onValueChange: (Float) -> Unit = { value ->
            filterPrice = value.toInt()
            notifyFilterChanged()
            updateDescription()
        }
        // The range runs from minimumPrice to maximumPrice; before the metrics arrive both are 0,
        // giving 0..0.
        val sliderState = SliderState(
            value = filterPrice.toFloat(),
            valueRange = minimumPrice.toFloat()..maximumPrice.toFloat(),
            valueLabelFormatter = labelFormatter,
            onValueChange = onValueChange,
        )
        Slider(variant = SliderVariant.Single(sliderState))
    }

    private fun formatPrice(price: Int): String {
        var result = CurrencyFormatter.format(price, currencyCode)
        // The top of the range gets the cost_plus wrapper, so it reads as open-ended. With a
        // maximum of 500, only the price 500 is wrapped.
        if (price == maximumPrice) {
            result = context.getString(R.string.cost_plus, result)
        }
        return result!!
    }

    private fun updateDescription() {
        // A filterPrice of 0 or less shows a decoded placeholder. Otherwise the text is the
        // formatted minimum, a decoded separator and the formatted selection.
        if (filterPrice > 0) {
            val minPriceStr = formatPrice(minimumPrice)
            val selectedPriceStr = formatPrice(filterPrice)
            setDescription(minPriceStr + StringDecoder.decode("PxB8") + selectedPriceStr)
        } else {
            setDescription(StringDecoder.decode("PxBI"))
        }
    }

    override fun attachComposeContent() {
        ComposeViewFinder.find(contentView).composeView.setContent {
            Surface {
                if (filterPrice == initialFilterMaxPrice) {
                    renderPriceSlider()
                } else {
                    renderPriceSlider()
                }
            }
        }
    }

    override fun applyToCriteria(criteria: HotelFilterCriteria) {
        // Null is sent when the value equals the baseline. With initial 0 and maximum 500, a
        // filterPrice of 500 sends null and 400 sends 400.
        criteria.setHighPrice(
            if (hasChangedFromInitial()) filterPrice else null
        )
    }

    override fun updateFromMetrics(metrics: HotelResponseMetrics) {
        val priceFilter = metrics.filters.priceFilter
        currencyCode = priceFilter.currencyCode
        // Set before the range is read so that the baseline is ready when filterPrice is chosen.
        initialFilterMaxPrice = metrics.initialFilterMaxPrice

        val range = priceFilter.range
        // Only a two-entry range [min, max] is applied. Any other size keeps the previous minimum,
        // maximum and filterPrice.
        if (range!!.isNotEmpty() && range.size == 2) {
            minimumPrice = range[0].toInt()
            maximumPrice = range[1].toInt()

            val appliedValues = priceFilter.appliedValues
            // The second applied value becomes the current maximum. For example, range [50, 500]
            // with applied [50, 320] gives min 50, max 500 and filterPrice 320; without an applied
            // pair, filterPrice is 500.
            filterPrice = if (appliedValues!!.isNotEmpty() && appliedValues.size == 2) {
                appliedValues[1].toInt()
            } else {
                maximumPrice
            }
        }
        // Runs even when the range was not applied, so the description always reflects the current
        // filterPrice.
        updateDescription()
    }
}
