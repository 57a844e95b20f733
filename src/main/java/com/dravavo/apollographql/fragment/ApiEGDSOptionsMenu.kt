/*
 * Holds the options-menu fragment data: a list of options, where any entry may be null, each
 * pairing its typename with optional basic-option data, plus an optional element id.
 */
package com.dravavo.apollographql.fragment

import unnamed.ClassMetadata
import com.apollographql.apollo.api.Fragment

@ClassMetadata(0)
public data class ApiEGDSOptionsMenu(
  public val options: List<Option?>,
  public val egdsElementId: String?,
) : Fragment.Data {
  @ClassMetadata(1)
  public data class Option(
    public val __typename: String,
    public val apiEGDSBasicOption: ApiEGDSBasicOption?,
  )
}
