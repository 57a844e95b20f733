/*
 * Exposes a nullable predicate taking a b, a String and a TreeNode.
 */
package unnamed

import androidx.compose.ui.text.a.b

interface FontFamilyResolver {

    val filter: ((b, String, TreeNode) -> Boolean)?
}
