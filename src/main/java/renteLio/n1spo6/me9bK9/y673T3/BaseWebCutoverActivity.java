/*
 * An abstract screen that shows a web page inside a WebFragment and connects that page to native
 * navigation. On a fresh launch the page URL and post body come from the intent. If there is no
 * URL, the presenter is asked once for a cutover URL, and the page is then shown through
 * onUrlReady. Scripts on the page report data, login, title and back-button state through
 * JsBridge. WebViewClientImpl intercepts fixed URLs and prefixes and routes them to native
 * screens, or reopens this screen with a new post body. Subclasses supply the URL building, login
 * token, deep-link handling, restart extras and loading display.
 */
package renteLio.n1spo6.me9bK9.y673T3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.l;

import com.dravavo.app.R;

import iqdFo0.eJ0ZW0.InjectPresenter;
import iqdFo0.eJ0ZW0.ProvidePresenter;

import java.util.concurrent.atomic.AtomicBoolean;

import renteLio.n1spo6.me9bK9.aLglM6.SearchFormActivity;
import com.example.app.itinerary.data.api.model.ProductType;
import com.example.app.itinerary.data.api.model.AccessMode;
import renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.TripSummaryActivity;
import renteLio.n1spo6.me9bK9.rHq1v2.d4IXH3.HotelResultsActivity;

import runtime.strings.StringDecoder;

import unnamed.EntryPoint;
import unnamed.CutoverWebClient;
import unnamed.IntentLauncher;
import unnamed.Injected;
import unnamed.CutoverView;
import unnamed.Logger2;
import unnamed.StringUtils;
import unnamed.WebFragment;
import unnamed.SearchType;
import unnamed.PageLoadTracer;
import unnamed.ByteEncoder;
import unnamed.AppComponent;
import unnamed.BaseAppActivity;

public abstract class BaseWebCutoverActivity extends BaseAppActivity implements CutoverView {
    /**
     * Static, so it is shared by all instances in the process and is set only by a fresh onCreate,
     * never by a restore. A restored activity in a process where no fresh launch ran sees false
     * and is sent to onLoggedIn.
     */
    public static boolean launched;
    public static final String KEY_1 = StringDecoder.decode("PPmBj");
    public static final String KEY_10 = StringDecoder.decode("PPmkA");
    public static final String KEY_11 = StringDecoder.decode("PPmkO");
    public static final String KEY_12 = StringDecoder.decode("PPmkB");
    public static final String KEY_13 = StringDecoder.decode("PPmkk");
    public static final String KEY_14 = StringDecoder.decode("PPmkH");
    public static final String KEY_15 = StringDecoder.decode("PPmkT");
    public static final String KEY_16 = StringDecoder.decode("PPmkR");
    public static final String KEY_17 = StringDecoder.decode("PPmk8");
    public static final String KEY_18 = StringDecoder.decode("PPmke");
    public static final String KEY_19 = StringDecoder.decode("PPmkn");
    public static final String KEY_2 = StringDecoder.decode("PPmB7");
    public static final String KEY_20 = StringDecoder.decode("PPmkS");
    public static final String KEY_21 = StringDecoder.decode("PPmkE");
    public static final String KEY_22 = StringDecoder.decode("PPmkd");
    public static final String KEY_23 = StringDecoder.decode("PPmk2");
    public static final String KEY_24 = StringDecoder.decode("PPmkf");
    public static final String KEY_25 = StringDecoder.decode("PPmk9");
    public static final String KEY_26 = StringDecoder.decode("PPmkx");
    public static final String KEY_27 = StringDecoder.decode("PPmku");
    public static final String KEY_28 = StringDecoder.decode("PPmkI");
    public static final String KEY_29 = StringDecoder.decode("PPmk3");
    public static final String KEY_3 = StringDecoder.decode("PPmBv");
    public static final String KEY_4 = StringDecoder.decode("PPmBC");
    public static final String KEY_5 = StringDecoder.decode("PPmBh");
    public static final String KEY_6 = StringDecoder.decode("PPmkF");
    public static final String KEY_7 = StringDecoder.decode("PPmkV");
    public static final String KEY_8 = StringDecoder.decode("PPmkP");
    public static final String KEY_9 = StringDecoder.decode("PPmkY");
    /**
     * This field is filled by the generated binder's bind method, which uses createPresenter to
     * build the presenter.
     */
    @InjectPresenter
    BaseBookCutoverPresenter baseBookCutoverPresenter;
    @Injected
    public PageLoadTracer analytics;
    /**
     * The page sets this through onDataReturned, and shouldOverrideUrlLoading compares it when the
     * close URL is intercepted.
     */
    public String dataType;
    /**
     * Set to false when a fragment is shown and to true once the page commits visibly.
     * onResumeFragments shows the page again only while this is false.
     */
    public boolean loadingVisible;
    /**
     * The post body handed to the fragment, which may be null, as onUrlReady passes.
     */
    public byte[] pageData;
    public String pageUrl;
    /**
     * Keeps onResumeFragments from asking the presenter for a URL more than once.
     */
    public boolean presenterStarted;
    public String productKind;
    public String tripId;
    @Injected
    public CutoverWebClient webClientFactory;

