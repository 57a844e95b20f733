package unnamed

/**
 * Holds an SQL string together with the callback that binds its arguments to a [SqlStatement].
 */
class BoundSql @JvmOverloads constructor(
  val sql: String,
  onBindStatement: SqlStatement.() -> Unit = {}
) {
  // The caller's callback only ever sees a wrapped statement
  val onBindStatement: SqlStatement.() -> Unit = {
    onBindStatement(SQLiteStatementWrapper(this))
  }
}
