package unnamed

import crypto.StringDecoder

@ExperimentalHover
public interface StaggeredGridCells {
    /**
     * Lanes of at least [minSize]; the grid has as many lanes as fit the available space,
     * and at least one.
     */
    public class Adaptive(private val minSize: Float) : StaggeredGridCells {
        init {
            // minSize must compare above zero, otherwise construction fails.
            if (!(minSize.compareTo(0f) > 0)) {
                Preconditions.fail(StringDecoder.decode("PVCum1"))
            }
        }

        override fun CellScope.calculateCrossAxisCellSizes(
            availableSize: Int,
            spacing: Int
        ): IntArray {
            // Spacing is added to the available size because the last lane has none after it.
            // Example: 1000 px, spacing 10, minSize 100 px gives 1010 / 110 = 9 lanes. maxOf keeps
            // one lane when none fits.
            val count = maxOf(1, (availableSize + spacing) / (minSize.roundToPx() + spacing))
            return CellSizing.distribute(availableSize, count, spacing)
        }

        override fun equals(other: Any?): Boolean {
            return other is Adaptive &&
                minSize.equalsDp(other.minSize)
        }

        override fun hashCode(): Int {
            return minSize.hashCode()
        }
    }

    /**
     * Represents a column with a fixed [count] of lanes.
     */
    public class Fixed(private val count: Int) : StaggeredGridCells {
        init {
            // count must be at least 1.
            if (!(count > 0)) {
                Preconditions.fail(StringDecoder.decode("PVCn6h"))
            }
        }

        override fun CellScope.calculateCrossAxisCellSizes(
            availableSize: Int,
            spacing: Int
        ): IntArray {
            return CellSizing.distribute(availableSize, count, spacing)
        }

        override fun equals(other: Any?): Boolean {
            return other is Fixed && count == other.count
        }

        override fun hashCode(): Int {
            return -count
        }
    }

    /**
     * Represents a column with a fixed [size]. The grid will have as many lanes as
     * will comfortably fit the available space.
     */
    public class FixedSize(private val size: Float) : StaggeredGridCells {
        override fun CellScope.calculateCrossAxisCellSizes(
            availableSize: Int,
            spacing: Int
        ): IntArray {
            val size = size.roundToPx()
            val slotSize = size + spacing
            // Example: size 100 px, spacing 10, available 1000 gives slot 110 < 1010, so 9 lanes
            // of 100. Leftover space stays unused. If one slot doesn't fit, a single lane takes
            // the whole available size.
            return if (slotSize < availableSize + spacing) {
                val count = ((availableSize + spacing) / slotSize)
                IntArray(count) { size }
            } else { intArrayOf(availableSize) }
        }

        override fun equals(other: Any?): Boolean {
            return other is FixedSize && this.size.equalsDp(other.size)
        }

        override fun hashCode(): Int {
            return size.hashCode()
        }
    }

    /**
     * Returns the size of each cell for the given [availableSize] and [spacing].
     *
     * @param availableSize the container dimension that should be used to allocate the cells.
     * @param spacing the empty space to be placed between cells.
     * @return the size of each cell, indexed by cell.
     */
    public fun CellScope.calculateCrossAxisCellSizes(availableSize: Int, spacing: Int): IntArray
}
