/*
 * Maps each emitted AppSettings to its introLessonType, exposing it as a Flow of LessonType by
 * delegation.
 */
package app.settings

import app.datastore.AppSettings
import com.belriria.student.model.core.LessonType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IntroLessonTypeFlow(private val upstream: Flow<AppSettings>) :
    Flow<LessonType> by upstream.map({ it.introLessonType })
