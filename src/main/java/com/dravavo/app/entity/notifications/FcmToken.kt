package com.dravavo.app.entity.notifications

import com.fasterxml.jackson.annotation.JsonProperty

/** The device's push token, the body of the push token calls of the notification service. */
class FcmToken(@get:JsonProperty("fcmToken") val fcmToken: String)
