/*
 * Holds the data for one search form as an immutable value. The top-level class carries two scalar
 * settings and twelve optional wrapper objects, and each wrapper pairs a GraphQL __typename string
 * with one fragment object. Equality, hashing and text output are written out by hand in every
 * class. In each class, equals and hashCode read the same fields, so values that compare equal
 * also hash equal and work as map keys or set members. toString builds its text from pieces
 * returned by StringDecoder.decode, placed between field values, so its output depends on that
 * decoder.
 */
package com.dravavo.apollographql.fragment

import protection.crypto.StringDecoder
import com.apollographql.apollo.api.Fragment as Fragment2

/**
 * Every property is nullable, so a form with only some parts present is a valid value.
 * Implementing Apollo's Fragment.Data marks it as fragment data.
 */
data class ApiRailSearchForm(
    val maxTravelers: Int?,
    val isMissingTraveler: Boolean?,
    val banner: Banner?,
    val journeyTypePill: JourneyTypePill?,
    val openReturn: OpenReturn?,
    val searchButton: SearchButton?,
    val inputSwapper: InputSwapper?,
    val dateRangePicker: DateRangePicker?,
    val dateSinglePicker: DateSinglePicker?,
    val departTime: DepartTime?,
    val returnTime: ReturnTime?,
    val displayAnalytics: DisplayAnalytics?,
    val trainCard: TrainCard?,
    val trainCardManage: TrainCardManage?
) : Fragment2.Data {
	/**
	 * Each field value is preceded by a decoded piece, in declaration order, and one more decoded
	 * piece ends the string. A null field is rendered as the text null by String concatenation.
	 * Nested wrappers appear through their own toString.
	 */
	override fun toString(): String =
	    StringDecoder.decode("PPLVzL") + maxTravelers + StringDecoder.decode("PPLVzW") + isMissingTraveler +
	        StringDecoder.decode("PPLVzQ") + banner + StringDecoder.decode("PPLVzz") + journeyTypePill +
	        StringDecoder.decode("PPLVzq") + openReturn + StringDecoder.decode("PPLVza") + searchButton +
	        StringDecoder.decode("PPLVzm") + inputSwapper + StringDecoder.decode("PPLVzi") + dateRangePicker +
	        StringDecoder.decode("PPLVzZ") + dateSinglePicker + StringDecoder.decode("PPLVzK") + departTime +
	        StringDecoder.decode("PPLVz4") + returnTime + StringDecoder.decode("PPLVzs") + displayAnalytics +
	        StringDecoder.decode("PPLVzo") + trainCard + StringDecoder.decode("PPLVz5") + trainCardManage +
	        StringDecoder.decode("PPLVzc")

	/**
	 * Folds the fields in declaration order with the usual multiply-by-31 step, and Int arithmetic
	 * wraps silently on overflow. A null field adds 0. For example, with maxTravelers = 4 and the
	 * next two fields null, the running value goes 4, 124, 3844 before banner's hash is added.
	 */
	override fun hashCode(): Int {
		// The Int itself is the seed, so a null count and a count of 0 both start at 0. They hash
		// alike, but equals still tells them apart.
		var result = maxTravelers ?: 0
		result = result * 31 + (isMissingTraveler?.hashCode() ?: 0)
		result = result * 31 + (banner?.hashCode() ?: 0)
		result = result * 31 + (journeyTypePill?.hashCode() ?: 0)
		result = result * 31 + (openReturn?.hashCode() ?: 0)
		result = result * 31 + (searchButton?.hashCode() ?: 0)
		result = result * 31 + (inputSwapper?.hashCode() ?: 0)
		result = result * 31 + (dateRangePicker?.hashCode() ?: 0)
		result = result * 31 + (dateSinglePicker?.hashCode() ?: 0)
		result = result * 31 + (departTime?.hashCode() ?: 0)
		result = result * 31 + (returnTime?.hashCode() ?: 0)
		result = result * 31 + (displayAnalytics?.hashCode() ?: 0)
		result = result * 31 + (trainCard?.hashCode() ?: 0)
		// A field added to the class needs both a step here and a check in equals. A field read
		// here but not compared in equals would let equal objects hash differently.
		result = result * 31 + (trainCardManage?.hashCode() ?: 0)
		return result
	}

	/**
	 * Compares exactly the fields hashCode reads, in the same order, and returns at the first
	 * mismatch. Nested wrappers are compared through their own equals.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Also rejects null. After this check, other is smart-cast, so its properties can be read
		// directly.
		if (other !is ApiRailSearchForm) return false
		// != on Int? compares values, so two boxed counts of the same number match, and null
		// matches only null.
		if (maxTravelers != other.maxTravelers) return false
		if (isMissingTraveler != other.isMissingTraveler) return false
		if (banner != other.banner) return false
		if (journeyTypePill != other.journeyTypePill) return false
		if (openReturn != other.openReturn) return false
		if (searchButton != other.searchButton) return false
		if (inputSwapper != other.inputSwapper) return false
		if (dateRangePicker != other.dateRangePicker) return false
		if (dateSinglePicker != other.dateSinglePicker) return false
		if (departTime != other.departTime) return false
		if (returnTime != other.returnTime) return false
		if (displayAnalytics != other.displayAnalytics) return false
		if (trainCard != other.trainCard) return false
		if (trainCardManage != other.trainCardManage) return false
		return true
	}

	/**
	 * Wraps one ApiCalloutCard with the __typename reported for it. Both properties are non-null,
	 * so hashCode and equals below use them without null checks.
	 */
	data class Banner(
    public val __typename: String,
    public val apiCalloutCard: ApiCalloutCard
) {
	/**
	 * The text is a decoded piece, the typename, another decoded piece, the callout card's own
	 * text and a final decoded piece.
	 */
	override fun toString(): String =
	    StringDecoder.decode("PPLVTv") + __typename + StringDecoder.decode("PPLVTC") + apiCalloutCard +
	        StringDecoder.decode("PPLVTh")

	/**
	 * Example: a typename hash of 10 and a callout hash of 5 give 10 * 31 + 5 = 315.
	 */
	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = result * 31 + apiCalloutCard.hashCode()
		return result
	}

	/**
	 * The typename is checked first, so two banners with equal callout cards still differ when
	 * their typenames differ.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Banner) return false
		if (__typename != other.__typename) return false
		if (apiCalloutCard != other.apiCalloutCard) return false
		return true
	}
}

	/**
	 * Has the same two-property shape as Banner but wraps an ApiEGDSTriggerPill. It uses its own
	 * decoded pieces, so its text differs from the other wrappers' text.
	 */
	data class JourneyTypePill(
    public val __typename: String,
    public val apiEGDSTriggerPill: ApiEGDSTriggerPill
) {
	override fun toString(): String =
	    StringDecoder.decode("PPLVvC") + __typename + StringDecoder.decode("PPLVvh") + apiEGDSTriggerPill +
	        StringDecoder.decode("PPLVCF")

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = result * 31 + apiEGDSTriggerPill.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is JourneyTypePill) return false
		if (__typename != other.__typename) return false
		if (apiEGDSTriggerPill != other.apiEGDSTriggerPill) return false
		return true
	}
}

	/**
	 * Wraps an ApiCheckbox together with its typename. Hashing and equality follow the same
	 * two-step pattern as Banner.
	 */
	data class OpenReturn(
    public val __typename: String,
    public val apiCheckbox: ApiCheckbox
) {
	override fun toString(): String =
	    StringDecoder.decode("PPLPEz") + __typename + StringDecoder.decode("PPLPEq") + apiCheckbox +
	        StringDecoder.decode("PPLPEa")

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = result * 31 + apiCheckbox.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OpenReturn) return false
		if (__typename != other.__typename) return false
		if (apiCheckbox != other.apiCheckbox) return false
		return true
	}
}

	/**
	 * Wraps an ApiPrimaryButton. A null searchButton in the parent form contributes 0 to the
	 * form's hash.
	 */
	data class SearchButton(
    public val __typename: String,
    public val apiPrimaryButton: ApiPrimaryButton
) {
	override fun toString(): String =
	    StringDecoder.decode("PPLtB") + __typename + StringDecoder.decode("PPLtk") + apiPrimaryButton +
	        StringDecoder.decode("PPLtH")

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = result * 31 + apiPrimaryButton.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SearchButton) return false
		if (__typename != other.__typename) return false
		if (apiPrimaryButton != other.apiPrimaryButton) return false
		return true
	}
}

	/**
	 * Wraps an ApiInputSwapper together with the typename string reported with it.
	 */
	data class InputSwapper(
    public val __typename: String,
    public val apiInputSwapper: ApiInputSwapper
) {
	override fun toString(): String =
	    StringDecoder.decode("PPLVBe") + __typename + StringDecoder.decode("PPLVBn") + apiInputSwapper +
	        StringDecoder.decode("PPLVBS")

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = result * 31 + apiInputSwapper.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is InputSwapper) return false
		if (__typename != other.__typename) return false
		if (apiInputSwapper != other.apiInputSwapper) return false
		return true
	}
}

	/**
	 * Wraps an ApiDateRangePicker. The parent form can hold this and a DateSinglePicker at the
	 * same time, because both fields are independent and nullable.
	 */
	data class DateRangePicker(
    public val __typename: String,
    public val apiDateRangePicker: ApiDateRangePicker
) {
	override fun toString(): String =
	    StringDecoder.decode("PPLaJ") + __typename + StringDecoder.decode("PPLag") + apiDateRangePicker +
	        StringDecoder.decode("PPLal")

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = result * 31 + apiDateRangePicker.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DateRangePicker) return false
		if (__typename != other.__typename) return false
		if (apiDateRangePicker != other.apiDateRangePicker) return false
		return true
	}
}

	/**
	 * Wraps an ApiDateSinglePicker, with the same hashing and equality as the other wrappers.
	 */
	data class DateSinglePicker(
    public val __typename: String,
    public val apiDateSinglePicker: ApiDateSinglePicker
) {
	override fun toString(): String =
	    StringDecoder.decode("PPLVoz") + __typename + StringDecoder.decode("PPLVoq") + apiDateSinglePicker +
	        StringDecoder.decode("PPLVoa")

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = result * 31 + apiDateSinglePicker.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DateSinglePicker) return false
		if (__typename != other.__typename) return false
		if (apiDateSinglePicker != other.apiDateSinglePicker) return false
		return true
	}
}

	/**
	 * Has the same property types as ReturnTime, a typename and an ApiSelectMenu, but is a
	 * separate class.
	 */
	data class DepartTime(
    public val __typename: String,
    public val apiSelectMenu: ApiSelectMenu
) {
	override fun toString(): String =
	    StringDecoder.decode("PPLPxm") + __typename + StringDecoder.decode("PPLPxi") + apiSelectMenu +
	        StringDecoder.decode("PPLPxZ")

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = result * 31 + apiSelectMenu.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// This type check means a DepartTime never equals a ReturnTime. That holds even when both
		// carry the same typename and menu and so produce the same hash.
		if (other !is DepartTime) return false
		if (__typename != other.__typename) return false
		if (apiSelectMenu != other.apiSelectMenu) return false
		return true
	}
}

	/**
	 * Wraps an ApiSelectMenu for the parent form's returnTime field, separately from departTime.
	 */
	data class ReturnTime(
    public val __typename: String,
    public val apiSelectMenu: ApiSelectMenu
) {
	override fun toString(): String =
	    StringDecoder.decode("PPL5I") + __typename + StringDecoder.decode("PPL53") + apiSelectMenu +
	        StringDecoder.decode("PPL51")

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = result * 31 + apiSelectMenu.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ReturnTime) return false
		if (__typename != other.__typename) return false
		if (apiSelectMenu != other.apiSelectMenu) return false
		return true
	}
}

	/**
	 * Wraps an ApiClientSideAnalytics object, whose own equals and hashCode decide how this
	 * wrapper compares.
	 */
	data class DisplayAnalytics(
    public val __typename: String,
    public val apiClientSideAnalytics: ApiClientSideAnalytics
) {
	override fun toString(): String =
	    StringDecoder.decode("PPLP4M") + __typename + StringDecoder.decode("PPLP41") + apiClientSideAnalytics +
	        StringDecoder.decode("PPLP4U")

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = result * 31 + apiClientSideAnalytics.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DisplayAnalytics) return false
		if (__typename != other.__typename) return false
		if (apiClientSideAnalytics != other.apiClientSideAnalytics) return false
		return true
	}
}

	/**
	 * Wraps an ApiTertiaryButton, the same property type as TrainCardManage.
	 */
	data class TrainCard(
    public val __typename: String,
    public val apiTertiaryButton: ApiTertiaryButton
) {
	override fun toString(): String =
	    StringDecoder.decode("PPLVfV") + __typename + StringDecoder.decode("PPLVfP") + apiTertiaryButton +
	        StringDecoder.decode("PPLVfY")

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = result * 31 + apiTertiaryButton.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TrainCard) return false
		if (__typename != other.__typename) return false
		if (apiTertiaryButton != other.apiTertiaryButton) return false
		return true
	}
}

	/**
	 * Shares TrainCard's shape, so values of the two classes with equal contents collide in hash.
	 * Only the class check in equals keeps them apart.
	 */
	data class TrainCardManage(
    public val __typename: String,
    public val apiTertiaryButton: ApiTertiaryButton
) {
	override fun toString(): String =
	    StringDecoder.decode("PPLGk") + __typename + StringDecoder.decode("PPLGH") + apiTertiaryButton +
	        StringDecoder.decode("PPLGT")

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = result * 31 + apiTertiaryButton.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Rejects TrainCard values here, so a TrainCard and a TrainCardManage can sit side by side
		// in one set of Any.
		if (other !is TrainCardManage) return false
		if (__typename != other.__typename) return false
		if (apiTertiaryButton != other.apiTertiaryButton) return false
		return true
	}
}

}
