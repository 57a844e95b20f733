/*
 * Carries a toast's required text and optional element identifier.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

data class ApiToast(
    val text: String,
    val egdsElementId: String?,
) : Fragment.Data
