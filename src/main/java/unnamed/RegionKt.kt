package unnamed

import android.graphics.Point
import android.graphics.Rect
import android.graphics.Region
import android.graphics.RegionIterator

/** Returns a [Region] containing the area of overlap between this region and [r]. */
public infix fun Region.intersect(r: Rect): Region = Region(this).apply { op(r, Region.Op.INTERSECT) }

/** Returns a [Region] containing the area of overlap between this region and [r].  */
public infix fun Region.intersect(r: Region): Region = Region(this).apply { op(r, Region.Op.INTERSECT) }

/** Returns true if this region contains the given [p]. */
public operator fun Region.contains(p: Point): Boolean = contains(p.x, p.y)

/**
 * Calls [action] on every [Rect] in this region.
 */
public inline fun Region.forEach(action: (Rect) -> Unit): Unit {
    // A new Rect on every step keeps each one passed to action valid after the loop moves on.
    val iterator = RegionIterator(this)
    while (true) {
        val rect = Rect()
        // next returns false once all rectangles are visited, so an empty region never calls
        // action.
        if (!iterator.next(rect)) {
            return
        }
        action(rect)
    }
}

/**
 * Returns an iterator over the [Rect]s in this region.
 */
public operator fun Region.iterator(): Iterator<Rect> =
    object : Iterator<Rect> {
        private val iterator = RegionIterator(this@iterator)
        private val buffer = Rect()
        // Reads one rectangle ahead so hasNext can answer without advancing; an empty region
        // starts with nothing pending.
        private var hasPending = iterator.next(buffer)

        override fun next(): Rect {
            // Past the last rectangle this throws IndexOutOfBoundsException.
            if (!hasPending) throw IndexOutOfBoundsException()
            // copy to not get clobbered when we call next
            return Rect(buffer).also {
                hasPending = iterator.next(buffer)
            }
        }

        override fun hasNext(): Boolean = hasPending
    }

/** Returns a [Region] containing the area which is in this region but not in [r]. */
public infix fun Region.minus(r: Rect): Region = Region(this).apply { op(r, Region.Op.DIFFERENCE) }

/**
 * Returns a [Region] containing the area which is in this region but not in [r].
 */
public infix fun Region.minus(r: Region): Region = Region(this).apply { op(r, Region.Op.DIFFERENCE) }

/**
 * Returns a [Region] which is the complement of this region within its bounds.
 */
public fun Region.complement(): Region = Region(bounds).apply {
    // Bounds minus this region: rectangles (0,0,10,10) and (20,0,30,10) have bounds (0,0,30,10),
    // so the result is (10,0,20,10).
    op(this@complement, Region.Op.DIFFERENCE)
}

/** Returns a [Region] containing the area which is this region plus [r]. */
public infix fun Region.or(r: Rect): Region = Region(this).apply { union(r) }

/**
 * Returns a [Region] containing the area which is this region plus [r].
 */
public infix fun Region.or(r: Region): Region = Region(this).apply { op(r, Region.Op.UNION) }

/**
 * Same result as or(Rect); the receiver is copied first and never modified.
 */
public inline infix operator fun Region.plus(r: Rect): Region = Region(this).apply { union(r) }

/**
 * Same result as or(Region); the copy leaves this region unchanged.
 */
public inline infix operator fun Region.plus(r: Region): Region = Region(this).apply { op(r, Region.Op.UNION) }

/**
 * Returns a [Region] which is the complement of this region within its bounds.
 */
public operator fun Region.unaryMinus(): Region = complement()

/**
 * Calculates the symmetric difference between this region and the [r]  ([r] has to be a [Rect]).
 * The region returned by this operation contains all the points in this region that aren't part of the
 * other region in addition to the points that are in the other region that are not part of this region.
 *
 * @return Returns the resulting symmetric difference as a [Region].
 */
public infix fun Region.xor(r: Rect): Region = Region(this).apply { op(r, Region.Op.XOR) }

/**
 * Calculates the symmetric difference between this region and the [r]. The region
 * returned by this operation contains all the points in this region that aren't part of the other
 * region in addition to the points that are in the other region that are not part of this region.
 *
 * @return Returns the resulting symmetric difference as a [Region].
 */
public infix fun Region.xor(r: Region): Region = Region(this).apply { op(r, Region.Op.XOR) }