    /**
     * These static accessors let the inner classes and other callers read and write the fields
     * through the outer instance.
     */
    public static String getProductKind(BaseWebCutoverActivity baseWebCutoverActivity) {
        return baseWebCutoverActivity.productKind;
    }

    public static String getTripId(BaseWebCutoverActivity baseWebCutoverActivity) {
        return baseWebCutoverActivity.tripId;
    }

    public static String getDataType(BaseWebCutoverActivity baseWebCutoverActivity) {
        return baseWebCutoverActivity.dataType;
    }

    public static String getPageUrl(BaseWebCutoverActivity baseWebCutoverActivity) {
        return baseWebCutoverActivity.pageUrl;
    }

    public static void setProductKind(BaseWebCutoverActivity baseWebCutoverActivity, String str) {
        baseWebCutoverActivity.productKind = str;
    }

    public static void setTripId(BaseWebCutoverActivity baseWebCutoverActivity, String str) {
        baseWebCutoverActivity.tripId = str;
    }

    public static void setDataType(BaseWebCutoverActivity baseWebCutoverActivity, String str) {
        baseWebCutoverActivity.dataType = str;
    }

    /**
     * Passes the value through setLoadingFlag, so a false value also resets the title.
     */
    public static void setLoadingState(BaseWebCutoverActivity baseWebCutoverActivity, boolean z) {
        baseWebCutoverActivity.setLoadingFlag(z);
    }

    public static void startWithData(BaseWebCutoverActivity baseWebCutoverActivity, String str, byte[] bArr) {
        baseWebCutoverActivity.restartWithData(str, bArr);
    }

    public void showWebFragment(String str, byte[] bArr) {
        // Clears the loading flag, which also sets the title to the loading text, before the new
        // fragment goes in.
        setLoadingFlag(false);
        WebFragment createWebFragment = createWebFragment(str, bArr);
        l transaction = this.fragmentManager.beginTransaction();
        transaction.z(R.id.fragmentContainer, createWebFragment, null);
        transaction.m();
        // Runs the committed transaction now, so the fragment is attached before this method
        // returns.
        this.fragmentManager.executePendingTransactions();
    }

    @Override
    public void onUrlResolved(String str) {
        // The subclass turns the raw value into the final URL, and the result is stored on the
        // presenter instead of being loaded here.
        String buildUrl = buildUrl(str);
        this.baseBookCutoverPresenter.cutoverUrl = buildUrl;
        Logger2.debug(StringDecoder.decode("PPmk1"), buildUrl);
    }

    @Override
    public void showLoadFailure() {
        showError(getString(R.string.general_msg_failToLoadWebContent));
    }

    @Override
    public void onUrlReady(String str) {
        // The subclass shows its loading state first, and the page then loads with no post body.
        showLoading();
        showWebFragment(str, null);
    }

