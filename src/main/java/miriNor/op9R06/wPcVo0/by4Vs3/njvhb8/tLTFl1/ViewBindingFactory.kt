/*
 * Function object that builds the SSO identification binding by passing `Tc6.b` of a `Ql0` to the
 * binding's `bind`, for use by the activity's binding delegate.
 */
package miriNor.op9R06.wPcVo0.by4Vs3.njvhb8.tLTFl1

import unnamed.ActivitySsoIdentificationBinding
import unnamed.Ql0
import unnamed.Tc6

internal class ViewBindingFactory : (Ql0) -> ActivitySsoIdentificationBinding {
    override fun invoke(activity: Ql0): ActivitySsoIdentificationBinding = activity.run { ActivitySsoIdentificationBinding.bind(Tc6.b(this)) }
}
