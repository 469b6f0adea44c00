package com.belriria.student.feature.dashboard.learning.chatbot

import app.lesson2.LessonSharedViewModel

/**
 * Tells the lesson around the chatbot that the chatbot's view is there: the lesson's state
 * (loading indicator, lesson type, ready flag) is brought up to date for it.
 */
fun LessonSharedViewModel.onViewCreated() = refresh()
