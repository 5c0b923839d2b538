/*
 * Standalone helpers that inflate layouts, load images with Picasso, format dates, build
 * Parcelable creators and copy DTO lists into value objects. None of them keeps state between
 * calls.
 */
package pro.newway.momis.commons.extensions

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date
import pro.newway.momis.R
import pro.newway.momis.model.dto.MedicineDTO
import pro.newway.momis.model.dto.TreatmentPlanDTO
import pro.newway.momis.presenter.vo.Medicine
import pro.newway.momis.presenter.vo.TreatmentPlan

/**
 * Passing this as the parent lets the layout root's params resolve, while attachToRoot false by
 * default returns the view unattached.
 */
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View
        = LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)


/**
 * An empty uri falls back to the launcher icon.
 */
fun ImageView.loadImage(uri: String) = when (TextUtils.isEmpty(uri)) {
    true -> Picasso.with(context).load(R.mipmap.ic_launcher).into(this)
    false -> Picasso.with(context).load(uri).into(this)
}

@SuppressLint("SimpleDateFormat")
@Suppress("unused")
fun convertTimeToFriendly(time: Date): String {
    // A new formatter per call gives two-digit day and month and a four-digit year joined by dots,
    // in the default time zone.
    return SimpleDateFormat("dd.MM.yyyy").format(time)
}

/**
 * The returned Creator hands each Parcel to the lambda and fills new arrays with nulls.
 */
private inline fun <reified T : Parcelable> createParcel(
        crossinline createFromParcel: (Parcel) -> T?): Parcelable.Creator<T> =
        object : Parcelable.Creator<T> {
            override fun createFromParcel(source: Parcel): T? = createFromParcel(source)
            override fun newArray(size: Int): Array<out T?> = arrayOfNulls(size)
        }

/**
 * The result comes from the treatmentDTOList argument, copying id, title and plan in order; an
 * empty argument gives an empty list.
 */
fun List<TreatmentPlanDTO>.mapTreatmentPlan(treatmentDTOList: List<TreatmentPlanDTO>)
        : MutableList<TreatmentPlan> {
    val list = mutableListOf<TreatmentPlan>()
    treatmentDTOList.forEach { entry -> list.add(TreatmentPlan(entry.id, entry.title, entry.plan)) }
    return list
}

/**
 * The result comes from the medicineDTOList argument, copying id, title, form and price in order.
 */
fun List<MedicineDTO>.mapMedicine(medicineDTOList: List<MedicineDTO>)
        : MutableList<Medicine> {
    val list = mutableListOf<Medicine>()
    medicineDTOList.forEach { entry -> list.add(Medicine(entry.id, entry.title, entry.form, entry.price)) }
    return list
}
