/*
 * Helpers for an image-loading pipeline: putting decoder factories and fetcher mappings at the
 * front of a registry builder, building an error result whose drawable depends on the kind of
 * failure, closing resources while still surfacing runtime exceptions, and reading chain details
 * with defaults for chains other than RealInterceptorChain. mapData turns request data into a key
 * by trying the registered mappers in order. The functions share no state and can be called in any
 * order.
 */
@file:JvmName("ImageLoaderUtils")

package unnamed

import coil3.request.NullRequestDataException
import crypto.strings.StringDecoder
import java.io.Closeable

@JvmField val KEY_PRIMARY = StringDecoder.decode("PVCm7")

@JvmField val KEY_SECONDARY = StringDecoder.decode("PVCmv")

@JvmField val KEY_TERTIARY = StringDecoder.decode("PVCmC")

@JvmField val KEY_QUATERNARY = StringDecoder.decode("PVCmh")

@JvmField val KEY_QUINARY = StringDecoder.decode("PVCiF")

@JvmField val KEY_SENARY = StringDecoder.decode("PVCiV")

/**
 * Always yields null, because NullResponseMapper returns null for every request.
 */
val errorMapper: (ImageRequest) -> Image2? = NullResponseMapper

// Registers the factory ahead of all factories added before it.
fun ComponentRegistry.Builder.withFactory(factory: Decoder.Factory?): ComponentRegistry.Builder {
    if (factory != null) {
        // The entry is a lambda returning a one-element list, and a null factory leaves the
        // builder unchanged.
        lazyDecoderFactories.add(0) { listOf(factory) }
    }
    return this
}

// Registers the mapping ahead of all mappings added before it.
fun ComponentRegistry.Builder.withMapping(
    mapping: LookupEntry<Fetcher.Factory<*>, TypeConverter<*>>?,
): ComponentRegistry.Builder {
    if (mapping != null) {
        // A null mapping is skipped and the builder is returned as is, so calls can be chained.
        lazyFetcherFactories.add(0) { listOf(mapping) }
    }
    return this
}

fun createErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult2 {
    // Missing request data prefers request.defined() and uses fallback() only when that is null.
    // Any other throwable goes straight to fallback().
    val drawable = if (throwable is NullRequestDataException) {
        request.defined() ?: request.fallback()
    } else {
        request.fallback()
    }
    return ErrorResult2(drawable, request, throwable)
}

// Runtime exceptions are rethrown, all other exceptions from close() are ignored.
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        // This clause must stay before the Exception clause, because RuntimeException is a
        // subclass of Exception and would otherwise be swallowed.
        throw e
    } catch (e: Exception) {
    }
}

// Runtime exceptions are rethrown, all other exceptions from close() are ignored.
fun AutoCloseable.closeSilently() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
    }
}

fun CoroutineContextHolder.getCoroutineDispatcher(): IoDispatcher? {
    return get(IoDispatcher.Key)
}

fun Interceptor3.Chain.isPlaceholderCached(): Boolean {
    // Only RealInterceptorChain carries the flag, so every other chain reports false.
    return when (this) {
        is RealInterceptorChain -> isPlaceholderCached
        else -> false
    }
}

fun DataSource.describeEmoji(): String {
    // The when covers all four DataSource values with no else branch, so a new value stops
    // compilation. MEMORY_CACHE and MEMORY map to the same string.
    return when (this) {
        DataSource.MEMORY_CACHE -> StringDecoder.decode("PVCiA")
        DataSource.MEMORY -> StringDecoder.decode("PVCiA")
        DataSource.DISK -> StringDecoder.decode("PVCiY")
        DataSource.NETWORK -> StringDecoder.decode("PVCiP")
    }
}

fun Interceptor3.Chain.getEventListener(): EventListener {
    return when (this) {
        is RealInterceptorChain -> eventListener
        else -> EventListener.NONE
    }
}

fun Int.isMinOrMaxInt(): Boolean {
    // True only for the two extreme values: 2147483647 gives true, while 0 or -1 give false.
    return this == Int.MIN_VALUE || this == Int.MAX_VALUE
}

fun isSkippableUri(uri: Uri): Boolean {
    val scheme = uri.scheme
    // A URI qualifies when its scheme is absent or equals the decoded scheme, its path is
    // non-null, and isAssetUri rejects it.
    return (scheme == null || scheme == StringDecoder.decode("PVCiO")) &&
        uri.path != null &&
        !isAssetUri(uri)
}

// Returns the first non-null key produced by a mapper whose type accepts the data.
fun ComponentRegistry.mapData(data: Any, options: Options, logger: Logger?, tag: String): String? {
    // Set when some mapper accepted the data but returned null, which suppresses the warning. The
    // warning therefore fires only when no converter accepted the data.
    var isError = false
    for ((mapper, converter) in mappers) {
        // These are unchecked casts; each mapper is called only after its converter's isValue
        // accepted the data.
        mapper as Mapper<Any>
        converter as TypeConverter<Any>
        if (converter.isValue(data)) {
            val str = mapper.map(data, options)
            if (str != null) {
                return str
            } else {
                isError = true
            }
        }
    }
    if (!isError && logger != null && logger.minLevel <= Logger.Level.Warn) {
        logger.log(
            tag,
            Logger.Level.Warn,
            StringDecoder.decode("PVCik") + data::class.simpleName + StringDecoder.decode("PVCiH") +
                data::class.simpleName + StringDecoder.decode(
                    "PVCiT",
                ),
            null,
        )
    }
    return null
}
