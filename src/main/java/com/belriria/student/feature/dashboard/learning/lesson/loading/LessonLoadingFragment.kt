/*
 * Shows a loading screen for a lesson. The navigation bar uses base_background while the view
 * exists and switches to lesson_navbar_color when the view is destroyed, and currentBinding is
 * held only between onCreateView and onDestroyView.
 */
package com.belriria.student.feature.dashboard.learning.lesson.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import overlay.setNavigationBarColor
import app.ui.binding.FragmentLessonLoadingBinding
import com.application.xeropan.R

class LessonLoadingFragment : Fragment() {

    private var currentBinding: FragmentLessonLoadingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Runs on each view creation, so the color is applied again when the view is rebuilt from
        // the back stack.
        requireActivity().setNavigationBarColor(R.color.base_background)

        val binding: FragmentLessonLoadingBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_lesson_loading, container, false)!!
        currentBinding = binding
        currentBinding!!.setLifecycleOwner(viewLifecycleOwner)
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        requireActivity().setNavigationBarColor(R.color.lesson_navbar_color)
        super.onDestroyView()
        currentBinding = null
    }
}
