package unnamed

import androidx.compose.ui.tooling.preview.Preview

/**
 * Applying this annotation yields both a Light and a Dark preview.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@Preview(name = "Light")
// uiMode 33: normal UI type with night mode on
@Preview(name = "Dark", uiMode = 33)
public annotation class ThemePreview
