/*
 * Declares a single call that fetches active traveler messages for one company, sending the
 * company id and a list of query values, and returns the parsed response wrapped in n and m.
 */
package com.dravavo.app.trips.messages.api;

import b.b.n;

import com.dravavo.app.trips.model.messages.TravelerMessagesResponse;

import f.c.f_2;
import f.c.k;
import f.c.t;
import f.m;

import java.util.List;

public interface TravelerMessageApi {

    @f_2(a = "v1/messages?status=ACTIVE")
    @k(a = "ClientId: MOBILE_ANDROID")
    n<m<TravelerMessagesResponse>> getTripMessages(@t(a = "company_id") int companyId, @t(a = "query") List<String> query);
}
