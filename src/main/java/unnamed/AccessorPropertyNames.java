/*
 * Derives candidate Element names from an accessor-style Element by testing its identifier against
 * decoded prefixes. getPropertyNameCandidates picks one of three routes from prefix checks on the
 * identifier. The getter and setter lookups all go through findPrefixedPropertyWithDefaults, whose
 * mask fills in convert and replacementPrefix before findPrefixedProperty strips the prefix and
 * rebuilds the name. No state is shared, so the methods can be called in any order.
 */
package unnamed;

import java.util.List;

import text.codec.StringDecoder;

@DebugSourceMap("SMAP\npropertiesConventionUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 propertiesConventionUtil.kt\norg/jetbrains/kotlin/load/java/PropertiesConventionUtilKt\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,102:1\n774#2:103\n865#2,2:104\n*S KotlinDebug\n*F\n+ 1 propertiesConventionUtil.kt\norg/jetbrains/kotlin/load/java/PropertiesConventionUtilKt\n*L\n90#1:103\n90#1:104,2\n*E\n")
public final class AccessorPropertyNames {
    @NonNull2
    public static final List<Element> getPropertyNameCandidates(@NonNull2 Element name) {
        NullChecks.checkParameterNotNull(name, StringDecoder.decode("PVCASV"));
        String identifier = name.asString();
        NullChecks.checkValueNotNull(identifier, StringDecoder.decode("PVCASP"));
        if (!UrlSchemeUtils.hasAnySchemePrefix(identifier)) {
            // Reached only when hasAnySchemePrefix is false; a true hasHttpPrefix then gives the
            // setter list, and otherwise SpecialPropertyNames supplies the names.
            return UrlSchemeUtils.hasHttpPrefix(identifier) ? findSetterCandidates(name) : SpecialPropertyNames.INSTANCE.namesFor(name);
        }
        return ArrayLists.singletonOrEmpty(
                findGetterCandidate(name)
        );
    }

    @Nullable2
    public static final Element findGetterCandidate(@NonNull2 Element name) {
        NullChecks.checkParameterNotNull(name, StringDecoder.decode("PVCASY"));
        // Mask 12 sets both bits, so convert becomes true and replacementPrefix null, and the rest
        // after the first prefix is decapitalized into a new name. Only when that gives null is
        // the second prefix tried with mask 8, which keeps convert false, so a match there returns
        // the element itself.
        Element firstCandidate = findPrefixedPropertyWithDefaults(name, StringDecoder.decode("PVCASA"), false, (String) null, 12, null);

        return firstCandidate != null ? firstCandidate : findPrefixedPropertyWithDefaults(name, StringDecoder.decode("PVCASO"), false, null, 8, null);
    }

    @Nullable2
    public static final Element findSetterCandidate(@NonNull2 Element name, boolean prefixed) {
        NullChecks.checkParameterNotNull(name, StringDecoder.decode("PVCASB"));
        // Mask 4 forces convert to true but keeps replacementPrefix. With prefixed false the
        // stripped rest is decapitalized; with prefixed true it is joined to the decoded
        // replacement instead.
        return findPrefixedPropertyWithDefaults(name, StringDecoder.decode("PVCASH"), false, prefixed ? StringDecoder.decode("PVCASk") : null, 4, null);
    }

    public static final Element findPrefixedProperty(Element element, String prefix, boolean convert, String replacementPrefix) {
        if (element.special) {
            return null;
        }

        String identifier = element.getIdentifier();
        NullChecks.checkValueNotNull(identifier, StringDecoder.decode("PVCAST"));

        if (!StringMatching.startsWithDefault(identifier, prefix, false, 2, null)) {
            return null;
        }

        // An identifier equal to the prefix leaves nothing to turn into a name, and the charAt
        // below would read past its end.
        if (identifier.length() == prefix.length()) {
            return null;
        }

        // A lower-case letter right after the prefix means it is not an accessor prefix.
        char charAt = identifier.charAt(prefix.length());
        // '{' is the character after 'z', so only ASCII 'a' to 'z' are rejected; digits, '_' and
        // upper-case letters after the prefix pass this test.
        if ('a' <= charAt && charAt < '{') {
            return null;
        }
        if (replacementPrefix != null) {
            // This path returns before convert is read, so it neither decapitalizes nor runs
            // isValidIdentifier.
            return Element.identifier(new StringBuilder(replacementPrefix).append(Prefixes.removePrefix(identifier, prefix)).toString());
        }

        if (!convert) {
            return element;
        }

        String converted = Capitalization.decapitalize(Prefixes.removePrefix(identifier, prefix), true);
        // A decapitalized rest that fails isValidIdentifier gives no candidate.
        if (!Element.isValidIdentifier(converted)) {
            return null;
        }

        return Element.identifier(converted);
    }

    // Bit 4 of the mask defaults convert to true, bit 8 defaults replacementPrefix to null.
    public static Element findPrefixedPropertyWithDefaults(Element element, String prefix, boolean convert, String replacementPrefix, int mask, Object unused) {
        if ((mask & 4) != 0) {
            convert = true;
        }
        if ((mask & 8) != 0) {
            replacementPrefix = null;
        }

        return findPrefixedProperty(element, prefix, convert, replacementPrefix);
    }

    @NonNull2
    public static final List<Element> findSetterCandidates(@NonNull2 Element name) {
        NullChecks.checkParameterNotNull(name, StringDecoder.decode("PVCASR"));
        // Holds the unprefixed setter lookup first, then the one using the replacement prefix.
        return SetFactory.nonNullList(new Element[]{
                findSetterCandidate(name, false),
                findSetterCandidate(name, true)
        });
    }
}
