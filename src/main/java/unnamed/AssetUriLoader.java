/*
 * Serves Uri loads from Android's AssetManager for two result types. handles() accepts a Uri only
 * when its scheme and its first path segment equal two decoded strings. buildLoadData() then cuts
 * a fixed-length prefix off the Uri text to get the asset path, and asks the per-type fetcher
 * factory for a request keyed by the whole Uri. Each nested factory builds a loader that uses the
 * factory itself as that fetcher factory. One yields AssetFileDescriptor results and the other
 * yields InputStream results, and both open the fetcher with a final argument of 0.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.InputStream;

import protection.crypto.StringDecoder;

public class AssetUriLoader<Data> implements DataLoader<Uri, Data> {
    /**
     * Count of leading characters of the Uri string that buildLoadData drops to get the asset
     * path; a Uri string shorter than this makes substring throw StringIndexOutOfBoundsException.
     */
    public static final int ASSET_PREFIX_LENGTH;
    public static final String ASSET_URI_SCHEME;
    public static final String ASSET_PATH_SEGMENT;
    public final AssetManager assetManager;
    /**
     * Turns an asset path into a pending request of this loader's Data type; it is the factory
     * whose build() created this loader.
     */
    public final AssetDataFetcherFactory<Data> factory;

    /**
     * Per-type strategy that opens the given path in the given AssetManager and returns the
     * pending request.
     */
    public interface AssetDataFetcherFactory<Data> {
        AsyncRequest<Data> open(AssetManager assetManager, String path);
    }

    /**
     * Acts as both the loader factory and the fetcher factory, so build() hands this same object
     * to the new loader.
     */
    public static class AssetFileDescriptorFactory implements DataLoaderFactory<Uri, AssetFileDescriptor>, AssetDataFetcherFactory<AssetFileDescriptor> {
        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override // unnamed.AssetUriLoader.AssetDataFetcherFactory
        public AsyncRequest<AssetFileDescriptor> open(AssetManager assetManager, String path) {
            return new AssetDescriptorFetcher(assetManager, path, 0);
        }

        /**
         * Nothing to release: the factory holds only the AssetManager reference.
         */
        @Override
        public void teardown() {
        }

        @Override
        @NonNull
        public DataLoader<Uri, AssetFileDescriptor> build(LoaderRegistry registry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    public static class AssetStreamFactory implements DataLoaderFactory<Uri, InputStream>, AssetDataFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override // unnamed.AssetUriLoader.AssetDataFetcherFactory
        public AsyncRequest<InputStream> open(AssetManager assetManager, String path) {
            return new AssetStreamFetcher(assetManager, path, 0);
        }

        @Override
        public void teardown() {
        }

        @Override
        @NonNull
        public DataLoader<Uri, InputStream> build(LoaderRegistry registry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    public AssetUriLoader(AssetManager assetManager, AssetDataFetcherFactory<Data> assetDataFetcherFactory) {
        this.assetManager = assetManager;
        this.factory = assetDataFetcherFactory;
    }

    @Override
    public DataLoader.Request<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull LoadOptions options) {
        // Example: a Uri whose string form has 30 characters yields its last 8 as the path. Width,
        // height and options play no part in the result.
        String path = uri.toString().substring(ASSET_PREFIX_LENGTH);
        return new DataLoader.Request<>(new SourceKey(uri), this.factory.open(this.assetManager, path));
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // The scheme is checked first, then that a path segment exists before segment 0 is read,
        // so a Uri with an empty path returns false instead of throwing.
        return StringDecoder.decode("PVC9m").equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && StringDecoder.decode("PVC9i").equals(uri.getPathSegments().get(0));
    }

    static {
        ASSET_PREFIX_LENGTH = 22;
        ASSET_URI_SCHEME = StringDecoder.decode("PVC9q");
        ASSET_PATH_SEGMENT = StringDecoder.decode("PVC9a");
    }
}
