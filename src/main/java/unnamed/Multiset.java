/*
 * Collection contract that counts repeated elements. Besides the standard Collection operations,
 * it declares count for one element, elementSet for a view of the distinct elements, and add and
 * remove variants that take a number of occurrences.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public interface Multiset<E> extends Collection<E> {
	@Override
	public boolean add(E e);
	
	public boolean addWithCount(E e, int count);
	
	public int count(Object o);
	
	public Set<E> elementSet();
	
	@Override
	public Iterator<E> iterator();
	
	@Override
	public int size();
	
	@Override
	public boolean remove(Object o);
	
	public boolean removeWithCount(Object o, int occurrences);
	
	@Override
	public boolean containsAll(Collection<?> collection);
	
	@Override
	public boolean removeAll(Collection<?> collection);
	
	@Override
	public boolean retainAll(Collection<?> collection);
}
