package com.dravavo.app.injection;

import com.dravavo.app.notification.GoogleCloudMessagingService;
import com.dravavo.app.notification.NotificationRegistrationIntentService;

/**
 * Gives the app's services the app-wide objects they use.
 */
public interface ServiceComponent {

    void inject(GoogleCloudMessagingService service);

    void inject(NotificationRegistrationIntentService service);
}
