package unnamed

/** The Rx single that the Retrofit APIs and the services return (RxJava 2's). */
typealias RxObservable<T> = io.reactivex.Single<T>
