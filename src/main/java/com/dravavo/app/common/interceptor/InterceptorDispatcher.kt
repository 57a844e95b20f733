package com.dravavo.app.common.interceptor

/** Where the alerts screen's links and tabs lead: the home's navigator. */
typealias InterceptorDispatcher = routing.DestinationNavigator
