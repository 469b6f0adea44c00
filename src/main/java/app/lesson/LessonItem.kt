package app.lesson

import android.os.Parcelable

/**
 * One step of a lesson's flow (flash cards, the content page, an exercise); a lesson holds them
 * in order and the lesson screen shows them one after the other.
 */
interface LessonItem : Parcelable
