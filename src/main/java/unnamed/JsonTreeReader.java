/*
 * Presents an in-memory JSON node tree through the streaming reader API. An explicit stack holds
 * each open container with its iterator directly above it, plus the value currently being read.
 * peek inspects the top and pushes the next array element on demand, while the next and begin/end
 * methods push or pop to advance. pathNames and pathIndices share the stack's slots, so getPath
 * can rebuild the location from the iterator slots. close swaps the stack for a sentinel, after
 * which every peek fails.
 */
package unnamed;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import crypto.strings.StringDecoder;

/** This reader walks a tree of {@link JsonReader4} elements as if it was coming from a character stream. */
public final class JsonTreeReader extends JsonReader3 {
  /**
   * The superclass needs a Reader, but tokens come only from the tree, so any read or close on
   * this one raises AssertionError.
   */
  public static final Reader UNREADABLE_READER = new Reader() {
    @Override public int read(char[] buffer, int offset, int count) {
      throw new AssertionError();
    }
    @Override public void close() {
      throw new AssertionError();
    }
  };

  /**
   * Sole stack entry after close; peek reports it with IllegalStateException.
   */
  public static final Object SENTINEL_CLOSED = new Object();

  /*
   * The nesting stack. It starts with 32 entries and doubles whenever it is full.
   */
  public Object[] stack;

  /**
   * Count of used stack slots; the top is at stackSize - 1, and zero means the document is
   * finished.
   */
  public int stackSize;

  /*
   * The path names, parallel to the stack. When a key name is read, the slot of the
   * enclosing object's iterator holds that name.
   */
  public String[] pathNames;

  /*
   * The path indices, parallel to the stack.
   */
  public int[] pathIndices;

  public JsonTreeReader(JsonReader4 element) {
    super(UNREADABLE_READER);

    // All three arrays start at 32 slots, and push grows them together so they stay parallel.
    stack = new Object[32];
    stackSize = 0;
    pathNames = new String[32];
    pathIndices = new int[32];

    push(element);
  }

  private String locationString() {
    return StringDecoder.decode("PVCuRx") + getPathString(false);
  }

  public final void expect(TokenType expected) throws IOException {
    // On a mismatch the message calls peek again, which is harmless because a repeated peek sees
    // the same top.
    if (peek() != expected) {
      throw new IllegalStateException(
          StringDecoder.decode("PVCuRu") + expected + StringDecoder.decode("PVCuRI") + peek() + locationString());
    }
  }

  /**
   * Returns the element at the current position and skips past it.
   */
  public JsonReader4 nextJsonElement() throws IOException {
    // After peek the top is the value node itself, because peek pushes the next array element.
    // skipValue then pops that node, so a container is returned whole without being walked. Names
    // and end tokens are rejected because no single element sits there.
    TokenType token = peek();
    if (token == TokenType.NAME ||
            token == TokenType.END_ARRAY  ||
            token == TokenType.END_OBJECT  ||
            token == TokenType.END_DOCUMENT) {
      throw new IllegalStateException(StringDecoder.decode("PVCuR3") + token + StringDecoder.decode("PVCuR1"));
    }
    JsonReader4 element = (JsonReader4)peekStack();
    skipValue();
    return element;
  }

  @Override public void beginArray() throws IOException {
    expect(TokenType.BEGIN_ARRAY);
    JsonArrayNode array = (JsonArrayNode) peekStack();
    push(array.elements.iterator());
    // The array node stays beneath its iterator, and the index in the iterator's slot restarts at
    // 0 for path reporting.
    pathIndices[stackSize - 1] = 0;
  }

  @Override public void endArray() throws IOException {
    expect(TokenType.END_ARRAY);
    popStack(); // empty iterator
    popStack(); // array
    // The parent's index advances only if a parent exists; closing a root array leaves the stack
    // empty.
    if (stackSize > 0) {
      pathIndices[stackSize - 1]++;
    }
  }

  @Override public void beginObject() throws IOException {
    expect(TokenType.BEGIN_OBJECT);
    JsonObjectNode object = (JsonObjectNode) peekStack();
    push(object.members.entrySet().iterator());
  }

  @Override public void endObject() throws IOException {
    expect(TokenType.END_OBJECT);
    pathNames[stackSize - 1] = null; // Free the last path name so that it can be garbage collected!
    popStack(); // empty iterator
    popStack(); // object
    if (stackSize > 0) {
      pathIndices[stackSize - 1]++;
    }
  }

  @Override public boolean hasNext() throws IOException {
    TokenType token = peek();
    // Returns false at the end of an object, an array or the document.
    return token != TokenType.END_OBJECT && token != TokenType.END_ARRAY && token != TokenType.END_DOCUMENT;
  }

