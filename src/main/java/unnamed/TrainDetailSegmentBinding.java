/*
 * Holds typed, final references to the child views of the widget_traindetail_segment layout so
 * callers avoid repeated id lookups. inflate builds the layout and hands its root to bind. bind
 * looks up each child by id in a fixed order, stops at the first one that is missing and throws
 * with that view's resource name. Only when every lookup succeeds does it call the constructor,
 * which stores the root and each child in a field. getRoot and getRootLayout return the same root
 * ConstraintLayout, and instances carry no other state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

public final class TrainDetailSegmentBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot and getRootLayout both return it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Looked up by R.id.departureTimeTextView, the seventh lookup in bind.
     */
    @NonNull
    public final TextView departureTimeTextView;
    /**
     * A TextView, not a drawable or line view, found by R.id.dashedStartLines.
     */
    @NonNull
    public final TextView dashedStartLines;
    /**
     * A ConstraintLayout Barrier found by R.id.transferBarrierEnd; it holds no text and only takes
     * part in layout.
     */
    @NonNull
    public final Barrier transferBarrierEnd;
    /**
     * Filled from the constructor parameter trainDetailSegmentTitleClass, which bind finds by
     * R.id.trainDetailSegment_title_class, so the field name does not match the id.
     */
    @NonNull
    public final TextView classTitle;
    /**
     * Found by R.id.durationTextView, the eighth lookup in bind.
     */
    @NonNull
    public final TextView durationTextView;
    /**
     * Filled from the parameter trainDetailsSeatTitle, which bind finds by
     * R.id.trainDetailsSeatTitle.
     */
    @NonNull
    public final TextView seatTitle;
    /**
     * Found by R.id.statusTextView, the last plain text view looked up before the title views.
     */
    @NonNull
    public final TextView statusTextView;
    /**
     * Found by R.id.trainDetailSegment_title_arrivalDate; the constructor stores this same view in
     * arrivalDateTitle as well.
     */
    @NonNull
    public final TextView trainDetailSegmentTitleArrivalDate;
    /**
     * A Guideline found by R.id.verticalCenterGuideline2, the second-to-last lookup in bind.
     */
    @NonNull
    public final Guideline verticalCenterGuideline2;
    /**
     * Filled from the parameter trainDetailSegmentTitleDepartureTime, found by
     * R.id.trainDetailSegment_title_departureTime.
     */
    @NonNull
    public final TextView departureTimeTitle;
    /**
     * A Guideline found by R.id.verticalCenterGuideline; like the barriers it only positions other
     * views.
     */
    @NonNull
    public final Guideline verticalCenterGuideline;
    /**
     * Found by R.id.transferLabel, and it lies after transferDataContainer in bind's lookup order.
     */
    @NonNull
    public final TextView transferLabel;
    /**
     * Found by R.id.arrivalDateTextView, the first lookup in bind, so a missing one is reported
     * before any other child.
     */
    @NonNull
    public final TextView arrivalDateTextView;
    /**
     * A Barrier found by R.id.transferBarrierStart, looked up right after transferBarrierEnd.
     */
    @NonNull
    public final Barrier transferBarrierStart;
    /**
     * A nested ConstraintLayout found by R.id.transferDataContainer; a view of another type with
     * that id makes bind's cast throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout transferDataContainer;
    /**
     * Found by R.id.dateHeaderTextView, the fifth lookup in bind.
     */
    @NonNull
    public final TextView dateHeaderTextView;
    /**
     * Found by R.id.segmentClassTextView; it is separate from classTitle, which comes from a
     * different id.
     */
    @NonNull
    public final TextView segmentClassTextView;
    /**
     * Filled from the parameter trainDetailsInnerConstraintLayout, found by
     * R.id.trainDetailsInnerConstraintLayout and cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout trainDetailsInnerLayout;
    /**
     * Filled from the parameter trainDetailSegmentTitleStatus, found by
     * R.id.trainDetailSegment_title_status.
     */
    @NonNull
    public final TextView statusTitle;
    /**
     * Has no constructor parameter of its own; it is assigned the
     * trainDetailSegmentTitleArrivalDate view, so both fields refer to one TextView.
     */
    @NonNull
    public final TextView arrivalDateTitle;
    /**
     * Found by R.id.arrivalTimeTextView, the second lookup in bind.
     */
    @NonNull
    public final TextView arrivalTimeTextView;
    /**
     * Found by R.id.trainDetailSegment_title_arrivalTime; unlike most title views, it keeps a
     * field name close to its id.
     */
    @NonNull
    public final TextView trainDetailSegmentTitleArrivalTime;
    /**
     * Found by R.id.seatTextView, the ninth lookup in bind.
     */
    @NonNull
    public final TextView seatTextView;
    /**
     * Filled from the parameter trainDetailSegmentTitleDepartureDate, found by
     * R.id.trainDetailSegment_title_departureDate.
     */
    @NonNull
    public final TextView departureDateTitle;
    /**
     * Found by R.id.departureDateTextView, the sixth lookup in bind.
     */
    @NonNull
    public final TextView departureDateTextView;
    /**
     * Found by R.id.transferTime, the last TextView looked up before the three guidelines.
     */
    @NonNull
    public final TextView transferTime;
    /**
     * Filled from the parameter trainDetailSegmentTitleDuration, found by
     * R.id.trainDetailSegment_title_duration.
     */
    @NonNull
    public final TextView durationTitle;
    /**
     * A TextView found by R.id.dashedEndLines, the third lookup in bind.
     */
    @NonNull
    public final TextView dashedEndLines;
    /**
     * Found by R.id.trainNameTextView, looked up just before the two barriers.
     */
    @NonNull
    public final TextView trainNameTextView;
    /**
     * A Guideline found by R.id.verticalCenterGuideline3, the final lookup in bind; once it is
     * found the constructor is called.
     */
    @NonNull
    public final Guideline verticalCenterGuideline3;

    /**
     * The parameters follow bind's lookup order, not the field order, and bind passes its
     * arguments by position. Reordering parameters without changing the call in bind would
     * therefore silently put views in the wrong fields, because most share the type TextView.
     * Nothing here checks for null; bind only calls this after every lookup has returned a view.
     */
    public TrainDetailSegmentBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView arrivalDateTextView, @NonNull TextView arrivalTimeTextView,
                                 @NonNull TextView dashedEndLines, @NonNull TextView dashedStartLines,
                                 @NonNull TextView dateHeaderTextView, @NonNull TextView departureDateTextView,
                                 @NonNull TextView departureTimeTextView, @NonNull TextView durationTextView,
                                 @NonNull TextView seatTextView, @NonNull TextView segmentClassTextView,
                                 @NonNull TextView statusTextView, @NonNull TextView trainDetailSegmentTitleArrivalDate,
                                 @NonNull TextView trainDetailSegmentTitleArrivalTime,
                                 @NonNull TextView trainDetailSegmentTitleClass,
                                 @NonNull TextView trainDetailSegmentTitleDepartureDate,
                                 @NonNull TextView trainDetailSegmentTitleDepartureTime,
                                 @NonNull TextView trainDetailSegmentTitleDuration,
                                 @NonNull TextView trainDetailSegmentTitleStatus,
                                 @NonNull ConstraintLayout trainDetailsInnerConstraintLayout,
                                 @NonNull TextView trainDetailsSeatTitle, @NonNull TextView trainNameTextView,
                                 @NonNull Barrier transferBarrierEnd, @NonNull Barrier transferBarrierStart,
                                 @NonNull ConstraintLayout transferDataContainer, @NonNull TextView transferLabel,
                                 @NonNull TextView transferTime, @NonNull Guideline verticalCenterGuideline,
                                 @NonNull Guideline verticalCenterGuideline2,
                                 @NonNull Guideline verticalCenterGuideline3) {
        this.rootLayout = rootView;
        this.arrivalDateTextView = arrivalDateTextView;
        this.arrivalTimeTextView = arrivalTimeTextView;
        this.dashedEndLines = dashedEndLines;
        this.dashedStartLines = dashedStartLines;
        this.dateHeaderTextView = dateHeaderTextView;
        this.departureDateTextView = departureDateTextView;
        this.departureTimeTextView = departureTimeTextView;
        this.durationTextView = durationTextView;
        this.seatTextView = seatTextView;
        this.segmentClassTextView = segmentClassTextView;
        this.statusTextView = statusTextView;
        this.trainDetailSegmentTitleArrivalDate = trainDetailSegmentTitleArrivalDate;
        this.trainDetailSegmentTitleArrivalTime = trainDetailSegmentTitleArrivalTime;
        // From here on, several title parameters are stored under shorter field names, for example
        // trainDetailSegmentTitleClass becomes classTitle.
        this.classTitle = trainDetailSegmentTitleClass;
        this.departureDateTitle = trainDetailSegmentTitleDepartureDate;
        this.departureTimeTitle = trainDetailSegmentTitleDepartureTime;
        this.durationTitle = trainDetailSegmentTitleDuration;
        this.statusTitle = trainDetailSegmentTitleStatus;
        this.trainDetailsInnerLayout = trainDetailsInnerConstraintLayout;
        this.seatTitle = trainDetailsSeatTitle;
        this.trainNameTextView = trainNameTextView;
        this.transferBarrierEnd = transferBarrierEnd;
        this.transferBarrierStart = transferBarrierStart;
        this.transferDataContainer = transferDataContainer;
        this.transferLabel = transferLabel;
        this.transferTime = transferTime;
        this.verticalCenterGuideline = verticalCenterGuideline;
        this.verticalCenterGuideline2 = verticalCenterGuideline2;
        this.verticalCenterGuideline3 = verticalCenterGuideline3;
        // Reuses the trainDetailSegmentTitleArrivalDate parameter, so setting text through either
        // field changes the same view.
        this.arrivalDateTitle = trainDetailSegmentTitleArrivalDate;
    }

    /**
     * Each step sets id before its lookup and only goes deeper when the view is non-null, so at
     * the first missing view id holds that view's resource id and every later lookup is skipped.
     * For example, if dashedEndLines is absent, id ends as R.id.dashedEndLines and control drops
     * to the throw below. The root must itself be a ConstraintLayout, and each child must have the
     * type it is cast to, or a ClassCastException is thrown instead.
     */
    @NonNull
    public static TrainDetailSegmentBinding bind(@NonNull View rootView) {
        // Starting id at the first lookup's id lets the error name it if that very first lookup
        // fails.
        int id = R.id.arrivalDateTextView;
        // A null result counts as a missing child; findChildViewById is assumed to search below
        // rootView by id.
        TextView arrivalDateTextView = (TextView) Views.findChildViewById(rootView, R.id.arrivalDateTextView);
        if (arrivalDateTextView != null) {
            id = R.id.arrivalTimeTextView;
            TextView arrivalTimeTextView = (TextView) Views.findChildViewById(rootView, R.id.arrivalTimeTextView);
            if (arrivalTimeTextView != null) {
                id = R.id.dashedEndLines;
                TextView dashedEndLines = (TextView) Views.findChildViewById(rootView, R.id.dashedEndLines);
                if (dashedEndLines != null) {
                    id = R.id.dashedStartLines;
                    TextView dashedStartLines = (TextView) Views.findChildViewById(rootView, R.id.dashedStartLines);
                    if (dashedStartLines != null) {
                        id = R.id.dateHeaderTextView;
                        TextView dateHeaderTextView = (TextView) Views.findChildViewById(rootView, R.id.dateHeaderTextView);
                        if (dateHeaderTextView != null) {
                            id = R.id.departureDateTextView;
                            TextView departureDateTextView = (TextView) Views.findChildViewById(rootView, R.id.departureDateTextView);
                            if (departureDateTextView != null) {
                                id = R.id.departureTimeTextView;
                                TextView departureTimeTextView = (TextView) Views.findChildViewById(rootView, R.id.departureTimeTextView);
                                if (departureTimeTextView != null) {
                                    id = R.id.durationTextView;
                                    TextView durationTextView = (TextView) Views.findChildViewById(rootView, R.id.durationTextView);
                                    if (durationTextView != null) {
                                        id = R.id.seatTextView;
                                        TextView seatTextView = (TextView) Views.findChildViewById(rootView, R.id.seatTextView);
                                        if (seatTextView != null) {
                                            id = R.id.segmentClassTextView;
                                            TextView segmentClassTextView = (TextView) Views.findChildViewById(rootView, R.id.segmentClassTextView);
                                            if (segmentClassTextView != null) {
                                                id = R.id.statusTextView;
                                                TextView statusTextView = (TextView) Views.findChildViewById(rootView, R.id.statusTextView);
                                                if (statusTextView != null) {
                                                    id = R.id.trainDetailSegment_title_arrivalDate;
                                                    TextView trainDetailSegment_title_arrivalDate = (TextView) Views.findChildViewById(rootView, R.id.trainDetailSegment_title_arrivalDate);
                                                    if (trainDetailSegment_title_arrivalDate != null) {
                                                        id = R.id.trainDetailSegment_title_arrivalTime;
                                                        TextView trainDetailSegment_title_arrivalTime = (TextView) Views.findChildViewById(rootView, R.id.trainDetailSegment_title_arrivalTime);
                                                        if (trainDetailSegment_title_arrivalTime != null) {
                                                            id = R.id.trainDetailSegment_title_class;
                                                            TextView trainDetailSegment_title_class = (TextView) Views.findChildViewById(rootView, R.id.trainDetailSegment_title_class);
                                                            if (trainDetailSegment_title_class != null) {
                                                                id = R.id.trainDetailSegment_title_departureDate;
                                                                TextView trainDetailSegment_title_departureDate = (TextView) Views.findChildViewById(rootView, R.id.trainDetailSegment_title_departureDate);
                                                                if (trainDetailSegment_title_departureDate != null) {
                                                                    id = R.id.trainDetailSegment_title_departureTime;
                                                                    TextView trainDetailSegment_title_departureTime = (TextView) Views.findChildViewById(rootView, R.id.trainDetailSegment_title_departureTime);
                                                                    if (trainDetailSegment_title_departureTime != null) {
                                                                        id = R.id.trainDetailSegment_title_duration;
                                                                        TextView trainDetailSegment_title_duration = (TextView) Views.findChildViewById(rootView, R.id.trainDetailSegment_title_duration);
                                                                        if (trainDetailSegment_title_duration != null) {
                                                                            id = R.id.trainDetailSegment_title_status;
                                                                            TextView trainDetailSegment_title_status = (TextView) Views.findChildViewById(rootView, R.id.trainDetailSegment_title_status);
                                                                            if (trainDetailSegment_title_status != null) {
                                                                                id = R.id.trainDetailsInnerConstraintLayout;
                                                                                // The first lookup cast to ConstraintLayout rather
                                                                                // than TextView; a TextView carrying this id would
                                                                                // throw ClassCastException here, not reach the error
                                                                                // path below.
                                                                                ConstraintLayout trainDetailsInnerConstraintLayout = (ConstraintLayout) Views.findChildViewById(rootView, R.id.trainDetailsInnerConstraintLayout);
                                                                                if (trainDetailsInnerConstraintLayout != null) {
                                                                                    id = R.id.trainDetailsSeatTitle;
                                                                                    TextView trainDetailsSeatTitle = (TextView) Views.findChildViewById(rootView, R.id.trainDetailsSeatTitle);
                                                                                    if (trainDetailsSeatTitle != null) {
                                                                                        id = R.id.trainNameTextView;
                                                                                        TextView trainNameTextView = (TextView) Views.findChildViewById(rootView, R.id.trainNameTextView);
                                                                                        if (trainNameTextView != null) {
                                                                                            id = R.id.transferBarrierEnd;
                                                                                            // Both barriers are cast to Barrier, so the ids in
                                                                                            // the layout must belong to Barrier views.
                                                                                            Barrier transferBarrierEnd = (Barrier) Views.findChildViewById(rootView, R.id.transferBarrierEnd);
                                                                                            if (transferBarrierEnd != null) {
                                                                                                id = R.id.transferBarrierStart;
                                                                                                Barrier transferBarrierStart = (Barrier) Views.findChildViewById(rootView, R.id.transferBarrierStart);
                                                                                                if (transferBarrierStart != null) {
                                                                                                    id = R.id.transferDataContainer;
                                                                                                    ConstraintLayout transferDataContainer = (ConstraintLayout) Views.findChildViewById(rootView, R.id.transferDataContainer);
                                                                                                    if (transferDataContainer != null) {
                                                                                                        id = R.id.transferLabel;
                                                                                                        TextView transferLabel = (TextView) Views.findChildViewById(rootView, R.id.transferLabel);
                                                                                                        if (transferLabel != null) {
                                                                                                            id = R.id.transferTime;
                                                                                                            TextView transferTime = (TextView) Views.findChildViewById(rootView, R.id.transferTime);
                                                                                                            if (transferTime != null) {
                                                                                                                id = R.id.verticalCenterGuideline;
                                                                                                                // The three guidelines come last; a layout missing
                                                                                                                // only these views still fails with the first
                                                                                                                // missing guideline's name.
                                                                                                                Guideline verticalCenterGuideline = (Guideline) Views.findChildViewById(rootView, R.id.verticalCenterGuideline);
                                                                                                                if (verticalCenterGuideline != null) {
                                                                                                                    id = R.id.verticalCenterGuideline2;
                                                                                                                    Guideline verticalCenterGuideline2 = (Guideline) Views.findChildViewById(rootView, R.id.verticalCenterGuideline2);
                                                                                                                    if (verticalCenterGuideline2 != null) {
                                                                                                                        id = R.id.verticalCenterGuideline3;
                                                                                                                        Guideline verticalCenterGuideline3 = (Guideline) Views.findChildViewById(rootView, R.id.verticalCenterGuideline3);
                                                                                                                        if (verticalCenterGuideline3 != null) {
                                                                                                                            // Reached only when every lookup succeeded; rootView
                                                                                                                            // is cast here, so a root of another type fails only
                                                                                                                            // after all children were found.
                                                                                                                            return new TrainDetailSegmentBinding((ConstraintLayout) rootView, arrivalDateTextView, arrivalTimeTextView, dashedEndLines, dashedStartLines, dateHeaderTextView, departureDateTextView, departureTimeTextView, durationTextView, seatTextView, segmentClassTextView, statusTextView, trainDetailSegment_title_arrivalDate, trainDetailSegment_title_arrivalTime, trainDetailSegment_title_class, trainDetailSegment_title_departureDate, trainDetailSegment_title_departureTime, trainDetailSegment_title_duration, trainDetailSegment_title_status, trainDetailsInnerConstraintLayout, trainDetailsSeatTitle, trainNameTextView, transferBarrierEnd, transferBarrierStart, transferDataContainer, transferLabel, transferTime, verticalCenterGuideline, verticalCenterGuideline2, verticalCenterGuideline3);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the resource id of the failed lookup, so getResourceName turns it into the
        // package-qualified name of the missing view; Resources throws NotFoundException if that
        // id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a decoded prefix followed by the missing view's resource name.
        throw new NullPointerException(StringDecoder.decode("PVCAI3").concat(missingId));
    }

    /**
     * Inflates with no parent, so the layout's root-level layout parameters are not applied and
     * the view is left detached.
     */
    @NonNull
    public static TrainDetailSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent requires a non-null parent, since addView is called on it; parent may be null
     * only when attachToParent is false.
     */
    @NonNull
    public static TrainDetailSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the layout's own root rather than parent,
        // which bind needs to search and cast. parent is still used to build layout parameters.
        View root = inflater.inflate(R.layout.widget_traindetail_segment, parent, false);
        // Attaching is done by hand after inflation, so bind runs on the same root whether it was
        // attached or not.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Satisfies ViewBinding by returning the root that bind received.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
