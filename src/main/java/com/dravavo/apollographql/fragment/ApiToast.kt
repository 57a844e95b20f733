package com.dravavo.apollographql.fragment

import unnamed.Fragment

/**
 * Only text is required; a null or missing egdsElementId is allowed.
 */
data class ApiToast(
    val text: String,
    val egdsElementId: String?,
) : Fragment.Data
