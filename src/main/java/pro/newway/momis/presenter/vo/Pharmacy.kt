/*
 * Pharmacy view object that carries its medicines, shows as the PHARMACY view type and can be a
 * Parcelable, with each medicine parceled through Medicine.CREATOR.
 */
package pro.newway.momis.presenter.vo

import android.os.Parcel
import android.os.Parcelable
import pro.newway.momis.view.adapters.AdapterConstants
import pro.newway.momis.view.interfaces.ViewType

/**
 * amount is mutable and separate from fullPrice. It is not parceled, so it resets to 0 when
 * unparceled.
 */
data class Pharmacy(val id: Long, val title: String, val address: String, val fullPrice: Float, val medicines: List<Medicine>, var amount: Float = 0.0f) : ViewType, Parcelable
{
    override fun getViewType(): Int = AdapterConstants.PHARMACY

    companion object
    {
        @JvmField val CREATOR: Parcelable.Creator<Pharmacy> = object : Parcelable.Creator<Pharmacy>
        {
            override fun createFromParcel(source: Parcel): Pharmacy = Pharmacy(source)
            override fun newArray(size: Int): Array<Pharmacy?> = arrayOfNulls(size)
        }
    }

    // Reads in writeToParcel order. The medicines list is rebuilt by readTypedList, so each
    // Medicine comes back with count 0.
    private constructor(parcelIn: Parcel) : this(parcelIn.readLong(), parcelIn.readString(), parcelIn.readString(), parcelIn.readFloat(), mutableListOf<Medicine>().apply { parcelIn.readTypedList(this, Medicine.CREATOR) })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(address)
        dest.writeFloat(fullPrice)
        dest.writeTypedList(medicines)
    }
}
