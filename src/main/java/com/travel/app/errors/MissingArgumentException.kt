package com.travel.app.errors

/** A screen or presenter was started without an argument that it needs. */
class MissingArgumentException(message: String) : IllegalArgumentException(message)
