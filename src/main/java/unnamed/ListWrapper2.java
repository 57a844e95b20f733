package unnamed;

/**
 * Iterator over the elements of a {@link ReadOnlyList}.
 */
public final class ListWrapper2 extends IndexedIterator2 {
  public final ReadOnlyList source;

  public ListWrapper2(ReadOnlyList source, int startIndex) {
    // The size is read once here; later changes to the source size do not change the iteration
    // bounds.
    super(source.size(), startIndex);
    this.source = source;
  }

  @Override
  public final Object get(int index) {
    return source.get(index);
  }
}
