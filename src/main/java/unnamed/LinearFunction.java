/*
 * Models a line in the plane as one of three kinds: SlantedLine for y = slope * x + intercept,
 * VerticalLine for x = constant, or the EmptyFunction singleton, whose slope and values are NaN.
 * The static factories reject non-finite input through Preconditions4.checkArgument. through
 * returns a builder that is finished with a second point or a slope. Each line builds its inverse
 * lazily and caches it. A new inverse is linked back to its source, so calling inverse twice
 * returns the original object.
 */
package unnamed;

import crypto.strings.StringDecoder;

@TypeMarker
@Beta3
@SerializableMember
public abstract class LinearFunction {

    /**
     * Returns the line mirrored across y = x. Vertical and horizontal lines invert into each
     * other.
     */
    public abstract LinearFunction inverse();

    public abstract boolean isConstant();

    public abstract boolean isVertical();

    /**
     * Throws IllegalStateException for a vertical line and returns NaN for the empty function.
     */
    public abstract double getSlope();

    /**
     * Throws IllegalStateException for a vertical line and returns NaN for the empty function.
     */
    public abstract double evaluate(double x);

    /**
     * Always returns the one shared EmptyFunction.
     */
    public static LinearFunction empty() {
        return EmptyFunction.INSTANCE;
    }

    /**
     * Builds a horizontal SlantedLine, whose isConstant is true. A NaN or infinite y fails the
     * argument check.
     */
    public static LinearFunction constant(final double y) {
        Preconditions4.checkArgument(DoubleChecks.isFinite(y));
        return new SlantedLine(0.0, y);
    }

    /**
     * Both coordinates of the first point must be finite. The returned builder needs withPoint or
     * withSlope to produce a line.
     */
    public static LinearFunctionBuilder through(final double x1, final double y1) {
        Preconditions4.checkArgument(DoubleChecks.isFinite(x1) && DoubleChecks.isFinite(y1));
        return new LinearFunctionBuilder(x1, y1);
    }

    /**
     * A NaN or infinite x fails the argument check.
     */
    public static LinearFunction vertical(final double x) {
        Preconditions4.checkArgument(DoubleChecks.isFinite(x));
        return new VerticalLine(x);
    }

    /**
     * Its own inverse, neither constant nor vertical, and NaN for every slope or value query.
     */
    public static final class EmptyFunction extends LinearFunction {
        public static final EmptyFunction INSTANCE = new EmptyFunction();

        @Override
        public LinearFunction inverse() {
            return this;
        }

        @Override
        public boolean isConstant() {
            return false;
        }

        @Override
        public boolean isVertical() {
            return false;
        }

        @Override
        public double getSlope() {
            return Double.NaN;
        }

        @Override
        public double evaluate(final double x) {
            return Double.NaN;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("PVCug2");
        }
    }

    public static final class VerticalLine extends LinearFunction {

        /**
         * The x coordinate shared by every point on the line.
         */
        public final double constant;

        /**
         * Null until the first inverse call, unless the two-argument constructor supplied it.
         */
        @NullableArg
        @LazilyInitialized
        public LinearFunction inverse;

        public VerticalLine(final double yX) {
            this.constant = yX;
            this.inverse = null;
        }

        /**
         * Used by SlantedLine.createInverse to pre-link the inverse back to its source line.
         */
        public VerticalLine(final double yX, final LinearFunction inverse) {
            this.constant = yX;
            this.inverse = inverse;
        }

        private LinearFunction createInverse() {
            // The mirror of x = c is the horizontal line y = c. Passing this makes that line's
            // inverse return this vertical line again.
            return new SlantedLine(0.0, this.constant, this);
        }

        @Override
        public LinearFunction inverse() {
            LinearFunction inverse = this.inverse;
            if (inverse == null) {
                final LinearFunction inverse2 = this.createInverse();
                inverse = inverse2;
                this.inverse = inverse2;
            }
            return inverse;
        }

        @Override
        public boolean isConstant() {
            return false;
        }

        @Override
        public boolean isVertical() {
            return true;
        }

        @Override
        public double getSlope() {
            // A vertical line has no finite slope.
            throw new IllegalStateException();
        }

