package com.belriria.student.feature.dashboard.learning.chatbot

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.ui.binding.ChatbotBinding
import com.application.xeropan.R

/** The container the machine translation fades in and out with (ChatbotEvent.ShowTranslation / HideTranslation). */
val ChatbotBinding.machineTranslationContainer: ConstraintLayout
    get() = ViewCompat.requireViewById(root, R.id.machine_translation_container)
