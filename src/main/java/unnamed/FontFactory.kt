package unnamed

import android.content.res.AssetManager
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * Creates a [Font] read from the given file descriptor.
 */
@RequiresApi(26)
@Stable
public fun Font(
    fileDescriptor: ParcelFileDescriptor,
    weight: FontWeight = FontWeight.Normal,
    style: FontStyle = FontStyle.Normal,
    variationSettings: FontVariation.Settings = FontVariation.Settings(weight, style),
): Font = AndroidFileDescriptorFont(fileDescriptor, weight, style, variationSettings)

/**
 * Creates a [Font] read from the given file.
 */
@Stable
public fun Font(
    file: File,
    weight: FontWeight = FontWeight.Normal,
    style: FontStyle = FontStyle.Normal,
    variationSettings: FontVariation.Settings = FontVariation.Settings(weight, style),
): Font = AndroidFileFont(file, weight, style, variationSettings)

/**
 * Creates a [Font] read from an asset at [path].
 */
@Stable
public fun Font(
    path: String,
    assetManager: AssetManager,
    weight: FontWeight = FontWeight.Normal,
    style: FontStyle = FontStyle.Normal,
    variationSettings: FontVariation.Settings = FontVariation.Settings(weight, style),
): Font = AndroidAssetFont(assetManager, path, weight, style, variationSettings)

/** Does nothing. */
public fun noOp() {}
