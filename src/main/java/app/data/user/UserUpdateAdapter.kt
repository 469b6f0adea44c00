/*
 * Turns a UserEntity into the parameters of an UPDATE on the user table for Room, which compiles
 * createQuery once and calls bind for each entity. Indexes 1 to 30 set every column from the
 * entity: NULL for missing optional values, 1 or 0 for flags, and converter output for the level,
 * level-name, subscription and promotion fields. Index 31 selects the row. The row is matched on
 * clientId, not on id, so the entity's id overwrites whatever id the matched row had.
 */
package app.data.user

import com.belriria.student.persistence.BelririaDatabase
import user.UserEntity

/**
 * userRepository is read only for its typeConverters; database goes to Room's base adapter.
 */
class UserUpdateAdapter(
    val userRepository: UserDaoImpl,
    database: BelririaDatabase,
) : androidx.room.EntityDeletionOrUpdateAdapter<UserEntity>(database) {
    /**
     * UPDATE OR ABORT makes a constraint conflict abort this statement. The WHERE placeholder is
     * the 31st parameter, so the SET list and bind must keep the same 30 entries in the same
     * order.
     */
    public override fun createQuery(): String = """UPDATE OR ABORT `user` SET `id` = ?,`clientId` = ?,`invitationCode` = ?,`targetLanguageCode` = ?,`sourceLanguageCode` = ?,`email` = ?,`registrationDate` = ?,`appleId` = ?,`googleId` = ?,`facebookId` = ?,`token` = ?,`isRegistered` = ?,`tocAccepted` = ?,`ppAccepted` = ?,`isMarketingConsentAccepted` = ?,`isAnalyticalConsentAccepted` = ?,`userLevel` = ?,`isDktMember` = ?,`isPublicAdministrationMember` = ?,`onboardingLessonId` = ?,`profileImageUri` = ?,`isClassroomMember` = ?,`fullName` = ?,`isPro` = ?,`isNeedToShowChangeName` = ?,`level` = ?,`currentLevel` = ?,`currentLevelNameDetails` = ?,`subscriptionState` = ?,`promotionCode` = ? WHERE `clientId` = ?"""

    public override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: UserEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.clientId)
        // No null check here or at indexes 21 and 23: invitationCode, profileImageUri and fullName
        // are bound as plain strings.
        statement.bindString(3, entity.invitationCode)
        // Optional text fields bind SQL NULL when absent. Since every column is rewritten, a null
        // email in the entity erases the email stored before.
        if (entity.targetLanguageCode == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.targetLanguageCode!!)
        }
        if (entity.sourceLanguageCode == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.sourceLanguageCode!!)
        }
        if (entity.email == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.email!!)
        }
        if (entity.registrationDate == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.registrationDate!!)
        }
        if (entity.appleId == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.appleId!!)
        }
        if (entity.googleId == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, entity.googleId!!)
        }
        if (entity.facebookId == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, entity.facebookId!!)
        }
        if (entity.token == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, entity.token!!)
        }
        // Flags map true to 1 and false to 0; with isTacAccepted true and isPpAccepted false,
        // indexes 13 and 14 get 1 and 0.
        val registered: Int = if (entity.isRegistered) {
            1
        } else {
            0
        }
        statement.bindLong(12, registered.toLong())
        val tocAccepted: Int = if (entity.isTacAccepted) {
            1
        } else {
            0
        }
        statement.bindLong(13, tocAccepted.toLong())
        val ppAccepted: Int = if (entity.isPpAccepted) {
            1
        } else {
            0
        }
        statement.bindLong(14, ppAccepted.toLong())
        val marketingConsentAccepted: Int = if (entity.isMarketingConsentAccepted) {
            1
        } else {
            0
        }
        statement.bindLong(15, marketingConsentAccepted.toLong())
        val analyticalConsentAccepted: Int = if (entity.isAnalyticalConsentAccepted) {
            1
        } else {
            0
        }
        statement.bindLong(16, analyticalConsentAccepted.toLong())
        if (entity.userLevel == null) {
            statement.bindNull(17)
        } else {
            statement.bindLong(17, (entity.userLevel!!).toLong())
        }
        val dktMember: Int = if (entity.isDktMember) {
            1
        } else {
            0
        }
        statement.bindLong(18, dktMember.toLong())
        val publicAdministrationMember: Int = if (entity.isPublicAdministrationMember) {
            1
        } else {
            0
        }
        statement.bindLong(19, publicAdministrationMember.toLong())
        // onboardingLessonId is already a Long, so it is bound without conversion; null stores
        // NULL.
        if (entity.onboardingLessonId == null) {
            statement.bindNull(20)
        } else {
            statement.bindLong(20, (entity.onboardingLessonId!!))
        }
        statement.bindString(21, entity.profileImageUri)
        val classroomMember: Int = if (entity.isClassroomMember) {
            1
        } else {
            0
        }
        statement.bindLong(22, classroomMember.toLong())
        statement.bindString(23, entity.fullName)
        val pro: Int = if (entity.isPro) {
            1
        } else {
            0
        }
        statement.bindLong(24, pro.toLong())
        val needToShowChangeName: Int = if (entity.isNeedToShowChangeName) {
            1
        } else {
            0
        }
        statement.bindLong(25, needToShowChangeName.toLong())
        // The converters turn these object-typed fields into the string form kept in the table.
        statement.bindString(26, userRepository.typeConverters.fromLevel(entity.level))
        statement.bindLong(27, (entity.currentLevel).toLong())
        statement.bindString(28, userRepository.typeConverters.fromLevelNameDetails(entity.currentLevelNameDetails))
        statement.bindString(29, userRepository.typeConverters.fromSubscriptionState(entity.subscriptionState))
        val promotionCode: kotlin.String? = userRepository.typeConverters.fromPromotionCode(entity.promotionCode)
        if (promotionCode == null) {
            statement.bindNull(30)
        } else {
            statement.bindString(30, promotionCode)
        }
        // Binds the WHERE value, so only a row whose clientId equals the entity's is updated; if
        // none matches, nothing changes and no row is inserted.
        statement.bindLong(31, (entity.clientId).toLong())
    }
}
