/*
 * Holds string constants, each made by passing a short encoded literal to StringDecoder.decode.
 * The values are method-call results, so they are not compile-time constants and are never inlined
 * into other classes; the decoder runs once, when this class is initialized. Fields initialize in
 * declaration order, and an exception from any decode call makes class initialization fail, which
 * leaves every key unreachable.
 */
package unnamed;

import crypto.strings.StringDecoder;

public class StringKeys {

     /**
      * The literals share the same leading characters and differ in their last two. A new key
      * needs its own encoded literal, added as another public static final field that other code
      * reads directly.
      */
     public static final String keyA = StringDecoder.decode("PVCRas");
     public static final String keyB = StringDecoder.decode("PVCRao");
     public static final String keyC = StringDecoder.decode("PVCRa5");
     public static final String keyD = StringDecoder.decode("PVCRac");
     public static final String keyE = StringDecoder.decode("PVCRat");
     public static final String keyF = StringDecoder.decode("PVCRaj");
     public static final String keyG = StringDecoder.decode("PVCRa7");
     public static final String keyH = StringDecoder.decode("PVCRav");
     public static final String keyI = StringDecoder.decode("PVCRaC");
     public static final String keyJ = StringDecoder.decode("PVCRah");
     public static final String keyK = StringDecoder.decode("PVCRmF");
     public static final String keyL = StringDecoder.decode("PVCRmV");
     public static final String keyM = StringDecoder.decode("PVCRmP");
     public static final String keyN = StringDecoder.decode("PVCRmY");
     public static final String keyO = StringDecoder.decode("PVCRmA");
     public static final String keyP = StringDecoder.decode("PVCRmO");
     public static final String keyQ = StringDecoder.decode("PVCRmB");
     public static final String keyR = StringDecoder.decode("PVCRmk");
     public static final String keyS = StringDecoder.decode("PVCRmH");
     public static final String keyT = StringDecoder.decode("PVCRmT");
     public static final String keyU = StringDecoder.decode("PVCRmR");
     public static final String keyLa = StringDecoder.decode("PVCRm8");
     public static final String keyLb = StringDecoder.decode("PVCRme");
     public static final String keyLc = StringDecoder.decode("PVCRmn");
     public static final String keyLd = StringDecoder.decode("PVCRmS");
     public static final String keyLe = StringDecoder.decode("PVCRmE");
     public static final String keyLf = StringDecoder.decode("PVCRmd");
     public static final String keyLg = StringDecoder.decode("PVCRm2");
     public static final String keyLh = StringDecoder.decode("PVCRmf");
     public static final String keyLi = StringDecoder.decode("PVCRm9");
     public static final String keyLj = StringDecoder.decode("PVCRmx");
     public static final String keyLk = StringDecoder.decode("PVCRmu");
     public static final String keyLl = StringDecoder.decode("PVCRmI");
     public static final String keyLm = StringDecoder.decode("PVCRm3");

     /**
      * The second group is initialized the same way as the first; the blank line has no effect on
      * order or value.
      */
     public static final String keyLn = StringDecoder.decode("PVCRm1");
     public static final String keyLo = StringDecoder.decode("PVCRmU");
     public static final String keyLp = StringDecoder.decode("PVCRmM");
     public static final String keyLq = StringDecoder.decode("PVCRmw");
     public static final String keyLr = StringDecoder.decode("PVCRmb");
     public static final String keyLs = StringDecoder.decode("PVCRmX");
     public static final String keyLt = StringDecoder.decode("PVCRmJ");
     public static final String keyLv = StringDecoder.decode("PVCRml");
     public static final String keyLw = StringDecoder.decode("PVCRmG");
     public static final String keyLx = StringDecoder.decode("PVCRmy");
     public static final String keyLy = StringDecoder.decode("PVCRmN");
     public static final String keyLz = StringDecoder.decode("PVCRmp");

     /**
      * Deprecated, yet still decoded during class initialization like every other key; code that
      * uses it gets deprecation warnings.
      */
     @Deprecated
     public static final String keyLu = StringDecoder.decode("PVCRmg");
}
