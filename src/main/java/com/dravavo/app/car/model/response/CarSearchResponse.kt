/*
 * Turns the car back end's answers into what the screens show: filter groups, formatted prices,
 * result rows, the details model and the back end's error. A filter label's code splits at its
 * first colon into group and value. TYPE:SUV gives TYPE and SUV, and a code without a colon gives
 * itself for both. toFilters gathers the labels into one CarFilter per group, in first-seen order,
 * so TYPE:SUV, VENDOR:ZE, TYPE:VAN become TYPE with two labels, then VENDOR with one. Each
 * CarResult reaches rows and details through vehicle() and vendor(). getCarSatelliteError reads
 * the body with string(), which consumes it; @JvmName keeps its second form from clashing with the
 * extension's identical JVM signature.
 */
package com.dravavo.app.car.model.response

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.ObjectMapper
import elrolia.cYYl96.wCJe34.uPUws8.l739U2.CarDetailsData
import elrolia.cYYl96.wCJe34.uPUws8.l739U2.CarReservationData
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarVehicleData
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarVendorData
import java.text.NumberFormat
import java.util.Currency
import okhttp3.ResponseBody
import org.joda.time.LocalDate
import unnamed.CarResultData
import unnamed.CarResultItemData

/** A filter of the results and whether it is chosen; a filter the company sets is not editable. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarFilterLabel(
    val code: String = "",
    val label: String = "",
    val selected: Boolean = false,
    val editable: Boolean = true
) : Parcelable {
    /** The kind of filter, the part of the code before the colon (TYPE, VENDOR, ...). */
    val group: String get() = code.substringBefore(':')

    /** The value that the filter request sends, the part after the colon. */
    val value: String get() = code.substringAfter(':')

    override fun describeContents(): Int = 0

    /**
     * Fields go out in constructor order, booleans as 1 or 0, and CREATOR reads them back in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (editable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CarFilterLabel> {
        override fun createFromParcel(parcel: Parcel) = CarFilterLabel(
            parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<CarFilterLabel?> = arrayOfNulls(size)
    }
}

/** One kind of filter of the results (its group code) with its choices. */
data class CarFilter(val group: String, val labels: List<CarFilterLabel>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(group)
        // writeTypedList writes the count and then each label through its own writeToParcel; a
        // null list read back becomes empty.
        parcel.writeTypedList(labels)
    }

    companion object CREATOR : Parcelable.Creator<CarFilter> {
        override fun createFromParcel(parcel: Parcel) =
            CarFilter(parcel.readString().orEmpty(), parcel.createTypedArrayList(CarFilterLabel.CREATOR).orEmpty())

        override fun newArray(size: Int): Array<CarFilter?> = arrayOfNulls(size)
    }
}

/** The filters grouped by kind, in the order the back end sends them. */
fun List<CarFilterLabel>.toFilters(): List<CarFilter> = groupBy { it.group }.map { (group, labels) -> CarFilter(group, labels) }

/**
 * An amount and the currency code that Currency.getInstance must accept for the price to be shown
 * at all.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarPrice(val total: Double = 0.0, val currency: String = "") : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(total)
        parcel.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<CarPrice> {
        override fun createFromParcel(parcel: Parcel) = CarPrice(parcel.readDouble(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<CarPrice?> = arrayOfNulls(size)
    }
}

/** The price in its currency, with cents (e.g. $118.50). */
fun getDisplayPrice(price: CarPrice): String = format(price, 2)

/** The price in its currency, rounded to whole units (e.g. $119). */
val CarPrice.roundedDisplayPrice: String get() = format(this, 0)

/**
 * The device's default locale sets the symbol's place and the separators. digits fixes both
 * fraction limits, so 118.5 in USD shows as $118.50 at 2 digits in a US locale. NumberFormat
 * rounds HALF_EVEN by default, so at 0 digits 118.75 shows as $119 but 118.50 as $118. Any
 * exception, such as Currency.getInstance rejecting the code, gives an empty string.
 */
private fun format(price: CarPrice, digits: Int): String = runCatching {
    NumberFormat.getCurrencyInstance().apply {
        currency = Currency.getInstance(price.currency)
        maximumFractionDigits = digits
        minimumFractionDigits = digits
    }.format(price.total)
}.getOrDefault("")

/**
 * UNKNOWN covers every back end transmission that isn't exactly one of the other names.
 */
enum class TransmissionType { AUTOMATIC, MANUAL, UNKNOWN }

