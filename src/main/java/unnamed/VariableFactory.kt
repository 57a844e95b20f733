/*
 * Creates an Apollo CompiledVariable that refers to a query variable by name.
 */
package unnamed

import com.apollographql.apollo.api.CompiledVariable

/** Makes a reference to a GraphQL variable by its name. */
object VariableFactory {
    fun of(name: String): CompiledVariable = CompiledVariable(name)
}
