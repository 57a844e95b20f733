/*
 * Writes a view's transform into a float array that the caller supplies.
 */
package unnamed

import android.view.View

interface ViewMatrixProvider {
    fun fillMatrix(view: View, matrix: FloatArray)
}