    @Override
    public void injectInto(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_cutover);
        // On a restore, state comes from the bundle and back is enabled by default when the key is
        // absent. The method returns early, so launched is not set and the intent is not read
        // again.
        if (bundle != null) {
            this.loadingVisible = bundle.getBoolean(StringDecoder.decode("PPmkw"), false);
            this.presenterStarted = bundle.getBoolean(StringDecoder.decode("PPmkb"), false);
            this.backEnabled = bundle.getBoolean(StringDecoder.decode("PPmkX"), true);
            this.pageUrl = bundle.getString(StringDecoder.decode("PPmkM"));
            this.pageData = bundle.getByteArray(StringDecoder.decode("PPmkU"));
            Logger2.error(new Throwable(StringDecoder.decode("PPmkJ")), StringDecoder.decode("PPmkg"));
            return;
        }
        // Only a fresh creation marks the process as launched, and onResumeFragments depends on
        // this.
        launched = true;
        Intent intent = getIntent();
        this.pageUrl = intent.getStringExtra(StringDecoder.decode("PPmkM"));
        this.pageData = intent.getByteArrayExtra(StringDecoder.decode("PPmkU"));
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Three cases are handled in order. If the process was not launched, control goes to
        // onLoggedIn. If there is no page URL, a URL is requested once. Otherwise the page is
        // shown unless loading is already marked visible.
        if (!launched) {
            Logger2.debug(StringDecoder.decode("PPmkl"), new Object[0]);
            onLoggedIn();
        } else if (!StringUtils.isNotEmpty(this.pageUrl)) {
            // The flag is set after the request, so later resumes skip the request even if the URL
            // has not arrived yet.
            if (!this.presenterStarted) {
                this.baseBookCutoverPresenter.requestCutoverUrl();
                this.presenterStarted = true;
            }
        } else if (!this.loadingVisible) {
            showWebFragment(this.pageUrl, this.pageData);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean(StringDecoder.decode("PPmkG"), this.loadingVisible);
        bundle.putBoolean(StringDecoder.decode("PPmky"), this.presenterStarted);
        bundle.putBoolean(StringDecoder.decode("PPmkN"), this.backEnabled);
        bundle.putString(StringDecoder.decode("PPmkp"), this.pageUrl);
        bundle.putByteArray(StringDecoder.decode("PPmk0"), this.pageData);
    }

    public abstract String buildUrl(String str);

    /**
     * Each fragment gets a new JsBridge under a fixed script name. The single injected web client
     * gets a new listener, so the listener from any earlier fragment is replaced.
     */
    public final WebFragment createWebFragment(String str, byte[] bArr) {
        WebFragment webFragment = WebFragment.newInstance(str, bArr, null, null);
        webFragment.addJavascriptInterface(new JsBridge(), StringDecoder.decode("PPmk6"));
        this.webClientFactory.setListener(new WebViewClientImpl());
        webFragment.setWebClient(this.webClientFactory);
        return webFragment;
    }

    public abstract String getLoginToken();

    public abstract byte[] getPostData();

    public abstract void onDeepLink(String str, String str2);

    public abstract void onLoggedIn();

    /**
     * Lets the subclass add its own extras before restartWithData starts the new instance.
     */
    public abstract void prepareRestartIntent(Intent intent);

    public abstract void showLoading();

    @ProvidePresenter
    public BaseBookCutoverPresenter createPresenter() {
        return new BaseBookCutoverPresenter();
    }

