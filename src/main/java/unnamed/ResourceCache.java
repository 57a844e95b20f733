package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import util.strings.StringDecoder;

/**
 * A utility class for persistently storing and retrieving resources on the file system.
 */
public class ResourceCache {

    /**
     * The tag value is encoded in source and decoded once when the class loads.
     */
    public static final String LOG_TAG = StringDecoder.decode("PVC1yG");

    @Beta
    public static final String DEFAULT_DIR = StringDecoder.decode("PVC1yy");

    /**
     * First directory level below the cache directory for every path this instance builds, so
     * instances with different namespaces never share files.
     */
    public final String namespace;

    /***
     * Constructs a new instance.
     *
     * @param namespace the namespace used to separate resources
     */
    public ResourceCache(@NonNull String namespace) {
        this.namespace = namespace;
    }

    /**
     * Gets or creates a directory with the given name below the cache directory.
     *
     * @return the directory, or null if it is unavailable or could not be created.
     */
    public File getOrCreateDir(@NonNull String dirName) {
        // A null or empty name returns null before storage is touched, so the namespace directory
        // itself is never returned.
        if (StringChecks.isNullOrEmpty(dirName)) {
            return null;
        }

        File cacheDir = AppServices.Companion.getInstance().getStorage().getCacheDir();

        // Nothing is created unless the cache directory is writable. Both failure branches log and
        // fall through to return null.
        if (FileIO.isWritableDir(cacheDir)) {
            File parentDir = new File(cacheDir, JoinHelper
                .join(new StringBuilder().append(namespace), File.separator, dirName));
            // An existing entry counts as success without being created again. mkdirs also creates
            // a missing namespace directory.
            if (parentDir.exists() || parentDir.mkdirs()) {
                return parentDir;
            } else {
                AppLog.log(StringDecoder.decode("PVC1yp"), StringDecoder.decode("PVC1yN"), StringDecoder.decode("PVC1y6"));
            }
        } else {
            AppLog.log(StringDecoder.decode("PVC1yp"), StringDecoder.decode("PVC1yN"), StringDecoder.decode("PVC1y0"));
        }
        return null;
    }

    /**
     * Check if the cache key (prefix and/or postfix) are valid.
     *
     * @param prefix  the prefix to check
     * @param postfix the postfix to check
     * @return true if both the keys are not {@link StringChecks#isNullOrEmpty(String) null or
     * empty}.
     */
    public final boolean areKeysValid(String prefix, String postfix) {
        // Every path builder and every store, read and remove goes through this check, so an empty
        // prefix or postfix never maps to a path.
        return !StringChecks.isNullOrEmpty(prefix) && !StringChecks.isNullOrEmpty(postfix);
    }

    /**
     * Use this to store a file for the cached resource. The resource content will be persisted
     * to the cache under a path built from <code>prefix</code> and a hash of <code>
     * postfix</code>.
     *
     * @param resource the resource composed of metadata and content
     * @param prefix   the first part of the cache key (usually something like the name of an image)
     * @param postfix  the second part of the cache key (usually something like the version of an image)
     * @return true if the resource was successfully persisted to the cache.
     */
    public boolean storeResource(@NonNull String prefix, @NonNull String postfix,
                                 @NonNull CachedResource resource) {

        if (!areKeysValid(prefix, postfix)) {
            return false;
        }

        String resourcePath = buildResourcePath(prefix, postfix);
        if (resourcePath == null) {
            AppLog.log(StringDecoder.decode("PVC1yD"), StringDecoder.decode("PVC1yr"), StringDecoder
                .decode("PVC1yL"), prefix, postfix);
            return false;
        }
        // Order matters: content first, then metadata. If the metadata write fails, the content
        // file is deleted, so a resource never stays without its metadata.
        File resourceFile = new File(resourcePath);

        // Write the resource to the resourceFile.
        if (!FileIO.writeStream(resourceFile, resource.getContent(), false)) {
            AppLog.log(StringDecoder.decode("PVC1yD"), StringDecoder.decode("PVC1yr"), StringDecoder
                .decode("PVC1yW"), prefix, postfix);
            return false;
        }

        // Write metadata only if the resource was successfully written.
        if (!writeMetadata(resource, resourcePath, buildMetadataPath(prefix, postfix))) {
            AppLog.log(StringDecoder.decode("PVC1yD"), StringDecoder.decode("PVC1yr"), StringDecoder
                .decode("PVC1yQ"), prefix, postfix);
            //do not keep corrupted resource in the cache
            FileOps.delete(resourceFile);
            return false;
        }
        return true;

    }

