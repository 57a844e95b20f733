/*
 * Binds formId at position 1 and id at position 2; the delete SQL must read them in that order.
 */
package unnamed

import crypto.strings.StringDecoder

class FormInputDeleteAdapter() : DeleteOrUpdateAdapter<InputModel.TextInputEntity>() {

  override fun createQuery(): String = StringDecoder.decode("PVCS2h")

  override fun bind(statement: SqlStatement, entity: InputModel.TextInputEntity) {
    statement.bindText(1, entity.formId)
    statement.bindLong(2, entity.id)
  }
}
