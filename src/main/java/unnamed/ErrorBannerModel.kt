/*
 * Declares the banner's content, plus three more names for the same type.
 */
package unnamed

/**
 * What an error banner shows: the message and, when there is one, a detail under it.
 */
data class ErrorBannerModel(val message: String, val detail: String?)

typealias ErrorMessage = ErrorBannerModel

typealias BannerContent = ErrorBannerModel

typealias InlineMessage = ErrorBannerModel
