/*
 * The project's string hiding under another name: its code passes its strings through g7fE19.
 * Strings are kept as given; nothing is decoded.
 */
package tqTit0.ahyxF4

object g7fE19 {
    @JvmStatic
    fun eefyk2(data: String): String = data
}
