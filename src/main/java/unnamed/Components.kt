/*
 * Nests the app component's injector, through which an ApprovalCutoverPresenter gets its
 * dependencies filled in.
 */
package unnamed

import elrolia.cYYl96.wCJe34.bbNSD9.ApprovalCutoverPresenter

/** The injectors of the app's component that the approval screen's presenter finds. */
interface Components {
    interface AppComponent {
        fun injectPresenter(presenter: ApprovalCutoverPresenter)
    }
}
