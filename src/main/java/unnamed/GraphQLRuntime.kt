package unnamed

/*
 * A marker that the generated models of com.dravavo.apollographql carry on their classes.
 */

/** How many of a generated class's members are parameters (a marker; nothing reads it). */
annotation class ClassMetadata(val parameters: Int)
