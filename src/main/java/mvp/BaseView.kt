package mvp

import moxy.MvpView

/** The app's Moxy views. */
interface BaseView : MvpView
