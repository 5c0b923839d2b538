/*
 * Holds one treatment plan's id, title and text as a Parcelable value. writeToParcel writes the
 * three fields in exactly the order the private constructor reads them back, and CREATOR hands
 * that constructor to the Android framework.
 */
package pro.newway.momis.presenter.vo

import android.os.Parcel
import android.os.Parcelable

data class TreatmentPlan(val id: Long, val title: String, val plan: String): Parcelable {
    private constructor(parcelIn: Parcel) : this(
        parcelIn.readLong(),
        parcelIn.readString()!!,
        parcelIn.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.title)
        dest.writeString(this.plan)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentPlan> = object : Parcelable.Creator<TreatmentPlan> {

            override fun createFromParcel(source: Parcel): TreatmentPlan = TreatmentPlan(source)

            override fun newArray(size: Int): Array<TreatmentPlan?> = arrayOfNulls(size)
        }
    }
}
