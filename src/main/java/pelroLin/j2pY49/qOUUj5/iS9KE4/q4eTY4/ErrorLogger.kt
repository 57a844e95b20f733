/*
 * Passes any throwable, including null, to LI3.a.f along with a decoded constant string.
 */
package pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4

import security.strings.StringDecoder
import unnamed.LI3

object ErrorLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        LI3.a.f(e, StringDecoder.decode("hH0h"))
    }
}
