/*
 * Holds filter chip style tokens in a single object. Each property is either a literal dp or Float
 * value, or an entry of ShapeKeyTokens, ColorSchemeKeyTokens, TypographyKeyTokens or Zv1. Most
 * properties copy an earlier property rather than a key, forming alias chains, so editing the head
 * of a chain changes every property downstream. Every getter is renamed with @JvmName, so Java
 * callers see names that differ from the Kotlin ones.
 */
package unnamed

import androidx.compose.ui.unit.dp

/** Size, shape, color, elevation and opacity tokens of the filter chip. */
internal object FilterChipTokens {
    @get:JvmName("a") val b = 32.0.dp
    @get:JvmName("b") val c = ShapeKeyTokens.W
    @get:JvmName("c") val d = ColorSchemeKeyTokens.d0
    @get:JvmName("d") val e = 0.38f
    @get:JvmName("i") val f = Zv1.f
    @get:JvmName("j") val g = Zv1.c
    /**
     * Chain d, h, q, s, S, e0: all six resolve to ColorSchemeKeyTokens.d0, so changing d changes
     * them all.
     */
    @get:JvmName("k") val h = d
    @get:JvmName("l") val i = Zv1.b
    @get:JvmName("m") val j = 0.12f
    /**
     * Chain g, k, m, w resolves to Zv1.c, and chain i, p, v, y, z, B, E resolves to Zv1.b.
     */
    @get:JvmName("n") val k = g
    @get:JvmName("o") val l = Zv1.d
    @get:JvmName("p") val m = k
    @get:JvmName("q") val n = ColorSchemeKeyTokens.r0
    @get:JvmName("r") val o = ColorSchemeKeyTokens.z0
    @get:JvmName("s") val p = i
    @get:JvmName("t") val q = h
    @get:JvmName("u") val r = 0.12f
    @get:JvmName("v") val s = q
    @get:JvmName("w") val t = 0.12f
    @get:JvmName("x") val u = n
    @get:JvmName("y") val v = p
    @get:JvmName("z") val w = m
    @get:JvmName("A") val x = 0.0.dp
    @get:JvmName("B") val y = v
    @get:JvmName("C") val z = y
    @get:JvmName("D") val A = ColorSchemeKeyTokens.e0
    @get:JvmName("E") val B = z
    @get:JvmName("F") val C = ColorSchemeKeyTokens.j0
    @get:JvmName("G") val D = 1.0.dp
    @get:JvmName("H") val E = B
    @get:JvmName("I") val F = ColorSchemeKeyTokens.q0
    @get:JvmName("K") val G = TypographyKeyTokens.V
    @get:JvmName("L") val H = ColorSchemeKeyTokens.a0
    @get:JvmName("O") val I = H
    @get:JvmName("R") val J = I
    @get:JvmName("U") val K = J
    @get:JvmName("W") val L = K
    /**
     * Each alias is declared after its source because object properties initialize top to bottom;
     * a forward reference would read an uninitialized value.
     */
    @get:JvmName("a0") val M = A
    @get:JvmName("d0") val N = M
    @get:JvmName("g0") val O = N
    @get:JvmName("j0") val P = O
    @get:JvmName("l0") val Q = P
    @get:JvmName("J") val R = 18.0.dp
    @get:JvmName("e") val S = s
    @get:JvmName("f") val T = 0.38f
    @get:JvmName("M") val U = L
    @get:JvmName("P") val V = U
    @get:JvmName("S") val W = V
    @get:JvmName("V") val X = W
    @get:JvmName("X") val Y = X
    @get:JvmName("b0") val Z = ColorSchemeKeyTokens.l0
    @get:JvmName("e0") val a0 = Z
    @get:JvmName("h0") val b0 = a0
    @get:JvmName("k0") val c0 = b0
    @get:JvmName("m0") val d0 = c0
    @get:JvmName("g") val e0 = S
    @get:JvmName("h") val f0 = 0.38f
    @get:JvmName("N") val g0 = Y
    @get:JvmName("Q") val h0 = g0
    @get:JvmName("T") val i0 = h0
    @get:JvmName("Y") val j0 = i0
    @get:JvmName("Z") val k0 = j0
    @get:JvmName("c0") val l0 = Q
    @get:JvmName("f0") val m0 = l0
    @get:JvmName("i0") val n0 = m0
    @get:JvmName("n0") val o0 = n0
    @get:JvmName("o0") val p0 = o0
}
