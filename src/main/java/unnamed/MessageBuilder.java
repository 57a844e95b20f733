/*
 * Declares a fluent event builder. The put* and with* methods, and several set* methods, return
 * the builder so calls can chain, while flush, finish, setTimestamp, setDuration and setMessage
 * return nothing. It extends LogEventBase and LogMarker and narrows several inherited methods to
 * return MessageBuilder. The nested Context2 describes an associated request: its method, kind,
 * code, timestamp, listener and entries. RequestInfo extends Context2 with URL parts, header
 * values and identifiers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface MessageBuilder extends LogEventBase, LogMarker {
   MessageBuilder putString(String key, CharSequence value);

   MessageBuilder putBoolean(boolean value);

   void flush();

   void setTimestamp(long timestamp);

   MessageBuilder setSize(int width, int height);

   MessageBuilder putInt(String key, int value);

   MessageBuilder putLong(String key, long value);

   MessageBuilder putDouble(String key, double value);

   MessageBuilder setCount(int count);

   void setDuration(long duration);

   byte getMode();

   void addBreadcrumb(Breadcrumb breadcrumb);

   MessageBuilder setError(Throwable error, byte mode);

   void setMessage(CharSequence message);

   boolean isEnabled();

   @Override
   long getStartTime();

   boolean isSameAs(MessageBuilder other);

   MessageBuilder putTag(String key, String value);

   MessageBuilder setTitle(String title);

   MessageBuilder attachThrowable(Throwable throwable);

   MessageBuilder setFlagged(boolean flagged, byte mode);

   short getType();

   MessageBuilder putByteValue(CharSequence key, byte value);

   RequestPolicy getMeta();

   @Deprecated
   boolean isLegacy();

   Context2 getContext();

   LogScope getScope();

   CharSequence getSource();

   Integer getLevel();

   boolean hasExtras();

   MessageBuilder putExtra(String key, Object value);

   void finish();

   void clearContext();

   void resetState();

   @Override
   HttpMethod2 getMethod();

   /**
    * These overrides narrow the return type to MessageBuilder, so chained calls keep access to
    * this interface's methods.
    */
   @Override
   MessageBuilder withBoolean(String key, boolean value);

   @Override
   MessageBuilder withNumber(String key, Number value);

   @Override
   MessageBuilder withString(String key, String value);

   @Override
   MessageBuilder withDouble(CharSequence key, double value);

   String getTagValue(String key);

   @Override
   MessageBuilder begin();

   @Override
   MessageBuilder withInt(CharSequence key, int value);

   @Override
   MessageBuilder withLong(CharSequence key, long value);

   @Override
   MessageBuilder withFlag(boolean value);

   @Override
   Object getAttribute(String key);

   @Override
   MessageBuilder withPrimaryText(CharSequence text);

   @Override
   MessageBuilder withSecondaryText(CharSequence text);

   interface Context2 {
      HttpMethod2 getHttpMethod();

      RequestKind getKind();

      int getCode();

      /**
       * The default does nothing, so implementations without listener support need not override
       * it.
       */
      default void setListener(RequestListener listener) {
      }

      RequestListener getListener();

      long getTimestamp();

      Iterable<Map.Entry<String, String>> getEntries();

      /**
       * Adds request-line, header and identifier details, all returned as strings except the
       * breadcrumb list.
       */
      interface RequestInfo extends Context2 {
         String getUrl();

         String getHost();

         List<Breadcrumb> getBreadcrumbs();

         String getPath();

         String getQuery();

         String getScheme();

         String getProtocol();

         String getContentType();

         String getAccept();

         String getReferrer();

         String getOrigin();

         String getRemoteAddress();

         String getUserAgent();

         String getRequestId();

         String getSessionId();

         String getRoute();

         String getClientVersion();
      }
   }
}
