/*
 * Holds a 45-day rain trend: a nullable list of day entries and heat and cool tip texts. It also
 * keeps eight mutable heat, cool and difference values outside the primary constructor, which
 * callers fill through setters and read through getters. The three date values can also be read as
 * text through DateHelper.formatter. Parceling writes the constructor values first and the eight
 * extras after them, and the parcel constructor reads them back in that same order.
 */
package com.comm.common_res.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import unnamed.DateHelper

data class D45RainTrend(
    val dayInfos: List<TsD45RainDayInfo>?,
    val heatTip: String?,
    val coolTip: String?
):Parcelable {
    /**
     * These eight fields are declared in the class body, so the data class equals, hashCode,
     * toString and copy ignore them, and copy resets them to zero.
     */
    private var coolDate: Long = 0
    private var coolDays = 0
    private var coolTemp = 0
    private var diffDay: Long = 0
    private var diffTemp = 0
    private var headTemp = 0
    private var heatDate: Long = 0
    private var heatDays = 0

    /**
     * Reads in exactly the order writeToParcel writes. The primary constructor takes the list and
     * the two strings, then the body reads three longs and five ints, so adding or reordering a
     * field must change both sides together.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TsD45RainDayInfo.CREATOR),
        parcel.readString(),
        parcel.readString()
    ) {
        coolDate = parcel.readLong()
        coolDays = parcel.readInt()
        coolTemp = parcel.readInt()
        diffDay = parcel.readLong()
        diffTemp = parcel.readInt()
        headTemp = parcel.readInt()
        heatDate = parcel.readLong()
        heatDays = parcel.readInt()
    }

    fun getCoolDate(): Long {
        return coolDate
    }

    fun getCoolDateDesc(): String {
        return DateHelper.formatter.format(Date(coolDate))
    }

    fun getCoolDays(): Int {
        return coolDays
    }

    fun getCoolTemp(): Int {
        return coolTemp
    }

    fun getDiffDateDesc(): String {
        return DateHelper.formatter.format(Date(diffDay))
    }

    fun getDiffDay(): Long {
        return diffDay
    }

    fun getDiffTemp(): Int {
        return diffTemp
    }

    fun getHeadTemp(): Int {
        return headTemp
    }

    fun getHeatDate(): Long {
        return heatDate
    }

    fun getHeatDateDesc(): String {
        return DateHelper.formatter.format(Date(heatDate))
    }

    fun getHeatDays(): Int {
        return heatDays
    }

    fun setCoolDate(coolDate: Long) {
        this.coolDate = coolDate
    }

    fun setCoolDays(coolDays: Int) {
        this.coolDays = coolDays
    }

    fun setCoolTemp(coolTemp: Int) {
        this.coolTemp = coolTemp
    }

    fun setDiffDay(diffDay: Long) {
        this.diffDay = diffDay
    }

    fun setDiffTemp(diffTemp: Int) {
        this.diffTemp = diffTemp
    }

    fun setHeadTemp(headTemp: Int) {
        this.headTemp = headTemp
    }

    fun setHeatDate(heatDate: Long) {
        this.heatDate = heatDate
    }

    fun setHeatDays(heatDays: Int) {
        this.heatDays = heatDays
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(dayInfos)
        parcel.writeString(heatTip)
        parcel.writeString(coolTip)
        parcel.writeLong(coolDate)
        parcel.writeInt(coolDays)
        parcel.writeInt(coolTemp)
        parcel.writeLong(diffDay)
        parcel.writeInt(diffTemp)
        parcel.writeInt(headTemp)
        parcel.writeLong(heatDate)
        parcel.writeInt(heatDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<D45RainTrend> {
        override fun createFromParcel(parcel: Parcel): D45RainTrend {
            return D45RainTrend(parcel)
        }

        override fun newArray(size: Int): Array<D45RainTrend?> {
            return arrayOfNulls(size)
        }
    }
}
