/*
 * Groups a list of ended plans with an optional in-progress plan and parcels both, so they can be
 * passed between Android components. The Parcel constructor reads the typed list and then the
 * nested Parcelable in the same order that writeToParcel writes them.
 */
package com.sysato.taurus_main.datasource.entity

import android.os.Parcel
import android.os.Parcelable

data class PlanMineEntity(
    val endPlanDTOs: List<EndPlanDTOs>? = null,
    val progressingPlanDTO: ProgressingPlanDTO? = null
) : Parcelable {

    constructor(source: Parcel) : this(
        source.createTypedArrayList<EndPlanDTOs>(EndPlanDTOs.CREATOR),
        source.readParcelable<ProgressingPlanDTO>(ProgressingPlanDTO::class.java.classLoader)
    )

    /**
     * An empty endPlanDTOs list counts the same as null. For example, an empty list with a null
     * progressingPlanDTO gives true, while one ended plan gives false.
     */
    fun nonePlanCheck(): Boolean {
        return (endPlanDTOs == null || endPlanDTOs.isEmpty()) && progressingPlanDTO == null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(endPlanDTOs)
        dest.writeParcelable(progressingPlanDTO, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanMineEntity> = object : Parcelable.Creator<PlanMineEntity> {
            override fun createFromParcel(source: Parcel): PlanMineEntity {
                return PlanMineEntity(source)
            }

            override fun newArray(size: Int): Array<PlanMineEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
