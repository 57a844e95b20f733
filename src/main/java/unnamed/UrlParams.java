/*
 * Builds per-mode parameter processors and handlers for HTTP requests, and offers URL encoding
 * helpers. createProcessor maps each RequestMode of a RequestSpec to a Processor and wraps several
 * of them in a ChainedProcessor. createProcessors, createHandlers and createHandlerMap build one
 * Handler2 per mode, and the last wraps them in a CompositeHandler. ChainedProcessor copies the
 * carrier's key-value pairs into a ParamCollector once, then combines the processors'
 * RequestConfig results, using matchesKey to decide when two results share a key.
 */
package unnamed;

import crypto.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UrlParams
{
  /**
   * Each key is decoded once during class initialization and then shared as a constant.
   */
  public static final String KEY_B = StringDecoder.decode("PVCe4Y");
  public static final String KEY_C = StringDecoder.decode("PVCe4A");
  public static final String KEY_D = StringDecoder.decode("PVCe4O");
  public static final String KEY_E = StringDecoder.decode("PVCe4B");
  public static final String KEY_F = StringDecoder.decode("PVCe4k");
  public static final String KEY_G = StringDecoder.decode("PVCe4H");
  public static final String KEY_H = StringDecoder.decode("PVCe4T");
  public static final String KEY_I = StringDecoder.decode("PVCe4R");
  public static final String KEY_J = StringDecoder.decode("PVCe48");
  public static final String KEY_K = StringDecoder.decode("PVCe4e");
  public static final String KEY_L = StringDecoder.decode("PVCe4n");
  public static final String KEY_M = StringDecoder.decode("PVCe4S");
  public static final String KEY_N = StringDecoder.decode("PVCe4E");
  public static final String KEY_O = StringDecoder.decode("PVCe4d");
  public static final String KEY_P = StringDecoder.decode("PVCe42");
  public static final String KEY_Q = StringDecoder.decode("PVCe4f");
  public static final String KEY_R = StringDecoder.decode("PVCe49");
  public static final String KEY_S = StringDecoder.decode("PVCe4x");
  public static final String KEY_T = StringDecoder.decode("PVCe4u");
  public static final String KEY_U = StringDecoder.decode("PVCe4I");
  public static final String KEY_V = StringDecoder.decode("PVCe43");
  public static final Logger4 LOGGER = new NoopLogger(0);
  
  public static Logger4 getLogger()
  {
    return LOGGER;
  }
  
  public static boolean isEquivalent(HttpMethod2 first, HttpMethod2 second)
  {
    return matchesKey(first, second);
  }
  
  /**
   * Covers every RequestMode value, so the map gets one handler for each mode the switch in
   * createProcessors handles.
   */
  public static Map<RequestMode, Handler2> createHandlers(RequestSpec spec, Map<String, String> map)
  {
    return createProcessors(spec, EnumSet.allOf(RequestMode.class), map);
  }
  
  @NonNull2
  public static HeaderBuilder buildHeaders(@NonNull2 HttpRequest request)
  {
    HeaderBuilder headers = new HeaderBuilder();
    // Each of the three lookups adds a header only when its parameter is present. The cast assumes
    // the parameter values are strings, so any other type throws ClassCastException.
    String str = (String)request.getParams().get(StringDecoder.decode("PVCe41"));
    if (str != null) {
      headers.put(StringDecoder.decode("PVCe4U"), str);
    }
    str = (String)request.getParams().get(StringDecoder.decode("PVCe4M"));
    if (str != null) {
      headers.put(StringDecoder.decode("PVCe4w"), str);
    }
    str = (String)request.getParams().get(StringDecoder.decode("PVCe4b"));
    if (str != null) {
      headers.put(StringDecoder.decode("PVCe4X"), str);
    }
    return headers;
  }
  
  public static Processor createProcessor(RequestSpec spec, PolicyProvider<RequestPolicy> policyProvider)
  {
    // Processors are added in the order spec.getModes() yields the modes. A mode with no case is
    // logged and skipped rather than failing.
    ArrayList<Processor> processors = new ArrayList<>();
    for (RequestMode mode : spec.getModes())
    {
      switch (mode)
      {
      case REQUEST_HEADER: 
        processors.add(RequestHeaderProcessors.create(spec, policyProvider));
        break;
      case BODY_PRIMARY: 
        processors.add(BodyProcessors.createPrimary(spec, policyProvider));
        break;
      case BODY_SECONDARY: 
        processors.add(BodyProcessors.createSecondary(spec, policyProvider));
        break;
      case QUERY: 
        processors.add(QueryProcessors.create(spec, policyProvider));
        break;
      case COOKIE: 
        processors.add(CookieProcessors.create(spec, policyProvider));
        break;
      case NONE: 
        processors.add(EmptyHandlers.PROCESSOR);
        break;
      case HEADER_FILTER: 
        processors.add(HeaderFilterProcessors.create(spec, policyProvider));
        break;
      default: 
        LOGGER.log(StringDecoder.decode("PVCe4J"), mode);
        break;
      }
    }
    // Zero processors give the shared EmptyProcessor, and one is returned as is without chaining.
    // Two or more are wrapped; for example, modes QUERY and COOKIE produce a ChainedProcessor over
    // those two.
    int size = processors.size();
    if (size != 0)
    {
      if (size != 1) {
        return new ChainedProcessor(processors, spec.shouldStopOnFirst());
      }
      return processors.get(0);
    }
    return EmptyProcessor.INSTANCE;
  }
  
  public static Handler2 createHandlerMap(RequestSpec spec, Set<RequestMode> modes, Map<String, String> map)
  {
    // The EnumMap's values come out in RequestMode declaration order, so the composite runs
    // handlers in that order, whatever order the modes set iterates in.
    ArrayList<Handler2> handlers = new ArrayList<>(createProcessors(spec, modes, map).values());
    return new CompositeHandler(handlers);
  }
  
  public static Map<RequestMode, Handler2> createProcessors(RequestSpec spec, Set<RequestMode> modes, Map<String, String> map)
  {
    // The header, query, cookie and header-filter handlers read the given map, while both body
    // handlers read spec.getParams() instead.
    EnumMap<RequestMode, Handler2> handlers = new EnumMap<>(RequestMode.class);
    for (RequestMode mode : modes)
    {
      switch (mode)
      {
      case REQUEST_HEADER: 
        handlers.put(mode, new RequestHeaderProcessors.RequestHeaderHandler(map));
        break;
      case BODY_PRIMARY: 
        handlers.put(mode, BodyProcessors.createPrimaryHandler(spec.getParams()));
        break;
      case BODY_SECONDARY: 
        handlers.put(mode, BodyProcessors.createSecondaryHandler(spec.getParams()));
        break;
      case QUERY: 
        handlers.put(mode, new QueryProcessors.QueryHandler(map));
        break;
      case COOKIE: 
        handlers.put(mode, new CookieProcessors.CookieHandler(map));
        break;
      case NONE: 
        handlers.put(mode, EmptyHandlers.HANDLER);
        break;
      case HEADER_FILTER: 
        handlers.put(mode, new HeaderFilterProcessors.HeaderFilterHandler(map));
        break;
      default: 
        LOGGER.log(StringDecoder.decode("PVCe4g"), mode);
        break;
      }
    }
    return handlers;
  }
  
  public static String decodeUrl(String value)
  {
    try
    {
      // Malformed percent escapes, such as a lone %, make URLDecoder throw
      // IllegalArgumentException. That case, like an unsupported charset, logs and returns the
      // input undecoded. A plus sign decodes to a space.
      return URLDecoder.decode(value, "UTF-8");
    }
    catch (UnsupportedEncodingException|IllegalArgumentException e)
    {
      LOGGER.log(StringDecoder.decode("PVCe4l"), value);
      return value;
    }
  }
  
  public static String encodeUrl(String value)
  {
    try
    {
      // URLEncoder produces form encoding, turning spaces into plus signs. On failure the raw
      // input is returned.
      return URLEncoder.encode(value, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      LOGGER.log(StringDecoder.decode("PVCe4G"), value);
      return value;
    }
  }
  
  public static String encodeUrlSpaces(String value)
  {
    // The replacement runs on the encoded text, including raw input that encodeUrl returned after
    // a failure.
    return encodeUrl(value).replace(StringDecoder.decode("PVCe4y"), StringDecoder.decode("PVCe4N"));
  }
  
  public static String trimAfterComma(String value)
  {
    if (value == null) {
      return null;
    }
    // Null stays null, and text without a comma comes back unchanged and untrimmed. Otherwise only
    // the part before the first comma is kept and trimmed, so " a , b" gives "a" while " a " stays
    // " a ".
    int i = value.indexOf(',');
    if (i == -1) {
      return value;
    }
    return value.substring(0, i).trim();
  }
  
  public static boolean matchesKey(HttpMethod2 first, HttpMethod2 second)
  {
    // Two RouteKeys or two PathKeys must be equal. Any other pairing, including a RouteKey with a
    // PathKey, only needs the same getKind value.
    if (((first instanceof RouteKey) && (second instanceof RouteKey)) || ((first instanceof PathKey) && (second instanceof PathKey))) {
      return first.equals(second);
    }
    return first.getKind() == second.getKind();
  }
  
  public static class ChainedProcessor
    implements UrlParams.Processor
  {
    public final List<UrlParams.Processor> processors;
    public final boolean stopOnFirst;
    
    public ChainedProcessor(List<UrlParams.Processor> processors, boolean stopOnFirst)
    {
      this.processors = processors;
      this.stopOnFirst = stopOnFirst;
    }
    
    @Override
    public <C> RequestConfig process(C carrier, Params.Source<C> source)
    {
      // Every processor reads the same copied pairs.
      ParamCollector collector = new ParamCollector<>(carrier, source);
      // merged holds the first mergeable result and absorbs later ones. fallback holds the first
      // non-null result that is not mergeable, and is used only when nothing mergeable was
      // produced.
      MergeableConfig merged = null;
      RequestConfig fallback = null;
      for (UrlParams.Processor processor : this.processors)
      {
        // The collector is passed as both carrier and source, so each processor reads the same
        // copied pairs through ParamCollector.write.
        RequestConfig config = processor.process(collector, collector);
        if (!(config instanceof MergeableConfig))
        {
          if ((config != null) && (fallback == null)) {
            fallback = config;
          }
          continue;
        }
        MergeableConfig mergeable = (MergeableConfig)config;
        if (merged != null)
        {
          // A later result with a matching key is not merged. For the header-filter mode, only its
          // details value overwrites merged's value.
          if (UrlParams.matchesKey(merged.key, mergeable.key))
          {
            if (config.getMode() == RequestMode.HEADER_FILTER)
            {
              String str = mergeable.getDetails().getValue();
              merged.getDetails().setValue(str);
            }
            continue;
          }
          merged.merge(RequestMerger.merge(mergeable, MergeOptions.DEFAULT));
          continue;
        }
        // stopOnFirst ends the loop at the first mergeable result. Results before it that are null
        // or not mergeable do not stop the loop.
        if (this.stopOnFirst)
        {
          merged = mergeable;
          break;
        }
        merged = mergeable;
      }
      // Returns merged first, then fallback, and otherwise null after logging. With no processors,
      // or with only null results, the outcome is null.
      if (merged != null)
      {
        UrlParams.LOGGER.log(StringDecoder.decode("PVC9GF"), merged);
        return merged;
      }
      if (fallback != null)
      {
        UrlParams.LOGGER.log(StringDecoder.decode("PVC9GV"), fallback);
        return fallback;
      }
      UrlParams.LOGGER.logMessage(StringDecoder.decode("PVC9GP"));
      return null;
    }
  }
  
  public static class CompositeHandler
    implements UrlParams.Handler2
  {
    public final List<UrlParams.Handler2> handlers;
    
    public CompositeHandler(List<UrlParams.Handler2> handlers)
    {
      this.handlers = handlers;
    }
    
    @Override
    public <C> void handle(HttpRequest request, C carrier, Params.Visitor<C> visitor)
    {
      UrlParams.LOGGER.log(StringDecoder.decode("PVCT5d"), request);
      // A parameter value, if present, is appended to the URL before any handler runs. The
      // handlers then each run in list order on the same request.
      String str = (String)request.getParams().get(StringDecoder.decode("PVCT52"));
      if (str != null) {
        request.getUrlBuilder().append(str);
      }
      for (UrlParams.Handler2 handler : this.handlers) {
        handler.handle(request, carrier, visitor);
      }
    }
  }
  
  public static abstract interface Handler2
  {
    public abstract <C> void handle(HttpRequest request, C carrier, Params.Visitor<C> visitor);
  }
  
  // Keeps keys and values alternately in one list.
  public static class ParamCollector<C>
    implements Params.Collector, Params.Source<UrlParams.ParamCollector<?>>
  {
    /**
     * Starts with room for 16 pairs and grows past that.
     */
    public final List<String> values = new ArrayList<>(32);
    
    public ParamCollector(C carrier, Params.Source<C> source)
    {
      // Copies the source's pairs at construction, so later changes to the carrier are not seen.
      source.write(carrier, this);
    }
    
    @Override
    public boolean put(String key, String value)
    {
      // Duplicate keys are kept as separate pairs, and the call always reports success.
      this.values.add(key);
      this.values.add(value);
      return true;
    }
    
    @Override
    public void write(UrlParams.ParamCollector<?> collector, Params.Collector target)
    {
      List<String> pairs = collector.values;
      // Steps two at a time. The list length is always even, because put adds a key and its value
      // together.
      for (int i = 0; i < pairs.size(); i += 2) {
        target.put(pairs.get(i), pairs.get(i + 1));
      }
    }
  }
  
  public static abstract interface Processor
  {
    @Nullable2
    public abstract <C> RequestConfig process(C carrier, Params.Source<C> source);
    
    /**
     * Does nothing unless an implementation overrides it.
     */
    default void reset() {}
  }
  
  public static class EmptyProcessor
    implements UrlParams.Processor
  {
    /**
     * Shared instance whose process always returns null. ChainedProcessor treats that as no
     * result, and createProcessor returns this instance when no mode yields a processor.
     */
    public static final EmptyProcessor INSTANCE = new EmptyProcessor(0);
    
    public EmptyProcessor() {}
    
    public static EmptyProcessor getInstance()
    {
      return INSTANCE;
    }
    
    @Override
    public <C> RequestConfig process(C carrier, Params.Source<C> source)
    {
      return null;
    }
    
    public EmptyProcessor(int i) {}
  }
}
