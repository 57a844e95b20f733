/*
 * A mutable holder for the car search form's choices. Values are set one by one as the user fills
 * the form, and isComplete checks them as a whole before a request is built. Kotlin callers read
 * these getters as properties (getHasPickUpTime as hasPickUpTime, isComplete as isComplete), so
 * renaming a getter renames that property.
 */
package unnamed;

import com.dravavo.app.entity.Place;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarSearchOptions;

/**
 * What the car search form holds: the pick-up and drop-off places, dates and times, and the cost
 * centre options. A value not chosen yet is null.
 */
public class CarSearchForm {
    /**
     * The drop-off may be a Place of type SAME_AS_PICK_UP, which the request builder replaces with
     * the pick-up place.
     */
    private Place pickUpPlace;
    private Place dropOffPlace;
    /**
     * Dates and times are kept apart and joined only when a request is built, so either can change
     * alone.
     */
    private LocalDate pickUpDate;
    private LocalDate dropOffDate;
    private LocalTime pickUpTime;
    private LocalTime dropOffTime;
    /**
     * Optional: isComplete doesn't read it, so a search may be built without cost centres.
     */
    private CarSearchOptions costCenterOptions;

    public Place getPickUpPlace() {
        return pickUpPlace;
    }

    public void setPickUpPlace(Place pickUpPlace) {
        this.pickUpPlace = pickUpPlace;
    }

    public Place getDropOffPlace() {
        return dropOffPlace;
    }

    public void setDropOffPlace(Place dropOffPlace) {
        this.dropOffPlace = dropOffPlace;
    }

    /**
     * Only a null check, so a SAME_AS_PICK_UP place counts as chosen.
     */
    public boolean getHasDropOffPlace() {
        return dropOffPlace != null;
    }

    /** True once a pick-up place is chosen, so that the drop-off may be the same. */
    public boolean isSameAsPickUp() {
        return pickUpPlace != null;
    }

    public LocalDate getPickUpDate() {
        return pickUpDate;
    }

    public void setPickUpDate(LocalDate pickUpDate) {
        this.pickUpDate = pickUpDate;
    }

    public LocalDate getDropOffDate() {
        return dropOffDate;
    }

    public void setDropOffDate(LocalDate dropOffDate) {
        this.dropOffDate = dropOffDate;
    }

    public LocalTime getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(LocalTime pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    /**
     * No default time is stored here, so this separates an unset time from a chosen one.
     */
    public boolean getHasPickUpTime() {
        return pickUpTime != null;
    }

    public LocalTime getDropOffTime() {
        return dropOffTime;
    }

    public void setDropOffTime(LocalTime dropOffTime) {
        this.dropOffTime = dropOffTime;
    }

    public boolean getHasDropOffTime() {
        return dropOffTime != null;
    }

    public CarSearchOptions getCostCenterOptions() {
        return costCenterOptions;
    }

    public void setCostCenterOptions(CarSearchOptions costCenterOptions) {
        this.costCenterOptions = costCenterOptions;
    }

    /** Both places, both dates and both times are chosen. */
    public boolean isComplete() {
        // Cost centres aren't required. A single null among these six makes the form incomplete,
        // e.g. everything set except dropOffTime gives false.
        return pickUpPlace != null && dropOffPlace != null && pickUpDate != null && dropOffDate != null
                && pickUpTime != null && dropOffTime != null;
    }
}
