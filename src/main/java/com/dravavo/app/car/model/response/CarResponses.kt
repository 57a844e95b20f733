/*
 * Holds the back end's answers for filtering, selecting and booking a car, and the helpers that
 * show an extra's price and mark an extra chosen. CarSortOption and CarSpecialEquipment are
 * Parcelable, and each writes its fields in a fixed order that its CREATOR reads back in the same
 * order. Jackson fills the response classes and skips fields it doesn't know. Absent fields keep
 * the constructor defaults, so a details response without compliant counts as compliant and one
 * without links gets empty CarLink hrefs.
 */
package com.dravavo.app.car.model.response

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A sort of the results. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarSortOption(val code: String = "", val label: String = "", val selected: Boolean = false) : Parcelable {
    /**
     * Converting an option to text gives its label alone, not the data class form with code and
     * selected.
     */
    override fun toString(): String = label

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(label)
        // Booleans travel as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CarSortOption> {
        override fun createFromParcel(parcel: Parcel) =
            CarSortOption(parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readInt() != 0)

        override fun newArray(size: Int): Array<CarSortOption?> = arrayOfNulls(size)
    }
}

/** The results that a filter leaves. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarFilterResponse(
    val searchId: String? = null,
    val results: List<CarResult> = emptyList(),
    val filters: List<CarFilterLabel> = emptyList()
)

/** A link of the car back end. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarLink(val href: String = "")

/** Where a chosen car's selection is changed, where it is booked, and where its check-out continues. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarLinks(
    val selectionLink: CarLink = CarLink(),
    val productLink: CarLink = CarLink(),
    val checkoutLink: CarLink = CarLink()
)

/** An extra that can be rented with the car (a child seat, a navigation system ...). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarSpecialEquipment(
    val id: String = "",
    val description: String = "",
    var selected: Boolean = false,
    val price: CarPrice? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeInt(if (selected) 1 else 0)
        // The presence flag lets a missing price come back as null; the price's two fields follow
        // only after a 1.
        parcel.writeInt(if (price == null) 0 else 1)
        price?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<CarSpecialEquipment> {
        override fun createFromParcel(parcel: Parcel) = CarSpecialEquipment(
            parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else CarPrice.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<CarSpecialEquipment?> = arrayOfNulls(size)
    }
}

/** A chosen car's details: the car, its links, its extras and whether it is within the company's policy. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarDetailsResponse(
    val searchId: String? = null,
    val result: CarResult? = null,
    val links: CarLinks = CarLinks(),
    val specialEquipments: List<CarSpecialEquipment> = emptyList(),
    val inclusions: List<String> = emptyList(),
    val days: Int? = null,
    val basePrice: CarPrice? = null,
    val taxesAndFees: CarPrice? = null,
    val compliant: Boolean = true,
    val complianceReasons: List<String> = emptyList(),
    val termsAndConditionsLink: String? = null
)

/** The booking made of a chosen car: where its check-out continues. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarCreateProductResponse(val links: CarLinks = CarLinks())

/** The extra's price as shown beside it; empty without one. */
fun getCostDisplay(specialEquipment: CarSpecialEquipment): String =
    specialEquipment.price?.let(::getDisplayPrice).orEmpty()

/** Marks the extra with that id as chosen or not (in this response). */
fun updateSpecialEquipment(response: CarDetailsResponse, id: String, checked: Boolean) {
    /**
     * filter returns a new list, but of the same extras, so setting selected changes the extras
     * inside the response itself. Every extra with that id is changed, and none if no id matches.
     * As selected is a constructor property, each change also changes that extra's equals and
     * hashCode.
     */
    response.specialEquipments.filter { it.id == id }.forEach { it.selected = checked }
}
