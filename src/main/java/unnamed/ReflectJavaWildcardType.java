/*
 * Wraps a reflected WildcardType as a WildcardTypeModel and reports its single bound through
 * ReflectType.FACTORY. n returns the lower bound if there is one, otherwise a non-Object upper
 * bound, otherwise null. y tells whether the first upper bound is anything but Object. Bound
 * arrays are read from the wrapped wildcard on every call rather than cached, and the annotation
 * collection is fixed at construction.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

import crypto.strings.StringDecoder;

@SourceMapInfo("SMAP\nReflectJavaWildcardType.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ReflectJavaWildcardType.kt\norg/jetbrains/kotlin/descriptors/runtime/structure/ReflectJavaWildcardType\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,45:1\n1#2:46\n*E\n")
public final class ReflectJavaWildcardType extends ReflectType implements WildcardTypeModel {

    /**
     * The wrapped wildcard; B and D both return this same object, typed differently.
     */
    @NonNull2
    public final WildcardType b;
    /**
     * Returned as is by getAnnotations; assigned once in the constructor and not replaced anywhere
     * in this class.
     */
    @NonNull2
    public final Collection<AnnotationModel> c;
    public boolean d;

    public ReflectJavaWildcardType(@NonNull2 WildcardType reflectType) {
        super();
        Intrinsics.p(reflectType, StringDecoder.decode("PVCHOz"));
        this.b = reflectType;
        this.c = Collections2.INSTANCE;
    }

    @Override
    public Type B() {
        return this.b;
    }

    /**
     * For ? super Integer the lower bounds are [Integer], so Integer is wrapped and returned. For
     * ? extends Number the upper bounds are [Number], so Number is returned. For plain ? the only
     * upper bound is Object, so null is returned.
     */
    @Override
    @Nullable
    public ReflectType n() {
        Type[] upperBounds = this.b.getUpperBounds();
        Type[] lowerBounds = this.b.getLowerBounds();
        // The wrapper handles at most one bound on each side, so a wider wildcard is rejected with
        // an exception whose message includes the wildcard itself.
        if (upperBounds.length > 1 || lowerBounds.length > 1) {
            throw new UnsupportedOperationException(new StringBuilder(StringDecoder.decode("PVCHOa")).append(this.b).toString());
        }
        // The lower bound is checked first because a ? super X wildcard also reports Object as its
        // upper bound, and that would otherwise lead to null.
        if (lowerBounds.length == 1) {
            ReflectType.Factory factory = ReflectType.FACTORY;
            Object single = SetFactory.single(lowerBounds);
            Intrinsics.o(single, StringDecoder.decode("PVCHOq"));
            return factory.create((Type) single);
        }
        if (upperBounds.length == 1) {
            Type type = SetFactory.single(upperBounds);
            // An upper bound of exactly Object counts as unbounded, so the method falls through to
            // null.
            if (!Intrinsics.g(type, Object.class)) {
                ReflectType.Factory factory = ReflectType.FACTORY;
                Intrinsics.m(type);
                return factory.create(type);
            }
        }

        return null;
    }

    @NonNull2
    public WildcardType D() {
        return this.b;
    }

    @Override
    @NonNull2
    public Collection<AnnotationModel> getAnnotations() {
        return this.c;
    }

    @Override
    public boolean p() {
        return this.d;
    }

    /**
     * True for ? extends X with X not Object, and false for ? and for ? super X, whose upper bound
     * is Object.
     */
    @Override
    public boolean y() {
        Type[] upperBounds = this.b.getUpperBounds();
        Intrinsics.o(upperBounds, StringDecoder.decode("PVCHOm"));
        return !Intrinsics.g(SetFactory.first(upperBounds), Object.class);
    }
}
