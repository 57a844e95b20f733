/*
 * Declares one inject method per background service, so an implementing component can fill each
 * service's fields with the app-wide objects it uses. The overload is picked from the argument's
 * static type.
 */
package com.dravavo.app.injection;

import com.dravavo.app.notification.GoogleCloudMessagingService;
import com.dravavo.app.notification.NotificationRegistrationIntentService;
import com.dravavo.app.service.MessageUpdateService;
import com.dravavo.app.service.WearDataService;

/**
 * Gives the app's services the app-wide objects they use.
 */
public interface ServiceComponent {

    void inject(GoogleCloudMessagingService service);

    void inject(NotificationRegistrationIntentService service);

    void inject(WearDataService service);

    void inject(MessageUpdateService service);
}
