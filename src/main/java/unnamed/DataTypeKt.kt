/*
 * Wraps an Int as a DataType; unwrapping throws for other implementations.
 */
package unnamed

fun createDataType(dataType: Int): DataType = DataTypeHolder(dataType)

fun DataType.getDataType(): Int = (this as DataTypeHolder).dataType
