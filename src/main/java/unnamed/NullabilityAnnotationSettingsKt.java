/*
 * Holds a fixed table from annotation keys to NullabilitySettings and resolves a ReportLevel for a
 * key and JvmVersion. lookupNullability checks a caller-supplied override lookup first, then
 * settingsMap, and falls back to ReportLevel.O for unknown keys. A found entry yields levelBefore
 * or levelAfter depending on how its sinceVersion compares with the given version. getNullability
 * runs the same path with Lookup.Companion.EMPTY as overrides, while resolveSettings applies only
 * defaultSettings.
 */
package unnamed;

import crypto.strings.StringDecoder;

@DebugSourceMap("SMAP\nJavaNullabilityAnnotationSettings.kt\nKotlin\n*S Kotlin\n*F\n+ 1 JavaNullabilityAnnotationSettings.kt\norg/jetbrains/kotlin/load/java/JavaNullabilityAnnotationSettingsKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,124:1\n1#2:125\n*E\n")
public final class NullabilityAnnotationSettingsKt {

    @NonNull2
    public static final AnnotationKey VERSION_RANGE_KEY_A = new AnnotationKey(StringDecoder.decode("PVCeal"));

    @NonNull2
    public static final AnnotationKey VERSION_RANGE_KEY_B = new AnnotationKey(StringDecoder.decode("PVCeaG"));

    @NonNull2
    public static final AnnotationKey VERSION_RANGE_KEY_C = new AnnotationKey(StringDecoder.decode("PVCeay"));

    @NonNull2
    public static final AnnotationKey VERSION_RANGE_KEY_D = new AnnotationKey(StringDecoder.decode("PVCeaN"));

    /**
     * Reads key C's name text, so it depends on VERSION_RANGE_KEY_C being initialised above;
     * static fields initialise in textual order, and moving this line higher would read a null
     * field.
     */
    @NonNull2
    public static final String packageName = VERSION_RANGE_KEY_C.name.text;

    /**
     * Two keys formed by appending decoded suffixes to packageName, so this must stay below
     * packageName.
     */
    @NonNull2
    public static final AnnotationKey[] aliasKeys = {new AnnotationKey(Strings2.concat(packageName, StringDecoder.decode("PVCeap"))), new AnnotationKey(Strings2.concat(packageName, StringDecoder.decode("PVCea0")))};

    /**
     * Built once at class load; a key absent from this table makes lookupNullability return
     * ReportLevel.O.
     */
    @NonNull2
    public static final Lookup<NullabilitySettings> settingsMap = new MapLookup(MapBuilder.mapOf(new LookupEntry[]{
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCea6")), NullabilitySettings.getDefault()),
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCear")), NullabilitySettings.getDefault()),
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCeaD")), NullabilitySettings.getDefault()),
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCeaL")), NullabilitySettings.getDefault()),
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCeaW")), NullabilitySettings.getDefault()),
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCeaQ")), NullabilitySettings.getDefault()),
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCeaz")), NullabilitySettings.getDefault()),
            new LookupEntry(VERSION_RANGE_KEY_D, NullabilitySettings.getDefault()),
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCeaq")), NullabilitySettings.getDefault()),
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCeaa")), NullabilitySettings.getDefault()),
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCeam")), NullabilitySettings.getDefault()),
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCeai")), new NullabilitySettings(ReportLevel.P, null, null, 4, null)),
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCeaZ")), new NullabilitySettings(ReportLevel.P, null, null, 4, null)),
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCeaK")), NullabilitySettings.getDefault()),
            new LookupEntry(VERSION_RANGE_KEY_A, new NullabilitySettings(ReportLevel.P, new JvmVersion(2, 1, 0), ReportLevel.Q)),
            new LookupEntry(VERSION_RANGE_KEY_B, new NullabilitySettings(ReportLevel.P, new JvmVersion(2, 1, 0), ReportLevel.Q)),
            new LookupEntry(VERSION_RANGE_KEY_C, new NullabilitySettings(ReportLevel.P, new JvmVersion(1, 8, 0), ReportLevel.Q)),
            new LookupEntry(new AnnotationKey(StringDecoder.decode("PVCea4")), new NullabilitySettings(ReportLevel.P, new JvmVersion(2, 4, 0), ReportLevel.Q))
    }));

