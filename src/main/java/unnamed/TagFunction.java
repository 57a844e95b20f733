/*
 * ActionHandler that passes the stored tag and the item, cast to Catalog.Group.Entry, to
 * CatalogTags.tagEntry.
 */
package unnamed;

public class TagFunction implements ActionHandler {

    public final String tag;

    public TagFunction(String tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object item) {
        return CatalogTags.tagEntry(tag, (Catalog.Group.Entry) item);
    }
}
