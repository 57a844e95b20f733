/*
 * Fills in one train segment card: the layout is inflated into this LinearLayout once, and each
 * setter writes one field of the segment straight into its bound views, so callers may use the
 * setters in any order after construction. Most fields go through setTextOrHide, while the header,
 * duration, train name and transfer block are set directly.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.rJDar9

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import qjSpf3.beaSO7.haizF0

import unnamed.DateFormatter
import unnamed.TrainDetailSegmentBinding
import unnamed.hasText
import unnamed.setTextOrHide

class TrainDetailSegmentView : LinearLayout {
  /**
   * Inflating with attachToRoot true adds the layout's views as children of this view as the field
   * initialises, so every setter can rely on binding being ready.
   */
  private val binding: TrainDetailSegmentBinding = TrainDetailSegmentBinding.inflate(LayoutInflater.from(context), this, true)

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  fun setArrival(arrivalDate: String?, arrivalTime: String?) {
    binding.arrivalDate.setTextOrHide(arrivalDate)
    binding.arrivalTime.setTextOrHide(arrivalTime)
  }

  fun setClassAndCoach(segmentClass: String?, coachNumber: String?) {
    // The coach number is appended to segmentClass with a fixed separator only when it has text;
    // otherwise segmentClass alone is shown.
    val text: String? = if (coachNumber.hasText())
      "$segmentClass${haizF0.eVb0Z2("qUJR")}$coachNumber"
    else
      segmentClass
    binding.classAndCoach.setTextOrHide(text)
  }

  fun setDeparture(departureDate: String?, departureTime: String?) {
    binding.departureDate.setTextOrHide(departureDate)
    binding.departureTime.setTextOrHide(departureTime)
  }

  fun setDateHeader(dateHeader: String?) {
    // Unlike the other setters, the header is always made visible, even for null or empty text.
    with(binding.dateHeader) {
      text = dateHeader
      visibility = View.VISIBLE
    }
  }

  fun setDuration(durationInMinutes: Int) {
    binding.duration.text = DateFormatter.formatDuration(context, durationInMinutes)
  }

  fun setSeat(seat: String?) {
    binding.seat.setTextOrHide(seat)
  }

  fun setStatus(statusName: String?) {
    binding.status.setTextOrHide(statusName)
  }

  fun setTrainName(train: String?) {
    binding.trainName.text = train
  }

  fun setTransferDuration(duration: String) {
    with(binding) {
      transferContainer.visibility = View.VISIBLE
      transferDuration.text = duration
    }
  }
}
