/*
 * Declares design-token constants for a filled text field, as Float values or entries of Zi0, lm5
 * and Ln6. Many properties only copy an earlier property, so they form chains that end in a few
 * Zi0 or Ln6 entries, and changing the start of a chain changes everything after it. Each getter
 * is renamed with @JvmName, so Java callers see a name one step behind the Kotlin name.
 */
package unnamed

/**
 * Object to hold design tokens of Filled text field.
 */
object FilledTextFieldTokens {
    /**
     * Kotlin reads this property as b, but Java calls its getter a(); the same shift applies to
     * every property below.
     */
    @get:JvmName("a") val b: Zi0 = Zi0.e0
    @get:JvmName("b") val c: Float = 1.0f
    @get:JvmName("c") val d: Zi0 = Zi0.l0
    @get:JvmName("d") val e: Zi0 = Zi0.y0
    @get:JvmName("e") val f: lm5 = lm5.P
    @get:JvmName("f") val g: Zi0 = Zi0.d0
    /**
     * Copies c, so h is 1.0f, and W below, which copies h, is also 1.0f.
     */
    @get:JvmName("g") val h: Float = c
    @get:JvmName("h") val i: Float = 0.38f
    /**
     * Starts the chain j, l, n, p, r, t, y, E, J, Q, V, X, c0, so each of these resolves to
     * Zi0.d0.
     */
    @get:JvmName("i") val j: Zi0 = g
    @get:JvmName("j") val k: Float = 0.04f
    @get:JvmName("k") val l: Zi0 = j
    @get:JvmName("l") val m: Float = 0.38f
    @get:JvmName("m") val n: Zi0 = l
    @get:JvmName("n") val o: Float = 0.38f
    @get:JvmName("o") val p: Zi0 = n
    @get:JvmName("p") val q: Float = 0.38f
    @get:JvmName("q") val r: Zi0 = p
    @get:JvmName("r") val s: Float = 0.38f
    @get:JvmName("s") val t: Zi0 = r
    @get:JvmName("t") val u: Float = 0.38f
    /**
     * Starts the chain w, x, z, B, C, H, K, M, N, so N resolves to Zi0.N.
     */
    @get:JvmName("u") val v: Zi0 = Zi0.N
    @get:JvmName("v") val w: Zi0 = v
    @get:JvmName("w") val x: Zi0 = w
    @get:JvmName("x") val y: Zi0 = t
    @get:JvmName("y") val z: Zi0 = x
    /**
     * Continues from b through G, L, S, T, U, Y, Z, a0, b0, e0 to n0, so every one of them
     * resolves to Zi0.e0.
     */
    @get:JvmName("z") val A: Zi0 = b
    @get:JvmName("A") val B: Zi0 = z
    @get:JvmName("B") val C: Zi0 = B
    @get:JvmName("C") val D: Zi0 = Zi0.U
    @get:JvmName("D") val E: Zi0 = y
    @get:JvmName("E") val F: Zi0 = D
    @get:JvmName("F") val G: Zi0 = A
    @get:JvmName("G") val H: Zi0 = C
    @get:JvmName("H") val I: Zi0 = F
    @get:JvmName("I") val J: Zi0 = E
    @get:JvmName("J") val K: Zi0 = H
    @get:JvmName("K") val L: Zi0 = G
    @get:JvmName("L") val M: Zi0 = K
    @get:JvmName("M") val N: Zi0 = M
    /**
     * O copies d, and R copies O, so both resolve to Zi0.l0.
     */
    @get:JvmName("N") val O: Zi0 = d
    @get:JvmName("O") val P: Float = 2.0f
    @get:JvmName("P") val Q: Zi0 = J
    @get:JvmName("Q") val R: Zi0 = O
    @get:JvmName("R") val S: Zi0 = L
    @get:JvmName("S") val T: Zi0 = S
    @get:JvmName("T") val U: Zi0 = T
    @get:JvmName("U") val V: Zi0 = Q
    @get:JvmName("V") val W: Float = h
    @get:JvmName("W") val X: Zi0 = V
    @get:JvmName("X") val Y: Zi0 = U
    @get:JvmName("Y") val Z: Zi0 = Y
    @get:JvmName("Z") val a0: Zi0 = Z
    @get:JvmName("a0") val b0: Zi0 = a0
    @get:JvmName("b0") val c0: Zi0 = X
    @get:JvmName("c0") val d0: Ln6 = Ln6.M
    @get:JvmName("d0") val e0: Zi0 = b0
    @get:JvmName("e0") val f0: Zi0 = e0
    @get:JvmName("f0") val g0: Zi0 = f0
    @get:JvmName("g0") val h0: Zi0 = g0
    /**
     * Copies d0, so it is Ln6.M, while m0 below takes Ln6.O instead.
     */
    @get:JvmName("h0") val i0: Ln6 = d0
    @get:JvmName("i0") val j0: Zi0 = h0
    @get:JvmName("j0") val k0: Float = 24.0f
    @get:JvmName("k0") val l0: Zi0 = j0
    @get:JvmName("l0") val m0: Ln6 = Ln6.O
    @get:JvmName("m0") val n0: Zi0 = l0
    /**
     * Copies k0, so it is 24.0f.
     */
    @get:JvmName("n0") val o0: Float = k0
}
