package com.travel.app.error

/**
 * Reports data that a step needs and did not get.
 */
class MissingArgumentException(message: String) : IllegalStateException(message)
