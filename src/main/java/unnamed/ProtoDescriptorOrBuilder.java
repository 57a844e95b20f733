/*
 * Declares read accessors for a descriptor-like entry: name, JSON name, number, default value and
 * options. Each string value is also offered as a k, and there is an indexed list of f0 entries
 * with its count. The has methods report whether options and a default value are present.
 */
package unnamed;

import com.google.protobuf.k;

import java.util.List;

public interface ProtoDescriptorOrBuilder extends
        MetricsBase {

    k getJsonNameBytes();

    boolean hasOptions();

    k getDefaultValueBytes();

    boolean hasDefaultValue();

    List<com.google.protobuf.f0>
    getFieldList();

    com.google.protobuf.f0 getField(int index);

    int getFieldCount();

    com.google.protobuf.p0 getOptions();

    String getName();

    k getNameBytes();

    String getDefaultValue();

    int getNumber();

    String getJsonName();
}
