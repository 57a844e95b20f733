/*
 * Protobuf-lite message holding a repeated list of Link messages, each with two string fields,
 * description (field 1) and url (field 2). Both classes follow one pattern: a static default
 * instance registered with GeneratedMessageLite, static parse methods that hand that instance to
 * the library as a template, and a dynamicMethod switch the runtime calls for message info,
 * builders, new instances and a lazily created parser. Builders hold a working instance, call
 * copyOnWrite before every edit, then route the change through static helpers to the message's own
 * mutators, so messages already built stay unchanged.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import crypto.strings.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class LinkCollection extends GeneratedMessageLite<LinkCollection, LinkCollection.Builder> implements LinkCollectionOrBuilder {

    /**
     * Read-only view shared by Link and its Builder, so callers can read either one the same way.
     */
    public interface LinkOrBuilder extends ProtoMessageOrBuilder {
        ByteString getDescriptionBytes();

        String getDescription();

        String getUrl();

        ByteString getUrlBytes();
    }

    /**
     * One link entry; both fields start from the same decoded string and change only through the
     * mutators below, which a Builder or the parser drives.
     */
    public static final class Link extends GeneratedMessageLite<Link, Link.Builder> implements LinkOrBuilder {
        @Override
        public ByteString getDescriptionBytes() {
            // Encodes the current description to UTF-8 on each call, returning a new ByteString
            // rather than a cached one.
            return ByteString.copyFromUtf8(description_);
        }
        /**
         * Created once, on the first GET_PARSER request in dynamicMethod; volatile so the
         * double-checked lock there sees a fully built parser.
         */
        private static volatile ProtoParser<Link> PARSER;

        /**
         * Template that every parse method and builder starts from, and the source of the values
         * clearUrl and resetDescription restore.
         */
        private final static Link DEFAULT_INSTANCE;

        /**
         * Reads a length prefix and then that many bytes of message, so several messages can
         * follow one another in one stream; parseStream instead reads to the end.
         */
        public static Link parseDelimitedStreamSimple(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Static hooks like this one let the Builder apply an edit to the instance it holds.
         */
        public static void setUrlOf(Link link, String url) {
            link.setUrl(url);
        }

        /**
         * Malformed input makes every parse method throw InvalidProtocolBufferException (an
         * IOException); the With variants also resolve extensions from the given registry.
         */
        public static Link parseByteString(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Link parseDelimitedStreamWith(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Same object as defaultLink; both return the shared template.
         */
        public static Link defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void clearUrlOf(Link link) {
            link.clearUrl();
        }

        public static Link parseByteStringWith(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static Link parseStreamWith(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Link parseBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Link parseBufferWith(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Link parseBytes(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Link parseBytesWith(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Wire tag numbers of the two string fields.
         */
        public static final int DESCRIPTION_FIELD_NUMBER = 1;
        public static final int URL_FIELD_NUMBER = 2;
        private String description_;
        /**
         * Both fields take one decoded string, so a new Link, the default instance included, has
         * equal description and url until one is set.
         */
        private String url_ = description_ = StringDecoder.decode("PVCnt9");

        private void setDescription(String description) {
            // getClass() serves as a null check: a null description throws NullPointerException
            // before the field changes.
            description.getClass();
            this.description_ = description;
        }

        private void setDescriptionBytes(ByteString bytes) {
            // Bytes that are not valid UTF-8 throw IllegalArgumentException here, so the stored
            // string encodes back to the same bytes in getDescriptionBytes.
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.description_ = bytes.toString(Internal.UTF_8);
        }

        public static Link defaultLink() {
            return DEFAULT_INSTANCE;
        }

        /**
         * createBuilder reaches dynamicMethod's NEW_BUILDER case, which returns a fresh
         * Link.Builder.
         */
        public static Link.Builder newLinkBuilder() {
            return (Link.Builder)DEFAULT_INSTANCE.createBuilder();
        }

        @Override
        public String getDescription() {
            return this.description_;
        }

        public static Link parseStream(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static void setDescriptionBytesOf(Link link, ByteString value) {
            link.setDescriptionBytes(value);
        }

        /**
         * The builder's instance is merged from the given link, so later edits leave the argument
         * unchanged.
         */
        public static Link.Builder createBuilderFrom(Link link) {
            return (Link.Builder)DEFAULT_INSTANCE.createBuilder(link);
        }

        public static void setDescriptionOf(Link link, String value) {
            link.setDescription(value);
        }

        public static void clearDescriptionOf(Link link) {
            link.resetDescription();
        }

        public static void setUrlBytesOf(Link link, ByteString bytes) {
            link.setUrlBytes(bytes);
        }

        private void resetDescription() {
            // Restores the default instance's value rather than an empty string, so a cleared
            // description equals a fresh Link's.
            this.description_ = DEFAULT_INSTANCE.description_;
        }

        public static Link parseCodedInput(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Returns the shared parser that dynamicMethod's GET_PARSER case creates on first use.
         */
        public static ProtoParser<Link> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Link parseCodedInputWith(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public String getUrl() {
            return this.url_;
        }

        @Override
        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        public final void clearUrl() {
            // Like resetDescription, this restores the default instance's url, not an empty
            // string.
            this.url_ = DEFAULT_INSTANCE.url_;
        }

        public final void setUrl(String url) {
            // Unlike setDescription this mutator is public; a null url throws NullPointerException
            // through getClass() and leaves the field as it was.
            url.getClass();
            this.url_ = url;
        }

        public final void setUrlBytes(ByteString bytes) {
            // Same UTF-8 check as setDescriptionBytes; invalid bytes throw and url_ keeps its old
            // value.
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.url_ = bytes.toString(Internal.UTF_8);
        }

        static {
            // Registering the template lets the library look it up by class, for instance when
            // LinkCollection parses its repeated Link entries.
            DEFAULT_INSTANCE = new Link();
            GeneratedMessageLite.registerDefaultInstance(Link.class, DEFAULT_INSTANCE);
        }

        /**
         * Mutable wrapper over a Link: reads go straight to the held instance, and every setter
         * first calls copyOnWrite so a message already returned by build() is not changed.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Link, Link.Builder> implements LinkOrBuilder {
            public Link.Builder clearDescription() {
                copyOnWrite();
                Link.clearDescriptionOf((this).instance);
                return this;
            }

            @Override
            public ByteString getDescriptionBytes() {
                return (this).instance.getDescriptionBytes();
            }

            @Override
            public String getDescription() {
                return (this).instance.getDescription();
            }

            public Link.Builder clearUrl() {
                copyOnWrite();
                Link.clearUrlOf((this).instance);
                return this;
            }

            @Override
            public String getUrl() {
                return (this).instance.getUrl();
            }

            public Link.Builder setDescription(String value) {
                copyOnWrite();
                // A null value fails inside setDescription after copyOnWrite has already run, so
                // the builder may now hold a fresh copy while the field is unchanged.
                Link.setDescriptionOf((this).instance,value);
                return this;
            }

            @Override
            public ByteString getUrlBytes() {
                return this.instance.getUrlBytes();
            }

            public Link.Builder setDescriptionBytes(ByteString value) {
                copyOnWrite();
                Link.setDescriptionBytesOf((this).instance, value);
                return this;
            }

            public Link.Builder setUrl(String value) {
                copyOnWrite();
                Link.setUrlOf((this).instance, value);
                return this;
            }

            public Link.Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                Link.setUrlBytesOf((this).instance, value);
                return this;
            }


            public Builder() {
                // The library makes the working instance through dynamicMethod's
                // NEW_MUTABLE_INSTANCE case, so edits do not touch the template itself.
                super(Link.defaultInstance());
            }

        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // Single entry point the protobuf runtime uses for per-type operations; any case not
            // listed throws UnsupportedOperationException.
            switch(method) {
                default:
                    throw new UnsupportedOperationException();
                case BUILD_MESSAGE_INFO:
                    // The encoded layout string and this objects array go to newMessageInfo, which
                    // the runtime uses to parse and serialize the fields.
                    Object[] objects = new Object[2];
                    objects[0] = StringDecoder.decode("PVCntx");
                    objects[1] = StringDecoder.decode("PVCntu");
                    return GeneratedMessageLite.newMessageInfo(Link.DEFAULT_INSTANCE, StringDecoder.decode("PVCntI"), objects);
                case GET_DEFAULT_INSTANCE:
                    return Link.DEFAULT_INSTANCE;
                case NEW_BUILDER:
                    return new Link.Builder();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always reports the message as initialized (1), so isInitialized needs no
                    // field check.
                    return (byte) 1;
                case NEW_MUTABLE_INSTANCE:
                    return new Link();
                case SET_MEMOIZED_IS_INITIALIZED:
                    // Nothing is stored, since the initialized state above is constant.
                    return null;
                case GET_PARSER:
                    ProtoParser parser = Link.PARSER;
                    // Double-checked locking: the unlocked read is the fast path, and the re-read
                    // under the class lock keeps two threads from each creating a parser.
                    if(parser == null) {
                        synchronized (Link.class) {
                            parser = Link.PARSER;
                            if(parser == null) {
                                Link.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(Link.DEFAULT_INSTANCE));
                            }
                        }
                    }

                    return parser;
            }
        }
    }

    /**
     * Backing list for field 1; it may be the shared empty list or a parsed unmodifiable list
     * until ensureLinksMutable swaps in a copy.
     */
    private Internal.ProtobufList<Link> links_;
    private final static LinkCollection DEFAULT_INSTANCE;
    private static volatile ProtoParser<LinkCollection> PARSER;
    public static final int LINKS_FIELD_NUMBER = 1;

    /**
     * Static helpers like this let the Builder apply edits to its held instance.
     */
    public static void removeLinkAtOf(LinkCollection linkCollection, int index) {
        linkCollection.removeLinkAt(index);
    }

    public static LinkCollection getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addLinkTo(LinkCollection linkCollection, Link link) {
        linkCollection.addLink(link);
    }

    /**
     * Same object as getDefaultInstance.
     */
    public static LinkCollection defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads one length-prefixed collection, leaving any following bytes in the stream; extensions
     * resolve through the given registry.
     */
    public static LinkCollection parseDelimitedStreamWith(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkCollection parseByteString(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static LinkCollection parseByteStringWith(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static LinkCollection parseCodedInput(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkCollection parseCodedInputWith(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads until the end of the stream; the delimited variants suit streams where more data
     * follows.
     */
    public static LinkCollection parseStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkCollection parseStreamWith(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkCollection parseBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkCollection parseBufferWith(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkCollection parseBytes(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkCollection parseBytesWith(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkCollection parseDelimitedStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static void clearLinksOf(LinkCollection linkCollection) {
        linkCollection.clearLinks();
    }

    public static void addLinkAtOf(LinkCollection linkCollection, int index, Link link) {
        linkCollection.addLinkAt(index, link);
    }

    public static void addAllLinksOf(LinkCollection linkCollection, Iterable values) {
        linkCollection.addAllLinks(values);
    }

    public static void setLinkAtOf(LinkCollection linkCollection, int index, Link link) {
        linkCollection.setLinkAt(index, link);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoParser<LinkCollection> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder createBuilderFrom(LinkCollection linkCollection) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(linkCollection);
    }

    public final void ensureLinksMutable() {
        // Copy on first write: an unmodifiable list, such as the initial empty one, is replaced by
        // a mutable copy, and an already mutable list is kept. A new collection's empty list is
        // copied once on the first addLink, and later adds reuse that copy.
        Internal.ProtobufList<Link> links = this.links_;
        if(!links.isModifiable()) {
            this.links_ = GeneratedMessageLite.mutableCopy(links);
        }
    }

    @Override
    public List<Link> getLinksList() {
        // Returns the live backing list, not a copy; the Builder wraps it as unmodifiable before
        // handing it out.
        return this.links_;
    }

    public LinkOrBuilder getLinkOrBuilder(int index) {
        return this.links_.get(index);
    }

    public List<? extends LinkOrBuilder> getLinkOrBuilderList() {
        return this.links_;
    }

    public final void addLinkAt(int index, Link link) {
        // A null link throws NullPointerException before the list is touched. The index follows
        // List.add, 0 to size inclusive: with two links, index 2 appends and index 3 throws
        // IndexOutOfBoundsException.
        link.getClass();
        this.ensureLinksMutable();
        this.links_.add(index, link);
    }

    public final void addLink(Link link) {
        link.getClass();
        this.ensureLinksMutable();
        this.links_.add(link);
    }

    public final void removeLinkAt(int index) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException, possibly after the list
        // has already been copied.
        this.ensureLinksMutable();
        this.links_.remove(index);
    }

    public LinkCollection() {
        // Starts with the library's shared empty list, so an untouched collection allocates no
        // list of its own.
        this.links_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            default:
                throw new UnsupportedOperationException();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[2];
                objects[0] = StringDecoder.decode("PVCHij");
                // Besides the layout string, the objects array names Link.class as the element
                // type of the repeated field, which the runtime needs to parse each entry.
                objects[1] = Link.class;
                return GeneratedMessageLite.newMessageInfo(LinkCollection.DEFAULT_INSTANCE, StringDecoder.decode("PVCHi7"), objects);
            case GET_DEFAULT_INSTANCE:
                return LinkCollection.DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new Builder();
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, as in Link.dynamicMethod.
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new LinkCollection();
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                // Same double-checked creation as in Link.dynamicMethod, locking on
                // LinkCollection.class.
                ProtoParser parser = LinkCollection.PARSER;
                if(parser == null) {
                    synchronized (LinkCollection.class) {
                        parser = LinkCollection.PARSER;
                        if(parser == null) {
                            LinkCollection.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(LinkCollection.DEFAULT_INSTANCE));
                        }
                    }
                }

                return parser;
        }
    }

    public final void clearLinks() {
        // Swaps in the empty list rather than clearing in place, so a list object returned earlier
        // by getLinksList keeps its entries.
        this.links_ = GeneratedMessageLite.emptyProtobufList();
    }
    public final void addAllLinks(Iterable<? extends Link> values) {
        this.ensureLinksMutable();
        // The list is made mutable first, then AbstractMessageLite.addAll appends the values in
        // iteration order.
        AbstractMessageLite.addAll(values, this.links_);
    }

    public final void setLinkAt(int index, Link link) {
        // A null link throws before the list changes; the index must lie in 0 to size-1, as
        // List.set requires.
        link.getClass();
        this.ensureLinksMutable();
        this.links_.set(index, link);
    }


    @Override
    public Link getLinks(int index) {
        return this.links_.get(index);
    }

    @Override
    public int getLinksCount() {
        return this.links_.size();
    }

    /**
     * Builder over a LinkCollection: each edit calls copyOnWrite and then the matching static
     * helper, and reads go to the held instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<LinkCollection, LinkCollection.Builder> implements LinkCollectionOrBuilder {
        @Override
        public Link getLinks(int index) {
            return (this).instance.getLinks(index);
        }

        public Builder addAllLinks(Iterable<? extends Link> values) {
            this.copyOnWrite();
            addAllLinksOf((this).instance, values);
            return this;
        }

        public Builder addLinkAtBuilder(int index, Link.Builder builder) {
            this.copyOnWrite();
            // The nested builder is built first, so later edits to that builder do not reach this
            // collection.
            addLinkAtOf((this).instance, index, builder.build());
            return this;
        }

        public Builder addLinkAt(int index, Link link) {
            this.copyOnWrite();
            addLinkAtOf((this).instance, index, link);
            return this;
        }

        public Builder addLinkBuilder(Link.Builder builder) {
            this.copyOnWrite();
            addLinkTo((this).instance, builder.build());
            return this;
        }

        public Builder addLink(Link link) {
            this.copyOnWrite();
            addLinkTo((this).instance, link);
            return this;
        }

        @Override
        public int getLinksCount() {
            return (this).instance.getLinksCount();
        }

        public Builder clearLinks() {
            this.copyOnWrite();
            clearLinksOf((this).instance);
            return this;
        }


        @Override
        public List<Link> getLinksList() {
            // Wrapped as unmodifiable because the held instance's list is mutable while the
            // builder lives; changes must go through builder methods so copyOnWrite runs.
            return Collections.unmodifiableList((this).instance.getLinksList());
        }

        public Builder removeLinkAt(int index) {
            this.copyOnWrite();
            removeLinkAtOf((this).instance, index);
            return this;
        }

        public Builder setLinkAtBuilder(int index, Link.Builder builder) {
            this.copyOnWrite();
            setLinkAtOf((this).instance, index, builder.build());
            return this;
        }

        public Builder setLinkAt(int index, Link link) {
            this.copyOnWrite();
            setLinkAtOf((this).instance, index, link);
            return this;
        }

        public Builder() {
            // As in Link.Builder, the working instance comes from NEW_MUTABLE_INSTANCE, leaving
            // the template unchanged.
            super(LinkCollection.defaultInstance());
        }

    }

    static {
        DEFAULT_INSTANCE = new LinkCollection();
        // Registration lets the runtime find this template by class when a LinkCollection is
        // parsed or built.
        GeneratedMessageLite.registerDefaultInstance(LinkCollection.class,DEFAULT_INSTANCE);
    }
}
