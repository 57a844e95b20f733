/*
 * Interface that pairs a String value with the k returned by getByteString.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.k;

public interface ByteStringValue extends OptionsOwner {
    k getByteString();

    String getValue();
}
