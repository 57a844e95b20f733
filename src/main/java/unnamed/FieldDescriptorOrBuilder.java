/*
 * Read-only accessors of a descriptor message: its name and JSON name, number, options,
 * default-value option, dependencies, extensions, and indexed fields, types and strings, some also
 * as raw ByteString. The indexed getters pair with their count methods, such as getField with
 * getFieldCount and getTypeAt with getTypeCount.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface FieldDescriptorOrBuilder extends ProtoMessageView {
    boolean hasOptions();

    com.google.protobuf.f0 getField(int index);

    int getFieldCount();

    List<com.google.protobuf.f0> getFieldList();

    com.google.protobuf.p0 getDefaultValueOption();

    ByteString getStringBytes(int index);

    com.google.protobuf.m0 getOptions();

    int getNumber();

    List<com.google.protobuf.A> getExtensionList();

    List<String> getDependencyList();

    int getDependencyCount();

    String getName();

    ByteString getNameBytes();

    String getJsonName();

    int getTypeCount();

    com.google.protobuf.A getTypeAt(int index);

    ByteString getSourceBytes();

    String getStringAt(int index);


}
