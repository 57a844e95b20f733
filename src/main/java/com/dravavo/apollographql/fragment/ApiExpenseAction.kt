package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The expense actions, one of which is set.
 */
data class ApiExpenseAction(
  val __typename: String,
  val apiExpenseLoadUIAction: ApiExpenseLoadUIAction?,
  val apiUploadPhotoAction: ApiUploadPhotoAction?,
  val apiUploadFileAction: ApiUploadFileAction?,
) : Fragment.Data
