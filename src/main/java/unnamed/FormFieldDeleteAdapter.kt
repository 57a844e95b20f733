/*
 * Binds formId at position 1 and id at position 2; the delete SQL must read them in that order.
 */
package unnamed

import crypto.strings.StringDecoder

class FormFieldDeleteAdapter() : DeleteOrUpdateAdapter<InputModel.FieldEntity>() {

  override fun createQuery(): String = StringDecoder.decode("PVCOYL")

  override fun bind(statement: SqlStatement, entity: InputModel.FieldEntity) {
    statement.bindText(1, entity.formId)
    statement.bindLong(2, entity.id)
  }
}
