/*
 * Describes one visit as a list item and as a Parcelable value. getViewType returns the VISIT_CARD
 * constant from AdapterConstants as its view type. The treatment plans travel inside the same
 * parcel as a typed list, each written and rebuilt through the CREATOR on TreatmentPlan.
 */
package pro.newway.momis.presenter.vo

import android.os.Parcel
import android.os.Parcelable
import pro.newway.momis.view.adapters.AdapterConstants
import pro.newway.momis.view.interfaces.ViewType

data class VisitCard (
    val id: Long,
    val doctor: String,
    val name: String,
    val type: String,
    val diagnosis: String,
    val date: String,
    val researchPlan: String,
    val treatmentPlan: List<TreatmentPlan>,
    val price: Float
): ViewType, Parcelable {

    override fun getViewType(): Int = AdapterConstants.VISIT_CARD

    private constructor(parcelIn: Parcel) : this(
        parcelIn.readLong(),
        parcelIn.readString()!!,
        parcelIn.readString()!!,
        parcelIn.readString()!!,
        parcelIn.readString()!!,
        parcelIn.readString()!!,
        parcelIn.readString()!!,
        mutableListOf<TreatmentPlan>().apply {
            // readTypedList fills this fresh mutable list in place, so it must run after
            // researchPlan and before price, matching the order used in writeToParcel.
            parcelIn.readTypedList(this, TreatmentPlan.CREATOR)
        },
        parcelIn.readFloat()
    )

    // Field order must match the parcel constructor above
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.id)
        dest.writeString(this.doctor)
        dest.writeString(this.name)
        dest.writeString(this.type)
        dest.writeString(this.diagnosis)
        dest.writeString(this.date)
        dest.writeString(this.researchPlan)
        // Each plan is written through its own writeToParcel, which the constructor above reverses
        // with TreatmentPlan.CREATOR.
        dest.writeTypedList(this.treatmentPlan)
        dest.writeFloat(this.price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitCard> = object : Parcelable.Creator<VisitCard> {

            override fun createFromParcel(source: Parcel): VisitCard = VisitCard(source)

            override fun newArray(size: Int): Array<VisitCard?> = arrayOfNulls(size)
        }
    }
}
