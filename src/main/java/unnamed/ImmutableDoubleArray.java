package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

import crypto.strings.StringDecoder;

/**
 * 基于double基础类型数组处理的不可变集合视图。不支持null。
 */
@ValueTypeAnnotation
@MarkerAnnotationA
@CompatibilityMarker
@Beta3
public final class ImmutableDoubleArray implements Serializable {

  /**
   * Shared instance returned for every empty result, so empty arrays from different calls are the
   * same object.
   */
  public static final ImmutableDoubleArray EMPTY =
      new ImmutableDoubleArray(new double[0], 0, 0);

  /** 原始存储 */
  public final double[] values;
  public final transient int offset;
  public final int end;

  /**
   * Wraps the caller's array without copying, so later writes to it show through this instance.
   */
  public ImmutableDoubleArray(double[] values) {
    this(values, 0, values.length);
  }

  /**
   * 构造ImmutableDoubleArray, 存储视图值(offset to end)来自于values
   * (i.e., {@code array[i]} == {@code values[offset + i]} 的视图).
   */
  public ImmutableDoubleArray(double[] values, int offset, int end) {
    // Stores the array by reference and checks no bounds; callers must keep 0 <= offset <= end <=
    // values.length.
    this.values = values;
    this.offset = offset;
    this.end = end;
  }

  /** 空不可变double数组 */
  public static ImmutableDoubleArray empty() {
    return EMPTY;
  }

  /** Compares two double values by their bit patterns. */
  public static boolean isSameDouble(double x, double y) {
    // Bit comparison, unlike ==: NaN matches NaN, and 0.0 and -0.0 do not match.
    return Double.doubleToLongBits(x) == Double.doubleToLongBits(y);
  }

  /** 返回{@code of(value)}. */
  public static ImmutableDoubleArray of(double e0) {
    return new ImmutableDoubleArray(new double[] {e0});
  }

  /** 返回{@code of(e0, e1}. */
  public static ImmutableDoubleArray of(double e0, double e1) {
    return new ImmutableDoubleArray(new double[] {e0, e1});
  }

  /** 返回 {@code of(e0, e1, e2}. */
  public static ImmutableDoubleArray of(double e0, double e1, double e2) {
    return new ImmutableDoubleArray(new double[] {e0, e1, e2});
  }

  /** 返回 {@code of(e0, e1, e2, e3}. */
  public static ImmutableDoubleArray of(double e0, double e1, double e2, double e3) {
    return new ImmutableDoubleArray(new double[] {e0, e1, e2, e3});
  }

  /** 返回 {@code of(e0, e1, e2, e3, e4}. */
  public static ImmutableDoubleArray of(double e0, double e1, double e2, double e3, double e4) {
    return new ImmutableDoubleArray(new double[] {e0, e1, e2, e3, e4});
  }

  /** 返回 {@code of(e0, e1, e2, e3, e4, e5}. */
  public static ImmutableDoubleArray of(
      double e0, double e1, double e2, double e3, double e4, double e5) {
    return new ImmutableDoubleArray(new double[] {e0, e1, e2, e3, e4, e5});
  }

  /** 
   * Returns an immutable array containing the given values, in order.
   *
   * <p>The array {@code rest} must not be longer than {@code Integer.MAX_VALUE - 1}.
   */
  public static ImmutableDoubleArray of(double first, double... rest) {
    // One slot is reserved for first, so rest.length + 1 must still fit in an int.
    Preconditions4.checkArgument(
        rest.length <= Integer.MAX_VALUE - 1,
        StringDecoder.decode("PVCIPW"));
    // For example, of(1.0, 2.0, 3.0) has rest of length 2 and builds an array of 3 with first at
    // index 0.
    double[] array = new double[rest.length + 1];
    array[0] = first;
    System.arraycopy(rest, 0, array, 1, rest.length);
    return new ImmutableDoubleArray(array);
  }

  /**
   * Returns an immutable array containing the given values, in order.
   */
  public static ImmutableDoubleArray copyOf(double[] values) {
    // Copies so that later changes to the caller's array cannot reach the result; empty input
    // returns EMPTY.
    return values.length == 0
        ? EMPTY
        : new ImmutableDoubleArray(Arrays.copyOf(values, values.length));
  }

  /**
   * Returns an immutable array containing the given values, in order.
   */
  public static ImmutableDoubleArray copyOf(Collection<Double> values) {
    return values.isEmpty() ? EMPTY : new ImmutableDoubleArray(DoubleValues.toArray(values));
  }

  /**
   * Returns an immutable array containing the given values, in order.
   */
  public static ImmutableDoubleArray copyOf(Iterable<Double> values) {
    // Collections take the sized path; other iterables are appended one value at a time through a
    // builder.
    if (values instanceof Collection) {
      return copyOf((Collection<Double>) values);
    }
    return builder().addAll(values).build();
  }

  /**
   * Returns a new, empty builder for {@link ImmutableDoubleArray} instances, with the default
   * initial capacity.
   */
  public static Builder builder() {
    return new Builder(10);
  }

