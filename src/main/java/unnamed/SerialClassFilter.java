/*
 * Decides which classes may be deserialized by testing each ObjectStreamClass's name against two
 * lists of StringMatchers. The allow* and deny* methods add matchers built from filters, regex
 * patterns, classes or names, and return this for chaining. Denials are checked first and override
 * any allowance. A name that matches neither list is rejected, so an empty filter rejects every
 * class.
 */
package unnamed;

import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class SerialClassFilter implements Predicate<ObjectStreamClass> {
   public final List<StringMatcher> allowed = new ArrayList<>();
   public final List<StringMatcher> denied = new ArrayList<>();

   /**
    * Both factories build the same matcher from Class.getName, which gives the binary name, such
    * as Outer$Inner for a nested class.
    */
   public static ClassNameFilter classFilterOf(final Class<?> type) {
      return new ClassNameFilter(type.getName());
   }

   public static ClassNameFilter classFilterOfType(final Class<?> type) {
      return new ClassNameFilter(type.getName());
   }

   public SerialClassFilter allowFilter(final StringMatcher filter) {
      this.allowed.add(filter);
      return this;
   }

   public SerialClassFilter allowPattern(final Pattern pattern) {
      this.allowed.add(new RegexStringMatcher(pattern));
      return this;
   }

   public SerialClassFilter allowClasses(final Class<?>... types) {
      Stream.of(types).map(new AllowedClassMapper(0)).forEach(s ->
              this.allowed.add(s));
      return this;
   }

   public SerialClassFilter allowNames(final String... names) {
      Stream.of(names).map(new ClassNameMapper(0)).forEach(this.allowed::add);
      return this;
   }

   public SerialClassFilter denyFilter(final StringMatcher filter) {
      this.denied.add(filter);
      return this;
   }

   public SerialClassFilter denyPattern(final Pattern pattern) {
      this.denied.add(new RegexStringMatcher(pattern));
      return this;
   }

   public SerialClassFilter denyClasses(final Class<?>... types) {
      Stream.of(types).map(new DeniedClassMapper(0)).forEach(this.denied::add);
      return this;
   }

   public SerialClassFilter denyNames(final String... names) {
      Stream.of(names).map(new ClassNameMapper(0)).forEach(this.denied::add);
      return this;
   }

   @Override
   public boolean test(final ObjectStreamClass objectStreamClass) {
      // Only the class name is tested.
      return this.isAllowed(objectStreamClass.getName());
   }

   /**
    * Only which lists match decides the result, not the order matchers were added. A name matched
    * by both an allowed pattern and a denied class is rejected.
    */
   public boolean isAllowed(final String className) {
      for (StringMatcher filter : this.denied) {
         if (filter.test(className)) {
            return false;
         }
      }

      for (StringMatcher filter : this.allowed) {
         if (filter.test(className)) {
            return true;
         }
      }

      return false;
   }
}
