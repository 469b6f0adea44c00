package app.di2

import app.classroom.AssignmentPagingSource
import app.classroom.ClassroomFactory
import app.classroom.PagerImpl
import app.classroom.Pager
import app.di.modules.AssignmentsModule
import assignment.Assignment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AssignmentPagingSourceProvider(
    private val module: AssignmentsModule,
    assignmentPagingSourceProvider: ClassroomFactory
) : Factory<Pager<@JvmSuppressWildcards List<Assignment>>> {
  private val assignmentPagingSourceProvider: Provider<AssignmentPagingSource> =
      assignmentPagingSourceProvider as Provider<AssignmentPagingSource>

  /**
   * Every call wraps a newly provided paging source in its own PagerImpl, so two pagers never share a
   * source.
   */
  override fun `get`(): Pager<List<Assignment>> = Preconditions.checkNotNullFromProvides(
      PagerImpl<List<Assignment>>(assignmentPagingSourceProvider.`get`()))
}
