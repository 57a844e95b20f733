/*
 * Reports the status of three permissions for a context as a map from one decoded key per
 * permission to one of two shared labels, chosen by PermissionUtils.hasPermission. The entries go
 * into a LinkedHashMap in a fixed order, so iterating the map gives them in that order.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import crypto.strings.StringDecoder;

public final class PermissionStatusProvider implements MetadataProvider {
   public PermissionStatusProvider() {}

   @Override
   public final String getName() {
      return StringDecoder.decode("PVCnGj");
   }

   @Override
   public final Map getMetadata(Context context) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode("PVCnGi"));
      Map statusMap = new LinkedHashMap();
      // All three checks use the same pair of labels, so a consumer compares each value against
      // one value per outcome.
      String grantedStatus = PermissionUtils.hasPermission(StringDecoder.decode("PVCnGZ"), context) ? StringDecoder.decode("PVCnG4") : StringDecoder.decode("PVCnGK");
      statusMap.put(StringDecoder.decode("PVCnGs"), grantedStatus);
      String grantedStatusCoarse = PermissionUtils.hasPermission(StringDecoder.decode("PVCnGo"), context) ? StringDecoder.decode("PVCnG4") : StringDecoder.decode("PVCnGK");
      statusMap.put(StringDecoder.decode("PVCnG5"), grantedStatusCoarse);
      String grantedStatusPhone = PermissionUtils.hasPermission(StringDecoder.decode("PVCnGc"), context) ? StringDecoder.decode("PVCnG4") : StringDecoder.decode("PVCnGK");
      statusMap.put(StringDecoder.decode("PVCnGt"), grantedStatusPhone);
      return statusMap;
   }

   /**
    * Does the same as the no-argument constructor; the int is ignored.
    */
   public PermissionStatusProvider(int unused) {}
}
