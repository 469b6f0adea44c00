/*
 * Supplies a fragment's argument Bundle on each call, and throws IllegalStateException when the
 * fragment has none.
 */
package com.belriria.student.feature.dashboard.learning.exercise.odd_one_out

import android.os.Bundle
import androidx.fragment.app.Fragment

class  FragmentArguments(private val fragment: Fragment)
    :() -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?:
        throw IllegalStateException("Fragment $fragment has null arguments")
}
