package unnamed

import iqdFo0.aPMYh8.nkv3J4.StateStrategyType
import iqdFo0.aPMYh8.nkv3J4.aH5wF6
import iqdFo0.aPMYh8.nkv3J4.l4AjG8

@StateStrategyType(l4AjG8::class)
interface CutoverView : StateView {

    /**
     * This strategy overrides the interface-level l4AjG8 for this method only.
     */
    @StateStrategyType(aH5wF6::class)
    fun setAuthToken(authToken: String)

    fun showCutoverUrl(cutoverUrl: String)

    fun finish()
}
