/*
 * Reads the meetings query's data. fromJson gathers every top-level field into a generic map, then
 * selector, card and skipButton rebuild the typed objects with plain casts. map is a safe cast
 * that turns anything other than an object into null, so a missing or non-object meetingsSelector
 * gives Data(null). Writing back is not supported.
 */
package com.dravavo.apollographql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.dravavo.apollographql.MeetingQuery
import com.dravavo.apollographql.fragment.ApiMeetingSelectedAction
import com.dravavo.apollographql.fragment.ApiMeetingSkipAction
import com.dravavo.apollographql.fragment.ApiSecondaryButton
import com.dravavo.apollographql.fragment.ApiSlimCard

/** Reads the meetings query's response: the selector's texts, its meeting cards and its skip button. */
object MeetingQuery_ResponseAdapter {
  object Data : Adapter<MeetingQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeetingQuery.Data {
      val fields = LinkedHashMap<String, Any?>()
      while (reader.hasNext()) {
        fields[reader.nextName()] = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
      }
      return MeetingQuery.Data(map(fields["meetingsSelector"])?.let(::selector))
    }

    /** Responses are only read: nothing writes them back (there is no normalized cache). */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeetingQuery.Data) {
      throw UnsupportedOperationException("The meetings response is not written back")
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun map(value: Any?) = value as? Map<String, Any?>

  /**
   * heading and meetingCards use non-null casts, so a missing or null value throws. Entries of
   * meetingCards that are not objects are dropped by mapNotNull before card runs.
   */
  private fun selector(m: Map<String, Any?>) = MeetingQuery.MeetingsSelector(
    heading = m["heading"] as String,
    subheading = m["subheading"] as String?,
    subheadingInfoTriggerText = m["subheadingInfoTriggerText"] as String?,
    meetingCards = (m["meetingCards"] as List<*>).mapNotNull { map(it) }.map(::card),
    skipButton = map(m["skipButton"])?.let(::skipButton),
  )

  /**
   * The card's action goes into OnEGDSSlimCard, while the ApiSlimCard part gets a null action.
   * secondaries is cast without checking its elements, so a non-string entry fails only when it is
   * read as a String.
   */
  private fun card(m: Map<String, Any?>): MeetingQuery.MeetingCard {
    val action = map(m["action"])?.let {
      MeetingQuery.Action(it["__typename"] as String, ApiMeetingSelectedAction(it["meetingId"] as String, it["tripId"] as String?))
    }
    @Suppress("UNCHECKED_CAST")
    val secondaries = (m["secondaries"] as List<String>?).orEmpty()
    return MeetingQuery.MeetingCard(m["__typename"] as String, MeetingQuery.OnEGDSSlimCard(action),
        ApiSlimCard(m["primary"] as String, secondaries, null))
  }

  /**
   * The skip action goes into OnUISecondaryButton. The ApiSecondaryButton part always gets
   * disabled false and a null action.
   */
  private fun skipButton(m: Map<String, Any?>): MeetingQuery.SkipButton {
    val action = map(m["action"])?.let {
      MeetingQuery.Action1(it["__typename"] as String, ApiMeetingSkipAction(it["referrerId"] as String))
    }
    return MeetingQuery.SkipButton(m["__typename"] as String, MeetingQuery.OnUISecondaryButton(action),
        ApiSecondaryButton(m["primary"] as String?, false, null))
  }
}
