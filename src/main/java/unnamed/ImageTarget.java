/*
 * Callback interface that a load request reports to: it answers size queries through a
 * SizeCallback, receives started, failed and cleared events with an optional drawable, and
 * receives the finished resource with an optional transition. It also stores and returns the
 * request handle currently bound to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget<R> extends LifecycleListener {
    /**
     * Integer.MIN_VALUE lies outside any real width or height, so it can't collide with a measured
     * dimension.
     */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    @Nullable2
    RequestHandle getRequest();

    void getSize(@NonNull SizeCallback sizeCallback);

    void onLoadCleared(@Nullable2 Drawable drawable);

    void onLoadFailed(@Nullable2 Drawable drawable);

    void onLoadStarted(@Nullable2 Drawable drawable);

    void onResourceReady(@NonNull R resource, @Nullable2 Transition<? super R> transition);

    void removeCallback(@NonNull SizeCallback sizeCallback);

    void setRequest(@Nullable2 RequestHandle request);
}
