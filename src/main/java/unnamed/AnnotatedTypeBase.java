/*
 * Base for type objects whose toString output is built from three parts in order: their
 * annotations, the type constructor with any type arguments, then a nullability suffix.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import text.decoding.StringDecoder;

public abstract class AnnotatedTypeBase extends TypeBase
        implements SimpleTypeView, TypeMarker {

    @NonNull2
    public abstract AnnotatedTypeBase withNullability(boolean nullable);

    @NonNull2
    public abstract AnnotatedTypeBase withTypeAttributes(@NonNull2 TypeAttributeSet attributes);

    @NonNull2
    @Override
    public String toString() {
        // The output is built in three stages, and the order fixes the layout: annotations, then
        // the type, then the suffix.
        StringBuilder sb = new StringBuilder();
        Iterator<TypeAnnotation> iter = getAnnotations().iterator();

        // render annotations
        while (iter.hasNext()) {
            // Each annotation is rendered by AnnotationRenderer with its default renderer and
            // placed between two fixed decoded strings, one annotation after another.
            StringBuilderUtils.appendAll(sb, StringDecoder.decode("PVCPoM"), AnnotationRenderer.renderWithDefaults(AnnotationRenderer.defaultRenderer, iter.next(), null, 2, null), StringDecoder.decode("PVCPoU"));
        }

        // render type
        sb.append(getTypeConstructor());
        // With no type arguments, this step adds nothing, so none of the three joining strings
        // appear.
        if (!((Collection) getTypeArguments()).isEmpty()) {
            AdvisoryUtils.joinTo((Iterable) getTypeArguments(), sb, StringDecoder.decode("PVCPow"), StringDecoder.decode("PVCPob"), StringDecoder.decode("PVCPoX"), 0, null, null, 112, null);
        }

        // The suffix is added only for types marked nullable and always comes last.
        if (isMarkedNullable()) {
            sb.append(StringDecoder.decode("PVCPoJ"));
        }
        return sb.toString();


    }
}
