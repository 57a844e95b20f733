package unnamed

internal abstract class PreferencesSnapshot {
    /**
     * Typed key into the preference map. Two keys are equal when their names are equal.
     */
    class PreferenceKey<T>(val name: String) {
        /**
         * Pairs this key with [value] in a [KeyValuePair].
         */
        infix fun withValue(value: T): KeyValuePair<T> {
            return KeyValuePair(this, value)
        }

        /**
         * Equality ignores the type parameter. PreferenceKey<Int>("a") equals
         * PreferenceKey<String>("a").
         */
        override fun equals(other: Any?): Boolean {
            return other is PreferenceKey<*> && name == other.name
        }

        /**
         * Hashes by name only, matching equals, so such keys address the same map entry.
         */
        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }

    class KeyValuePair<T>(val key: PreferenceKey<T>, val value: T)

    fun toMutablePreferences(): MutablePreferences {
        return MutablePreferences(copyOf(getValues()), false)
    }

    /**
     * Same as toMutablePreferences except that it passes true as the second constructor flag.
     */
    fun toImmutablePreferences(): PreferencesSnapshot {
        return MutablePreferences(
            copyOf(getValues()),
            true,
        )
    }

    abstract fun <T> contains(key: PreferenceKey<T>): Boolean

    abstract operator fun <T> get(key: PreferenceKey<T>): T?

    abstract fun getValues(): Map<PreferenceKey<*>, Any>
}
