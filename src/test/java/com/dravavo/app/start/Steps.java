/*
 * Drives the app's screens under Robolectric through a script of user steps, keeping a stack of
 * open activities whose top is the screen each step acts on. run splits the script on ';' and cuts
 * each step into a kind, a target and an optional value. It finds views through the lookup helpers
 * (view, shown, byText, list, editText) and hands web form steps to submit. After every step,
 * settle runs the main looper, pops finished screens and passes their results to the screen below,
 * then pushes or records whatever the top screen started. browserPage and otherApp carry state
 * from one step to a later web: or pick: step. The constructor takes an already created first
 * screen; run settles it before the first step.
 */
package com.dravavo.app.start;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the start command's user does on the screens (-Dsteps, one step a ';'): type:ID=TEXT puts
 * the text in the field (or the field inside the view) of that id, focus:ID moves the focus to
 * that field, click:ID taps the view (click:TEXT a view without that id by its text; a disabled
 * view is not tapped), item:ID=N taps row N of the list (a ListView or a RecyclerView), menu:N taps
 * row N of the open popup menu, date:ID=yyyy-mm-dd (or +N, days from today) picks that day on the
 * date picker, pick:PATH answers the other app that the screen last asked for a result (a
 * document picker) with that file (a toast that the first screen or a step brings is printed),
 * dialog:positive or dialog:negative taps the open dialog's button, back: presses the back button,
 * start:CLASS?key=value&... starts that activity by name from the current screen, with those extras,
 * web:NAME=VALUE&NAME2=VALUE2 sends the form of the page that the screen shows in its web view,
 * else of the page that the app opened in the browser, as a browser does (see submit). The screens
 * that the first one opens are followed, and after each step the screens' work is waited for, the
 * screens they start are opened (and
 * their work waited for in turn), and a screen that finishes hands its result to the one below it.
 */
final class Steps {

    /**
     * The open screens, top first; settle never pops the last one, so the first screen stays as a
     * floor and peek() is never null.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /** The page that the app last opened in the browser. */
    private String browserPage;
    /** What the app last asked another app to do. */
    private Intent otherApp;
    /**
     * How many toasts have been printed so far; printToast compares it with ShadowToast's running
     * total so each step prints at most one new toast.
     */
    private int toasts;

    Steps(Activity first) {
        screens.push(first);
    }

