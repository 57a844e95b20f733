/*
 * Shows one car rental offer and passes the user's actions to a presenter, which drives the screen
 * back through the view callbacks. renderDetails fills the vehicle, vendor, reservation and extras
 * sections from one view model. showSpecialEquipment rebuilds a list of toggle rows, and each
 * toggle reports back to the presenter. A checkout click only asks the presenter, which replies
 * through openCheckout. The product-unavailable dialog sends its drawer action back into the
 * presenter to create a product from the stored response.
 */
package com.dravavo.app.car.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import bindings.viewBinding

import cardetails.CarDetailsView
import cardetails.EquipmentRow
import cardetails.FeatureRow

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravavo.app.R
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.car.checkout.CarGlobalCheckoutActivity
import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.response.CarSpecialEquipment
import com.dravavo.app.car.model.response.getDisplayPrice

import databinding.CarDetailsBinding

import dates.DateFormatter

import dialogs.DialogActions

import errors.withTechnicalInfo

import formatting.VendorFormatter

import lookup.ViewLookup

import moxy.presenter.InjectPresenter

import org.joda.time.LocalDate

import protection.hooks.ActivityLifecycleHooks
import protection.strings.EncodedStrings

import tracking.Severity

import util.ActivityLauncher
import util.ViewVisibility

import views.ViewTexts

class CarDetailsActivity : BaseNavigationActivity(), CarDetailsView {
	/**
	 * Assigned by the PresentersBinder's bind, which casts the presenter it is given to this type.
	 */
	@InjectPresenter
	lateinit var carDetailsPresenter: CarDetailsPresenter

	override fun getNavigationItemId(): Int = 6

	override fun onCreate(savedInstanceState: Bundle?) {
		ActivityLifecycleHooks.onCreate(this, savedInstanceState)
		super.onCreate(savedInstanceState)
		// Must run before anything touches binding, because binding finds carScrollView with
		// requireViewById and that throws if the layout is not set yet.
		setContentView(R.layout.activity_car_details)

		// The click does not launch anything itself; the launch happens only when the presenter
		// calls openCheckout.
		binding.checkoutButton.setOnClickListener { carDetailsPresenter.requestCheckout() }
	}

	override fun onPause() {
		ActivityLifecycleHooks.onPause(this)
		super.onPause()
	}

	override fun onResume() {
		ActivityLifecycleHooks.onResume(this)
		super.onResume()

		carDetailsPresenter.apply {
			// Nothing happens until the presenter holds a response; after that, every resume
			// re-sends the equipment list, which is safe because showSpecialEquipment clears its
			// container first.
			state.response?.let { viewState.showSpecialEquipment(it.specialEquipments) }
		}
	}

