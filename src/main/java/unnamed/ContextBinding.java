/*
 * Pairs an Android Context with an optional provider and gives them value-style equality, hashing
 * and a string form built from exactly those two fields.
 */
package unnamed;

import android.content.Context;

import crypto.StringDecoder;

public final class ContextBinding extends AbstractContextBinding {
  public final Context context;
  @NullableValue
  public final OptionalValue<ItemSource<SourceItem>> provider;

  public ContextBinding(Context context, @NullableValue OptionalValue<ItemSource<SourceItem>> provider) {
    // A null context is rejected here, so equals, hashCode and toString can call methods on
    // context without checks; provider may be null.
    if (context == null) {
      throw new NullPointerException(StringDecoder.decode("PVCYOJ"));
    }
    this.context = context;
    this.provider = provider;
  }

  @Override
  public final Context getContext() {
    return context;
  }

  @Override
  @NullableValue
  public final OptionalValue<ItemSource<SourceItem>> getProvider() {
    return provider;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      // Compares against any AbstractContextBinding through its getters, so a different subclass
      // with equal values counts as equal; a null provider matches only a null provider.
      if (o instanceof AbstractContextBinding) {
        AbstractContextBinding that = (AbstractContextBinding) o;
        return context.equals(that.getContext())
               && (provider == null ? that.getProvider() == null : provider.equals(that.getProvider()));
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // XORs the context hash with the constant, multiplies, then XORs in the provider hash, using 0
    // for a null provider.
    int hash = 1000003 * (context.hashCode() ^ 0xf4243);
    return hash ^ (provider == null ? 0 : provider.hashCode());
  }

  @Override
  public final String toString() {
    String contextStr = String.valueOf(context);
    String providerStr = String.valueOf(provider);
    String key1 = StringDecoder.decode("PVCYOg");
    String key2 = StringDecoder.decode("PVCYOl");
    String key3 = StringDecoder.decode("PVCYOG");
    return StringFormatter2.concat(key3, contextStr, key1, providerStr, key2);
  }
}
