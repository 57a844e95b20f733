/*
 * Extends Transferable with one hook that receives a TransferData.
 */
package unnamed

@Deprecated("Replaced by a callback for obtain a transfer data,start detection is performed by Compose itself")
interface TransferDataCallback : Transferable {
    fun onTransferData(transferData: TransferData)
}
