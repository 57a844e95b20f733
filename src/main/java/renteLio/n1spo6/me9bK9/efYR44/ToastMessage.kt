package renteLio.n1spo6.me9bK9.efYR44

/** The landing's name for the toast that screens show. */
typealias ToastMessage = unnamed.ToastData
