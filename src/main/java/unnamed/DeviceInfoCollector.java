/*
 * Builds an ordered map of build and device details for a named metadata provider, with keys
 * decoded from encoded strings at run time. It records display, SDK level, a hash of the
 * fingerprint, model, id, fingerprint, device, host, manufacturer, product, build time, release
 * and brand, then uptime and sleep time in seconds. Three more values come from
 * PermissionUtils.getSystemProperty lookups, two of them cut down by fixed offsets. On API 28 or
 * lower, and only with permission, the serial is added, and the map ends with a constant.
 * LinkedHashMap keeps insertion order; some values may be null.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import crypto.strings.StringDecoder;

public final class DeviceInfoCollector implements MetadataProvider {
   public DeviceInfoCollector() {
   }

   @Override
   public final Map collectDeviceInfo(Context context) throws InterruptedException {
      // Rejects a null context before any work is done.
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode("PVC8ss"));
      LinkedHashMap info = new LinkedHashMap();
      String value = Build.DISPLAY;
      info.put(StringDecoder.decode("PVC8so"), value);
      value = Integer.toString(Build.VERSION.SDK_INT);
      info.put(StringDecoder.decode("PVC8s5"), value);

      // The AFPID key holds a hash of the UTF-8 fingerprint bytes; only
      // UnsupportedEncodingException is caught, in which case the key is simply left out.
      try {
         // keeps the catch clause below legal
         if (false) {
            throw (UnsupportedEncodingException) null;
         }
         String fingerprint = Build.FINGERPRINT;
         Intrinsics.checkNotNullExpressionValue(fingerprint, "FINGERPRINT");
         Charset charset = StandardCharsets.UTF_8;
         Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
         byte[] fingerprintBytes = fingerprint.getBytes(charset);
         Intrinsics.checkNotNullExpressionValue(fingerprintBytes, "getBytes(...)");
         info.put("AFPID", PermissionUtils.hash(fingerprintBytes));
      } catch (UnsupportedEncodingException ignored) {
      }

      value = Build.MODEL;
      info.put(StringDecoder.decode("PVC8sc"), value);
      value = Build.ID;
      info.put(StringDecoder.decode("PVC8st"), value);
      value = Build.FINGERPRINT;
      info.put(StringDecoder.decode("PVC8sj"), value);
      value = Build.DEVICE;
      info.put(StringDecoder.decode("PVC8s7"), value);
      value = Build.HOST;
      info.put(StringDecoder.decode("PVC8sv"), value);
      value = Build.MANUFACTURER;
      info.put(StringDecoder.decode("PVC8sC"), value);
      value = Build.PRODUCT;
      info.put(StringDecoder.decode("PVC8sh"), value);
      value = Long.toString(Build.TIME);
      info.put(StringDecoder.decode("PVC8oF"), value);
      value = Build.VERSION.RELEASE;
      info.put(StringDecoder.decode("PVC8oV"), value);
      value = Build.BRAND;
      info.put(StringDecoder.decode("PVC8oP"), value);
      // Both clocks are turned into seconds; elapsedRealtime counts deep sleep and uptimeMillis
      // does not, so their difference is time asleep, e.g. 5000 ms elapsed and 3000 ms uptime give
      // 2.0.
      double divisor = 1000.0F;
      double uptimeSeconds = (double)SystemClock.uptimeMillis() / (double)divisor;
      double elapsedSeconds = (double)SystemClock.elapsedRealtime() / (double)divisor;
      value = Double.toString(uptimeSeconds);
      info.put(StringDecoder.decode("PVC8oY"), value);
      value = Double.toString(elapsedSeconds - uptimeSeconds);
      info.put(StringDecoder.decode("PVC8oA"), value);
      String propertyValue = PermissionUtils.getSystemProperty(StringDecoder.decode("PVC8oO"));
      String substringMessage = StringDecoder.decode("PVC8oB");
      String sizeValue = null;
      // For a non-blank value, drops the first 12 characters and the last one, so the value must
      // be at least 13 characters long.
      if (propertyValue != null && !BlankChecks.isBlank(propertyValue)) {
         String inner = propertyValue.substring(12, propertyValue.length() - 1);
         Intrinsics.checkNotNullExpressionValue(inner, substringMessage);
         value = inner;
      } else {
         value = null;
      }

      info.put(StringDecoder.decode("PVC8ok"), value);
      value = PermissionUtils.getSystemProperty(StringDecoder.decode("PVC8oH"));
      List parts;
      if (value != null) {
         // Only the first piece before the separator is kept and tested below.
         parts = BlankChecks.split(value, new String[]{StringDecoder.decode("PVC8oT")}, false, 0, 6, null);
      } else {
         parts = null;
      }

      if (parts != null) {
         value = (String)parts.get(0);
      } else {
         value = null;
      }

      if (value != null && StringExtensions.startsWith$default(value, StringDecoder.decode("PVC8oR"), false, 2, null) && StringExtensions.endsWith$default(value, StringDecoder.decode("PVC8o8"), false, 2, null)) {
         // Keeps the text between the first 17 and the last 3 characters, trims it, parses it as a
         // long and divides by 1024, e.g. 4096 gives "4"; text that is not a number throws
         // NumberFormatException.
         String digits = value.substring(17, value.length() - 3);
         Intrinsics.checkNotNullExpressionValue(digits, substringMessage);
         sizeValue = String.valueOf(Long.parseLong(BlankChecks.trim(digits).toString()) / 1024L);
      }

      // Null when the property is missing or the first piece lacks either marker.
      info.put(StringDecoder.decode("PVC8oe"), sizeValue);
      String rawValue = PermissionUtils.getSystemProperty(StringDecoder.decode("PVC8on"));
      String fallback = StringDecoder.decode("PVC8oS");
      // A missing value falls back to the decoded default before trimming.
      String trimmedValue = BlankChecks.trim(rawValue == null ? fallback : rawValue).toString();
      info.put(StringDecoder.decode("PVC8oE"), trimmedValue);
      // The serial is only read on API 28 or lower and after both permission checks; getSerial is
      // used from API 26 and the SERIAL field before that.
      if (Build.VERSION.SDK_INT <= 28) {
         String permission = StringDecoder.decode("PVC8od");
         if (PermissionUtils.hasPermission(permission, context)) {
            // Starts as the fallback so the key still gets a value if the second check fails.
            String serial = fallback;
            if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
               serial = Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
               Intrinsics.checkNotNullExpressionValue(serial, StringDecoder.decode("PVC8o2"));
            }

            info.put(StringDecoder.decode("PVC8of"), serial);
         }
      }

      // 0.0F / 0 is NaN, so this stores the raw bit pattern of that NaN widened to double as an
      // unsigned decimal, the same value on every call.
      info.put(StringDecoder.decode("PVC8o9"), Long.toUnsignedString(Double.doubleToRawLongBits(0.0F / (float)0)));
      return info;
   }

   @Override
   public final String getName() {
      return StringDecoder.decode("PVC8ox");
   }

   public DeviceInfoCollector(int unused) {
   }
}
