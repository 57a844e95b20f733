/*
 * Resolves a function descriptor using the first rule in getRules that matches it. If no rule
 * matches, it returns Resolution.Empty.NONE.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import crypto.strings.StringDecoder;

 public abstract class RuleResolver {
  @NonNull2
  public final Resolution resolve(@NonNull2 FunctionDescriptor descriptor) {
    Intrinsics.checkNotNullParameter(descriptor, StringDecoder.decode("PVCxxT"));
    Iterator iterator = this.getRules().iterator();

    Rule rule;
    // Rules are tried in list order, so an earlier match hides later ones.
    do {
      if (!iterator.hasNext()) {
        return Resolution.Empty.NONE;
      }

      rule = (Rule)iterator.next();
    } while(!rule.matches(descriptor));

    return rule.resolve(descriptor);
  }

  @NonNull2
  public abstract List<Rule> getRules();
}
