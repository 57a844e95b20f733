/*
 * Extends Q0 as a singleton whose write overrides all have empty bodies, so each value passed to
 * it is dropped.
 */
package unnamed

/** Encoder that discards every value written to it. */
object NullEncoder : Q0() {
        @JvmField
        val module: uj5 = zj5.a()
        override fun z() {}
        override fun j(value: Short) {}
        override fun f(value: Byte) {}
        override fun k(value: Boolean) {}
        override fun o(value: String) {}
        override fun v(value: Long) {}
        override fun n(value: Int) {}
        override fun r(value: Double) {}
        override fun l(value: Float) {}
        override fun B(value: Char) {}
        override fun H(value: Any) {}
        override fun h(enumDescriptor: mi5, index: Int) {}
        /**
         * Returns the module stored once when the object is first initialized.
         */
        override fun a(): uj5 = module
}
