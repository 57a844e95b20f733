/*
 * Provides an injectable SettingsStore for CompanyProductsSettings, giving the store an encoded
 * storage name and key and a one-hour default cache lifetime.
 */
package unnamed

import android.content.Context

import com.dravavo.app.company.model.CompanyProductsSettings

import crypto.strings.StringDecoder

class CompanySettingsCache @Inject constructor(context: Context) :
  SettingsStore<CompanyProductsSettings>(
    context = context,
    storageName = StringDecoder.decode("PVC3zt"),
    storageKey = StringDecoder.decode("PVC3zj"),
    modelType = CompanyProductsSettings::class.java,
    defaultCacheDurationMs = CACHE_DURATION_MS,
  ) {

  companion object {
    @JvmField val STORAGE_NAME = StringDecoder.decode("PVC3z5")
    @JvmField val STORAGE_KEY = StringDecoder.decode("PVC3zo")
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, and the L suffix makes the result a Long.
     */
    const val CACHE_DURATION_MS = 60 * 60 * 1000L // 1 hour
  }
}
