package unnamed

/** The Rx single that the Retrofit APIs return (RxJava2CallAdapterFactory adapts io.reactivex.Single). */
typealias SingleTask<T> = io.reactivex.Single<T>
