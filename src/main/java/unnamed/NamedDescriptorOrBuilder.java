package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

/**
 * Read-only view of a message with description, display name, name and a list of options, each
 * string also available as bytes.
 */
public interface NamedDescriptorOrBuilder extends ProtoMessageView {
    String getDescription();

    ByteString getDescriptionBytes();

    String getDisplayName();

    ByteString getDisplayNameBytes();

    String getName();

    ByteString getNameBytes();

    OptionDescriptor getOptions(int index);

    int getOptionsCount();

    List<OptionDescriptor> getOptionsList();
}
