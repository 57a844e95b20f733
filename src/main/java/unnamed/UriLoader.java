/*
 * Loads data for a Uri whose scheme is in a fixed set of three decoded names. Each nested factory
 * is both ModelLoaderFactory and UriOpener: build wraps the factory in a UriLoader, and
 * buildLoadData later calls back into that factory's open for a fetcher, paired with a UriFetcher
 * key for the same Uri. The factories differ only in data type (AssetFileDescriptor,
 * ParcelFileDescriptor or InputStream) and the fetcher they create over a ContentResolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import crypto.StringDecoder;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * Turns a Uri into its request; in the nested factories this is the factory itself.
   */
  public final UriOpener<Data> opener;

  public UriLoader(UriOpener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Width, height and options do not affect the result; the same Uri yields a UriFetcher key
    // plus whatever opener.open returns.
    return new LoadData<>(new UriFetcher(uri), opener.open(uri));
  }

  @Override
  public boolean handles(@NonNull Uri model) {
    // Exact, case-sensitive set lookup on getScheme(); a Uri with no scheme gives null, which the
    // HashSet-backed set reports as absent.
    return SCHEMES.contains(model.getScheme());
  }

  /**
   * Factory and opener for {@link AssetFileDescriptor} data from a {@link Uri}.
   */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriOpener<AssetFileDescriptor> {
    /**
     * Resolver handed to each fetcher this factory opens.
     */
    public final ContentResolver contentResolver;

    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public AsyncRequest<AssetFileDescriptor> open(Uri uri) {
      // A new fetcher is created on every call; nothing is cached between Uris.
      return new AssetFileDescriptorFetcher(contentResolver, uri, 0);
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      // multiFactory is unused; the loader calls back into this factory's open.
      return new UriLoader<>(this);
    }

    /**
     * Nothing to release: the factory holds only the resolver reference.
     */
    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * Factory and opener for {@link ParcelFileDescriptor} data from a {@link Uri}.
   */
  public static class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriOpener<ParcelFileDescriptor> {
    public final ContentResolver contentResolver;

    public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public AsyncRequest<ParcelFileDescriptor> open(Uri uri) {
      return new ParcelFileDescriptorFetcher(contentResolver, uri, 0);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * Factory and opener for {@link InputStream} data from a {@link Uri}.
   */
  public static class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriOpener<InputStream> {
    public final ContentResolver contentResolver;

    public InputStreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public AsyncRequest<InputStream> open(Uri uri) {
      return new InputStreamFetcher(contentResolver, uri, 0);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader<InputStream>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * Single-method hook turning a Uri into an asynchronous request, implemented by each factory for
   * its data type.
   */
  public interface UriOpener<Data> {
    AsyncRequest<Data> open(Uri uri);
  }

  static {
    // Java allows this static block to assign SCHEMES before its textual declaration; the names
    // are copied into a HashSet, then wrapped unmodifiable, so handles sees a fixed set.
    Set<String> schemes = new HashSet<>(Arrays.asList(
        StringDecoder.decode("PVCuXR"), StringDecoder.decode("PVCuXH"), StringDecoder.decode("PVCuXT")));
    SCHEMES = Collections.unmodifiableSet(schemes);
  }

  public static final Set<String> SCHEMES;
}
