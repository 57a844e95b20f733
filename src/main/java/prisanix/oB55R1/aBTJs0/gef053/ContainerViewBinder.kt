/*
 * Binds the search form layout by finding the view with the stored id in the given Fn0;
 * requireViewById throws when that id is absent.
 */
package prisanix.oB55R1.aBTJs0.gef053

import androidx.core.app.ActivityCompat
import unnamed.ActivitySearchFormBinding
import unnamed.Fn0
import unnamed.TZ2
import unnamed.Uc2
import unnamed.cA6

class ContainerViewBinder(
    private val viewId: Int
) : TZ2<cA6>(1), Uc2<Fn0, cA6> {

    override fun invoke(fn: Fn0): cA6 = ActivitySearchFormBinding.bind(
            ActivityCompat.requireViewById(fn, viewId)
        )
}
