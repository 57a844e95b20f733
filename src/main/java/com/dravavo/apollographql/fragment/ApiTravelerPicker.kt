/*
 * Holds the traveler picker fragment as immutable nested value types, with the root implementing
 * Apollo's Fragment.Data. The root picker holds a nullable list of Traveler entries and an add
 * button and a manage button. Each button pairs a typename and a required ApiTertiaryButton with
 * an optional action that wraps an ApiTypeaheadAction. Every type overrides equals, hashCode and
 * toString over the same fields in declaration order, and no type keeps shared or mutable state.
 */
package com.dravavo.apollographql.fragment

import protection.crypto.StringDecoder
import com.apollographql.apollo.api.Fragment as Fragment2

/**
 * Every constructor field is nullable, so a picker whose fields are all null is a valid value, and
 * it equals any other all-null picker.
 */
public data class ApiTravelerPicker(
  public val isFrozen: Boolean?,
  public val travelers: List<ApiTravelerPicker.Traveler?>?,
  public val addButton: ApiTravelerPicker.AddButton?,
  public val manageButton: ApiTravelerPicker.ManageButton?,
) : Fragment2.Data {
  /**
   * Checks reference identity first, then the type, then each field with ==, stopping at the first
   * mismatch; travelers uses List equality, so the same travelers in a different order are not
   * equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ApiTravelerPicker) return false
    if (isFrozen != other.isFrozen) return false
    if (travelers != other.travelers) return false
    if (addButton != other.addButton) return false
    if (manageButton != other.manageButton) return false
    return true
  }

  public override fun hashCode(): Int {
    // Kotlin's hashCode on a null receiver yields 0, so with every field null the result stays 0
    // through each multiply-and-add step and the method returns 0.
    var result = isFrozen.hashCode()
    result = 31 * result + travelers.hashCode()
    result = 31 * result + addButton.hashCode()
    result = 31 * result + manageButton.hashCode()
    return result
  }

  /**
   * Builds the text by alternating a label returned by StringDecoder.decode with each field value;
   * string concatenation renders an absent field as null, and nested types contribute their own
   * toString output.
   */
  public override fun toString(): String =
      StringDecoder.decode("PPLxn") + isFrozen + StringDecoder.decode("PPLxS") + travelers +
          StringDecoder.decode("PPLxE") + addButton + StringDecoder.decode("PPLxd") + manageButton +
          StringDecoder.decode("PPLx2")

  /**
   * All ten fields are nullable, so the type puts no rule on which details a traveler carries.
   */
  public data class Traveler(
    public val id: Int?,
    public val firstName: String?,
    public val lastName: String?,
    public val email: String?,
    public val `value`: String?,
    public val isGuest: Boolean?,
    public val name_initials: String?,
    public val type_of_user: String?,
    public val full_name: String?,
    public val analyticsType: String?,
  ) {
    // Two travelers are equal only when all ten fields match pairwise, and a field that is null on
    // both sides counts as a match.
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Traveler) return false
      if (id != other.id) return false
      if (firstName != other.firstName) return false
      if (lastName != other.lastName) return false
      if (email != other.email) return false
      if (value != other.value) return false
      if (isGuest != other.isGuest) return false
      if (name_initials != other.name_initials) return false
      if (type_of_user != other.type_of_user) return false
      if (full_name != other.full_name) return false
      if (analyticsType != other.analyticsType) return false
      return true
    }

    public override fun hashCode(): Int {
      // Folds the ten field hashes with a multiplier of 31 over the same fields that equals
      // compares, so equal travelers always hash alike.
      var result = id.hashCode()
      result = 31 * result + firstName.hashCode()
      result = 31 * result + lastName.hashCode()
      result = 31 * result + email.hashCode()
      result = 31 * result + value.hashCode()
      result = 31 * result + isGuest.hashCode()
      result = 31 * result + name_initials.hashCode()
      result = 31 * result + type_of_user.hashCode()
      result = 31 * result + full_name.hashCode()
      result = 31 * result + analyticsType.hashCode()
      return result
    }

    // Gives each of the ten fields its own decoded label, placed before the field value.
    public override fun toString(): String =
        StringDecoder.decode("PPLV8R") + id + StringDecoder.decode("PPLV88") + firstName +
            StringDecoder.decode("PPLV8e") + lastName + StringDecoder.decode("PPLV8n") + email +
            StringDecoder.decode("PPLV8S") + value + StringDecoder.decode("PPLV8E") + isGuest +
            StringDecoder.decode("PPLV8d") + name_initials + StringDecoder.decode("PPLV82") + type_of_user +
            StringDecoder.decode("PPLV8f") + full_name + StringDecoder.decode("PPLV89") + analyticsType +
            StringDecoder.decode("PPLV8x")
  }

  /**
   * Here __typename and apiTertiaryButton are required, and only action may be absent.
   */
  public data class AddButton(
    public val __typename: String,
    public val action: ApiTravelerPicker.Action?,
    public val apiTertiaryButton: ApiTertiaryButton,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AddButton) return false
      if (__typename != other.__typename) return false
      if (action != other.action) return false
      if (apiTertiaryButton != other.apiTertiaryButton) return false
      return true
    }

    public override fun hashCode(): Int {
      // With action null, the result is 31 * (31 * typename hash + 0) + button hash, so the
      // position of each field changes the sum.
      var result = __typename.hashCode()
      result = 31 * result + action.hashCode()
      result = 31 * result + apiTertiaryButton.hashCode()
      return result
    }

    public override fun toString(): String =
        StringDecoder.decode("PPLVR8") + __typename + StringDecoder.decode("PPLVRe") + action +
            StringDecoder.decode("PPLVRn") + apiTertiaryButton + StringDecoder.decode("PPLVRS")
  }

  /**
   * Action wraps an optional ApiTypeaheadAction under a required typename.
   */
  public data class Action(
    public val __typename: String,
    public val apiTypeaheadAction: ApiTypeaheadAction?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Action) return false
      if (__typename != other.__typename) return false
      if (apiTypeaheadAction != other.apiTypeaheadAction) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + apiTypeaheadAction.hashCode()
      return result
    }

    public override fun toString(): String =
        StringDecoder.decode("PPLP3r") + __typename + StringDecoder.decode("PPLP3D") + apiTypeaheadAction +
            StringDecoder.decode("PPLP3L")
  }

  /**
   * ManageButton has the same shape as AddButton, but its action is typed Action1, and the type
   * check in equals means it never equals an AddButton with the same content.
   */
  public data class ManageButton(
    public val __typename: String,
    public val action: ApiTravelerPicker.Action1?,
    public val apiTertiaryButton: ApiTertiaryButton,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ManageButton) return false
      if (__typename != other.__typename) return false
      if (action != other.action) return false
      if (apiTertiaryButton != other.apiTertiaryButton) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + action.hashCode()
      result = 31 * result + apiTertiaryButton.hashCode()
      return result
    }

    /**
     * Uses its own decoded labels in the same alternating pattern as AddButton.
     */
    public override fun toString(): String =
        StringDecoder.decode("PPL4S") + __typename + StringDecoder.decode("PPL4E") + action +
            StringDecoder.decode("PPL4d") + apiTertiaryButton + StringDecoder.decode("PPL42")
  }

  /**
   * Action1 has the same fields as Action, but it is a distinct class, so an Action1 never equals
   * an Action holding identical values.
   */
  public data class Action1(
    public val __typename: String,
    public val apiTypeaheadAction: ApiTypeaheadAction?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Action1) return false
      if (__typename != other.__typename) return false
      if (apiTypeaheadAction != other.apiTypeaheadAction) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      // With apiTypeaheadAction null, the result is 31 times the typename hash.
      result = 31 * result + apiTypeaheadAction.hashCode()
      return result
    }

    public override fun toString(): String =
        StringDecoder.decode("PPLJ3") + __typename + StringDecoder.decode("PPLJ1") + apiTypeaheadAction +
            StringDecoder.decode("PPLJU")
  }
}
