/*
 * Sends upload requests on a background executor. Both upload methods first verify the worker
 * thread and initialization, then post an UploadRunnable to the context's task executor.
 * uploadRequest also builds the URL and serializes the payload, and logs an error instead of
 * posting when the address does not parse. readResponse drains a connection body into bytes,
 * isNetworkAvailable asks the connectivity service, and the remaining getters expose collaborators
 * held by the component context or dependencies.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

import guard.net.UrlConnections;
import guard.text.StringDecoder;

public final class NetworkUploader extends BaseUploader {
   public NetworkUploader(ComponentContext context) {
      super(context);
   }

   @BackgroundThread
   private static byte[] readResponse(HttpURLConnection connection) throws IOException {
      // Stays null until the stream opens, so the finally block closes only a stream that exists.
      InputStream istream = null;

      byte[] response;
      try {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         istream = UrlConnections.getInputStream(connection);
         // Reads in 1 KB chunks; for example, a 2,500-byte body may arrive as 1024, 1024 and 452
         // bytes before read returns -1.
         byte[] buffer = new byte[1024];

         while (true) {
            int bytesRead = istream.read(buffer);
            // -1 marks end of stream, and a zero-byte read also ends the loop.
            if (bytesRead <= 0) {
               response = out.toByteArray();
               break;
            }

            out.write(buffer, 0, bytesRead);
         }
      } finally {
         // Runs even when a read throws, and the IOException still propagates.
         if (istream != null) {
            istream.close();
         }
      }

      return response;
   }

   /**
    * Lets callers that cannot declare IOException read the body; the original IOException is
    * rethrown unwrapped.
    */
   public static byte[] readResponseUnchecked(NetworkUploader networkUploader, HttpURLConnection connection) {
      try {
         return readResponse(connection);
      } catch (IOException e) {
         // sneakyThrow never returns, and its return type lets this be written as a throw so the
         // method needs no return value.
         throw sneakyThrow(e);
      }
   }

   @Override
   @NoSideEffects
   public final TaskExecutor getExecutor() {
      return this.componentContext.getTaskExecutor();
   }

   @Override
   @NoSideEffects
   public final Settings2 getSettings() {
      return this.componentContext.settings;
   }

   @Override
   @NoSideEffects
   public final LocaleInfo getStorage() {
      return this.componentContext.getLocaleInfo();
   }

   @Override
   @NoSideEffects
   public final Config4 getConfig() {
      return this.componentContext.config;
   }

   @Override
   @NoSideEffects
   public final DeviceInfo5 getDeviceInfo() {
      return this.componentContext.getDeviceInfo();
   }

   @Override
   @NoSideEffects
   public final Scheduler getScheduler() {
      return this.componentContext.getScheduler();
   }

   @Override
   public final void reset() {
      super.reset();
      throw null;
   }

   @Override
   public final Metadata2 getMetadata() {
      return this.dependencies.metadata;
   }

   @Override
   public final RemoteConfigResolver getPolicy() {
      return this.dependencies.remoteConfigResolver;
   }

   @Override
   public final boolean isAvailable() {
      return false;
   }

   @BackgroundThread
   public final void upload(String eventId, URL url, byte[] body, Map<String, String> requestHeaders, ResultCallbackApi callback) {
      // Thread and initialization checks run before argument checks, so a wrong-thread call fails
      // first even with a null URL. eventId and requestHeaders are not checked.
      super.verifyWorkerThread();
      this.verifyInitialized();
      Checks.checkNotNull(url);
      Checks.checkNotNull(body);
      Checks.checkNotNull(callback);
      this.componentContext.getTaskExecutor().post(new UploadRunnable(this, eventId, url, body, requestHeaders, callback));
   }

   @BackgroundThread
   public final void uploadRequest(String eventId, RequestData data, EventMessages.PayloadSource payload, ResultCallbackApi callback) {
      super.verifyWorkerThread();
      this.verifyInitialized();

      try {
         // A malformed string throws URISyntaxException, a relative URI makes toURL throw
         // IllegalArgumentException, and an unsupported scheme throws MalformedURLException. Each
         // case logs the event id and raw address and posts nothing.
         URL url = (new URI(data.name)).toURL();
         // Runs only after the address has parsed, and before the payload is serialized.
         super.verifyScopeReady();
         byte[] body = payload.serialize();
         this.componentContext.getTaskExecutor().post(new UploadRunnable(this, eventId, url, body, data.getHeaders(), callback));
      } catch (IllegalArgumentException e) {
         this.componentContext.getLogger().errorLogger.logWithValues(StringDecoder.decode("PVCet2"), Logger5.safeArg(eventId), data.name);
      } catch (MalformedURLException e) {
         this.componentContext.getLogger().errorLogger.logWithValues(StringDecoder.decode("PVCet2"), Logger5.safeArg(eventId), data.name);
      } catch (URISyntaxException e) {
         this.componentContext.getLogger().errorLogger.logWithValues(StringDecoder.decode("PVCet2"), Logger5.safeArg(eventId), data.name);
      }
   }

   public final boolean isNetworkAvailable() {
      this.verifyInitialized();
      boolean networkAvailable = false;
      // A missing connectivity service leaves networkInfo null, which counts as no network.
      ConnectivityManager connectivityManager = (ConnectivityManager)this.componentContext.context.getSystemService(StringDecoder.decode("PVCetf"));
      NetworkInfo networkInfo = null;
      if (connectivityManager != null) {
         try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
         } catch (SecurityException e) {
            networkInfo = null;
         }
      }

      // True only when an active network exists and reports connected; a network that is still
      // connecting gives false.
      if (networkInfo != null && networkInfo.isConnected()) {
         networkAvailable = true;
      }

      return networkAvailable;
   }

   @Override
   @NoSideEffects
   public final Context getContext() {
      return this.componentContext.context;
   }

   @Override
   @NoSideEffects
   public final TimeSource getClock() {
      return this.componentContext.clock;
   }

   @Override
   @NoSideEffects
   public final MainThreadChecker getDeferredScheduler() {
      return this.componentContext.mainThreadChecker;
   }

   @Override
   @NoSideEffects
   public final Logger5 getLogger() {
      return this.componentContext.getLogger();
   }

   public NetworkUploader(ComponentContext context, int i) {
      super(context);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because T is inferred as an unchecked type at the call site, the erased cast lets the
      // original checked exception object propagate as is.
      throw (T) thrown;
   }
}
