/*
 * Immutable set holding exactly one non-null element; size is fixed at 1, and each query defers to
 * that element's equals, hashCode or toString.
 */
package unnamed;

import java.util.Iterator;

import util.crypto.StringDecoder;

public final class SingletonImmutableSet
        extends ImmutableSetBase
{
    public final transient Object element;

    public SingletonImmutableSet(Object obj)
    {
        // null check
        obj.getClass();
        element = obj;
    }

    @Override
    public final int copyIntoArray(Object[] array, int offset)
    {
        // Writes one slot and returns the next free offset; offset 4 fills index 4 and returns 5.
        array[offset] = element;
        return offset + 1;
    }

    @Override
    public final boolean contains(Object target)
    {
        // Calls equals on the stored element, so a null target gives false rather than an
        // exception.
        return element.equals(target);
    }

    @Override
    public final int hashCode()
    {
        // Matches the Set hashCode rule, the sum of element hashes, for a single element.
        return element.hashCode();
    }

    @Override
    public final Iterator iterator()
    {
        return new SingletonIterator(element);
    }

    @Override
    public final ReadOnlyIterator listIterator()
    {
        return new SingletonIterator(element);
    }

    @Override
    public final int size()
    {
        return 1;
    }

    @Override
    public final String toString()
    {
        String s = element.toString();
        return StringConcat.concat(StringDecoder.decode("PVCAbO"), s, StringDecoder.decode("PVCAbB"));
    }

}
