/*
 * Produces an Environment2 from one Environment2 per type parameter, passed as varargs, and is
 * hidden from direct use.
 */
package unnamed

@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Inserted into generated code and should not be used directly",
)
interface SerializerFactory {
    fun createSerializer(vararg typeParamsSerializers: Environment2<*>): Environment2<*>
}
