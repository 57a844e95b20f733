/*
 * Creates a view model by reflection through its no-argument constructor. A missing constructor, a
 * non-public constructor and each instantiation failure become a RuntimeException whose message is
 * a fixed prefix followed by the class.
 */
package unnamed

import java.lang.reflect.Modifier
import protection.strings.StringDecoder

@Suppress("UNCHECKED_CAST")
object ViewModelFactory2 {

    fun <T : ViewModelBase> create(modelClass: Class<T>): T {
        val errorMessagePrefix = StringDecoder.decode("PVCu8o")

        val constructor =
            try {
                modelClass.getDeclaredConstructor()
            } catch (exception: NoSuchMethodException) {
                throw RuntimeException(errorMessagePrefix + modelClass, exception)
            }

        // Rejects a constructor that exists but is not public; this error has no cause attached.
        if (!Modifier.isPublic(constructor.modifiers)) {
            throw RuntimeException(errorMessagePrefix + modelClass)
        }

        // Exceptions thrown inside the constructor arrive as InvocationTargetException and are not
        // wrapped here.
        return try {
            constructor.newInstance()!!
        } catch (exception: InstantiationException) {
            throw RuntimeException(errorMessagePrefix + modelClass, exception)
        } catch (exception: IllegalAccessException) {
            throw RuntimeException(errorMessagePrefix + modelClass, exception)
        }
    }
}