  /**
   * Returns a new, empty builder for {@link ImmutableDoubleArray} instances, with a hint on how
   * many elements will be added.
   *
   * @param initialCapacity the exact capacity of the builder. The builder will grow beyond this
   * if more elements are added than the initial capacity.
   */
  public static Builder builderWithExpectedSize(int initialCapacity) {
    // A negative capacity is rejected before any array is allocated.
    Preconditions4.checkArgument(initialCapacity >= 0, StringDecoder.decode("PVCIPL"), initialCapacity);
    return new Builder(initialCapacity);
  }

  /**
   * A builder for {@link ImmutableDoubleArray} instances; obtained using {@link
   * ImmutableDoubleArray#builder}.
   */
  @Beta2
  public static final class Builder {
    public double[] values;
    public int size = 0;

    public Builder(int initialCapacity) {
      values = new double[initialCapacity];
    }

    /**
     * Appends {@code value} to the end of the values the built ImmutableDoubleArray will support.
     */
    public Builder add(double value) {
      // Grows first so the write at index size stays in bounds.
      ensureCapacity(1);
      values[size++] = value;
      return this;
    }

    /**
     * Appends {@code values}, in order, to the end of the values the built ImmutableDoubleArray
     * will support.
     */
    public Builder addAll(Iterable<Double> values) {
      if (values instanceof Collection) {
        // Collections reserve their whole size at once instead of growing per element.
        return addAll((Collection<Double>) values);
      }
      for (Double x : values) {
        // Unboxing a null element throws NullPointerException.
        add(x);
      }
      return this;
    }

    /**
     * Appends {@code values}, in order, to the end of the values the built ImmutableDoubleArray
     * will support.
     */
    public Builder addAll(Collection<Double> values) {
      ensureCapacity(values.size());
      for (double x : values) {
        this.values[size++] = x;
      }
      return this;
    }

    /**
     * Appends {@code values}, in order, to the end of the values the built ImmutableDoubleArray
     * will support.
     */
    public Builder addAll(double[] values) {
      ensureCapacity(values.length);
      System.arraycopy(values, 0, this.values, size, values.length);
      size += values.length;
      return this;
    }

    /**
     * Appends the values of {@code array}, in order, to the end of the values the built
     * ImmutableDoubleArray will support.
     */
    public Builder addAll(ImmutableDoubleArray array) {
      ensureCapacity(array.size());
      // Copies from array.offset so a slice contributes only its own range.
      System.arraycopy(array.values, array.offset, this.values, size, array.size());
      size += array.size();
      return this;
    }

    /** 返回double不可变数组，其中包含该构建器中添加的元素。
     * 该构建器可以用于构建附加的ImmutableDoubleArray v实例。 */
    @UseReturnValue
    public ImmutableDoubleArray build() {
      // Shares the builder's backing array without copying; values appended later land at or past
      // size, outside the built range.
      return size == 0 ? EMPTY : new ImmutableDoubleArray(values, 0, size);
    }

    /**
     * 确保该builder还能再容纳{@code count}个值
     */
    public final void ensureCapacity(int count) {
      int minCapacity = size + count;
      if (minCapacity > values.length) {
        values = Arrays.copyOf(values, expandedCapacity(values.length, minCapacity));
      }
    }

