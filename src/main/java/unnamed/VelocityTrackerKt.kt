/*
 * Turns pointer events into timed positions and estimates velocity from samples, either by an
 * impulse method that accumulates signed kinetic energy or by a least-squares polynomial fit
 * solved through Gram-Schmidt QR. addMovementAt picks a feeding path from the mutable
 * useImpulseStrategy flag. The legacy path accumulates per-sample movement into currentPosition.
 * The modern path records original positions, and resets the tracker when a release follows a long
 * pause. recordPoint reuses the objects already in a point array, and the matrix helpers serve the
 * fit.
 */
package unnamed

import crypto.strings.StringDecoder
import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

/**
 * In addMovementModern, a release more than this many milliseconds after the previous event resets
 * the tracker.
 */
public const val maxGapMillis: Int = 40

public const val minSampleCount: Int = 20

public const val maxVelocity: Int = 100

public const val unitScale: Float = 1.0F

@ExperimentalApi
public var useImpulseStrategy: Boolean = true

@DebugApi
public var debugEnabled: Boolean = false

/**
 * Each row gets its own zero-filled array. For example, createMatrix(2, 3) gives two independent
 * rows of three zeros.
 */
public fun createMatrix(rows: Int, cols: Int): Array<FloatArray> {
    var index = 0
    val array = Array(rows) { FloatArray(0) }
    while (index < rows) {
        array[index] = FloatArray(cols)
        index += 1
    }
    return array
}

public fun computeVelocity(
    dataPoints: FloatArray,
    time: FloatArray,
    sampleCount: Int,
    isDataDifferential: Boolean,
): Float {
    // Always uses the impulse method, whatever useImpulseStrategy holds.
    return computeImpulseVelocity(dataPoints, time, sampleCount, isDataDifferential)
}

public fun addPoint(points: Array<TimedDataPoint?>, index: Int, time: Long, dataPoint: Float) {
    recordPoint(points, index, time, dataPoint)
}

public fun VelocityTracker.addMovement(event: PointerInputEvent) {
    addMovementAt(event, Unit2.Zero)
}

public fun VelocityTracker.addMovementAt(event: PointerInputEvent, offset: Long) {
    if (useImpulseStrategy) {
        addMovementModern(event, offset)
    } else {
        addMovementLegacy(event, offset)
    }
}

public fun VelocityTracker.addMovementLegacy(event: PointerInputEvent, offset: Long) {
    // On a press the anchor is moved to the event position and the history is reset before any
    // point is added.
    if (PointerEventUtil.isDown(event)) {
        currentPosition = event.position
        reset()
    }
    val historicalChanges = event.historical
    var previousPosition = event.previousPosition
    val size = historicalChanges.size
    var index = 0
    while (index < size) {
        val change = historicalChanges[index]
        // The recorded value is the running currentPosition updated with this change's movement
        // since previousPosition. The offset is applied only to the recorded point, never to the
        // stored currentPosition.
        addPosition(
            change.time,
            Unit2.plus(
                currentPosition,
                Unit2.minus(change.position, previousPosition),
            ).let { currentPosition = it; it }.let { Unit2.plus(it, offset) },
        )
        // Advancing previousPosition makes each movement relative to the sample just before it, so
        // no stretch is counted twice.
        previousPosition = change.position
        index++
    }
    // The event's own position comes last, stamped with the event time, after all historical
    // samples.
    addPosition(
        event.timestamp,
        Unit2.plus(
            currentPosition,
            Unit2.minus(event.position, previousPosition),
        ).let { currentPosition = it; it }.let { Unit2.plus(it, offset) },
    )
}

