/*
 * Packs booleans and numbered enums into bit ranges of one int and reads them back out. The
 * BitField factories place each field: rootFlagOf starts at bit 0, and booleanFieldOf or
 * enumFieldOf start right after the field passed in, so the order of static initialization builds
 * the layout as chains. Several chains start at bit 0 or branch from the same field, so their
 * ranges overlap and each chain is a separate layout of the same int. encodeFlags ORs the parts of
 * one chain into a value, and decode on any field extracts its part.
 */
package unnamed;

import crypto.strings.StringDecoder;

// Bit fields packed into a single int of flags
public class FlagFields {
  /**
   * Starts at bit 0, as do primaryFlag, emptyFlag and finalFlag, so these four share the lowest
   * bit.
   */
  public static final BooleanBitField rootFlag = BitField.rootFlagOf();

  public static final BooleanBitField secondFlag = BitField.booleanFieldOf(FlagFields.rootFlag);

  public static final BooleanBitField primaryFlag = BitField.rootFlagOf();

  /**
   * Begins at bit 1 and is as wide as the highest index of PrimaryType.values() needs; for
   * example, four values give max index 3 and so bits 1 to 2, and secondaryEnum would then start
   * at bit 3.
   */
  public static final BitField<ProtoTypes.PrimaryType> primaryEnum = BitField.enumFieldOf(FlagFields.primaryFlag, ProtoTypes.PrimaryType.values());

  public static final BitField<ProtoTypes.SecondaryType> secondaryEnum = BitField.enumFieldOf(FlagFields.primaryEnum, ProtoTypes.SecondaryType.values());

  public static final BitField<ProtoTypes.Group.TertiaryType> tertiaryEnum = BitField.enumFieldOf(FlagFields.secondaryEnum, ProtoTypes.Group.TertiaryType.values());

  /**
   * isHidden through isFavorite form a run of single bits, each placed just after the previous
   * one, beginning after tertiaryEnum.
   */
  public static final BooleanBitField isHidden = BitField.booleanFieldOf(FlagFields.tertiaryEnum);

  public static final BooleanBitField isLocked = BitField.booleanFieldOf(FlagFields.isHidden);

  public static final BooleanBitField isPinned = BitField.booleanFieldOf(FlagFields.isLocked);

  public static final BooleanBitField isShared = BitField.booleanFieldOf(FlagFields.isPinned);

  public static final BooleanBitField isArchived = BitField.booleanFieldOf(FlagFields.isShared);

  public static final BooleanBitField isDraft = BitField.booleanFieldOf(FlagFields.isArchived);

  public static final BooleanBitField isFavorite = BitField.booleanFieldOf(FlagFields.isDraft);

  /**
   * Branches from primaryEnum, so it lands on the lowest bit of secondaryEnum and the two belong
   * to different layouts.
   */
  public static final BooleanBitField primaryFlagExtra = BitField.booleanFieldOf(FlagFields.primaryEnum);

  public static final BooleanBitField secondaryFlagExtra = BitField.booleanFieldOf(FlagFields.primaryFlagExtra);

  /**
   * Starts where tertiaryEnum starts, right after secondaryEnum, so those two enums overlap as
   * alternatives.
   */
  public static final BitField<ProtoTypes.QuaternaryType> quaternaryEnum = BitField.enumFieldOf(FlagFields.secondaryEnum, ProtoTypes.QuaternaryType.values());

  public static final BooleanBitField isStarred = BitField.booleanFieldOf(FlagFields.quaternaryEnum);

  public static final BooleanBitField isMuted = BitField.booleanFieldOf(FlagFields.isStarred);

  public static final BooleanBitField isExported = BitField.booleanFieldOf(FlagFields.isMuted);

  public static final BooleanBitField isImported = BitField.booleanFieldOf(FlagFields.isExported);

  public static final BooleanBitField isSynced = BitField.booleanFieldOf(FlagFields.isImported);

  public static final BooleanBitField isBackedUp = BitField.booleanFieldOf(FlagFields.isSynced);

  public static final BooleanBitField isEncrypted = BitField.booleanFieldOf(FlagFields.isBackedUp);

  public static final BooleanBitField isReadOnly = BitField.booleanFieldOf(FlagFields.isEncrypted);

  /**
   * Branches again from quaternaryEnum, so isVerified onward reuses the bits of isStarred onward.
   */
  public static final BooleanBitField isVerified = BitField.booleanFieldOf(FlagFields.quaternaryEnum);

  public static final BooleanBitField isExpired = BitField.booleanFieldOf(FlagFields.isVerified);

  public static final BooleanBitField isRefundable = BitField.booleanFieldOf(FlagFields.isExpired);

