/*
 * Contract to create a view from ChatConfiguration, fetch it later, then destroy it.
 */
package unnamed

interface SmiWidget {
    fun createView(configuration: ChatConfiguration): com.salesforce.android.smi.ui.b
    fun getView(): com.salesforce.android.smi.ui.b?
    fun destroy()
}
