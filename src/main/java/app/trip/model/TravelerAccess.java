package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import app.travel.client.api.ApiModel;

import unnamed.StringUtils;

/**
 * Container to check permissions of users into shared trips/trip events.
 */
public class TravelerAccess implements ApiModel {

    /**
     * The current user's id.
     */
    @JsonProperty("user_id")
    private int userId;

    /**
     * List of arrangees for which we know that the current user has the arranger role for. <p> If we do not know this list, because the
     * current user is not arranger for someone, this list is empty.
     */
    @JsonProperty("arrangees")
    private List<Integer> arrangees;

    /**
     * Set to {@code TRUE} if the current user is group manager of the shared trip.
     */
    @JsonProperty("group_manager")
    private boolean groupManager;

    /**
     * @param traveler The traveler to be removed.
     * @return {@code TRUE} if the current user can remove the traveler.
     */
    public boolean canRemoveTraveler(GroupTraveler traveler, int lastVisibleTraveler) {
        // Removing a group manager is refused when only one traveler remains visible, even for the
        // manager themself.
        boolean deletionAffectsGroupManager = traveler.isGroupManager() && lastVisibleTraveler == 1;
        // current user is the traveler, arranger for the given traveler or group manager
        return (isTraveler(traveler) || isArrangerFor(traveler) || groupManager) && !deletionAffectsGroupManager;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * @return {@code TRUE} if the current user is arranger for at least one other traveler
     */
    public boolean hasArrangees() {
        // A null or empty arrangees list both count as having no arrangees.
        return StringUtils.isNotEmpty(arrangees);
    }

    /**
     * @param otherTravelerId A traveler id for which to check arranger status.
     * @return {@code TRUE} if the current user is arranger for this traveler.
     */
    public boolean isArrangerFor(int otherTravelerId) {
        // The emptiness check keeps contains from being called on a null list; the int is boxed
        // before lookup.
        return hasArrangees() && arrangees.contains(otherTravelerId);
    }

    /**
     * @param otherTraveler A traveler for which to check arranger status.
     * @return {@code TRUE} if the current user is arranger for this traveler.
     */
    public boolean isArrangerFor(GroupTraveler otherTraveler) {
        return isArrangerFor(otherTraveler.getUserId());
    }

    /**
     * @param otherTraveler A traveler object for which to check traveler status.
     * @return {@code TRUE} if the given traveler is the current user.
     */
    public boolean isTraveler(GroupTraveler otherTraveler) {
        // Identity is decided by user id alone, not object equality.
        return this.userId == otherTraveler.getUserId();
    }

    /**
     * {@code TRUE} if the user object is traveler or arranger for traveler.
     */
    public boolean isTravelerOrArranger(GroupTraveler traveler) {
        return isTraveler(traveler) || isArrangerFor(traveler);
    }
}
