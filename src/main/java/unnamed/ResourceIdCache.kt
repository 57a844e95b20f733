/*
 * Caches each resolved TypedValue by resource id, so an id is read from Resources only once until
 * a() clears the cache. Both methods lock on this instance.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue

internal class ResourceIdCache
{
   private val a = IntCache<TypedValue>()

   fun b(res : Resources, @vg1 id: Int): TypedValue
   {
      synchronized(this) {
         // On a miss, getValue resolves references before the value is stored. If it throws,
         // nothing is cached. Callers share the returned instance.
         return a.get(id) ?: TypedValue().also {
            res.getValue(id, it, true)
            a.set(id, it)
         }
      }
   }

   fun a()
   {
      synchronized(this) {
         a.clear()
      }
   }
}
