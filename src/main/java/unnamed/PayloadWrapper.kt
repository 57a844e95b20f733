package unnamed

/**
 * The payload may be null and is stored without being inspected here.
 */
@ExperimentalApi3
class PayloadWrapper(
    /** The wrapped payload */
    val payload: Any?
) : ResponseResult
