/*
 * Merges serialized message bytes into this builder and copies elements into lists while rejecting
 * nulls. Each byte-array mergeFrom overload narrows to an offset and length and wraps that range
 * in a CodedInput. It then hands the input to mergeFrom(CodedInput, ExtensionLookup), which runs
 * the subclass's parsePartialFrom; the overloads without a registry pass ExtensionLookup.EMPTY.
 * The static addAll picks a copy strategy by the source's type, and on a null element it and
 * removeNullTail undo the partial copy before throwing NullPointerException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzkb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

import protect.strings.StringDecoder;

public abstract class AbstractMessageBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageBuilder {
    public AbstractMessageBuilder() {
    }

    // Removes the elements added since startSize, then reports how many there were.
    public static void removeNullTail(List<?> list, int startSize) {
        // Counted before removal, so the message holds the number of rolled-back elements; e.g. a
        // list grown from 3 to 5 gives 2, and indexes 4 then 3 are removed.
        int size = list.size() - startSize;
        String str = StringConcat.concat(StringDecoder.decode("PVCBiI"), size, StringDecoder.decode("PVCBi3"));
        for (int index = list.size() - 1; index >= startSize; index--) {
            list.remove(index);
        }
        // The method always ends here, so it never returns normally to its callers.
        throw new NullPointerException(str);
    }

    /**
     * Covers the whole array, offset 0 to bytes.length, so a null array fails with
     * NullPointerException before any parsing.
     */
    @Override
    public final MessageBuilder mergeFrom(byte[] bytes) throws zzkb {
        return mergeFrom(bytes, 0, bytes.length);
    }

    /**
     * Delegates entirely to newBuilderForType and reads no state of this builder itself.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return newBuilderForType();
    }

    /**
     * Joins decoded text pieces around the runtime class name and str, so the message names the
     * concrete subclass.
     */
    public final String buildErrorMessage(String str) {
        return StringFormatter2.concat(StringDecoder.decode("PVCBiM"), getClass().getName(), StringDecoder.decode("PVCBi1"), str, StringDecoder.decode("PVCBiU"));
    }

    public abstract BuilderType newBuilderForType();

    public abstract BuilderType parsePartialFrom(CodedInput input, ExtensionLookup registry) throws IOException;

    public MessageBuilder mergeFrom(CodedInput input, ExtensionLookup registry) throws IOException {
        return parsePartialFrom(input, registry);
    }

    /**
     * Parses the range with the EMPTY registry, then calls checkLastTagWas(0) on the input. zzkb
     * from either step passes through unchanged, and any other IOException is wrapped in a
     * RuntimeException carrying buildErrorMessage text.
     */
    public BuilderType mergeFrom(byte[] bytes, int offset, int length) throws zzkb {
        try {
            CodedInput input = CodedInput.newInstance(bytes, offset, length, false);
            mergeFrom(input, ExtensionLookup.EMPTY);
            input.checkLastTagWas(0);
            return (BuilderType) this;
        } catch (zzkb e) {
            throw e;
        } catch (IOException e2) {
            throw new RuntimeException(buildErrorMessage(StringDecoder.decode("PVCBiw")), e2);
        }
    }

    @Override
    public final MessageBuilder mergeFrom(byte[] bytes, ExtensionLookup registry) throws zzkb {
        return mergeFrom(bytes, 0, bytes.length, registry);
    }

    /**
     * Works like the registry-free overload, except that the caller's registry reaches mergeFrom
     * and the wrapped error uses different text.
     */
    public BuilderType mergeFrom(byte[] bytes, int offset, int length, ExtensionLookup registry) throws zzkb {
        try {
            CodedInput input = CodedInput.newInstance(bytes, offset, length, false);
            mergeFrom(input, registry);
            input.checkLastTagWas(0);
            return (BuilderType) this;
        } catch (zzkb e) {
            throw e;
        } catch (IOException e2) {
            throw new RuntimeException(buildErrorMessage(StringDecoder.decode("PVCBib")), e2);
        }
    }

    /**
     * On a null element the destination is cut back to its starting size before
     * NullPointerException is thrown.
     */
    public static <T> void addAll(Iterable<T> iterable, List<? super T> list) {
        MessageInternals.checkNotNull(iterable);
        // The destination is cast to StringOrBytesList too, so it must be one whenever the source
        // is. Byte arrays are copied into a ByteChunk, ByteChunk values go in as bytes, and
        // anything else is cast to String.
        if (iterable instanceof StringOrBytesList) {
            List<?> elements = ((StringOrBytesList) iterable).underlyingElements();
            StringOrBytesList target = (StringOrBytesList) list;
            int size = list.size();
            for (Object obj : elements) {
                if (obj != null) {
                    if (obj instanceof ByteChunk) {
                        target.addBytes((ByteChunk) obj);
                    } else if (obj instanceof byte[]) {
                        target.addBytes(ByteChunk.copyFrom((byte[]) obj));
                    } else {
                        target.add((String) obj);
                    }
                } else {
                    // Inline copy of removeNullTail's rollback; e.g. target had 2 elements, took
                    // 3, then hit null, so added is 3 and indexes 4, 3, 2 are removed.
                    int added = target.size() - size;
                    String str = StringConcat.concat(StringDecoder.decode("PVCBix"), added, StringDecoder.decode("PVCBiu"));
                    for (int index = target.size() - 1; index >= size; index--) {
                        target.remove(index);
                    }
                    throw new NullPointerException(str);
                }
            }
        } else if (iterable instanceof PrimitiveCollection) {
            list.addAll((Collection) iterable);
        } else {
            // Only a sized source allows pre-sizing, which grows ArrayList or GrowableList storage
            // once for all incoming elements.
            if (iterable instanceof Collection) {
                int incoming = ((Collection) iterable).size();
                if (list instanceof ArrayList) {
                    ((ArrayList) list).ensureCapacity(list.size() + incoming);
                }
                if (list instanceof GrowableList) {
                    GrowableList growable = (GrowableList) list;
                    growable.ensureCapacity(growable.count + incoming);
                }
            }
            int startSize = list.size();
            if (iterable instanceof List) {
                // Random-access lists get an indexed loop with no iterator; other iterables fall
                // through to the for-each loop below.
                if (iterable instanceof RandomAccess) {
                    List<T> source = (List<T>) iterable;
                    int sourceSize = source.size();
                    for (int i = 0; i < sourceSize; i++) {
                        T element = source.get(i);
                        if (element == null) {
                            removeNullTail(list, startSize);
                            throw null;
                        }
                        list.add(element);
                    }
                    return;
                }
            }
            for (T element : iterable) {
                if (element == null) {
                    removeNullTail(list, startSize);
                    throw null;
                }
                list.add(element);
            }
        }
    }

    public AbstractMessageBuilder(int unused) {
    }
}