    /**
     * Writes metadata of the Resource to the cache.
     *
     * @param resource         the resource of which metadata should be stored
     * @param resourcePath     the absolute path where the resource is stored in the cache
     * @param resourceMetaPath the absolute path where the resource metadata should be stored
     * @return true if writing of the metadata was successful
     */
    public final boolean writeMetadata(CachedResource resource, String resourcePath, String resourceMetaPath) {
        // Only the metadata path is checked; a null resourcePath is stored as given.
        if (resource == null || StringChecks.isNullOrEmpty(resourceMetaPath)) {
            return false;
        }

        boolean result = false;
        //add the metadata, the metadata must contain the path to the resource,
        //and possibly a date assigned at storing time

        Map<String, String> meta = new HashMap<>();
        meta.put(StringDecoder.decode("PVC1yz"), resourcePath);
        // getExpiration() must not be null; only its date may be. The date is stored as epoch
        // milliseconds, e.g. 1000 ms after the epoch is stored as "1000".
        Date expirationDate = resource.getExpiration().date;
        if (expirationDate != null) {
            meta.put(StringDecoder.decode("PVC1yq"), String.valueOf(expirationDate.getTime()));
        }
        //include meta added by the client
        if (resource.getMetadata() != null) {
            // Client entries are added last, so a client key equal to the path or expiration key
            // replaces the value written above.
            meta.putAll(resource.getMetadata());
        }

        // Any exception while building or writing the JSON is logged and reported as false.
        try {
            JSONObject metaObject = new JSONObject(meta);
            result = FileIO
                .writeStream(new File(resourceMetaPath), new ByteArrayInputStream(metaObject.toString()
                    .getBytes(StandardCharsets.UTF_8)), false);
        } catch (Exception e) {
            AppLog.log(StringDecoder.decode("PVC1ym"), StringDecoder.decode("PVC1yi"), StringDecoder
                .decode("PVC1ya"), e);
        }

        return result;
    }

    /**
     * Use this to remove a cached file.
     *
     * @param prefix  the first part of the cache key (usually something like the name of an image)
     * @param postfix the second part of the cache key (usually something like the version of an image)
     * @return true if the resource is removed successfully
     */
    public boolean removeResource(String prefix, String postfix) {
        if (!areKeysValid(prefix, postfix)) {
            return false;
        }

        // A missing resource counts as removed, and its metadata file is left as it is.
        File resource = findExistingFile(prefix, postfix);
        if (resource == null) {
            AppLog.log(StringDecoder.decode("PVC1yK"), StringDecoder.decode("PVC1yZ"), StringDecoder
                .decode("PVC1y4"));
            return true;
        }
        // If the content cannot be deleted, the metadata is kept and false is returned.
        if (!FileOps.delete(resource)) {
            AppLog.log(StringDecoder.decode("PVC1yK"), StringDecoder.decode("PVC1yZ"), StringDecoder
                .decode("PVC1ys"), prefix, postfix);
            return false;
        }

        String resourceMetaPath = buildMetadataPath(prefix, postfix);
        if (resourceMetaPath != null) {
            AppLog.log(StringDecoder.decode("PVC1yK"), StringDecoder.decode("PVC1yZ"), StringDecoder
                .decode("PVC1yo"), prefix, postfix);
            // The result of deleting the metadata is ignored; true is returned even if the
            // metadata file remains.
            FileOps.delete(new File(resourceMetaPath));
        }

        return true;
    }

