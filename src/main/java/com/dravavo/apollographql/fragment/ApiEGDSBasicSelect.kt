/*
 * Holds a select's optional label and its options. Each option keeps its __typename and may have a
 * null ApiEGDSBasicOption.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A select with a label and its options.
 */
data class ApiEGDSBasicSelect(
  val label: String?,
  val options: List<Option>,
) : Fragment.Data {
  data class Option(
    val __typename: String,
    val apiEGDSBasicOption: ApiEGDSBasicOption?,
  )
}
