/*
 * Stand-in for an expandable RecyclerView library that the code calls under obfuscated names (the
 * served build of that library is for the old support library, not androidx): a parent row of an
 * expandable list; a() gives its child items.
 */
package com.c.a.b;

import java.util.List;

public interface a_2 {
    List<?> a();
}
