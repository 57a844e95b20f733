package com.dravavo.app.entity.response;

/**
 * A page of inbox items, the answer of the items call under the name its newer callers use.
 */
public class NotificationItemsResponse extends NotificationResponse {
}
