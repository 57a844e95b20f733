/*
 * FactoryRegistry with no factories: isSupported returns false for every type, and findFactory
 * throws IllegalStateException for any type.
 */
package unnamed;

import static crypto.strings.StringDecoder.decode;

public final class EmptyRegistry implements FactoryRegistry {
  public EmptyRegistry() {
  }

  @Override
  public final ObjectFactory findFactory(Class<?> type) {
    throw new IllegalStateException(decode("PVCISK"));
  }

  @Override
  public final boolean isSupported(Class<?> type) {
    return false;
  }

  public EmptyRegistry(int i) {
  }
}
