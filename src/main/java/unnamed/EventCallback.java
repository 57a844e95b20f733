/*
 * Single-method callback that receives a Disposable value when invoked.
 */
package unnamed;

@ObservableAnnotation
public interface EventCallback {
    void onEvent(Disposable event);
}
