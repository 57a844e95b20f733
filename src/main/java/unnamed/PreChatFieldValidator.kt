/*
 * Defines a suspending operation that turns a list of pre-chat fields into a resulting list.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

public interface PreChatFieldValidator {
    public suspend fun validate(input: List<PreChatField>): List<PreChatField>
}