    @NonNull2
    public static final NullabilitySettings defaultSettings = new NullabilitySettings(ReportLevel.P, null, null, 4, null);

    @NonNull2
    public static final AnnotationReportSettings resolveSettings(@NonNull2 JvmVersion jvmVersion) {
        Intrinsics.p(jvmVersion, StringDecoder.decode("PVCeas"));
        // Uses defaultSettings on every call rather than settingsMap, so the result depends on no
        // annotation key.
        NullabilitySettings settings = defaultSettings;
        JvmVersion jvmVersion2 = settings.sinceVersion;
        // Same threshold rule as lookupNullability: no sinceVersion, or one comparing greater than
        // jvmVersion, selects levelBefore.
        ReportLevel reportLevel = (jvmVersion2 == null || jvmVersion2.compareTo(jvmVersion) > 0) ? settings.levelBefore : settings.levelAfter;

        // The second argument is the chosen level passed through ignoreNotSet, so it becomes null
        // when the level is ReportLevel.P.
        return new AnnotationReportSettings(reportLevel, ignoreNotSet(reportLevel), null, 4, null);
    }

    @Nullable
    public static final ReportLevel ignoreNotSet(@NonNull2 ReportLevel reportLevel) {
        Intrinsics.p(reportLevel, StringDecoder.decode("PVCeao"));
        // Maps ReportLevel.P to null and returns every other level unchanged.
        return reportLevel == ReportLevel.P ? null : reportLevel;
    }

    @NonNull2
    public static final ReportLevel getNullability(@NonNull2 AnnotationKey annotationKey, @NonNull2 JvmVersion jvmVersion) {
        Intrinsics.p(annotationKey, StringDecoder.decode("PVCea5"));
        Intrinsics.p(jvmVersion, StringDecoder.decode("PVCeac"));
        // If EMPTY returns null for the key, the level comes from settingsMap or the ReportLevel.O
        // fallback.
        return lookupNullability(annotationKey, Lookup.Companion.EMPTY, jvmVersion);
    }

    @NonNull2
    public static final AnnotationKey getStrictKey() {
        return VERSION_RANGE_KEY_B;
    }

    @NonNull2
    public static final AnnotationKey[] getKeys() {
        // Returns the shared static array itself, not a copy, so writes into it change the keys
        // seen by every caller.
        return aliasKeys;
    }

    @NonNull2
    public static final ReportLevel lookupNullability(@NonNull2 AnnotationKey key, @NonNull2 Lookup<? extends ReportLevel> overrides, @NonNull2 JvmVersion configurableSince) {
        Intrinsics.p(key, StringDecoder.decode("PVCeat"));
        Intrinsics.p(overrides, StringDecoder.decode("PVCeaj"));
        Intrinsics.p(configurableSince, StringDecoder.decode("PVCea7"));
        // An override for the key wins over the table, even when settingsMap also has an entry.
        ReportLevel reportLevel = overrides.get(key);
        if (reportLevel != null) {
            return reportLevel;
        }
        NullabilitySettings nullabilitySettings = settingsMap.get(key);
        if (nullabilitySettings == null) {
            return ReportLevel.O;
        }
        JvmVersion jvmVersion = nullabilitySettings.sinceVersion;

        // A sinceVersion greater than configurableSince, or none at all, gives levelBefore; a
        // compareTo result of 0 or less gives levelAfter, so the boundary version itself already
        // selects levelAfter.
        return (jvmVersion == null || jvmVersion.compareTo(configurableSince) > 0) ? nullabilitySettings.levelBefore : nullabilitySettings.levelAfter;
    }
}
