/*
 * Reference-counted resource tied to a ResourceStack from its config, holding a message context
 * and an atomically updated value. It starts with one reference; retainRef adds one and close
 * drops one, and when the count falls to zero or below, close runs the stack's cleanup. Before
 * releasing, close checks that this resource sits on top of the stack and, in strict mode for
 * checked sources, throws if it does not. While enabled it creates primary or secondary child
 * handles that register themselves with their manager, and it fans completion and disposal events
 * out to the config's listeners and extensions.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import crypto.text.StringDecoder;

public class ManagedResource implements ResourceHandle, Releasable {

  /**
   * newUpdater fails during class initialization unless the decoded name matches a volatile Object
   * field of this class.
   */
  public static final AtomicReferenceFieldUpdater<ManagedResource, Object> STATE_UPDATER =
      AtomicReferenceFieldUpdater.newUpdater(ManagedResource.class, Object.class, StringDecoder.decode("PVCRdW"));

  public final ResourceConfig config;
  public final ResourceMonitor monitor;
  public final MessageBuilder context;
  public final byte flags;
  public volatile Object R;
  public boolean enabled;
  public short refCount = 1;
  public final Logger4 logger;
  public final DiagnosticLogger diagnostics;

  public ManagedResource(
      final ResourceConfig config,
      final MessageBuilder context,
      final byte flags,
      final boolean enabled,
      final ResourceMonitor monitor,
      final Logger4 logger,
      final DiagnosticLogger diagnostics) {
    this.config = config;
    this.context = context;
    this.flags = flags;
    this.enabled = enabled;
    this.monitor = monitor;
    this.logger = logger;
    this.diagnostics = diagnostics;
  }

  public void finishWith(ResourceStack decision) {
    decision.cleanup();
  }

  /**
   * Each listener and extension runs in its own try, so one failure is logged and the rest still
   * run; listeners always go before extensions.
   */
  public final void notifyCompleted() {
    for (ResourceListener tx : config.listeners) {
      try {
        tx.onCompleted();
      } catch (Throwable t) {
        logger.error(StringDecoder.decode("PVCRdQ"), t);
      }
    }

    for (ResourceExtension extension : config.extensions) {
      try {
        extension.onCompleted(
            context.getId(), context.getOrigin().getId(), context.getCurrent().getId(), context.getSettings());
      } catch (Throwable t) {
        logger.error(StringDecoder.decode("PVCRdz"), t);
      }
    }
  }

  public final boolean isActive() {
    return refCount > 0;
  }

  public final void checkInvariant() {
    try {
      context.getCurrent();
    } catch (Throwable t) {
      diagnostics.warn(
          StringDecoder.decode("PVCRdq"),
          new Object[] {monitor.getClass(), t});
    }
  }

  @Override
  public final void close() {
    ResourceStack decision = config.getStack();
    // The top test uses equals first and then asks the stack; a mismatch only throws for checked
    // sources in strict mode, otherwise close carries on.
    if (!equals(decision.top) && !decision.checkTop(this)) {
      byte source = source();
      if (source == SourceKind.CHECKED.id && config.strict) {
        throw new RuntimeException(
            StringDecoder.decode("PVCRda"));
      }
    }

    // Example: after one retainRef the count is 2, so the first close leaves 1 and skips cleanup;
    // the second leaves 0 and cleans up.
    boolean result = releaseRef();
    if (!result) {
      finishWith(decision);
    }
  }

  @Override
  public void setValue(@NonNullable final Object value) {
    STATE_UPDATER.set(this, value);
  }

  @Override
  public Object getValue() {
    return STATE_UPDATER.get(this);
  }

  @Override
  public final ChildHandle newPrimaryChild() {
    // Returns null while disabled, so callers must check the result.
    if (enabled) {
      final ChildHandle child = new PrimaryChild(config, context, source(), logger);
      child.manager.register(child);
      return child;
    } else {
      return null;
    }
  }

  @Override
  public final ChildHandle newSecondaryChild() {
    if (enabled) {
      final ChildHandle child = new SecondaryChild(config, context, source(), logger);
      child.manager.register(child);
      return child;
    } else {
      return null;
    }
  }

  @Override
  public final MessageBuilder getContext() {
    return context;
  }

  public final void resetRefCount() {
    this.refCount = 0;
  }

  public final boolean releaseRef() {
    return --refCount > 0;
  }

  public final void retainRef() {
    refCount++;
  }

  public final void notifyDisposed() {
    for (ResourceListener listener : config.listeners) {
      try {
        listener.onDisposed();
      } catch (Exception exception) {
        logger.error(StringDecoder.decode("PVCRdm"), exception);
      }
    }

    for (ResourceExtension extension : config.extensions) {
      try {
        extension.onDisposed();
      } catch (Exception exception) {
        logger.error(StringDecoder.decode("PVCRdm"), exception);
      }
    }
  }

  @Override
  public final void setEnabled(final boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public final boolean isEnabled() {
    return enabled;
  }

  @Override
  public byte source() {
    // Keeps the low seven bits; flags 0x85 gives source 5.
    return (byte) (flags & 0x7f);
  }

  @Override
  public final String toString() {
    return super.toString() + StringDecoder.decode("PVCRdi") + context;
  }
}
