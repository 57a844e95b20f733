/*
 * actionName is the lowercase value the links carry; the enum names themselves are uppercase.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5

/** The actions that a trip item's global action links name (their "action" value). */
enum class GlobalAction(val actionName: String) {
    CONFERMA("conferma"),
    VOUCHER("voucher"),
    DELETE("delete")
}
