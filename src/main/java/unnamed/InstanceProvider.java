/*
 * Holds one SharedServiceImpl, created when the class loads, and returns it from getInstance.
 */
package unnamed;

public final class InstanceProvider {

  public static final SharedService INSTANCE = new SharedServiceImpl(0);

  public static SharedService getInstance() {
    return INSTANCE;
  }
}
