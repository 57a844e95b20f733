package com.dravavo.app.wear.service;

/**
 * Sends a crash report of the Wear app to the phone app, as WearMessageService sends messages.
 */
public class WearErrorMessageService extends WearMessageService {
}
