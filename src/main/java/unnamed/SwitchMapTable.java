/*
 * Holds two lookup tables that turn Kinds.TokenType and Kinds.NodeType constants into small
 * consecutive case numbers for switch statements. Each table is an int array indexed by a
 * constant's ordinal, and the static initializer writes the case numbers one entry at a time, each
 * in its own try block. Token kinds receive 1 to 89 and node kinds 1 to 31. Any slot never written
 * keeps the array default 0, which matches no case. Both tables are filled once during class
 * initialization, before any caller can read them.
 */
package unnamed;

/**
 * The JVM runs the static block once, under its class-initialization lock, so every thread that
 * reads either table sees it fully filled; the first access also initializes both Kinds enums.
 */
public class SwitchMapTable {
    /**
     * Sized by the TokenType constant count, so every ordinal is a valid index; indexes never
     * listed below stay 0.
     */
    public static final int[] tokenTypeMap = new int[Kinds.TokenType.values().length];
    /**
     * Not assigned here because, being final, it must be assigned exactly once; the static block
     * does so after all token entries are written.
     */
    public static final int[] nodeTypeMap;

    static {
        // Each entry sits in its own try block. If a listed constant does not exist in the loaded
        // enum, the field access throws NoSuchFieldError and only that entry is skipped. Class
        // initialization then carries on instead of failing for the whole table.
        try {
            // Worked example: if f5 has ordinal 7, slot 7 becomes 1, so a switch on
            // tokenTypeMap[token.ordinal()] sends f5 to case 1.
            tokenTypeMap[Kinds.TokenType.f5.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Case numbers rise by one per entry in the listed order, not in ordinal order, so g5
            // gets 2 whatever its position in the enum.
            tokenTypeMap[Kinds.TokenType.g5.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.e5.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.l0.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.c5.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.m0.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.I0.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // No two entries in this table share a case number, so a switch built on it can tell
            // every listed token kind apart.
            tokenTypeMap[Kinds.TokenType.Z.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.D0.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.Q0.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.R0.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Renumbering an existing entry changes which case its constant reaches; a further
            // token kind would take the next free number, 90.
            tokenTypeMap[Kinds.TokenType.S.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.T.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.J0.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.h5.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.i5.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.j5.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.k5.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.V.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.W.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.M0.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.N0.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Entries are written in textual order, but each targets a distinct constant and thus
            // a distinct slot, so the order of these lines does not affect the final contents.
            tokenTypeMap[Kinds.TokenType.W4.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.O0.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.P0.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.K0.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.L0.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.u0.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.s0.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.t0.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.B0.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.k0.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.j0.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // A lookup for H1 reads index H1.ordinal() and yields 34. A constant absent from this
            // list, or one skipped by a NoSuchFieldError, yields 0 and so falls to a switch's
            // default branch.
            tokenTypeMap[Kinds.TokenType.H1.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.X.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.Y.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.z0.ordinal()] = 37;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.P.ordinal()] = 38;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.P1.ordinal()] = 39;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.G0.ordinal()] = 40;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.E0.ordinal()] = 41;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.F0.ordinal()] = 42;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.x0.ordinal()] = 43;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.w0.ordinal()] = 44;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.V4.ordinal()] = 45;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // TokenType.M maps to 46 here while NodeType.M maps to 1 in nodeTypeMap: same-named
            // constants of the two enums are unrelated and their case numbers are independent.
            tokenTypeMap[Kinds.TokenType.M.ordinal()] = 46;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.b0.ordinal()] = 47;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.c0.ordinal()] = 48;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.d0.ordinal()] = 49;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.H3.ordinal()] = 50;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.T4.ordinal()] = 51;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.U4.ordinal()] = 52;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.Q4.ordinal()] = 53;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.R4.ordinal()] = 54;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.S4.ordinal()] = 55;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.P3.ordinal()] = 56;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.H4.ordinal()] = 57;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.A0.ordinal()] = 58;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The ordinal of R is read when this entry runs, so the table follows the enum's order
            // in the loaded class rather than any fixed index.
            tokenTypeMap[Kinds.TokenType.R.ordinal()] = 59;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.e0.ordinal()] = 60;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.f0.ordinal()] = 61;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.g0.ordinal()] = 62;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.h0.ordinal()] = 63;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.i0.ordinal()] = 64;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.Y4.ordinal()] = 65;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.U.ordinal()] = 66;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.X4.ordinal()] = 67;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.C0.ordinal()] = 68;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.o0.ordinal()] = 69;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.p0.ordinal()] = 70;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.q0.ordinal()] = 71;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.r0.ordinal()] = 72;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.a0.ordinal()] = 73;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.n5.ordinal()] = 74;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.H2.ordinal()] = 75;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.P2.ordinal()] = 76;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.N.ordinal()] = 77;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.O.ordinal()] = 78;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.Q.ordinal()] = 79;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.v0.ordinal()] = 80;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.S0.ordinal()] = 81;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.T0.ordinal()] = 82;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // A failed lookup here would leave its slot at 0 without shifting later numbers such
            // as m5's 84, because each number is written as a constant.
            tokenTypeMap[Kinds.TokenType.l5.ordinal()] = 83;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.m5.ordinal()] = 84;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.b5.ordinal()] = 85;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.n0.ordinal()] = 86;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.d5.ordinal()] = 87;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tokenTypeMap[Kinds.TokenType.a5.ordinal()] = 88;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // This is the last token entry: 89 is the highest token case number, so 89 constants
            // are listed, and if TokenType has more, their slots remain 0.
            tokenTypeMap[Kinds.TokenType.y0.ordinal()] = 89;
        } catch (NoSuchFieldError ignored) {
        }

        // The node table is created only after every token entry and before any node entry writes
        // into it; its length is the NodeType constant count.
        nodeTypeMap = new int[Kinds.NodeType.values().length];
        try {
            // Numbering restarts at 1 for node kinds, so the same case number means different
            // things in the two tables, and callers must index the table that matches the enum
            // they switch on.
            nodeTypeMap[Kinds.NodeType.M.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.T.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.N.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.Q.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.p0.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // NodeType.Z gets 6 here while TokenType.Z got 8 above, because the numbers depend
            // only on each entry's position within its own table.
            nodeTypeMap[Kinds.NodeType.Z.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.e0.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.O.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.S.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.V.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.c0.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.b0.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.k0.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.o0.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.n0.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The same catch rule holds for node entries: a missing NodeType.i0 would leave its
            // slot 0 while j0 below still receives 17.
            nodeTypeMap[Kinds.NodeType.i0.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.j0.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.X.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.W.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.d0.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.g0.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.m0.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.R.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.P.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.l0.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.a0.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.U.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.q0.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.Y.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            nodeTypeMap[Kinds.NodeType.h0.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // This is the final node entry: case numbers 1 to 31 are each used once, so 31
            // NodeType constants are listed and any others read as 0.
            nodeTypeMap[Kinds.NodeType.f0.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
