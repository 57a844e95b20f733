/*
 * Holds four item collections and exposes three of them through IG3, passing each argument to
 * DL2.p before storing it. The fields keep the caller's collection references as given, so later
 * changes to those collections show through the getters.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import protection.crypto.StringDecoder;

public final class ItemCollections implements IG3 {

   @eW3
   public final List<NG3> items;

   @eW3
   public final Set<NG3> uniqueItems;

   @eW3
   public final List<NG3> extraItems;

   @eW3
   public final Set<NG3> extraUniqueItems;


   public ItemCollections(@eW3 List<NG3> items, @eW3 Set<NG3> uniqueItems, @eW3 List<NG3> extraItems, @eW3 Set<NG3> extraUniqueItems) {
      DL2.p(items, StringDecoder.decode("PVCMMg"));
      DL2.p(uniqueItems, StringDecoder.decode("PVCMMl"));
      DL2.p(extraItems, StringDecoder.decode("PVCMMG"));
      DL2.p(extraUniqueItems, StringDecoder.decode("PVCMMy"));
      this.items = items;
      this.uniqueItems = uniqueItems;
      this.extraItems = extraItems;
      this.extraUniqueItems = extraUniqueItems;
   }

   /**
    * a() answers extraItems, b() answers uniqueItems and c() answers items; none of the three
    * returns extraUniqueItems.
    */
   @Override
   @eW3
   public List<NG3> a() {
      return this.extraItems;
   }

   @Override
   @eW3
   public Set<NG3> b() {
      return this.uniqueItems;
   }

   @Override
   @eW3
   public List<NG3> c() {
      return this.items;
   }

}
