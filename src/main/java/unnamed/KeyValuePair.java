/*
 * Holds a key and a value string fixed at construction; getKeyLength throws NullPointerException
 * if the key was null.
 */
package unnamed;

public class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public int getKeyLength() {
        return key.length();
    }

    public String getKey() {
        return key;
    }
}
