/*
 * Both tables are sized from values().length and filled once in the static initializer:
 * Section.Kind gets numbers 1 to 4 and Entry.Kind gets 1 to 6.
 */
package unnamed;

// Maps enum ordinals to the case labels used by switch statements.
public final class EnumSwitchMap {
    /**
     * Any ordinal not assigned below keeps the default 0, which matches no case number.
     */
    public static final int[] $SwitchMap$unnamed$EnumHolder$Section$Kind =
            new int[EnumHolder.Section.Kind.values().length];
    public static final int[] $SwitchMap$unnamed$EnumHolder$Entry$Kind;

    static {
        // Each store is wrapped on its own, so a constant missing at runtime throws
        // NoSuchFieldError for that slot only; for example, if SECOND were gone, FIRST, THIRD and
        // FOURTH would still get 1, 3 and 4.
        try { $SwitchMap$unnamed$EnumHolder$Section$Kind[EnumHolder.Section.Kind.FIRST.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$unnamed$EnumHolder$Section$Kind[EnumHolder.Section.Kind.SECOND.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$unnamed$EnumHolder$Section$Kind[EnumHolder.Section.Kind.THIRD.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$unnamed$EnumHolder$Section$Kind[EnumHolder.Section.Kind.FOURTH.ordinal()] = 4; } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$EnumHolder$Entry$Kind = new int[EnumHolder.Entry.Kind.values().length];
        try { $SwitchMap$unnamed$EnumHolder$Entry$Kind[EnumHolder.Entry.Kind.FIRST.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$unnamed$EnumHolder$Entry$Kind[EnumHolder.Entry.Kind.SECOND.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$unnamed$EnumHolder$Entry$Kind[EnumHolder.Entry.Kind.THIRD.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$unnamed$EnumHolder$Entry$Kind[EnumHolder.Entry.Kind.FOURTH.ordinal()] = 4; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$unnamed$EnumHolder$Entry$Kind[EnumHolder.Entry.Kind.FIFTH.ordinal()] = 5; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$unnamed$EnumHolder$Entry$Kind[EnumHolder.Entry.Kind.SIXTH.ordinal()] = 6; } catch (NoSuchFieldError ignored) {}
    }
}
