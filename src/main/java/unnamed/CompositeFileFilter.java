/*
 * Filter that accepts a file only when every filter in its list accepts it, and that treats an
 * empty list as rejecting everything. Each constructor ends in the one that stores an ArrayList.
 * add and addAll reject null filters, while replaceAll copies its argument in without checks.
 * visitPath, accept(File) and accept(File, String) each stop at the first filter that disagrees,
 * and getFilters exposes a read-only view of the live list.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import security.crypto.StringDecoder;

public class CompositeFileFilter extends BaseFileFilter implements ConditionalFilter, Serializable{
   public static final long SERIAL_VERSION_UID = 7215974688563965257L;
   public final List<PathFilter> filters;

   public CompositeFileFilter() {
      this(0);
   }

   public CompositeFileFilter(int initialCapacity) {
      this(new ArrayList<PathFilter>(initialCapacity));
   }

   public CompositeFileFilter(PathFilter first, PathFilter second) {
      this(2);
      this.add(first);
      this.add(second);
   }

   /**
    * Keeps the given list itself without copying it, and overload resolution picks this
    * constructor over the List one whenever the argument's static type is ArrayList.
    */
   public CompositeFileFilter(ArrayList<PathFilter> filters) {
      this.filters = Objects.requireNonNull(filters, StringDecoder.decode("PVCEXf"));
   }

   /**
    * Copies the caller's list, so later changes to that list do not reach this filter.
    */
   public CompositeFileFilter(List<PathFilter> filters) {
      this(new ArrayList<PathFilter>(Objects.requireNonNull(filters, StringDecoder.decode("PVCEX9"))));
   }

   public CompositeFileFilter(PathFilter... filters) {
      this(Objects.requireNonNull(filters, StringDecoder.decode("PVCEXx")).length);
      this.addAll(filters);
   }

   public static boolean acceptNamed(File file, String name, PathFilter filter) {
      return filter.accept(file, name);
   }

   public static boolean acceptFile(File file, PathFilter filter) {
      return filter.accept(file);
   }

   @Override
   public FileVisitResult visitPath(Path path, BasicFileAttributes attributes) {
      // An empty filter ends the walk instead of continuing, which matches accept returning false
      // when empty.
      if (this.filters.isEmpty()) {
         return FileVisitResult.TERMINATE;
      } 

      // allMatch stops at the first filter that returns anything but CONTINUE, such as
      // SKIP_SUBTREE, and the boolean is then turned back into a visit result.
      int ret = filters.stream()
        .allMatch(filter -> filter.visitPath(path, attributes) == FileVisitResult.CONTINUE) ? 1 : 0;
      return toVisitResult(ret != 0);
   }

   @Override
   public boolean accept(File file) {
      return !this.isEmpty() && this.filters.stream().allMatch(new FilePredicate(file));
   }

   @Override
   public boolean accept(File file, String name) {
      return !this.isEmpty() && this.filters.stream().allMatch(new FileNameFilter(file, name));
   }

   @Override
   public boolean remove(PathFilter filter) {
      return this.filters.remove(filter);
   }

   @Override
   public void replaceAll(List<PathFilter> filters) {
      this.filters.clear();
      this.filters.addAll(filters);
   }

   @Override
   public void add(PathFilter filter) {
      this.filters.add(Objects.requireNonNull(filter, StringDecoder.decode("PVCEXu")));
   }

   @Override
   public List<PathFilter> getFilters() {
      // A read-only view, not a copy, so later add or remove calls show through it.
      return Collections.unmodifiableList(this.filters);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(super.toString());
      builder.append(StringDecoder.decode("PVCEXI"));

      append(this.filters, builder);
      builder.append(StringDecoder.decode("PVCEX3"));
      return builder.toString();
   }

   public void addAll(PathFilter... filters) {
      Objects.requireNonNull(filters, StringDecoder.decode("PVCEX1"));
      Stream.of(filters).forEach(this::add);
   }

    public final boolean isEmpty() {
        return this.filters.isEmpty();
    }
}
