package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Group Trip User object representing the details for the logged my user.
 */
public class GroupTripUser implements JsonObject {

    @JsonProperty("user_id")
    private int userId;

    @JsonProperty("group_manager")
    private boolean groupManager;

    /**
     * Ids of users this user arranges for. The value may be null.
     */
    @JsonProperty("arrangees")
    private List<Integer> arrangees;

    /**
     * Returns my traveler userId.
     *
     * @return int userId
     */
    public int getUserId() {
        return userId;
    }

    /**
     * Checks if any arrangees exists.
     *
     * @return boolean
     */
    public boolean hasArrangees() {
        return CollectionUtils.isNotEmpty(arrangees);
    }

    /**
     * Checks if the provided {@link GroupTripTraveler} corresponds to me.
     *
     * @param traveler
     *         {@link GroupTripTraveler}
     *
     * @return boolean.
     */
    public boolean isTraveler(final GroupTripTraveler traveler) {
        return userId == traveler.getUserId();
    }

    /**
     * Checks if I can remove the provided {@link GroupTripTraveler} from the group trip.
     *
     * @param traveler
     *         The {@link GroupTripTraveler} that I want to remove from the group trip.
     * @return boolean
     */
    public boolean canRemoveTraveler(final GroupTripTraveler traveler, final int groupManagerCount) {
        // The last remaining group manager cannot be removed. groupManagerCount is the count checked
        // against 1 here.
        final boolean soleGroupMgr = traveler.isGroupManager() && groupManagerCount == 1;
        // Otherwise removal is allowed for oneself, for one's arrangees, or for any traveler when
        // this user is a group manager.
        return !soleGroupMgr && (isTraveler(traveler) || isArrangerFor(traveler) || groupManager);
    }

    /**
     * Checks if the provided {@link GroupTripTraveler} corresponds either to me or to an arranggee of
     * mine.
     *
     * @param traveler
     *         GroupTripTraveler.
     *
     * @return boolean
     */
    public boolean isTravelerOrArranger(final GroupTripTraveler traveler) {
        return isTraveler(traveler) || isArrangerFor(traveler);
    }

    /**
     * Checks if the provided traveler id corresponds to an arranggee of mine.
     *
     * @param userId
     *         int
     *
     * @return boolean
     */
    public boolean isArrangerFor(final int userId) {
        // A null or empty arrangee list means the user arranges for nobody. The int is boxed for
        // contains.
        return hasArrangees() && arrangees.contains(userId);
    }

    public boolean isArrangerFor(final GroupTripTraveler traveler) {
        return isArrangerFor(traveler.getUserId());
    }

}
