/*
 * Holds a user's token, an optional tag, province, city and district codes with their names, and
 * an identity type. It can travel as JSON through kotlinx.serialization or between Android
 * components as a Parcelable. writeToParcel writes the eight strings and then the int, and CREATOR
 * reads them back in that same sequence, so adding or reordering a property means changing both
 * sides together.
 */
package com.zalvaren.healthreport.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UserData(
    val token: String,
    val tag: String = "",
    val provCode: String,
    val provName: String,
    val cityCode: String,
    val cityName: String,
    val districtCode: String,
    val districtName: String,
    val identityType: Int
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserData> = object : Parcelable.Creator<UserData> {
            override fun createFromParcel(parcel: Parcel): UserData {
                // Reads the fields strictly in write order, and a null string in the parcel makes
                // the non-null assertion throw.
                return UserData(
                    token = parcel.readString()!!,
                    tag = parcel.readString()!!,
                    provCode = parcel.readString()!!,
                    provName = parcel.readString()!!,
                    cityCode = parcel.readString()!!,
                    cityName = parcel.readString()!!,
                    districtCode = parcel.readString()!!,
                    districtName = parcel.readString()!!,
                    identityType = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<UserData?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        // Zero means the parcel contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(tag)
        parcel.writeString(provCode)
        parcel.writeString(provName)
        parcel.writeString(cityCode)
        parcel.writeString(cityName)
        parcel.writeString(districtCode)
        parcel.writeString(districtName)
        parcel.writeInt(identityType)
    }

    // Identity type 5 marks a fresh graduate
    val isFreshGraduate get() = identityType == 5
}
