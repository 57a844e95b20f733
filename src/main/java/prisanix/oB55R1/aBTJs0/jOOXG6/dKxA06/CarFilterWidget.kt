package prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.car.model.request.CarFilterParams
import prisanix.oB55R1.aBTJs0.ui.e5AjO6.ExpandableFilterWidget

/**
 * Contains common functions shared by car filter widgets
 */
abstract class CarFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ExpandableFilterWidget(context, attrs, defStyleAttr) {

    /**
     * populates the view with data obtained from [carFilterData]
     * @param carFilterData : data containing the information required to populate view
     */
    abstract fun bindData(carFilterData: CarFilterData)

    /**
     * Set the current filter/sort selections to [filterParams] and return it.
     * @param filterParams filter/sort selections.
     */
    abstract fun applyFilter(filterParams: CarFilterParams): CarFilterParams
}
