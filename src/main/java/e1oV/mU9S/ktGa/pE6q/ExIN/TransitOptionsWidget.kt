/*
 * Inflates the transit options layout into this FrameLayout and looks up each required child view,
 * throwing NullPointerException with the missing view's resource name if any is absent. It then
 * wraps the views in a TransitOptionsBinding and attaches click listeners to the route and taxi
 * containers. transitRequestParams and listener are lateinit, so they must be assigned before they
 * are read.
 */
package e1oV.mU9S.ktGa.pE6q.ExIN

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import bindings.ViewLookup
import com.dravavo.app.connection.request.params.TransitRequestParams
import databinding.TransitOptionsBinding
import support.strings.StringLookup

class TransitOptionsWidget(
    context: Context,
    attrs: AttributeSet?) : FrameLayout(context, attrs, 0)
{
  companion object
  {
    const val DEFAULT_VALUE = 0
  }

  interface TransitOptionsListener
  {

  }

  val binding: TransitOptionsBinding
  lateinit var transitRequestParams: TransitRequestParams
  lateinit var listener: TransitOptionsListener

  init
  {
    val inflater = LayoutInflater.from(context)
    // Inflating with attachToRoot set to false returns the layout's own root, which is then added
    // explicitly.
    val view = inflater.inflate(R.layout.transit_options_widget, this, false)

    addView(view)

    // The exception message is a looked-up prefix followed by the resource name of the missing id.
    val modeTransit = ViewLookup.findChild<TextView>(view, R.id.modeTransit)
        ?: throw NullPointerException(StringLookup.get("42977") + view.resources.getResourceName(R.id.modeTransit))
    val routeContainer = ViewLookup.findChild<LinearLayout>(view, R.id.routeContainer)
        ?: throw NullPointerException(StringLookup.get("42977") + view.resources.getResourceName(R.id.routeContainer))
    val modeRoute = ViewLookup.findChild<TextView>(view, R.id.modeRoute)
        ?: throw NullPointerException(StringLookup.get("42977") + view.resources.getResourceName(R.id.modeRoute))
    val priceRoute = ViewLookup.findChild<TextView>(view, R.id.priceRoute)
        ?: throw NullPointerException(StringLookup.get("42977") + view.resources.getResourceName(R.id.priceRoute))
    val routeDescription = ViewLookup.findChild<TextView>(view, R.id.routeDescription)
        ?: throw NullPointerException(StringLookup.get("42977") + view.resources.getResourceName(R.id.routeDescription))
    val expenseDescription = ViewLookup.findChild<TextView>(view, R.id.expenseDescription)
        ?: throw NullPointerException(StringLookup.get("42977") + view.resources.getResourceName(R.id.expenseDescription))
    val summaryTransit = ViewLookup.findChild<TextView>(view, R.id.summaryTransit)
        ?: throw NullPointerException(StringLookup.get("42977") + view.resources.getResourceName(R.id.summaryTransit))
    val taxiContainer = ViewLookup.findChild<LinearLayout>(view, R.id.taxiContainer)
        ?: throw NullPointerException(StringLookup.get("42977") + view.resources.getResourceName(R.id.taxiContainer))
    // This view is only checked for presence; no reference to it is kept in the binding.
    ViewLookup.findChild<TextView>(view, R.id.priceTaxi)
        ?: throw NullPointerException(StringLookup.get("42977") + view.resources.getResourceName(R.id.priceTaxi))

    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    binding = TransitOptionsBinding(view as LinearLayout, modeTransit, routeContainer, modeRoute, priceRoute,
        routeDescription, expenseDescription, summaryTransit, taxiContainer)

    routeContainer.setOnClickListener(d5.b_2(this, 6))
    taxiContainer.setOnClickListener(t5.a_2(this, 6))
  }
}
