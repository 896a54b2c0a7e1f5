/*
 * Carries a view's position and size as four ints that ViewTransitionAnimator interpolates
 * between, passed between screens through a Parcel.
 */
package com.lanrerio.forbes.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Window position and size of the view a video screen opens from.
 */
class ViewAttr : Parcelable {
    var x = 0
    var y = 0
    var width = 0
    var height = 0

    override fun describeContents() = 0

    /**
     * Writes x, y, width and height; createFromParcel must read them in this exact order or the
     * values swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(x)
        dest.writeInt(y)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ViewAttr> {
            override fun createFromParcel(source: Parcel) = ViewAttr().apply {
                x = source.readInt()
                y = source.readInt()
                width = source.readInt()
                height = source.readInt()
            }

            override fun newArray(size: Int) = arrayOfNulls<ViewAttr>(size)
        }
    }
}
