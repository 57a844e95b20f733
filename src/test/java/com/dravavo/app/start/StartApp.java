/*
 * Runs the app once under Robolectric as a command-line start, driven by system properties. start
 * points the app at a fresh back-end replacement and optionally signs in with -Duser. It builds
 * the intent from the launcher, from -Dactivity and -Dextras, or from a simulated push. launch
 * then starts the activity, advances the looper and real time, completes web-view loads and waits
 * for Compose to settle. texts prints the visible texts in screen order, save writes a PNG of the
 * decor view, and main turns the JUnit outcome into the exit code.
 */
package com.dravavo.app.start;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;

import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README.md): starts the back-end replacement on a loopback port, then the
 * app as a launcher would (the manifest's Application, then its launcher activity), or, with
 * -Dactivity=NAME and -Dextras=..., that activity as `am start` would (an extra written
 * @ClassName{json} is that object, read from the JSON, and @ClassName"NAME" that enum's constant),
 * or, with -Dpush=..., the screen of the notification that a pushed message shows. Prints the
 * texts on the screen and saves a PNG of it under target/screens/.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BackendServer backend = new BackendServer().start(0);
        try {
            // Pointing first means that both the sign-in's configuration load and the launched
            // screen call the back-end replacement.
            Backend.pointAt(context, backend);
            String user = System.getProperty("user", "");
            if (!user.isEmpty()) {
                signIn(backend, user);
            }
            // Set before the intent is built, because putExtras replaces {backend} in extra values
            // with this URL.
            System.setProperty("backend", backend.getBaseUrl());
            String push = System.getProperty("push", "");
            Intent intent = push.isEmpty() ? intent(context) : push(context, push);
            // The screens that it opens (a restart, a router, a link) and the page it hands to the
            // browser are followed, then the steps are done.
            Activity activity = new Steps(launch(intent)).run(System.getProperty("steps", ""));
            View root = activity.getWindow().getDecorView();
            // Settles again, since the steps may have changed the screen.
            ComposeScreen.settle(root, 5000);
            System.out.println("Screen: " + activity.getClass().getName());
            for (String text : texts(root, new ArrayList<>())) {
                System.out.println("  " + text);
            }
            System.out.println("Picture: " + save(root, activity.getClass().getSimpleName()));
        } finally {
            // The server stops even when launching or saving fails.
            backend.stop();
        }
    }

    static Activity launch(Intent intent) throws Exception {
        System.out.println("Started: " + intent.getComponent().getClassName());
        // setup() takes the activity through its lifecycle up to visible before the looper is
        // advanced.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The screen's background work (its calls to the back end) comes back on the main looper;
        // the clock moves as the time passes (delayed work, such as an image loader's, runs).
        for (int i = 0; i < 100; i++) {
            // A hundred steps of 10 ms advance both the looper's clock and real time by about a
            // second, so delayed work and replies from other threads both get to run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Web clients are told of their loads only after that second, once the screen has had time
        // to start them.
        finishPageLoads(activity.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        ComposeScreen.settle(activity.getWindow().getDecorView(), 5000);
        return activity;
    }

    /**
     * Robolectric's web views load nothing: their clients are told that the page loaded, as a
     * device's would, at the address that the page ends on (where the back end sends it on).
     */
    public static void finishPageLoads(View view) {
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            String url = shadowOf(webView).getLastLoadedUrl();
            Map<String, String> headers = shadowOf(webView).getLastAdditionalHttpHeaders();
            // Only addresses starting with http are probed for a redirect.
            String location = url == null || !url.startsWith("http") ? null : redirect(url, headers);
            if (location != null) {
                // The target is loaded with the same headers and the view is handled again, so a
                // chain of redirects is followed one hop per call. Only the final address reaches
                // the client.
                webView.loadUrl(location, headers == null ? Map.of() : headers);
                finishPageLoads(webView);
                return;
            }
            // A page given as data has no loaded URL, so its base URL is reported instead.
            if (url == null && shadowOf(webView).getLastLoadDataWithBaseURL() != null) {
                url = shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl;
            }
            android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
            if (url != null && client != null) {
                // Both callbacks are sent in a device's order, with no favicon.
                client.onPageStarted(webView, url, null);
                client.onPageFinished(webView, url);
            }
        }
        // Children are visited too, so web views nested anywhere in the tree are completed.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishPageLoads(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The address that the page's redirect sends the browser on to, or null. */
    private static String redirect(String url, Map<String, String> headers) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Redirects are not followed, so the 3xx answer and its Location header can be read
            // here.
            connection.setInstanceFollowRedirects(false);
            if (headers != null) {
                headers.forEach(connection::setRequestProperty);
            }
            // Integer division picks the status class: 302 / 100 is 3 and gives the Location,
            // while 200 / 100 is 2 and gives null.
            String location = connection.getResponseCode() / 100 == 3 ? connection.getHeaderField("Location") : null;
            // A relative Location is resolved against the requested address, so /next keeps the
            // page's scheme and host.
            return location == null ? null : new URL(new URL(url), location).toString();
        } catch (java.io.IOException notLoaded) {
            // An unreachable address counts as no redirect, and the page is reported loaded where
            // it stands.
            return null;
        }
    }

    /** The launcher's intent, or the one that -Dactivity and -Dextras (key=value;...) describe. */
    static Intent intent(Context context) {
        String activity = System.getProperty("activity", "");
        if (activity.isEmpty()) {
            // Without -Dactivity, the package's launcher intent is used.
            return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        return putExtras(new Intent().setClassName(context, activity), System.getProperty("extras", ""));
    }

    /**
     * With -Dpush=key=value;...: the push service delivers a message with that data to the app's
     * listener (the manifest's service for its RECEIVE action), and the notification that it
     * shows is tapped: its intent is the one started.
     */
    static Intent push(Context context, String data) throws Exception {
        // The data becomes extras of a RECEIVE intent limited to this package, so only the app's
        // own services are queried.
        Intent delivery = putExtras(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName()), data);
        // The first service that answers to that action is taken as the listener.
        String listener = context.getPackageManager().queryIntentServices(delivery, 0).get(0).serviceInfo.name;
        Robolectric.buildService(Class.forName(listener).asSubclass(Service.class), delivery.setClassName(context, listener))
                .create().startCommand(0, 1);
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The most recently posted notification is taken.
        Notification notification = shown.get(shown.size() - 1);
        System.out.println("Notification: " + shadowOf(notification).getContentTitle() + ": " + shadowOf(notification).getContentText());
        // The tap is simulated by starting the intent saved in the notification's content
        // PendingIntent.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** The extras of key=value;... : numbers go in as int, true/false as boolean, the rest as strings. */
    static Intent putExtras(Intent intent, String extras) {
        // Entries are split on ";". An entry with no "=", or one starting with "=", is skipped,
        // and an empty string adds nothing. Only the first "=" splits, so a=b=c gives key a and
        // value b=c.
        for (String extra : extras.split(";")) {
            int eq = extra.indexOf('=');
            if (eq > 0) {
                String key = extra.substring(0, eq);
                String value = extra.substring(eq + 1).replace("{backend}", System.getProperty("backend", ""));
                // Strips a leading @ and class name. [\w.$] admits dots and $, so nested names
                // such as Outer$Inner are matched whole.
                String json = value.replaceFirst("^@[\\w.$]+", "");
                // The value is an object only when something opening with {, [ or " follows the
                // class name. Otherwise, as with @Name alone, it falls through and is stored as a
                // string.
                if (value.startsWith("@") && json.matches("(?s)[{\\[\"].*")) {
                    // @ClassName{json}: a Parcelable or Serializable object that a caller hands on;
                    // the JSON may be any object, array or string (@ClassName"NAME": an enum's constant).
                    Object object = object(value.substring(1, value.length() - json.length()), json);
                    if (object instanceof android.os.Parcelable) {
                        intent.putExtra(key, (android.os.Parcelable) object);
                    } else {
                        intent.putExtra(key, (java.io.Serializable) object);
                    }
                } else if (value.matches("-?\\d+")) {
                    // Tested before the date pattern, which a leading minus cannot match; -12
                    // becomes int -12.
                    intent.putExtra(key, Integer.parseInt(value));
                } else if (value.matches("\\d{4}-\\d{2}-\\d{2}")) {
                    // Four, two and two digits joined by hyphens become a Joda LocalDate.
                    intent.putExtra(key, org.joda.time.LocalDate.parse(value));
                } else if (value.equals("true") || value.equals("false")) {
                    // Only lower-case true and false become booleans; True stays a string.
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        return intent;
    }

    static Object object(String className, String json) {
        try {
            // Kotlin classes are made through their constructors, their defaults filling what the JSON leaves out.
            return new ObjectMapper().registerModule(new com.fasterxml.jackson.module.kotlin.KotlinModule.Builder().build())
                    .readValue(json, Class.forName(className));
        } catch (Exception e) {
            // An unknown class or JSON that doesn't fit it is rethrown naming both, so the output
            // shows which extra failed.
            throw new IllegalArgumentException("Cannot make a " + className + " of " + json, e);
        }
    }

    /** The texts of the shown views, in screen order. */
    static List<String> texts(View view, List<String> out) {
        // An invisible or gone view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof WebView) {
            // Robolectric shows no web content: the page is fetched as the web view would load it.
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            if (url != null) {
                out.add("[web page " + url + "]");
                // The page is fetched again with the headers that the view last loaded with, and
                // its tags are stripped.
                out.add(page(url, shadowOf((WebView) view).getLastAdditionalHttpHeaders()));
            } else if (shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
                // A page that the app was given: its content as shown.
                out.add("[web page " + shadowOf((WebView) view).getLastLoadDataWithBaseURL().baseUrl + "]");
                // Tags become spaces and runs of whitespace become one space, so <p>a</p><p>b</p>
                // reads "a b".
                out.add(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            }
        }
        if (view instanceof ViewRootForTest) {
            // Compose content is read through its semantics by ComposeScreen.
            out.addAll(ComposeScreen.texts(view));
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // The text wins over the hint; an empty field shows its hint in brackets, such as
            // [Search].
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    /** Signs in at the back end as the log-in screen does (-Duser=name:password) and keeps the session. */
    static void signIn(BackendServer backend, String user) throws Exception {
        // The name is everything before the first colon and the password is the rest, so
        // name:pa:ss signs name in with pa:ss. The value must contain a colon.
        int colon = user.indexOf(':');
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + "auth/v1/token").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // Both parts are URL-encoded, so a "&" or "=" in the password stays inside its form
            // field.
            out.write(("grant_type=password&username=" + URLEncoder.encode(user.substring(0, colon), "UTF-8")
                    + "&password=" + URLEncoder.encode(user.substring(colon + 1), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            // Any status but 200 stops the run; the message names the user but not the password.
            throw new IllegalArgumentException("Sign-in refused for " + user.substring(0, colon));
        }
        AuthResponse response = new ObjectMapper().readValue(connection.getInputStream(), AuthResponse.class);
        // The application is initialized first, because AuthManager is taken from its component.
        DravavoApplication.initialize();
        DravavoApplication.getComponent().getAuthManager().onAuthenticated(response);
        // The signed-in user's configuration (the services' base URLs), as the app loads it.
        ((com.dravavo.app.injection.DaggerAppComponent) DravavoApplication.getComponent()).getRemoteConfig().loadConfigAsync().blockingAwait();
    }

    /** The text of a web page, fetched with the given headers. */
    static String page(String url, Map<String, String> headers) {
        try {
            String html = Session.call("GET", url, headers == null ? Map.of() : headers, null, null);
            // Tags become spaces and whitespace is collapsed, as for a page given as data.
            return html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        } catch (Exception e) {
            // A failed fetch becomes a line of the printed texts instead of ending the run.
            return "(page not loaded: " + e + ")";
        }
    }

    static File save(View root, String name) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, so a view that is not laid out still
        // gets a 1-by-1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named by app and activity, such as target/screens/phone-TripListActivity.png when -Dapp
        // is unset, so a later run of the same screen overwrites it.
        File file = new File("target/screens/" + System.getProperty("app", "phone") + "-" + name + ".png");
        // Creates target/screens on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static void main(String[] args) {
        // JUnitCore honours the class's @RunWith, so the run gets the same Robolectric environment
        // as a test.
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when the run passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