    /**
     * Find a resource in cache.
     *
     * @param prefix  the base name of the cached file (usually the name of an image)
     * @param postfix suffix of the cached file (usually the version of an image)
     * @return File from the cache for given name.
     */
    public File findExistingFile(@NonNull String prefix, @NonNull String postfix) {
        String filePath = buildResourcePath(prefix, postfix);
        if (filePath == null) {
            return null;
        }
        File f = new File(filePath);
        // Null covers both invalid keys and a resource that is not on disk.
        return (f.exists() ? f : null);
    }

    /**
     * Returns the absolute path to where the resource file is stored in the cache. Note that there
     * is no guarantee that the resource is currently in the cache, just the path where it should be.
     *
     * @param prefix  the first part of the cache key (usually something like the name of an image)
     * @param postfix the second part of the cache key (usually something like the version of an image)
     * @return the absolute filesystem path if keys are valid, null otherwise.
     */
    @Beta
    public String buildResourcePath(String prefix, String postfix) {
        if (!areKeysValid(prefix, postfix)) {
            return null;
        }
        // Only the postfix is hashed; the prefix is used unchanged as a directory name. Namespace
        // "img", prefix "logo", postfix "v2" gives <cacheDir>/img/logo/<hash of "v2">.
        String hashKey = Sha256Utils.sha256Hex(postfix);
        StringBuilder sb = new StringBuilder();
        // Unlike getOrCreateDir, this neither checks that the cache directory is writable nor
        // creates directories.
        sb.append(AppServices.Companion.getInstance().getStorage().getCacheDir().getPath());
        String separator = File.separator;
        sb.append(separator);
        StringBuilders2.appendAll(sb, namespace, separator, prefix, separator);
        sb.append(hashKey);
        return sb.toString();
    }

    /**
     * Returns the metadata as a Map<String, String>.
     *
     * @param prefix  the first part of the cache key (usually something like the name of an image)
     * @param postfix the second part of the cache key (usually something like the version of an image)
     * @return the metadata saved to remember information about the stored resource or null
     */
    public Map<String, String> readMetadata(@NonNull String prefix, @NonNull String postfix) {
        if (!areKeysValid(prefix, postfix)) {
            return null;
        }
        String resourceMetaPath = buildMetadataPath(prefix, postfix);
        if (resourceMetaPath == null) {
            AppLog.log(StringDecoder.decode("PVC1yc"), StringDecoder.decode("PVC1y5"), StringDecoder
                .decode("PVC1yt"), prefix, postfix);
            return null;
        }
        // A missing or unreadable metadata file yields null.
        String data = FileIO.readText(new File(resourceMetaPath));
        if (data == null) {
            AppLog.log(StringDecoder.decode("PVC1yc"), StringDecoder.decode("PVC1y5"), StringDecoder
                .decode("PVC1yj"), prefix, postfix);
            return null;
        }
        Map<String, String> map = null;
        try {
            // The map is filled inside the try, so a parse error returns null rather than a
            // partial map.
            map = new HashMap<>();
            JSONObject jsonObject = new JSONObject(new JSONTokener(data));
            Iterator<String> keys = jsonObject.keys();
            String key;
            while (keys.hasNext()) {
                key = keys.next();
                // optString turns numbers and other non-string values into their string form.
                map.put(key, jsonObject.optString(key));
            }
        } catch (JSONException e) {
            AppLog.log(StringDecoder.decode("PVC1yc"), StringDecoder.decode("PVC1y5"), StringDecoder
                .decode("PVC1y7"), prefix, postfix, e.getMessage());
            return null;
        }
        return map;
    }

    /**
     * Returns the absolute path to where the resource's metadata is stored in the cache.
     *
     * @param prefix  the first part of the cache key (usually something like the name of an image)
     * @param postfix the second part of the cache key (usually something like the version of an image)
     * @return the metadata path or null if the keys were invalid
     */
    @Beta
    public String buildMetadataPath(String prefix, String postfix) {
        if (!areKeysValid(prefix, postfix)) {
            return null;
        }
        // The metadata file sits next to the resource file: the same path plus a fixed suffix.
        return buildResourcePath(prefix, postfix) + StringDecoder.decode("PVC1yv");
    }
}
