/*
 * Accumulates the mean and deviation statistics for paired x and y values, plus a running
 * cross-deviation sum. From these it derives the population and sample covariance, the correlation
 * and a least-squares line. Accumulators can be merged from snapshots, and any non-finite input
 * makes the cross sum NaN for good.
 */
package unnamed;

@StableApi
@ApiMarker
@PackageDefaults
public final class Covariance {
    public final RunningStatistics xStats = new RunningStatistics();
    public final RunningStatistics yStats = new RunningStatistics();
    /**
     * This holds the sum of (x − mean x)(y − mean y). Once it becomes NaN it stays NaN, because
     * later additions keep NaN.
     */
    public double crossSum = 0.0d;

    public static double clampCorrelation(double rho) {
        return NumericChecks.clamp(rho, -1.0d, 1.0d);
    }

    /**
     * x is added first, so the product uses the new x mean and the old y mean. For points (1,2)
     * then (3,6), the second step adds (3−2)(6−2)=4, which matches the exact cross sum 2+2.
     */
    public void add(double x, double y) {
        this.xStats.add(x);
        if (NumericChecks.isFinite(x) && NumericChecks.isFinite(y)) {
            // The first pair has no deviation to add, so the cross sum starts from the second pair
            // onward.
            if (this.xStats.count > 1) {
                this.crossSum += (x - this.xStats.getMean()) * (y - this.yStats.getMean());
            }
        } else {
            this.crossSum = Double.NaN;
        }
        this.yStats.add(y);
    }

    public void merge(CovarianceSnapshot other) {
        SummaryStatistics otherX = other.xSummary;
        if (otherX.count == 0) {
            return;
        }
        this.xStats.merge(otherX);
        if (this.yStats.count == 0) {
            this.crossSum = other.crossSum;
        } else {
            // By this point xStats already includes the other x values, but yStats does not yet
            // include the other y values. The correction term depends on that order: (other x mean
            // − combined x mean)(other y mean − current y mean) × other count.
            this.crossSum += other.crossSum + ((other.xSummary.getMean() - this.xStats.getMean()) * (other.ySummary.getMean() - this.yStats.getMean()) * other.xSummary.count);
        }
        this.yStats.merge(other.ySummary);
    }

    public long getCount() {
        return this.xStats.count;
    }

    public final double positiveOrMin(double value) {
        return value > 0.0d ? value : Double.MIN_VALUE;
    }

    /**
     * The slope is cross sum / x deviation sum. Constant y gives a horizontal line, constant x
     * gives a vertical one, and when both are constant the state check fails.
     */
    public final LinearFunction estimateInterval() {
        StateChecks.checkState(this.xStats.count > 1);
        if (Double.isNaN(this.crossSum)) {
            return LinearFunction.EmptyFunction.INSTANCE;
        }
        double xSSd = this.xStats.sumOfSquaresDeviations;
        if (xSSd > 0.0d) {
            if (this.yStats.sumOfSquaresDeviations > 0.0d) {
                return LinearFunction.through(this.xStats.getMean(), this.yStats.getMean()).withSlope(this.crossSum / xSSd);
            }
            return LinearFunction.constant(this.yStats.getMean());
        }
        StateChecks.checkState(this.yStats.sumOfSquaresDeviations > 0.0d);
        return LinearFunction.vertical(this.xStats.getMean());
    }

    public final double correlation() {
        StateChecks.checkState(this.xStats.count > 1);
        if (Double.isNaN(this.crossSum)) {
            return Double.NaN;
        }
        double xSumOfSquaresDeviations = this.xStats.sumOfSquaresDeviations;
        double ySumOfSquaresDeviations = this.yStats.sumOfSquaresDeviations;
        StateChecks.checkState(xSumOfSquaresDeviations > 0.0d);
        StateChecks.checkState(ySumOfSquaresDeviations > 0.0d);
        // positiveOrMin keeps the square root positive if the product underflows to zero, and
        // clamping absorbs rounding just past ±1.
        return clampCorrelation(this.crossSum / Math.sqrt(positiveOrMin(xSumOfSquaresDeviations * ySumOfSquaresDeviations)));
    }

    public double populationCovariance() {
        StateChecks.checkState(this.xStats.count != 0);
        return this.crossSum / this.xStats.count;
    }

    public final double sampleCovariance() {
        StateChecks.checkState(this.xStats.count > 1);
        return this.crossSum / (this.xStats.count - 1);
    }

    public CovarianceSnapshot snapshot() {
        return new CovarianceSnapshot(this.xStats.snapshot(), this.yStats.snapshot(), this.crossSum);
    }

    public SummaryStatistics getXSummary() {
        return this.xStats.snapshot();
    }

    public SummaryStatistics getYSummary() {
        return this.yStats.snapshot();
    }
}
