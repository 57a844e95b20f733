/*
 * Suspending shorthand that calls refresh on its ZalraNoState receiver.
 */
package prisanix.oB55R1.aBTJs0.tCEO45

import unnamed.ZalraNoState

suspend inline fun <T: ZalraNoState> T.ComponentRefresh() {
    refresh()
}
