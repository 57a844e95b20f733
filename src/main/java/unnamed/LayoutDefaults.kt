package unnamed

import androidx.annotation.VisibleForTesting

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
public class LayoutDefaults {
	/**
	 * Read on every call, so a changed default takes effect without a new instance.
	 */
	public fun getTimeoutMillis(): Long {
	    return TimeoutDefaults.millis()
	}

	public companion object {
	    // A default instance of LayoutDefaults to be used statically
	    public val DEFAULT: LayoutDefaults = LayoutDefaults()
	}
}
