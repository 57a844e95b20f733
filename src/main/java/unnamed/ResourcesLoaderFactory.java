/*
 * Returns a new Android ResourcesLoader, with no providers added, on each call.
 */
package unnamed;

import android.content.res.loader.ResourcesLoader;

public final class ResourcesLoaderFactory {
  public static ResourcesLoader create() {
    return new ResourcesLoader();
  }
}