	override fun renderDetails(model: CarDetailsViewModel) {
		// Builds a FeatureRow from row_car_feature for one extra; if carFeatureText is missing, it
		// throws a NullPointerException whose message ends with that resource's name.
		fun ViewGroup.addExtra(extra: String) {
			FeatureRow(baseContext).let { row ->
				LayoutInflater.from(baseContext).inflate(R.layout.row_car_feature, row)
				val featureText = ViewLookup.findChild(row, R.id.carFeatureText) as TextView?
						?: throw NullPointerException(
								EncodedStrings.get("24523") + row.resources.getResourceName(R.id.carFeatureText))
				featureText.text = extra
				addView(row)
			}
		}

		// shows or hides all given views together
		fun che(b: Boolean, vararg view: View) = b.let { b -> view.forEach { ViewVisibility.set(it, b) } }

		// The two labels and the container are shown or hidden together, and extras are inflated
		// only when visible, so a hidden section gets no rows at all.
		fun setUpExtras(isVisible: Boolean, extras: List<String>, container: ViewGroup) {
			che(isVisible, binding.specialEquipmentLabel, binding.extrasLabel, container)
			if (isVisible) extras.forEach(container::addExtra)
		}

		with(binding) {
			Glide.with(baseContext).load(model.vehicle.imageUrl).apply(RequestOptions().p()).into(carImage)
			ViewTexts.applyText(vehicleName, model.vehicle.name)
			ViewTexts.applyText(vehicleCode, model.vehicle.code)
			ViewTexts.applyText(vehicleModel, model.vehicle.name)
			seatsText.text = getString(R.string.car_results_seats, model.vehicle.seats)
			vehicleImageUrlText.text = model.vehicle.imageUrl

			// Zero bags leaves bagsContainer as it was; for example, bags = 2 fills the text with
			// 2 and shows the container.
			model.vehicle.bags.takeIf { it != 0 }?.let {
				bagsText.text = getString(R.string.car_results_bags, it)
				bagsContainer.visibility = View.VISIBLE
			}

			// A null or empty description leaves the notes section untouched.
			model.vehicle.description?.takeIf { it.isNotEmpty() }?.let {
				notesText.text = it
				notesContainer.visibility = View.VISIBLE
			}
		}

		with(binding) {
			Glide.with(baseContext).load(model.pickupVendor.logoUrl).into(vendorLogo)
			ViewTexts.applyText(vendorName, model.pickupVendor.name)
			ViewTexts.applyText(vendorPhone, model.pickupVendor.phone)

			// The address line is built from the pickup vendor and is passed the pickup vendor's
			// phone.
			ViewTexts.applyText(pickupAddress, VendorFormatter.addressLine(model.pickupVendor, baseContext, model.pickupVendor.phone))
			ViewTexts.applyText(vendorLocation, VendorFormatter.cityLine(model.pickupVendor, baseContext))

			// A preferred vendor shows a fixed label instead of its address and city; the drop-off
			// status below follows the same rule.
			pickupStatus.text =
					if (model.pickupVendor.preferred)
						getString(R.string.car_preferred)
					else
						getString(R.string.car_vendor_address, model.pickupVendor.address, model.pickupVendor.city)

			dropoffStatus.text =
					if (model.dropoffVendor.preferred)
						getString(R.string.car_preferred)
					else
						getString(R.string.car_vendor_address, model.dropoffVendor.address, model.dropoffVendor.city)

			// The vendor's notes value is used as the website URL; the button appears only when it
			// is non-empty, and the click goes through openUri.
			model.pickupVendor.notes?.takeIf { it.isNotEmpty() }?.let { url ->
				websiteButton.visibility = View.VISIBLE
				websiteButton.setOnClickListener { openUri(url) }
			}
		}

		with(binding) {
			model.reservation.apply {
				// Each reservation row's visibility comes straight from its flag in the model.
				ViewVisibility.set(pickupRow.root, showPickup)
				ViewVisibility.set(returnRow.root, showDropoff)
				ViewVisibility.set(extraRow.root, showExtra)
			}

			DateFormatter.format(
					when (DateFormat.is24HourFormat(baseContext)) {
						true -> EncodedStrings.get("24522")
						false -> EncodedStrings.get("24521")
					},
					model.reservation.pickupTime
			).let {
				pickupDateText.text = it
			}

			DateFormatter.format(
					when (DateFormat.is24HourFormat(baseContext)) {
						true -> EncodedStrings.get("24522")
						false -> EncodedStrings.get("24521")
					},
					model.reservation.dropoffTime
			).let {
				returnDateText.text = it
			}

			// The one display string fills both the headline price and the total.
			model.reservation.totalPrice.getDisplayPrice().let {
				priceText.text = it
				totalPriceText.text = it
			}

			// The extra charge is shown only when there is a price and its display text is
			// non-empty; otherwise the view keeps its current state.
			model.reservation.extraPrice?.getDisplayPrice()
					?.takeIf { it.isNotEmpty() }?.let {
				extraPriceText.text = getString(R.string.car_vendor_additional_charge, it)
				extraPriceText.visibility = View.VISIBLE
			}

			model.reservation.features
					?.takeIf { it.isNotEmpty() }?.let { features ->
				featuresContainer.visibility = View.VISIBLE
				LayoutInflater.from(this@CarDetailsActivity).apply {
					features.forEach { feature ->
						inflate(R.layout.row_car_option, featuresContainer, false).apply {
							findViewById<TextView>(R.id.carOptionText).text = feature
							binding.featuresContainer.addView(this)
						}
					}
				}
			}


			model.reservation.quantity?.let {
				// The quantity both picks the plural form and fills the number, so 1 uses the
				// singular form and 3 the plural form with 3.
				quantityText.text = resources.getQuantityString(R.plurals.numberOfVendors, it, it)
				quantityText.visibility = View.VISIBLE
			}

			model.reservation.depositPrice
					?.getDisplayPrice()
					?.takeIf { it.isNotEmpty() }?.let {
				depositContainer.visibility = View.VISIBLE
				depositText.text = it
			}

			model.reservation.taxPrice
					?.getDisplayPrice()
					?.takeIf { it.isNotEmpty() }?.let {
				taxContainer.visibility = View.VISIBLE
				taxText.text = it
			}

			// noExtras is inverted, so the extras section shows only when the model says there are
			// extras.
			setUpExtras(
					model.noExtras.not(),
					model.extras,
					binding.extrasContainer)
		}
	}

