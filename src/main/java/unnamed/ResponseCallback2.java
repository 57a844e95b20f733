/*
 * Callback pair for a call: a response arrives, or the call fails without one.
 */
package unnamed;

public interface ResponseCallback2<T> {
    void onResponse(Call<T> call, Response response);
    void onFailure(Call<T> call);
}
