/*
 * Keeps a horizontal pair of left and right values that can be set either absolutely or relative
 * to layout direction. setRtl switches direction and recomputes the stored pair. Absolute values
 * are kept as a fallback. Relative values override them while hasRelative is true.
 * Integer.MIN_VALUE marks a side that was not given, which leaves the current or absolute value in
 * place.
 */
package unnamed;

public class RtlResolver {
    public static final int UNDEFINED = Integer.MIN_VALUE;
    public int left = 0;
    public int right = 0;
    public int relativeLeft = UNDEFINED;
    public int relativeRight = UNDEFINED;
    public int absoluteLeft = 0;
    public int absoluteRight = 0;
    public boolean isRtl = false;
    public boolean hasRelative = false;

    /**
     * In RTL mode this returns the stored right field, and getRight returns the stored left field.
     * getStoredLeft and getStoredRight read the fields directly.
     */
    public int getLeft() {
        if (isRtl) {
            return this.right;
        }
        return this.left;
    }

    public int getStoredLeft() {
        return left;
    }

    public int getStoredRight() {
        return right;
    }

    public int getRight() {
        if (isRtl) {
            return this.left;
        }
        return this.right;
    }

    public void setAbsolute(int left, int right) {
        // Switching to absolute values drops relative precedence, so a later setRtl restores
        // absoluteLeft and absoluteRight rather than the stale relative pair.
        this.hasRelative = false;
        if (left != UNDEFINED) {
            this.absoluteLeft = left;
            this.left = left;
        }
        if (right != UNDEFINED) {
            this.absoluteRight = right;
            this.right = right;
        }
    }

    //noinspection Duplicates
    public void setRtl(boolean rtl) {
        // Returns early when the direction does not change, leaving any values set since the last
        // switch untouched.
        if (rtl == this.isRtl) {
            return;
        }
        this.isRtl = rtl;
        if (this.hasRelative) {
            if (rtl) {
                // For relative (10, 20) in RTL, left becomes 20 and right becomes 10. An UNDEFINED
                // relative side falls back to the matching absolute value.
                this.left = this.relativeRight == UNDEFINED ? this.absoluteLeft : this.relativeRight;
                this.right = this.relativeLeft == UNDEFINED ? this.absoluteRight : this.relativeLeft;
            } else {
                this.left = this.relativeLeft == UNDEFINED ? this.absoluteLeft : this.relativeLeft;
                this.right = this.relativeRight == UNDEFINED ? this.absoluteRight : this.relativeRight;
            }
        } else {
            this.left = this.absoluteLeft;
            this.right = this.absoluteRight;
        }
    }

    public void setRelative(int left, int right) {
        this.relativeLeft = left;
        this.relativeRight = right;
        this.hasRelative = true;
        // The stored relative pair is swapped in RTL, mirroring setRtl. UNDEFINED sides keep
        // whatever value they already had.
        if (isRtl) {
            if (right != UNDEFINED) {
                this.left = right;
            }
            if (left != UNDEFINED) {
                this.right = left;
            }
        } else {
            if (left != UNDEFINED) {
                this.left = left;
            }
            if (right != UNDEFINED) {
                this.right = right;
            }
        }
    }
}