public fun VelocityTracker.addMovementModern(event: PointerInputEvent, offset: Long) {
    if (PointerEventUtil.isDown(event)) {
        reset()
    }
    // A release adds no points; it only decides below whether the history is kept.
    if (!PointerEventUtil.isUp(event)) {
        val historicalChanges = event.historical
        val size = historicalChanges.size
        var index = 0
        while (index < size) {
            val change = historicalChanges[index]
            addPosition(
                change.time,
                Unit2.plus(change.originalPosition, offset),
            )
            index++
        }
        addPosition(
            event.timestamp,
            Unit2.plus(event.originalPosition, offset),
        )
    }
    if (PointerEventUtil.isUp(event)) {
        // For example, a last move at 100 ms and a release at 141 ms give a gap of 41, which is
        // over 40, so the history is reset.
        if (event.timestamp - lastEventTime > maxGapMillis) {
            reset()
        }
    }
    // This is updated for every event, including presses and releases, so the gap is measured from
    // the most recent event of any kind.
    lastEventTime = event.timestamp
}

/**
 * Needs sampleCount of at least 1, with both arrays holding that many values. It walks pairs from
 * index sampleCount - 1 down to 0, and one sample returns 0.
 */
public fun computeImpulseVelocity(
    dataPoints: FloatArray,
    time: FloatArray,
    sampleCount: Int,
    isDataDifferential: Boolean,
): Float {
    var previousTime = time[sampleCount - 1]
    var workEnergy = 0.0f
    var index = sampleCount - 1

    while (index > 0) {
        val currentTime = time[index - 1]
        // Pairs with equal timestamps are skipped to avoid dividing by zero, but previousTime
        // still moves on.
        if (previousTime != currentTime) {
            val pointDelta = (
                if (isDataDifferential) {
                    -dataPoints[index - 1]
                } else {
                    dataPoints[index] - dataPoints[index - 1]
                }
            ) / (previousTime - currentTime)
            // Adds |v| times the gap between v and the velocity already implied by the energy,
            // sign(E) * sqrt(2|E|).
            workEnergy += abs(pointDelta) * (pointDelta - (sign(workEnergy) * sqrt(abs(workEnergy) * 2)))
            if (index == sampleCount - 1) {
                // Only the first pair processed is halved, and only if its times differ. For
                // example, v = 2 gives E = 4, halved to 2; a later pair with v = 2 adds 2 * (2 -
                // 2) = 0, so the result is sqrt(4) = 2.
                workEnergy *= 0.5f
            }
        }
        index--
        previousTime = currentTime
    }

    return sign(workEnergy) * sqrt(abs(workEnergy) * 2)
}

/**
 * Runs over a's length, so b must be at least as long or indexing throws.
 */
public fun dot(a: FloatArray, b: FloatArray): Float {
    var total = 0.0f
    for ((index, value) in a.withIndex()) {
        total += value * b[index]
    }
    return total
}

public fun getCell(matrix: Array<FloatArray>, row: Int, col: Int): Float {
    return matrix[row][col]
}

public fun calculateVelocityFromEnergy(kineticEnergy: Float): Float {
    // Inverts E = v²/2 and keeps the sign: energy 8 gives 4, and -8 gives -4.
    return sign(kineticEnergy) * sqrt(abs(kineticEnergy) * 2)
}

public fun norm(v: FloatArray): Float {
    return sqrt(dot(v, v))
}

/**
 * Fits y = c0 + c1·x + … over the first sampleCount points through a QR factorisation of the
 * Vandermonde matrix, then back substitution. Results are written into coefficients and returned,
 * and entries above the adjusted degree keep their passed-in values.
 */