    /** 返回不小于{@code minCapacity}的新容量。 */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
      if (minCapacity < 0) {
        throw new AssertionError(StringDecoder.decode("PVCVda"));
      }
      // 根据ArrayList相同计划增加50%的容量
      int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
      if (newCapacity < minCapacity) {
        // Jumps to the power of two at or above minCapacity, e.g. 100 gives highestOneBit(99) =
        // 64, so 128; 64 stays 64.
        newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
      }
      // Growth that overflows the int range is clamped to Integer.MAX_VALUE.
      if (newCapacity < 0) {
        newCapacity = Integer.MAX_VALUE;
      }
      return newCapacity;
    }
  }

  @Override
  public boolean equals(@NullableArg Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ImmutableDoubleArray)) {
      return false;
    }
    ImmutableDoubleArray other = (ImmutableDoubleArray) obj;
    if (size() != other.size()) {
      return false;
    }
    // Element-wise bit comparison, so views over different backing arrays or offsets are equal
    // when their contents match.
    for (int i = 0; i < size(); i++) {
      if (!isSameDouble(get(i), other.get(i))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    // Only the view range is hashed, so a slice hashes the same as a compact copy of it.
    for (int i = offset; i < end; i++) {
      hash *= 31;
      hash += DoubleValues.hash(values[i]);
    }
    return hash;
  }

  /** Returns the number of values in this array. */
  public int size() {
    return end - offset;
  }

  /** Returns {@code true} if this array has no values. */
  public boolean isEmpty() {
    return end == offset;
  }

  /**
   * Returns the double value present at the given index.
   */
  public double get(int index) {
    // The index is relative to the view and checked against size, not values.length.
    Preconditions4.checkElementIndex(index, size());
    return values[offset + index];
  }

  /** 返回{@code target}在这个列表的最低指标;或{-1}如果这个数组不包含target。 */
  public int indexOf(double target) {
    for (int i = offset; i < end; i++) {
      if (isSameDouble(values[i], target)) {
        // Converts the backing index back to a view-relative one.
        return i - offset;
      }
    }
    return -1;
  }

  /** 返回最大的{@code idx}这样{@code get(idx) == target}, 或者 {@code -1}就不会{@code target}中出现在{@code this}. */
  public int lastIndexOf(double target) {
    for (int i = end - 1; i >= offset; i--) {
      if (isSameDouble(values[i], target)) {
        return i - offset;
      }
    }
    return -1;
  }

  /** 退货{@code true}如果这个阵列包括{@code target} value. */
  public boolean contains(double target) {
    return indexOf(target) >= 0;
  }

  /**
   * Returns a new, immutable array containing the values in the specified range.
   *
   * @throws IndexOutOfBoundsException if {@code start} is negative, {@code end} is greater than
   * {@link #size} or {@code end} is less than {@code start}.
   */
  public ImmutableDoubleArray subArray(int startIndex, int endIndex) {
    Preconditions4.checkPositionIndexes(startIndex, endIndex, size());
    // Empty ranges return EMPTY; other ranges share the backing array with no copy.
    return startIndex == endIndex
        ? EMPTY
        : new ImmutableDoubleArray(values, offset + startIndex, offset + endIndex);
  }

  /** 返回{@code List}数组。用户可以操作反映ImmutableDoubleArray内容的double列表。 */
  public List<Double> asList() {
    return new DoubleArrayAsList(this);
  }

  /**
   * Read-only, because set, add and remove are not overridden and AbstractList throws
   * UnsupportedOperationException for them.
   */
  public static class DoubleArrayAsList extends AbstractList<Double> implements RandomAccess, Serializable {
    public final ImmutableDoubleArray array;

    public DoubleArrayAsList(ImmutableDoubleArray array) {
      this.array = array;
    }

    @Override public int size() {
      return array.size();
    }

    @Override public Double get(int index) {
      return array.get(index);
    }

    @Override public boolean contains(@NullableArg Object target) {
      return indexOf(target) >= 0;
    }

    @Override public int indexOf(@NullableArg Object target) {
      // Non-Double targets, including null, are never found.
      return target instanceof Double ? array.indexOf((Double) target) : -1;
    }

    @Override public int lastIndexOf(@NullableArg Object target) {
      return target instanceof Double ? array.lastIndexOf((Double) target) : -1;
    }

    @Override public List<Double> subList(int fromIndex, int toIndex) {
      return array.subArray(fromIndex, toIndex).asList();
    }

    @Override
    public boolean equals(@NullableArg Object obj) {
      if (obj instanceof DoubleArrayAsList) {
        DoubleArrayAsList that = (DoubleArrayAsList) obj;
        return this.array.equals(that.array);
      }
      if (!(obj instanceof List)) {
        return false;
      }
      List<?> list = (List<?>) obj;
      if (size() != list.size()) {
        return false;
      }
      // Walks the backing array from offset in step with the other list's iterator; the sizes
      // already match at this point.
      int i = array.offset;
      for (Object element : list) {
        // A null or non-Double element makes the lists unequal.
        if (!(element instanceof Double) || !isSameDouble(array.values[i++], (Double) element)) {
          return false;
        }
      }
      return true;
    }

    @Override public int hashCode() {
      return array.hashCode();
    }

    @Override public String toString() {
      return array.toString();
    }
  }

  /**
   * 返回double值序列的表示形式。
   */
  @Override
  public String toString() {
    if (isEmpty()) {
      return StringDecoder.decode("PVCIPQ");
    }
    // Starts with room for about five characters per value; the builder grows as needed.
    StringBuilder builder = new StringBuilder(size() * 5);
    builder.append('[').append(values[offset]);
    for (int i = offset + 1; i < end; i++) {
      builder.append(StringDecoder.decode("PVCIPz")).append(values[i]);
    }
    return builder.append(']').toString();
  }

  /** 如果是切片则返回紧凑的副本，否则返回{@code this}。 */
  public ImmutableDoubleArray compacted() {
    // A slice copies just its range, so the larger backing array is no longer held.
    return (isSlice()) ? new ImmutableDoubleArray(toArray()) : this;
  }

  /**
   * Returns a double[] containing the values of this ImmutableDoubleArray, in order. The array
   * is freshly allocated and thus safe to be mutated.
   */
  public double[] toArray() {
    return Arrays.copyOfRange(values, offset, end);
  }

  /** Returns the compacted form of this array. */
  public Object compactedForWrite() {
    return compacted();
  }

  /** Serializes the compacted form, so the restored copy starts at index zero. */
  private Object writeReplace() {
    return compacted();
  }

  /** Returns {@link #EMPTY} if this array is empty, otherwise {@code this}. */
  public Object canonical() {
    return isEmpty() ? EMPTY : this;
  }

  /**
   * Returns {@code true} if this array covers only part of {@code values}.
   */
  public final boolean isSlice() {
    // True when the view starts after index 0 or stops before the end of the backing array.
    return offset > 0 || end < values.length;
  }
}
