/*
 * Handler that casts its argument to DbConnection and runs the rich-link query by image id with
 * the stored value and a decoded string.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class KeyedRequestInvoker implements ActionHandler {
   public final String $columnName;
   public final String $value;

   public KeyedRequestInvoker(String columnName, String value) {
      this.$columnName = columnName;
      this.$value = value;
   }

   @Override
   public final Object invoke(Object connection) {
      String value = this.$value;
      DbConnection db = (DbConnection)connection;
      return RichLinkDaoImpl.queryRichLinkByImageId$lambda$1(StringDecoder.decode("PVCuKV"), value, db);
   }
}
