/*
 * Maps incoming header names and values into a request configuration. reset(context) must run
 * first: it takes the context's response and request header mappings, sets the collected state
 * back to its empty markers (explicitMaxAge -128, empty maps, null directives) and marks the
 * parser active and stale. The put and parse methods then route a matching pair into
 * responseHeaders, requestHeaders or the lazily created directives object, and each returns true
 * only when it consumed the pair. build() turns the collected state into a StaleRequestConfig, a
 * plain RequestConfig, or null, with subclasses supplying buildCache().
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import crypto.strings.StringDecoder;

/**
 * Collects header values into a request configuration.
 */
public abstract class CacheHeaderParser implements HeaderParsing.Parser {
  public static final boolean loggingEnabled = CacheSettings.getInstance().isLoggingEnabled();
  /**
   * Static, so every parser instance shares it and normalizeHeader results computed by one parser
   * are reused by the others.
   */
  public static final ComputingCache<String, String> stringCache = new BoundedCaches.Lru<>(0x40, 0);

  public final boolean shared;
  public final boolean cacheAlways;
  public final String directiveName;
  public final EntryPool.Factory entryFactory;
  public final boolean strictMode;

  public CharSequence body;
  public Map<String, String> headerMap;
  public Map<String, String> altHeaderMap;
  public Map<String, String> responseHeaders;
  public Map<String, String> requestHeaders;
  public RequestConfig.Settings2 directives;

  public RequestPolicy context;
  public HttpMethod2 policy;
  public boolean stale;
  public long maxAge;
  public long timestamp;
  public EntryPool pool;

  public boolean allowExtended;

  /**
   * -128 marks "not set"; it matches getDefaultMaxAge and the check in resolveMaxAge.
   */
  public int explicitMaxAge;

  public boolean active;

  public CacheHeaderParser(CacheSettings settings) {
    directiveName = settings.getDirectiveName();
    shared = settings.isShared();
    cacheAlways = settings.isCacheAlways();
    final int poolSize = settings.getPoolSize();
    entryFactory = new SizedPoolFactory(poolSize);
    strictMode = settings.isStrictMode();
  }

  /**
   * Returns the cached normalized form of a header name.
   */
  public static String normalizeHeader(String header) {
    return stringCache.getOrCompute(header, HeaderNames.KeyMapper.INSTANCE);
  }

  /**
   * Builds the configuration from the collected state, or returns null.
   */
  public RequestConfig build() {
    // Not active - no valid output
    if (!active) {
      return null;
    }
    // stale stays true from reset unless clearStale is called, so a non-DEFAULT policy takes this
    // branch even when nothing else was collected; the pool is created once and kept on the parser
    // for later builds.
    if (stale && !HttpMethod2.DEFAULT.equals(policy)) {
      if (pool == null) {
        pool = entryFactory.empty();
      }
      return
          new StaleRequestConfig(policy, maxAge,
              resolveMaxAge(policy, explicitMaxAge), body, timestamp, requestHeaders, responseHeaders,
              directives, pool, context, buildCache());
    }
    // Only record when something was collected
    if (body != null || !responseHeaders.isEmpty() || directives != null
            || !requestHeaders.isEmpty() || explicitMaxAge != -128) {
      return new RequestConfig(body, responseHeaders, directives, requestHeaders,
          resolveMaxAge(policy, explicitMaxAge),
          context,
          buildCache());
    }
    return null;
  }

  /**
   * Allows overriding default max-age value
   *
   * @return default max-age
   */
  public int getDefaultMaxAge() {
    return -128;
  }

  /**
   * Creating Settings2 on first use keeps directives null, and so out of the check in build, until
   * some directive is actually recorded.
   */
  public final RequestConfig.Settings2 directivesBuilder() {
    if (directives == null) {
      directives = new RequestConfig.Settings2(0);
    }
    return directives;
  }

  public final boolean putHeader(String name, String value) {
    // altHeaderMap is null until reset runs; an empty mapping means no request header can match,
    // so the method returns early.
    if (altHeaderMap.isEmpty() || value == null) {
      return false;
    }

    var key = normalizeHeader(name);
    var newName = altHeaderMap.get(key);
    if (newName != null) {
      // After reset this is the immutable Collections.emptyMap(), so the first accepted header
      // swaps in a TreeMap that can take entries.
      if (requestHeaders.isEmpty()) {
        requestHeaders = new TreeMap<>();
      }
      requestHeaders.put(newName, UrlParams.decodeUrl(value));
      return true;
    }
    return false;
  }

  public final boolean putResponseHeader(String name, String value) {
    if (headerMap.isEmpty() || value == null) {
      return false;
    }
    String key = normalizeHeader(name);
    String newName = headerMap.get(key);
    if (newName != null) {
      if (responseHeaders.isEmpty()) {
        responseHeaders = new TreeMap<>();
      }
      // Unless strictMode is set, the value goes through UrlParams.trimAfterComma before URL
      // decoding.
      responseHeaders.put(newName,
          UrlParams.decodeUrl(strictMode ? value : UrlParams.trimAfterComma(value)));
      return true;
    }
    return false;
  }

