package app.di2

import app.classroom.AssignmentPagingSource
import app.classroom.ClassroomFactory
import app.classroom.Pager2
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AssignmentPagingSourceProvider(
    private val module: AssignmentsModule,
    assignmentPagingSourceProvider: ClassroomFactory
) : Factory<Pager2<*, *>> {
  private val assignmentPagingSourceProvider: Provider<AssignmentPagingSource> =
      assignmentPagingSourceProvider

  /**
   * Every call wraps a newly provided paging source in its own Pager2, so two pagers never share a
   * source.
   */
  override fun `get`(): Pager2<*, *> = Preconditions.checkNotNullFromProvides(
      Pager2(assignmentPagingSourceProvider.`get`()))
}
