package unnamed

import protection.crypto.StringDecoder.decode as st

data class ItemSpec(
    override val content: LazyJavaType,
    val style: ItemStyle = ItemStyle.DEFAULT,
    val selected: Boolean = false,
    val enabled: Boolean = false,
    override val badges: Set<Badge>? = null,
    override val layout: AnnotatedTypeBase? = null,
) : ItemSpecBase(content, badges = badges, layout = layout) {

    /**
     * Returns copy of this [ItemSpec] with set new [selected] state.
     */
    fun withSelected(value: Boolean): ItemSpec = copy(selected = value)

    /**
     * Returns copy of this [ItemSpec] with set new [layout].
     */
    fun withLayout(value: AnnotatedTypeBase?): ItemSpec = copy(layout = value)

    /**
     * Returns copy of this [ItemSpec] with set new [style].
     */
    fun withStyle(value: ItemStyle): ItemSpec {
        return copy(style = value)
    }

    /**
     * Returns copy of this [ItemSpec] with [value] added to [badges].
     */
    override fun withBadge(value: Badge): ItemSpec {
        // With no badges yet the result holds only value; otherwise value joins a new set and this
        // spec keeps its own.
        return copy(
            badges = badges?.plus(value) ?: setOf(value)
        )
    }

    /**
     * Badges are left out of equality, and content and style compare by identity, so specs
     * differing only in badges are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ItemSpec) return false
        return other.layout == this.layout &&
            other.content === this.content &&
            other.style === this.style &&
            other.selected == this.selected &&
            other.enabled == this.enabled
    }

    override fun hashCode(): Int {
        var result = layout?.hashCode() ?: 0
        // Each step multiplies by 32: with null layout, content hash 5 gives 5, then style hash 2
        // gives 162. Badges are not hashed, matching equals.
        result = 31 * result + result + content.hashCode()
        result = 31 * result + result + style.hashCode()
        result = 31 * result + result + (if (selected) 1 else 0)
        result = 31 * result + result + (if (enabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "${st("PVCEXQ")}$content${st("PVCEXz")}$style${
            st(
                "PVCEXq"
            )
        }$selected${st("PVCEXa")}$enabled${
            st(
                "PVCEXm"
            )
        }$badges${st("PVCEXi")}$layout)"
    }
}
