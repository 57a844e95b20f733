/*
 * Holds a meeting selector screen as Apollo fragment data: heading texts, a list of cards and an
 * optional skip button, with each nested type wrapping a type name and possibly null action data.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment as QueryFragment

data class ApiMeetingSelectorScreen(
    val heading: String,
    val subheading: String?,
    val subheadingInfoTriggerText: String?,
    val meetingCards: List<MeetingCard>,
    val skipButton: SkipButton?
) : QueryFragment.Data {
  data class Action(
      val __typename: String,
      val apiMeetingSelectedAction: ApiMeetingSelectedAction?
  )

  data class OnEGDSSlimCard(
      val action: Action?
  )

  /**
   * Each card keeps a slim-card view that is never null, but the action inside that view, and the
   * selection action inside it, may be null.
   */
  data class MeetingCard(
      val __typename: String,
      val onEGDSSlimCard: OnEGDSSlimCard,
      val apiSlimCard: ApiSlimCard
  )

  data class Action1(
      val __typename: String,
      val apiMeetingSkipAction: ApiMeetingSkipAction?
  )

  data class OnUISecondaryButton(
      val action: Action1?
  )

  /**
   * Used only when skipButton is non-null; its secondary-button action may still be null.
   */
  data class SkipButton(
      val __typename: String,
      val onUISecondaryButton: OnUISecondaryButton,
      val apiSecondaryButton: ApiSecondaryButton
  )
}
