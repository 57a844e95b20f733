/*
 * Opens InputStreams for app assets, raw resources and plain files, passing each through
 * wrapIfGzipped so that a path ending in the decoded compressed suffix is read decompressed. Asset
 * and resource paths first lose a leading slash. Resource paths are then split into a type and a
 * file name, and the name's extension is dropped before the resource id lookup. resolveChildFile
 * keeps a relative path inside a root directory by comparing canonical paths.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import text.codec.StringDecoder;

public class AssetResourceLoader {

    public static final String LOADER_CONSTANT = StringDecoder.decode("PVCn8S");
    /**
     * Supplies the package name, Resources and AssetManager used by the instance methods.
     */
    public final Context context;

    public AssetResourceLoader(Context context) {
        this.context = context;
    }

    // Returns the child path only if it stays inside the given directory.
    public static File resolveChildFile(File rootDir, String resolvedPath) throws IOException {
        // Both paths are canonical, so '..' segments in resolvedPath are collapsed before the
        // prefix test and cannot climb above rootDir; a path that ends up outside gives null.
        String rootDirPath = withTrailingSuffix(rootDir);
        File childFile = new File(rootDir, resolvedPath);
        String childFilePath = childFile.getCanonicalPath();
        return childFilePath.startsWith(rootDirPath) ? new File(childFilePath) : null;
    }

    public static File getDataDirectory(Context context) {
        return context.getDataDir();
    }

    public static String withTrailingSuffix(File file) throws IOException {
        String path = file.getCanonicalPath();
        final String suffix = StringDecoder.decode("PVCn8E");
        // Appending only when absent means a path that already ends with the suffix comes back
        // unchanged.
        if (!path.endsWith(suffix)) {
            path = path + suffix;
        }
        return path;
    }

    public static String getMimeType(String path) {
        String mimeType = MimeTypeLookup.fromPath(path);
        if (mimeType == null) {
            // A path whose type the lookup cannot find falls back to a decoded default type.
            mimeType = StringDecoder.decode("PVCn8d");
        }
        return mimeType;
    }

    public static InputStream wrapIfGzipped(String path, InputStream inputStream)
            throws IOException {
        // Decompresses the stream when the path ends with the compressed suffix.
        if (path.endsWith(StringDecoder.decode("PVCn82"))) {
            return new GZIPInputStream(inputStream);
        } else {
            return inputStream;
        }
    }

    public static InputStream openFileStream(File file) throws FileNotFoundException, IOException {
        final InputStream inputStream = new FileInputStream(file);
        return wrapIfGzipped(file.getPath(), inputStream);
    }

    public static String stripLeadingSlash(String path) {
        // Drops a leading slash, unless the path is only the slash.
        return path.length() > 1 && path.charAt(0) == '/' ? path.substring(1) : path;
    }

    public final int getResourceId(String type, String name) {
        final String packageName = context.getPackageName();
        // getIdentifier returns 0 when no resource of that type and name exists.
        return context.getResources().getIdentifier(name, type, packageName);
    }

    public final int getResourceType(int resourceId) {
        final TypedValue value = new TypedValue();
        // Passing true resolves references, so the type is that of the final value.
        context.getResources().getValue(resourceId, value, true);
        return value.type;
    }

    public InputStream openAssetStream(String path) throws IOException {
        final String resolvedPath = stripLeadingSlash(path);
        final AssetManager assets = context.getAssets();
        return wrapIfGzipped(resolvedPath, assets.open(resolvedPath, AssetManager.ACCESS_STREAMING));
    }

    public InputStream openResourceStream(String path) throws Resources.NotFoundException, IOException {
        final String resolvedPath = stripLeadingSlash(path);
        // A limit of -1 keeps trailing empty parts, so a path ending in the separator still splits
        // into two, with an empty name.
        final String[] typeAndName = resolvedPath.split(StringDecoder.decode("PVCn8f"), -1);
        if (typeAndName.length != 2) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCn8x") + resolvedPath);
        }
        final String type = typeAndName[0];
        final int dotIndex = typeAndName[1].lastIndexOf('.');
        final String fileNameNoExtension =
                dotIndex != -1 ? typeAndName[1].substring(0, dotIndex) : typeAndName[1];
        final int resourceId = getResourceId(type, fileNameNoExtension);
        final int resourceType = getResourceType(resourceId);
        // Any value type other than a string is rejected, and the message carries the path and the
        // numeric type.
        if (resourceType != TypedValue.TYPE_STRING) {
            String message = StringDecoder.decode("PVCn89");
            throw new IOException(String.format(message, resolvedPath, resourceType));
        }
        // The gzip test uses the full path with its extension, not the stripped name used for the
        // id lookup.
        return wrapIfGzipped(
                resolvedPath, context.getResources().openRawResource(resourceId));
    }
}
