/*
 * Lets protobuf map a wire enum number to ProtoEnum through ProtoEnum.forNumber; the int
 * constructor ignores its argument.
 */
package unnamed;

public class ValueFinder implements com.google.protobuf.Internal.EnumLiteMap<ProtoEnum> {
    @Override
    public ProtoEnum findValueByNumber(int i) {
        return ProtoEnum.forNumber(i);
    }

    public ValueFinder() {
    }

    public ValueFinder(int i) {
    }
}
