/*
 * Binds ProtoSpec's three type parameters to the input builder, output message and output builder
 * types of ProtoTypes.
 */
package unnamed;

public final class ComponentSpec
    extends ProtoSpec<ProtoTypes.InputMessage.Builder, ProtoTypes.OutputMessage, ProtoTypes.OutputMessage.Builder> {
}
