/*
 * Holds field values keyed by descriptor in a SmallSortedMap, checks their Java types on insert,
 * and computes encoded size and initialization state. setField, mergeFrom and mergeEntry are the
 * write paths. getSerializedSize and isInitialized walk the map's array entries and then its
 * overflow entries, passing each entry to computeEntrySize or isEntryInitialized; these reach the
 * static per-element helpers that call into zzaj. writeElement writes one value to a zzaj output.
 * hasLazyField switches both iterators to a wrapper, and makeImmutable freezes the map.
 */
package unnamed;

import com.google.android.gms.internal.places.zzaj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

import secure.strings.StringDecoder;

public final class FieldSet<FieldDescriptorType extends FieldDescriptor2<FieldDescriptorType>>
{
	/**
	 * A shared instance built by the boolean constructor: map capacity 0 and already immutable.
	 * emptySet hands out this same instance for every type parameter.
	 */
	public static final FieldSet EMPTY = new FieldSet(true);
	public final SmallSortedMap<FieldDescriptorType, Object> fields;
	public boolean immutable;
	/**
	 * Set by setField when a LazyField value is stored and copied by clone; no method in this
	 * class clears it.
	 */
	public boolean hasLazyField = false;
	
	public FieldSet()
	{
		this.fields = SmallSortedMap.newFieldMap(16);
	}
	
	/**
	 * The boolean argument is ignored; every call to this constructor gives an immutable set.
	 */
	public FieldSet(final boolean b) {
		this.fields = SmallSortedMap.newFieldMap(0);
		this.makeImmutable();
	}
	
	/**
	 * The result is the zzaj.w0 value for the number, doubled for GROUP, plus the body size from
	 * computeElementSizeNoTag. For GROUP the cast to MessageLite throws on any other value type.
	 */
	public static int computeElementSize(final ValueKind type, final int number, final Object o) {
		final int tagSize = zzaj.w0(number);
		int size = tagSize;
		if (type == ValueKind.GROUP) {
			final MessageLite messageLite = (MessageLite)o;
			// a group is framed by a start tag and an end tag
			size = tagSize << 1;
		}
		return size + computeElementSizeNoTag(type, o);
	}
	
	public static int computeElementSizeNoTag(final ValueKind type, final Object o) {
		// Fixed-width kinds return a constant 8, 4 or 1 whatever the value. Their zzaj call still
		// runs, so a wrongly boxed value fails at its cast. A kind without a case reaches default
		// and throws.
		switch (type) {
			default:
				throw new RuntimeException(StringDecoder.decode("PVCIxt"));
			case DOUBLE:
				zzaj.q((Double)o);
				return 8;
			case FLOAT:
				zzaj.R((Float)o);
				return 4;
			case INT64:
				return zzaj.Z((Long)o);
			case UINT64:
				return zzaj.c0((Long)o);
			case INT32:
				return zzaj.x0((Integer)o);
			case FIXED64:
				zzaj.j0((Long)o);
				return 8;
			case FIXED32:
				zzaj.A0((Integer)o);
				return 4;
			case BOOL:
				zzaj.K((Boolean)o);
				return 1;
			// This GROUP body size leaves out the doubled tag value, which computeElementSize
			// adds.
			case GROUP:
				return zzaj.U((MessageLite)o);
			case STRING:
				// STRING and BYTES both accept a ByteSequence2 and size it the same way; otherwise
				// they cast to String or byte[] respectively.
				if (o instanceof ByteSequence2) {
					return zzaj.x((ByteSequence2)o);
				}
				return zzaj.o0((String)o);
			case BYTES:
				if (o instanceof ByteSequence2) {
					return zzaj.x((ByteSequence2)o);
				}
				return zzaj.L((byte[])o);
			case UINT32:
				return zzaj.y0((Integer)o);
			case SFIXED32:
				zzaj.B0((Integer)o);
				return 4;
			case SFIXED64:
				zzaj.l0((Long)o);
				return 8;
			case SINT32:
				return zzaj.z0((Integer)o);
			case SINT64:
				return zzaj.g0((Long)o);
			case ENUM:
				// An enum value may be held as an EnumLite or as a raw Integer number; both are
				// sized through C0 by their number.
				if (o instanceof EnumLite) {
					return zzaj.C0(((EnumLite)o).getNumber());
				}
				return zzaj.C0((Integer)o);
			case MESSAGE:
				break;
		}
		// MESSAGE breaks out of the switch to here. A LazyField is sized by zzaj.e without being
		// turned into a MessageLite.
		if (o instanceof LazyField) {
			return zzaj.e((LazyField)o);
		}
		final MessageLite messageLite = (MessageLite)o;
		return zzaj.J(messageLite);
	}
	
