package unnamed

/** The products that the app searches and books. */
enum class ProductType { FLIGHT, HOTEL, CAR, TRAIN }
