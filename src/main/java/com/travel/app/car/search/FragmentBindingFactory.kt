/*
 * Builds the car search view binding for a fragment from the fragment's already created root view.
 */
package com.travel.app.car.search

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

import unnamed.Callback
import unnamed.FragmentCarSearchBinding
import unnamed.ViewBindingBase

class FragmentBindingFactory : Lambda<ViewBindingBase>(1), Callback<Fragment, ViewBindingBase> {
    /**
     * requireView throws if the fragment has no view yet or anymore.
     */
    override fun invoke(fragment: Fragment): ViewBindingBase = FragmentCarSearchBinding.bind(fragment.requireView())
}
