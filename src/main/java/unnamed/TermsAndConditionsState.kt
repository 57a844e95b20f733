/*
 * Holds the terms-and-conditions settings, label, checked flag and error type, built either field
 * by field or from a TermsAndConditions object.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/**
 * Only label is a var; isChecked defaults to false and errorType to PreChatErrorType.None.
 */
data class TermsAndConditionsState(
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean?,
    var label: String?,
    val isChecked: Boolean = false,
    val errorType: PreChatErrorType = PreChatErrorType.None
) {
    /**
     * Copies all five values from the TermsAndConditions object.
     */
    constructor(termsAndConditions: TermsAndConditions) : this(
        termsAndConditions.isTermsAndConditionsEnabled,
        termsAndConditions.isTermsAndConditionsRequired,
        termsAndConditions.label,
        termsAndConditions.isChecked,
        termsAndConditions.errorType
    )
}
