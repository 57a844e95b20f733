/*
 * Defines a registration interface for serializers. Implementers supply polymorphic defaults,
 * subtype registration and contextual providers. Two default methods forward to those abstract
 * ones, so implementers write only four methods.
 */
package unnamed

import kotlin.reflect.KClass

@Immutable
interface PolymorphicDsl {
    fun <Base : Any> polymorphicDefaultSerializer(baseClass: KClass<Base>, defaultSerializerProvider: (value: Base) -> EncodingStrategy<Base>?)
    fun <Base : Any> polymorphicDefaultDeserializer(baseClass: KClass<Base>, defaultDeserializerProvider: (className: String?) -> Serializer2<Base>?)
    fun <Base : Any, Sub : Base> registerPolymorphicSubtype(baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: Environment2<Sub>)

    fun <T : Any> registerSerializer(kClass: KClass<T>, serializer: Environment2<T>) {
        // Wraps the fixed serializer in a provider that ignores the list of type-argument
        // serializers, so every lookup for kClass returns the same instance.
        registerContextual(kClass) { serializer }
    }

    fun <T : Any> registerContextual(kClass: KClass<T>, provider: (typeArgumentsSerializers: List<Environment2<*>>) -> Environment2<*>)

    // === deprecated api ===

    @Deprecated(level = DeprecationLevel.M, message = "Deprecated in favor of function with more precise name: polymorphicDefaultDeserializer", replaceWith = ReplaceWith("polymorphicDefaultDeserializer(baseClass, defaultDeserializerProvider)"))
    fun <Base : Any> polymorphicDefaultDeserializerAlias(baseClass: KClass<Base>, defaultDeserializerProvider: (className: String?) -> Serializer2<out Base>?) {
        // Forwards unchanged to polymorphicDefaultDeserializer, so callers of the deprecated name
        // get the same behavior.
        polymorphicDefaultDeserializer(baseClass, defaultDeserializerProvider)
    }
}
