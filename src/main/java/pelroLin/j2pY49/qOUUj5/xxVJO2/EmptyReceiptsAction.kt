/*
 * Callback that does nothing when invoked; as an object, one instance is shared.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

object EmptyReceiptsAction : () -> Unit {
    override fun invoke() {}
}
