package com.tools.base.function.shortcut

import android.os.Parcel
import android.os.Parcelable

/** Handed to a page opened from a home-screen entry: which entry, and its name. */
class ShortcutParcel(val type: ShortcutType, val name: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortcutParcel> {
            override fun createFromParcel(source: Parcel) =
                ShortcutParcel(ShortcutType.valueOf(source.readString()!!), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ShortcutParcel>(size)
        }
    }
}
