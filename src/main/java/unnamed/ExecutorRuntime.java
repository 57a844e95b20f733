/*
 * Event bus that dispatches on a caller-given executor with a default dispatcher factory; the
 * constructors differ only in bus identifier and exception handler.
 */
package unnamed;

import java.util.concurrent.Executor;

import crypto.StringDecoder;

@ThreadSafe
public class ExecutorRuntime extends EventBus {
  public ExecutorRuntime(String eventBusIdentifier, Executor executor) {
    super(
        eventBusIdentifier,
        executor,
        new DispatcherFactory.Default(),
        LoggingExceptionHandler.INSTANCE);
  }

  /**
   * Fixed decoded identifier with the logging exception handler.
   */
  public ExecutorRuntime(Executor executor) {
    super(
        StringDecoder.decode("PVCRLm"),
        executor,
        new DispatcherFactory.Default(),
        LoggingExceptionHandler.INSTANCE);
  }

  /**
   * Another fixed decoded identifier, paired with the caller's exception handler.
   */
  public ExecutorRuntime(Executor executor, ExceptionHandler exceptionHandler) {
    super(
        StringDecoder.decode("PVCRLi"), executor, new DispatcherFactory.Default(), exceptionHandler);
  }
}