  public static final BooleanBitField isTransferable = BitField.booleanFieldOf(FlagFields.isRefundable);

  public static final BooleanBitField isCancelable = BitField.booleanFieldOf(FlagFields.isTransferable);

  public static final BooleanBitField isRefreshable = BitField.booleanFieldOf(FlagFields.isCancelable);

  public static final BooleanBitField isSearchable = BitField.booleanFieldOf(FlagFields.isRefreshable);

  public static final BooleanBitField isPrintable = BitField.booleanFieldOf(FlagFields.isSearchable);

  public static final BooleanBitField isShareable = BitField.booleanFieldOf(FlagFields.isPrintable);

  /**
   * Sits at bit 1 after primaryFlag, the same bit where primaryEnum begins.
   */
  public static final BooleanBitField primaryTypeFlag = BitField.booleanFieldOf(FlagFields.primaryFlag);

  public static final BooleanBitField isDeletable = BitField.booleanFieldOf(FlagFields.primaryTypeFlag);

  public static final BooleanBitField isEditable = BitField.booleanFieldOf(FlagFields.isDeletable);

  /**
   * secondaryFlagOption, tertiaryFlagOption and tertiaryFlagExtra take the three bits after
   * secondaryEnum, the same start as tertiaryEnum; encodeFlags uses this chain.
   */
  public static final BooleanBitField secondaryFlagOption = BitField.booleanFieldOf(FlagFields.secondaryEnum);

  public static final BooleanBitField tertiaryFlagOption = BitField.booleanFieldOf(FlagFields.secondaryFlagOption);

  public static final BooleanBitField tertiaryFlagExtra = BitField.booleanFieldOf(FlagFields.tertiaryFlagOption);

  public static final BooleanBitField emptyFlag = BitField.rootFlagOf();

  public static final BooleanBitField finalFlagExtra = BitField.booleanFieldOf(FlagFields.emptyFlag);

  public static final BooleanBitField finalFlag = BitField.rootFlagOf();

  /**
   * Builds one int from a single chain: bit 0 for the flag, then primaryEnum, secondaryEnum and
   * the three option bits, none overlapping, so the order of the ORs does not matter. A null enum
   * argument goes to throwIllegalArgument with code 10 or 11, which always throws, so encode never
   * runs on null. Each enum number must fit its field width, or it reaches into the next field's
   * bits.
   */
  public static int encodeFlags(boolean primaryFlagValue, @NotNull ProtoTypes.PrimaryType primaryType, @NotNull ProtoTypes.SecondaryType secondaryType, boolean secondaryOption, boolean tertiaryOption, boolean tertiaryExtra) {
    if (primaryType == null) {
      FlagFields.throwIllegalArgument(10);
    }

    if (secondaryType == null) {
      FlagFields.throwIllegalArgument(11);
    }

    return FlagFields.primaryFlag.encode(primaryFlagValue)
      | FlagFields.secondaryEnum.encode(secondaryType)
      | FlagFields.primaryEnum.encode(primaryType)
      | FlagFields.secondaryFlagOption.encode(secondaryOption)
      | FlagFields.tertiaryFlagOption.encode(tertiaryOption)
      | FlagFields.tertiaryFlagExtra.encode(tertiaryExtra);
  }

  /**
   * Always throws IllegalArgumentException. The code picks the first and third format arguments
   * and the second is fixed; for instance, codes 10 and 11 share the third argument but differ in
   * the first.
   */
  public static void throwIllegalArgument(int code) {
    Object[] args = new Object[3];
    if (code != 1) {
      if (code == 2) {
        args[0] = StringDecoder.decode("PVCIJb");
      } else if (code != 5) {
        if (code != 6) {
          if (code == 8) {
            args[0] = StringDecoder.decode("PVCIJX");
          } else if (code != 9) {
            if (code != 11) {
              args[0] = StringDecoder.decode("PVCIJM");
            } else {
              args[0] = StringDecoder.decode("PVCIJX");
            }
          } else {
            args[0] = StringDecoder.decode("PVCIJw");
          }
        } else {
          args[0] = StringDecoder.decode("PVCIJw");
        }
      } else {
        args[0] = StringDecoder.decode("PVCIJX");
      }
    } else {
      args[0] = StringDecoder.decode("PVCIJX");
    }

    args[1] = StringDecoder.decode("PVCIJJ");
    switch (code) {
      case 3:
        args[2] = StringDecoder.decode("PVCIJN");
        break;
      case 4:
      case 5:
      case 6:
        args[2] = StringDecoder.decode("PVCIJy");
        break;
      case 7:
      case 8:
      case 9:
        args[2] = StringDecoder.decode("PVCIJG");
        break;
      case 10:
      case 11:
        args[2] = StringDecoder.decode("PVCIJl");
        break;
      default:
        args[2] = StringDecoder.decode("PVCIJg");
        break;
    }

    throw new IllegalArgumentException(String.format(StringDecoder.decode("PVCIJp"), args));
  }

