package unnamed

import crypto.strings.StringDecoder

/**
 * Ties the tracker's NetworkState to work specs: c selects the specs this controller applies to,
 * and d evaluates the current state.
 */
public class NetworkConnectedController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
  /**
   * Whether the work spec's required network type is [NetworkType.Q].
   *
   * @param workSpec The WorkSpec to test.
   */
  public override fun c(workSpec: WorkSpec): Boolean =
      workSpec.j.a == NetworkType.Q

  /**
   * @param value The state to test.
   * @return `true` unless both flags `a` and `c` of the state are set.
   */
  public override fun d(value: NetworkState): Boolean =
    !value.a || !value.c

  public companion object {
    private val TAG: String = Logger.i(StringDecoder.decode("PVCn6V"))
  }
}
