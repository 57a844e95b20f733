/*
 * Represents a rational number as an int numerator over an int denominator and does exact
 * arithmetic on it, throwing ArithmeticException instead of wrapping when a result would leave int
 * range. The factory methods set the form: newNormalized and fromMixed only fix the sign,
 * reducedOf also divides by the gcd, fromDouble approximates with a continued fraction, and parse
 * picks one of these from the text. Arithmetic cancels common factors via gcd before multiplying,
 * and uses BigInteger only for the intermediate sum when the denominators share a factor. The two
 * string forms and the hash are computed lazily and cached in transient fields.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Objects;

import strings.decoder.StringDecoder;

public final class Fraction extends Number implements Comparable<Fraction> {
    public static final long SERIAL_ID = 65382027393090L;
    public static final Fraction ZERO = new Fraction(0, 1);
    public static final Fraction ONE = new Fraction(1, 1);
    public static final Fraction HALF = new Fraction(1, 2);
    public static final Fraction ONE_THIRD = new Fraction(1, 3);
    public static final Fraction TWO_THIRDS = new Fraction(2, 3);
    public static final Fraction ONE_QUARTER = new Fraction(1, 4);
    public static final Fraction TWO_QUARTERS = new Fraction(2, 4);
    public static final Fraction THREE_QUARTERS = new Fraction(3, 4);
    public static final Fraction ONE_FIFTH = new Fraction(1, 5);
    public static final Fraction TWO_FIFTHS = new Fraction(2, 5);
    public static final Fraction THREE_FIFTHS = new Fraction(3, 5);
    public static final Fraction FOUR_FIFTHS = new Fraction(4, 5);
    public transient String cachedMixed;
    public transient String cachedString;
    /**
     * Every factory method keeps this positive, but the public constructor stores its argument
     * unchecked. compareTo, abs and toMixedString rely on it being positive.
     */
    public final int denominator;
    /**
     * A value of 0 means not yet computed, so a hash that really is 0 is recomputed on each call.
     */
    public transient int cachedHashCode;
    public final int numerator;

    /**
     * Computes in long and throws when the difference leaves int range, as
     * checkedSubtract(Integer.MIN_VALUE, 1) does.
     */
    public static int checkedSubtract(int a, int b) {
        long result = (long) a - b;
        if (result < -2147483648L || result > Integer.MAX_VALUE) {
            throw new ArithmeticException(StringDecoder.decode("PVC13J"));
        }
        return (int) result;
    }

    public static int checkedAdd(int a, int b) {
        long result = (long) a + b;
        if (result < -2147483648L || result > 2147483647L) {
            throw new ArithmeticException(StringDecoder.decode("PVC13g"));
        }
        return (int) result;
    }

    /**
     * Splits the magnitude into an integer part and a fraction, approximates the fraction by
     * successive continued-fraction convergents, then reapplies the sign and the integer part. For
     * 0.75 the convergents are 0/1, 1/1 and 3/4 with errors 0.75, 0.25 and 0, so the result is
     * reducedOf(3, 4). For -1.5 the fraction 0.5 gives 1/2, and the result is reducedOf(-3, 2).
     * Magnitudes above Integer.MAX_VALUE, infinities and NaN throw.
     */
    public static Fraction fromDouble(double value) {
        int sign = value < 0.0d ? -1 : 1;
        double absValue = Math.abs(value);
        if (absValue <= 2.147483647E9d && !Double.isNaN(absValue)) {
            int wholePart = (int) absValue;
            double fractionPart = absValue - wholePart;
            int coefficient = (int) fractionPart;
            double remainder = fractionPart - coefficient;
            double lastError = Double.MAX_VALUE;
            int lastDenominator = 1;
            int fractionCount = 1;
            double lastRemainder = 1.0d;
            int lastNumerator = 0;
            int denominator = 0;
            int numerator = 1;
            // continued fraction expansion of the fractional part
            while (true) {
                int nextCoefficient = (int) (lastRemainder / remainder);
                double nextRemainder = lastRemainder - nextCoefficient * remainder;
                int newNumerator = coefficient * numerator + lastNumerator;
                int newDenominator = coefficient * denominator + lastDenominator;
                double error = Math.abs(fractionPart - (double) newNumerator / newDenominator);
                fractionCount++;
                // The loop stops at the first convergent that does not lower the error or whose
                // denominator is above 10000 or not positive, or at the 25th step; the previous
                // convergent is kept.
                if (!(lastError > error) || newDenominator > 10000 || newDenominator <= 0 || fractionCount >= 25) {
                    break;
                }
                lastError = error;
                lastNumerator = numerator;
                lastDenominator = denominator;
                numerator = newNumerator;
                denominator = newDenominator;
                coefficient = nextCoefficient;
                lastRemainder = remainder;
                remainder = nextRemainder;
            }
            // Reaching 25 steps throws instead of returning the last convergent.
            if (fractionCount != 25) {
                return reducedOf((wholePart * denominator + numerator) * sign, denominator);
            }
            throw new ArithmeticException(StringDecoder.decode("PVC13l"));
        }
        throw new ArithmeticException(StringDecoder.decode("PVC13G"));
    }

    /**
     * Moves a negative sign from the denominator to the numerator without reducing, so
     * newNormalized(2, -4) gives -2/4. A zero denominator throws. A negative denominator also
     * throws when either part is Integer.MIN_VALUE, which has no positive int counterpart.
     */
    public static Fraction newNormalized(int numerator, int denominator) {
        if (denominator != 0) {
            if (denominator < 0) {
                if (numerator == Integer.MIN_VALUE || denominator == Integer.MIN_VALUE) {
                    throw new ArithmeticException(StringDecoder.decode("PVC13y"));
                }
                numerator = -numerator;
                denominator = -denominator;
            }
            return new Fraction(numerator, denominator);
        }
        throw new ArithmeticException(StringDecoder.decode("PVC13N"));
    }

    /**
     * Builds whole plus numerator/denominator, with the sign of whole applied to the whole value.
     * The work is done in long so overflow is caught: fromMixed(2, 1, 3) is 7/3 and fromMixed(-2,
     * 1, 3) is -7/3. The result is not reduced, the denominator must be positive and the numerator
     * non-negative.
     */
    public static Fraction fromMixed(int whole, int numerator, int denominator) {
        if (denominator == 0) {
            throw new ArithmeticException(StringDecoder.decode("PVC13r"));
        }
        if (denominator < 0) {
            throw new ArithmeticException(StringDecoder.decode("PVC136"));
        }
        if (numerator < 0) {
            throw new ArithmeticException(StringDecoder.decode("PVC130"));
        }
        long top = whole < 0 ? ((long) whole * denominator) - numerator : ((long) whole * denominator) + numerator;
        if (top < -2147483648L || top > Integer.MAX_VALUE) {
            throw new ArithmeticException(StringDecoder.decode("PVC13p"));
        }
        return new Fraction((int) top, denominator);
    }

    /**
     * Chooses the format by character. Any '.' goes to fromDouble, a space after the first
     * character means a mixed number "whole num/den" for fromMixed, a '/' means a plain fraction
     * for newNormalized, and anything else is an integer over 1. So "1 2/3" gives 5/3, and "-4/6"
     * stays -4/6 unreduced. Bad numbers, or a mixed form without '/', throw NumberFormatException.
     */
    public static Fraction parse(String input) {
        Objects.requireNonNull(input, StringDecoder.decode("PVC13D"));
        if (input.indexOf(46) >= 0) {
            return fromDouble(Double.parseDouble(input));
        } else {
            int spaceIndex = input.indexOf(32);
            if (spaceIndex > 0) {
                int whole = Integer.parseInt(input.substring(0, spaceIndex));
                String fractionString = input.substring(spaceIndex + 1);
                int slashIndex = fractionString.indexOf(47);
                if (slashIndex >= 0) {
                    return fromMixed(whole, Integer.parseInt(fractionString.substring(0, slashIndex)), Integer.parseInt(fractionString.substring(slashIndex + 1)));
                }
                throw new NumberFormatException(StringDecoder.decode("PVC13L"));
            }
            int slashIndex2 = input.indexOf(47);
            if (slashIndex2 < 0) {
                return newNormalized(Integer.parseInt(input), 1);
            }
            return newNormalized(Integer.parseInt(input.substring(0, slashIndex2)), Integer.parseInt(input.substring(slashIndex2 + 1)));
        }
    }

    /**
     * Returns the form with a positive denominator and coprime parts, and the shared ZERO for any
     * zero numerator. reducedOf(6, -4) first flips to -6/4, then divides by gcd 2 to give -3/2.
     */
    public static Fraction reducedOf(int numerator, int denominator) {
        if (denominator == 0) {
            throw new ArithmeticException(StringDecoder.decode("PVC13Q"));
        }
        if (numerator == 0) {
            return ZERO;
        }
        // A MIN_VALUE denominator cannot be negated, so when the numerator is even both parts are
        // halved first. With an odd numerator the next check throws.
        if (denominator == Integer.MIN_VALUE && (numerator & 1) == 0) {
            numerator /= 2;
            denominator /= 2;
        }
        if (denominator < 0) {
            if (numerator == Integer.MIN_VALUE || denominator == Integer.MIN_VALUE) {
                throw new ArithmeticException(StringDecoder.decode("PVC13W"));
            }
            numerator = -numerator;
            denominator = -denominator;
        }
        int gcd = gcd(numerator, denominator);
        return new Fraction(numerator / gcd, denominator / gcd);
    }

    /**
     * Binary gcd. A zero input returns the other magnitude, and a magnitude of 1 returns 1 at
     * once. Both inputs are made negative because the negative int range reaches
     * Integer.MIN_VALUE, which has no positive twin. Example gcd(-6, 4): one shared factor 2 is
     * removed (k = 1), leaving -3 and -2; the odd-part loop ends with -1, and the result is 1
     * shifted left by k, which is 2.
     */
    public static int gcd(int num1, int num2) {
        if (num1 == 0 || num2 == 0) {
            if (num1 == Integer.MIN_VALUE || num2 == Integer.MIN_VALUE) {
                throw new ArithmeticException(StringDecoder.decode("PVC13z"));
            }
            return Math.abs(num1) + Math.abs(num2);
        } else if (Math.abs(num1) == 1 || Math.abs(num2) == 1) {
            return 1;
        } else {
            if (num1 > 0) {
                num1 = -num1;
            }
            if (num2 > 0) {
                num2 = -num2;
            }
            int k = 0;
            // Counts the common factors of two in k. k reaches 31 only when both inputs are
            // Integer.MIN_VALUE, whose gcd 2^31 does not fit in an int, so that case throws.
            while ((num1 & 1) == 0 && (num2 & 1) == 0 && k < 31) {
                num1 /= 2;
                num2 /= 2;
                k++;
            }
            if (k != 31) {
                // v holds half the difference of the odd parts. Its factors of two are stripped,
                // then it replaces whichever side its sign selects, and the loop ends when both
                // sides are equal.
                int v = (num1 & 1) == 1 ? num2 : -(num1 / 2);
                while (true) {
                    if ((v & 1) == 0) {
                        v /= 2;
                    } else {
                        if (v > 0) {
                            num1 = -v;
                        } else {
                            num2 = v;
                        }
                        v = (num2 - num1) / 2;
                        if (v == 0) {
                            return (-num1) * (1 << k);
                        }
                    }
                }
            } else {
                throw new ArithmeticException(StringDecoder.decode("PVC13z"));
            }
        }
    }

    public static int checkedMultiply(int a, int b) {
        long result = (long) a * b;
        if (result < -2147483648L || result > Integer.MAX_VALUE) {
            throw new ArithmeticException(StringDecoder.decode("PVC13q"));
        }
        return (int) result;
    }

    /**
     * Checks only the upper bound. The callers here pass denominators, so the long product is not
     * expected to be negative.
     */
    public static int checkedMultiplyPositive(int a, int b) {
        long result = (long) a * b;
        if (result <= Integer.MAX_VALUE) {
            return (int) result;
        }
        throw new ArithmeticException(StringDecoder.decode("PVC13a"));
    }

    /**
     * Stores both parts as given, with no sign fix, reduction or zero check; use the factory
     * methods to get a normalized value.
     */
    public Fraction(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /**
     * Divides by gcd(|numerator|, denominator) and returns this when the fraction is already
     * reduced. 6/8 gives 3/4, 3/4 returns itself, and any zero numerator gives ZERO.
     */
    public Fraction reduce() {
        int num = this.numerator;
        if (num == 0) {
            Fraction zero = ZERO;
            if (!equals(zero)) {
                return zero;
            }
        } else {
            int gcd = gcd(Math.abs(num), this.denominator);
            if (gcd != 1) {
                return newNormalized(this.numerator / gcd, this.denominator / gcd);
            }
        }
        return this;
    }

    public Fraction subtract(Fraction fraction) {
        return addOrSubtract(fraction, false);
    }

    /**
     * Builds and caches the mixed-number text. Zero, n/n and -n/n get fixed strings. An improper
     * fraction prints its whole part and then the remaining fraction: 7/3 gives whole 2 with
     * remainder 1 over 3, -7/3 gives -2 with 1 over 3, and an exact multiple such as 6/3 prints
     * only 2. Proper fractions print the numerator and denominator.
     */
    public String toMixedString() {
        if (this.cachedMixed == null) {
            int num = this.numerator;
            if (num == 0) {
                this.cachedMixed = StringDecoder.decode("PVC13m");
            } else {
                int den = this.denominator;
                if (num == den) {
                    this.cachedMixed = StringDecoder.decode("PVC13i");
                } else if (num == den * (-1)) {
                    this.cachedMixed = StringDecoder.decode("PVC13Z");
                } else {
                    String str = StringDecoder.decode("PVC13K");
                    // Tests |numerator| > denominator on negated values, so Integer.MIN_VALUE
                    // needs no abs.
                    if ((num > 0 ? -num : num) < -den) {
                        int remainder = getRemainder();
                        if (remainder == 0) {
                            this.cachedMixed = Integer.toString(getWholePart());
                        } else {
                            this.cachedMixed = getWholePart() + StringDecoder.decode("PVC134") + remainder + str + this.denominator;
                        }
                    } else {
                        this.cachedMixed = this.numerator + str + this.denominator;
                    }
                }
            }
        }
        return this.cachedMixed;
    }

    public Fraction abs() {
        if (this.numerator < 0) {
            return negate();
        }
        return this;
    }

    public Fraction add(Fraction fraction) {
        return addOrSubtract(fraction, true);
    }

    /**
     * A zero operand is a shortcut that returns the other side or its negation. Coprime
     * denominators use plain cross multiplication with checked int steps. Otherwise the numerator
     * sum is formed in BigInteger and divided by a second gcd, which keeps the products small.
     */
    public final Fraction addOrSubtract(Fraction fraction, boolean isAdd) {
        Objects.requireNonNull(fraction, StringDecoder.decode("PVC13s"));
        int num = this.numerator;
        if (num == 0) {
            return isAdd ? fraction : fraction.negate();
        } else if (fraction.numerator == 0) {
            return this;
        } else {
            // Example 1/6 + 1/4: the gcd is 2 and the sum is 1*2 + 1*3 = 5; 5 mod 2 is 1, so d2 =
            // 1, giving 5 over 3*4 = 5/12. For 1/6 + 1/3: the gcd is 3 and the sum is 1*1 + 1*2 =
            // 3; 3 mod 3 is 0, so d2 = 3, giving 1 over 2*1 = 1/2.
            int gcd = gcd(this.denominator, fraction.denominator);
            if (gcd == 1) {
                int uvp = checkedMultiply(this.numerator, fraction.denominator);
                int upv = checkedMultiply(fraction.numerator, this.denominator);
                return new Fraction(isAdd ? checkedAdd(uvp, upv) : checkedSubtract(uvp, upv), checkedMultiplyPositive(this.denominator, fraction.denominator));
            }
            BigInteger uvp2 = BigInteger.valueOf(num).multiply(BigInteger.valueOf(fraction.denominator / gcd));
            BigInteger upv2 = BigInteger.valueOf(fraction.numerator).multiply(BigInteger.valueOf(this.denominator / gcd));
            BigInteger sum = isAdd ? uvp2.add(upv2) : uvp2.subtract(upv2);
            int tmod = sum.mod(BigInteger.valueOf(gcd)).intValue();
            int d2 = tmod == 0 ? gcd : gcd(tmod, gcd);
            BigInteger t = sum.divide(BigInteger.valueOf(d2));
            // A bitLength of at most 31 means the numerator fits in an int, Integer.MIN_VALUE
            // included.
            if (t.bitLength() <= 31) {
                return new Fraction(t.intValue(), checkedMultiplyPositive(this.denominator / gcd, fraction.denominator / d2));
            }
            throw new ArithmeticException(StringDecoder.decode("PVC13o"));
        }
    }

    @Override // java.lang.Number
    public double doubleValue() {
        return (double) this.numerator / this.denominator;
    }

    /**
     * Cross-multiplies in long, which cannot overflow for int parts, and relies on positive
     * denominators. Equal values in different forms, such as 1/2 and 2/4, compare as 0.
     */
    @Override // java.lang.Comparable
    public int compareTo(Fraction fraction) {
        if (this == fraction) {
            return 0;
        }
        int num = this.numerator;
        int otherNum = fraction.numerator;
        if (num == otherNum && this.denominator == fraction.denominator) {
            return 0;
        }
        return Long.compare((long) num * fraction.denominator, (long) otherNum * this.denominator);
    }

    /**
     * Compares the raw parts, so HALF and TWO_QUARTERS are not equal even though compareTo returns
     * 0. hashCode uses the same parts.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Fraction)) {
            return false;
        }
        Fraction frac = (Fraction) obj;
        return this.numerator == frac.numerator && this.denominator == frac.denominator;
    }

    public Fraction divide(Fraction fraction) {
        Objects.requireNonNull(fraction, StringDecoder.decode("PVC135"));
        if (fraction.numerator != 0) {
            return multiply(fraction.reciprocal());
        }
        throw new ArithmeticException(StringDecoder.decode("PVC13c"));
    }

    @Override // java.lang.Number
    public float floatValue() {
        return (float) this.numerator / this.denominator;
    }

    public int getDenominator() {
        return this.denominator;
    }

    @Override // java.lang.Object
    public int hashCode() {
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = Objects.hash(Integer.valueOf(this.denominator), Integer.valueOf(this.numerator));
        }
        return this.cachedHashCode;
    }

    @Override // java.lang.Number
    public int intValue() {
        // Integer division truncates toward zero, so -7/3 gives -2.
        return this.numerator / this.denominator;
    }

    @Override // java.lang.Number
    public long longValue() {
        return (long) this.numerator / this.denominator;
    }

    public int getNumerator() {
        return this.numerator;
    }

    /**
     * Returns the absolute value of the Java remainder: -7/3 has remainder -1, returned as 1,
     * which matches getWholePart's truncation.
     */
    public int getRemainder() {
        return Math.abs(this.numerator % this.denominator);
    }

    public int getWholePart() {
        return this.numerator / this.denominator;
    }

    /**
     * Swaps the parts and keeps the sign on the new numerator, so -2/3 becomes -3/2. A zero
     * numerator throws, as does Integer.MIN_VALUE, which cannot be negated into the denominator.
     */
    public Fraction reciprocal() {
        int num = this.numerator;
        if (num != 0) {
            if (num == Integer.MIN_VALUE) {
                throw new ArithmeticException(StringDecoder.decode("PVC13t"));
            }
            return num < 0 ? new Fraction(-this.denominator, -num) : new Fraction(this.denominator, num);
        }
        throw new ArithmeticException(StringDecoder.decode("PVC13j"));
    }

    @Override // java.lang.Object
    public String toString() {
        if (this.cachedString == null) {
            this.cachedString = this.numerator + StringDecoder.decode("PVC137") + this.denominator;
        }
        return this.cachedString;
    }

    /**
     * Cancels across the two fractions before multiplying to keep products small. For 4/9 times
     * 3/8, gcd(4, 8) = 4 and gcd(3, 9) = 3, so it multiplies 1*1 over 3*2 and returns 1/6. A zero
     * factor returns ZERO.
     */
    public Fraction multiply(Fraction fraction) {
        Objects.requireNonNull(fraction, StringDecoder.decode("PVC13v"));
        int num = this.numerator;
        if (num == 0 || fraction.numerator == 0) {
            return ZERO;
        }
        int d2 = gcd(num, fraction.denominator);
        int d1 = gcd(fraction.numerator, this.denominator);
        return reducedOf(checkedMultiply(this.numerator / d2, fraction.numerator / d1), checkedMultiplyPositive(this.denominator / d1, fraction.denominator / d2));
    }

    public Fraction negate() {
        int num = this.numerator;
        if (num != Integer.MIN_VALUE) {
            return new Fraction(-num, this.denominator);
        }
        throw new ArithmeticException(StringDecoder.decode("PVC13C"));
    }

    /**
     * Exponentiation by squaring: it squares this, raises the square to k/2, and for odd k
     * multiplies by this once more, so pow(5) is the square of x squared, times x. Negative powers
     * use the reciprocal, which throws for a zero numerator.
     */
    public Fraction pow(int k) {
        if (k == 1) {
            return this;
        }
        if (k == 0) {
            return ONE;
        }
        if (k < 0) {
            // Negating Integer.MIN_VALUE overflows, so the reciprocal is squared and then raised
            // to 2^30 instead.
            if (k == Integer.MIN_VALUE) {
                return reciprocal().pow(2).pow(-(k / 2));
            }
            return reciprocal().pow(-k);
        }
        Fraction fraction = multiply(this);
        if (k % 2 == 0) {
            return fraction.pow(k / 2);
        }
        return fraction.pow(k / 2).multiply(this);
    }
}
