package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A standard dialog: its heading and message.
 */
data class ApiEGDSStandardDialog(
  val heading: String?,
  val message: String?,
) : Fragment.Data