	override fun openCheckout(checkoutUrl: String) {
		Intent(this, CarGlobalCheckoutActivity::class.java).apply {
			putExtra(EncodedStrings.get("24501"), checkoutUrl)
			putExtra(EncodedStrings.get("24502"), true)
			// Request code 200 marks the result coming back from this checkout launch; the URL and
			// a true flag go along as extras.
			startActivityForResult(this, 200)
		}
	}

	override fun showSpecialEquipment(equipment: List<CarSpecialEquipment>) {
		// An empty list hides the whole equipment section.
		if (equipment.any()) {
			binding.equipmentContainer.apply {
				// Clearing first keeps repeated calls, such as the one from onResume, from
				// stacking duplicate rows.
				removeAllViews()
				equipment.forEach { e ->
					EquipmentRow(this@CarDetailsActivity).also { row ->
						row.setupDisplay(e)
						// Each row gets its own listener bound to its equipment item, so a toggle
						// reports exactly that item.
						row.binding.toggle.setOnCheckedChangeListener(SpecialEquipmentCheckListener(e))
						addView(row) }

				}
			}
			binding.equipmentSection.visibility = View.VISIBLE
		} else {
			binding.equipmentSection.visibility = View.GONE
		}
	}

	inner class SpecialEquipmentCheckListener(private val equipment: CarSpecialEquipment):
			CompoundButton.OnCheckedChangeListener {
		override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
			// Every toggle hides the current description until the presenter sends a new one
			// through showDescription.
			binding.descriptionText.visibility = View.GONE

			carDetailsPresenter.requestSpecialEquipmentUpdate(equipment, isChecked)
		}
	}

	override fun showTitle(name: String) {
		title = name
	}

	override fun showDateRange(pickup: LocalDate, dropoff: LocalDate) {
		setTitleDelayed(DateFormatter.formatRange(pickup, dropoff))
	}

	override fun showError(error: String) {
		// The user sees only the generic message; the given error text goes to the tracker as
		// technical info.
		val errorMessage = getString(R.string.unexpected_error_message)

		showSnackbarMessage(errorMessage)
		val info = error.withTechnicalInfo(errorMessage)
		tracker().log(Severity.ERROR, EncodedStrings.get("24489"), info)
	}

	override fun showFailureAndFinish() {
		val errorMessage = getString(R.string.unexpected_error_message)

		// A toast is used because it stays visible after finish closes this activity.
		Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
		val info = EncodedStrings.get("24491").withTechnicalInfo(errorMessage)
		tracker().log(Severity.ERROR, EncodedStrings.get("24492"), info)
		finish()
	}

	override fun showDescription(description: String) {
		with(binding.descriptionText) {
			text = description
			visibility = View.VISIBLE
		}
	}

	override fun showErrorDialog(errors: List<String>) {
		// The error lines are joined with a separator and a closing postfix, and the dialog is
		// tagged CAR_PRODUCT_UNAVAILABLE so its answers reach onActionSelected and onDrawerAction.
		showConfirmDialog(
				getString(R.string.car_product_not_available),
				errors.joinToString(postfix = EncodedStrings.get("24509"), separator = EncodedStrings.get("24510")),
				getString(R.string.OK),
				getString(R.string.CANCEL),
				DialogActions.Item.CAR_PRODUCT_UNAVAILABLE,
				null)
	}

	override fun onActionSelected(actionItem: DialogActions.Item) {
		when (actionItem) {
			// Only the product-unavailable item is tracked; every other item is ignored.
			DialogActions.Item.CAR_PRODUCT_UNAVAILABLE -> tracker().track(EncodedStrings.get("24496"), EncodedStrings.get("24497"))
			else -> {}
		}
	}

	override fun onDrawerAction(actionItem: DialogActions.Item, data: Bundle?) {
		when (actionItem) {
			DialogActions.Item.CAR_PRODUCT_UNAVAILABLE -> {
				// Reads the presenter's response directly, unlike onResume, so this path relies on
				// a response being present; a new product is requested from its product link and
				// search id.
				with(carDetailsPresenter) {
					analytics().track(EncodedStrings.get("24485"), EncodedStrings.get("24486"))
					createProduct(
							CarCreateProductRequest(
									response.links.productLink.href,
									response.searchId))
				}
			}
			else -> super.onDrawerAction(actionItem, data)
		}
	}

	override fun openUri(uri: String) {
		Intent(EncodedStrings.get("24494"), Uri.parse(uri)).also {
			// The launch is handed to ActivityLauncher.startSafely instead of calling
			// startActivity directly.
			ActivityLauncher.startSafely(this, it)
		}
	}

	/**
	 * Bound lazily from carScrollView, so it can only be used after setContentView in onCreate.
	 */
	val binding by viewBinding { activity ->
		CarDetailsBinding.bind(ActivityCompat.requireViewById<View>(activity, R.id.carScrollView))
	}

	companion object
}
