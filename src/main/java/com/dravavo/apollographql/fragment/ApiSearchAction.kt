/*
 * Models a search action returned as a GraphQL fragment, with nested types for a meeting selector
 * screen wrapper and for analytics lists of evars and props. Each class replaces the data-class
 * toString with one that joins StringDecoder fragments and its field values in declaration order.
 */
package com.dravavo.apollographql.fragment

import strings.decoding.StringDecoder
import com.apollographql.apollo.api.Fragment as GraphqlFragment

/**
 * All five properties are nullable, so any of them may be absent; toString then appends the text
 * "null" for that field.
 */
data class ApiSearchAction(
  val searchResultId: String?,
  val redirectURL: String?,
  val meetingSelectorScreen: MeetingSelectorScreen?,
  val meetingsOnlyTraveler: Boolean?,
  val searchAnalytics: SearchAnalytics?
) : GraphqlFragment.Data {
  /**
   * Pairs a GraphQL __typename with the screen data it names; unlike the outer fields, neither may
   * be null.
   */
  data class MeetingSelectorScreen(
    val __typename: String,
    val apiMeetingSelectorScreen: ApiMeetingSelectorScreen
  ) {
    override fun toString(): String = StringBuilder(StringDecoder.decode("wwqTi")).append(__typename).append(StringDecoder.decode("wwqTu")).append(apiMeetingSelectorScreen).append(StringDecoder.decode("wwqTy")).toString()
  }

  data class SearchAnalytics(
    val evars: List<Evar>?,
    val props: List<Prop>?
  ) {
    /**
     * Each list is appended through its own toString, so the elements print using the Evar and
     * Prop overrides below.
     */
    override fun toString(): String = StringBuilder(StringDecoder.decode("wwqUa5")).append(evars).append(StringDecoder.decode("wwqUaS")).append(props).append(StringDecoder.decode("wwqUas")).toString()
  }

  data class Evar(
    val number: Int?,
    val tags: List<String>?
  ) {
    override fun toString(): String = StringBuilder(StringDecoder.decode("wwqJt")).append(number).append(StringDecoder.decode("wwqJd")).append(tags).append(StringDecoder.decode("wwqJY")).toString()
  }

  /**
   * It has the same shape as Evar, but data-class equality checks the class, so a Prop never
   * equals an Evar with the same values.
   */
  data class Prop(
    val number: Int?,
    val tags: List<String>?
  ) {
    override fun toString(): String = StringBuilder(StringDecoder.decode("wwqUCU")).append(number).append(StringDecoder.decode("wwqUCw")).append(tags).append(StringDecoder.decode("wwqUC2")).toString()
  }

  /**
   * Nested meetingSelectorScreen and searchAnalytics print through their own overrides, not
   * through the default data-class format.
   */
  override fun toString(): String = StringBuilder(StringDecoder.decode("wwqUxg")).append(searchResultId).append(StringDecoder.decode("wwqUx4")).append(redirectURL).append(StringDecoder.decode("wwqUx8")).append(meetingSelectorScreen).append(StringDecoder.decode("wwqUx0")).append(meetingsOnlyTraveler).append(StringDecoder.decode("wwqUx3")).append(searchAnalytics).append(StringDecoder.decode("wwqUxl")).toString()
}
