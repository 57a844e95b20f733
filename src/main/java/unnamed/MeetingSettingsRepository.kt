/*
 * Implementations return a Completable that completes, or fails, for each refresh.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

/**
 * The meeting settings of the signed-in user's company.
 */
interface MeetingSettingsRepository {
    fun refreshMeetingSettings(companyId: Int): Completable
}
