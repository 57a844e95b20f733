/*
 * Item that holds one ItemSource, passed to DL2.p with a message before it is stored, and always
 * reports ItemKind.DEFAULT.
 */
package unnamed;

import strings.encoded.StringDecoder;

public final class ItemHolder extends BaseItem {

    @eW3
    public final ItemSource source;

    public ItemHolder(@eW3 ItemSource source) {
        super(0);
        DL2.p(source, StringDecoder.decode("PVCOQr"));
        this.source = source;
    }

    @Override
    @eW3
    public ItemKind getKind() {
        return ItemKind.DEFAULT;
    }
}
