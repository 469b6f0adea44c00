package exercisefragment

import app.lesson.navigation.LessonItemNavigationFactory
import app.lesson.navigation.LessonItemNavigationFactoryImpl

/**
 * The app-wide factory of the exercise screens' directions: the lesson item container asks it
 * where each lesson item opens.
 */
class ExerciseFragmentFactory : LessonItemNavigationFactory by LessonItemNavigationFactoryImpl()