  @Override public TokenType peek() throws IOException {
    if (stackSize == 0) {
      return TokenType.END_DOCUMENT;
    }

    Object o = peekStack();
    if (o instanceof Iterator) {
      // An iterator always sits directly above its container, so the slot below it tells an object
      // from an array.
      boolean isObject = stack[stackSize - 2] instanceof JsonObjectNode;
      Iterator<?> iterator = (Iterator<?>) o;
      if (iterator.hasNext()) {
        if (isObject) {
          return TokenType.NAME;
        } else {
          // An array element is pushed as soon as it is peeked, and that element's type is
          // reported instead. Object iterators are left alone until readName takes the entry.
          // Because the pushed element is now the top, peeking again returns the same token.
          push(iterator.next());
          return peek();
        }
      } else {
        return isObject ? TokenType.END_OBJECT : TokenType.END_ARRAY;
      }
    } else if (o instanceof JsonObjectNode) {
      return TokenType.BEGIN_OBJECT;
    } else if (o instanceof JsonArrayNode) {
      return TokenType.BEGIN_ARRAY;
    } else if (o instanceof JsonPrimitiveNode) {
      JsonPrimitiveNode primitive = (JsonPrimitiveNode) o;
      Object primitiveValue = primitive.value;

      // A primitive's value is only ever a string, a boolean or a number; anything else raises
      // AssertionError.
      if (primitiveValue instanceof String) {
        return TokenType.STRING;
      } else if (primitiveValue instanceof Boolean) {
        return TokenType.BOOLEAN;
      } else if (primitiveValue instanceof Number) {
        return TokenType.NUMBER;
      } else  {
        throw new AssertionError();
      }
    } else if (o instanceof JsonNullNode) {
      return TokenType.NULL;
    } else if (o == SENTINEL_CLOSED) {
      throw new IllegalStateException(StringDecoder.decode("PVCuRp"));
    } else {
      throw new MalformedJsonException(StringDecoder.decode("PVCuR0") +
          o.getClass().getName() + StringDecoder.decode("PVCuR6"));
    }
  }

  public final Object peekStack() {
    return stack[stackSize - 1];
  }

  /**
   * Requires a non-empty stack. The vacated slot is cleared so the popped node no longer stays
   * reachable from the stack.
   */
  public final Object popStack() {
    Object result = stack[stackSize - 1];
    stack[stackSize - 1] = null;
    stackSize--;
    return result;
  }

  /**
   * Push a new value on the stack, growing it as necessary.
   */
  public final void push(Object newTop) {
    // A full stack doubles: for example, pushing the 33rd entry grows all three arrays from 32 to
    // 64.
    if (stackSize == stack.length) {
      int newLength = stackSize * 2;
      stack = Arrays.copyOf(stack, newLength);
      pathIndices = Arrays.copyOf(pathIndices, newLength);
      pathNames = Arrays.copyOf(pathNames, newLength);
    }
    stack[stackSize++] = newTop;
  }

  @Override public String nextName() throws IOException {
    return readName(false);
  }

  /**
   * Takes the next entry from the object iterator, records its name in the iterator's slot and
   * pushes its value, so the following read sees that value. When skipped is true, a fixed decoded
   * placeholder is recorded instead of the real key.
   */
  public final String readName(boolean skipped) throws IOException {
    expect(TokenType.NAME);
    Iterator<?> i = (Iterator<?>) peekStack();
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
    String result = (String) entry.getKey();
    pathNames[stackSize - 1] = skipped ? StringDecoder.decode("PVCuRU") : result;
    push(entry.getValue());
    return result;
  }

  @Override public String nextString() throws IOException {
    TokenType token = peek();
    // Numbers are accepted too and returned in their string form.
    if (token != TokenType.STRING && token != TokenType.NUMBER) {
      throw new IllegalStateException(
          StringDecoder.decode("PVCuRy") + TokenType.STRING + StringDecoder.decode("PVCuRN") + token + locationString());
    }
    String result = ((JsonPrimitiveNode) popStack()).getAsString();
    // Each completed value advances the enclosing container's index, if there is a container.
    if (stackSize > 0) {
      pathIndices[stackSize - 1]++;
    }
    return result;
  }

  @Override public boolean nextBoolean() throws IOException {
    expect(TokenType.BOOLEAN);
    boolean result = ((JsonPrimitiveNode) popStack()).getAsBoolean();
    if (stackSize > 0) {
      pathIndices[stackSize - 1]++;
    }
    return result;
  }

  @Override public void nextNull() throws IOException {
    expect(TokenType.NULL);
    popStack();
    if (stackSize > 0) {
      pathIndices[stackSize - 1]++;
    }
  }

