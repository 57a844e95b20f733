/*
 * Describes a named table type by its key fields, referenced schemas and embedded fields, and
 * offers a builder for copying and changing one. toBuilder seeds a builder with the current lists.
 * Each setter replaces a whole list and returns the builder for chaining, and build creates a new
 * TableSchema from the builder's name and lists.
 */
package unnamed

class TableSchema(
    name: String,
    val keyFields: List<String>,
    val referencedSchemas: List<TableSchema>,
    val embeddedFields: List<String>
) : RawType(name) {
    fun toBuilder(): TableSchemaBuilder {
        return TableSchemaBuilder(this)
    }
    class TableSchemaBuilder(val name: String) {
        /**
         * A builder created from a name alone starts with all three lists empty.
         */
        private var keyFields: List<String> = emptyList()
        private var referencedSchemas: List<TableSchema> = emptyList()
        private var embeddedFields: List<String> = emptyList()
        constructor(
            interfaceType: TableSchema
        ) : this(interfaceType.name) {
            // The same list instances are assigned, not copies, so the built schema shares them
            // with the source schema.
            keyFields = interfaceType.keyFields
            referencedSchemas = interfaceType.referencedSchemas
            embeddedFields = interfaceType.embeddedFields
        }
        fun build(): TableSchema {
            return TableSchema(name, keyFields, referencedSchemas, embeddedFields)
        }
        fun setEmbeddedFields(embeddedFields: List<String>): TableSchemaBuilder {
            this.embeddedFields = embeddedFields
            return this
        }
        fun setReferencedSchemas(referencedSchemas: List<TableSchema>): TableSchemaBuilder {
            this.referencedSchemas = referencedSchemas
            return this
        }
        fun setKeyFields(keyFields: List<String>): TableSchemaBuilder {
            this.keyFields = keyFields
            return this
        }
    }
}