public fun solvePolynomialFit(
    x: FloatArray,
    y: FloatArray,
    sampleCount: Int,
    degree: Int,
    coefficients: FloatArray = FloatArray((degree + 1).coerceAtLeast(0)),
): FloatArray {
    if (degree < 1) {
        ArgumentChecks.reportInvalid(StringDecoder.decode("PVCEXd"))
    }
    if (sampleCount == 0) {
        ArgumentChecks.reportInvalid(StringDecoder.decode("PVCEX2"))
    }
    // n points fix at most n coefficients, so the degree is capped. For example, degree 2 with 2
    // samples fits a line.
    val adjustedDegree = if (degree >= sampleCount) sampleCount - 1 else degree
    val rows = adjustedDegree + 1
    val vandermonde = createMatrix(rows, sampleCount)

    var column = 0
    while (column < sampleCount) {
        vandermonde[0][column] = 1.0f
        var row = 1
        while (row < rows) {
            // Row r holds x to the power r for each sample; for x = 2 and three rows the column
            // reads 1, 2, 4.
            vandermonde[row][column] = vandermonde[row - 1][column] * x[column]
            row += 1
        }
        column += 1
    }

    val orthonormalBasis = createMatrix(rows, sampleCount)
    val triangularFactor = createMatrix(rows, rows)

    var basisRow = 0
    while (basisRow < rows) {
        val currentBasis = orthonormalBasis[basisRow]
        vandermonde[basisRow].copyInto(currentBasis, endIndex = sampleCount)

        var previousRow = 0
        while (previousRow < basisRow) {
            val previousBasis = orthonormalBasis[previousRow]
            // Projections are taken from the vector as already reduced by earlier rows, which is
            // the modified Gram-Schmidt order.
            val projection = dot(currentBasis, previousBasis)
            var basisIndex = 0
            while (basisIndex < sampleCount) {
                currentBasis[basisIndex] -= previousBasis[basisIndex] * projection
                basisIndex += 1
            }
            previousRow += 1
        }

        // A norm below 1e-6 means the row is linearly dependent, such as from repeated x values,
        // so no solution exists and the input is rejected.
        val norm = sqrt(dot(currentBasis, currentBasis))
        if (norm < 1.0E-6f) {
            throw IllegalArgumentException("Vectors are linearly dependent or zero so no solution.")
        }
        val inverseNorm = 1.0f / norm
        var normalizeIndex = 0
        while (normalizeIndex < sampleCount) {
            currentBasis[normalizeIndex] *= inverseNorm
            normalizeIndex += 1
        }

        val triangularRow = triangularFactor[basisRow]
        var triangularColumn = 0
        while (triangularColumn < rows) {
            // The triangular factor is upper triangular: entries left of the diagonal are zero,
            // and the rest are this basis row dotted with the original Vandermonde row.
            triangularRow[triangularColumn] = if (triangularColumn < basisRow) {
                0.0f
            } else {
                dot(currentBasis, vandermonde[triangularColumn])
            }
            triangularColumn += 1
        }
        basisRow += 1
    }

    // Solving runs from the highest coefficient down, because each triangular row only uses
    // coefficients at or after its own index. The diagonal mathematically equals the norm checked
    // above.
    var solvedRow = adjustedDegree
    while (solvedRow >= 0) {
        val projectedValue = dot(orthonormalBasis[solvedRow], y)
        var remainingSum = projectedValue
        var solvedColumn = adjustedDegree
        while (solvedColumn > solvedRow) {
            remainingSum -= triangularFactor[solvedRow][solvedColumn] * coefficients[solvedColumn]
            solvedColumn -= 1
        }
        coefficients[solvedRow] = remainingSum / triangularFactor[solvedRow][solvedRow]
        solvedRow -= 1
    }

    // For example, x = 0, 1 and y = 1, 3 with degree 1 give 1 and 2, the line y = 1 + 2x.
    return coefficients
}

/**
 * An existing point at the index is changed in place, so anything holding that object sees the new
 * time and value. The index must lie within the array.
 */
public fun recordPoint(
    points: Array<TimedDataPoint?>,
    index: Int,
    time: Long,
    dataPoint: Float,
) {
    val existingPoint = points[index]
    if (existingPoint == null) {
        points[index] = TimedDataPoint(time, dataPoint)
    } else {
        existingPoint.time = time
        existingPoint.dataPoint = dataPoint
    }
}

public fun setCell(matrix: Array<FloatArray>, row: Int, col: Int, value: Float) {
    matrix[row][col] = value
}
