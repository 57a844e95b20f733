/*
 * Declares seven methods: two take an a04 composition and five take a PK4 scope.
 */
package unnamed

@mH1
interface Fy0 {
    fun a(composition: a04)
    fun b(scope: PK4)
    fun c(composition: a04)
    fun d(scope: PK4, value: Any?)
    fun e(scope: PK4, value: Any)
    fun f(scope: PK4)
    fun g(scope: PK4)
}
