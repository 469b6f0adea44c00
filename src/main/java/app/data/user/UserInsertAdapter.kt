/*
 * Turns a UserEntity into one row of the user table for Room. Room compiles createQuery once and
 * calls bind for each entity to fill the 30 placeholders. Columns are bound in the order the
 * INSERT lists them: nullable fields go to SQL NULL, booleans to 1 or 0, and the level,
 * level-name, subscription and promotion values go through converters reached via userRepository.
 * As an INSERT OR REPLACE, inserting a user whose key already exists replaces the stored row
 * instead of failing.
 */
package app.data.user

import com.belriria.student.persistence.BelririaDatabase
import user.UserEntity

/**
 * Holds userRepository only to reach its typeConverters during bind; database is handed straight
 * to Room's adapter base class.
 */
class UserInsertAdapter(
    val userRepository: UserDaoImpl,
    database: BelririaDatabase,
) : androidx.room.EntityInsertionAdapter<UserEntity>(database) {
    /**
     * The column list and bind must stay in step: the nth column receives whatever bind puts at
     * index n, so adding or reordering a column on one side alone shifts values into the wrong
     * columns.
     */
    public override fun createQuery(): String = """INSERT OR REPLACE INTO `user` (`id`,`clientId`,`invitationCode`,`targetLanguageCode`,`sourceLanguageCode`,`email`,`registrationDate`,`appleId`,`googleId`,`facebookId`,`token`,`isRegistered`,`tocAccepted`,`ppAccepted`,`isMarketingConsentAccepted`,`isAnalyticalConsentAccepted`,`userLevel`,`isDktMember`,`isPublicAdministrationMember`,`onboardingLessonId`,`profileImageUri`,`isClassroomMember`,`fullName`,`isPro`,`isNeedToShowChangeName`,`level`,`currentLevel`,`currentLevelNameDetails`,`subscriptionState`,`promotionCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"""

    public override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: UserEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.clientId)
        // No null check here or at indexes 21 and 23, so invitationCode, profileImageUri and
        // fullName are always bound as plain strings.
        statement.bindString(3, entity.invitationCode)
        // Each nullable text column binds SQL NULL when the field is null and the string
        // otherwise; the !! only restates the check just made.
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
        // Booleans are stored as integers: isRegistered true binds 1 at index 12, false binds 0.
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
        // userLevel is widened to Long when present; a missing level is stored as NULL, not as 0.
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
        // Indexes 26, 28 and 29 take the converters' string output for level,
        // currentLevelNameDetails and subscriptionState, bound without a null check; currentLevel
        // at 27 is a plain number.
        statement.bindString(26, userRepository.typeConverters.fromLevel(entity.level))
        statement.bindLong(27, (entity.currentLevel).toLong())
        statement.bindString(28, userRepository.typeConverters.fromLevelNameDetails(entity.currentLevelNameDetails))
        statement.bindString(29, userRepository.typeConverters.fromSubscriptionState(entity.subscriptionState))
        // The promotion-code converter may yield null, in which case column 30 is stored as NULL.
        val promotionCode: kotlin.String? = userRepository.typeConverters.fromPromotionCode(entity.promotionCode)
        if (promotionCode == null) {
            statement.bindNull(30)
        } else {
            statement.bindString(30, promotionCode)
        }
    }
}
