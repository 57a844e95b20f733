/*
 * Shows an empty-state screen saying that search is not allowed for one RouteType, with a button
 * leading onward. The RouteType is stored in the fragment arguments and read back through
 * lineOfBusiness. onCreateView sends one analytics event and picks a message string for that type,
 * then renders it in a ComposeView. The button label and the click target both depend on
 * configManager.isAirActive(): the search form when it is true, Home when it is false.
 */
package renteLio.n1spo6.me9bK9.aLglM6

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dravavo.app.R
import renteLio.n1spo6.me9bK9.wLk2C5.HomeActivity
import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivity
import util.strings.StringDecoder
import unnamed.BaseFragment
import unnamed.ButtonIconSource
import unnamed.ButtonState
import unnamed.EmptyState
import unnamed.EmptyStateData
import unnamed.IconToken
import unnamed.IllustrationType
import unnamed.RouteType
import unnamed.SearchMode
import unnamed.SearchScaffold
import unnamed.UiGraphicModel

/**
 * The no-argument constructor lets the framework recreate the fragment; the RouteType then comes
 * back from the saved arguments.
 */
class SearchNotAllowedFragment() : BaseFragment() {

    /**
     * Store the value in a Bundle instead of a field so that it survives recreation.
     */
    constructor(lineOfBusiness: RouteType) : this() {
        arguments = Bundle().apply { putSerializable(ARG_LINE_OF_BUSINESS, lineOfBusiness) }
    }

    /** Kept in the arguments, so a fragment made anew on recreation keeps it. */
    val lineOfBusiness: RouteType
        get() = requireArguments().getSerializable(ARG_LINE_OF_BUSINESS) as RouteType

    /**
     * Runs on every view creation, so the analytics event is sent again each time the view is
     * rebuilt, for example after a return from the back stack.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Pick the correct message for the line of business.
        val errorMsg = when (lineOfBusiness) {
            RouteType.Q -> {
                analyticsManager.sendOnPlain(unnamed.EventCategory.V, StringDecoder.decode("Vhz"))
                requireContext().getString(R.string.rail_search_not_allowed)
            }
            RouteType.P -> {
                analyticsManager.sendOnPlain(unnamed.EventCategory.W, StringDecoder.decode("VhQ"))
                requireContext().getString(R.string.car_search_not_allowed)
            }
            else -> {
                analyticsManager.sendOnPlain(unnamed.EventCategory.S, StringDecoder.decode("VhW"))
                requireContext().getString(R.string.hotel_search_not_allowed)
            }
        }

        // errorMsg is resolved once here, so recomposition reuses the same text.
        return ComposeView(requireContext()).apply {
            setContent {
                NotAllowedScreen(errorMsg)
            }
        }
    }

    override fun onPrepareView() {
    }

    /**
     * Always -1, whatever the lineOfBusiness is.
     */
    override fun getHostTabIndex(): Int = -1

    @Composable
    private fun NotAllowedScreen(message: String) {
        SearchScaffold {
            NotAllowedContent(message)
        }
    }

    @Composable
    private fun NotAllowedContent(message: String) {
        // When flight search is available the button leads back to it, otherwise to Home.
        val isFlightActive = configManager.isAirActive()
        val buttonLabel = stringResource(
            if (isFlightActive) R.string.back_to_flight_search
            else R.string.back_to_home
        )

        // Remembered per fragment so the click handler keeps its identity across recompositions.
        val onPrimaryAction = remember(this) { { openSearchOrHome() } }

        EmptyState(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing__8x)),
            data = EmptyStateData(
                illustration = UiGraphicModel(
                    kind = IllustrationType.P,
                    illustrationRes = R.drawable.ic_lost_luggage,
                ),
                title = message,
                description = stringResource(R.string.contact_travel_manager),
                primaryAction = ButtonState(
                    icon = ButtonIconSource.Icon(IconToken.Q),
                    text = buttonLabel,
                ),
                onPrimaryAction = onPrimaryAction,
            )
        )
    }

    /**
     * Also reached from the button, through the remembered lambda.
     */
    private fun openSearchOrHome() {
        if (configManager.isAirActive()) {
            val intent = SearchFormActivity.newIntent(baseActivity, SearchMode.M)
            // REORDER_TO_FRONT brings an existing instance of the activity in the task to the
            // front instead of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            baseActivity.startActivity(intent)
        } else {
            BaseDrawerActivity.launchActivity(activity, HomeActivity::class.java)
        }
    }

    private companion object {
        /**
         * The Bundle key shared by the constructor and the lineOfBusiness getter; both must use
         * it.
         */
        const val ARG_LINE_OF_BUSINESS = "lineOfBusiness"
    }
}
