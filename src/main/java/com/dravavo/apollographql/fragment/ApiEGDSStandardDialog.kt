/*
 * Holds a dialog's text and button labels; positiveButton defaults to a button with no label, and
 * negativeButton defaults to none.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A standard dialog: its heading and message (its body), and its buttons' labels.
 */
data class ApiEGDSStandardDialog(
  val heading: String?,
  val message: String?,
  val positiveButton: Button = Button(null),
  val negativeButton: Button? = null,
) : Fragment.Data {
  /**
   * Returns the same value as message.
   */
  val body: String? get() = message

  data class Button(val primary: String?)
}
