/*
 * Immutable key/value entry in which the key and the value may each be null, built directly or
 * through its Builder. Equality and hashing cover both parts and accept any KeyValueEntry, not
 * just a PairValue.
 */
package unnamed;

import security.crypto.StringDecoder;

public final class PairValue extends KeyValueEntry {
	public final Key key;
	public final ValueRef value;
	
	public PairValue(@Nullable2 Key key, @Nullable2 ValueRef value) {
		this.key = key;
		this.value = value;
	}
	
	@Override
	@Nullable2
	public Key getKey() {
		return key;
	}
	
	@Override
	@Nullable2
	public ValueRef getValue() {
		return value;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(StringDecoder.decode("PVCtc"));
		sb.append(getKey());
		sb.append(StringDecoder.decode("PVCtt"));
		sb.append(getValue());
		sb.append(StringDecoder.decode("PVCtj"));
		return sb.toString();
	}
	
	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}

		// Comparison goes through getKey and getValue, so a different KeyValueEntry subclass with
		// equal parts counts as equal.
		if (!(object instanceof KeyValueEntry)) {
			return false;
		}

		KeyValueEntry that = (KeyValueEntry) object;
		Key key = getKey();
		if (key == null ? that.getKey() != (Key)null : !key.equals(that.getKey())) {
			return false;
		}

		ValueRef value = getValue();
		if (value == null ? that.getValue() != (ValueRef)null : !value.equals(that.getValue())) {
			return false;
		}

		return true;
	}
	
	@Override
	public int hashCode() {
		Key key = getKey();
		int k = key == null ? 0 : key.hashCode();
		
		ValueRef value = getValue();
		int v = value == null ? 0 : value.hashCode();
		
		// Multiplication binds before XOR. With both parts null, k and v are 0, so the result is
		// 1000003 * 1000003 = 1000006000009, which wraps in int arithmetic to -721379959.
		return 1000003 * (k ^ 1000003) ^ v;
	}
	
	/**
	 * Mutable builder. Fields left unset stay null, and build copies their current values into a
	 * new PairValue.
	 */
	public static final class Builder extends KeyValueBuilder {
		public Key key;
		public ValueRef value;
		
		@Override
		public KeyValueBuilder setKey(@Nullable2 Key key) {
			this.key = key;
			return this;
		}
		
		@Override
		public KeyValueBuilder setValue(@Nullable2 ValueRef value) {
			this.value = value;
			return this;
		}
		
		@Override
		public KeyValueEntry build() {
			return new PairValue(key, value);
		}
		
		public Builder() {}
	}
}
