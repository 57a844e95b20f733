/*
 * Holds one native crash record (signal, times, message, stack trace) and turns it into JSON text
 * and back. Key names come from StringDecoder rather than literals.
 */
package unnamed

import com.google.gson.JsonParseException
import crypto.strings.StringDecoder

public data class NdkCrashLog public constructor(
  public val signal: Int,
  public val timestamp: Long,
  public val timeSinceAppStartMs: Long?,
  public val signalName: String,
  public val message: String,
  public val stacktrace: String,
) {
  /**
   * Writes all six fields as properties of a fresh JSON object; a null timeSinceAppStartMs is
   * still passed to addProperty.
   */
  public fun toJsonString(): String = JsonObject().apply {
    addProperty(StringDecoder.decode("PVCudV"), signal)
    addProperty(StringDecoder.decode("PVCudP"), signalName)
    addProperty(StringDecoder.decode("PVCudY"), timestamp)
    addProperty(StringDecoder.decode("PVCudA"), timeSinceAppStartMs)
    addProperty(StringDecoder.decode("PVCudO"), message)
    addProperty(StringDecoder.decode("PVCudB"), stacktrace)
  }.toString()

  public override fun toString(): String {
    return StringDecoder.decode("PVCudH") + signal +
      StringDecoder.decode("PVCudT") + timestamp +
      StringDecoder.decode("PVCudR") + timeSinceAppStartMs +
      StringDecoder.decode("PVCud8") + signalName +
      StringDecoder.decode("PVCude") + message +
      StringDecoder.decode("PVCudn") + stacktrace +
      StringDecoder.decode("PVCudS")
  }

  /**
   * Key constants for outside callers; parse and toJsonString decode their own key strings and do
   * not read these fields.
   */
  public companion object {
    @JvmField
    public val SIGNAL_KEY: String = StringDecoder.decode("PVCuE4")

    @JvmField
    public val TIMESTAMP_KEY: String = StringDecoder.decode("PVCuEs")

    @JvmField
    public val MESSAGE_KEY: String = StringDecoder.decode("PVCuEo")

    @JvmField
    public val STACKTRACE_KEY: String = StringDecoder.decode("PVCuE5")

    @JvmField
    public val CRASH_ID_KEY: String = StringDecoder.decode("PVCuEc")

    @JvmField
    public val TIME_SINCE_START_KEY: String = StringDecoder.decode("PVCuEt")

    /**
     * Reads the six fields back from JSON text. Only timeSinceAppStartMs is guarded: a null lookup
     * or an EmptyState element gives null instead of a number.
     */
    @Throws(JsonParseException::class, IllegalStateException::class)
    public fun parse(jsonString: String): NdkCrashLog {
      val obj = JsonParser.f(jsonString).A()
      return NdkCrashLog(
        signal = obj.j0(StringDecoder.decode("PVCnSS")).r(),
        timestamp = obj.j0(StringDecoder.decode("PVCnSE")).F(),
        timeSinceAppStartMs =
            obj.j0(StringDecoder.decode("PVCnSd"))?.takeIf { it !is EmptyState }?.F(),
        signalName = obj.j0(StringDecoder.decode("PVCnS2")).K(),
        message = obj.j0(StringDecoder.decode("PVCnS9")).K(),
        stacktrace = obj.j0(StringDecoder.decode("PVCnSu")).K()
      )
    }
  }
}
