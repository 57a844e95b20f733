package unnamed

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import androidx.annotation.RawRes
import crypto.StringDecoder
import java.io.IOException
import java.io.InputStream

/**
 * Tracked wrapper around [android.content.res.AssetManager.open].
 * Opens [fileName] from the app assets directory and tracks the read.
 *
 * @param fileName asset path (relative to the assets root)
 * @param accessMode one of the AssetManager.ACCESS_* constants
 * @param sdkCore SDK core instance (defaults to the registered instance)
 */
@Throws(IOException::class)
fun Context.openAsset(
    fileName: String,
    accessMode: Int = AssetManager.ACCESS_STREAMING,
    sdkCore: SdkCore = SdkCoreProvider.getDefault()
): InputStream {
    // assets.open runs before the wrapper is built, so a missing asset throws IOException here and
    // nothing is tracked. The tracked name is a decoded prefix plus fileName.
    return TrackedInputStream(
        assets.open(fileName, accessMode),
        resourceName = StringDecoder.decode("PVCu3Z") + fileName,
        sdkCore = sdkCore
    )
}

/**
 * Tracked wrapper around [android.content.res.Resources.openRawResource].
 * Opens the raw resource identified by [resourceId] and tracks the read.
 *
 * @param resourceId raw resource identifier (e.g. R.raw.my_file)
 * @param sdkCore SDK core instance (defaults to the registered instance)
 */
fun Context.openRawResource(
    @RawRes resourceId: Int,
    sdkCore: SdkCore = SdkCoreProvider.getDefault()
): InputStream {
    // If the id has no name, the tracked name falls back to a prefix plus the id. openRawResource
    // below can still throw for that id.
    val resourceName = try {
        resources.getResourceName(resourceId)
    } catch (e: Resources.NotFoundException) {
        StringDecoder.decode("PVCu3s") + resourceId.toResourceId()
    }
    return TrackedInputStream(
        resources.openRawResource(resourceId),
        resourceName = resourceName,
        sdkCore = sdkCore
    )
}
