package app.di2

/**
 * Dependency injection module for the leave-review screen.
 */
class LeaveReviewModule
