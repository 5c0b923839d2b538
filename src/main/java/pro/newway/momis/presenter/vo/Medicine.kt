/*
 * Medicine view object that adapters show as the MEDICINE view type and that can be passed between
 * components as a Parcelable.
 */
package pro.newway.momis.presenter.vo

import android.os.Parcel
import android.os.Parcelable
import pro.newway.momis.view.adapters.AdapterConstants
import pro.newway.momis.view.interfaces.ViewType

/**
 * count is the only mutable field.
 */
data class Medicine(val id: Long, val title: String, val form: String, val price: Float, var count: Int = 0) : ViewType, Parcelable
{
    override fun getViewType(): Int = AdapterConstants.MEDICINE

    companion object
    {
        @JvmField val CREATOR: Parcelable.Creator<Medicine> = object : Parcelable.Creator<Medicine>
        {
            override fun createFromParcel(source: Parcel): Medicine = Medicine(source)
            override fun newArray(size: Int): Array<Medicine?> = arrayOfNulls(size)
        }
    }

    // Reads the fields in the same order writeToParcel writes them. count is never written, so an
    // unparceled copy always comes back with count 0.
    private constructor(parcelIn: Parcel) : this(parcelIn.readLong(), parcelIn.readString(), parcelIn.readString(), parcelIn.readFloat())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(form)
        dest.writeFloat(price)
    }
}
