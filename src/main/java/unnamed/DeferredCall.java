/*
 * Captures a resolver, annotations, options, a type parameter and a bound so that
 * TypeResolver.resolve can run later with them. Each invoke calls resolve afresh with the stored
 * values, and nothing is cached between calls.
 */
package unnamed;

public class DeferredCall implements NoArgFunction {
    @Override
    public Object invoke() {
        return TypeResolver.resolve(this.resolver, this.annotations, this.attributes, this.parameter, this.bound);
    }

    public DeferredCall(
            TypeResolver resolver,
            TypeAnnotationHolder annotations,
            JavaTypeOptions attributes,
            TypeParam parameter,
            BoundType bound) {
        this.resolver = resolver;
        this.annotations = annotations;
        this.attributes = attributes;
        this.parameter = parameter;
        this.bound = bound;
    }

    public final TypeResolver resolver;
    public final TypeAnnotationHolder annotations;
    public final JavaTypeOptions attributes;
    public final TypeParam parameter;
    public final BoundType bound;
}
