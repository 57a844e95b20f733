/*
 * Immutable response model for a details-section fragment: nested rows of optional styled-text
 * labels, one image and a list of info containers, each tagged with its type name.
 */
package com.dravavo.apollographql.fragment

import unnamed.Fragment

data class ApiDefaultDetailsSection(
  val labels: List<List<Label>>,
  val image: Image,
  val infoContainers: List<InfoContainer>
) : Fragment.Data {
  data class Label(
    val __typename: String,
    val apiEGDSStylizedText: ApiEGDSStylizedText?
  )

  data class Image(
    val __typename: String,
    val apiImage: ApiImage
  )

  data class InfoContainer(
    val __typename: String,
    val apiInfoContainer: ApiInfoContainer
  )
}
