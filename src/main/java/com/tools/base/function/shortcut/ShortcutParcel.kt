package com.tools.base.function.shortcut

import android.os.Parcel
import android.os.Parcelable

/** An entry from outside the app (a home-screen widget): its type and its name, carried as the extra "shortcut_parcel". */
class ShortcutParcel(val type: ShortcutType, val name: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ShortcutParcel> {
        override fun createFromParcel(source: Parcel) =
            ShortcutParcel(ShortcutType.valueOf(source.readString()!!), source.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<ShortcutParcel>(size)
    }
}