/** One car of the results: who rents it, what it is and what it costs. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarResult(
    val id: String = "",
    val vendorCode: String = "",
    val vendorName: String = "",
    val vendorAddress: String? = null,
    val open24Hours: Boolean = false,
    val openingTime: String = "",
    val closingTime: String = "",
    val carType: String = "",
    val carClass: String = "",
    val model: String = "",
    val transmission: String = "",
    val passengers: Int = 0,
    val doors: Int = 0,
    val luggage: Int = 0,
    val airConditioning: Boolean = false,
    val unlimitedMileage: Boolean = false,
    val greenCar: Boolean = false,
    val preferred: Boolean = false,
    val negotiated: Boolean = false,
    val price: CarPrice = CarPrice(),
    val dailyPrice: CarPrice? = null
) {
    /**
     * The match is exact and case-sensitive: AUTOMATIC gives AUTOMATIC, while Automatic gives
     * UNKNOWN.
     */
    val transmissionType: TransmissionType
        get() = TransmissionType.values().firstOrNull { it.name == transmission } ?: TransmissionType.UNKNOWN

    /**
     * The shown transmission is the raw value in lower case with its first letter raised, so
     * MANUAL shows as Manual, and an empty value passes null. Air conditioning goes as fixed
     * English text, or as null without it.
     */
    fun vehicle() = CarVehicleData(carClass, null, model, passengers, doors, luggage, transmissionType,
        transmission.lowercase().replaceFirstChar { it.uppercase() }.ifEmpty { null },
        if (airConditioning) "Air conditioning" else null)

    /**
     * terms is passed only where a caller gives it: getCarDetailsViewModel passes the terms and
     * conditions link, and the result rows pass none.
     */
    fun vendor(terms: String? = null) = CarVendorData(vendorCode, vendorName, null, vendorAddress, open24Hours,
        openingTime, closingTime, null, terms)
}

/** The back end's answer to a car search. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarSearchResponse(
    val searchId: String? = null,
    val results: List<CarResult> = emptyList(),
    val filters: List<CarFilterLabel> = emptyList(),
    val sortOptions: List<CarSortOption> = emptyList()
)

/** The error that the car back end sends with a refused call. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarSatelliteError(val code: String = "", val localizedMessage: String = "")

/** The results of this search, with the places and dates that the user chose. */
fun CarSearchResponse.getCarResultData(
    pickupLocation: String, dropoffLocation: String, pickupDate: LocalDate, dropoffDate: LocalDate
) = CarResultData(results, filters, pickupLocation, dropoffLocation, pickupDate, dropoffDate, searchId, sortOptions)

/** The rows of the results list, one a car. */
fun getResultViewModelList(searchId: String?, results: List<CarResult>): List<CarResultItemData> = results.map {
    /**
     * A null search id goes in as an empty string; rows follow the order of results, one per car.
     */
    CarResultItemData(searchId.orEmpty(), it.id, it.price, it.dailyPrice, it.vehicle(), it.vendor(), it.vendor(),
        it.preferred, it.negotiated, it.greenCar, true)
}

/** The rows of the results that a filter left. */
fun CarFilterResponse.getResultViewModelList() = getResultViewModelList(searchId, results)

/** What the details screen shows of a chosen car. */
fun getCarDetailsViewModel(
    response: CarDetailsResponse, pickupLocation: String, pickupDate: LocalDate, dropoffDate: LocalDate
): CarDetailsData {
    // A details response without a car still yields a model, built from CarResult's defaults, with
    // zero counts and a price of 0.0.
    val car = response.result ?: CarResult()
    // The chosen dates become date-times at the start of the day in the default time zone.
    val reservation = CarReservationData(car.price, car.dailyPrice, response.basePrice, response.taxesAndFees,
        response.days, response.inclusions, pickupDate.toDateTimeAtStartOfDay(), dropoffDate.toDateTimeAtStartOfDay(),
        car.preferred, car.negotiated, false)
    // Only the first vendor carries the terms link. The checkout link's href is taken as the
    // response holds it.
    return CarDetailsData(car.vehicle(), car.vendor(response.termsAndConditionsLink), car.vendor(), reservation,
        response.links.checkoutLink.href, pickupLocation, pickupDate, dropoffDate, response.compliant,
        response.complianceReasons, response.specialEquipments)
}

/** The error of a refused call's body; an unreadable or missing body gives an empty error. */
fun ResponseBody?.getCarSatelliteError(): CarSatelliteError =
    runCatching { ObjectMapper().readValue(this!!.string(), CarSatelliteError::class.java) }
        .getOrDefault(CarSatelliteError())

/** The same, under the call form that the details screen uses. */
@JvmName("carSatelliteErrorOf")
fun getCarSatelliteError(body: ResponseBody?): CarSatelliteError = body.getCarSatelliteError()
