/*
 * Unchecked exception that carries no message, cause or extra state.
 */
package miriNor.op9R06.wPcVo0.by4Vs3.njvhb8.tLTFl1

class SSOException : RuntimeException()
