package unnamed

import crypto.strings.StringDecoder

/**
 * Describes a feature of a shape, wrapping a [List] of [Cubic]s.
 */
internal sealed class Feature(
    /**
     * Describes the set of [Cubic]s that approximate this feature visually.
     */
    val cubics: List<Cubic>
) {
    /**
     * Return a [Feature] transformed by the given [Transformer]
     */
    abstract fun transformed(f: Transformer): Feature

    /**
     * Indicates that this Feature is an edge of the shape.
     */
    class Edge(cubics: List<Cubic>) : Feature(cubics) {
        /**
         * Returns a new Edge with every cubic transformed, and leaves this one unchanged.
         */
        override fun transformed(f: Transformer): Edge = Edge(cubics.map { it.transformed(f) })
        override fun toString(): String = StringDecoder.decode("PVCY9w")
    }

    /**
     * A corner of the shape, described by its [vertex], the [roundedCenter] of its rounding,
     * and whether its angle [isConvex] (the default) or concave.
     */
    @Suppress("ConvertSecondaryConstructorToPrimary")
    class Corner : Feature {
        /**
         * isConvex defaults to true. Pass false for a concave corner.
         */
        constructor(cubics: List<Cubic>, vertex: Point, roundedCenter: Point, isConvex: Boolean = true)
                : super(cubics) {
            this.vertex = vertex
            this.roundedCenter = roundedCenter
            this.isConvex = isConvex
        }

        /**
         * These are set only in the constructor and are read-only afterwards.
         */
        val vertex: Point
        val roundedCenter: Point
        val isConvex: Boolean

        /**
         * The vertex and rounded center are transformed together with the cubics so they stay
         * aligned. Convexity is carried over unchanged.
         */
        override fun transformed(f: Transformer): Feature = Corner(
            cubics.map { it.transformed(f) },
            vertex.transformed(f),
            roundedCenter.transformed(f),
            isConvex
        )

        override fun toString(): String =
            "${StringDecoder.decode("PVCPgZ")}$vertex${StringDecoder.decode("PVCPgK")}" +
                "$roundedCenter${StringDecoder.decode("PVCPg4")}$isConvex"
    }
}
