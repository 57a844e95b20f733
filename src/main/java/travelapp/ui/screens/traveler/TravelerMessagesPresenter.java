/*
 * Turns the traveler messages of a response into display items and reports screen events to
 * analytics. The populated constructor injects dependencies and stores the messages, booking id,
 * label prefix and event category. When the view first attaches, the messages are converted on a
 * background scheduler and rendered on the main thread, and rendering sends a results event
 * carrying the item count. All track methods build their strings through buildEventLabel.
 */
package travelapp.ui.screens.traveler;

import android.text.Html;
import android.text.Spanned;

import moxy.InjectViewState;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.traveler.LocalMessage;
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.traveler.TravelerMessage;
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.traveler.TravelerMessagesResponse;
import com.travelapp.android.presenter.BasePresenter;
import com.travelapp.android.util.HtmlTextUtils;
import com.travelapp.android.errors.ApiException;

import org.joda.time.DateTime;

import security.crypto.StringDecoder;

import unnamed.AnalyticsTracker;
import unnamed.AppLogger;
import unnamed.DateUtils;
import unnamed.ErrorHandlers;
import unnamed.EventCategory;
import unnamed.ForTesting;
import unnamed.Injected;
import unnamed.MainThreadSchedulers;
import unnamed.ReactiveStream;
import unnamed.StringFormatter;
import unnamed.StringUtils;
import unnamed.TravelerMessageItem;
import unnamed.TravelerSearchView;
import unnamed.WorkerSchedulers;

/**
 * Presenter for the traveler messages.
 */
@InjectViewState public class TravelerMessagesPresenter
    extends BasePresenter<TravelerSearchView> {

  /**
   * Set by getAppComponent().inject(this) in the populated constructor; the test constructor
   * leaves it null, so it must be assigned before any track or render call.
   */
  @Injected public AnalyticsTracker analytics;

  /**
   * Starts empty, so a missing response still renders zero items instead of failing on a null
   * list.
   */
  public List<TravelerMessage> travelerMessages = new ArrayList<>();
  public String bookingId;
  public String pathPrefix;
  public EventCategory screenInfo;

  @ForTesting
  public TravelerMessagesPresenter() {}

  /**
   * Creates a populated TravelerMessagesPresenter.
   *
   * @param response response holding the messages, may be null.
   * @param pathPrefix prefix used for the analytics label
   * @param screenInfo category of the analytics events
   */
  public TravelerMessagesPresenter(TravelerMessagesResponse response, String bookingId,
      String pathPrefix, EventCategory screenInfo) {
    getAppComponent().inject(this);
    // A null response, or one without messages, keeps the empty list and logs an ApiException at
    // info level instead of throwing.
    if (response != null && response.hasMessages()) {
      this.travelerMessages = response.getTravelerMessages();
    } else {
      AppLogger.i(new ApiException(StringDecoder.decode("PVY3")));
    }
    this.bookingId = bookingId;
    this.pathPrefix = pathPrefix;
    this.screenInfo = screenInfo;
  }

  @ForTesting public List<TravelerMessageItem> toMessageItems(List<TravelerMessage>
      travelerMessages) {
    ArrayList<TravelerMessageItem> messageItems = new ArrayList<>(travelerMessages.size());
    // Messages without a local message are skipped, so the result can be shorter than the input;
    // empty input gives an empty list.
    for (TravelerMessage message : travelerMessages) {
      LocalMessage localMessage = message.getLocalMessage();
      if(localMessage==null){
        continue;
      }
      Spanned localized;
      String messageHtml = localMessage.getMessage();
      localized = Html.fromHtml(messageHtml, Html.FROM_HTML_MODE_LEGACY);
      // The update time wins when present; a message that was never updated shows its creation
      // time.
      DateTime date = message.getUpdatedAt()==null ?
          message.getCreatedAt():message.getUpdatedAt();
      TravelerMessageItem extracted = new TravelerMessageItem(
          localMessage.getTitle(),
          DateUtils.formatDate(date, StringDecoder.decode("PVY1")),
          DateUtils.wasUpdated(message.getCreatedAt(), message.getUpdatedAt()),
          HtmlTextUtils.trim(localized), message.isImportant());
      messageItems.add(extracted);
    }
    return messageItems;
  }


  /** Builds an analytics label from the path prefix and the given part. */
  public final String buildEventLabel(String prefix, boolean prependPrefixPath) {
    // The path prefix comes first: pathPrefix "a/" and part "b" give "a/b". A null pathPrefix is
    // appended by StringBuilder as the text "null".
    String eventLabel = new StringBuilder().append(pathPrefix).append(prefix).toString();
    if (prependPrefixPath) {
      // Only when the flag is set is the joined label passed through the decoded format pattern;
      // otherwise it is returned unchanged.
      eventLabel = StringFormatter.format(StringDecoder.decode("PVYU"), eventLabel);
    }
    return eventLabel;
  }

  public void trackPrimaryAction() {
    String eventAction = buildEventLabel(StringDecoder.decode("PVYM"), true);
    String eventLabel = buildEventLabel(StringDecoder.decode("PVYw"), false);
    analytics.trackEvent(screenInfo, eventAction, eventLabel);
  }

  public void trackSecondaryAction() {
    String eventAction = buildEventLabel(StringDecoder.decode("PVYb"), true);
    String eventLabel = buildEventLabel(StringDecoder.decode("PVYX"), false);
    analytics.trackEvent(screenInfo, eventAction, eventLabel);
  }

  public void trackDismissAction() {
    String eventAction = buildEventLabel(StringDecoder.decode("PVYJ"), true);
    // Dismissal records only an action, with no label, through trackAction.
    analytics.trackAction(screenInfo, eventAction);
  }

  public final void renderMessages(List<TravelerMessageItem> messageItems) {
    getViewState().showResults(messageItems);
    String eventAction = buildEventLabel(StringDecoder.decode("PVYg"), true);
    // The item count is appended to the plain label, so with pathPrefix "a/", part "b" and three
    // items the label is "a/b3".
    String eventLabel = buildEventLabel(StringDecoder.decode("PVYl"), false) +
        messageItems.size();
    analytics.trackEvent(screenInfo, eventAction, eventLabel);
  }

  @Override public void onFirstViewAttach() {
    super.onFirstViewAttach();
    // The booking id is passed to showTravelerName only when StringUtils.isNotEmpty accepts it.
    if (StringUtils.isNotEmpty(bookingId)) {
      getViewState().showTravelerName(bookingId);
    }
    // Conversion runs on the background scheduler and renderMessages on the main thread, where it
    // updates the view state. Errors go to ErrorHandlers.LOG_ERROR, and the subscription is
    // registered through addDisposable.
    addDisposable(
        ReactiveStream.of(travelerMessages)
            .map(this::toMessageItems)
            .subscribeOn(WorkerSchedulers.background())
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(this::renderMessages, ErrorHandlers.LOG_ERROR));
  }
}
