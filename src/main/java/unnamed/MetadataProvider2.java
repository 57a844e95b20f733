/*
 * Declares one lookup from an int country code to a value of type
 * com.google.i18n.phonenumbers.e.b.
 */
package unnamed;

public interface MetadataProvider2 {
    com.google.i18n.phonenumbers.e.b getCountryMetadata(int countryCode);
}
