package unnamed

import pO6qW1.n2Q3F1.xDj3n4

// Eagerly cache the value
val value: String = StringUtil.convert(xDj3n4.tt2kM4("PVCSWf"))
