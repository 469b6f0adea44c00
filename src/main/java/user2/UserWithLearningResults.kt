/*
 * Pairs a User with its LearningStats so both travel as one value.
 */
package user2

import com.belriria.student.model.user.User
import app.learning.LearningStats

data class UserWithLearningResults(
    val user: User,
    val learningResults: LearningStats
)
