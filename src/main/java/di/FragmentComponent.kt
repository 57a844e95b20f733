package di

/** What a fragment of the hotel screens injects itself from: the app component of its activity. */
class FragmentComponent(@JvmField val appComponent: AppComponent)
