package com.travel.app.alert

/**
 * One alert as its details screen shows it: the alert's detail view model.
 */
typealias AlertDetail = com.dravavo.app.alert.AlertDetailViewModel
