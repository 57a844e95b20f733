/*
 * Decides which classes and fields Gson should skip. It combines a modifier mask, Since2/Until
 * version bounds, synthetic fields, an optional Expose requirement, rules for inner, anonymous and
 * local classes, and separate rule lists for serialization and deserialization. As a
 * TypeAdapterFactory, create wraps only excluded types: the wrapper writes null or skips the input
 * for the excluded direction and delegates the other direction. The with and require methods each
 * clone first and change only the copy, so DEFAULT and any shared instance keep their settings.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class holds the configuration about what elements to include or exclude
 * for Gson serialization and Gson deserialization.
 */
public final class GsonExclusionConfig implements TypeAdapterFactory, Cloneable {

    /** Default version number, implies this versioning filter has no effect */
    public static final double UNSET_VERSION = -1d;

    /** Default field modifiers: TRANSIENT(128) | STATIC(8) */
    private static final int DEFAULT_MODIFIERS = Modifier.TRANSIENT | Modifier.STATIC;

    /**
     * Default instance: excludes transient, static and synthetic fields
     * as well as anonymous and local classes.
     */
    public static final GsonExclusionConfig DEFAULT = new GsonExclusionConfig();

    public boolean requireExpose;
    /**
     * Both lists start as the same immutable empty list, so withStrategy copies a list into a new
     * ArrayList before adding to it; adding to the shared empty list directly would throw
     * UnsupportedOperationException.
     */
    public List<ExclusionRule> serializationStrategies = Collections.emptyList();
    public List<ExclusionRule> deserializationStrategies = serializationStrategies;
    /**
     * Compared with != against -1, so version checks run for any other value, including 0.
     */
    public double version = UNSET_VERSION;
    /**
     * A field is excluded if it has any bit of this mask; the default is 8 | 128 = 136.
     */
    public int modifiers = DEFAULT_MODIFIERS;
    /**
     * While this is true, non-static member classes are not excluded; some other rule has to match
     * before they are skipped.
     */
    public boolean serializeInnerClasses = true;

    /**
     * Returns an adapter that skips excluded types, or null when the type is not excluded.
     */
    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        final Class<?> rawType = type.rawType;

        // excludeClass does not depend on direction, so only the strategy lists can make the two
        // flags differ.
        final boolean skipSerialize = excludeClass(rawType) || matchesStrategies(rawType, true);
        final boolean skipDeserialize = excludeClass(rawType) || matchesStrategies(rawType, false);

