/*
 * Adapts an element serializer to lists backed by java.util.ArrayList, supplying creation, sizing,
 * capacity and positional insertion for the generic list adapter.
 */
package unnamed

@SerializerApi
@KeptApi
internal class ArrayListSaver<E>(element:ElementSerializer<E>) : ListAdapter2<E, List<E>, ArrayList<E>>(element) {
  override val state = MutableListState(element.state)

  override fun shadowNode(): ArrayList<E> = ArrayList<E>()

  override fun asList(arrayList: ArrayList<E>): List<E> = arrayList

  override fun newArrayList() = ArrayList<E>()

  override fun ArrayList<E>.size(): Int = size

  override fun ArrayList<E>.ensureCapacity(size: Int) {
    ensureCapacity(size)
  }

  override fun ArrayList<E>.insertAt(
    index: Int,
    element: E,
  ) {
    add(index, element)
  }

  /**
   * Reuses the list as it is when it is already an ArrayList; any other list is copied into a new
   * one.
   */
  override fun List<E>.toArrayList(): ArrayList<E> =
      this as? ArrayList<E> ?: ArrayList(this)
}
