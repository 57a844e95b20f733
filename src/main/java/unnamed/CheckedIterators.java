/*
 * Passes the source and the handler, each with its given name, to DL2.p, then returns the source's
 * own iterator.
 */
package unnamed;

import java.util.Iterator;

public final class CheckedIterators {
  public static Iterator checkedIterator(IterableSource collection, String paramName, ActionHandler handler, String handlerName) {
    DL2.p(collection, paramName);
    DL2.p(handler, handlerName);
    return collection.iterator();
  }
}
