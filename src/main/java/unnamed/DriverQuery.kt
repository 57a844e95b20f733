/*
 * Wraps one SQL statement so that execute hands it to the driver under its identifier, passing 0
 * and null; toString prints "fileName:label".
 */
package unnamed

class DriverQuery<RowType : Any>(
  val identifier: Int,
  val driver: SqlDriver,
  val fileName: String,
  val label: String,
  val query: String,
  mapper: (SqlCursor) -> RowType,
) : ExecutableQuery<RowType>(mapper) {
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(identifier, query, mapper, 0, null)

  override fun toString(): kotlin.String = "$fileName:$label"
}