    /** Runs the steps; the screen on top at the end. */
    Activity run(String steps) throws Exception {
        // Settling first lets the first screen's startup work come back and follows any screen it
        // opened at once, before any step touches it.
        settle();
        printToast();
        // Example: "type:email=a@b;click:login;" gives two steps; the empty piece after the
        // trailing ';' is dropped by split, and whitespace-only pieces are skipped below.
        for (String step : steps.split(";")) {
            if (step.isBlank()) {
                continue;
            }
            System.out.println("Step: " + step);
            Activity screen = screens.peek();
            // A step without ':' makes indexOf return -1, and substring throws
            // StringIndexOutOfBoundsException. Only the first '=' splits, so "type:note=a=b" gives
            // target "note" and value "a=b".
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
                    // type and focus need an EditText at or under the view of that id; editText
                    // returns null when there is none, and the call on it then throws.
                    editText(view(screen, target)).setText(value);
                    break;
                case "focus":
                    editText(view(screen, target)).requestFocus();
                    break;
                case "click":
                    // A Compose screen's button is found by its text, and so is a view without an id (a tab).
                    if (!hasView(screen, target) && ComposeScreen.click(screen.getWindow().getDecorView(), target)) {
                        break;
                    }
                    // byText is tried only when no view carries that id, so an id always wins over
                    // a matching text; if neither matches, view() throws IllegalArgumentException
                    // naming the screen.
                    View clicked = hasView(screen, target) ? null : byText(screen.getWindow().getDecorView(), target);
                    clicked = clicked != null ? clicked : view(screen, target);
                    // A disabled view is reported and not tapped, as a real tap would do nothing;
                    // the step is still followed by settle.
                    if (!clicked.isEnabled()) {
                        System.out.println("Not enabled: " + target + " (nothing happens)");
                    } else {
                        clicked.performClick();
                    }
                    break;
                case "item":
                    // The row is zero-based; a step without "=N" gives a null value and parseInt
                    // throws NumberFormatException.
                    int row = Integer.parseInt(value);
                    if (view(screen, target) instanceof androidx.recyclerview.widget.RecyclerView) {
                        // A RecyclerView's row is the laid-out child at that place.
                        View rows = view(screen, target);
                        // Measuring and laying out at a fixed 720 by 4000 pixels makes the
                        // RecyclerView create its row children. A row that does not fit in those
                        // 4000 pixels is not a child, and getChildAt returns null for it.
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
                    // Other lists get a fresh row view from the adapter, with the row number
                    // passed as both position and id.
                    list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
                    break;
                case "date":
                    // A day picked on the date picker: yyyy-mm-dd, or +N days from today.
                    java.time.LocalDate day = value.startsWith("+")
                            ? java.time.LocalDate.now().plusDays(Integer.parseInt(value.substring(1))) : java.time.LocalDate.parse(value);
                    ((android.widget.DatePicker) view(screen, target)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
                    break;
                case "menu":
                    // menu:N has no '=', so the row number is the target; the popup's content is
                    // searched for its first AdapterView.
                    AdapterView<?> menu = list(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView());
                    int choice = Integer.parseInt(target);
                    menu.performItemClick(menu.getAdapter().getView(choice, null, menu), choice, menu.getAdapter().getItemId(choice));
                    break;
                case "pick":
                    shadowOf(screen).receiveResult(otherApp, Activity.RESULT_OK,
                            new Intent().setData(android.net.Uri.fromFile(new java.io.File(target))));
                    break;
                case "web":
                    // The whole text after the first ':' goes to submit, because its '&'-joined
                    // fields and optional BUTTON: prefix are parsed there; target and value above
                    // are not used.
                    submit(step.substring(step.indexOf(':') + 1));
                    break;
                case "back":
                    screen.onBackPressed();
                    break;
                case "start":
                    // start:CLASS?key=value&...: that screen started by name from the current one, as
                    // `am start` would, with those extras (read as -Dextras reads them).
                    String[] named = step.substring(step.indexOf(':') + 1).split("\\?", 2);
                    screen.startActivity(StartApp.putExtras(new Intent().setClassName(screen, named[0]),
                            named.length > 1 ? named[1].replace('&', ';') : ""));
                    break;
                // Any target other than "positive" taps the negative button of the latest
                // AlertDialog.
                case "dialog":
                    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton("positive".equals(target)
                            ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
                    break;
                default:
                    // An unknown kind stops the whole run; the steps already done are not undone.
                    throw new IllegalArgumentException("Unknown step " + step);
            }
            // Each step is followed by the same settling as the first screen got, so screens it
            // starts or finishes are followed before the next step reads the top.
            settle();
            printToast();
        }
        // The session line is printed only when there were steps and the app is
        // DravavoApplication, whose component holds the AuthManager.
        if (!steps.isBlank() && screens.peek().getApplication() instanceof DravavoApplication) {
            AuthManager session = DravavoApplication.getComponent(screens.peek()).getAuthManager();
            System.out.println(session.isLoggedIn()
                    ? "Session: signed in, company " + session.getAuthResponse().getCompanyId() : "Session: none");
        }
        return screens.peek();
    }

    /** A toast that the first screen or the last step brought. */
    private void printToast() {
        // shownToastCount counts every toast since the test began; if a step showed several, only
        // the latest one's text is printed.
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
            toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            System.out.println("Toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** Lets the screens' requests come back (two seconds of the main looper). */
    private static void idleAWhile() throws InterruptedException {
        // 200 rounds of 10 ms looper time plus 10 ms of real sleep: background threads get real
        // time to post their answers, and the looper then runs what they posted.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * Draws the screen's frames, as the device does while the run waits: a scroll that moves on
     * each frame (a pager going to the tab that was tapped) gets to its end.
     */
    private static void drawFrames(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        // A decor that is not laid out has zero size, and createBitmap would throw
        // IllegalArgumentException, so nothing is drawn.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // Three frames, each followed by 500 ms of looper time, give a frame-driven scroll about
        // 1.5 seconds to reach its end.
        for (int i = 0; i < 3; i++) {
            decor.draw(new android.graphics.Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
        frame.recycle();
    }

    /**
     * Brings the stack up to date after a step, calling itself until the top screen has started
     * nothing that is still pending.
     */
    private void settle() throws Exception {
        idleAWhile();
        drawFrames(screens.peek());
        Activity top = screens.peek();
        // Finished screens are popped one by one, so a chain that finishes in turn unwinds, but
        // the last screen stays even if it is finishing.
        while (top.isFinishing() && screens.size() > 1) {
            screens.pop();
            System.out.println("Finished: " + top.getClass().getName() + " (result " + shadowOf(top).getResultCode() + ")");
            try {
                // The finished screen's own intent is passed as the request; the catch below is
                // reached when the screen below never asked for that result.
                shadowOf(screens.peek()).receiveResult(top.getIntent(), shadowOf(top).getResultCode(),
                        shadowOf(top).getResultIntent());
            } catch (RuntimeException notForResult) {
                // Started without a request for its result.
            }
            // What the result starts (a reload) comes back.
            idleAWhile();
            top = screens.peek();
        }
        // getNextStartedActivity takes the intent off the queue, so each started screen is handled
        // once.
        Intent next = shadowOf(top).getNextStartedActivity();
        // A null component is an implicit intent, which is not resolved to one of the app's
        // screens here.
        if (next != null && next.getComponent() == null) {
            // String.valueOf turns a missing scheme into "null", so an intent without data takes
            // the other branch instead of throwing.
            if (Intent.ACTION_VIEW.equals(next.getAction()) && String.valueOf(next.getScheme()).startsWith("http")) {
                // A web address: the browser opens it.
                browserPage = next.getDataString();
                System.out.println("Browser: " + browserPage + "\n  " + StartApp.page(browserPage, null));
            } else {
                System.out.println("Not opened here (another app's): " + next);
                // Kept so that a later pick: step can answer this request.
                otherApp = next;
                // A screen that was started beside it (the home's hand-over beside its permission
                // request) is followed too.
                if (shadowOf(top).peekNextStartedActivity() != null) {
                    settle();
                }
            }
        } else if (next != null) {
            // An explicit intent is launched as a new screen on top, and settling again follows
            // whatever it starts or whether it finishes.
            screens.push(StartApp.launch(next));
            // The new screen's own work may finish it or start another (a search's loading screen).
            settle();
        } else if (top.isFinishing()) {
            // A finishing screen that is the only one left is reported, not popped.
            System.out.println("Finished: " + top.getClass().getName() + " (result " + shadowOf(top).getResultCode() + ")");
        }
    }

    /**
     * Sends the form of the page that the screen's web view shows, else of the open browser page, as
     * a browser does: the fields given (NAME=VALUE&...), the form's other fields as they stand
     * (hidden ones included), to the form's action; "BUTTON:NAME=VALUE&..." picks the form with that
     * button. Where the answer sends the browser on (a redirect, a refresh), the web view's client is
     * told, or the app's screen for an address of the app gets it as the browser would hand it over.
     */
    private void submit(String step) throws Exception {
        // The web view counts only if it has loaded a URL or data; otherwise the form comes from
        // the browser page.
        WebView webView = webView(screens.peek().getWindow().getDecorView());
        if (webView != null && shadowOf(webView).getLastLoadedUrl() == null && shadowOf(webView).getLastLoadDataWithBaseURL() == null) {
            webView = null;
        }
        String page = webView == null ? browserPage : shadowOf(webView).getLastLoadedUrl();
        String html;
        // HTML loaded with a base URL is read from the web view itself, and the base URL resolves
        // the form's action.
        if (webView != null && page == null && shadowOf(webView).getLastLoadDataWithBaseURL() != null) {
            page = shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl;
            html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        } else {
            Map<String, String> headers = webView == null ? null : shadowOf(webView).getLastAdditionalHttpHeaders();
            // Otherwise the page is fetched again with GET, sending the extra headers the web view
            // loaded it with, if any.
            html = Session.call("GET", page, headers == null ? Map.of() : headers, null, null);
        }
        int colon = step.indexOf(':');
        int eq = step.indexOf('=');
        // Example: "Pay:card=1" has ':' before '=', so the button is "Pay"; in "next=a:b" '='
        // comes first, so no button is picked.
        String button = colon >= 0 && (eq < 0 || colon < eq) ? step.substring(0, colon) : null;
        Matcher forms = Pattern.compile("(?is)<form([^>]*)>(.*?)</form>").matcher(html);
        String form = null;
        // The first form wins; with a button, it is the first form whose body holds a <button> of
        // exactly that text, whitespace around it ignored.
        while (form == null && forms.find()) {
            if (button == null || Pattern.compile("(?is)<button[^>]*>\\s*" + Pattern.quote(button) + "\\s*</button>").matcher(forms.group(2)).find()) {
                form = forms.group(0);
            }
        }
        if (form == null) {
            throw new IllegalArgumentException("No form" + (button == null ? "" : " with the button " + button) + " on " + page);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        // Matches input tags, and textarea or select elements with their content; the \2
        // backreference pairs each closing tag with its opening one.
        Matcher field = Pattern.compile("(?is)<input([^>]*)>|<(textarea|select)([^>]*)>(.*?)</\\2>").matcher(form);
        while (field.find()) {
            String name = attribute(field.group(1) != null ? field.group(1) : field.group(3), "name");
            // input takes its value attribute, textarea its unescaped text, and select its
            // selected option's value. With no selected option, the replace leaves the content as
            // it is and the first option's value is taken.
            String value = field.group(1) != null ? attribute(field.group(1), "value")
                    : field.group(2).equalsIgnoreCase("textarea") ? unescape(field.group(4))
                    : attribute(field.group(4).replaceAll("(?is).*?<option([^>]*\\sselected[^>]*)>.*", "<option$1>"), "value");
            if (name != null) {
                // Nameless fields are dropped and a missing value becomes "". A repeated name
                // overwrites the earlier value but keeps its first place in the LinkedHashMap.
                fields.put(name, value == null ? "" : value);
            }
        }
        // Given fields override or add to the form's own; pieces without '=' are ignored. Values
        // are written plain here and encoded below.
        for (String given : step.substring(button == null ? 0 : colon + 1).split("&")) {
            if (given.contains("=")) {
                fields.put(given.substring(0, given.indexOf('=')), given.substring(given.indexOf('=') + 1));
            }
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            // URLEncoder writes form encoding, so a space becomes '+' and '&' becomes %26.
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        // The action is read from the opening tag only; a missing or empty action sends the form
        // back to the page itself.
        String action = attribute(form.substring(0, form.indexOf('>')), "action");
        java.net.URL target = new java.net.URL(new java.net.URL(page), action == null || action.isEmpty() ? page : action);
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        // Redirects are not followed, so the Location header can be handed to the web view's
        // client or the app.
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (java.io.OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String location = connection.getHeaderField("Location");
        if (location == null) {
            // A status of 400 or more is read from the error stream, so the page's error text is
            // still printed.
            java.io.InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("Browser: " + answer.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            // Needs a double-quoted content whose URL runs to the closing quote:
            // content="0;url=/next" gives "/next".
            Matcher refresh = Pattern.compile("(?is)<meta[^>]*http-equiv=\"refresh\"[^>]*url=([^\"]*)\"").matcher(answer);
            if (!refresh.find()) {
                return;
            }
            location = unescape(refresh.group(1));
        }
        // A location with a scheme (https:, or an app's own scheme) is kept; a relative one
        // resolves against the address the form went to.
        location = location.matches("[a-zA-Z][\\w+.-]*:.*") ? location : new java.net.URL(target, location).toString();
        System.out.println("Browser: sent on to " + location);
        // A client that returns true takes over the navigation, and nothing more is done.
        if (webView != null && shadowOf(webView).getWebViewClient() != null
                && shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, navigation(location))) {
            return;
        }
        // http and https addresses are loaded in the web view, or else become the new browser
        // page.
        if (location.startsWith("http")) {
            if (webView != null) {
                webView.loadUrl(location);
                StartApp.finishPageLoads(webView);
            } else {
                browserPage = location;
                System.out.println("Browser: " + StartApp.page(location, null));
            }
            return;
        }
        Activity top = screens.peek();
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Any other scheme must resolve to one of the app's activities as a browsable VIEW intent.
        android.content.pm.ResolveInfo handler = top.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(top, handler.activityInfo.name);
        // A singleTop screen already on top gets the intent through onNewIntent, as Android
        // delivers it; onNewIntent is protected, hence the reflection.
        if (top.getClass().getName().equals(handler.activityInfo.name)
                && handler.activityInfo.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP) {
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, top, "onNewIntent",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        } else {
            screens.push(StartApp.launch(intent));
        }
    }

    /** The web view's request to go to the address, as a page's redirect asks it. */
    private static android.webkit.WebResourceRequest navigation(String url) {
        // A fixed main-frame GET redirect without a user gesture or headers, which is what
        // shouldOverrideUrlLoading receives for the location.
        return new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** The page's HTML, fetched with the given headers. */
    /** The value of an HTML tag's attribute, its entities read; null if the tag has none. */
    private static String attribute(String tag, String name) {
        // Requires whitespace before the name, so "name" does not match inside "data-name". Values
        // may be double-quoted, single-quoted or bare up to whitespace or '>'.
        Matcher value = Pattern.compile("(?is)\\s" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))").matcher(tag);
        return !value.find() ? null : unescape(value.group(2) != null ? value.group(2) : value.group(3) != null ? value.group(3) : value.group(4));
    }

    private static String unescape(String html) {
        // &amp; is replaced last, so "&amp;lt;" becomes "&lt;", not "<".
        return html.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    /** The screen's web view, or null. */
    private static WebView webView(View view) {
        // Depth-first; the first WebView found in child order wins.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view whose text is the given one, or the clickable view that holds it (a tab); null if none. */
    private static View byText(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            View clickable = view;
            // Climbs from the matching text to the nearest clickable ancestor, such as a tab
            // holding its label; if there is none, the text view itself is returned.
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() ? clickable : view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first list in the view. */
    private static AdapterView<?> list(View view) {
        // Depth-first, returning the first AdapterView, or null when the subtree holds none.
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
        // getIdentifier returns 0 for a name that is not an id of the app's package.
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        return id != 0 && screen.findViewById(id) != null;
    }

    /**
     * The view of that id that the user sees where several share it (a tab's form beside another
     * tab's, kept by the pager): shown and laid out across the screen's width, not paged away (it
     * may lie further down, where the user scrolls); else the first.
     */
    private static View shown(View view, int id) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Counts only views that overlap the root horizontally and ignores the vertical position.
        // With a 720-pixel root, a pager page at x=720 fails at[0] < 720, while a view scrolled
        // far down still counts.
        if (view.getId() == id && view.isShown() && view.getWidth() > 0
                && at[0] < view.getRootView().getWidth() && at[0] + view.getWidth() > 0) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View view(Activity screen, String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        View view = id == 0 ? null : shown(screen.getWindow().getDecorView(), id);
        // When no copy is on screen, findViewById returns the first one, even one paged away.
        view = view != null || id == 0 ? view : screen.findViewById(id);
        // Only then is the latest dialog searched, and only while it is showing.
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
        // Depth-first, so for a wrapper layout the first EditText inside it is returned.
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
