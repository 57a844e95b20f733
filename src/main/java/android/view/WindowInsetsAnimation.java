package android.view;

import android.annotation.NonNull;
import android.annotation.Nullable;
import android.graphics.Insets;
import android.view.animation.Interpolator;

public final class WindowInsetsAnimation {
    // Stub class: loading it always fails.
    static {
        // The constant condition lets the throw compile, since a static initializer must be able
        // to complete normally; a bare throw here would be rejected.
        if (true) {
            // Thrown during class initialization, so any constructor call, static access or
            // reference to this class fails before the native methods could ever be reached.
            throw new NoClassDefFoundError();
        }
    }

    /**
     * The body is empty and stores nothing; the native getters carry no state from these
     * arguments.
     */
    public WindowInsetsAnimation(int typeMask, @Nullable Interpolator interpolator,
            long durationMillis) {
    }

    /**
     * Gets mask of {@link WindowInsets.Type} types which are animating.
     *
     */
    public native int getTypeMask();

    /**
     * @return The completion fraction of this animation.
     */
    public native float getFraction();

    /**
     * @param fraction animation completion between 0 and 1
     */
    public native void setFraction(float fraction);


    /**
     * @return The interpolated completion fraction of this animation.
     */
    public native float getInterpolatedFraction();


    /**
     * Duration of this animation in milliseconds.
     *
     */
    public native long getDurationMillis();

    /**
     * Holder class to hold the upper and lower {@link Insets} the animation
     * is animating between.
     *
     */
    public static final class Bounds {
        // Stub class: loading it always fails.
        static {
            // Same constant condition as the outer class, required for the initializer to compile.
            if (true) {
                throw new NoClassDefFoundError();
            }
        }

        /**
         * @param lowerBound {@link Insets} representing the lower bound.
         * @param upperBound {@link Insets} representing the upper bound.
         */
        public Bounds(@NonNull Insets lowerBound, @NonNull Insets upperBound) {
        }

        /**
         * @return {@link Insets} representing the lower bound.
         */
        @NonNull
        public native Insets getLowerBound();

        /**
         * @return {@link Insets} representing the upper bound.
         */
        @NonNull
        public native Insets getUpperBound();
    }

    /**
     * Callback for insets animations.
     *
     */
    public static class Callback {
        // Stub class: loading it always fails.
        static {
            if (true) {
                throw new NoClassDefFoundError();
            }
        }

        /**
         * Never runs in practice: subclassing still triggers this class's static initializer
         * first.
         */
        public Callback(int dispatchMode) {
        }
    }
}
