/*
 * Holds a fixed catalogue of Element constants, one TextPattern, several Element sets built from
 * them, and a label map, all created once when the class initializes. Every element and label
 * comes from a coded string that StringDecoder turns into text at that moment. Field initializers
 * run first in textual order, and then the static block fills the five later sets and the map,
 * which depend on earlier sets. Several sets nest by content: SET_W lies inside SET_V, SET_Y
 * inside SET_X, SET_A0 inside SET_Z, and SET_C0 inside SET_E0.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import crypto.strings.StringDecoder;

public final class KeyConstants2 {
   /**
    * Created with the int constructor, which runs no code, like the no-argument one; the class
    * keeps no instance state, so this object carries nothing.
    */
   @NotNullable
   public static final KeyConstants2 INSTANCE = new KeyConstants2(0);
   /**
    * ELEMENT_B, ELEMENT_C and ELEMENT_D are gathered later into SET_D0 and appear in no other set.
    */
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_B = Element.of(StringDecoder.decode("PVCA0x"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_C = Element.of(StringDecoder.decode("PVCA0u"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_D = Element.of(StringDecoder.decode("PVCA0I"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_E = Element.of(StringDecoder.decode("PVCA03"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_F = Element.of(StringDecoder.decode("PVCA01"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_G = Element.of(StringDecoder.decode("PVCA0U"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_H = Element.of(StringDecoder.decode("PVCA0M"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_I = Element.of(StringDecoder.decode("PVCA0w"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_J = Element.of(StringDecoder.decode("PVCA0b"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_K = Element.of(StringDecoder.decode("PVCA0X"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_L = Element.of(StringDecoder.decode("PVCA0J"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_M = Element.of(StringDecoder.decode("PVCA0g"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_N = Element.of(StringDecoder.decode("PVCA0l"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_O = Element.of(StringDecoder.decode("PVCA0G"));
   /**
    * Unlike its neighbours, this is a TextPattern built directly from its decoded string rather
    * than an Element, so it belongs to none of the sets and is not a key of the label map.
    */
   @NotNullable
   @ExposedField
   public static final TextPattern ELEMENT_P = new TextPattern(StringDecoder.decode("PVCA0y"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_Q = Element.of(StringDecoder.decode("PVCA0N"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_R = Element.of(StringDecoder.decode("PVCA0p"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_S = Element.of(StringDecoder.decode("PVCA00"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_T = Element.of(StringDecoder.decode("PVCA06"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_U = Element.of(StringDecoder.decode("PVCA0r"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_V = Element.of(StringDecoder.decode("PVCA0D"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_W = Element.of(StringDecoder.decode("PVCA0L"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_X = Element.of(StringDecoder.decode("PVCA0W"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_Y = Element.of(StringDecoder.decode("PVCA0Q"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_Z = Element.of(StringDecoder.decode("PVCA0z"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_A = Element.of(StringDecoder.decode("PVCA0q"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_B_UPPER = Element.of(StringDecoder.decode("PVCA0a"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_C_UPPER = Element.of(StringDecoder.decode("PVCA0m"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_D_UPPER = Element.of(StringDecoder.decode("PVCA0i"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_E_UPPER = Element.of(StringDecoder.decode("PVCA0Z"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_F_UPPER = Element.of(StringDecoder.decode("PVCA0K"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_G_UPPER = Element.of(StringDecoder.decode("PVCA04"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_H_UPPER = Element.of(StringDecoder.decode("PVCA0s"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_I_UPPER = Element.of(StringDecoder.decode("PVCA0o"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_J_UPPER = Element.of(StringDecoder.decode("PVCA05"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_K_UPPER = Element.of(StringDecoder.decode("PVCA0c"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_L_UPPER = Element.of(StringDecoder.decode("PVCA0t"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_M_UPPER = Element.of(StringDecoder.decode("PVCA0j"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_N_UPPER = Element.of(StringDecoder.decode("PVCA07"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_O_UPPER = Element.of(StringDecoder.decode("PVCA0v"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_P_UPPER = Element.of(StringDecoder.decode("PVCA0C"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_Q_UPPER = Element.of(StringDecoder.decode("PVCA0h"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_R_UPPER = Element.of(StringDecoder.decode("PVCA6F"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_S_UPPER = Element.of(StringDecoder.decode("PVCA6V"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_T_UPPER = Element.of(StringDecoder.decode("PVCA6P"));
   @NotNullable
   @ExposedField
   public static final Element ELEMENT_U_UPPER = Element.of(StringDecoder.decode("PVCA6Y"));
   /**
    * SET_V holds the four members of SET_W plus ELEMENT_X and ELEMENT_Y, so it has six elements if
    * all are distinct.
    */
   @NotNullable
   @ExposedField
   public static final Set<Element> SET_V = SetFactory.setOf(new Element[]{ELEMENT_X, ELEMENT_Y, ELEMENT_D_UPPER, ELEMENT_C_UPPER, ELEMENT_B_UPPER, ELEMENT_T});
   @NotNullable
   @ExposedField
   public static final Set<Element> SET_W = SetFactory.setOf(new Element[]{ELEMENT_D_UPPER, ELEMENT_C_UPPER, ELEMENT_B_UPPER, ELEMENT_T});
   /**
    * SET_X has the five members of SET_Y plus ELEMENT_H_UPPER and ELEMENT_I_UPPER; its members,
    * together with SET_V minus ELEMENT_T, are exactly the keys of LABELS.
    */
   @NotNullable
   @ExposedField
   public static final Set<Element> SET_X = SetFactory.setOf(new Element[]{ELEMENT_E_UPPER, ELEMENT_Z, ELEMENT_A, ELEMENT_F_UPPER, ELEMENT_G_UPPER, ELEMENT_H_UPPER, ELEMENT_I_UPPER});
   @NotNullable
   @ExposedField
   public static final Set<Element> SET_Y = SetFactory.setOf(new Element[]{ELEMENT_E_UPPER, ELEMENT_Z, ELEMENT_A, ELEMENT_F_UPPER, ELEMENT_G_UPPER});
   /**
    * SET_Z and SET_A0 differ only in ELEMENT_T, which SET_Z includes and SET_A0 leaves out;
    * ELEMENT_T also sits in SET_V and SET_W.
    */
   @NotNullable
   @ExposedField
   public static final Set<Element> SET_Z = SetFactory.setOf(new Element[]{ELEMENT_Q, ELEMENT_R, ELEMENT_S, ELEMENT_T, ELEMENT_U, ELEMENT_V, ELEMENT_W});
   @NotNullable
   @ExposedField
   public static final Set<Element> SET_A0 = SetFactory.setOf(new Element[]{ELEMENT_Q, ELEMENT_R, ELEMENT_S, ELEMENT_U, ELEMENT_V, ELEMENT_W});
   /**
    * The five sets from here on have no initializer; being static final, each must be assigned
    * exactly once in the static block, which runs after every field initializer above it.
    */
   @NotNullable
   @ExposedField
   public static final Set<Element> SET_B0;
   @NotNullable
   @ExposedField
   public static final Set<Element> SET_C0;
   @NotNullable
   @ExposedField
   public static final Set<Element> SET_D0;
   @NotNullable
   @ExposedField
   public static final Set<Element> SET_E0;
   @NotNullable
   @ExposedField
   public static final Set<Element> SET_F0;
   /**
    * Keyed by twelve elements, two of its label values are each shared by two keys, which gives
    * ten distinct label values for twelve keys.
    */
   @NotNullable
   public static final Map<Element, String> LABELS;

   /**
    * Both constructors run no code; the int form is the one INSTANCE uses.
    */
   public KeyConstants2() {
   }

   public KeyConstants2(int i) {
   }

   static {
      // Joins SET_X, then SET_Z, then ELEMENT_E, ELEMENT_H and ELEMENT_G; with 7 + 7 + 3 inputs it
      // holds up to 17 elements, fewer if any coincide. SET_X and SET_Z are already set here
      // because their field initializers ran before this block.
      SET_B0 = SetOperations.plus(SetOperations.plus(SET_X, (Iterable)SET_Z), (Iterable)SetFactory.setOf(new Element[]{ELEMENT_E, ELEMENT_H, ELEMENT_G}));
      SET_C0 = SetFactory.setOf(new Element[]{ELEMENT_J_UPPER, ELEMENT_K_UPPER, ELEMENT_L_UPPER, ELEMENT_M_UPPER, ELEMENT_N_UPPER});
      SET_D0 = SetFactory.setOf(new Element[]{ELEMENT_B, ELEMENT_C, ELEMENT_D});
      // Reads SET_C0, so it has to follow the assignment of SET_C0; the result is ELEMENT_L plus
      // the five members of SET_C0, six elements if distinct.
      SET_E0 = SetOperations.plus(Sets.of(ELEMENT_L), (Iterable)SET_C0);
      // SET_F0 takes the seven elements from ELEMENT_O_UPPER to ELEMENT_U_UPPER and shares none
      // with the other sets.
      SET_F0 = SetFactory.setOf(new Element[]{ELEMENT_O_UPPER, ELEMENT_P_UPPER, ELEMENT_Q_UPPER, ELEMENT_R_UPPER, ELEMENT_T_UPPER, ELEMENT_U_UPPER, ELEMENT_S_UPPER});
      // Each label is decoded once into a local, so that a shared label can serve as the value for
      // two keys without being decoded twice.
      String labelX = StringDecoder.decode("PVCA6A");
      String labelY = StringDecoder.decode("PVCA6O");
      // shared by ELEMENT_D_UPPER and ELEMENT_Z
      String labelDAndZ = StringDecoder.decode("PVCA6B");
      // shared by ELEMENT_C_UPPER and ELEMENT_A
      String labelCAndA = StringDecoder.decode("PVCA6k");
      String labelB = StringDecoder.decode("PVCA6H");
      String labelE = StringDecoder.decode("PVCA6T");
      String labelF = StringDecoder.decode("PVCA6R");
      String labelG = StringDecoder.decode("PVCA68");
      String labelH = StringDecoder.decode("PVCA6e");
      String labelI = StringDecoder.decode("PVCA6n");
      // Twelve entries: every member of SET_V except ELEMENT_T and every member of SET_X, each
      // paired with its label; ELEMENT_T gets no entry and so has no label.
      LookupEntry[] entries = new LookupEntry[]{new LookupEntry<>(ELEMENT_X, labelX), new LookupEntry<>(ELEMENT_Y, labelY), new LookupEntry<>(ELEMENT_D_UPPER, labelDAndZ), new LookupEntry<>(ELEMENT_C_UPPER, labelCAndA), new LookupEntry<>(ELEMENT_B_UPPER, labelB), new LookupEntry<>(ELEMENT_E_UPPER, labelE), new LookupEntry<>(ELEMENT_Z, labelDAndZ), new LookupEntry<>(ELEMENT_A, labelCAndA), new LookupEntry<>(ELEMENT_F_UPPER, labelF), new LookupEntry<>(ELEMENT_G_UPPER, labelG), new LookupEntry<>(ELEMENT_H_UPPER, labelH), new LookupEntry<>(ELEMENT_I_UPPER, labelI)};
      LABELS = EmptyMaps.mapOf(entries);
   }
}
