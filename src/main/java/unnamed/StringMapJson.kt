/*
 * Converts flat string-to-string maps to and from JSON text. It uses one Moshi adapter, which is
 * built when the object is first used and shared by both directions.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object StringMapJson {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java, String::class.java, String::class.java
        )
    )

    @JvmStatic
    fun toJson(map: Map<String, String>): String {
        return mapAdapter.toJson(map)
    }

    @JvmStatic
    fun fromJson(data: String): Map<String, String> {
        // A null result from the adapter becomes an empty map, so callers never receive null.
        return mapAdapter.fromJson(data) ?: emptyMap()
    }
}
