/*
 * Checks that the sequence and handler are non-null, each with its paired string, then returns the
 * sequence length.
 */
package unnamed;

public final class StringChecks {

  public static int checkedLength(CharSequence $this$checkedLength, String index, ActionHandler c, String caller) {

    ParamChecks.checkNotNull($this$checkedLength, index);
    ParamChecks.checkNotNull(c, caller);
    return $this$checkedLength.length();
  }
}
