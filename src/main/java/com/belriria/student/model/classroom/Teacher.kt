/*
 * Holds a teacher's name, optional email and optional extra info, and writes them to a Parcel in
 * the order email, name, then a flagged dktInfo record.
 */
package com.belriria.student.model.classroom

import android.os.Parcel
import android.os.Parcelable

data class Teacher(
    val email:String? = null,
    val name:String,
    val dktInfo:TeacherDktInfo? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // email may be null: writeString stores that and readString returns it, whereas name is
        // read with !! and must be non-null.
        parcel.writeString(email)
        parcel.writeString(name)
        // nullable value: presence flag, then the value itself
        if(dktInfo == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            dktInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Teacher> {
        override fun createFromParcel(parcel: Parcel): Teacher {
            return Teacher(
                    parcel.readString(),
                    parcel.readString()!!,
                    if(parcel.readInt() == 0) null else TeacherDktInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Teacher?> {
            return arrayOfNulls(size)
        }
    }
}