  /**
   * shift is the lowest bit index and bitCount the width; the next field in a chain starts at
   * shift plus bitCount.
   */
  public abstract static class BitField<E> {
    public final int shift;
    public final int bitCount;

    public BitField(int shift, int bitCount) {
      this.shift = shift;
      this.bitCount = bitCount;
    }

    /**
     * enumFieldOf sizes its field with computeBitCount on the values array, while booleanFieldOf
     * and rootFlagOf always use width 1.
     */
    public static <E extends EnumSupport.NumberedEnum> FlagFields.BitField<E> enumFieldOf(FlagFields.BitField<?> previous, E[] values) {
      return new FlagFields.EnumBitField<>(previous.shift + previous.bitCount, values);
    }

    public static FlagFields.BooleanBitField booleanFieldOf(FlagFields.BitField<?> previous) {
      return new FlagFields.BooleanBitField(previous.shift + previous.bitCount, 1);
    }

    public static FlagFields.BooleanBitField rootFlagOf() {
      return new BooleanBitField(0, 1);
    }

    public abstract E decode(int flags);

    public abstract int encode(E value);
  }

  public static class BooleanBitField extends FlagFields.BitField<Boolean> {
    public BooleanBitField(int shift) {
      super(shift, 1);
    }

    /**
     * Ignores its code and always throws IllegalStateException with a fixed message.
     */
    public static void throwIllegalState(int code) {
      Object[] args = {StringDecoder.decode("PVCRrL"), StringDecoder.decode("PVCRrW")};
      throw new IllegalStateException(String.format(StringDecoder.decode("PVCRrQ"), args));
    }

    @Override
    @NotNull
    public Boolean decode(int flags) {
      // Tests only the bit at shift, so a BooleanBitField built with a larger bitCount still reads
      // just that one bit.
      boolean isSet = (flags & 1 << this.shift) != 0;
      return isSet;
    }

    @Override
    public int encode(Boolean value) {
      // Unboxes the argument, so a null value fails here; false contributes no bits.
      if (value.booleanValue()) {
        return 1 << this.shift;
      }
      return 0;
    }

    public BooleanBitField(int shift, int bitCount) {
      super(shift, bitCount);
    }
  }

  public static class EnumBitField<E extends EnumSupport.NumberedEnum>
    extends FlagFields.BitField<E> {
    public final E[] values;

    public EnumBitField(int shift, E[] values) {
      super(shift, EnumBitField.computeBitCount(values));
      this.values = values;
    }

    /**
     * Returns the bits needed for the highest index, values.length - 1. Five values give max index
     * 4, whose top set bit is bit 2, so 3 bits; a single value still gets 1 bit.
     */
    public static <E> int computeBitCount(@NotNull E[] values) {
      if (values == null) {
        EnumBitField.throwEmptyArray(0);
      }
      int maxIndex = -1 + values.length;
      if (maxIndex == 0) {
        return 1;
      }
      for (int bit = 31; bit >= 0; --bit) {
        if ((maxIndex & 1 << bit) == 0) continue;
        return bit + 1;
      }
      throw new IllegalStateException(new StringBuilder(StringDecoder.decode("PVCfAB")).append(values.getClass()).toString());
    }

    private static void throwEmptyArray(int code) {
      Object[] args = new Object[]{StringDecoder.decode("PVCfAA"), StringDecoder.decode("PVCfAP"), StringDecoder.decode("PVCfAY")};
      throw new IllegalArgumentException(String.format(StringDecoder.decode("PVCfAO"), args));
    }

    @Override
    @MaybeNull
    public E decode(int flags) {
      // Masks bitCount bits starting at shift and moves them down: with shift 3 and bitCount 2 the
      // mask is 0b11000, so flags 0b10110 yield 0b10, which is 2.
      int number = (flags & -1 + (1 << this.bitCount) << this.shift) >> this.shift;
      // Matches on getNumber rather than on array position and returns null when no entry carries
      // the number.
      for (EnumSupport.NumberedEnum entry : this.values) {
        if (entry.getNumber() != number) continue;
        return (E) entry;
      }
      return null;
    }

    @Override
    public int encode(E value) {
      // The width comes from the array length, not from the numbers, so each getNumber must fit in
      // bitCount bits to stay inside this field.
      return value.getNumber() << this.shift;
    }
  }
}
