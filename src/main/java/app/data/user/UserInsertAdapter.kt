package app.data.user

import com.belriria.student.persistence.BelririaDatabase
import user.UserEntity

class UserInsertAdapter(
    val userRepository: UserDaoImpl,
    database: BelririaDatabase,
) : androidx.room.EntityInsertionAdapter<UserEntity>(database) {
    /**
     * INSERT OR REPLACE makes SQLite replace an existing row whose key conflicts instead of
     * failing. The 30 columns and 30 placeholders must stay in the same order as the bind indices
     * below.
     */
    public override fun c(): String = """INSERT OR REPLACE INTO `user` (`id`,`clientId`,`invitationCode`,`targetLanguageCode`,`sourceLanguageCode`,`email`,`registrationDate`,`appleId`,`googleId`,`facebookId`,`token`,`isRegistered`,`tocAccepted`,`ppAccepted`,`isMarketingConsentAccepted`,`isAnalyticalConsentAccepted`,`userLevel`,`isDktMember`,`isPublicAdministrationMember`,`onboardingLessonId`,`profileImageUri`,`isClassroomMember`,`fullName`,`isPro`,`isNeedToShowChangeName`,`level`,`currentLevel`,`currentLevelNameDetails`,`subscriptionState`,`promotionCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"""

    /**
     * Binds the entity in column order, starting at index 1. Index 1 is the first column, so an
     * added or removed column shifts every later index. Nullable fields get an explicit null bind
     * through g0, while invitationCode, profileImageUri and fullName are bound directly.
     */
    public override fun e(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: UserEntity) {
        statement.N(1, entity.id)
        statement.N(2, entity.clientId)
        statement.p(3, entity.invitationCode)
        if (entity.targetLanguageCode == null) {
            statement.g0(4)
        } else {
            statement.p(4, entity.targetLanguageCode!!)
        }
        if (entity.sourceLanguageCode == null) {
            statement.g0(5)
        } else {
            statement.p(5, entity.sourceLanguageCode!!)
        }
        if (entity.email == null) {
            statement.g0(6)
        } else {
            statement.p(6, entity.email!!)
        }
        if (entity.registrationDate == null) {
            statement.g0(7)
        } else {
            statement.p(7, entity.registrationDate!!)
        }
        if (entity.appleId == null) {
            statement.g0(8)
        } else {
            statement.p(8, entity.appleId!!)
        }
        if (entity.googleId == null) {
            statement.g0(9)
        } else {
            statement.p(9, entity.googleId!!)
        }
        if (entity.facebookId == null) {
            statement.g0(10)
        } else {
            statement.p(10, entity.facebookId!!)
        }
        if (entity.token == null) {
            statement.g0(11)
        } else {
            statement.p(11, entity.token!!)
        }
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false. The same
        // applies to columns 13 to 16, 18, 19, 22, 24 and 25.
        val registered: Int = if (entity.isRegistered) {
            1
        } else {
            0
        }
        statement.N(12, registered.toLong())
        val tocAccepted: Int = if (entity.tocAccepted) {
            1
        } else {
            0
        }
        statement.N(13, tocAccepted.toLong())
        val ppAccepted: Int = if (entity.ppAccepted) {
            1
        } else {
            0
        }
        statement.N(14, ppAccepted.toLong())
        val marketingConsentAccepted: Int = if (entity.isMarketingConsentAccepted) {
            1
        } else {
            0
        }
        statement.N(15, marketingConsentAccepted.toLong())
        val analyticalConsentAccepted: Int = if (entity.isAnalyticalConsentAccepted) {
            1
        } else {
            0
        }
        statement.N(16, analyticalConsentAccepted.toLong())
        if (entity.userLevel == null) {
            statement.g0(17)
        } else {
            // userLevel is widened to Long for the bind. When it is null the column gets SQL null,
            // not zero.
            statement.N(17, (entity.userLevel!!).toLong())
        }
        val dktMember: Int = if (entity.isDktMember) {
            1
        } else {
            0
        }
        statement.N(18, dktMember.toLong())
        val publicAdministrationMember: Int = if (entity.isPublicAdministrationMember) {
            1
        } else {
            0
        }
        statement.N(19, publicAdministrationMember.toLong())
        if (entity.onboardingLessonId == null) {
            statement.g0(20)
        } else {
            statement.N(20, (entity.onboardingLessonId!!))
        }
        statement.p(21, entity.profileImageUri)
        val classroomMember: Int = if (entity.isClassroomMember) {
            1
        } else {
            0
        }
        statement.N(22, classroomMember.toLong())
        statement.p(23, entity.fullName)
        val pro: Int = if (entity.isPro) {
            1
        } else {
            0
        }
        statement.N(24, pro.toLong())
        val needToShowChangeName: Int = if (entity.isNeedToShowChangeName) {
            1
        } else {
            0
        }
        statement.N(25, needToShowChangeName.toLong())
        // Columns 26 to 29 store the text form produced by the DAO's typeConverters. Reading them
        // back depends on those converters.
        statement.p(26, userRepository.typeConverters.fromLevel(entity.level))
        statement.N(27, (entity.currentLevel).toLong())
        statement.p(28, userRepository.typeConverters.fromLevelNameDetails(entity.currentLevelNameDetails))
        statement.p(29, userRepository.typeConverters.fromSubscriptionState(entity.subscriptionState))
        // The promotionCode converter can return null, and then column 30 is bound as null.
        val promotionCode: kotlin.String? = userRepository.typeConverters.fromPromotionCode(entity.promotionCode)
        if (promotionCode == null) {
            statement.g0(30)
        } else {
            statement.p(30, promotionCode)
        }
    }
}
