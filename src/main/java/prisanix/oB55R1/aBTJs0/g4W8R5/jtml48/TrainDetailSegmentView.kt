/*
 * Displays one train segment of a trip by pushing each caller-supplied value into one child of the
 * inflated segment layout. The setters may be called in any order once the view exists. Most text
 * goes through TextViewHelper.setOptionalText, while the date header, duration, train name and
 * transfer duration are written directly.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.jtml48

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import runtime.strings.StringDecoder

import unnamed.DurationFormatter
import unnamed.TextFormatter
import unnamed.TextHelper
import unnamed.TextViewHelper
import unnamed.TrainDetailSegmentBinding

class TrainDetailSegmentView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Inflated in either constructor and attached to this view, so every setter can reach the
     * child views as soon as the view is built.
     */
    private val binding = TrainDetailSegmentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setArrival(arrivalDate: String?, arrivalTime: String?) {
        TextViewHelper.setOptionalText(binding.arrivalDate, arrivalDate)
        TextViewHelper.setOptionalText(binding.arrivalTime, arrivalTime)
    }

    fun setSegmentClassAndCoach(segmentClass: String?, coachNumber: String?) {
        // With a coach number present, the class, a fixed separator and the coach number are
        // formatted into one string; with none, the class is shown alone.
        val classAndCoachText = if (TextHelper.isPresent(coachNumber)) {
            TextFormatter.format(
                segmentClass,
                StringDecoder.decode("mMHMM"),
                coachNumber
            )
        } else {
            segmentClass
        }
        TextViewHelper.setOptionalText(binding.segmentClass, classAndCoachText)
    }

    fun setDeparture(departureDate: String?, departureTime: String?) {
        TextViewHelper.setOptionalText(binding.departureDate, departureDate)
        TextViewHelper.setOptionalText(binding.departureTime, departureTime)
    }

    fun setDateHeader(dateHeader: String?) {
        binding.dateHeader.setText(dateHeader)
        // Nothing in this class hides the header again once it has been shown.
        binding.dateHeader.visibility = View.VISIBLE
    }

    fun setDuration(durationInMinutes: Int) {
        // DurationFormatter turns the integer minutes into text using this view's context.
        binding.duration.text = DurationFormatter.format(context, durationInMinutes)
    }

    fun setSeat(seat: String?) {
        TextViewHelper.setOptionalText(binding.seat, seat)
    }

    fun setStatus(statusName: String?) {
        TextViewHelper.setOptionalText(binding.status, statusName)
    }

    fun setTrainName(train: String?) {
        binding.trainName.setText(train)
    }

    fun setTransferDuration(duration: String) {
        // Once shown, the transfer block stays visible; no method here hides it.
        binding.transferContainer.visibility = View.VISIBLE
        binding.transferDuration.text = duration
    }

}
