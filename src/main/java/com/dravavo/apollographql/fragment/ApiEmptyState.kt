/*
 * Holds an optional heading and message; body reads back message for callers that use that name.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * What a list shows when it has nothing: a heading and a message.
 */
data class ApiEmptyState(
  val heading: String?,
  val message: String?,
) : Fragment.Data {
  val body: String? get() = message
}
