/*
 * A query bound to one driver: it runs its SQL through that driver under its id and registers
 * listeners under its keys.
 */
package unnamed

public class SqlQuery<RowType : Any>(
  private val queryId: Int,
  private val queryKeys: Array<String>,
  private val driver: DatabaseDriver,
  private val fileName: String,
  private val label: String,
  private val query: String,
  mapper: (DatabaseCursor) -> RowType
) : BaseQuery<RowType>(mapper) {

  /**
   * Prints as the file name and label joined by a colon, e.g. Player.sq:selectAll.
   */
  override fun toString(): String = fileName + ":" + label

  override fun <R : Any> execute(
    mapper: (DatabaseCursor) -> ExecutionResult<R>
  ): ExecutionResult<R> = driver.executeQuery(queryId, query, mapper, 0, null)

  override fun removeListener(listener: BaseQuery.Listener) {
    // copyOf hands the driver a new array, so the stored keys cannot be changed through it.
    driver.removeListener(queryKeys.copyOf(), listener)
  }

  override fun addListener(listener: BaseQuery.Listener) {
    driver.addListener(queryKeys.copyOf(), listener)
  }
}