        @Override
        public double evaluate(final double xX1) {
            // A vertical line has no single y value for any x.
            throw new IllegalStateException();
        }

        @Override
        public String toString() {
            return String.format(StringDecoder.decode("PVCfbE"), this.constant);
        }
    }

    /**
     * The line y = slope * x + yIntercept. Any finite slope is allowed, including zero.
     */
    public static final class SlantedLine extends LinearFunction {
        public final double slope;
        public final double yIntercept;

        /**
         * Null until the first inverse call, unless the three-argument constructor supplied it.
         */
        @LazilyInitialized
        @NullableArg
        public LinearFunction inverse;

        public SlantedLine(final double xN, final double xB) {
            this.slope = xN;
            this.yIntercept = xB;
            this.inverse = null;
        }

        public SlantedLine(final double xN, final double xB, final LinearFunction inverse) {
            this.slope = xN;
            this.yIntercept = xB;
            this.inverse = inverse;
        }

        @Override
        public LinearFunction inverse() {
            LinearFunction inverse = this.inverse;
            if (inverse == null) {
                final LinearFunction inverse2 = this.createInverse();
                inverse = inverse2;
                this.inverse = inverse2;
            }
            return inverse;
        }

        @Override
        public boolean isConstant() {
            // An exact comparison, and -0.0 == 0.0 in Java, so a negative-zero slope also counts
            // as constant.
            return this.slope == 0.0;
        }

        @Override
        public boolean isVertical() {
            return false;
        }

        @Override
        public double getSlope() {
            return this.slope;
        }

        @Override
        public double evaluate(final double xX) {
            // Example: slope 2 and intercept 1 give evaluate(3) = 2 * 3 + 1 = 7.
            return this.slope * xX + this.yIntercept;
        }

        public final LinearFunction createInverse() {
            // Solving y = m * x + b for x gives x = y / m - b / m. Example: slope 2 and intercept
            // 1 invert to slope 0.5 and intercept -0.5, and that line's evaluate(7) returns 3.
            if (this.slope != 0.0) {
                return new SlantedLine(1.0 / this.slope, this.yIntercept * -1.0 / this.slope, this);
            } else {
                // a horizontal line inverts to a vertical one
                return new VerticalLine(this.yIntercept, this);
            }
        }

        @Override
        public String toString() {
            return String.format(StringDecoder.decode("PVCSNR"), this.slope, this.yIntercept);
        }
    }

    /**
     * Holds the first point until the second point or a slope is given.
     */
    public static final class LinearFunctionBuilder {
        public final double x1;
        public final double y1;

        public LinearFunctionBuilder(final double x1, final double y1) {
            this.x1 = x1;
            this.y1 = y1;
        }

        /**
         * Both coordinates of the second point must be finite.
         */
        public LinearFunction withPoint(final double xX2, final double xY2) {
            Preconditions4.checkArgument(DoubleChecks.isFinite(xX2) && DoubleChecks.isFinite(xY2));
            // Points with the same x give a vertical line, and an identical second point fails the
            // check. Otherwise the slope goes to withSlope. Example: (1, 3) and (3, 7) give slope
            // 4 / 2 = 2, and the result is y = 2x + 1.
            if (xX2 == this.x1) {
                Preconditions4.checkArgument(xY2 != this.y1);
                return new VerticalLine(this.x1);
            }
            // Finite inputs can still produce an infinite quotient through overflow, and withSlope
            // then returns a vertical line.
            return this.withSlope((xY2 - this.y1) / (xX2 - this.x1));
        }

        public LinearFunction withSlope(final double xN) {
            // NaN is rejected, but a positive or negative infinite slope is allowed.
            Preconditions4.checkArgument(!Double.isNaN(xN));
            if (DoubleChecks.isFinite(xN)) {
                // Example: the point (1, 3) with slope 2 gives intercept 3 - 1 * 2 = 1.
                final double xB = this.y1 - this.x1 * xN;
                return new SlantedLine(xN, xB);
            }
            // An infinite slope in either direction becomes a vertical line through the first
            // point's x.
            return new VerticalLine(this.x1);
        }
    }
}
