/*
 * List of strings whose entries are stored as a String, a ByteString2 or a byte[], and are
 * converted only when read. get decodes an entry and writes the String back into its slot only
 * when the bytes are valid UTF-8, so invalid sequences keep their exact bytes. getByteString
 * caches in the opposite direction. Adding, removing or clearing entries bumps modCount, so
 * AbstractList iterators can detect changes made during iteration.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class LazyByteStringList extends AbstractList<String> implements RandomAccess, ByteStringList {
	public static final ByteStringList IMMUTABLE_EMPTY;
	
	static {
		LazyByteStringList emptyList = new LazyByteStringList();
		// Shared instance built by wrapping one empty list in a LazyStringListView.
		IMMUTABLE_EMPTY = new LazyStringListView(emptyList);
	}
	
	public final List<Object> list;
	
	public LazyByteStringList() {
		list = new ArrayList<Object>();
	}
	
	public LazyByteStringList(ByteStringList values) {
		list = new ArrayList<Object>(values.size());
		addAll(values);
	}
	
	public static ByteString2 asByteString(Object o) {
		if (o instanceof ByteString2) {
			return (ByteString2) o;
		}
		else if (o instanceof String) {
			return ByteString2.fromString((String)o);
		}
		else {
			// Any other value is treated as a byte[], and the cast throws ClassCastException for
			// other types.
			return ByteString2.fromBytes((byte[]) o);
		}
	}
	
	public static String asString(Object o) {
		if (o instanceof String) {
			return (String) o;
		}
		else if (o instanceof ByteString2) {
			return ((ByteString2)o).toUtf8String();
		}
		else {
			return Utf8.decode((byte[]) o);
		}
	}
	
	@Override
	public boolean addAll(int index, Collection<? extends String> c) {
		Collection<?> iterateArg;
		if (c instanceof ByteStringList) {
			// For a ByteStringList, its raw stored entries are added instead of its String view,
			// so no decoding happens here.
			iterateArg = ((ByteStringList)c).getUnmodifiableView();
		}
		else {
			iterateArg = c;
		}
		boolean changed = list.addAll(index, iterateArg);
		modCount++;
		return changed;
	}
	
	@Override
	public boolean addAll(Collection<? extends String> c) {
		return addAll(size(), c);
	}
	
	@Override
	public void add(int index, String element) {
		list.add(index, element);
		modCount++;
	}
	
	@Override
	public void clear() {
		list.clear();
		modCount++;
	}
	
	@Override
	public String get(int index) {
		Object entry = list.get(index);
		if (entry instanceof String) {
			return (String) entry;
		}
		else {
			String str;
			ByteString2 byteStringValue;
			byte[] byteArrayValue;
			if (entry instanceof ByteString2) {
				byteStringValue = (ByteString2) entry;
				str = byteStringValue.toUtf8String();
				// Invalid UTF-8 is decoded for this call only and left stored as bytes, so every
				// later get decodes it again.
				if (byteStringValue.isUtf8Valid()) {
					list.set(index, str);
				}
			}
			else {
				byteArrayValue = (byte[]) entry;
				str = Utf8.decode(byteArrayValue);
				if (Utf8Validator.isValid(byteArrayValue, 0, byteArrayValue.length)) {
					list.set(index, str);
				}
			}
			return str;
		}
	}
	
	@Override
	public String remove(int index) {
		Object oldValue = list.remove(index);
		modCount++;
		return asString(oldValue);
	}
	
	@Override
	public String set(int index, String element) {
		// Replacing an entry is not a structural change, so modCount stays the same. The old entry
		// is converted to a String for the return value.
		Object oldValue = list.set(index, element);
		return asString(oldValue);
	}
	
	@Override
	public void addByteString(ByteString2 element) {
		list.add(element);
		modCount++;
	}
	
	@Override
	public int size() {
		return list.size();
	}
	
	@Override
	public ByteStringList asMutableView() {
		return new LazyStringListView(this);
	}
	
	@Override
	public List<?> getUnmodifiableView() {
		return Collections.unmodifiableList(list);
	}
	
	@Override
	public ByteString2 getByteString(int index) {
		Object o = list.get(index);
		ByteString2 b = asByteString(o);
		// Only a converted entry is written back; an entry that was already a ByteString2 leaves
		// the list unchanged.
		if (b != o) {
			list.set(index, b);
		}
		return b;
	}
}
