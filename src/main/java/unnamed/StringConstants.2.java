/*
 * Holds string keys that are decoded at run time instead of written as literals. Each value comes
 * from StringDecoder.decode while the class initializes, in declaration order. The nested Group
 * class holds a separate set of eight keys.
 */
package unnamed;

import text.codec.StringDecoder;

@Marker
@Portable
public final class StringConstants {
   /**
    * Because these are method results and not compile-time constants, callers do not inline them.
    * The first read of any field runs every decode call in this class. If a decode call throws,
    * class initialization fails with ExceptionInInitializerError.
    */
   public static final String KEY_001 = StringDecoder.decode("PVCHlY");
   public static final String KEY_002 = StringDecoder.decode("PVCHlA");
   public static final String KEY_003 = StringDecoder.decode("PVCHlO");
   public static final String KEY_004 = StringDecoder.decode("PVCHlB");
   public static final String KEY_005 = StringDecoder.decode("PVCHlk");
   public static final String KEY_006 = StringDecoder.decode("PVCHlH");
   public static final String KEY_007 = StringDecoder.decode("PVCHlT");
   public static final String KEY_008 = StringDecoder.decode("PVCHlR");
   public static final String KEY_009 = StringDecoder.decode("PVCHl8");
   public static final String KEY_010 = StringDecoder.decode("PVCHle");
   public static final String KEY_011 = StringDecoder.decode("PVCHln");
   /**
    * Still decoded and present like the others; it is only flagged as deprecated.
    */
   @Deprecated
   public static final String KEY_012 = StringDecoder.decode("PVCHlS");
   public static final String KEY_013 = StringDecoder.decode("PVCHlE");
   public static final String KEY_014 = StringDecoder.decode("PVCHld");
   public static final String KEY_015 = StringDecoder.decode("PVCHl2");
   public static final String KEY_016 = StringDecoder.decode("PVCHlf");
   public static final String KEY_017 = StringDecoder.decode("PVCHl9");
   public static final String KEY_018 = StringDecoder.decode("PVCHlx");
   public static final String KEY_019 = StringDecoder.decode("PVCHlu");
   public static final String KEY_020 = StringDecoder.decode("PVCHlI");
   public static final String KEY_021 = StringDecoder.decode("PVCHl3");
   public static final String KEY_022 = StringDecoder.decode("PVCHl1");
   public static final String KEY_023 = StringDecoder.decode("PVCHlU");
   public static final String KEY_024 = StringDecoder.decode("PVCHlM");
   public static final String KEY_025 = StringDecoder.decode("PVCHlw");
   public static final String KEY_026 = StringDecoder.decode("PVCHlb");
   public static final String KEY_027 = StringDecoder.decode("PVCHlX");
   public static final String KEY_028 = StringDecoder.decode("PVCHlJ");
   public static final String KEY_029 = StringDecoder.decode("PVCHlg");
   public static final String KEY_030 = StringDecoder.decode("PVCHll");
   public static final String KEY_031 = StringDecoder.decode("PVCHlG");
   public static final String KEY_032 = StringDecoder.decode("PVCHly");
   public static final String KEY_033 = StringDecoder.decode("PVCHlN");
   public static final String KEY_034 = StringDecoder.decode("PVCHlp");
   public static final String KEY_035 = StringDecoder.decode("PVCHl0");
   public static final String KEY_036 = StringDecoder.decode("PVCHl6");
   public static final String KEY_037 = StringDecoder.decode("PVCHlr");
   public static final String KEY_038 = StringDecoder.decode("PVCHlD");
   public static final String KEY_039 = StringDecoder.decode("PVCHlL");
   public static final String KEY_040 = StringDecoder.decode("PVCHlW");
   public static final String KEY_041 = StringDecoder.decode("PVCHlQ");
   public static final String KEY_042 = StringDecoder.decode("PVCHlz");
   public static final String KEY_043 = StringDecoder.decode("PVCHlq");
   public static final String KEY_044 = StringDecoder.decode("PVCHla");
   public static final String KEY_045 = StringDecoder.decode("PVCHlm");
   public static final String KEY_046 = StringDecoder.decode("PVCHli");
   public static final String KEY_047 = StringDecoder.decode("PVCHlZ");
   public static final String KEY_048 = StringDecoder.decode("PVCHlK");
   public static final String KEY_049 = StringDecoder.decode("PVCHl4");
   public static final String KEY_050 = StringDecoder.decode("PVCHls");
   public static final String KEY_051 = StringDecoder.decode("PVCHlo");
   public static final String KEY_052 = StringDecoder.decode("PVCHl5");
   public static final String KEY_053 = StringDecoder.decode("PVCHlc");
   public static final String KEY_054 = StringDecoder.decode("PVCHlt");
   public static final String KEY_055 = StringDecoder.decode("PVCHlj");
   public static final String KEY_056 = StringDecoder.decode("PVCHl7");
   public static final String KEY_057 = StringDecoder.decode("PVCHlv");
   public static final String KEY_058 = StringDecoder.decode("PVCHlC");
   public static final String KEY_059 = StringDecoder.decode("PVCHlh");
   public static final String KEY_060 = StringDecoder.decode("PVCHGF");
   public static final String KEY_061 = StringDecoder.decode("PVCHGV");
   public static final String KEY_062 = StringDecoder.decode("PVCHGP");
   public static final String KEY_063 = StringDecoder.decode("PVCHGY");
   public static final String KEY_064 = StringDecoder.decode("PVCHGA");
   public static final String KEY_065 = StringDecoder.decode("PVCHGO");
   public static final String KEY_066 = StringDecoder.decode("PVCHGB");
   public static final String KEY_067 = StringDecoder.decode("PVCHGk");
   public static final String KEY_068 = StringDecoder.decode("PVCHGH");
   public static final String KEY_069 = StringDecoder.decode("PVCHGT");
   public static final String KEY_070 = StringDecoder.decode("PVCHGR");
   public static final String KEY_071 = StringDecoder.decode("PVCHG8");
   public static final String KEY_072 = StringDecoder.decode("PVCHGe");
   public static final String KEY_073 = StringDecoder.decode("PVCHGn");
   public static final String KEY_074 = StringDecoder.decode("PVCHGS");
   public static final String KEY_075 = StringDecoder.decode("PVCHGE");
   public static final String KEY_076 = StringDecoder.decode("PVCHGd");
   public static final String KEY_077 = StringDecoder.decode("PVCHG2");
   public static final String KEY_078 = StringDecoder.decode("PVCHGf");
   public static final String KEY_079 = StringDecoder.decode("PVCHG9");
   public static final String KEY_080 = StringDecoder.decode("PVCHGx");
   public static final String KEY_081 = StringDecoder.decode("PVCHGu");
   public static final String KEY_082 = StringDecoder.decode("PVCHGI");
   public static final String KEY_083 = StringDecoder.decode("PVCHG3");
   public static final String KEY_084 = StringDecoder.decode("PVCHG1");
   public static final String KEY_085 = StringDecoder.decode("PVCHGU");
   public static final String KEY_086 = StringDecoder.decode("PVCHGM");
   public static final String KEY_087 = StringDecoder.decode("PVCHGw");
   public static final String KEY_088 = StringDecoder.decode("PVCHGb");
   public static final String KEY_089 = StringDecoder.decode("PVCHGX");
   public static final String KEY_090 = StringDecoder.decode("PVCHGJ");
   public static final String KEY_091 = StringDecoder.decode("PVCHGg");
   public static final String KEY_092 = StringDecoder.decode("PVCHGl");
   public static final String KEY_093 = StringDecoder.decode("PVCHGG");
   public static final String KEY_094 = StringDecoder.decode("PVCHGy");
   public static final String KEY_095 = StringDecoder.decode("PVCHGN");
   public static final String KEY_096 = StringDecoder.decode("PVCHGp");
   public static final String KEY_097 = StringDecoder.decode("PVCHG0");
   public static final String KEY_098 = StringDecoder.decode("PVCHG6");
   public static final String KEY_099 = StringDecoder.decode("PVCHGr");
   public static final String KEY_100 = StringDecoder.decode("PVCHGD");
   public static final String KEY_101 = StringDecoder.decode("PVCHGL");
   public static final String KEY_102 = StringDecoder.decode("PVCHGW");
   public static final String KEY_103 = StringDecoder.decode("PVCHGQ");
   public static final String KEY_104 = StringDecoder.decode("PVCHGz");
   public static final String KEY_105 = StringDecoder.decode("PVCHGq");
   public static final String KEY_106 = StringDecoder.decode("PVCHGa");
   public static final String KEY_107 = StringDecoder.decode("PVCHGm");
   public static final String KEY_108 = StringDecoder.decode("PVCHGi");
   public static final String KEY_109 = StringDecoder.decode("PVCHGZ");
   public static final String KEY_110 = StringDecoder.decode("PVCHGK");
   public static final String KEY_111 = StringDecoder.decode("PVCHG4");
   public static final String KEY_112 = StringDecoder.decode("PVCHGs");
   public static final String KEY_113 = StringDecoder.decode("PVCHGo");
   public static final String KEY_114 = StringDecoder.decode("PVCHG5");
   public static final String KEY_115 = StringDecoder.decode("PVCHGc");
   public static final String KEY_116 = StringDecoder.decode("PVCHGt");
   public static final String KEY_117 = StringDecoder.decode("PVCHGj");
   public static final String KEY_118 = StringDecoder.decode("PVCHG7");
   public static final String KEY_119 = StringDecoder.decode("PVCHGv");
   public static final String KEY_120 = StringDecoder.decode("PVCHGC");
   public static final String KEY_121 = StringDecoder.decode("PVCHGh");
   public static final String KEY_122 = StringDecoder.decode("PVCHyF");
   public static final String KEY_123 = StringDecoder.decode("PVCHyV");
   public static final String KEY_124 = StringDecoder.decode("PVCHyP");
   public static final String KEY_125 = StringDecoder.decode("PVCHyY");
   public static final String KEY_126 = StringDecoder.decode("PVCHyA");
   public static final String KEY_127 = StringDecoder.decode("PVCHyO");
   public static final String KEY_128 = StringDecoder.decode("PVCHyB");
   public static final String KEY_129 = StringDecoder.decode("PVCHyk");
   public static final String KEY_130 = StringDecoder.decode("PVCHyH");
   public static final String KEY_131 = StringDecoder.decode("PVCHyT");
   public static final String KEY_132 = StringDecoder.decode("PVCHyR");
   public static final String KEY_133 = StringDecoder.decode("PVCHy8");
   public static final String KEY_134 = StringDecoder.decode("PVCHye");
   public static final String KEY_135 = StringDecoder.decode("PVCHyn");
   public static final String KEY_136 = StringDecoder.decode("PVCHyS");
   public static final String KEY_137 = StringDecoder.decode("PVCHyE");
   public static final String KEY_138 = StringDecoder.decode("PVCHyd");
   public static final String KEY_139 = StringDecoder.decode("PVCHy2");
   public static final String KEY_140 = StringDecoder.decode("PVCHyf");
   public static final String KEY_141 = StringDecoder.decode("PVCHy9");
   public static final String KEY_142 = StringDecoder.decode("PVCHyx");
   public static final String KEY_143 = StringDecoder.decode("PVCHyu");
   public static final String KEY_144 = StringDecoder.decode("PVCHyI");
   public static final String KEY_145 = StringDecoder.decode("PVCHy3");
   public static final String KEY_146 = StringDecoder.decode("PVCHy1");
   public static final String KEY_147 = StringDecoder.decode("PVCHyU");
   public static final String KEY_148 = StringDecoder.decode("PVCHyM");
   public static final String KEY_149 = StringDecoder.decode("PVCHyw");
   public static final String KEY_150 = StringDecoder.decode("PVCHyb");
   public static final String KEY_151 = StringDecoder.decode("PVCHyX");

   /**
    * As a static nested class, Group initializes on its own. Reading its keys does not decode the
    * outer class's keys, and reading the outer keys does not decode Group's.
    */
   public static final class Group {
      public static final String KEY_001 = StringDecoder.decode("PVCIOh");
      public static final String KEY_002 = StringDecoder.decode("PVCIBF");
      public static final String KEY_003 = StringDecoder.decode("PVCIBV");
      public static final String KEY_004 = StringDecoder.decode("PVCIBP");
      public static final String KEY_005 = StringDecoder.decode("PVCIBY");
      public static final String KEY_006 = StringDecoder.decode("PVCIBA");
      public static final String KEY_007 = StringDecoder.decode("PVCIBO");
      public static final String KEY_008 = StringDecoder.decode("PVCIBB");
   }
}
