/*
 * Converts ApiUpcomingTrips and its two nested wrapper types to and from the reader type d and
 * writer type e_2, with one adapter object per type. The top-level fromJson loops over reader.C0
 * results, storing branches 0, 1 and 2 into heading, carousel and secondaryButton, and hands the
 * last two to the nested adapters. Those nested adapters read __typename first and then pass the
 * same reader to the ApiTripCarousel or ApiTripSecondaryButton fragment adapter, so that order
 * must be kept. Writing repeats the reading order field by field.
 */
package com.dravavo.apollographql.fragment

import ca.b_2
import f6.a_2
import f6.u_2
import f97899c89.v1f92c83f.r25505d58
import j6.d
import j6.e_2

object ApiUpcomingTripsImpl_ResponseAdapter {
  object ApiUpcomingTrips : a_2<com.dravavo.apollographql.fragment.ApiUpcomingTrips> {
    /**
     * Three entries, matching the three numbered branches of the when in fromJson; keep both in
     * step when adding or moving one.
     */
    val RESPONSE_NAMES: List<String> = b_2.y(
      r25505d58.nb7aa4722("8114"),
      r25505d58.nb7aa4722("8115"),
      r25505d58.nb7aa4722("8116"),
    )

    /**
     * Each field starts at null and is filled when its branch is hit, and a repeated branch
     * overwrites the earlier value. Example: results 0, 1 and then 5 give a heading, a carousel
     * and a null secondaryButton.
     */
    override fun fromJson(reader: d, customScalarAdapters: u_2):
      com.dravavo.apollographql.fragment.ApiUpcomingTrips {
      var heading: String? = null
      var carousel: com.dravavo.apollographql.fragment.ApiUpcomingTrips.Carousel? = null
      var secondaryButton: com.dravavo.apollographql.fragment.ApiUpcomingTrips.SecondaryButton? =
        null

      // The else branch is the loop's only exit, so any result other than 0, 1 or 2 ends reading.
      loop@ while (true) {
        when (reader.C0(RESPONSE_NAMES)) {
          0 -> {
            heading = f6.b_2.a.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            carousel =
              f6.b_2.c(ApiUpcomingTripsImpl_ResponseAdapter.Carousel,
                true).fromJson(reader, customScalarAdapters)
          }

          2 -> {
            // This is the carousel-style adapter wrapped once more in b_2.b, used only for the
            // optional field; toJson uses the same wrapping so both directions stay symmetric.
            secondaryButton =
              f6.b_2.b(f6.b_2.c(ApiUpcomingTripsImpl_ResponseAdapter.SecondaryButton,
                true)).fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }

      // If branch 0 or 1 never ran, heading!! or carousel!! throws NullPointerException here,
      // while a missing secondaryButton is accepted as null.
      return com.dravavo.apollographql.fragment.ApiUpcomingTrips(
        heading = heading!!,
        carousel = carousel!!,
        secondaryButton = secondaryButton
      )
    }

    /**
     * Writes heading, carousel and secondaryButton in fixed order, each after its own writer.R0
     * call; secondaryButton is passed even when null.
     */
    override fun toJson(
      writer: e_2,
      customScalarAdapters: u_2,
      value: com.dravavo.apollographql.fragment.ApiUpcomingTrips
    ) {
      writer.R0(r25505d58.nb7aa4722("8122"))
      f6.b_2.a.toJson(writer, customScalarAdapters, value.heading)
      writer.R0(r25505d58.nb7aa4722("8123"))
      f6.b_2.c(ApiUpcomingTripsImpl_ResponseAdapter.Carousel, true).toJson(writer,
          customScalarAdapters, value.carousel)
      writer.R0(r25505d58.nb7aa4722("8124"))
      f6.b_2.b(f6.b_2.c(ApiUpcomingTripsImpl_ResponseAdapter.SecondaryButton,
          true)).toJson(writer, customScalarAdapters, value.secondaryButton)
    }
  }

  object Carousel : a_2<com.dravavo.apollographql.fragment.ApiUpcomingTrips.Carousel> {
    val RESPONSE_NAMES: List<String> = b_2.x(
      r25505d58.nb7aa4722("8138")
    )

    override fun fromJson(reader: d, customScalarAdapters: u_2):
      com.dravavo.apollographql.fragment.ApiUpcomingTrips.Carousel {
      var __typename: String? = null

      // RESPONSE_NAMES has one entry, so only result 0 stores __typename and any other result ends
      // the loop.
      while (true) {
        when (reader.C0(RESPONSE_NAMES)) {
          0 -> __typename = f6.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException with the looked-up message before the
      // fragment adapter runs.
      check(__typename != null) {
        r25505d58.nb7aa4722("8141")
      }

      // Rewind so the fragment adapter reads the same object from the start
      reader.D0()
      // The fragment value is read from the same reader as __typename, so both come from one
      // object and are returned together.
      val apiTripCarousel = ApiTripCarouselImpl_ResponseAdapter.ApiTripCarousel.fromJson(
          reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiUpcomingTrips.Carousel(
        __typename = __typename,
        apiTripCarousel = apiTripCarousel
      )
    }

    override fun toJson(
      writer: e_2,
      customScalarAdapters: u_2,
      value: com.dravavo.apollographql.fragment.ApiUpcomingTrips.Carousel
    ) {
      // The fragment adapter writes to the same writer right after __typename, so its fields
      // follow __typename directly.
      writer.R0(r25505d58.nb7aa4722("8145"))
      f6.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      ApiTripCarouselImpl_ResponseAdapter.ApiTripCarousel.toJson(writer, customScalarAdapters,
          value.apiTripCarousel)
    }
  }

  object SecondaryButton : a_2<com.dravavo.apollographql.fragment.ApiUpcomingTrips.SecondaryButton>
      {
    val RESPONSE_NAMES: List<String> = b_2.x(
      r25505d58.nb7aa4722("8195")
    )

    /**
     * Follows the same steps as Carousel.fromJson, using the ApiTripSecondaryButton fragment
     * adapter.
     */
    override fun fromJson(reader: d, customScalarAdapters: u_2):
      com.dravavo.apollographql.fragment.ApiUpcomingTrips.SecondaryButton {
      var __typename: String? = null

      while (true) {
        when (reader.C0(RESPONSE_NAMES)) {
          0 -> __typename = f6.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in Carousel, a missing __typename stops parsing here with IllegalStateException.
      check(__typename != null) {
        r25505d58.nb7aa4722("8198")
      }

      // Rewind so the fragment adapter reads the same object from the start
      reader.D0()
      val apiTripSecondaryButton =
          ApiTripSecondaryButtonImpl_ResponseAdapter.ApiTripSecondaryButton.fromJson(reader,
          customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiUpcomingTrips.SecondaryButton(
        __typename = __typename,
        apiTripSecondaryButton = apiTripSecondaryButton
      )
    }

    override fun toJson(
      writer: e_2,
      customScalarAdapters: u_2,
      value: com.dravavo.apollographql.fragment.ApiUpcomingTrips.SecondaryButton
    ) {
      // Output order is __typename, then whatever ApiTripSecondaryButton's toJson writes.
      writer.R0(r25505d58.nb7aa4722("8202"))
      f6.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      ApiTripSecondaryButtonImpl_ResponseAdapter.ApiTripSecondaryButton.toJson(writer,
          customScalarAdapters, value.apiTripSecondaryButton)
    }
  }
}
