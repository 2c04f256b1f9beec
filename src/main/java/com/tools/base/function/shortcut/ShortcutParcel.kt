package com.tools.base.function.shortcut

import android.os.Parcel
import android.os.Parcelable

/** Marks a page as opened from a shortcut (a launcher shortcut or a widget); the label names which one. */
class ShortcutParcel(val name: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShortcutParcel> {
        override fun createFromParcel(source: Parcel): ShortcutParcel = ShortcutParcel(source.readString() ?: "")

        override fun newArray(size: Int): Array<ShortcutParcel?> = arrayOfNulls(size)
    }
}
