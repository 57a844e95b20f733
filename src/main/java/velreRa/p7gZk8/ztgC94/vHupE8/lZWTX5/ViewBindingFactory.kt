/*
 * Binds FragmentCarSearchBinding to a fragment's existing view, and throws through requireView if
 * that view is absent.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.lZWTX5

import androidx.fragment.app.Fragment

import unnamed.FragmentCarSearchBinding

class ViewBindingFactory : (Fragment) -> FragmentCarSearchBinding {
	override fun invoke(fragment: Fragment): FragmentCarSearchBinding {
		val view = fragment.requireView()
		return FragmentCarSearchBinding.bind(view)
	}
}
