package com.dravavo.app.start;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.DravavoApplication;

import java.util.ArrayDeque;
import java.util.Deque;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the start command's user does on the screens (-Dsteps, one step a ';'): type:ID=TEXT puts
 * the text in the field (or the field inside the view) of that id, focus:ID moves the focus to
 * that field, click:ID taps the view,
 * item:ID=N taps row N of the list (a ListView or a RecyclerView), menu:N taps row N of the open
 * popup menu, pick:PATH answers the other app that the screen last asked for a result (a document
 * picker) with that file (a toast that a step brings is printed), dialog:positive or
 * dialog:negative taps the open dialog's button, web:NAME=VALUE&NAME2=VALUE2 fills and sends the
 * form of the page that the screen shows in its web view, else of the page that the app opened in
 * the browser (a page that sends the browser back to an
 * address of the app opens that screen, or hands it to the open screen as a new intent where that
 * screen is singleTop). After each step the screens' work is waited for, the screens they start are opened (and
 * their work waited for in turn), and a screen that finishes hands its result to the one below it.
 */
final class Steps {

    private final Deque<Activity> screens = new ArrayDeque<>();
    /** The page that the app last opened in the browser. */
    private String browserPage;
    /** What the app last asked another app to do. */
    private Intent otherApp;
    private int toasts;

    Steps(Activity first) {
        screens.push(first);
    }

    /** Runs the steps; the screen on top at the end. */
    Activity run(String steps) throws Exception {
        for (String step : steps.split(";")) {
            if (step.isBlank()) {
                continue;
            }
            System.out.println("Step: " + step);
            Activity screen = screens.peek();
            String kind = step.substring(0, step.indexOf(':'));
            String target = step.substring(step.indexOf(':') + 1);
            String value = target.contains("=") ? target.substring(target.indexOf('=') + 1) : null;
            target = target.contains("=") ? target.substring(0, target.indexOf('=')) : target;
            switch (kind) {
                case "type":
                    // A Compose screen's field is found by its label.
                    if (!hasView(screen, target) && ComposeScreen.type(screen.getWindow().getDecorView(), target, value)) {
                        break;
                    }
                    editText(view(screen, target)).setText(value);
                    break;
                case "focus":
                    editText(view(screen, target)).requestFocus();
                    break;
                case "click":
                    // A Compose screen's button is found by its text.
                    if (!hasView(screen, target) && ComposeScreen.click(screen.getWindow().getDecorView(), target)) {
                        break;
                    }
                    view(screen, target).performClick();
                    break;
                case "item":
                    int row = Integer.parseInt(value);
                    if (view(screen, target) instanceof androidx.recyclerview.widget.RecyclerView) {
                        // A RecyclerView's row is the laid-out child at that place.
                        View rows = view(screen, target);
                        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                        rows.layout(0, 0, 720, 4000);
                        ((ViewGroup) rows).getChildAt(row).performClick();
                        break;
                    }
                    AdapterView<?> list = (AdapterView<?>) view(screen, target);
                    if (list instanceof android.widget.Spinner) {
                        // A spinner's row is chosen, as its drop-down does.
                        list.setSelection(row);
                        break;
                    }
                    list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
                    break;
                case "menu":
                    AdapterView<?> menu = list(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView());
                    int choice = Integer.parseInt(target);
                    menu.performItemClick(menu.getAdapter().getView(choice, null, menu), choice, menu.getAdapter().getItemId(choice));
                    break;
                case "pick":
                    shadowOf(screen).receiveResult(otherApp, Activity.RESULT_OK,
                            new Intent().setData(android.net.Uri.fromFile(new java.io.File(target))));
                    break;
                case "web":
                    submit(step.substring(step.indexOf(':') + 1));
                    break;
                case "dialog":
                    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton("positive".equals(target)
                            ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown step " + step);
            }
            settle();
            if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
                toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
                System.out.println("Toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        }
        if (!steps.isBlank()) {
            AuthManager session = DravavoApplication.getComponent(screens.peek()).getAuthManager();
            System.out.println(session.isLoggedIn()
                    ? "Session: signed in, company " + session.getAuthResponse().getCompanyId() : "Session: none");
        }
        return screens.peek();
    }

    /** Lets the screens' requests come back (two seconds of the main looper). */
    private static void idleAWhile() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void settle() throws Exception {
        idleAWhile();
        Activity top = screens.peek();
        while (top.isFinishing() && screens.size() > 1) {
            screens.pop();
            System.out.println("Finished: " + top.getClass().getName() + " (result " + shadowOf(top).getResultCode() + ")");
            try {
                shadowOf(screens.peek()).receiveResult(top.getIntent(), shadowOf(top).getResultCode(),
                        shadowOf(top).getResultIntent());
            } catch (RuntimeException notForResult) {
                // Started without a request for its result.
            }
            // What the result starts (a reload) comes back.
            idleAWhile();
            top = screens.peek();
        }
        Intent next = shadowOf(top).getNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            if (Intent.ACTION_VIEW.equals(next.getAction()) && String.valueOf(next.getScheme()).startsWith("http")) {
                // A web address: the browser opens it.
                browserPage = next.getDataString();
                System.out.println("Browser: " + browserPage + "\n  " + StartApp.page(browserPage, null));
            } else {
                System.out.println("Not opened here (another app's): " + next);
                otherApp = next;
            }
        } else if (next != null) {
            screens.push(StartApp.launch(next));
            // The new screen's own work may finish it or start another (a search's loading screen).
            settle();
        } else if (top.isFinishing()) {
            System.out.println("Finished: " + top.getClass().getName() + " (result " + shadowOf(top).getResultCode() + ")");
        }
    }

    /**
     * Sends the open browser page's form; where the page sends the browser on to an address of the
     * app, the app's screen for it gets the address as the browser would hand it over.
     */
    private void submit(String form) throws Exception {
        String page = webPage(screens.peek().getWindow().getDecorView());
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(page != null ? page : browserPage).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (java.io.OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        String location = connection.getHeaderField("Location");
        if (location == null) {
            java.io.InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            System.out.println("Browser: " + new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)
                    .replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            return;
        }
        System.out.println("Browser: sent on to " + location);
        Activity top = screens.peek();
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo target = top.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(top, target.activityInfo.name);
        if (top.getClass().getName().equals(target.activityInfo.name)
                && target.activityInfo.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP) {
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, top, "onNewIntent",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        } else {
            screens.push(StartApp.launch(intent));
        }
    }

    /** The page that the screen's web view shows, or null. */
    private static String webPage(View view) {
        if (view instanceof android.webkit.WebView) {
            return shadowOf((android.webkit.WebView) view).getLastLoadedUrl();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String page = webPage(((ViewGroup) view).getChildAt(i));
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    /** The first list in the view. */
    private static AdapterView<?> list(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static boolean hasView(Activity screen, String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        return id != 0 && screen.findViewById(id) != null;
    }

    private static View view(Activity screen, String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        View view = id == 0 ? null : screen.findViewById(id);
        if (view == null && id != 0 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            // A view of the dialog or bottom sheet that the screen shows.
            view = ShadowDialog.getLatestDialog().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("No view " + idName + " on " + screen.getClass().getName());
        }
        return view;
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText inside = editText(((ViewGroup) view).getChildAt(i));
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }
}
