package unnamed

/**
 * Data class representing the colors used in a dialog component.
 *
 * @property background The background color of the dialog.
 * @property content The color of the content inside the dialog.
 * @property leaveButton The color of the "Leave" button.
 * @property leaveButtonText The text color of the "Leave" button.
 * @property leaveButtonBorder The border color of the "Leave" button.
 * @property cancelButton The color of the "Cancel" button.
 * @property cancelButtonText The text color of the "Cancel" button.
 * @property cancelButtonBorder The border color of the "Cancel" button.
 */
data class DialogColors(
    val background: PackedColor = PackedColor.Unspecified,
    val content: PackedColor = PackedColor.Unspecified,
    val leaveButton: PackedColor = PackedColor.Unspecified,
    val leaveButtonText: PackedColor = PackedColor.Unspecified,
    val leaveButtonBorder: PackedColor = PackedColor.Unspecified,
    val cancelButton: PackedColor = PackedColor.Unspecified,
    val cancelButtonText: PackedColor = PackedColor.Unspecified,
    val cancelButtonBorder: PackedColor = PackedColor.Unspecified,
)
