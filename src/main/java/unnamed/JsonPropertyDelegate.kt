/*
 * Property delegate that stores a JsonModel value in its fields map under the property name.
 * Writes encode the value into a MapJsonWriter tree, and reads decode that stored map through the
 * same adapter.
 */
package unnamed

import java.io.IOException
import kotlin.reflect.KProperty

class JsonPropertyDelegate<Value>(
  val adapter: JsonAdapter<Value>
) {
  @Throws(IOException::class)
  operator fun getValue(thisRef: JsonModel<*>, property: KProperty<*>): Value {
    @Suppress("UNCHECKED_CAST")
    val fields = thisRef.fields[property.name] as Map<String, Any?>
    return adapter.fromJson(MapJsonReader(fields), CustomScalarAdapters.Empty)
  }

  @Throws(IOException::class)
  operator fun setValue(thisRef: JsonModel<*>, property: KProperty<*>, value: Value) {
    thisRef.fields[property.name] = MapJsonWriter().apply {
      adapter.toJson(this, CustomScalarAdapters.Empty, value)
    }.root()
  }
}
