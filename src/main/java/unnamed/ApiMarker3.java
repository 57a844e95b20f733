/*
 * Marker annotation kept in class files but not at runtime, for types and packages, with method
 * and parameter targets added through ExtraTargets.
 */
package unnamed;

@KeepAnnotation
@java.lang.annotation.Target({java.lang.annotation.ElementType.TYPE, java.lang.annotation.ElementType.PACKAGE})
@ExtraTargets({ java.lang.annotation.ElementType.METHOD, java.lang.annotation.ElementType.PARAMETER })
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface ApiMarker3 {
}
