/*
 * Holds a path list and an id together with their MergedField, as plain data.
 */
package unnamed

class MergedFieldPath(val path: List<Any>, val id: String, val mergedField: MergedField)
