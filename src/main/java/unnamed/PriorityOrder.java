/*
 * Ranks Priority singletons through a fixed map and tells whether a kind is Standard or Premium.
 * The static block gives PremiumKind and StandardKind rank 0, LowKind and UrgentKind rank 1, and
 * CriticalKind rank 2, and sets DEFAULT to CriticalKind. ArchivedKind, EmptyKind, HighKind and
 * MediumKind get no rank, so compare yields null for them unless both arguments are the same
 * instance. Each nested kind is a singleton that passes a decoded label and a boolean flag to
 * Priority.
 */
package unnamed;

import java.util.Map;

import crypto.text.StringDecoder;

public final class PriorityOrder {
    @NotNull
    public static final PriorityOrder INSTANCE = new PriorityOrder(0);
    @NotNull
    public static final Map<Priority, Integer> PRIORITIES;
    @NotNull
    public static final CriticalKind DEFAULT;

    static {
        // Ranks can be shared: two kinds sit at 0 and two at 1. Kinds with equal ranks are
        // therefore not ordered by compare.
        MapBuilder<Priority, Integer> builder = new MapBuilder<>();
        builder.put(PremiumKind.INSTANCE, 0);
        builder.put(StandardKind.INSTANCE, 0);
        builder.put(LowKind.INSTANCE, 1);
        builder.put(UrgentKind.INSTANCE, 1);
        builder.put(CriticalKind.INSTANCE, 2);
        PRIORITIES = builder.build();
        DEFAULT = CriticalKind.INSTANCE;
    }

    public PriorityOrder() {
    }

    // Returns null when either kind has no rank or both share the same rank.
    @Nullable
    public final Integer compare(@NotNull Priority arg1, @NotNull Priority arg2) {
        Intrinsics.checkNotNullParameter(arg1, StringDecoder.decode("PVC2bu"));
        Intrinsics.checkNotNullParameter(arg2, StringDecoder.decode("PVC2bI"));
        // The identity check comes before the lookups, so an unranked kind compared with itself
        // gives 0, not null. For example, compare(HighKind, HighKind) is 0 while compare(HighKind,
        // MediumKind) is null.
        if (arg1 == arg2) {
            return 0;
        }
        Map<Priority, Integer> strMap = PRIORITIES;
        Integer i = strMap.get(arg1);
        Integer i2 = strMap.get(arg2);
        // equals compares the boxed values, not the references. compare(CriticalKind, LowKind)
        // gives 2 - 1 = 1, and compare(StandardKind, CriticalKind) gives 0 - 2 = -2.
        // compare(LowKind, UrgentKind) is null because both ranks are 1. Ranks stay within 0..2,
        // so the subtraction cannot overflow.
        return (i == null || i2 == null || i.equals(i2)) ? null : i - i2;
    }

    public final boolean isSpecial(@NotNull Priority arg2) {
        Intrinsics.checkNotNullParameter(arg2, StringDecoder.decode("PVC2b3"));
        // The check is by reference and matches exactly the two rank-0 kinds.
        return arg2 == StandardKind.INSTANCE || arg2 == PremiumKind.INSTANCE;
    }

    public PriorityOrder(int i1) {
    }

    public static final class ArchivedKind extends Priority {

        @NotNull
        public static final ArchivedKind INSTANCE = new ArchivedKind();

        public ArchivedKind() {
            super(StringDecoder.decode("PVCnx6"), false);
        }
    }

    public static final class CriticalKind extends Priority {

        @NotNull
        public static final CriticalKind INSTANCE = new CriticalKind();

        public CriticalKind() {
            // CriticalKind and UrgentKind are the only kinds that pass true as the second Priority
            // argument.
            super(StringDecoder.decode("PVC996"), true);
        }
    }

    public static final class EmptyKind extends Priority {

        @NotNull
        public static final EmptyKind INSTANCE = new EmptyKind();

        public EmptyKind() {
            super(StringDecoder.decode("PVCDI"), false);
        }
    }

    public static final class HighKind extends Priority {

        @NotNull
        public static final HighKind INSTANCE = new HighKind();

        public HighKind() {
            super(StringDecoder.decode("PVCMYo"), false);
        }
    }

    public static final class LowKind extends Priority {

        @NotNull
        public static final LowKind INSTANCE = new LowKind();

        public LowKind() {
            super(StringDecoder.decode("PVC1t3"), false);
        }
    }

    public static final class MediumKind extends Priority {

        @NotNull
        public static final MediumKind INSTANCE = new MediumKind();

        public MediumKind() {
            super(StringDecoder.decode("PVCdjc"), false);
        }
    }

    public static final class PremiumKind extends Priority {

        @NotNull
        public static final PremiumKind INSTANCE = new PremiumKind();

        public PremiumKind() {
            super(StringDecoder.decode("PVCOex"), false);
        }

        /**
         * PremiumKind overrides getLabel with a decoded string that differs from the one passed to
         * its constructor.
         */
        @Override
        @NotNull
        public String getLabel() {
            return StringDecoder.decode("PVCOeu");
        }
    }

    public static final class StandardKind extends Priority {

        @NotNull
        public static final StandardKind INSTANCE = new StandardKind();

        public StandardKind() {
            super(StringDecoder.decode("PVCMGR"), false);
        }
    }

    public static final class UrgentKind extends Priority {

        @NotNull
        public static final UrgentKind INSTANCE = new UrgentKind();

        public UrgentKind() {
            super(StringDecoder.decode("PVC18L"), true);
        }
    }
}
