/*
 * Declares one method that turns a phone number string into an e.b result.
 */
package unnamed;

public interface PhoneNumberParser {
    com.google.i18n.phonenumbers.e.b parse(String phoneNumberStr);
}
