package unnamed

import java.io.IOException

/**
 * An operation whose response data is of type [D].
 */
interface Operation<D : Operation.Data> {
  /**
   * The [JsonAdapter] for data.
   */
  fun adapter(): JsonAdapter<D>

  /**
   * The [MergedField] root field.
   */
  fun rootField(): MergedField

  /**
   * Serializes variables as JSON.
   */
  @Throws(IOException::class)
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean)

  /** Marker interface for operation data */
  interface Data

  /**
   * Variables keyed by name. Values may be null.
   */
  class Variables(val valueMap: Map<String, Any?>)
}
