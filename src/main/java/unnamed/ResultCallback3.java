/*
 * Callback contract that reports a bare success, a CallbackResult, or a failure's Throwable.
 */
package unnamed;

public interface ResultCallback3 {

  void onSuccess();

  void onResult(CallbackResult result);

  void onError(Throwable throwable);
}