  @Override public double nextDouble() throws IOException {
    TokenType token = peek();
    if (token != TokenType.NUMBER && token != TokenType.STRING) {
      throw new IllegalStateException(
          StringDecoder.decode("PVCuRw") + TokenType.NUMBER + StringDecoder.decode("PVCuRb") + token + locationString());
    }
    // The value is read before popping. When lenient is false, a NaN or infinite result throws and
    // leaves the node on the stack.
    double result = ((JsonPrimitiveNode) peekStack()).getAsDouble();
    if (!lenient && (Double.isNaN(result) || Double.isInfinite(result))) {
      throw new MalformedJsonException(StringDecoder.decode("PVCuRX") + result);
    }
    popStack();
    if (stackSize > 0) {
      pathIndices[stackSize - 1]++;
    }
    return result;
  }

  @Override public long nextLong() throws IOException {
    TokenType token = peek();
    // Strings are accepted as well, and the node's getAsLong does the conversion.
    if (token != TokenType.NUMBER && token != TokenType.STRING) {
      throw new IllegalStateException(
          StringDecoder.decode("PVCuRl") + TokenType.NUMBER + StringDecoder.decode("PVCuRG") + token + locationString());
    }
    long result = ((JsonPrimitiveNode) peekStack()).getAsLong();
    popStack();
    if (stackSize > 0) {
      pathIndices[stackSize - 1]++;
    }
    return result;
  }

  @Override public int nextInt() throws IOException {
    TokenType token = peek();
    // Same acceptance as nextLong, with the conversion done by getAsInt.
    if (token != TokenType.NUMBER && token != TokenType.STRING) {
      throw new IllegalStateException(
          StringDecoder.decode("PVCuRJ") + TokenType.NUMBER + StringDecoder.decode("PVCuRg") + token + locationString());
    }
    int result = ((JsonPrimitiveNode) peekStack()).getAsInt();
    popStack();
    if (stackSize > 0) {
      pathIndices[stackSize - 1]++;
    }
    return result;
  }

  @Override public void close() throws IOException {
    // Only the stack is replaced; pathNames and pathIndices keep their contents.
    stack = new Object[] { SENTINEL_CLOSED };
    stackSize = 1;
  }

  @Override public void skipValue() throws IOException {
    // A name is skipped by recording a placeholder and leaving its value on the stack for the next
    // call. End tokens close their container, and END_DOCUMENT does nothing. Any other value,
    // including a whole object or array, is popped in one step.
    switch (peek()) {
    case NAME:
      readName(true);
      break;
    case END_ARRAY:
      endArray();
      break;
    case END_OBJECT:
      endObject();
      break;
    case END_DOCUMENT:
      // Do nothing
      break;
    default:
      popStack();
      if (stackSize > 0) {
        pathIndices[stackSize - 1]++;
      }
    }
  }

  @Override public String getPath() {
    return getPathString(false);
  }

  @Override public String getPreviousPath() {
    return getPathString(true);
  }

  public final String getPathString(boolean usePreviousPath) {
    // Walks the stack in container-and-iterator pairs, appending the array index or object key
    // from each iterator slot after a decoded prefix. A container whose iterator is not pushed yet
    // adds nothing, and an object slot with no name yet adds only the dot.
    StringBuilder result = new StringBuilder(StringDecoder.decode("PVCuRM"));
    for (int i = 0; i < stackSize; i++) {
      Object o = stack[i];
      if (o instanceof JsonArrayNode) {
        i++;
        if (i < stackSize && stack[i] instanceof Iterator) {
          int pathIndex = pathIndices[i];
          // Use last path index for invocations of getPreviousPath()
          if (usePreviousPath && pathIndex > 0
              && (i == stackSize - 1 || i == stackSize - 2)) {
            pathIndex--;
          }
          result.append('[').append(pathIndex).append(']');
        }
      } else if (o instanceof JsonObjectNode) {
        i++;
        if (i < stackSize && stack[i] instanceof Iterator) {
          result.append('.');
          if (pathNames[i] != null) {
            result.append(pathNames[i]);
          }
        }
      }
    }
    return result.toString();
  }

  @Override public String toString() {
    return getClass().getSimpleName() + locationString();
  }

  /**
   * Consumes the next entry and pushes its value, then pushes the key as a string primitive on
   * top. The key is therefore read next as a STRING, followed by the value. pathNames is not
   * updated.
   */
  public void promoteNameToValue() throws IOException {
    expect(TokenType.NAME);
    Iterator<?> i = (Iterator<?>) peekStack();
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
    push(entry.getValue());
    push(new JsonPrimitiveNode((String) entry.getKey()));
  }
}
