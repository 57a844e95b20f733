/*
 * Creates a future that waits for an input future, applies a function to the input's value, and
 * completes with the outcome. transform and transformAsync build the output future and register it
 * as a listener on the input, so its run() fires once the input is done. run reads the input's
 * result, calls doTransform and passes the value to setResult, which each subclass completes
 * differently. inputFuture and function are shared fields cleared once used; run, pendingToString
 * and afterDone all treat null as "already consumed".
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import crypto.strings.StringDecoder;

@ElementsNonnullByDefault
@GwtCompatible
public abstract class AbstractTransformFuture<I, O, F, T> extends FluentFutureBase.TrustedFuture<O> implements Runnable {
  @NullableArg public ListenableFuture<? extends I> inputFuture;
  @NullableArg public F function;

  public AbstractTransformFuture(ListenableFuture<? extends I> inputFuture, F function) {
    super(0);
    // getClass() on a null reference throws NullPointerException, so a null input or function
    // fails here at construction.
    inputFuture.getClass();
    this.inputFuture = inputFuture;
      function.getClass();
      this.function = function;
  }

  public static <I, O> ListenableFuture<O> transform(final ListenableFuture<I> input,
                                         final Applier<? super I, ? extends O> function, Executor executor) {
    // A null function fails here with NullPointerException, before any listener is registered on
    // the input.
    function.getClass();

    FunctionFuture<I, O> output = new FunctionFuture<I, O>(input, function);
    // The output future is itself the Runnable; its run() is scheduled on the supplied executor
    // when the input completes.
    input.addListener(output, ExecutorUtils.rejectionPropagating(executor, output));
    return output;
  }

  public static <I, O> ListenableFuture<O> transformAsync(final ListenableFuture<I> input,
                                              final AsyncFunction<? super I, ? extends O> function, Executor executor) {
    executor.getClass();
    AsyncFunctionFuture<I, O> output = new AsyncFunctionFuture<I, O>(input, function);
    input.addListener(output, ExecutorUtils.rejectionPropagating(executor, output));
    return output;
  }

  public static final class FunctionFuture<I, O>
      extends AbstractTransformFuture<I, O, Applier<? super I, ? extends O>, O> {
    public FunctionFuture(ListenableFuture<? extends I> input, Applier<? super I, ? extends O> function) {
      super(input, function);
    }

    @TypeNullness
    @Override public O doTransform(
        Applier<? super I, ? extends O> function, @TypeNullness I input) {
      return function.apply(input);
    }

    @Override public void setResult(@TypeNullness O result) {
      set(result);
    }
  }

  public static final class AsyncFunctionFuture<I, O>
      extends AbstractTransformFuture<I, O, AsyncFunction<? super I, ? extends O>, ListenableFuture<? extends O>> {
    public AsyncFunctionFuture(ListenableFuture<? extends I> input, AsyncFunction<? super I, ? extends O> function) {
      super(input, function);
    }

    @Override
    public ListenableFuture<? extends O> doTransform(AsyncFunction<? super I, ? extends O> function,
                                                         @TypeNullness I input) throws Exception {
      ListenableFuture<? extends O> output = function.apply(input);
      // The async function must not return null; a null output fails the transform instead of
      // being adopted.
      Checks.checkNotNull(output, StringDecoder.decode("PVCAVM"), function);
      return output;
    }

    @Override public void setResult(ListenableFuture<? extends O> result)
    {
      // Adopts the returned future, so this future completes when that one does, with the same
      // outcome.
      setFuture(result);
    }
  }

  @TypeNullness
  @ForOverride
  public abstract T doTransform(F function, @TypeNullness I input) throws Exception;

  @ForOverride
  public abstract void setResult(@TypeNullness T result);

  @Override
  public final void run() {
    ListenableFuture<? extends I> localInputFuture = inputFuture;
    F localFunction = function;
    // Returns early if this future was already cancelled or a previous run cleared the fields; the
    // non-short-circuit | evaluates all three checks.
    if (value instanceof AbstractFutureBase.Cancellation | (localInputFuture == null) | (localFunction == null)) {
      return;
    }
    // Cleared before the input is read, so a second call to run stops at the null check above.
    inputFuture = null;
    if (localInputFuture.isCancelled()) {
      // A cancelled input is adopted directly, which carries the cancellation over to this future.
      setFuture(localInputFuture);
      return;
    }
    I sourceResult;
    try {
      sourceResult = FutureUtils.getDone(localInputFuture);
    } catch (CancellationException e) {
      cancel(false);
      return;
    } catch (ExecutionException e) {
      // Unwraps the failure so this future fails with the input's own cause, not the
      // ExecutionException wrapper.
      setException(e.getCause());
      return;
    } catch (RuntimeException e) {
      setException(e);
      return;
    } catch (Error e) {
      setException(e);
      return;
    }

    T transformResult;
    try {
      transformResult = doTransform(localFunction, sourceResult);
    } catch (Throwable t) {
      setException(t);
      return;
    } finally {
      // The function is released whether doTransform returns or throws.
      function = null;
    }
    // This call sits outside the try, so a Throwable thrown by setResult is not caught here.
    setResult(transformResult);
  }

  @NullableArg
  @Override
  public String pendingToString() {
    // Both fields are read once into locals because run or afterDone may set them to null between
    // reads.
    ListenableFuture<? extends I> localInputFuture = inputFuture;
    F localFunction = function;
    String superString = super.pendingToString();
    String resultString;
    if (localInputFuture != null) {
      String futureString = String.valueOf(localInputFuture);
      resultString = StringConcatenator.concatenate(futureString.length() + 16, StringDecoder.decode("PVCSCO"), futureString, StringDecoder.decode("PVCSCB"));
    } else {
      resultString = StringDecoder.decode("PVCSCk");
    }
    if (localFunction != null) {
      String functionString = String.valueOf(localFunction);
      int prefixLength = LengthHelper.lengthPlus(resultString, 11);
      return StringConcatenator3.concatenate(functionString.length() + prefixLength, resultString, StringDecoder.decode("PVCSCH"), functionString, StringDecoder.decode("PVCSCT"));
    } else {
      // With no function left, the inputFuture part is appended to the base description, or null
      // is returned when the base has none.
      if (superString != null) {
        return resultString + superString;
      }
      return null;
    }
  }

  @Override
  public final void afterDone() {
    maybePropagateCancellation(inputFuture);
    // Clearing both fields after completion releases the input and the function and makes any
    // later run return at its first check.
    inputFuture = null;
    function = null;
  }
}
