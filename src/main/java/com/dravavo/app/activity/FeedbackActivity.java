/*
 * Shows a feedback web page in a WebViewFragment, using a URL built from remote configuration, the
 * signed-in user and device details. onCreate either restores the URL and page name from saved
 * state or builds the URL, and onResumeFragments loads it once per instance. A WebViewClient
 * toggles the loading, error and page containers as the page loads, and the try-again button
 * reloads the same URL.
 */
package com.dravavo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravavo.app.R;
import com.dravavo.app.activity.fragment.WebViewFragment;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType;
import com.dravavo.app.util.NetworkUtils;
import com.dravavo.common.util.StringUtils;
import com.github.device.id.DeviceIdentifier;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;

import util.log.Logger;
import okhttp3.HttpUrl;

/**
 * Opens the OpinionLab feedback page in a webview.
 */
public class FeedbackActivity extends NavigationDrawerActivity {
    /**
     * Maps the device language, or the key fr_CA, to the country placed into the referer URL
     * template; any other language falls back to us.
     */
    private static final Map<String, String> countryByLanguage = new HashMap<String, String>();

    static {
        countryByLanguage.put("nb", "no");
        countryByLanguage.put("cs", "cz");
        countryByLanguage.put("da", "dk");
        countryByLanguage.put("de", "de");
        countryByLanguage.put("en", "us");
        countryByLanguage.put("es", "es");
        countryByLanguage.put("fi", "fi");
        countryByLanguage.put("fr", "fr");
        countryByLanguage.put("fr_CA", "ca-fr");
        countryByLanguage.put("it", "it");
        countryByLanguage.put("nl", "nl");
        countryByLanguage.put("pl", "pl");
        countryByLanguage.put("pt", "pt");
        countryByLanguage.put("sv", "se");
        countryByLanguage.put("tr", "tr");
        countryByLanguage.put("zh", "cn");
    }

    @BindView(R.id.loadingContainer)
    View loadingContainer;
    @BindView(R.id.errorContainer)
    View errorContainer;
    @BindView(R.id.fragmentContainer)
    View fragmentContainer;
    private String pageName;
    /**
     * Reset in every onCreate so the page is loaded once per instance, after fragments resume.
     */
    private boolean urlLoaded;
    private String currentUrl;

    public static Intent createIntent(Context context, String pageName) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("extraPageName", pageName);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webpage);
        ButterKnife.bind(this);

        // After recreation the saved URL is reused as is, so it keeps the timestamp it was first
        // built with.
        if (savedInstanceState != null) {
            currentUrl = savedInstanceState.getString("extraUrl");
            pageName = savedInstanceState.getString("extraPageName");
        } else {
            pageName = getIntent().getStringExtra("extraPageName");
            currentUrl = buildOpinionLabUrl();
        }
        this.urlLoaded = false;
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (!urlLoaded) {
            // A blank URL, which buildOpinionLabUrl returns when a configured URL cannot be
            // parsed, gets one more build attempt before loading.
            String url = StringUtils.isNotBlank(currentUrl) ? currentUrl : buildOpinionLabUrl();
            loadOpinionLabPage(url);
            // Set even when the load only showed the error container, so later resumes do not
            // retry.
            urlLoaded = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extraPageName", pageName);
        outState.putString("extraUrl", currentUrl);
    }

    @Override
    public final ListItemType getListItemType() {
        return ListItemType.FEEDBACK;
    }

    @OnClick(R.id.tryAgain)
    protected void onTryAgainClicked() {
        // Both containers are hidden before retrying; the web client shows them again as the page
        // starts, finishes or fails.
        errorContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.GONE);

        loadOpinionLabPage(currentUrl);
    }

    private String buildOpinionLabUrl() {
        AuthResponse authResponse = userSession.getAuthResponse();
        // French with country CA becomes fr_CA and maps to ca-fr; a Japanese locale, ja, is not in
        // the map and yields us.
        String country = (Locale.getDefault().getLanguage().equals("fr") && Locale.getDefault().getCountry().equals("CA"))
                ? "fr_CA" : Locale.getDefault().getLanguage();
        country = countryByLanguage.containsKey(country) ? countryByLanguage.get(country) : "us";
        // The referer base is a format template whose placeholder takes the country; HttpUrl.parse
        // yields null when the result cannot be parsed.
        HttpUrl refererBaseUrl = HttpUrl.parse(String.format(remoteConfig.getString(ConfigKey.APP_CONFIG, "baseOpinionLabRefererUrl"), country));
        HttpUrl baseUrl = HttpUrl.parse(remoteConfig.getString(ConfigKey.APP_CONFIG, "baseOpinionLabUrl"));

        // The empty string makes loadOpinionLabPage show the error container instead of loading.
        if (refererBaseUrl == null || baseUrl == null) {
            return "";
        }

        HttpUrl.Builder refererBuilder = refererBaseUrl.newBuilder()
                .addQueryParameter("tuid", String.valueOf(authResponse.getUserId()))
                .addQueryParameter("gpid", String.valueOf(authResponse.getCompanyId()))
                .addQueryParameter("user_role", authResponse.isArranger() ? "Arranger" : "Traveler")
                .addQueryParameter("point_of_sale", authResponse.getLocale());

        DateTime now = new DateTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.US);
        // The timestamp is formatted in GMT with a US-locale pattern and a literal GMT suffix,
        // whatever the device's locale and time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        HttpUrl refererUrl = refererBuilder
                .addQueryParameter("app_time_stamp", dateFormat.format(now.toDate()) + " GMT")
                .addQueryParameter("pagename", pageName)
                .addQueryParameter("mobile_os", "Android")
                .addQueryParameter("app_version", NetworkUtils.getAppVersion(this))
                .addQueryParameter("os_version", Build.VERSION.RELEASE)
                .addQueryParameter("device_id", DeviceIdentifier.from(this).getId(Build.MODEL))
                .build();
        // The whole referer URL, with its own query parameters, becomes the value of the single
        // referer parameter on the base URL.
        HttpUrl url = baseUrl.newBuilder()
                .addEncodedQueryParameter("referer", refererUrl.toString())
                .build();

        Logger.debug("OpinionLab url: %s", url);
        return url.toString();
    }

    private void loadOpinionLabPage(String url) {
        if (StringUtils.isNotBlank(url)) {
            // The client is attached before the fragment is committed, and
            // executePendingTransactions makes the replacement happen at once.
            WebViewFragment fragment = WebViewFragment.newInstance(url, null, null);
            fragment.setWebViewClient(new OpinionLabWebViewClient());
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragmentContainer, fragment, null);
            transaction.commit();
            fragmentManager.executePendingTransactions();
        } else {
            errorContainer.setVisibility(View.VISIBLE);
            Logger.error(new IllegalStateException("OpinionLab url is empty."));
        }
    }

    private final class OpinionLabWebViewClient extends WebViewClient {
        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadingContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            loadingContainer.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older overload, called by WebView on platforms before API level 23; any error shows
            // the error container.
            errorContainer.setVisibility(View.VISIBLE);
            Logger.warn("An error occurred when opening OpinionLab page: %s", description);
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only a failure of the main page shows the error container; failing subresources are
            // only logged.
            if (request.isForMainFrame()) {
                errorContainer.setVisibility(View.VISIBLE);
            }
            Logger.warn("An error occurred when opening OpinionLab page: %s", error);
        }
    }
}
