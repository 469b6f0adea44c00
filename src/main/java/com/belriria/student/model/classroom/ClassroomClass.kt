/*
 * Describes a classroom class with its teacher, target language, join code and optional assignment
 * data, and parcels itself for Android. Nested parcelables write their fields inline, so CREATOR
 * must call each nested creator at the same point: id, name, language, code, teacher, then three
 * optional values, each behind a 0 or 1 flag.
 */
package com.belriria.student.model.classroom

import android.os.Parcel
import android.os.Parcelable

import app.model.StringIdentifiable

import com.belriria.student.model.core.TargetLanguage

data class ClassroomClass(
    override val id: String,
    val name: String,
    val targetLanguage: TargetLanguage,
    val code: String,
    val teacher: Teacher,
    val dktInfo: ClassroomClassDktInfo? = null,
    val openAssignments:Int? = null,
    val assignmentsCount:AssignmentsCount? = null
):StringIdentifiable,Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Nested objects append inline with no length or marker, so any change to their layout
        // shifts every later read.
        targetLanguage.writeToParcel(parcel, flags)
        parcel.writeString(code)
        teacher.writeToParcel(parcel, flags)
        // nullable values: presence flag, then the value itself
        if(dktInfo == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            dktInfo.writeToParcel(parcel, flags)
        }
        // An openAssignments of 0 is written as flag 1 then 0, so it reads back as 0, not null.
        if(openAssignments == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(openAssignments)
        }
        if(assignmentsCount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            assignmentsCount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassroomClass> {
        override fun createFromParcel(parcel: Parcel): ClassroomClass {
            // One misread flag throws off every read after it; the !! calls throw when a required
            // string reads as null.
            return ClassroomClass(
                parcel.readString()!!,
                parcel.readString()!!,
                TargetLanguage.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                Teacher.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else ClassroomClassDktInfo.CREATOR.createFromParcel(parcel) ,
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else AssignmentsCount.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ClassroomClass?> {
            return arrayOfNulls(size)
        }
    }
}
