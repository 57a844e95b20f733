/*
 * A function object that turns an ActivityHost into a CompanyDisambiguationBinding by binding its
 * root view; the activity passes it to its view-binding delegate.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2

import kotlin.jvm.internal.Lambda
import unnamed.ActivityHost
import unnamed.CompanyDisambiguationBinding
import unnamed.ViewBindingUtils

// Binds the layout from the activity's root view
class BindingFactory : Lambda<CompanyDisambiguationBinding>(1), (ActivityHost) -> CompanyDisambiguationBinding {
    override fun invoke(activity: ActivityHost): CompanyDisambiguationBinding {
        return CompanyDisambiguationBinding.bind(ViewBindingUtils.findRootView(activity))
    }
}
