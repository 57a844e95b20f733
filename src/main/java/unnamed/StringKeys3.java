/*
 * Holds 72 string keys, each produced by StringDecoder.decode when the class is initialized. The
 * first access to any key decodes all of them.
 */
package unnamed;

import protection.crypto.StringDecoder;

public final class StringKeys3 {
  /**
   * The initializer is a method call, not a constant expression, so callers read these fields at
   * run time rather than having the values inlined when they are compiled.
   */
  public static final String KEY_01 = StringDecoder.decode("PVC19n");
  public static final String KEY_02 = StringDecoder.decode("PVC19S");
  public static final String KEY_03 = StringDecoder.decode("PVC19E");
  public static final String KEY_04 = StringDecoder.decode("PVC19d");
  public static final String KEY_05 = StringDecoder.decode("PVC192");
  public static final String KEY_06 = StringDecoder.decode("PVC19f");
  public static final String KEY_07 = StringDecoder.decode("PVC199");
  public static final String KEY_08 = StringDecoder.decode("PVC19x");
  public static final String KEY_09 = StringDecoder.decode("PVC19u");
  public static final String KEY_10 = StringDecoder.decode("PVC19I");
  public static final String KEY_11 = StringDecoder.decode("PVC193");
  public static final String KEY_12 = StringDecoder.decode("PVC191");
  public static final String KEY_13 = StringDecoder.decode("PVC19U");
  public static final String KEY_14 = StringDecoder.decode("PVC19M");
  public static final String KEY_15 = StringDecoder.decode("PVC19w");
  public static final String KEY_16 = StringDecoder.decode("PVC19b");
  public static final String KEY_17 = StringDecoder.decode("PVC19X");
  public static final String KEY_18 = StringDecoder.decode("PVC19J");
  public static final String KEY_19 = StringDecoder.decode("PVC19g");
  public static final String KEY_20 = StringDecoder.decode("PVC19l");
  public static final String KEY_21 = StringDecoder.decode("PVC19G");
  public static final String KEY_22 = StringDecoder.decode("PVC19y");
  public static final String KEY_23 = StringDecoder.decode("PVC19N");
  public static final String KEY_24 = StringDecoder.decode("PVC19p");
  public static final String KEY_25 = StringDecoder.decode("PVC190");
  public static final String KEY_26 = StringDecoder.decode("PVC196");
  public static final String KEY_27 = StringDecoder.decode("PVC19r");
  public static final String KEY_28 = StringDecoder.decode("PVC19D");
  public static final String KEY_29 = StringDecoder.decode("PVC19L");
  public static final String KEY_30 = StringDecoder.decode("PVC19W");
  public static final String KEY_31 = StringDecoder.decode("PVC19Q");
  public static final String KEY_32 = StringDecoder.decode("PVC19z");
  public static final String KEY_33 = StringDecoder.decode("PVC19q");
  public static final String KEY_34 = StringDecoder.decode("PVC19a");
  public static final String KEY_35 = StringDecoder.decode("PVC19m");
  public static final String KEY_36 = StringDecoder.decode("PVC19i");
  public static final String KEY_37 = StringDecoder.decode("PVC19Z");
  public static final String KEY_38 = StringDecoder.decode("PVC19K");
  public static final String KEY_39 = StringDecoder.decode("PVC194");
  public static final String KEY_40 = StringDecoder.decode("PVC19s");
  public static final String KEY_41 = StringDecoder.decode("PVC19o");
  public static final String KEY_42 = StringDecoder.decode("PVC195");
  public static final String KEY_43 = StringDecoder.decode("PVC19c");
  public static final String KEY_44 = StringDecoder.decode("PVC19t");
  public static final String KEY_45 = StringDecoder.decode("PVC19j");
  public static final String KEY_46 = StringDecoder.decode("PVC197");
  public static final String KEY_47 = StringDecoder.decode("PVC19v");
  public static final String KEY_48 = StringDecoder.decode("PVC19C");
  public static final String KEY_49 = StringDecoder.decode("PVC19h");
  public static final String KEY_50 = StringDecoder.decode("PVC1xF");
  public static final String KEY_51 = StringDecoder.decode("PVC1xV");
  public static final String KEY_52 = StringDecoder.decode("PVC1xP");
  public static final String KEY_53 = StringDecoder.decode("PVC1xY");
  public static final String KEY_54 = StringDecoder.decode("PVC1xA");
  public static final String KEY_55 = StringDecoder.decode("PVC1xO");
  public static final String KEY_56 = StringDecoder.decode("PVC1xB");
  public static final String KEY_57 = StringDecoder.decode("PVC1xk");
  public static final String KEY_58 = StringDecoder.decode("PVC1xH");
  /**
   * Deprecated keys are still decoded and initialized along with the rest.
   */
  @Deprecated
  public static final String KEY_59 = StringDecoder.decode("PVC1xT");
  public static final String KEY_60 = StringDecoder.decode("PVC1xR");
  public static final String KEY_61 = StringDecoder.decode("PVC1x8");
  public static final String KEY_62 = StringDecoder.decode("PVC1xe");
  public static final String KEY_63 = StringDecoder.decode("PVC1xn");
  public static final String KEY_64 = StringDecoder.decode("PVC1xS");
  public static final String KEY_65 = StringDecoder.decode("PVC1xE");
  public static final String KEY_66 = StringDecoder.decode("PVC1xd");
  @Deprecated
  public static final String KEY_67 = StringDecoder.decode("PVC1x2");
  @Deprecated
  public static final String KEY_68 = StringDecoder.decode("PVC1xf");
  public static final String KEY_69 = StringDecoder.decode("PVC1x9");
  public static final String KEY_70 = StringDecoder.decode("PVC1xx");
  public static final String KEY_71 = StringDecoder.decode("PVC1xu");
  public static final String KEY_72 = StringDecoder.decode("PVC1xI");
}
