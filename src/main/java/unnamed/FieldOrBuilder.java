/*
 * Read-only view of a protobuf-style field: its name as a String or as bytes, its number, and an
 * indexed list of options.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.k;

import java.util.List;

public interface FieldOrBuilder extends OptionsOwner {
	List<androidx.datastore.preferences.protobuf.f0> getOptionList();
	
	androidx.datastore.preferences.protobuf.f0 getOption(int i);
	
	int getOptionCount();
	
	String getName();
	
	k getNameBytes();
	
	int getNumber();
}
