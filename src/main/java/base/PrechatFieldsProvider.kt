package base

/** The pre-chat form's fields that the messaging client fills in for the user. */
class PrechatFieldsProvider(val fields: Map<String, String>?, val flags: Int)