  public final boolean parseTimeHeader(String name, String value) {
    if (value == null || !allowExtended) {
      return false;
    }
    if (StringDecoder.decode("PVCEKE").equalsIgnoreCase(name)) {
      directivesBuilder().osVersion = value;
      return true;
    }
    if (StringDecoder.decode("PVCEKd").equalsIgnoreCase(name)) {
      directivesBuilder().timezone = value;
      return true;
    }
    return false;
  }

  public final boolean parseDirective(String name, String value) {
    if (name == null || name.isEmpty()) {
      return false;
    }
    // The configured directive name is checked before allowExtended, so the carrier value is
    // captured even when extended parsing is off.
    if (value != null && directiveName != null && directiveName.equalsIgnoreCase(name)) {
      directivesBuilder().carrier = value;
      return true;
    }
    if (value != null && allowExtended) {
      // Empty names were rejected above, so charAt is in range; names ending in 'p' in either case
      // are compared with six keys, and any other name only with one.
      int lastCharacter = Character.toLowerCase(name.charAt(name.length() - 1));
      if (lastCharacter == 'p') {
        if (StringDecoder.decode("PVCEK2").equalsIgnoreCase(name)) {
          directivesBuilder().osName = value;
          return true;
        }
        if (StringDecoder.decode("PVCEKf").equalsIgnoreCase(name)) {
          directivesBuilder().buildId = value;
          return true;
        }
        if (StringDecoder.decode("PVCEK9").equalsIgnoreCase(name)) {
          directivesBuilder().brand = value;
          return true;
        }
        if (StringDecoder.decode("PVCEKx").equalsIgnoreCase(name)) {
          directivesBuilder().deviceId = value;
          return true;
        }
        if (StringDecoder.decode("PVCEKu").equalsIgnoreCase(name)) {
          directivesBuilder().apiHost = value;
          return true;
        }
        if (StringDecoder.decode("PVCEKI").equalsIgnoreCase(name)) {
          directivesBuilder().appId = value;
          return true;
        }
      } else if (StringDecoder.decode("PVCEK3").equalsIgnoreCase(name)) {
        directivesBuilder().sdkVersion = value;
        return true;
      }
    }
    return false;
  }

  public final boolean parseNoCache(String directive, String value) {
    if (value != null && StringDecoder.decode("PVCEK1").equalsIgnoreCase(directive)) {
      directivesBuilder().userAgent = value;
      return true;
    }
    return false;
  }

  public final boolean parseAgeDirective(String directive, String value) {
    if (value == null || !allowExtended) {
      return false;
    }

    if (StringDecoder.decode("PVCEKU").equalsIgnoreCase(directive)) {
      directivesBuilder().platform = value;
      return true;
    }
    if (StringDecoder.decode("PVCEKM").equalsIgnoreCase(directive)) {
      directivesBuilder().locale = value;
      return true;
    }
    if (StringDecoder.decode("PVCEKw").equalsIgnoreCase(directive)) {
      directivesBuilder().language = value;
      return true;
    }
    if (StringDecoder.decode("PVCEKb").equalsIgnoreCase(directive)) {
      directivesBuilder().region = value;
      return true;
    }
    if (StringDecoder.decode("PVCEKX").equalsIgnoreCase(directive)) {
      directivesBuilder().deviceModel = value;
      return true;
    }
    return false;
  }

  /**
   * Marks the parser as inactive.
   */
  public void deactivate() {
    this.active = false;
  }

  public void clearStale() {
    this.stale = false;
  }

  /**
   * Returns this so it can be chained, for example reset(ctx).build(), and must run before any put
   * or parse call.
   */
  public CacheHeaderParser reset(RequestPolicy context) {
    this.context = context;
    this.policy = HttpMethod2.DEFAULT;
    this.maxAge = 0;
    this.explicitMaxAge = -128;
    this.body = null;
    this.timestamp = 0;
    this.requestHeaders = this.responseHeaders = Collections.emptyMap();
    this.active = true;
    this.stale = true;
    this.directives = null;
    // Gates parseTimeHeader, parseAgeDirective and the extended part of parseDirective; for
    // example shared true, cacheAlways false and the flag off gives false.
    this.allowExtended = cacheAlways || (shared && GlobalFlags.extendedParsing);
    this.headerMap = context.responseHeaderMapping();
    this.altHeaderMap = context.requestHeaderMapping();
    return this;
  }

  /**
   * Keeps maxAge only when it is set and the policy is not DEFAULT: (other policy, 30) gives 30,
   * while (DEFAULT, 30) or (other policy, -128) gives getDefaultMaxAge().
   */
  public final int resolveMaxAge(HttpMethod2 newPolicy, int maxAge) {
    return maxAge != -128 && !HttpMethod2.DEFAULT.equals(newPolicy)
        ? maxAge : getDefaultMaxAge();
  }

  public abstract RequestMode buildCache();

  /**
   * Factory for objects holding parser state
   */
  public interface Factory {

    CacheHeaderParser create();
  }
}
