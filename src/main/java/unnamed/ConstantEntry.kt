/*
 * Single shared NamedEntry whose name comes from xDj3n4.tt2kM4.
 */
package unnamed

import pO6qW1.n2Q3F1.xDj3n4

object ConstantEntry : NamedEntry(xDj3n4.tt2kM4("PVCRxj"))
