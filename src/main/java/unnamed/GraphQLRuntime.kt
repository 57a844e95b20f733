package unnamed

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType

/*
 * The GraphQL runtime (Apollo Kotlin's compiled selections and types) under the names
 * that the generated models of com.dravavo.apollographql call it.
 */

/**
 * Starts a field (a name and its type, positionally or as name/responseName and type) or an
 * inline fragment (its type condition and possible types, the condition also named type or name).
 */
open class SelectionStarts {
    fun Builder(name: String = "", type: CompiledType, responseName: String = name) = FieldBuilder(responseName, type)

    fun Builder(
        typeCondition: String? = null,
        possibleTypes: List<String>? = null,
        type: String? = null,
        name: String? = null,
        responseName: String? = null,
        fieldSets: List<String>? = null,
    ): FragmentBuilder {
        val condition = checkNotNull(typeCondition ?: type ?: name ?: responseName) { "A fragment needs its type condition" }
        return FragmentBuilder(condition, possibleTypes ?: fieldSets ?: listOf(condition))
    }
}

/** A field being built: its alias, conditions, arguments and sub-selections. */
class FieldBuilder(val name: String, val type: CompiledType) {
    var alias: String? = null
    var condition: List<CompiledCondition> = emptyList()
    var arguments: List<CompiledArgument> = emptyList()
    @set:JvmName("assignSelections")
    var selections: List<CompiledSelection> = emptyList()

    fun alias(alias: String?) = apply { this.alias = alias }
    fun condition(condition: List<CompiledCondition>) = apply { this.condition = condition }
    fun arguments(arguments: List<CompiledArgument>) = apply { this.arguments = arguments }
    fun selections(selections: List<CompiledSelection>) = apply { this.selections = selections }
    fun setSelections(selections: List<CompiledSelection>) = apply { this.selections = selections }
    fun addSelections(selections: List<CompiledSelection>) = apply { this.selections = this.selections + selections }

    fun build(): com.apollographql.apollo.api.CompiledField = com.apollographql.apollo.api.CompiledField.Builder(name, type)
        .alias(alias).condition(condition).arguments(arguments).selections(selections).build()
}

/** An inline fragment being built: its conditions and sub-selections. */
class FragmentBuilder(val typeCondition: String, val possibleTypes: List<String>) {
    var condition: List<CompiledCondition> = emptyList()
    var directives: List<CompiledCondition>
        get() = condition
        set(value) { condition = value }
    @set:JvmName("assignSelections")
    var selections: List<CompiledSelection> = emptyList()

    fun condition(condition: List<CompiledCondition>) = apply { this.condition = condition }
    fun selections(selections: List<CompiledSelection>) = apply { this.selections = selections }
    fun setSelections(selections: List<CompiledSelection>) = apply { this.selections = selections }
    fun addSelections(selections: List<CompiledSelection>) = apply { this.selections = this.selections + selections }

    fun build(): com.apollographql.apollo.api.CompiledFragment =
        com.apollographql.apollo.api.CompiledFragment.Builder(typeCondition, possibleTypes).condition(condition).selections(selections).build()
}


/** An inline fragment's builder, and the data of a named fragment. */
object Fragment : SelectionStarts() {
    interface Data : com.apollographql.apollo.api.Fragment.Data
}

/** How many of a generated class's members are parameters (a marker; nothing reads it). */
annotation class ClassMetadata(val parameters: Int)
