/*
 * Hosts one product's search form as a child fragment inside a FrameLayout, picking the form from
 * productType, which reads the arguments written in init.
 */
package elrolia.cYYl96.wCJe34.xl28l1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dravavo.app.R
import app.calendar.presenter.RailSearchFragment
import com.dravavo.app.hotel.search.HotelSearchFragment
import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarSearchFragment
import unnamed.ProductType

/**
 * A product's tab of the redesigned search form: it holds that product's search form. The
 * product is kept in the arguments too, so a fragment made anew after the process ends keeps it.
 */
class ProductSearchFragment(private val initialProductType: ProductType = ProductType.HOTEL) : Fragment() {

    init {
        arguments = Bundle().apply { putSerializable(ARG_PRODUCT, initialProductType) }
    }

    /** The product: the one of the arguments, unless the search form gave the tab others. */
    val productType: ProductType
        get() = arguments?.getSerializable(ARG_PRODUCT) as? ProductType ?: initialProductType

    /**
     * The container has a fixed id so the child transaction can target it and a restored form
     * finds its container again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.productSearchFormContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child manager restores the earlier form under this tag, so adding
        // another would stack two forms.
        if (childFragmentManager.findFragmentByTag(FORM_TAG) == null) {
            // TRAIN gives the rail form, CAR the car form, and every other product, HOTEL
            // included, the hotel form.
            val form = when (productType) {
                ProductType.TRAIN -> RailSearchFragment()
                ProductType.CAR -> CarSearchFragment()
                else -> HotelSearchFragment()
            }
            // replace swaps out whatever sits in the container; commit is asynchronous, so the
            // form is not attached when this returns.
            childFragmentManager.beginTransaction().replace(view.id, form, FORM_TAG).commit()
        }
    }

    private companion object {
        const val ARG_PRODUCT = "productType"
        const val FORM_TAG = "productSearchForm"
    }
}
