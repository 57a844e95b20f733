/*
 * Derives pre-chat flags from a RemoteConfiguration. Pre-chat counts as on whenever forms is
 * non-empty, and the hidden and visible field checks look only at the form that elementOrNull
 * picks.
 */
package unnamed

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration

public fun RemoteConfiguration.isHiddenPreChatEnabled(): Boolean {
    return isPreChatEnabled() &&
            elementOrNull(forms)?.hiddenFormFields?.isNotEmpty() ?: false
}

public fun RemoteConfiguration.isOnlyHiddenPreChatEnabled(): Boolean {
    // Example: terms off, and the chosen form has hidden fields but no visible fields, gives true.
    return !isVisiblePreChatFormEnabled() &&
            isHiddenPreChatEnabled()
}

public fun RemoteConfiguration.isPreChatEnabled(): Boolean {
    return forms.isNotEmpty()
}

public fun RemoteConfiguration.isTermsAndConditionsEnabled(): Boolean {
    return termsAndConditions?.isTermsAndConditionsEnabled ?: false
}

public fun RemoteConfiguration.isVisiblePreChatEnabled(): Boolean {
    return isPreChatEnabled() && elementOrNull(forms)?.formFields?.isNotEmpty() ?: false
}

public fun RemoteConfiguration.isVisiblePreChatFormEnabled(): Boolean {
    // Because && binds tighter than ||, this is terms enabled, or visible pre-chat enabled.
    return isTermsAndConditionsEnabled() || isPreChatEnabled() && isVisiblePreChatEnabled()
}
