/*
 * Holds a coordinator, a target and a token captured when it is created, so run can act on them
 * later.
 */
package unnamed;

/**
 * Dispatches the target on its coordinator, then clears the pending state.
 */
public final class PendingCallbackRunnable implements Runnable {
  public final ConfigFlag2 target;
  public final long token;
  public final CallbackCoordinator owner;

  /**
   * The layer argument is stored as the token handed to dispatch.
   */
  public PendingCallbackRunnable(CallbackCoordinator owner, ConfigFlag2 target, long layer) {
    this.target = target;
    this.token = layer;
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Dispatch happens first; only afterwards are the coordinator's pending field and its host
    // tracker cleared with null.
    this.owner.dispatch(this.target, false, this.token);
    CallbackCoordinator rootTelemetryConfigurationProvider = this.owner;
    rootTelemetryConfigurationProvider.pending = null;
    rootTelemetryConfigurationProvider.host.getTracker().update(null);
  }
}
