/*
 * Abstract identifier with a key, an index, parsing and a string form. Instances come from
 * IdentFactory.create through of.
 */
package unnamed;

@MarkedApi
@PortableType
public abstract class Ident {
    public static Ident of(String str) {
        return IdentFactory.create(str);
    }

    public abstract String getKey();

    public abstract int getIndex();

    public static boolean isSupported() {
        IdentFactory.ensureLoaded();
        // Returns true whenever ensureLoaded returns normally.
        return true;
    }

    public abstract ParsedIdent parse(CharSequence charSequence);

    @Override
    public abstract String toString();
}
