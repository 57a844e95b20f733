package unnamed

/** The Rx single of the app's asynchronous work (RxJava 2's). */
typealias Single<T> = io.reactivex.Single<T>
