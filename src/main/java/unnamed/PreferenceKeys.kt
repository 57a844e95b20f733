package unnamed

/**
 * Creates [PreferencesData.PreferenceKey] objects for the supported types: Booleans, Doubles, Floats, Ints,
 * Longs, Strings, and Sets of Strings.
 */

@JvmName("booleanKey")
fun booleanKey(name: String) = PreferencesData.PreferenceKey<Boolean>(name)

/**
 * Each factory only fixes the type argument; name passes through unchanged and is never checked
 * for being empty or a duplicate.
 */
@JvmName("doubleKey")
fun doubleKey(name: String) = PreferencesData.PreferenceKey<Double>(name)

@JvmName("intKey")
fun intKey(name: String) = PreferencesData.PreferenceKey<Int>(name)

@JvmName("longKey")
fun longKey(name: String) = PreferencesData.PreferenceKey<Long>(name)

@JvmName("floatKey")
fun floatKey(name: String) = PreferencesData.PreferenceKey<Float>(name)

@JvmName("stringKey")
fun stringKey(name: String) = PreferencesData.PreferenceKey<String>(name)

/**
 * Sets only hold Strings; no other element type has a factory.
 */
@JvmName("stringSetKey")
fun stringSetKey(name: String) = PreferencesData.PreferenceKey<Set<String>>(name)
