/*
 * Holds the data for a container fragment: a nullable heading and nullable lists of item actions
 * and messages, marked as Apollo Fragment.Data. Each list entry pairs a __typename with a fragment
 * object that is never null.
 */
package com.dravavo.apollographql.fragment

import security.crypto.StringDecoder
import com.apollographql.apollo.api.Fragment as Fragment2

data class ApiItemActionsContainer(
  val heading: String?,
  val itemActions: List<ItemAction>?,
  val messages: List<Message>?
) : Fragment2.Data {
  /**
   * Builds its text by interleaving decoded label pieces with each property in declaration order;
   * a null property is appended as "null".
   */
  override fun toString(): String = StringBuilder(StringDecoder.decode("PPLVwL")).append(heading)
    .append(StringDecoder.decode("PPLVwr")).append(itemActions)
    .append(StringDecoder.decode("PPLVwD")).append(messages)
    .append(StringDecoder.decode("PPLVwW")).toString()

  /**
   * Each action needs both a typename and its button fragment, and neither may be null.
   */
  data class ItemAction(
    val __typename: String,
    val apiEGDSButton: ApiEGDSButton
  ) {
    override fun toString(): String = StringBuilder(StringDecoder.decode("PPLPQJ")).append(__typename)
      .append(StringDecoder.decode("PPLPQg")).append(apiEGDSButton)
      .append(StringDecoder.decode("PPLPQl")).toString()
  }

  data class Message(
    val __typename: String,
    val apiCalloutCard: ApiCalloutCard
  ) {
    override fun toString(): String = StringBuilder(StringDecoder.decode("PPLnH")).append(__typename)
      .append(StringDecoder.decode("PPLnT")).append(apiCalloutCard)
      .append(StringDecoder.decode("PPLnR")).toString()
  }
}
