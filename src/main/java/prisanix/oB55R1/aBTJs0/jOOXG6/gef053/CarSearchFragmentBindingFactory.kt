/*
 * Turns a fragment into its FragmentCarSearchBinding by binding its existing root view;
 * requireView throws if the view is not created yet.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.gef053

import androidx.fragment.app.Fragment

import unnamed.FragmentCarSearchBinding

internal class CarSearchFragmentBindingFactory : Function1<Fragment, FragmentCarSearchBinding> {
  override fun invoke(fragment: Fragment): FragmentCarSearchBinding =
      FragmentCarSearchBinding.bind(fragment.requireView())
}