    // Callbacks invoked by the page's scripts.
    public class JsBridge {
        /**
         * This method has no JavascriptInterface annotation, so page scripts cannot reach it, and
         * only onDataReturned calls it. Tracking happens only when both tripId and the login token
         * are non-empty. It then records a FLIGHT or HOTEL booking depending on productKind, and
         * does nothing for any other kind.
         */
        public final void navigateToBooking() {
            String loginToken = BaseWebCutoverActivity.this.getLoginToken();
            if (StringUtils.isNotEmpty(BaseWebCutoverActivity.this.tripId) && StringUtils.isNotEmpty(loginToken)) {
                int userId = BaseWebCutoverActivity.this.session.getUserId();
                String str = BaseWebCutoverActivity.this.productKind;
                if (str.equals(StringDecoder.decode("PPmHV"))) {
                    BaseWebCutoverActivity baseWebCutoverActivity = BaseWebCutoverActivity.this;
                    baseWebCutoverActivity.tracker.trackBooking(baseWebCutoverActivity.tripId, loginToken, userId, ProductType.FLIGHT);
                } else if (str.equals(StringDecoder.decode("PPmHP"))) {
                    BaseWebCutoverActivity baseWebCutoverActivity2 = BaseWebCutoverActivity.this;
                    baseWebCutoverActivity2.tracker.trackBooking(baseWebCutoverActivity2.tripId, loginToken, userId, ProductType.HOTEL);
                }
            }
        }

        /**
         * Stores the data type, product kind and trip id from the page and then tries the booking
         * tracking, all on the thread that delivered the script call.
         */
        @JavascriptInterface
        public void onDataReturned(String str, String str2, String str3) {
            BaseWebCutoverActivity.setDataType(BaseWebCutoverActivity.this, str);
            BaseWebCutoverActivity.this.productKind = str2;
            BaseWebCutoverActivity.this.tripId = str3;
            navigateToBooking();
        }

        @JavascriptInterface
        public void onHideBackButtonReturned(String str) {
            // Back stays enabled for every value except the one constant, null included, because
            // the comparison is made on the constant.
            BaseWebCutoverActivity.this.backEnabled = !StringDecoder.decode("PPmHY").equals(str);
        }

