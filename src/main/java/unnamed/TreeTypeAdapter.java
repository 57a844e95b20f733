/*
 * A Gson adapter that converts values through JSON trees, using a user serializer and
 * deserializer, each optional. It falls back to a cached delegate adapter for any direction that
 * lacks one. Reading parses the stream into a tree for the deserializer, and writing streams out
 * the serializer's tree. SingleTypeFactory decides which requested types get such an adapter: by
 * exact token, by raw type or by superclass.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

public final class TreeTypeAdapter<T> extends DelegatingPublisher<T> {
    public final JsonSerializer<T> serializer;
    /**
     * Filled on first need by getDelegate. It is volatile so other threads see the value, and a
     * race at worst repeats the lookup.
     */
    public volatile TypeAdapter<T> delegate;
    public final TreeTypeAdapter<T>.GsonContext context;
    public final Gson gson;
    /**
     * When true, a JSON null reads as null and a null value writes as JSON null, bypassing the
     * user converters.
     */
    public final boolean nullSafe;
    public final JsonToObjectConverter<T> deserializer;
    public final TypeAdapterFactory factory;
    public final TypeToken<T> typeToken;

    public TreeTypeAdapter(JsonSerializer<T> serializer2, JsonToObjectConverter<T> deserializer2, Gson gson2, TypeToken<T> typeToken2, TypeAdapterFactory factory2) {
        this(serializer2, deserializer2, gson2, typeToken2, factory2, true);
    }

    public TreeTypeAdapter(JsonSerializer<T> serializer2, JsonToObjectConverter<T> deserializer2, Gson gson2, TypeToken<T> typeToken2, TypeAdapterFactory factory2, boolean nullSafe2) {
        this.context = new GsonContext();
        this.serializer = serializer2;
        this.deserializer = deserializer2;
        this.gson = gson2;
        this.typeToken = typeToken2;
        this.factory = factory2;
        this.nullSafe = nullSafe2;
    }

    @Override
    public T read(JsonReader3 in) throws IOException {
        // With no deserializer, the delegate reads straight from the stream and no tree is built.
        if (this.deserializer == null) {
            return getDelegate().read(in);
        }
        JsonReader4 value = Streams.parse(in);
        if (this.nullSafe && value.isJsonNull()) {
            return null;
        }
        return this.deserializer.convert(value, this.typeToken.type, this.context);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        JsonSerializer<T> jsonSerializer = this.serializer;
        // With no serializer, the delegate writes. Otherwise a null value under nullSafe becomes
        // JSON null without calling the serializer.
        if (jsonSerializer == null) {
            getDelegate().write(out, value);
        } else if (!this.nullSafe || value != null) {
            Streams.write(jsonSerializer.serialize(value, this.typeToken.type, this.context), out);
        } else {
            out.nullValue();
        }
    }

    private TypeAdapter<T> getDelegate() {
        TypeAdapter<T> d = this.delegate;
        if (d != null) {
            return d;
        }
        // Passing this factory makes Gson skip it and return the next adapter for the type, so
        // this adapter never delegates to itself.
        TypeAdapter<T> d2 = this.gson.getDelegateAdapter(this.factory, this.typeToken);
        this.delegate = d2;
        return d2;
    }

    @Override
    public TypeAdapter<T> delegate() {
        // A serializer makes this adapter the effective writer, so it reports itself rather than
        // the delegate.
        if (this.serializer != null) {
            return this;
        }
        return getDelegate();
    }

    /**
     * Builds TreeTypeAdapters for matching types, using the given object as serializer,
     * deserializer or both, depending on which interfaces it implements.
     */
    public static final class SingleTypeFactory implements TypeAdapterFactory {
        public final JsonToObjectConverter<?> deserializer;
        public final Class<?> hierarchyType;
        public final boolean matchRawType;
        public final JsonSerializer<?> serializer;
        public final TypeToken<?> typeToken;

        public SingleTypeFactory(Object typeAdapter, TypeToken<?> typeToken2, boolean matchRawType2, Class<?> hierarchyType2) {
            this.serializer = typeAdapter instanceof JsonSerializer ? (JsonSerializer) typeAdapter : null;
            this.deserializer = typeAdapter instanceof JsonToObjectConverter ? (JsonToObjectConverter) typeAdapter : null;
            // The object must fill at least one role, or it is rejected.
            Preconditions.checkArgument(this.serializer != null || this.deserializer != null);
            this.typeToken = typeToken2;
            this.matchRawType = matchRawType2;
            this.hierarchyType = hierarchyType2;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            TypeToken<?> typeToken2 = this.typeToken;
            // With a token, this matches the exact type, or, when matchRawType is set, a raw type
            // equal to the token's type. Without a token it matches any subtype of hierarchyType;
            // for example, superclass Number matches Integer.
            if (typeToken2 != null ? typeToken2.equals(type) || (this.matchRawType && this.typeToken.type == type.rawType) : this.hierarchyType.isAssignableFrom(type.rawType)) {
                return new TreeTypeAdapter(this.serializer, this.deserializer, gson, type, this, true);
            }
            return null;
        }
    }

    public static TypeAdapterFactory newFactory(TypeToken<?> exactType, Object typeAdapter) {
        return new SingleTypeFactory(typeAdapter, exactType, false, null);
    }

    public static TypeAdapterFactory newFactoryWithMatchRawType(TypeToken<?> exactType, Object typeAdapter) {
        // Raw-type matching is on only for tokens without type arguments, whose type equals their
        // raw type.
        return new SingleTypeFactory(typeAdapter, exactType, exactType.type == exactType.rawType, null);
    }

    public static TypeAdapterFactory newFactoryForSuperclass(Class<?> superclass, Object typeAdapter) {
        return new SingleTypeFactory(typeAdapter, null, false, superclass);
    }

    /**
     * The context given to user converters. Nested conversions go back through the same Gson
     * instance.
     */
    public final class GsonContext implements JsonSerializationContext, JsonDeserializationContext {
        public GsonContext() {
        }

        public GsonContext(AccessorMarker marker) {
            this();
        }

        @Override
        public JsonReader4 toJsonTreeWithType(Object src, Type typeOfSrc) {
            return TreeTypeAdapter.this.gson.toJsonTree(src, typeOfSrc);
        }

        @Override
        public <R> R fromJsonTree(JsonReader4 json, Type typeOfT) throws JsonParseException {
            return TreeTypeAdapter.this.gson.fromJson(json, typeOfT);
        }

        @Override
        public JsonReader4 serialize(Object src) {
            return TreeTypeAdapter.this.gson.toJsonTree(src);
        }
    }
}
