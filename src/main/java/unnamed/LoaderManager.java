/*
 * Abstract API for loaders keyed by an int id. getInstance builds a LoaderManagerImpl for an owner
 * that is both a LifecycleOwner and a ViewModelStoreOwner. Callers pass a LoaderCallbacks to
 * create loaders and to receive finished or reset data.
 */
package unnamed;

import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager
{
    public LoaderManager() {
    }
    
    /**
     * Writes a static flag on LoaderManagerImpl, so the setting applies to every instance at once.
     */
    public static void setDebugLogging(final boolean d) {
        LoaderManagerImpl.debug = d;
    }
    
    @NotNullable
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManager getInstance(@NotNullable final T t) {
        // Each call builds a new LoaderManagerImpl. The owner's ViewModelStore is passed every
        // time, so state kept there outlives the individual manager objects.
        return new LoaderManagerImpl(t, t.getViewModelStore());
    }
    
    @ApiTargets
    public abstract void destroyLoader(final int p0);
    
    @Deprecated
    public abstract void dump(final String p0, final FileDescriptor p1, final PrintWriter p2, final String[] p3);
    
    @CacheAnnotation
    public abstract <D> Loader<D> getLoader(final int p0);
    
    /**
     * The base default reports no running loaders; subclasses can override it.
     */
    public boolean hasRunningLoaders() {
        return false;
    }
    
    @NotNullable
    @ApiTargets
    public abstract <D> Loader<D> initLoader(final int p0, @CacheAnnotation final Bundle p1, @NotNullable final LoaderCallbacks<D> p2);
    
    public abstract void markForRetain();
    
    @NotNullable
    @ApiTargets
    public abstract <D> Loader<D> restartLoader(final int p0, @CacheAnnotation final Bundle p1, @NotNullable final LoaderCallbacks<D> p2);
    
    public LoaderManager(final int i) {
    }
    
    public interface LoaderCallbacks<D>
    {
        @NotNullable
        @ApiTargets
        Loader<D> onCreateLoader(final int p0, @CacheAnnotation final Bundle p1);
        
        @ApiTargets
        void onLoadFinished(@NotNullable final Loader<D> p0, final D p1);
        
        @ApiTargets
        void onLoaderReset(@NotNullable final Loader<D> p0);
    }
}