        @JavascriptInterface
        public void onLoginReturned(String str) {
            // The match ignores case. onLoggedIn is posted to the UI thread because script
            // callbacks do not arrive on it.
            if (StringDecoder.decode("PPmHA").equalsIgnoreCase(str)) {
                BaseWebCutoverActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseWebCutoverActivity.this.onLoggedIn();
                    }
                });
            }
        }

        @JavascriptInterface
        public void onTitleReturned(final String str) {
            // Null or empty titles are dropped, and any other title is applied on the UI thread.
            if (!TextUtils.isEmpty(str)) {
                BaseWebCutoverActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseWebCutoverActivity.this.setTitle(str);
                    }
                });
            }
        }

        public JsBridge() {
        }
    }

    public class WebViewClientImpl implements CutoverWebClient.Listener {
        /**
         * Makes sure progress is shown only once per load. onPageStarted claims it and
         * onPageCommitVisible releases it.
         */
        public AtomicBoolean loadStarted;

        /**
         * Returning true stops the WebView from loading the URL because this code has handled it,
         * and returning false lets the WebView load it. Exact matches are checked first and the
         * two prefix checks last, so the first match in order decides the route.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // The routing below tests the request URL, which is also logged.
            StringBuilder logMessage = new StringBuilder(StringDecoder.decode("PPmBW"));
            logMessage.append(webResourceRequest.getUrl().toString());
            Logger2.debug(logMessage.toString());
            String url = webResourceRequest.getUrl().toString();
            Context context = BaseWebCutoverActivity.this;
            // The summary screen opens only when dataType matches the constant, ignoring case. The
            // flow is closed in either case.
            if (url.equals(StringDecoder.decode("PPmBQ"))) {
                if (BaseWebCutoverActivity.this.dataType.equalsIgnoreCase(StringDecoder.decode("PPmBz"))) {
                    BaseWebCutoverActivity.this.startActivity(buildSummaryIntent(context));
                }
                BaseWebCutoverActivity.this.closeFlow(false);
                return true;
            } else if (url.equals(StringDecoder.decode("PPmBq"))) {
                // Users who came in from hotels return to the existing hotel results. Other users
                // get the flight search form, and finishAffinity also ends the activities beneath
                // it in the task.
                if (EntryPoint.Source.HOTEL.equals(BaseWebCutoverActivity.this.getEntrySource())) {
                    Intent createIntent = HotelResultsActivity.createIntent(context);
                    // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                    createIntent.setFlags(603979776);
                    BaseWebCutoverActivity.this.startActivity(createIntent);
                } else {
                    Intent searchIntent = SearchFormActivity.createIntent(context, SearchType.FLIGHT);
                    searchIntent.setFlags(603979776);
                    BaseWebCutoverActivity.this.startActivity(searchIntent);
                    BaseWebCutoverActivity.this.finishAffinity();
                }
                return true;
            } else if (url.equals(StringDecoder.decode("PPmBa"))) {
                // Opens a fixed external URL, and this screen stays open.
                IntentLauncher.openUrl(context, StringDecoder.decode("PPmBm"));
                return true;
            } else if (url.equals(StringDecoder.decode("PPmBi"))) {
                Intent searchIntent = SearchFormActivity.createIntent(context, SearchType.HOTEL);
                searchIntent.setFlags(603979776);
                BaseWebCutoverActivity.this.startActivity(searchIntent);
                BaseWebCutoverActivity.this.finishAffinity();
                return true;
            } else if (url.equals(StringDecoder.decode("PPmBZ"))) {
                BaseWebCutoverActivity.this.openTrips();
                return true;
            } else if (url.equals(StringDecoder.decode("PPmBK"))) {
                BaseWebCutoverActivity.this.openHome();
                return true;
            } else if (url.equals(StringDecoder.decode("PPmB4"))) {
                BaseWebCutoverActivity baseWebCutoverActivity = BaseWebCutoverActivity.this;
                baseWebCutoverActivity.backEnabled = true;
                baseWebCutoverActivity.onBackPressed();
                return true;
            } else if (url.startsWith(StringDecoder.decode("PPmBs"))) {
                String extractSecondSegment = extractSecondSegment(url);
                if (!TextUtils.isEmpty(extractSecondSegment)) {
                    BaseWebCutoverActivity baseWebCutoverActivity2 = BaseWebCutoverActivity.this;
                    baseWebCutoverActivity2.restartWithData(baseWebCutoverActivity2.appConfig.getBaseUrl(), ByteEncoder.encode(extractSecondSegment, StringDecoder.decode("PPmBo")));
                }
                return true;
            } else if (!url.startsWith(StringDecoder.decode("PPmB5"))) {
                return false;
            } else {
                // Query parameters that are absent come back as null from Uri and are passed on to
                // onDeepLink as they are.
                Uri parse = Uri.parse(url);
                BaseWebCutoverActivity.this.onDeepLink(parse.getQueryParameter(StringDecoder.decode("PPmBt")), parse.getQueryParameter(StringDecoder.decode("PPmBc")));
                return true;
            }
        }

        /**
         * One product kind opens the FLIGHT trip summary and another opens the HOTEL summary, both
         * for tripId and the current user. Any other kind falls back to the list of all trips.
         */
        public final Intent buildSummaryIntent(Context context) {
            String productKind = BaseWebCutoverActivity.getProductKind(BaseWebCutoverActivity.this);
            if (productKind.equals(StringDecoder.decode("PPmBD"))) {
                return TripSummaryActivity.createTripIntent(context, ProductType.FLIGHT, BaseWebCutoverActivity.this.tripId, null, BaseWebCutoverActivity.this.session.getUserId(), AccessMode.TRAVELER, BaseWebCutoverActivity.this.appConfig.getTripSummaryMode());
            }
            if (!productKind.equals(StringDecoder.decode("PPmBL"))) {
                return TripSummaryActivity.createTripsIntent(context, AccessMode.TRAVELER, BaseWebCutoverActivity.this.appConfig.getTripSummaryMode());
            }
            return TripSummaryActivity.createTripIntent(context, ProductType.HOTEL, BaseWebCutoverActivity.this.tripId, null, BaseWebCutoverActivity.this.session.getUserId(), AccessMode.TRAVELER, BaseWebCutoverActivity.this.appConfig.getTripSummaryMode());
        }

        /**
         * String.split reads its argument as a regular expression and drops trailing empty pieces.
         * For example, pieces ["a","b","c"] give "b". A single piece gives null. A URL that starts
         * with the separator has an empty first piece, so the second piece is the text right after
         * it.
         */
        public final String extractSecondSegment(String str) {
            String[] split = str.split(StringDecoder.decode("PPmBr"));
            if (split.length >= 2) {
                return split[1];
            }
            return null;
        }

        public WebViewClientImpl() {
            this.loadStarted = new AtomicBoolean(false);
        }

        @Override
        public void onPageCommitVisible(WebView webView, String str) {
            // Releasing the flag lets the next navigation show progress again. The loading flag is
            // set to true so that onResumeFragments will not rebuild the fragment.
            this.loadStarted.set(false);
            BaseWebCutoverActivity.this.hideProgress();
            BaseWebCutoverActivity.setLoadingState(BaseWebCutoverActivity.this, true);
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            // A redirect chain calls onPageStarted several times, but progress is shown only on
            // the first call until the page commits.
            if (this.loadStarted.compareAndSet(false, true)) {
                BaseWebCutoverActivity baseWebCutoverActivity = BaseWebCutoverActivity.this;
                baseWebCutoverActivity.showProgress(baseWebCutoverActivity.getString(R.string.general_msg_loading));
            }
            // A trace is started on each page start and stopped in onPageFinished.
            BaseWebCutoverActivity.this.analytics.start(StringDecoder.decode("PPmBX"));
        }

        @Override
        public void onReceivedError(WebView webView, int i, String str, String str2) {
            BaseWebCutoverActivity baseWebCutoverActivity = BaseWebCutoverActivity.this;
            // Back is re-enabled when loading fails, so the user can leave the error state even if
            // the page had hidden the button.
            baseWebCutoverActivity.backEnabled = true;
            baseWebCutoverActivity.showError(baseWebCutoverActivity.getString(R.string.general_msg_failToLoadWebContent));
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            Logger2.debug(StringDecoder.decode("PPmBJ"), str);
            // Runs the fixed script URLs in this order after each finished page. The last one is
            // formatted with the value from settings and is logged before it runs.
            webView.loadUrl(StringDecoder.decode("PPmBg"));
            webView.loadUrl(StringDecoder.decode("PPmBl"));
            webView.loadUrl(StringDecoder.decode("PPmBG"));
            webView.loadUrl(StringDecoder.decode("PPmBy"));
            String format = String.format(StringDecoder.decode("PPmBN"), BaseWebCutoverActivity.this.settings.getScriptValue());
            Logger2.tree.info(StringDecoder.decode("PPmBp"), format);
            webView.loadUrl(format);
            // The confirmation page is tracked whenever the finished URL contains the marker.
            if (str.contains(StringDecoder.decode("PPmB0"))) {
                BaseWebCutoverActivity.this.tracker.trackConfirmationPage();
            }
            BaseWebCutoverActivity.this.analytics.stop(StringDecoder.decode("PPmB6"));
        }
    }

    /**
     * Only a false value also resets the title to the loading text, and a true value changes just
     * the flag.
     */
    public final void setLoadingFlag(boolean z) {
        this.loadingVisible = z;
        if (!z) {
            setTitle(getString(R.string.general_msg_loading));
        }
    }

    /**
     * Starts a new instance of the concrete subclass, found through getClass, with the URL and
     * post body as extras. The subclass adds its own extras in prepareRestartIntent.
     */
    public final void restartWithData(String str, byte[] bArr) {
        Intent intent = new Intent(this, getClass());
        intent.putExtra(StringDecoder.decode("PPmkr"), str);
        intent.putExtra(StringDecoder.decode("PPmkD"), bArr);
        prepareRestartIntent(intent);
        // Uses request code 200, so the new instance's result comes back to this activity's result
        // callback.
        startActivityForResult(intent, 200);
    }
}
