/*
 * Parses its argument with StringParser.parse; the argument must be a String, or the cast fails.
 */
package unnamed;

public final class ParseFunction
implements ActionHandler {
  public ParseFunction() {
  }

  @Override
  public final Object invoke(Object object) {
    return StringParser.parse((String)object);
  }

  public ParseFunction(int i) {
  }
}