        // Returning null lets Gson fall through to other factories for types that are not excluded
        // in either direction.
        return skipSerialize || skipDeserialize ? new TypeAdapter<T>() {
            private TypeAdapter<T> delegate;

            @Override
            public void write(final JsonWriter out, final T value) throws IOException {
                if (skipSerialize) {
                    out.nullValue();
                    return;
                }
                delegate().write(out, value);
            }

            @Override
            public T read(final JsonReader in) throws IOException {
                if (skipDeserialize) {
                    in.skipValue();
                    return null;
                }
                return delegate().read(in);
            }

            // The delegate is looked up lazily on the first non-skipped call and then cached.
            // Passing this factory to getDelegateAdapter makes Gson skip it and find the next
            // adapter, which keeps the wrapper from returning itself.
            private TypeAdapter<T> delegate() {
                final TypeAdapter<T> d = delegate;
                if (d != null) {
                    return d;
                }
                return delegate = gson.getDelegateAdapter(GsonExclusionConfig.this, type);
            }

        } : null;
    }

    @Override
    public GsonExclusionConfig clone() {
        try {
            // super.clone is shallow, so the strategy lists are shared with the original until
            // withStrategy replaces them.
            return (GsonExclusionConfig) super.clone();
        } catch (final CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone cannot throw this exception here.
            throw new AssertionError(e);
        }
    }

    /**
     * @return A copy of this configuration that excludes inner (non-static member) classes.
     */
    public GsonExclusionConfig withoutInnerClassExclusion() {
        final GsonExclusionConfig clone = clone();
        // With the flag false, excludeClass and excludeField both skip non-static member classes.
        clone.serializeInnerClasses = false;
        return clone;
    }

    /** @return returns a boolean value telling if the runtime {@link Class} should get excluded from being serialized/deserialized by Gson */
    public boolean excludes(final Class<?> clazz, final boolean serialize) {
        return excludeClass(clazz) || matchesStrategies(clazz, serialize);
    }

    public final boolean excludeClass(final Class<?> clazz) {
        // For example, with version 1.5, a class marked Since2(2.0) is excluded because 1.5 < 2.0.
        if (version != UNSET_VERSION) {
            final Since2 since = clazz.getAnnotation(Since2.class);
            final Until until = clazz.getAnnotation(Until.class);
            if (!isIncludedByVersion(since, until)) {
                return true;
            }
        }
        // && binds tighter than ||, so anonymous and local classes are excluded whatever
        // serializeInnerClasses holds.
        return !serializeInnerClasses && isInnerClass(clazz) || isAnonymousOrLocal(clazz);
    }

    public final boolean matchesStrategies(final Class<?> clazz, final boolean serialize) {
        // The first rule that skips the class wins; an empty list never excludes anything.
        for (final ExclusionRule strategy : serialize ? serializationStrategies : deserializationStrategies) {
            if (strategy.skipsClass(clazz)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return whether the field should be excluded from serialization or deserialization.
     */
    public boolean excludeField(final Field f, final boolean serialize) {
        // For example, a private transient field has modifiers 2 | 128 = 130; 130 & 136 = 128,
        // which is not zero, so the field is excluded.
        if ((modifiers & f.getModifiers()) != 0) {
            return true;
        }

        if (version != UNSET_VERSION) {
            final Since2 since = f.getAnnotation(Since2.class);
            final Until until = f.getAnnotation(Until.class);
            if (!isIncludedByVersion(since, until)) {
                return true;
            }
        }

        if (f.isSynthetic()) {
            return true;
        }

        // With requireExpose set, a field lacking Expose is dropped, and an annotated field is
        // dropped when its flag for this direction is false.
        if (requireExpose) {
            final Expose annotation = f.getAnnotation(Expose.class);
            if (annotation == null || (serialize ? !annotation.serialize() : !annotation.deserialize())) {
                return true;
            }
        }

        if (!serializeInnerClasses && isInnerClass(f.getType())) {
            return true;
        }

        if (isAnonymousOrLocal(f.getType())) {
            return true;
        }

        final List<ExclusionRule> list = serialize ? serializationStrategies : deserializationStrategies;
        // FieldAttributes is built only when there are rules, and that one instance is shared by
        // all of them.
        if (!list.isEmpty()) {
            final FieldAttributes fieldAttributes = new FieldAttributes(f);
            for (final ExclusionRule exclusionStrategy : list) {
                if (exclusionStrategy.skipsField(fieldAttributes)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * @return A copy of this configuration that only includes fields marked with {@link Expose}.
     */
    public GsonExclusionConfig requireExposeAnnotation() {
        final GsonExclusionConfig clone = clone();
        clone.requireExpose = true;
        return clone;
    }

    public final boolean isAnonymousOrLocal(final Class<?> clazz) {
        // Enum constants that have bodies are anonymous classes, so enums are exempted here;
        // static classes are exempted too.
        return !Enum.class.isAssignableFrom(clazz)
                && !isStaticClass(clazz)
                && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

    public final boolean isInnerClass(final Class<?> clazz) {
        return clazz.isMemberClass() && !isStaticClass(clazz);
    }

    public final boolean isStaticClass(final Class<?> clazz) {
        return (clazz.getModifiers() & Modifier.STATIC) != 0;
    }

    public final boolean isIncludedBySince(final Since2 annotation) {
        // Since2 is inclusive: a version equal to its value is included.
        return annotation == null || version >= annotation.value();
    }

    public final boolean isIncludedByUntil(final Until annotation) {
        // Until is exclusive. With version 1.5, Since2(1.0) and Until(2.0), both checks pass; with
        // version 2.0, the Until check fails.
        return annotation == null || version < annotation.value();
    }

    public final boolean isIncludedByVersion(final Since2 since, final Until until) {
        return isIncludedBySince(since) && isIncludedByUntil(until);
    }

    public GsonExclusionConfig withStrategy(final ExclusionRule strategy, final boolean serialization, final boolean deserialization) {
        final GsonExclusionConfig clone = clone();
        if (serialization) {
            clone.serializationStrategies = new ArrayList<>(clone.serializationStrategies);
            clone.serializationStrategies.add(strategy);
        }
        if (deserialization) {
            clone.deserializationStrategies = new ArrayList<>(clone.deserializationStrategies);
            clone.deserializationStrategies.add(strategy);
        }
        return clone;
    }

    public GsonExclusionConfig withModifiers(final int... modifiers) {
        final GsonExclusionConfig clone = clone();
        // Replaces the mask rather than adding to it: withModifiers(Modifier.STATIC) gives 8,
        // which lets transient fields through, and no arguments give 0, which excludes no field by
        // its modifiers.
        clone.modifiers = 0;
        for (final int modifier : modifiers) {
            clone.modifiers |= modifier;
        }
        return clone;
    }

    public GsonExclusionConfig withVersion(final double ignoreVersionsAfter) {
        final GsonExclusionConfig clone = clone();
        // Passing -1 turns the version checks back off.
        clone.version = ignoreVersionsAfter;
        return clone;
    }
}