	/**
	 * Single message fields go through zzaj.u for a LazyField or zzaj.v otherwise, with the field
	 * number. Repeated, packed and non-message fields go to computeFieldSize.
	 */
	public static int computeEntrySize(final Entry entry) {
		final FieldDescriptor2 fieldDescriptor = (FieldDescriptor2)entry.getKey();
		final Object value = entry.getValue();
		if (fieldDescriptor.getLiteJavaType() == WireFormatType.MESSAGE && !fieldDescriptor.isRepeated() && !fieldDescriptor.isPacked()) {
			if (value instanceof LazyField) {
				return zzaj.u(((FieldDescriptor2)entry.getKey()).getNumber(), (LazyField)value);
			}
			return zzaj.v(((FieldDescriptor2)entry.getKey()).getNumber(), (MessageLite)value);
		}
		return computeFieldSize(fieldDescriptor, value);
	}
	
	public static int computeFieldSize(final FieldDescriptor2<?> descriptor, final Object o) {
		final ValueKind type = descriptor.getLiteType();
		final int number = descriptor.getNumber();
		int size = 0;
		if (descriptor.isRepeated()) {
			// The w0 value of the number is counted once, plus y0 of the summed element sizes. For
			// example, three elements of body size 1 give 3 + w0(number) + y0(3). An empty packed
			// list still counts w0(number) + y0(0).
			if (descriptor.isPacked()) {
				final Iterator<Object> iterator = ((List)o).iterator();
				int dataSize = 0;
				while (iterator.hasNext()) {
					dataSize += computeElementSizeNoTag(type, iterator.next());
				}
				size = dataSize + zzaj.w0(number);
				// packed values are preceded by their total length
				return size + zzaj.y0(dataSize);
			}
			// Unpacked repeated values pay computeElementSize per element, tag value included, so
			// an empty list costs 0.
			final Iterator<Object> iterator2 = ((List)o).iterator();
			int total = 0;
			while (iterator2.hasNext()) {
				total += computeElementSize(type, number, iterator2.next());
			}
			return total;
		}
		else {
			size = computeElementSize(type, number, o);
		}
		return size;
	}
	
	public static <T extends FieldDescriptor2<T>> FieldSet<T> emptySet() {
		return FieldSet.EMPTY;
	}
	
