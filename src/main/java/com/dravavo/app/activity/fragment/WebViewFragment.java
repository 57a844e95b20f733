/*
 * Hosts an in-app browser page. newInstance puts the URL, optional POST body and optional headers
 * into the arguments, and restoreState reads them back together with the urlSent flag. setupViews
 * configures the WebView and attaches any JavaScript interface and client already assigned to the
 * public fields. onResume then loads the page once per view. onDestroyView detaches and destroys
 * the WebView.
 */
package com.dravavo.app.activity.fragment;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dravavo.app.R;
import com.dravavo.common.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment for handling in-app browsing (page / site navigation).
 */
public class WebViewFragment extends BaseFragment {

    @BindView(R.id.webView_webView_content)
    public WebView webView;

    /**
     * Must be set, with jsInterfaceName, before setupViews runs, because it is only added there.
     */
    public Object jsInterface;
    public String jsInterfaceName;

    private String url;
    private byte[] postData;
    /**
     * Saved and restored, but reset in setupViews so each new WebView loads the URL once.
     */
    private boolean urlSent = false;
    private WebViewClient webViewClient;
    private Map<String, String> headers;

    public static WebViewFragment newInstance(final String url, final byte[] postData,
                                              final HashMap<String, String> headers) {
        final WebViewFragment instance = new WebViewFragment();

        final Bundle args = new Bundle();
        args.putString("extraUrl", url);
        args.putByteArray("extraPostData", postData);
        // Stored as a Serializable HashMap, which is why restoreState casts it back to HashMap.
        args.putSerializable("extraHeaders", headers);

        instance.setArguments(args);

        return instance;
    }

    @Override
    protected final void restoreState(final Bundle state) {
        url = state.getString("extraUrl");
        postData = state.getByteArray("extraPostData");
        // Defaults to false when the flag was never saved, as in a fresh argument bundle.
        urlSent = state.getBoolean("extraUrlSent", false);
        headers = (HashMap<String, String>) state.getSerializable("extraHeaders");
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.layout_webview;
    }

    @Override
    protected final void setupViews() {
        urlSent = false;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Appends " TravelCompanionAndroidApp/50505" to the WebView's default user agent.
        webView.getSettings().setUserAgentString(String.format("%s TravelCompanionAndroidApp/%d",
                webView.getSettings().getUserAgentString(), 50505));

        if (jsInterface != null) {
            webView.addJavascriptInterface(jsInterface, jsInterfaceName);
        }

        // Remote debugging of web contents is enabled only when the application is built
        // debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // A client set through setWebViewClient before the view existed is applied here.
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
    }

    @Override
    protected final void loadData() {
        // Do nothing.
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!urlSent && !TextUtils.isEmpty(url)) {
            // A non-null POST body takes priority. The page is then posted and the configured
            // headers are not sent.
            if (postData != null) {
                webView.postUrl(url, postData);
            } else {
                // Copying into a fresh map lets loadUrl receive an empty map when no headers were
                // given.
                final HashMap<String, String> httpHeaders = new HashMap<>();
                if (CollectionUtils.isNotEmpty(headers)) {
                    httpHeaders.putAll(headers);
                }
                webView.loadUrl(url, httpHeaders);
            }
            urlSent = true;
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("extraUrlSent", urlSent);
    }

    @Override
    public void onDestroyView() {
        // The WebView is taken out of its parent and its child views are cleared before destroy()
        // is called.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);

            webView.removeAllViews();
            webView.destroy();
        }

        super.onDestroyView();
    }

    public final void setWebViewClient(final WebViewClient webViewClient) {
        this.webViewClient = webViewClient;

        // When the view is already bound the client applies at once; otherwise setupViews applies
        // it later.
        if (webView != null) {
            webView.setWebViewClient(webViewClient);
        }
    }
}
