/*
 * Walks Modifier nodes below the receiver using an explicit stack instead of recursion. Nodes
 * whose L8() lacks bit 0x400 are expanded through addToStack. Otherwise the M8() chain is followed
 * to the first node whose R8() has that bit. A delegating ModifierNodeBase is flattened: a single
 * matching delegate is followed in place, while several go onto a second stack that is drained one
 * node at a time.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import crypto.strings.StringDecoder

// Walks the child nodes depth-first and calls visitFocusTarget on every focus target found.
internal fun j52.visitFocusTargets() {
    check(A().Y8()) { StringDecoder.decode("PVCIID") }
    // Starts with room for 16 entries. stack.O is the entry count, so index O - 1 is the top.
    val stack = eN3<Modifier.Node>(arrayOfNulls(16), 0)
    val child = A().M8()
    if (child == null) {
        addToStack(stack, A(), false)
    } else {
        stack.c(child)
    }
    while (stack.O != 0) {
        var current: Modifier.Node? = stack.w0(stack.O - 1)
        if ((current.L8() and 0x400) != 0) {
            while (current != null) {
                if ((current.R8() and 0x400) != 0) {
                    var branchingDelegate: eN3<Modifier.Node>? = null
                    while (current != null) {
                        if (current is FocusTargetNode) {
                            visitFocusTarget(current)
                        } else if ((current.R8() and 0x400) != 0
                            && current is ModifierNodeBase
                        ) {
                            // With exactly one matching delegate, the walk continues on it. From
                            // the second match on, the held node and every further match move onto
                            // branchingDelegate, and current becomes null.
                            var branchCount = 0
                            var delegate: Modifier.Node? = current.delegate
                            while (delegate != null) {
                                if ((delegate.R8() and 0x400) != 0) {
                                    branchCount++
                                    if (branchCount == 1) {
                                        current = delegate
                                    } else {
                                        if (branchingDelegate == null) {
                                            branchingDelegate = eN3(arrayOfNulls(16), 0)
                                        }
                                        if (current != null) {
                                            branchingDelegate.c(current)
                                            current = null
                                        }
                                        branchingDelegate.c(delegate)
                                    }
                                }
                                delegate = delegate.M8()
                            }
                            if (branchCount == 1) {
                                continue
                            }
                        }
                        // Takes the next pending delegate. The inner loop ends once this gives
                        // null.
                        current = popFromStack(branchingDelegate)
                    }
                    break
                }
                current = current.M8()
            }
        } else {
            addToStack(stack, current, false)
        }
    }
}
