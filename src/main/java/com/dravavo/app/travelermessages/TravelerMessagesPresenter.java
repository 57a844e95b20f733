/*
 * Presenter for the traveler messages screen that holds the navigator, session, base URL and
 * message list, which the adapter reads when it tracks toggles. On the first view attach it shows
 * the stored url if that is non-empty. It then passes the messages list, with a MessageMapper
 * built on this presenter, through a chain whose result reaches MessagesSuccessHandler. buildPath
 * joins baseUrl with a given path to make tracking event paths.
 */
package com.dravavo.app.travelermessages;

import util.StringUtils;

import handlers.MessagesSuccessHandler;

import navigation.Navigator;

import messages.MessageMapper;
import messages.TravelerMessagesView;

import com.dravavo.app.trips.model.response.messages.TravelerMessage;
import com.google.android.gms.internal.measurement.a2_2;

import fb.t_2;

import id45a755f.l8b7d60c6.c70b9721b;

import java.util.ArrayList;
import java.util.List;

import moxy.InjectViewState;

import na4751db5.ddf681160.i90bd41c4.j42c62d33.ef3709593;

import session.Session;

import sb.k_2;

import strings.StringConcat;

@InjectViewState
public class TravelerMessagesPresenter extends ef3709593<TravelerMessagesView> {
  public Navigator navigator;
  public String url;

  public String baseUrl;
  public Session session;
  public List<TravelerMessage> messages;

  public TravelerMessagesPresenter() {
    messages = new ArrayList<>();
  }

  public TravelerMessagesPresenter(int i) {}

  public final String buildPath(String path, boolean isPage) {
    boolean z = true | true;
    String basePath = StringConcat.concat(new StringBuilder(), baseUrl, path);
    // With isPage true, the joined path is also passed through a2_2.b together with a fixed
    // string; with false, it is returned as joined.
    if (isPage) {
      basePath = a2_2.b(
          c70b9721b.scedb570c("27003"), basePath);
    }

    return basePath;
  }

  @Override
  public final void onFirstViewAttach() {
    boolean z = true | true;
    super.onFirstViewAttach();

    String url = this.url;
    if (StringUtils.isNotEmpty(url)) {
      getViewState().showUrl(url);
    }

    t_2 single =
        new k_2<>(t_2.c(messages), new MessageMapper(this))
            .f(Ab.a_2.b)
            .d(gb.a_2.a());
    mb.j_2 observer =
        new mb.j_2<>(
            new MessagesSuccessHandler(this,
            3),
            kb.a_2.e);
    single.b(observer);
    a_5.c(observer);
  }
}
