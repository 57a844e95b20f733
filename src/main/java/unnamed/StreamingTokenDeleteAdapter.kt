/*
 * Fills slots 1 and 2 with a StreamingToken2's targetMessageIdentifier and sequenceNumber, the
 * pair the update adapter writes last.
 */
package unnamed

import crypto.strings.StringDecoder

public class StreamingTokenDeleteAdapter() : Bz1<StreamingToken2>() {
  public override fun b(): String =
      StringDecoder.decode("PVCu5M")

  public override fun a(statement: p25, entity: StreamingToken2) {
    statement.T3(1, entity.targetMessageIdentifier)
    statement.X(2, entity.sequenceNumber.toLong())
  }
}