	/**
	 * Only MESSAGE entries can be uninitialized; entries of every other type return true. A
	 * repeated message list is false as soon as one element reports not initialized.
	 */
	public static boolean isEntryInitialized(final Entry entry) {
		final FieldDescriptor2 fieldDescriptor = (FieldDescriptor2)entry.getKey();
		if (fieldDescriptor.getLiteJavaType() == WireFormatType.MESSAGE) {
			if (fieldDescriptor.isRepeated()) {
				final Iterator<MessageLite> iterator = ((List)entry.getValue()).iterator();
				while (iterator.hasNext()) {
					if (!iterator.next().isInitialized()) {
						return false;
					}
				}
			}
			else {
				final Object value = entry.getValue();
				// A single LazyField counts as initialized without being parsed; any other value
				// that is not a MessageLite is rejected with an IllegalArgumentException.
				if (!(value instanceof MessageLite)) {
					if (value instanceof LazyField) {
						return true;
					}
					throw new IllegalArgumentException(StringDecoder.decode("PVCIxj"));
				}
				else if (!((MessageLite)value).isInitialized()) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * GROUP writes the message between z(number, 3) and z(number, 4). Every other kind calls z
	 * once with its wireType and then writes the value by kind; a kind with no case writes only
	 * that call.
	 */
	public static void writeElement(final zzaj output, final ValueKind type, final int number, final Object o) throws IOException {
		if (type == ValueKind.GROUP) {
			final MessageLite messageLite = (MessageLite)o;
			output.z(number, 3);
			messageLite.writeTo(output);
			output.z(number, 4);
			return;
		}
		output.z(number, type.wireType);
		switch (type) {
			default: {
				return;
			}
			case GROUP: {
				((MessageLite)o).writeTo(output);
				return;
			}
			case MESSAGE: {
				output.E((MessageLite)o);
				return;
			}
			case STRING: {
				if (o instanceof ByteSequence2) {
					output.p((ByteSequence2)o);
					return;
				}
				output.m0((String)o);
				return;
			}
			case BYTES: {
				if (o instanceof ByteSequence2) {
					output.p((ByteSequence2)o);
					return;
				}
				final byte[] array = (byte[])o;
				output.X(array, 0, array.length);
				return;
			}
			case BOOL: {
				// Booleans are passed as a single byte: 1 for true, 0 for false.
				output.M((byte)(((boolean)o) ? 1 : 0));
				return;
			}
			// FIXED32 and SFIXED32 share v0, and FIXED64 and SFIXED64 share W, so they are written
			// through the same calls; UINT64 and INT64 likewise share D.
			case FIXED32: {
				output.v0((int)o);
				return;
			}
			case FIXED64: {
				output.W((long)o);
				return;
			}
			case INT32: {
				output.s0((int)o);
				return;
			}
			case UINT64: {
				output.D((long)o);
				return;
			}
			case INT64: {
				output.D((long)o);
				return;
			}
			case FLOAT: {
				output.N((float)o);
				return;
			}
			case DOUBLE: {
				output.g((double)o);
				return;
			}
			case SFIXED32: {
				output.v0((int)o);
				return;
			}
			case SINT32: {
				output.u0((int)o);
				return;
			}
			case UINT32: {
				output.t0((int)o);
				return;
			}
			case SINT64: {
				output.Q((long)o);
				return;
			}
			case SFIXED64: {
				output.W((long)o);
				return;
			}
			case ENUM: {
				if (o instanceof EnumLite) {
					output.s0(((EnumLite)o).getNumber());
					return;
				}
				output.s0((int)o);
				return;
			}
		}
	}
	
	/**
	 * Equality and hashCode depend only on the map contents; immutable and hasLazyField play no
	 * part.
	 */
	public final boolean equals(final Object o) {
		return this == o || (o instanceof FieldSet && this.fields.equals(((FieldSet)o).fields));
	}
	
	/**
	 * Copies through setField, so every value is type-checked again and each repeated list is
	 * copied into a new ArrayList while the element objects are shared. The copy is mutable even
	 * when this set is immutable.
	 */
	public final Object clone() throws CloneNotSupportedException {
		final FieldSet fieldSet = new FieldSet();
		for (int i = 0; i < this.fields.entryList.size(); ++i) {
			final Entry<FieldDescriptorType, Object> entry = this.fields.getArrayEntryAt(i);
			fieldSet.setField(entry.getKey(), entry.getValue());
		}
		for (final Entry<FieldDescriptorType, Object> entry : this.fields.getOverflowEntries()) {
			fieldSet.setField(entry.getKey(), entry.getValue());
		}
		fieldSet.hasLazyField = this.hasLazyField;
		return fieldSet;
	}
	
	/**
	 * A LazyField value cannot be read here: LazyField.unsupported() runs and, if it returns,
	 * throw null raises a NullPointerException.
	 */
	public final Object getField(final FieldDescriptorType fieldDescriptorType) {
		final Object value = this.fields.get(fieldDescriptorType);
		if (!(value instanceof LazyField)) {
			return value;
		}
		LazyField.unsupported();
		throw null;
	}
	
	/**
	 * Sums computeEntrySize over the array entries, then over the overflow entries; an empty set
	 * gives 0.
	 */
	public final int getSerializedSize() {
		int n = 0;
		for (int i = 0; i < this.fields.entryList.size(); ++i) {
			n += computeEntrySize(this.fields.getArrayEntryAt(i));
		}
		for (final Entry<FieldDescriptorType, Object> entry : this.fields.getOverflowEntries()) {
			n += computeEntrySize(entry);
		}
		return n;
	}
	
	public final int hashCode() {
		return this.fields.hashCode();
	}
	
	public final boolean isImmutable() {
		return this.immutable;
	}
	
	public final boolean isInitialized() {
		for (int i = 0; i < this.fields.entryList.size(); ++i) {
			if (!isEntryInitialized(this.fields.getArrayEntryAt(i))) {
				return false;
			}
		}
		for (final Entry<FieldDescriptorType, Object> entry : this.fields.getOverflowEntries()) {
			if (!isEntryInitialized(entry)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * The map iterator is wrapped in IteratorWrapper only once hasLazyField is set;
	 * entrySetIterator applies the same rule over entrySet().
	 */
	public final Iterator<Entry<FieldDescriptorType, Object>> iterator() {
		if (this.hasLazyField) {
			return new IteratorWrapper<>(this.fields.entries().iterator());
		}
		return (Iterator<Entry<FieldDescriptorType, Object>>) (Iterator) this.fields.entries().iterator();
	}
	
	public final Iterator<Entry<FieldDescriptorType, Object>> entrySetIterator() {
		if (this.hasLazyField) {
			return new IteratorWrapper<>(this.fields.entrySet().iterator());
		}
		return this.fields.entrySet().iterator();
	}
	
	/**
	 * The map is frozen only on the first call; later calls return at once.
	 */
	public final void makeImmutable() {
		if (this.immutable) {
			return;
		}
		this.fields.makeImmutable();
		this.immutable = true;
	}
	
	/**
	 * Merges the source's array entries first, then its overflow entries, each through mergeEntry.
	 */
	public final void mergeFrom(final FieldSet<FieldDescriptorType> fieldSet) {
		for (int i = 0; i < fieldSet.fields.entryList.size(); ++i) {
			this.mergeEntry(fieldSet.fields.getArrayEntryAt(i));
		}
		final Iterator<Entry<FieldDescriptorType, Object>> iterator = fieldSet.fields.getOverflowEntries().iterator();
		while (iterator.hasNext()) {
			this.mergeEntry(iterator.next());
		}
	}

	/**
	 * Builders are copied with copy() and byte arrays are copied element by element. Every other
	 * value, messages and strings included, is returned as the same reference.
	 */
	public static Object copyValue(final Object o) {
		if (o instanceof MessageLiteBuilder) {
			final MessageLiteBuilder messageLiteBuilder = (MessageLiteBuilder)o;
			return messageLiteBuilder.copy();
		}
		if (!(o instanceof byte[])) {
			return o;
		}
		final byte[] array = (byte[])o;
		final byte[] array2 = new byte[array.length];
		System.arraycopy(array, 0, array2, 0, array.length);
		return array2;
	}
	public final void mergeEntry(final Entry<FieldDescriptorType, Object> entry) {
		final FieldDescriptor2 fieldDescriptor = entry.getKey();
		final Object value = entry.getValue();
		// A LazyField in the incoming entry aborts the merge through the same unsupported path as
		// getField.
		if (value instanceof LazyField) {
			LazyField.unsupported();
			throw null;
		}
		if (fieldDescriptor.isRepeated()) {
			// The existing list is fetched and appended to in place. For example, [a] merged with
			// [b, c] gives [a, b', c'], where b' and c' come from copyValue; with no existing list
			// a new ArrayList is used.
			Object o = this.getField((FieldDescriptorType)fieldDescriptor);
			if (o == null) {
				o = new ArrayList();
			}
			final Iterator<Object> iterator = ((List)value).iterator();
			while (iterator.hasNext()) {
				((List)o).add(copyValue(iterator.next()));
			}
			((SmallSortedMap<FieldDescriptorType, Object>)this.fields).putEntry((FieldDescriptorType)fieldDescriptor, o);
			return;
		}
		// A single non-message value skips this branch and replaces any stored value with a copy.
		if (fieldDescriptor.getLiteJavaType() == WireFormatType.MESSAGE) {
			final Object field = this.getField((FieldDescriptorType)fieldDescriptor);
			// An absent message field simply takes a copy of the incoming value.
			if (field == null) {
				((SmallSortedMap<FieldDescriptorType, Object>)this.fields).putEntry((FieldDescriptorType)fieldDescriptor, copyValue(value));
				return;
			}
			// An existing builder is merged through mergeBuilders, which casts the incoming value
			// to MessageLiteBuilder. An existing message is turned into a builder, merged, and
			// rebuilt.
			final Object value2 = field instanceof MessageLiteBuilder
					? fieldDescriptor.mergeBuilders((MessageLiteBuilder)field, (MessageLiteBuilder)value)
					: fieldDescriptor.mergeFrom(((MessageLite)field).toBuilder(), (MessageLite)value).build();
			((SmallSortedMap<FieldDescriptorType, Object>)this.fields).putEntry((FieldDescriptorType)fieldDescriptor, value2);
			return;
		}
		else {
			((SmallSortedMap<FieldDescriptorType, Object>)this.fields).putEntry((FieldDescriptorType)fieldDescriptor, copyValue(value));
		}
	}

	/**
	 * A repeated field requires a List, which is copied into a new ArrayList and checked element
	 * by element, so later changes to the caller's list do not reach this set. Non-repeated fields
	 * check the single value.
	 */
	public final void setField(final FieldDescriptorType fieldDescriptorType, Object o) {
		if (fieldDescriptorType.isRepeated()) {
			if (!(o instanceof List)) {
				throw new IllegalArgumentException(StringDecoder.decode("PVCIx7"));
			}
			final ArrayList list = new ArrayList();
			list.addAll((List<?>)o);
			for (int size = list.size(), i = 0; i < size; ++i) {
				final Object value = list.get(i);
				verifyType(fieldDescriptorType.getLiteType(), value);
			}
			o = list;
		}
		else {
			verifyType(fieldDescriptorType.getLiteType(), o);
		}
		// Only a non-repeated value can be a LazyField here, since any repeated value is by now an
		// ArrayList.
		if (o instanceof LazyField) {
			this.hasLazyField = true;
		}
		((SmallSortedMap<FieldDescriptorType, Object>)this.fields).putEntry(fieldDescriptorType, o);
	}
	/**
	 * BYTES accepts ByteSequence2 or byte[], ENUM accepts Integer or EnumLite, and MESSAGE accepts
	 * MessageLite or LazyField. A javaType without a case leaves valid false, so the value is
	 * rejected.
	 */
	public static void verifyType(final ValueKind type, final Object o) {
		ObjectUtils.checkNotNull(o);
		boolean valid = false;
		switch (type.javaType) {
			case INT:
				valid = (o instanceof Integer);
				break;
			case LONG:
				valid = (o instanceof Long);
				break;
			case FLOAT:
				valid = (o instanceof Float);
				break;
			case DOUBLE:
				valid = (o instanceof Double);
				break;
			case BOOLEAN:
				valid = (o instanceof Boolean);
				break;
			case STRING:
				valid = (o instanceof String);
				break;
			case BYTES:
				valid = (o instanceof ByteSequence2 || o instanceof byte[]);
				break;
			case ENUM:
				valid = (o instanceof Integer || o instanceof EnumLite);
				break;
			case MESSAGE:
				valid = (o instanceof MessageLite || o instanceof LazyField);
				break;
			default:
				break;
		}
		if (valid) {
			return;
		}
		throw new IllegalArgumentException(StringDecoder.decode("PVCIxc"));
	}
}
