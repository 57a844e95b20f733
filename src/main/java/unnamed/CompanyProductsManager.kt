/*
 * Keeps the company's product flags (air, car, hotel, rail) in memory and backs them with a
 * settings cache. fetchProductsSettings chooses the source: a completed no-op for the naUser case,
 * a remote request when the cache needs a refresh, and otherwise a synchronous read from the
 * cache. A successful remote response goes through updateProductsSettings, which writes the same
 * object to both the field and the cache, so the is*Active getters read whatever was applied last.
 */
package unnamed

import com.dravavo.app.company.model.CompanyProductsSettings
import com.dravavo.app.company.model.CompanyProductsSettingsResponse
import common.errors.reporting.model.ReportedException
import crypto.StringDecoder
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

@SingletonScope
open class CompanyProductsManager
    @ViewMember
    constructor(
        private val userService: UserService,
        private val productsSettingsCache: CompanySettingsCache,
    ) {
        // Starts as a default-constructed settings object, so the getters return those defaults
        // until a fetch or sync succeeds.
        @VisibleForTesting(otherwise = 2)
        var productsSettings: CompanyProductsSettings = CompanyProductsSettings()

        // Clears the field and the cache together, so that the next fetch sees a cache that may
        // need a remote refresh.
        fun resetSettings() {
            productsSettings = CompanyProductsSettings()
            productsSettingsCache.clear()
        }

        fun fetchProductsSettings(
            companyID: Int,
            naUser: Boolean,
        ): Completable {
            if (naUser) {
                return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE)
            }

            // In the cached branch the sync runs at call time, before anyone subscribes, and the
            // returned Completable is already complete.
            return if (productsSettingsCache.needsRefresh()) {
                fetchProductsSettingsRemote(companyID)
            } else {
                syncProductsSettings(companyID)
                RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE)
            }
        }

        fun isAirActive(): Boolean = productsSettings.airActive

        fun isCarActive(): Boolean = productsSettings.carActive

        fun isHotelActive(): Boolean = productsSettings.hotelActive

        fun isRailActive(): Boolean = productsSettings.railActive

        // Blocks on the cache. Only interrupt, execution and timeout failures are logged; any
        // other exception is caught without logging. In every failure case the previous settings
        // stay in place.
        fun syncProductsSettings(companyID: Int) {
            try {
                productsSettings = productsSettingsCache.getSync()
            } catch (e: Exception) {
                when (e) {
                    is InterruptedException,
                    is ExecutionException,
                    is TimeoutException,
                    ->
                        Logger2.logError(e, StringConcat.concat(StringDecoder.decode("PVCfUL"), companyID))
                }
            }
        }

        // doOnError only logs; the error still reaches the subscriber, and ignoreElement drops the
        // response, so callers see only completion or failure.
        fun fetchProductsSettingsRemote(companyID: Int): Completable =
            userService.api
                .getCompanyProductsSettings(companyID)
                .wrapRequest()
                .doOnSuccess { response -> applySettingsResponse(this, companyID, response) }
                .doOnError { error -> logSettingsError(companyID, error) }
                .ignoreElement()

        fun updateProductsSettings(
            companyID: Int,
            companyProductsSettings: CompanyProductsSettings?,
        ) {
            Logger2.log(StringDecoder.decode("PVCfUz"))
            // A response without settings leaves the current state and cache untouched and reports
            // an exception that carries the company id.
            if (companyProductsSettings != null) {
                productsSettings = companyProductsSettings
                productsSettingsCache.put(companyProductsSettings)
            } else {
                Logger2.logThrowable(
                    ReportedException(StringConcat.concat(StringDecoder.decode("PVCfUq"), companyID)),
                )
            }
        }

        companion object {
            private fun applySettingsResponse(
                manager: CompanyProductsManager,
                companyID: Int,
                response: CompanyProductsSettingsResponse,
            ) {
                val productsSettings = response.productsSettings
                manager.updateProductsSettings(companyID, productsSettings)
            }

            private fun logSettingsError(
                companyID: Int,
                throwable: Throwable,
            ) {
                Logger2.logError(throwable, StringConcat.concat(StringDecoder.decode("PVCfUr"), companyID))
            }
        }
    }
