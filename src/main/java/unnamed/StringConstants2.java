/*
 * Builds four string tables once, in the static initializer, from StringDecoder.decode results,
 * and exposes decrypt, which hands text, primaryStrings and secondaryStrings to
 * StringReplacer.replaceEach. primaryStrings and secondaryStrings each hold 57 entries, so every
 * position in one has a partner at the same position in the other; auxiliaryStrings holds 33 and
 * singleString holds one. Calling decrypt or reading any table triggers class initialization, so
 * all decoding finishes before first use and happens once per class loader.
 */
package unnamed;

import strings.crypto.StringDecoder;

public final class StringConstants2 {
   /**
    * Holds 57 entries and is passed to replaceEach as its second argument, ahead of
    * secondaryStrings.
    */
   public static final String[] primaryStrings;
   /**
    * Holds 57 entries and is passed to replaceEach as the third argument; keeping its length equal
    * to primaryStrings preserves the pairing by index.
    */
   public static final String[] secondaryStrings;
   /**
    * A one-element array holding a single decoded string.
    */
   public static final String[] singleString;
   /**
    * Holds 33 entries, is filled last in the static block and is not read by decrypt.
    */
   public static final String[] auxiliaryStrings;

   static {
      // The last two entries of each table are decoded before the rest.
      String primaryNextToLast = StringDecoder.decode("PVCYCK");
      // Decoded after primaryNextToLast; the two locals go to indexes 55 and 56 of the array
      // below.
      String primaryLast = StringDecoder.decode("PVCYC4");
      // Holds 55 inline decoded entries at indexes 0 to 54, followed by the two locals, for 57 in
      // all.
      String[] primary = new String[]{
         StringDecoder.decode("PVCYCs"),
         StringDecoder.decode("PVCYCo"),
         StringDecoder.decode("PVCYC5"),
         StringDecoder.decode("PVCYCc"),
         StringDecoder.decode("PVCYCt"),
         StringDecoder.decode("PVCYCj"),
         StringDecoder.decode("PVCYC7"),
         StringDecoder.decode("PVCYCv"),
         StringDecoder.decode("PVCYCC"),
         StringDecoder.decode("PVCYCh"),
         StringDecoder.decode("PVCYhF"),
         StringDecoder.decode("PVCYhV"),
         StringDecoder.decode("PVCYhP"),
         StringDecoder.decode("PVCYhY"),
         StringDecoder.decode("PVCYhA"),
         StringDecoder.decode("PVCYhO"),
         StringDecoder.decode("PVCYhB"),
         StringDecoder.decode("PVCYhk"),
         StringDecoder.decode("PVCYhH"),
         StringDecoder.decode("PVCYhT"),
         StringDecoder.decode("PVCYhR"),
         StringDecoder.decode("PVCYh8"),
         StringDecoder.decode("PVCYhe"),
         StringDecoder.decode("PVCYhn"),
         StringDecoder.decode("PVCYhS"),
         StringDecoder.decode("PVCYhE"),
         StringDecoder.decode("PVCYhd"),
         StringDecoder.decode("PVCYh2"),
         StringDecoder.decode("PVCYhf"),
         StringDecoder.decode("PVCYh9"),
         StringDecoder.decode("PVCYhx"),
         StringDecoder.decode("PVCYhu"),
         StringDecoder.decode("PVCYhI"),
         StringDecoder.decode("PVCYh3"),
         StringDecoder.decode("PVCYh1"),
         StringDecoder.decode("PVCYhU"),
         StringDecoder.decode("PVCYhM"),
         StringDecoder.decode("PVCYhw"),
         StringDecoder.decode("PVCYhb"),
         StringDecoder.decode("PVCYhX"),
         StringDecoder.decode("PVCYhJ"),
         StringDecoder.decode("PVCYhg"),
         StringDecoder.decode("PVCYhl"),
         StringDecoder.decode("PVCYhG"),
         StringDecoder.decode("PVCYhy"),
         StringDecoder.decode("PVCYhN"),
         StringDecoder.decode("PVCYhp"),
         StringDecoder.decode("PVCYh0"),
         StringDecoder.decode("PVCYh6"),
         StringDecoder.decode("PVCYhr"),
         StringDecoder.decode("PVCYhD"),
         StringDecoder.decode("PVCYhL"),
         StringDecoder.decode("PVCYhW"),
         StringDecoder.decode("PVCYhQ"),
         StringDecoder.decode("PVCYhz"),
         primaryNextToLast,
         primaryLast
      };
      // The field is assigned only after the array is fully built, so it never refers to a partly
      // filled table.
      primaryStrings = primary;
      // Same pattern as the primary table: these two go to indexes 55 and 56 of the secondary
      // table.
      String secondaryNextToLast = StringDecoder.decode("PVCYhq");
      String secondaryLast = StringDecoder.decode("PVCYha");
      // The 55 inline entries plus the two locals give 57, matching the primary table, so
      // replaceEach receives two lists of equal length.
      String[] secondary = new String[]{
         StringDecoder.decode("PVCYhm"),
         StringDecoder.decode("PVCYhi"),
         StringDecoder.decode("PVCYhZ"),
         StringDecoder.decode("PVCYhK"),
         StringDecoder.decode("PVCYh4"),
         StringDecoder.decode("PVCYhs"),
         StringDecoder.decode("PVCYho"),
         StringDecoder.decode("PVCYh5"),
         StringDecoder.decode("PVCYhc"),
         StringDecoder.decode("PVCYht"),
         StringDecoder.decode("PVCYhj"),
         StringDecoder.decode("PVCYh7"),
         StringDecoder.decode("PVCYhv"),
         StringDecoder.decode("PVCYhC"),
         StringDecoder.decode("PVCYhh"),
         StringDecoder.decode("PVCAFF"),
         StringDecoder.decode("PVCAFV"),
         StringDecoder.decode("PVCAFP"),
         StringDecoder.decode("PVCAFY"),
         StringDecoder.decode("PVCAFA"),
         StringDecoder.decode("PVCAFO"),
         StringDecoder.decode("PVCAFB"),
         StringDecoder.decode("PVCAFk"),
         StringDecoder.decode("PVCAFH"),
         StringDecoder.decode("PVCAFT"),
         StringDecoder.decode("PVCAFR"),
         StringDecoder.decode("PVCAF8"),
         StringDecoder.decode("PVCAFe"),
         StringDecoder.decode("PVCAFn"),
         StringDecoder.decode("PVCAFS"),
         StringDecoder.decode("PVCAFE"),
         StringDecoder.decode("PVCAFd"),
         StringDecoder.decode("PVCAF2"),
         StringDecoder.decode("PVCAFf"),
         StringDecoder.decode("PVCAF9"),
         StringDecoder.decode("PVCAFx"),
         StringDecoder.decode("PVCAFu"),
         StringDecoder.decode("PVCAFI"),
         StringDecoder.decode("PVCAF3"),
         StringDecoder.decode("PVCAF1"),
         StringDecoder.decode("PVCAFU"),
         StringDecoder.decode("PVCAFM"),
         StringDecoder.decode("PVCAFw"),
         StringDecoder.decode("PVCAFb"),
         StringDecoder.decode("PVCAFX"),
         StringDecoder.decode("PVCAFJ"),
         StringDecoder.decode("PVCAFg"),
         StringDecoder.decode("PVCAFl"),
         StringDecoder.decode("PVCAFG"),
         StringDecoder.decode("PVCAFy"),
         StringDecoder.decode("PVCAFN"),
         StringDecoder.decode("PVCAFp"),
         StringDecoder.decode("PVCAF0"),
         StringDecoder.decode("PVCAF6"),
         StringDecoder.decode("PVCAFr"),
         secondaryNextToLast,
         secondaryLast
      };
      secondaryStrings = secondary;
      // Built between the secondary and auxiliary tables; as a one-element table it has no locals
      // decoded ahead of it.
      String[] single = new String[]{StringDecoder.decode("PVCAFD")};
      singleString = single;
      // These two become indexes 31 and 32 of the auxiliary table, after its 31 inline entries.
      String auxiliaryNextToLast = StringDecoder.decode("PVCAFL");
      String auxiliaryLast = StringDecoder.decode("PVCAFW");
      String[] auxiliary = new String[]{
         StringDecoder.decode("PVCAFQ"),
         StringDecoder.decode("PVCAFz"),
         StringDecoder.decode("PVCAFq"),
         StringDecoder.decode("PVCAFa"),
         StringDecoder.decode("PVCAFm"),
         StringDecoder.decode("PVCAFi"),
         StringDecoder.decode("PVCAFZ"),
         StringDecoder.decode("PVCAFK"),
         StringDecoder.decode("PVCAF4"),
         StringDecoder.decode("PVCAFs"),
         StringDecoder.decode("PVCAFo"),
         StringDecoder.decode("PVCAF5"),
         StringDecoder.decode("PVCAFc"),
         StringDecoder.decode("PVCAFt"),
         StringDecoder.decode("PVCAFj"),
         StringDecoder.decode("PVCAF7"),
         StringDecoder.decode("PVCAFv"),
         StringDecoder.decode("PVCAFC"),
         StringDecoder.decode("PVCAFh"),
         StringDecoder.decode("PVCAVF"),
         StringDecoder.decode("PVCAVV"),
         StringDecoder.decode("PVCAVP"),
         StringDecoder.decode("PVCAVY"),
         StringDecoder.decode("PVCAVA"),
         StringDecoder.decode("PVCAVO"),
         StringDecoder.decode("PVCAVB"),
         StringDecoder.decode("PVCAVk"),
         StringDecoder.decode("PVCAVH"),
         StringDecoder.decode("PVCAVT"),
         StringDecoder.decode("PVCAVR"),
         StringDecoder.decode("PVCAV8"),
         auxiliaryNextToLast,
         auxiliaryLast
      };
      // The last assignment in the block; once it runs, all four tables are set.
      auxiliaryStrings = auxiliary;
   }

   /**
    * Calling this method initializes the class first, so the tables are already decoded when
    * replaceEach runs. An exception from StringDecoder.decode during that initialization makes the
    * class unusable, and later accesses then fail with NoClassDefFoundError.
    */
   public static String decrypt(String text) {
      // The shared arrays are passed as they are, not copied, so a write into primaryStrings or
      // secondaryStrings elsewhere changes what later calls produce.
      return StringReplacer.replaceEach(text, primaryStrings, secondaryStrings);
   }
}
