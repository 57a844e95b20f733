/*
 * Holds the data of a GraphQL fragment for a car search form as a tree of value classes built on
 * Apollo's Fragment.Data. The outer class wraps one nullable CarSearchForm. That form holds
 * nullable wrappers for each control plus a traveler count and a flag. Each wrapper pairs a
 * __typename string with one nested fragment value. Equality, hashing and text output are written
 * out by hand for each class, and each level hands off to the equals, hashCode or toString of the
 * level below.
 */
package com.dravavo.apollographql.fragment

import crypto.strings.StringDecoder
import com.apollographql.apollo.api.Fragment as Fragment2

/**
 * Root value of the fragment; a null carSearchForm is allowed and equals only another instance
 * whose form is also null.
 */
data class ApiCarGroundSearchForm(
  val carSearchForm: CarSearchForm?
): Fragment2.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ApiCarGroundSearchForm) return false
    // Delegates to CarSearchForm.equals, so equality is structural across the whole nested tree
    // rather than by reference.
    if (carSearchForm != other.carSearchForm) return false

    return true
  }

  override fun hashCode(): Int {
    // A null form counts as 0, matching the rule that two null forms are equal; a non-null form
    // whose hash happens to be 0 collides with it, but equals still tells them apart.
    return carSearchForm?.hashCode() ?: 0
  }

  override fun toString(): String {
    // String concatenation calls toString on carSearchForm, so the nested classes' own text
    // appears between the two decoded pieces, and a null form becomes the text null.
    return StringDecoder.decode("PPLqF") + carSearchForm + StringDecoder.decode("PPLqV")
  }

  /**
   * Every member is nullable, so any control may be absent from a given form; maxTravelers and
   * isMissingTraveler are plain values, and the rest are the wrapper classes declared below.
   */
  data class CarSearchForm(
    val pickUpInputField: PickUpInputField?,
    val dropOffInputField: DropOffInputField?,
    val deliveryField: DeliveryField?,
    val collectionField: CollectionField?,
    val dateRangePicker: DateRangePicker?,
    val pickUpTime: PickUpTime?,
    val dropOffTime: DropOffTime?,
    val searchButton: SearchButton?,
    val displayAnalytics: DisplayAnalytics?,
    val maxTravelers: Int?,
    val isMissingTraveler: Boolean?
  ) {
    /**
     * Compares all eleven fields in declaration order and stops at the first mismatch; the set of
     * fields here must match the set hashed below, or equal forms could hash differently.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CarSearchForm) return false
      if (pickUpInputField != other.pickUpInputField) return false
      if (dropOffInputField != other.dropOffInputField) return false
      if (deliveryField != other.deliveryField) return false
      if (collectionField != other.collectionField) return false
      if (dateRangePicker != other.dateRangePicker) return false
      if (pickUpTime != other.pickUpTime) return false
      if (dropOffTime != other.dropOffTime) return false
      if (searchButton != other.searchButton) return false
      if (displayAnalytics != other.displayAnalytics) return false
      if (maxTravelers != other.maxTravelers) return false
      if (isMissingTraveler != other.isMissingTraveler) return false

      return true
    }

    /**
     * Folds each field in with the multiplier 31, with nulls counting as 0; with only maxTravelers
     * = 4 set, the value stays 0 until 31*0+4 = 4, and a null isMissingTraveler then gives 31*4+0
     * = 124 (a true flag, whose hash is 1231, would give 1355). Reordering these steps changes
     * every hash.
     */
    override fun hashCode(): Int {
      var result = pickUpInputField?.hashCode() ?: 0
      result = 31 * result + (dropOffInputField?.hashCode() ?: 0)
      result = 31 * result + (deliveryField?.hashCode() ?: 0)
      result = 31 * result + (collectionField?.hashCode() ?: 0)
      result = 31 * result + (dateRangePicker?.hashCode() ?: 0)
      result = 31 * result + (pickUpTime?.hashCode() ?: 0)
      result = 31 * result + (dropOffTime?.hashCode() ?: 0)
      result = 31 * result + (searchButton?.hashCode() ?: 0)
      result = 31 * result + (displayAnalytics?.hashCode() ?: 0)
      result = 31 * result + (maxTravelers?.hashCode() ?: 0)
      result = 31 * result + (isMissingTraveler?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      // Each decoded piece is placed before one field and the last piece closes the text, so
      // adding a field means adding one decode call in front of it while keeping the closing call
      // last.
      return StringDecoder.decode("PPLY0") + pickUpInputField +
          StringDecoder.decode("PPLY6") + dropOffInputField +
          StringDecoder.decode("PPLYr") + deliveryField +
          StringDecoder.decode("PPLYD") + collectionField +
          StringDecoder.decode("PPLYL") + dateRangePicker +
          StringDecoder.decode("PPLYW") + pickUpTime +
          StringDecoder.decode("PPLYQ") + dropOffTime +
          StringDecoder.decode("PPLYz") + searchButton +
          StringDecoder.decode("PPLYq") + displayAnalytics +
          StringDecoder.decode("PPLYa") + maxTravelers +
          StringDecoder.decode("PPLYm") + isMissingTraveler +
          StringDecoder.decode("PPLYi")
    }
  }

  /**
   * Pairs __typename with an ApiTypeaheadInputField; both are non-null, so the methods below need
   * no null checks.
   */
  data class PickUpInputField(
    val __typename: String,
    val apiTypeaheadInputField: ApiTypeaheadInputField
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PickUpInputField) return false
      if (__typename != other.__typename) return false
      if (apiTypeaheadInputField != other.apiTypeaheadInputField) return false

      return true
    }

    /**
     * Starts from the __typename hash and mixes in the fragment hash by 31, so wrappers with the
     * same fragment but different type names usually hash apart.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + apiTypeaheadInputField.hashCode()
      return result
    }

    /**
     * Puts the type name before the nested fragment, with three decoded pieces around and between
     * them.
     */
    override fun toString(): String {
      return StringDecoder.decode("PPLP1v") + __typename +
          StringDecoder.decode("PPLP1C") + apiTypeaheadInputField +
          StringDecoder.decode("PPLP1h")
    }
  }

  /**
   * Same fields as PickUpInputField but a separate type; because equals checks the exact class, a
   * DropOffInputField never equals a PickUpInputField, even with identical contents.
   */
  data class DropOffInputField(
    val __typename: String,
    val apiTypeaheadInputField: ApiTypeaheadInputField
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DropOffInputField) return false
      if (__typename != other.__typename) return false
      if (apiTypeaheadInputField != other.apiTypeaheadInputField) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + apiTypeaheadInputField.hashCode()
      return result
    }

    override fun toString(): String {
      return StringDecoder.decode("PPLVtz") + __typename +
          StringDecoder.decode("PPLVtq") + apiTypeaheadInputField +
          StringDecoder.decode("PPLVta")
    }
  }

  /**
   * Holds an ApiSearchFormCheckbox, as CollectionField does; the class check in equals keeps the
   * two wrappers from comparing equal.
   */
  data class DeliveryField(
    val __typename: String,
    val apiSearchFormCheckbox: ApiSearchFormCheckbox
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeliveryField) return false
      if (__typename != other.__typename) return false
      if (apiSearchFormCheckbox != other.apiSearchFormCheckbox) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + apiSearchFormCheckbox.hashCode()
      return result
    }

    override fun toString(): String {
      return StringDecoder.decode("PPLPVo") + __typename +
          StringDecoder.decode("PPLPV5") + apiSearchFormCheckbox +
          StringDecoder.decode("PPLPVc")
    }
  }

  data class CollectionField(
    val __typename: String,
    val apiSearchFormCheckbox: ApiSearchFormCheckbox
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CollectionField) return false
      if (__typename != other.__typename) return false
      if (apiSearchFormCheckbox != other.apiSearchFormCheckbox) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + apiSearchFormCheckbox.hashCode()
      return result
    }

    override fun toString(): String {
      return StringDecoder.decode("PPLVPm") + __typename +
          StringDecoder.decode("PPLVPi") + apiSearchFormCheckbox +
          StringDecoder.decode("PPLVPZ")
    }
  }

  /**
   * Equality and hashing go through ApiDateRangePicker's own methods, so any change to how that
   * type compares reaches CarSearchForm.
   */
  data class DateRangePicker(
    val __typename: String,
    val apiDateRangePicker: ApiDateRangePicker
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DateRangePicker) return false
      if (__typename != other.__typename) return false
      if (apiDateRangePicker != other.apiDateRangePicker) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + apiDateRangePicker.hashCode()
      return result
    }

    override fun toString(): String {
      return StringDecoder.decode("PPLhf") + __typename +
          StringDecoder.decode("PPLh9") + apiDateRangePicker +
          StringDecoder.decode("PPLhx")
    }
  }

  /**
   * Shares the ApiSelectMenu fragment type with DropOffTime; __typename is hashed first and the
   * menu second, the same order equals checks them.
   */
  data class PickUpTime(
    val __typename: String,
    val apiSelectMenu: ApiSelectMenu
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PickUpTime) return false
      if (__typename != other.__typename) return false
      if (apiSelectMenu != other.apiSelectMenu) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + apiSelectMenu.hashCode()
      return result
    }

    override fun toString(): String {
      return StringDecoder.decode("PPLcD") + __typename +
          StringDecoder.decode("PPLcL") + apiSelectMenu +
          StringDecoder.decode("PPLcW")
    }
  }

  data class DropOffTime(
    val __typename: String,
    val apiSelectMenu: ApiSelectMenu
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DropOffTime) return false
      if (__typename != other.__typename) return false
      if (apiSelectMenu != other.apiSelectMenu) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + apiSelectMenu.hashCode()
      return result
    }

    override fun toString(): String {
      return StringDecoder.decode("PPLV2Z") + __typename +
          StringDecoder.decode("PPLV2K") + apiSelectMenu +
          StringDecoder.decode("PPLV24")
    }
  }

  /**
   * Carries an ApiPrimaryButton and is compared and hashed like the other wrappers.
   */
  data class SearchButton(
    val __typename: String,
    val apiPrimaryButton: ApiPrimaryButton
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SearchButton) return false
      if (__typename != other.__typename) return false
      if (apiPrimaryButton != other.apiPrimaryButton) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + apiPrimaryButton.hashCode()
      return result
    }

    override fun toString(): String {
      return StringDecoder.decode("PPLPl4") + __typename +
          StringDecoder.decode("PPLPls") + apiPrimaryButton +
          StringDecoder.decode("PPLPlo")
    }
  }

  /**
   * CarSearchForm includes this value in both equals and hashCode, so two forms that differ only
   * in their analytics data are unequal.
   */
  data class DisplayAnalytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DisplayAnalytics) return false
      if (__typename != other.__typename) return false
      if (apiClientSideAnalytics != other.apiClientSideAnalytics) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + apiClientSideAnalytics.hashCode()
      return result
    }

    /**
     * As in every toString in the file, the fixed text comes only from StringDecoder.decode, so
     * the output's wording depends on that decoder.
     */
    override fun toString(): String {
      return StringDecoder.decode("PPLDB") + __typename +
          StringDecoder.decode("PPLDA") + apiClientSideAnalytics +
          StringDecoder.decode("PPLDO")
    }
  }
}
