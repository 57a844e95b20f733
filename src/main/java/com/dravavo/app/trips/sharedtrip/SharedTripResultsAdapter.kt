/*
 * Shows a shared group trip as a RecyclerView list with one header row per traveler, built once
 * from the trip's travelers into a mutable items list that drives item count, view types and
 * binding. Each header shows the traveler's name and then either a trip count, a single trip's
 * icon, or, when there are no trips, a no-trips note with action buttons gated by the group user's
 * permissions and the four path flags. Tapping a header with several trips toggles its
 * expandedState and inserts or removes TripItem rows right below it, then refreshes the whole list
 * with notifyDataSetChanged. Other taps are passed out through SharedTripListener.
 */
package com.dravavo.app.trips.sharedtrip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import app.trip.model.GroupTrip
import app.trip.model.GroupTraveler
import core.trips.data.api.model.group.shared.Trip
import unnamed.ListHeaderBinding
import unnamed.ListItemBinding
import unnamed.ViewUtils2

/**
 * sharedTrip is a plain constructor parameter, read only while the fields below are initialised;
 * the four path flags only gate the buttons shown on a header for a traveler with no trips.
 */
class SharedTripResultsAdapter(
    sharedTrip: GroupTrip,
    private val hotelPathEnabled: Boolean,
    private val flightPathEnabled: Boolean,
    private val railPathEnabled: Boolean,
    private val carPathEnabled: Boolean,
    private val tripSelectionListener: SharedTripListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts with only TravelerItem rows, one per traveler in order; TripItem rows exist only
     * while a header is expanded, so every index after an expanded header is shifted by its trip
     * count.
     */
    private val items = createItems(sharedTrip.travelers)
    private val groupTripUser = sharedTrip.groupTripUser
    private val numberOfGroupManagers = sharedTrip.numberOfGroupManagers
    private val isPast = sharedTrip.isPast

    override fun getItemCount() = items.size
    /**
     * A TravelerItem always gets a TravelerViewHolder and every other item a TripViewHolder; the
     * casts in onBindViewHolder rely on this pairing.
     */
    override fun getItemViewType(position: Int) =
        if (items[position] is TravelerItem) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM

    /**
     * position is handed on to the holders, which use it to read and change the matching
     * TravelerItem in items; every change to items here is followed by notifyDataSetChanged, so
     * each row is rebound with its new position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position]) {
            is TravelerItem -> {
                (holder as TravelerViewHolder).bindTraveler(
                    (items[position] as TravelerItem).sharedTraveler,
                    position
                )
            }
            is TripItem -> {
                (holder as TripViewHolder).bindTrip(
                    (items[position] as TripItem).tripCopy,
                    position
                )
            }
        }
    }

    /**
     * viewType comes from getItemViewType, so anything other than VIEW_TYPE_HEADER is inflated as
     * a trip row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                TravelerViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.shared_trip_list_header, parent, false)
                )
            }
            else -> {
                TripViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.shared_trip_list_item, parent, false)
                )
            }
        }
    }

    /**
     * Only travelers are added here; with an empty traveler list the adapter shows no rows.
     */
    private fun createItems(sharedTripTravelers: List<GroupTraveler>): MutableList<SharedTripItem> {
        return mutableListOf<SharedTripItem>().apply {
            sharedTripTravelers.forEach { traveler ->
                add(TravelerItem(sharedTraveler = traveler))
            }
        }
    }

    /**
     * Binds one traveler's header row; its expand and collapse helpers edit the adapter's items
     * list directly.
     */
    inner class TravelerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ListHeaderBinding by viewBinding(ListHeaderBinding::bind)

        fun bindTraveler(traveler: GroupTraveler, position: Int) {
            with(binding) {

                val tripsList = traveler.trips
                // Both flags are computed even when the traveler has trips; then they only decide
                // the options button, while with no trips they also gate the action buttons.
                val showRemoveTravelerButton =
                    groupTripUser.canRemoveTraveler(traveler, numberOfGroupManagers)
                val showTripOptionsButton = groupTripUser.isTravelerOrArranger(traveler)
                travelerNameText.text = traveler.getCompoundName(itemView.context)

                if (tripsList.isNotEmpty()) {
                    val tripsCount = tripsList.size
                    noTripsText.visibility = View.GONE
                    dateRangeText.text = traveler.formattedDateRange
                    dateRangeText.visibility = View.VISIBLE
                    // Show trips within the traveler table if there is only one result. If
                    // there are multiple results show them in the next row
                    when {
                        (tripsCount > 1) -> {
                            showTripCount(tripsCount, position)
                        }
                        else -> {
                            // VIEW_TYPE_HEADER is 0, so this reads the first and only trip.
                            showSingleTrip(tripsList[VIEW_TYPE_HEADER])
                        }
                    }
                } else {
                    bindTravelerActions(
                        traveler,
                        showRemoveTravelerButton,
                        showTripOptionsButton
                    )
                }

                // don't show traveler options button if the user can neither remove nor act
                // for this traveler, if the trip is past, or if the traveler has no trips
                if ((!showRemoveTravelerButton && !showTripOptionsButton) || isPast || tripsList.isEmpty()) {
                    travelerOptionsButton.visibility = View.GONE
                } else {
                    travelerOptionsButton.visibility = View.VISIBLE
                    travelerOptionsButton.setOnClickListener { tripSelectionListener.onTravelerOptionsClick(traveler) }
                }
                // Runs in both branches, so the row's click listener is replaced or cleared on
                // every bind rather than left over from an earlier traveler in a recycled holder.
                bindTripsList(tripsList, position)
            }
        }

        /**
         * Used only for travelers with more than one trip; the icon follows the TravelerItem's
         * expandedState, so the rebind after a toggle flips it.
         */
        private fun showTripCount(tripCount: Int, position: Int) {
            with(binding) {
                ViewUtils2.setVisibility(View.VISIBLE, tripCountText, expandIcon)
                hideTripViews()
                tripCountText.text = itemView.resources.getQuantityString(
                    R.plurals.number_of_trips,
                    tripCount,
                    tripCount
                )
                eventIconText.visibility = View.GONE
                if ((items[position] as TravelerItem).expandedState) {
                    collapseIcon.visibility = View.VISIBLE
                    expandIcon.visibility = View.GONE
                } else {
                    collapseIcon.visibility = View.GONE
                    expandIcon.visibility = View.VISIBLE
                }
            }
        }

        /**
         * For exactly one trip the trip's icon text replaces the count, and no extra row is ever
         * inserted for it.
         */
        private fun showSingleTrip(trip: Trip) {
            with(binding) {
                tripCountText.visibility = View.GONE
                hideTripViews()
                eventIconText.visibility = View.VISIBLE
                eventIconText.text =
                    trip.getEventIconString(
                        itemView.context.resources,
                        groupTripUser.userId
                    )
            }
        }

        /**
         * With trips, tapping the row toggles expansion when there are several and reports the
         * trip directly when there is one; with none, the row gets no listener.
         */
        private fun bindTripsList(tripsList: List<Trip>, position: Int) {
            with(binding) {
                when {
                    tripsList.isEmpty() -> {
                        tripsRow.setOnClickListener(null)
                        ViewUtils2.hideExpandIcon(tripsRow.context, tripsRow)
                    }
                    else -> {
                        tripsRow.setOnClickListener {
                            if (tripsList.size > 1) {
                                // expandedState is read at click time, not bind time, so repeated
                                // taps alternate between expanding and collapsing.
                                if ((items[position] as TravelerItem).expandedState) {
                                    collapseTrips(tripsList, position)
                                } else {
                                    expandTrips(tripsList, position)
                                }
                            } else {
                                // Reports adapterPosition, the holder's current position, whereas
                                // TripViewHolder reports the position it was bound with.
                                tripSelectionListener.onTripItemClick(
                                    tripsList[VIEW_TYPE_HEADER],
                                    adapterPosition
                                )
                            }
                        }
                        ViewUtils2.showExpandIcon(tripsRow.context, tripsRow)
                    }
                }
            }
        }

        /**
         * Each pass rebuilds the list with one new trip after the trips already inserted below
         * the header, so trips A, B, C end up as header, A, B, C.
         */
        private fun expandTrips(tripsList: List<Trip>, position: Int) {
            (items[position] as TravelerItem).expandedState = true
            // Example: items [H0, H1, H2, H3] with the header at 2 and trips A, B: index 0 inserts
            // A at 3, giving [H0, H1, H2, A, H3]; index 1 inserts B at 4, giving [H0, H1, H2, A,
            // B, H3].
            tripsList.forEachIndexed { index, trip ->
                val tripItem = TripItem(trip)
                val expandedIndex = position + 1 + index
                // slice returns new lists, so both parts are kept after clear() empties items.
                val newItems = items.slice(0 until expandedIndex)
                val belowItems = items.slice(expandedIndex until items.size)
                items.apply {
                    clear()
                    addAll(newItems)
                    add(tripItem)
                    addAll(belowItems)
                }
            }
            // One full refresh after all inserts; positions below the header have changed, and
            // every row is rebound with its new position.
            notifyDataSetChanged()
        }

        /**
         * Removes as many rows directly below the header as the traveler has trips; with [H2, A,
         * B, H3] and the header at 2, removing index 3 twice drops A and then B.
         */
        private fun collapseTrips(tripsList: List<Trip>, position: Int) {
            (items[position] as TravelerItem).expandedState = false
            tripsList.forEach { _ ->
                items.removeAt(position + 1)
            }
            notifyDataSetChanged()
        }

        /**
         * Reached only when the traveler has no trips: trip details are hidden, the no-trips text
         * is shown, and the group user's permissions pick the action buttons.
         */
        private fun bindTravelerActions(
            traveler: GroupTraveler,
            showTravelerRemoval: Boolean,
            showTripActions: Boolean
        ) {
            with(binding) {
                ViewUtils2.setVisibility(
                    View.GONE,
                    dateRangeText, eventIconText, tripCountText
                )
                noTripsText.visibility = View.VISIBLE
                when {
                    // When isTravelerOrArranger was false or the trip is past, every action button
                    // stays hidden.
                    !showTripActions || isPast -> {
                        hideTripViews()
                    }
                    else -> {
                        // Remove and leave-or-remove buttons follow canRemoveTraveler; the hotel,
                        // flight, rail and car flags gate addTravelerButton, backButton,
                        // shareButton and inviteButton, each only on the group user's own header.
                        ViewUtils2.setVisible(removeTravelerButton, showTravelerRemoval)
                        val isCurrentUser = groupTripUser.isTraveler(traveler)
                        ViewUtils2.setVisible(
                            addTravelerButton,
                            hotelPathEnabled && isCurrentUser
                        )
                        ViewUtils2.setVisible(
                            backButton,
                            flightPathEnabled && isCurrentUser
                        )
                        ViewUtils2.setVisible(
                            shareButton,
                            railPathEnabled && isCurrentUser
                        )
                        ViewUtils2.setVisible(
                            inviteButton,
                            carPathEnabled && isCurrentUser
                        )
                        ViewUtils2.setVisible(leaveOrRemoveButton, showTravelerRemoval)

                        // The same button is labelled to leave the trip on the group user's own
                        // header and to remove the traveler on anyone else's.
                        if (isCurrentUser) {
                            leaveOrRemoveButton.setLabel(R.string.leave_shared_trip)
                        } else {
                            leaveOrRemoveButton.setLabel(R.string.remove_traveler)
                        }


                        // Listeners are set on every button, hidden ones included; a hidden button
                        // receives no taps.
                        setupTravelerActions(traveler)
                    }
                }
            }
        }

        /**
         * Hides every action button in the header, inviteButton included.
         */
        private fun hideTripViews() {
            with(binding) {
                ViewUtils2.setVisibility(View.GONE, addTravelerButton, backButton, shareButton, inviteButton, removeTravelerButton, leaveOrRemoveButton)
            }
        }

        /**
         * The remove and leave listeners pass this traveler on; the other four callbacks take no
         * arguments.
         */
        private fun setupTravelerActions(traveler: GroupTraveler) {
            with(binding) {
                removeTravelerButton.setOnClickListener {
                    tripSelectionListener.onRemoveTraveler(
                        traveler
                    )
                }
                leaveOrRemoveButton.setOnClickListener { tripSelectionListener.onLeaveTrip(traveler) }
                addTravelerButton.setOnClickListener { tripSelectionListener.onAddTraveler() }
                backButton.setOnClickListener { tripSelectionListener.onBack() }
                shareButton.setOnClickListener { tripSelectionListener.onShare() }
                inviteButton.setOnClickListener { tripSelectionListener.onInvite() }
            }
        }
    }

    /**
     * Binds one expanded trip row with the trip's dates, name and icon, and reports taps on
     * actionButton.
     */
    inner class TripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ListItemBinding by viewBinding(ListItemBinding::bind)

        fun bindTrip(trip: Trip, position: Int) {
            with(binding) {
                dateText.text = trip.formattedDateRange
                nameText.text = trip.name
                iconText.text = trip.getEventIconString(
                    itemView.context.resources,
                    groupTripUser.userId
                )
                // position is the value from the last bind, which the notifyDataSetChanged after
                // each expand or collapse keeps current.
                actionButton.setOnClickListener {
                    tripSelectionListener.onTripItemClick(
                        trip,
                        position
                    )
                }
            }
        }
    }

    /**
     * expandedState lives in the item rather than the view holder, so it survives recycling and
     * decides both the header icon and what a tap does.
     */
    data class TravelerItem(var expandedState: Boolean = false, val sharedTraveler: GroupTraveler) :
        SharedTripItem

    /**
     * One per trip of an expanded traveler, placed between that traveler's header and the next
     * header.
     */
    data class TripItem(var tripCopy: Trip) : SharedTripItem

    /**
     * getItemViewType treats any item that isn't a TravelerItem as a trip row.
     */
    interface SharedTripItem

    /**
     * Receives every tap from both row types except expand and collapse, which the adapter handles
     * itself.
     */
    interface SharedTripListener {
        fun onShare()
        fun onInvite()
        fun onBack()
        fun onAddTraveler()
        /**
         * position is adapterPosition for a header with one trip and the bound position for an
         * expanded trip row.
         */
        fun onTripItemClick(trip: Trip, position: Int)
        fun onTravelerOptionsClick(traveler: GroupTraveler)
        fun onLeaveTrip(sharedTripTraveler: GroupTraveler)
        fun onRemoveTraveler(sharedTripTraveler: GroupTraveler)
    }

    /**
     * VIEW_TYPE_HEADER, being 0, also serves as the index of a traveler's first trip.
     */
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
