/*
 * Holds one trip company info section as an immutable Apollo fragment data value: a title, info
 * labels, an optional view-all button and filterable values. Each nested wrapper pairs a
 * __typename with its own fragment data. Equality and hashing walk the fields in declaration
 * order, and toString builds its text at runtime by placing decoded pieces around the field
 * values.
 */
package com.dravavo.apollographql.fragment

import protection.strings.StringDecoder
import com.apollographql.apollo.api.Fragment as Fragment2

data class ApiTripCompanyInfoSection(
  val title: String,
  val infoLabels: List<InfoLabel>,
  val viewAllButton: ViewAllButton?,
  val filterableValues: List<FilterableValue>,
) : Fragment2.Data {
  /**
   * Fields are compared in declaration order, returning at the first mismatch; lists compare
   * element by element, so the same labels in a different order make the sections unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ApiTripCompanyInfoSection) return false
    if (title != other.title) return false
    if (infoLabels != other.infoLabels) return false
    if (viewAllButton != other.viewAllButton) return false
    if (filterableValues != other.filterableValues) return false
    return true
  }

  /**
   * Standard 31-multiplier fold over the same four fields that equals checks, so equal sections
   * hash equal. With field hashes 1, 2, 0 and 3: ((1*31+2)*31+0)*31+3 = 31716.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + infoLabels.hashCode()
    // A missing button contributes 0 here rather than throwing.
    result = 31 * result + (viewAllButton?.hashCode() ?: 0)
    result = 31 * result + filterableValues.hashCode()
    return result
  }

  /**
   * StringDecoder.decode is called for each piece on every toString call, so nothing is cached
   * between calls.
   */
  override fun toString(): String =
      StringDecoder.decode("PPLBw") +
        title + StringDecoder.decode("PPLBU") +
        infoLabels + StringDecoder.decode("PPLBM") +
        viewAllButton + StringDecoder.decode("PPLBb") +
        filterableValues + StringDecoder.decode("PPLBX")

  /**
   * Both fields are non-null, so hashCode folds them without null checks.
   */
  data class InfoLabel(
    val __typename: String,
    val apiInfoLabel: ApiInfoLabel,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is InfoLabel) return false
      if (__typename != other.__typename) return false
      if (apiInfoLabel != other.apiInfoLabel) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + apiInfoLabel.hashCode()
      return result
    }

    override fun toString(): String =
        StringDecoder.decode("PPLqJ") +
          __typename + StringDecoder.decode("PPLqg") +
          apiInfoLabel + StringDecoder.decode("PPLql")
  }

  data class ViewAllButton(
    val __typename: String,
    val apiEGDSButton: ApiEGDSButton,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewAllButton) return false
      if (__typename != other.__typename) return false
      if (apiEGDSButton != other.apiEGDSButton) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + apiEGDSButton.hashCode()
      return result
    }

    override fun toString(): String =
        StringDecoder.decode("PPLPQ3") +
          __typename + StringDecoder.decode("PPLPQ1") +
          apiEGDSButton + StringDecoder.decode("PPLPQU")
  }

  /**
   * The nested filter value may be null. Two nulls count as equal in equals and hash as 0.
   */
  data class FilterableValue(
    val __typename: String,
    val apiMultiValuedFilterValue: ApiMultiValuedFilterValue?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FilterableValue) return false
      if (__typename != other.__typename) return false
      if (apiMultiValuedFilterValue != other.apiMultiValuedFilterValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (apiMultiValuedFilterValue?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        StringDecoder.decode("PPLVV4") +
          __typename + StringDecoder.decode("PPLVVs") +
          apiMultiValuedFilterValue + StringDecoder.decode("PPLVVo")
  }
}
