package pelroLin.j2pY49.qOUUj5.xxVJO2

/**
 * Supplies the root layout of the activity's view binding to the top bar's AndroidView.
 */
class LandingViewFactory(private val activity: ExpenseLandingActivity) : (android.content.Context) -> android.widget.LinearLayout {
    /**
     * The factory runs once, when the AndroidView is first created, and its context argument is
     * ignored.
     */
    override fun invoke(ctx: android.content.Context): android.widget.LinearLayout {
        return viewHolder(activity).root
    }
}
