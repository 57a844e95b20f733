/*
 * Models a type argument as a nullable variance paired with a nullable classifier, where the
 * all-null pair stands for a star projection. Construction is checked in init, the companion
 * factories build each variance case and expose one shared STAR value, and equals, hashCode and
 * toString all work from both fields together.
 */
package unnamed

import crypto.strings.StringDecoder

data class TypeProjection2(public val variance: ProjectionVariance?, public val type: ClassifierInfo?) {

    init {
        // Variance and type are either both set or both absent (star projection)
        if ((null == variance) != (null == type)) {
            // The message depends on which side is missing: a fixed text when variance is null, or
            // one that embeds the variance when only type is null.
            throw IllegalArgumentException(
                if (null == variance) StringDecoder.decode("PVCRg2") else "${StringDecoder.decode("PVCRgf")}$variance${StringDecoder.decode("PVCRg9")}"
            )
        }
    }

    public companion object {
        @JvmField
        public val STAR : TypeProjection2 = TypeProjection2(null, null)
        @JvmStatic
        public fun contravariant(type: ClassifierInfo): TypeProjection2 = TypeProjection2(ProjectionVariance.IN, type)
        @JvmStatic
        public fun covariant(type: ClassifierInfo): TypeProjection2 = TypeProjection2(ProjectionVariance.OUT, type)
        @JvmStatic
        public fun `invariant`(type: ClassifierInfo): TypeProjection2 = TypeProjection2(ProjectionVariance.INVARIANT, type)
        /**
         * Returns the shared STAR, though a separately built all-null projection still compares
         * equal through equals.
         */
        public fun star() : TypeProjection2 = STAR
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TypeProjection2) {
            return false
        }
        var p0 : Any? = variance
        var p1 : Any? = other.variance
        if (!(p0 == p1)) {
            return false
        }
        p0 = type
        p1 = other.type
        return p0 == p1
    }

    public override fun hashCode(): Int {
        var result = variance?.hashCode() ?: 0
        // Example: a star projection hashes to 31 * 0 + 0 = 0.
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        // A null variance renders as fixed star text; INVARIANT prints the type alone, while IN
        // and OUT prefix it with their own decoded texts.
        val currentVariance = variance ?: return StringDecoder.decode("PVCRgI")
        return when (currentVariance) {
            ProjectionVariance.INVARIANT -> ("${type}")
            ProjectionVariance.IN -> ("${StringDecoder.decode("PVCRgu")}${type}")
            ProjectionVariance.OUT -> ("${StringDecoder.decode("PVCRgx")}${type}")
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
