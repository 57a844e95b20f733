/*
 * Handler that casts its argument to Candidate and returns Boolean.TRUE for every Candidate it
 * receives.
 */
package unnamed;

public final class AlwaysTrueFunction2 implements ActionHandler {
  public AlwaysTrueFunction2() {}

  @Override
  public final Object invoke(Object it) {
    // A non-Candidate argument fails here with ClassCastException, while null passes the cast.
    Candidate candidate = (Candidate) it;
    return Boolean.TRUE;
  }

  public AlwaysTrueFunction2(int unused) {}
}
