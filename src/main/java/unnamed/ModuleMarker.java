/*
 * Runtime-visible, documented annotation with no members; its empty @Target allows use only inside
 * other annotations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@PreviewApi
@RelatedTypes(ModuleMarkerContainer.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@DeclaredTarget(TargetKind.NESTED)
public @interface ModuleMarker {
}
