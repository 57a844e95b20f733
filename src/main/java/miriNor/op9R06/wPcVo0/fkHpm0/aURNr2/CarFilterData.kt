/*
 * Holds the car filter options, the sort options and the currently applied filter parameters, and
 * carries them across a Parcel by hand. writeToParcel and createFromParcel must keep the same
 * order: a count then each filter, a count then each sort option, then a flag of 1 or 0, with the
 * applied parameters following only when the flag is 1.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.aURNr2

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.response.CarFilter
import com.dravavo.app.car.model.response.CarSortOption
import runtime.strings.StringDecoder
import unnamed.I14

@I14
@SuppressLint("ParcelCreator")
data class CarFilterData(
  val filters: List<CarFilter> = emptyList(),
  val sortOptions: List<CarSortOption> = emptyList(),
  var appliedFilterParams: CarFilterParams? = null
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(filters.size)
    // writeParcelable also records each filter's class, so reading needs a class loader; sort
    // options are written without that header and are read back through CarSortOption.CREATOR.
    filters.forEach { dest.writeParcelable(it, flags) }

    dest.writeInt(sortOptions.size)
    sortOptions.forEach { it.writeToParcel(dest, flags) }

    // When the parameters are present, apply writes 1 then the parameters and returns non-null, so
    // the elvis branch is skipped; when they are null, only 0 is written.
    appliedFilterParams?.apply {
      dest.writeInt(1)
      writeToParcel(dest, flags)
    } ?: also { dest.writeInt(0) }
  }

  companion object {
    @JvmField
    val tag: String = StringDecoder.decode("rESrx")

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<CarFilterData> = object : Parcelable.Creator<CarFilterData> {

      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(source: Parcel): CarFilterData = CarFilterData(
          filters = ArrayList<CarFilter?>().apply {
            (0 until source.readInt()).forEach { _ -> add(source.readParcelable(CarFilterData::class.java.classLoader)) }
          } as List<CarFilter>,
          sortOptions = mutableListOf<CarSortOption>().apply {
            (0 until source.readInt()).forEach { _ -> this += CarSortOption.CREATOR.createFromParcel(source) }
          },
          appliedFilterParams = if (source.readInt() == 0) {
            null
          } else {
            CarFilterParams.CREATOR.createFromParcel(source)
          }
      )

      override fun newArray(size: Int): Array<CarFilterData?> = arrayOfNulls(size)
    }
  }
}
