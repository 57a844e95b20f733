/*
 * refreshConfig gives an RxJava 3 Completable: completion or an error, and no value.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21

import io.reactivex.rxjava3.core.Completable

/**
 * The signed-in company's feature configuration.
 */
interface FeatureFlags {
    fun refreshConfig(): Completable
}
