package unnamed;

import android.util.FloatProperty;

/**
 * An abstract class to allow accessing float properties in a compat way.
 *
 * @param <T> The class on which properties will be exposed
 * @see FloatProperty
 */
public abstract class FloatPropertyAccessor<T> {
    public final String name;

    public FloatPropertyAccessor(String name) {
        this.name = name;
    }

    /**
     * Sets the float property value for object
     *
     * @param object The object on which properties will be set
     * @param value The value to set for this property
     */
    public abstract void setValue(T object, float value);

    /**
     * Returns the float property value from object.
     *
     * @param object The object from which the property will be read
     */
    public abstract float getValue(T object);

    /**
     * FloatProperty exists only from API 24, so callers must check the SDK level before calling
     * this.
     */
    @MinSdk(24)
    public static <T> FloatPropertyAccessor<T> forFloatProperty(final FloatProperty<T> property) {
        // The name is read once here; get and set calls go straight to the wrapped property each
        // time.
        return new FloatPropertyAccessor<T>(property.getName()) {
            @Override
            public float getValue(T object) {
                return property.get(object);
            }

            @Override
            public void setValue(T object, float value) {
                property.setValue(object, value);
            }
        };
    }
}
