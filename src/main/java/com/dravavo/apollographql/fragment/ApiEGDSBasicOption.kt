package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * One option of a select: its label, its value and whether it is selected.
 */
data class ApiEGDSBasicOption(
  val label: String,
  val selected: Boolean?,
  val value: String,
) : Fragment.Data
