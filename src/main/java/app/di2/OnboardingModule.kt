/*
 * Empty class, taken as a constructor argument by StudyPlanViewModelFactory.
 */
package app.di2

class OnboardingModule
