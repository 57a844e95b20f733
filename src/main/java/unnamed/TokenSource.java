/*
 * Supplies credentials by key and reports whether the source is enabled.
 */
package unnamed;

@TypeQualifier
@SerializableMember
public interface TokenSource {
   Ident getCredential(String key);

   boolean isEnabled();
}
