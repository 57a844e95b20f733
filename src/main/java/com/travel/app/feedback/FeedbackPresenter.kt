/*
 * Builds the feedback page URL from configuration, the stored auth response and device details,
 * and drives the view through viewState. Dependencies are injected in the init block, the URL is
 * built lazily once, and onFirstViewAttach triggers the first load. Page start, finish and error
 * callbacks from the activity map to loading and error view commands; an unusable configured URL
 * leads straight to the error view.
 */
package com.travel.app.feedback

import com.soltefen.mobile.Glassbox
import com.travel.app.exception.MissingArgumentException
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import runtime.strings.StringDecoder
import unnamed.AppConfig
import unnamed.FeedbackView
import unnamed.Injection
import unnamed.Logger
import unnamed.Messages
import unnamed.Session
import unnamed.SessionStore

/**
 * Presenter for feedback screen. Formats URL for WebView creation in fragment.
 */

@InjectViewState class FeedbackPresenter(
    val pageName: String,
    val appVersion: String,
    val deviceName: String,
    val osVersion: String) : BasePresenter<FeedbackView>() {
  /**
   * Injection runs at construction, so the lateinit fields are set before onFirstViewAttach can
   * reach buildUrl.
   */
  init {
    (injector() as Injection.Component).inject(this)
  }

  @Inject lateinit var authStore: SessionStore
  @Inject lateinit var settings: AppConfig
  @Inject lateinit var session: Session

  /**
   * Built at most once per presenter: retries reuse the same string, so a bad configuration keeps
   * showing the error view and any session link is generated only once.
   */
  private val lazyUrl = lazy { buildUrl() }

  override fun onFirstViewAttach(): Unit {
    super.onFirstViewAttach()
    openFeedbackPage()
  }

  fun openFeedbackPage() {

    // Check that there is a URL to load. If there is not, hide any visible loading indicator
    // and show the error screen. Otherwise load the built URL into the view.
    if (lazyUrl.value.isEmpty()) {
      viewState.hideLoading()
      viewState.showError()
    } else {
      viewState.loadUrl(lazyUrl.value)
    }
  }

  fun onPageLoaded() = viewState.hideLoading()

  /**
   * Hiding the error before showing loading lets a retry clear an earlier failure as soon as the
   * new page starts.
   */
  fun onPageStarted() {
    viewState.hideError()
    viewState.showLoading()
  }

  fun onPageError() = viewState.showError()

  fun retry(): Unit = openFeedbackPage()

  /**
   * Constructs URL using configured values plus auth response.
   */
  fun buildUrl(): String {
    // toHttpUrlOrNull returns null when the configured value is not a valid http or https URL.
    val builder = settings.feedbackUrl.toHttpUrlOrNull()?.newBuilder()

    return if (builder == null) {
      // The bad value is logged inside a MissingArgumentException and a fixed decoded string is
      // returned; openFeedbackPage shows the error view only when that result is empty.
      Logger.e(MissingArgumentException(Messages.format(StringDecoder.decode("UfN"), settings.feedbackUrl)))
      StringDecoder.decode("Ufm")
    } else {
      val auth = authStore.authResponse

      // addQueryParameter percent-encodes names and values; ids go in via toString and the user
      // type is one of two fixed strings chosen by isArranger.
      builder.addQueryParameter(StringDecoder.decode("Ufj"), auth.userId.toString())
      builder.addQueryParameter(StringDecoder.decode("UfE"), auth.companyId.toString())
      builder.addQueryParameter(StringDecoder.decode("UfB"), if (auth.isArranger()) StringDecoder.decode("Ufq") else StringDecoder.decode("Ufz"))
      builder.addQueryParameter(StringDecoder.decode("UfC"), auth.userLocale)
      builder.addQueryParameter(StringDecoder.decode("UfJ"), pageName)
      builder.addQueryParameter(StringDecoder.decode("UfZ"), StringDecoder.decode("UfF"))
      builder.addQueryParameter(StringDecoder.decode("Ufi"), appVersion)
      builder.addQueryParameter(StringDecoder.decode("Ufu"), osVersion)
      builder.addQueryParameter(StringDecoder.decode("Ufy"), deviceName)

      // The session link parameter is added only when glassboxEnabled is set.
      if (settings.glassboxEnabled) {
        val link = Glassbox.generateSessionLink()

        builder.addQueryParameter(StringDecoder.decode("UfI"), link)
      }

      builder.toString()
    }

  }

  companion object {
    @JvmField val TITLE_KEY: String = StringDecoder.decode("Ufl")
    @JvmField val BODY_KEY: String = StringDecoder.decode("UfH")
    @JvmField val SUBJECT_KEY: String = StringDecoder.decode("UfK")
    @JvmField val LABEL_KEY: String = StringDecoder.decode("Ufa")
    @JvmField val HINT_KEY: String = StringDecoder.decode("UfD")
    @JvmField val ERROR_KEY: String = StringDecoder.decode("UfM")
    @JvmField val RESULT_KEY: String = StringDecoder.decode("Uff")
    @JvmField val STATUS_KEY: String = StringDecoder.decode("UfW")

    @JvmField val UNKNOWN: String = StringDecoder.decode("Ufv")

    @JvmField val USER_ID_KEY: String = StringDecoder.decode("UfP")
    @JvmField val USER_TYPE_KEY: String = StringDecoder.decode("Ufp")
    @JvmField val COMPANY_ID_KEY: String = StringDecoder.decode("Ufe")
    @JvmField val ACTION_KEY: String = StringDecoder.decode("UfA")
  }
}
