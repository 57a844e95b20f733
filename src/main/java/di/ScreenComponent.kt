/*
 * Gives screens Providers over one activity, each evaluated per get(). A call builds a new
 * Navigator or AccountRepository, or reads the activity's resources, its analytics tracker or the
 * application component's config manager at that moment.
 */
package di

import account.AccountRepository
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.manager.AnalyticsTracker
import javax.inject.Provider
import unnamed.Navigator

/**
 * What a screen injects itself from: the objects of its activity, each behind a provider, under
 * the names that the screens read from its appComponent.
 */
class ScreenComponent(activity: BaseActivity) {
    /**
     * Returns the component itself, so code written as component.appComponent.x reaches the same
     * providers.
     */
    val appComponent: ScreenComponent get() = this
    val navigator: Provider<Navigator> = Provider { Navigator(activity) }
    val stringProvider: Provider<android.content.res.Resources> = Provider { activity.resources }
    val analyticsTracker: Provider<AnalyticsTracker> = Provider { activity.analyticsTracker }
    val featureFlags: Provider<com.dravavo.app.manager.ConfigManager> = Provider { com.dravavo.app.manager.DravavoApplication.getComponent().configManager }
    val accountRepository: Provider<Any> = Provider { AccountRepository(activity.userSession) }
}
