/*
 * Declares the component method that fills a login presenter's injected fields.
 */
package unnamed

import app.travel.client.activity.login.BaseLoginPresenter

/**
 * The injectors that the login presenter finds on the app's component.
 */
interface Injector {
    interface PresenterComponent {
        fun inject(presenter: BaseLoginPresenter)
    }
}
