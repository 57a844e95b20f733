/*
 * Handler that passes the stored name and each Entries.Group.Item to LookupSupport.lookup.
 */
package unnamed;

public class NamedLookupFunction implements ActionHandler {

	public final String name;

	public NamedLookupFunction(String name) {
		this.name = name;
	}

	@Override
	public Object invoke(Object entry) {
		return LookupSupport.lookup(name, (Entries.Group.Item) entry);
	}
}
