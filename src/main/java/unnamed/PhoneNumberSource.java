/*
 * Supplies a phone number value for a given integer index.
 */
package unnamed;

public interface PhoneNumberSource {
  com.google.i18n.phonenumbers.e.b getPhoneNumber(int index);
}
