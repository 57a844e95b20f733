/*
 * Describes a piece of content being inserted into a view: a ClipData, the source it came from,
 * flags, an optional link Uri and optional extras. Each instance hands every read to a
 * ContentInfoImpl. On API 31+ that is an Api31Impl wrapping the framework ContentInfo; below that
 * it is a LegacyContentInfoImpl holding plain fields. Builder picks the matching BuilderImpl from
 * the running SDK level, so build() yields the same kind of impl. split and Api31Splitter.split
 * share partition to divide the clip's items by a predicate, and they reuse the original object
 * when nothing needs dividing.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.ContentInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;
import java.util.function.Predicate;

import crypto.text.StringDecoder;

public final class ContentInfoCompat {

    @Retention(RetentionPolicy.SOURCE)
    @VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
    public @interface Source {}

    /**
     * Source values run from 0 to 5 with no gaps. The legacy impl rejects any source outside 0..5,
     * so a new source constant must stay in that range or that check must change too.
     */
    public static final int SOURCE_CLIPBOARD = 0;

    public static final int SOURCE_KEYBOARD = 1;

    public static final int SOURCE_INPUT_METHOD = 2;

    public static final int SOURCE_DRAG_AND_DROP = 3;

    public static final int SOURCE_AUTOFILL = 4;

    public static final int SOURCE_PROCESS_TEXT = 5;

    @Retention(RetentionPolicy.SOURCE)
    @VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
    public @interface Flags {}

    /**
     * Single-bit flag; it is the only bit flagsToString tests and the only one passed to the
     * legacy flag check.
     */
    public static final int FLAG_CONVERT_TO_PLAIN_TEXT = 1;

    /**
     * Backing implementation fixed at construction; every getter and toString forwards to it.
     */
    public final ContentInfoImpl impl;

    public ContentInfoCompat(ContentInfoImpl impl) {
        this.impl = impl;
    }

    /**
     * Wraps an instance of the framework's {@link android.view.ContentInfo} class.<p>This method is only supported on API level 31 or
     * higher.
     *
     * @param contentInfo <b>Required:</b> The framework object to wrap
     *
     * @return The wrapped value
     */
    @RequiresApi(Build.VERSION_CODES.S)
    public static ContentInfoCompat wrap(ContentInfo contentInfo) {
        // Api31Impl rejects a null contentInfo with NullPointerException here, at wrap time,
        // rather than on first use.
        return new ContentInfoCompat(new Api31Impl(contentInfo));
    }

    public ClipData getClip() {
        return impl.getClip();
    }

    public Bundle getExtras() {
        return impl.getExtras();
    }

    public int getFlags() {
        return impl.getFlags();
    }

    public Uri getLinkUri() {
        return impl.getLinkUri();
    }

    public int getSource() {
        return impl.getSource();
    }

    /**
     * A one-item clip is never rebuilt: the item is tested once, this goes in the first slot if it
     * matches and in the second if not, and the other slot is null. With several items partition
     * decides; if all or none match, this is returned whole, otherwise two copies of this are
     * built that differ only in their clip. Example: items A, B, C with A and C matching give
     * first holding A, C and second holding B, both keeping this source, flags, link and extras.
     * An empty clip matches nothing and yields (null, this).
     */
    public Pair<ContentInfoCompat, ContentInfoCompat> split(Predicate2<ClipData.Item> itemPredicate) {
        ClipData clip = impl.getClip();
        if (clip.getItemCount() == 1) {
            boolean matched = itemPredicate.test(clip.getItemAt(0));
            ContentInfoCompat first = matched ? this : null;
            ContentInfoCompat rest = matched ? null : this;
            return Pair.create(first, rest);
        }
        Pair<ClipData, ClipData> split = partition(clip, itemPredicate);
        if (split.first == null) {
            return Pair.create(null, this);
        }
        if (split.second == null) {
            return Pair.create(this, null);
        }
        Builder builder1 = new Builder(this);
        builder1.setClip((ClipData) split.first);
        Builder builder2 = new Builder(this);
        builder2.setClip((ClipData) split.second);
        return Pair.create(builder1.build(), builder2.build());
    }

    /**
     * Each list is created only when an item lands in it, so a null list means no item went that
     * way. When every item, or no item, matches, the original clip object fills that slot and the
     * other is null. Only a real mix builds two new ClipData objects, each with a copied
     * description and its items in their original order.
     */
    public static Pair<ClipData, ClipData> partition(ClipData clip,
        Predicate2<ClipData.Item> pred) {
        java.util.ArrayList<ClipData.Item> acceptedItems = null;
        java.util.ArrayList<ClipData.Item> remainingItems = null;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            if (pred.test(item)) {
                if (acceptedItems == null) {
                    acceptedItems = new java.util.ArrayList<>();
                }
                acceptedItems.add(item);
            } else {
                if (remainingItems == null) {
                    remainingItems = new java.util.ArrayList<>();
                }
                remainingItems.add(item);
            }
        }
        if (acceptedItems == null) {
            return Pair.create(null, clip);
        }
        if (remainingItems == null) {
            return Pair.create(clip, null);
        }
        return Pair.create(buildClipData(clip.getDescription(), acceptedItems),
            buildClipData(clip.getDescription(), remainingItems));
    }

    @RequiresApi(Build.VERSION_CODES.S)
    public static Pair<ContentInfo, ContentInfo> splitContentInfo(ContentInfo contentInfo,
        Predicate<ClipData.Item> itemPredicate) {
        return Api31Splitter.split(contentInfo, itemPredicate);
    }

    /**
     * items must hold at least one element, since the first becomes the clip's initial item and an
     * empty list throws IndexOutOfBoundsException; partition only calls this with non-empty lists.
     * The description is copied so the two halves do not share one ClipDescription.
     */
    public static ClipData buildClipData(ClipDescription description,
        java.util.List<ClipData.Item> items) {
        ClipData cd = new ClipData(new ClipDescription(description), items.get(0));
        for (int i = 1; i < items.size(); i++) {
            cd.addItem(items.get(i));
        }
        return cd;
    }

    @Override
    public String toString() {
        return impl.toString();
    }

    @RequiresApi(Build.VERSION_CODES.S)
    public ContentInfo toContentInfo() {
        // Only an Api31Impl has a framework object. The legacy impl returns null here, so this
        // throws NullPointerException for any instance built below API 31.
        return Objects.requireNonNull(impl.getContentInfo());
    }

    @VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
    public static String sourceToString(int source) {
        switch(source) {
            case SOURCE_CLIPBOARD:
                return StringDecoder.decode("PVCuLZ");
            case SOURCE_KEYBOARD:
                return StringDecoder.decode("PVCuLi");
            case SOURCE_INPUT_METHOD:
                return StringDecoder.decode("PVCuLm");
            case SOURCE_DRAG_AND_DROP:
                return StringDecoder.decode("PVCuLa");
            case SOURCE_AUTOFILL:
                return StringDecoder.decode("PVCuLq");
            case SOURCE_PROCESS_TEXT:
                return StringDecoder.decode("PVCuLz");
            default:
                return String.valueOf(source);
        }
    }

    @VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
    public static String flagsToString(int flags) {
        // When the plain-text bit is set, only its label is returned and any other set bits are
        // dropped; otherwise the whole value prints as a number. Example: flags 3 gives the label,
        // flags 2 gives "2".
        if ((flags & FLAG_CONVERT_TO_PLAIN_TEXT) != 0) {
            return StringDecoder.decode("PVCuLQ");
        }
        return String.valueOf(flags);
    }

    /**
     * getContentInfo returns the framework object for the API 31 impl and null for the legacy one.
     */
    public interface ContentInfoImpl {

        ClipData getClip();

        Bundle getExtras();

        int getFlags();

        Uri getLinkUri();

        int getSource();

        ContentInfo getContentInfo();
    }

    public interface BuilderImpl {

        void setClip(ClipData clip);

        void setExtras(Bundle extras);

        void setFlags(int flags);

        void setLinkUri(Uri linkUri);

        void setSource(int source);

        ContentInfoCompat build();
    }

    public static final class Builder {

        public final BuilderImpl impl;

        /**
         * This SDK check must match the one in the copy constructor, so that build() always
         * produces an impl of the kind the running platform supports.
         */
        public Builder(ClipData clip, int source) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                impl = new Api31BuilderImpl(clip, source);
            } else {
                impl = new LegacyBuilderImpl(clip, source);
            }
        }

        /**
         * On API 31+ this copies other through toContentInfo, which throws if other is backed by
         * the legacy impl.
         */
        public Builder(ContentInfoCompat other) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                impl = new Api31BuilderImpl(other);
            } else {
                impl = new LegacyBuilderImpl(other);
            }
        }

        public Builder setClip(ClipData clip) {
            impl.setClip(clip);
            return this;
        }

        public Builder setExtras(Bundle extras) {
            impl.setExtras(extras);
            return this;
        }

        public Builder setFlags(int flags) {
            impl.setFlags(flags);
            return this;
        }

        public Builder setLinkUri(Uri linkUri) {
            impl.setLinkUri(linkUri);
            return this;
        }

        public Builder setSource(int source) {
            impl.setSource(source);
            return this;
        }

        public ContentInfoCompat build() {
            return impl.build();
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    public static final class Api31Splitter {

        public static Pair<ContentInfo, ContentInfo> split(ContentInfo contentInfo,
            Predicate<ClipData.Item> itemPredicate) {
            ClipData clip = contentInfo.getClip();
            if (clip.getItemCount() == 1) {
                boolean matched = itemPredicate.test(clip.getItemAt(0));
                return Pair.create(matched ? contentInfo : null, matched ? null : contentInfo);
            }
            // The method reference adapts java.util.function.Predicate to Predicate2 so the shared
            // partition can be reused.
            Pair<ClipData, ClipData> split = partition(clip, itemPredicate::test);
            if (split.first == null) {
                return Pair.create(null, contentInfo);
            }
            if (split.second == null) {
                return Pair.create(contentInfo, null);
            }
            // ContentInfo.Builder copying the original keeps its source, flags, link and extras;
            // only the clip is replaced in each half.
            return Pair.create(new ContentInfo.Builder(contentInfo).setClip((ClipData) split.first).build(),
                new ContentInfo.Builder(contentInfo).setClip((ClipData) split.second).build());
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    public static final class Api31Impl implements ContentInfoImpl {

        public final ContentInfo info;

        public Api31Impl(ContentInfo info) {
            this.info = Objects.requireNonNull(info);
        }

        @Override
        public ClipData getClip() {
            return info.getClip();
        }

        @Override
        public Bundle getExtras() {
            return info.getExtras();
        }

        @Override
        public int getFlags() {
            return info.getFlags();
        }

        @Override
        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        public int getSource() {
            return info.getSource();
        }

        @Override
        public ContentInfo getContentInfo() {
            return info;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("PVCPsP") + info + StringDecoder.decode("PVCPsY");
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    public static final class Api31BuilderImpl implements BuilderImpl {

        public final ContentInfo.Builder builder;

        public Api31BuilderImpl(ClipData clip, int source) {
            builder = ContentInfoBuilderFactory.create(clip, source);
        }

        public Api31BuilderImpl(ContentInfoCompat other) {
            ContentInfoBuilderInit.init();
            builder = ContentInfoBuilderCopy.create(other.toContentInfo());
        }

        @Override
        public void setClip(ClipData clip) {
            builder.setClip(clip);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public void setFlags(int flags) {
            builder.setFlags(flags);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setSource(int source) {
            builder.setSource(source);
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(new Api31Impl(builder.build()));
        }
    }

    public static final class LegacyContentInfoImpl implements ContentInfoImpl {

        public final ClipData clipData;

        public final int source;

        public final int flags;

        public final Uri linkUri;

        public final Bundle extras;

        public LegacyContentInfoImpl(LegacyBuilderImpl b) {
            // Validation happens only here, at build time. A null clip throws
            // NullPointerException, a source outside 0..5 is rejected by checkInRange, and flags
            // are checked against FLAG_CONVERT_TO_PLAIN_TEXT; the builder's setters accept
            // anything.
            clipData = Objects.requireNonNull(b.clipData);
            ArgumentChecks.checkInRange(b.source, 0, 5, StringDecoder.decode("PVCk4v"));
            source = b.source;
            ArgumentChecks.checkFlags(b.flags, FLAG_CONVERT_TO_PLAIN_TEXT);
            flags = b.flags;
            linkUri = b.linkUri;
            extras = b.extras;
        }

        @Override
        public ClipData getClip() {
            return clipData;
        }

        @Override
        public int getSource() {
            return source;
        }

        @Override
        public int getFlags() {
            return flags;
        }

        @Override
        public Uri getLinkUri() {
            return linkUri;
        }

        @Override
        public Bundle getExtras() {
            return extras;
        }

        @Override
        public ContentInfo getContentInfo() {
            // No framework object exists below API 31, so toContentInfo fails on instances of this
            // impl.
            return null;
        }

        @Override
        public String toString() {
            // The text shows the clip description, source label and flags label. The link Uri is
            // shown only by the length of its string form, and extras only by whether they are
            // present.
            StringBuilder builder = new StringBuilder(StringDecoder.decode("PVCk4C")).append(clipData.getDescription()).append(StringDecoder.decode("PVCk4h")).append(sourceToString(source)).append(StringDecoder.decode("PVCksF")).append(flagsToString(flags));
            String sharedText = StringDecoder.decode("PVCksV");
            return StringBuilders.appendAndBuild(builder.append(linkUri == null ? sharedText : StringDecoder.decode("PVCksP") + linkUri.toString().length() + StringDecoder.decode("PVCksY")), extras != null ? StringDecoder.decode("PVCksA") : sharedText, StringDecoder.decode("PVCksO"));
        }
    }

    public static final class LegacyBuilderImpl implements BuilderImpl {

        public ClipData clipData;

        public int source;

        public int flags;

        public Uri linkUri;

        public Bundle extras;

        /**
         * flags start at 0 and linkUri and extras at null until set; no value is checked before
         * build.
         */
        public LegacyBuilderImpl(ClipData clip, int source) {
            clipData = clip;
            this.source = source;
        }

        /**
         * Copies the references returned by other's getters, so the new builder starts with the
         * same clip, extras and Uri objects as other.
         */
        public LegacyBuilderImpl(ContentInfoCompat other) {
            clipData = other.getClip();
            source = other.getSource();
            flags = other.getFlags();
            linkUri = other.getLinkUri();
            extras = other.getExtras();
        }

        @Override
        public void setClip(ClipData clip) {
            clipData = clip;
        }

        @Override
        public void setSource(int source) {
            this.source = source;
        }

        @Override
        public void setFlags(int flags) {
            this.flags = flags;
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public ContentInfoCompat build() {
            // The impl copies the builder's current values into final fields, so setter calls made
            // after build() do not change an impl already built.
            return new ContentInfoCompat(new LegacyContentInfoImpl(this));
        }
    }
}
