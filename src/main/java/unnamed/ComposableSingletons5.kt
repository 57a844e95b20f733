/*
 * Builds four shared content lambdas once, on first access to the object. Each ComposableLambda
 * instance goes to Ko0 with an integer key and false, and the result is cast to the Function3
 * type. Each key equals the one that lambda passes to traceEventStart.
 */
package unnamed

import androidx.compose.runtime.Composer

object ComposableSingletons5 {
    /**
     * The as cast throws ClassCastException during object initialization if Ko0 does not yield
     * that type.
     */
    val contentLambdaD: Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> =
        Ko0(
            759698998,
            false,
            ComposableLambdaD()
        ) as Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit>

    val contentLambdaC: Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> =
        Ko0(
            486633673,
            false,
            ComposableLambdaC()
        ) as Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit>

    val contentLambdaB: Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> =
        Ko0(
            444370233,
            false,
            ComposableLambdaB()
        ) as Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit>

    val contentLambdaA: Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> =
        Ko0(
            -665310900,
            false,
            ComposableLambdaA()
        ) as Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit>
}
