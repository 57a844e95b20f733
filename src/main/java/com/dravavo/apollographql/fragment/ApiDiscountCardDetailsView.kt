/*
 * Models a view built from a card number field, a date input, two buttons, two label strings and
 * analytics, as one immutable value whose parts are five nested wrapper types and two strings.
 * Each wrapper pairs a __typename string with one nested fragment value. Equality and hashing are
 * written out field by field in declaration order, so two values are equal only when every part
 * matches, with null matching null. Each toString builds its text by alternating decoded separator
 * strings with field values.
 */
package com.dravavo.apollographql.fragment

import crypto.strings.StringDecoder
import unnamed.StringBuilderAppender
import unnamed.Wa2

/**
 * All seven properties are nullable, so a value can be built when any part is absent, and every
 * reader has to handle null for each of them.
 */
data class ApiDiscountCardDetailsView(
  val cardNumberField: CardNumberField?,
  val dateInput: DateInput?,
  val applyButton: ApplyButton?,
  val cancelButton: CancelButton?,
  val expirationDateLabel: String?,
  val invalidExpirationDateLabel: String?,
  val viewAnalytics: ViewAnalytics?
) : Wa2.a {
  /**
   * Fields are compared in declaration order, and the first mismatch returns false; nested
   * wrappers compare through their own equals below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ApiDiscountCardDetailsView) return false
    if (cardNumberField != other.cardNumberField) return false
    if (dateInput != other.dateInput) return false
    if (applyButton != other.applyButton) return false
    if (cancelButton != other.cancelButton) return false
    if (expirationDateLabel != other.expirationDateLabel) return false
    if (invalidExpirationDateLabel != other.invalidExpirationDateLabel) return false
    if (viewAnalytics != other.viewAnalytics) return false
    return true
  }

  /**
   * Null parts add 0, so a value with all seven parts null hashes to 0 (0, then 31*0+0 at each
   * step). Int overflow wraps silently, which is harmless for hashing. Equal values give equal
   * hashes because the same fields are used as in equals.
   */
  override fun hashCode(): Int {
    var __result = cardNumberField?.hashCode() ?: 0
    __result = 31 * __result + (dateInput?.hashCode() ?: 0)
    __result = 31 * __result + (applyButton?.hashCode() ?: 0)
    __result = 31 * __result + (cancelButton?.hashCode() ?: 0)
    __result = 31 * __result + (expirationDateLabel?.hashCode() ?: 0)
    __result = 31 * __result + (invalidExpirationDateLabel?.hashCode() ?: 0)
    __result = 31 * __result + (viewAnalytics?.hashCode() ?: 0)
    return __result
  }

  /**
   * Separators come from StringDecoder at each call, not from literals, so any change to the
   * output text has to go through those encoded keys.
   */
  override fun toString(): String = buildString {
    append(StringDecoder.decode("PPLPFB"))
    append(cardNumberField)
    append(StringDecoder.decode("PPLPFk"))
    append(dateInput)
    append(StringDecoder.decode("PPLPFH"))
    append(applyButton)
    append(StringDecoder.decode("PPLPFT"))
    append(cancelButton)
    append(StringDecoder.decode("PPLPFR"))
    // The builder is passed explicitly as this so the helper writes into the same text, with the
    // two labels and their separators given in the order they appear in the argument list.
    StringBuilderAppender.appendFields(
      this,
      expirationDateLabel,
      StringDecoder.decode("PPLPF8"),
      invalidExpirationDateLabel,
      StringDecoder.decode("PPLPFe")
    )
    // The append calls chain because append returns the builder, so the closing separator follows
    // viewAnalytics directly.
    append(viewAnalytics).append(StringDecoder.decode("PPLPFn"))
  }

  /**
   * This is the only wrapper whose nested value may be null; the other four require theirs.
   */
  data class CardNumberField(
    val __typename: String,
    val apiEGDSInputField: ApiEGDSInputField?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CardNumberField) return false
      if (__typename != other.__typename) return false
      if (apiEGDSInputField != other.apiEGDSInputField) return false
      return true
    }

    override fun hashCode(): Int {
      // __typename is non-null, so its hash is taken directly, while the nullable nested value
      // falls back to 0.
      var __result = __typename.hashCode()
      __result = 31 * __result + (apiEGDSInputField?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = buildString {
      append(StringDecoder.decode("PPLVrD")).append(__typename)
      append(StringDecoder.decode("PPLVrL")).append(apiEGDSInputField)
      append(StringDecoder.decode("PPLVrW"))
    }
  }

  data class DateInput(
    val __typename: String,
    val apiEGDSDateInput: ApiEGDSDateInput
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DateInput) return false
      if (__typename != other.__typename) return false
      if (apiEGDSDateInput != other.apiEGDSDateInput) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      // The nested value is non-null, so a missing one fails when the wrapper is built, never
      // here.
      __result = 31 * __result + apiEGDSDateInput.hashCode()
      return __result
    }

    override fun toString(): String = buildString {
      append(StringDecoder.decode("PPLV1a")).append(__typename)
      append(StringDecoder.decode("PPLV1m")).append(apiEGDSDateInput)
      append(StringDecoder.decode("PPLV1i"))
    }
  }

  data class ApplyButton(
    val __typename: String,
    val apiPrimaryButton: ApiPrimaryButton
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ApplyButton) return false
      if (__typename != other.__typename) return false
      if (apiPrimaryButton != other.apiPrimaryButton) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      // Same 31-multiplier scheme as the outer hashCode, applied to two fields.
      __result = 31 * __result + apiPrimaryButton.hashCode()
      return __result
    }

    override fun toString(): String = buildString {
      append(StringDecoder.decode("PPLPmv")).append(__typename)
      append(StringDecoder.decode("PPLPmC")).append(apiPrimaryButton)
      append(StringDecoder.decode("PPLPmh"))
    }
  }

  data class CancelButton(
    val __typename: String,
    val apiTertiaryButton: ApiTertiaryButton
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CancelButton) return false
      if (__typename != other.__typename) return false
      if (apiTertiaryButton != other.apiTertiaryButton) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      // Both fields are non-null, so no zero fallback is needed.
      __result = 31 * __result + apiTertiaryButton.hashCode()
      return __result
    }

    override fun toString(): String = buildString {
      append(StringDecoder.decode("PPLtx")).append(__typename)
      append(StringDecoder.decode("PPLtu")).append(apiTertiaryButton)
      append(StringDecoder.decode("PPLtI"))
    }
  }

  data class ViewAnalytics(
    val __typename: String,
    val apiClientSideViewAnalytics: ApiClientSideViewAnalytics
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewAnalytics) return false
      if (__typename != other.__typename) return false
      if (apiClientSideViewAnalytics != other.apiClientSideViewAnalytics) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      // With two fields the result is 31 times the typename hash plus the nested hash, wrapping on
      // overflow.
      __result = 31 * __result + apiClientSideViewAnalytics.hashCode()
      return __result
    }

    override fun toString(): String = buildString {
      append(StringDecoder.decode("PPLVc7")).append(__typename)
      append(StringDecoder.decode("PPLVcv")).append(apiClientSideViewAnalytics)
      append(StringDecoder.decode("PPLVcC"))
    }
  }
}
