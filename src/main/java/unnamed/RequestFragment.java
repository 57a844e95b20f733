/*
 * Retained fragment that sends tagged requests to an injected queue and passes their results to
 * whichever parent fragment or activity implements RequestListener. Each tag has one
 * RequestResponseListener, created by fetchWith, which holds the fragment weakly. A response or
 * error that arrives while no listener is attached is parked in pendingSuccesses or pendingErrors
 * and delivered at the next onResume. enqueue marks a tag in inFlight, delivery clears it, and
 * isPending reads it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.dravavo.app.connection.request.BaseRequest;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import renteLio.n1spo6.me9bK9.y673T3.BaseActivity;
import crypto.strings.StringDecoder;

public class RequestFragment extends Fragment {
   public static final String TAG = StringDecoder.decode("PVCEvL");
   @ViewMember
   public ProfileRepository requestQueue;
   /**
    * One response listener per tag, reused by later fetchWith calls for that tag.
    */
   public Map<String, RequestResponseListener<?>> pendingRequests = new HashMap<>();
   /**
    * Results that arrived while listener was null, keyed by tag; a later result for the same tag
    * replaces the earlier one.
    */
   public Map<String, Object> pendingSuccesses = new HashMap<>();
   /**
    * Errors that arrived while listener was null, keyed by tag; a later error for the same tag
    * replaces the earlier one.
    */
   public Map<String, VolleyError> pendingErrors = new HashMap<>();
   /**
    * Tags sent by enqueue and not yet delivered; only TRUE is stored, and removing the key marks
    * the request done.
    */
   public Map<String, Boolean> inFlight = new HashMap<>();
   /**
    * Set in onResume and cleared in onPause, so results are delivered only while the fragment is
    * resumed.
    */
   public RequestListener listener;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Retaining the instance keeps the pending maps and per-tag listeners across recreation of
      // the host.
      this.setRetainInstance(true);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      if (context instanceof BaseActivity) {
         BaseActivity activity = (BaseActivity)context;
         ((AppComponentImpl.FragmentInjectorImpl) activity.getAppComponent().getFragmentInjector()).injectRequestFragment(this);
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      // With the listener dropped, responses that arrive while paused go to the pending maps.
      this.listener = null;
   }

   @Override
   public void onResume() {
      super.onResume();
      // A parent fragment takes precedence over the activity when both implement RequestListener.
      if (this.getParentFragment() instanceof RequestListener) {
         this.listener = (RequestListener)this.getParentFragment();
      } else if (this.getActivity() instanceof RequestListener) {
         this.listener = (RequestListener)this.getActivity();
      }

      // deliver results that arrived while no listener was attached
      if (this.listener != null) {
         // Successes are delivered before errors, so a tag with both gets onSuccess first.
         for (Map.Entry<String, Object> entry : this.pendingSuccesses.entrySet()) {
            this.deliverResult(this.listener, entry.getKey(), entry.getValue());
         }

         // Each map is cleared after its loop, because removing entries inside the for-each would
         // break its iterator.
         this.pendingSuccesses.clear();

         for (Map.Entry<String, VolleyError> entry : this.pendingErrors.entrySet()) {
            this.deliverError(this.listener, entry.getKey(), entry.getValue());
         }

         this.pendingErrors.clear();
      }
   }

   public static RequestFragment newInstance() {
      return new RequestFragment();
   }

   /**
    * Checks the tag that submit uses, which is the response class name.
    */
   public <T> boolean isPending(Class<T> responseClass) {
      return this.isInFlight(responseClass.getName());
   }

   public <T> void submit(BaseRequest<T> request) {
      // The response class name becomes the tag, so two requests with the same response class
      // share one tag and one pending slot.
      this.enqueue(request.getResponseClass().getName(), request);
   }

   public <T> ResponseCallback<T> fetch(Class<T> responseClass) {
      // Uses the class name as the tag and null params, the same tag that submit produces.
      return this.fetchWith(responseClass.getName(), responseClass, null);
   }

   public <T> ResponseCallback<T> fetchWith(String requestTag, Class<T> responseClass, Map<String, Object> params) {
      RequestInfo request = new RequestInfo<>(requestTag, responseClass, params);

      RequestResponseListener responseListener = this.pendingRequests.get(requestTag);
      // The listener is created once per tag; later calls only replace its RequestInfo, so a
      // response arriving afterwards is reported with the newest request info.
      if (responseListener == null) {
         responseListener = new RequestResponseListener<>(this);
         this.pendingRequests.put(requestTag, responseListener);
      }

      responseListener.setRequest(request);
      // Returns the stored listener for the tag through an unchecked cast to the requested type.
      return (ResponseCallback<T>)this.pendingRequests.get(requestTag);
   }

   public final void deliverError(RequestListener listener, String requestTag, VolleyError error) {
      // The tag is cleared before the callback runs, so isPending already returns false inside it.
      this.inFlight.remove(requestTag);
      RequestResponseListener<?> responseListener = this.pendingRequests.get(requestTag);
      if (responseListener != null) {
         listener.onFailure(responseListener.request, error);
      } else {
         // With no listener stored for the tag, the error is only logged and the host is never
         // told.
         Logger2.log(StringDecoder.decode("PVCEvW"), requestTag);
      }

   }

   public final void deliverResult(RequestListener listener, String requestTag, Object result) {
      this.inFlight.remove(requestTag);
      RequestResponseListener<?> responseListener = this.pendingRequests.get(requestTag);
      if (responseListener != null) {
         listener.onSuccess(this.pendingRequests.get(requestTag).request, result);
      } else {
         // With no listener stored for the tag, the result is only logged and the host is never
         // told.
         Logger2.log(StringDecoder.decode("PVCEvQ"), requestTag);
      }

   }

   public <T> void enqueue(String requestTag, BaseRequest<T> request) {
      request.setTag(requestTag);
      this.requestQueue.add(request);
      // The tag is marked only after add returns, so an exception from add leaves it not pending.
      this.inFlight.put(requestTag, Boolean.TRUE);
   }

   public boolean isInFlight(String requestTag) {
      // A tag with no entry reads null, which this comparison treats as not in flight.
      return Boolean.TRUE.equals(this.inFlight.get(requestTag));
   }

   /**
    * Holds the tag, response class and params given to fetchWith; params is null when it is
    * created through fetch.
    */
   public static class RequestInfo<T> {
      public final String tag;
      public final Class<T> responseClass;
      public final Map<String, Object> params;

      public RequestInfo(String tag, Class<T> responseClass, Map<String, Object> params) {
         this.tag = tag;
         this.responseClass = responseClass;
         this.params = params;
      }

      public String getTag() {
         return this.tag;
      }

      public Class<T> getResponseClass() {
         return this.responseClass;
      }

      public Map<String, Object> getParams() {
         return this.params;
      }
   }

   public static class RequestResponseListener<T> implements ResponseCallback<T> {
      /**
       * Weak, so a pending request does not keep a discarded fragment alive; after collection,
       * responses are only logged.
       */
      public WeakReference<RequestFragment> fragmentRef;
      /**
       * Set by fetchWith right after the listener is created; both callbacks read its tag, so it
       * must be set before any response arrives.
       */
      public RequestInfo<T> request;

      public RequestResponseListener(RequestFragment fragment) {
         this.fragmentRef = new WeakReference<>(fragment);
      }

      public void setRequest(RequestInfo<T> request) {
         this.request = request;
      }

      @Override
      public void onResponse(T response) {
         RequestFragment fragment = this.fragmentRef.get();
         if (fragment != null) {
            RequestListener listener = fragment.listener;
            if (listener != null) {
               fragment.deliverResult(listener, this.request.getTag(), response);
            } else {
               // No host is listening, so the result is parked until the next onResume.
               fragment.pendingSuccesses.put(this.request.getTag(), response);
            }
         } else {
            Object[] args = new Object[0];
            Logger2.log(StringDecoder.decode("PVC2eB"), args);
         }

      }

      @Override
      public void onErrorResponse(VolleyError error) {
         RequestFragment fragment = this.fragmentRef.get();
         if (fragment != null) {
            RequestListener listener = fragment.listener;
            if (listener != null) {
               fragment.deliverError(listener, this.request.getTag(), error);
            } else {
               // No host is listening, so the error is parked until the next onResume.
               fragment.pendingErrors.put(this.request.getTag(), error);
            }
         } else {
            Object[] args = new Object[0];
            Logger2.log(StringDecoder.decode("PVC2eO"), args);
         }

      }
   }

   /**
    * Implemented by the parent fragment or the activity to receive each outcome together with the
    * RequestInfo for its tag.
    */
   public interface RequestListener {
      void onSuccess(RequestFragment.RequestInfo requestInfo, Object response);

      void onFailure(RequestFragment.RequestInfo requestInfo, VolleyError error);
   }
}
