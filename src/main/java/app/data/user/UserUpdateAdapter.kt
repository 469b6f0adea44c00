package app.data.user

import com.belriria.student.persistence.BelririaDatabase
import user.UserEntity

class UserUpdateAdapter(
    val userRepository: UserDaoImpl,
    database: BelririaDatabase,
) : androidx.room.EntityDeletionOrUpdateAdapter<UserEntity>(database) {
    /**
     * UPDATE OR ABORT finds the row by clientId, not id. The 31st placeholder is that WHERE value.
     * If no row has the clientId, nothing changes. If a constraint is violated, the statement is
     * aborted.
     */
    public override fun c(): String = """UPDATE OR ABORT `user` SET `id` = ?,`clientId` = ?,`invitationCode` = ?,`targetLanguageCode` = ?,`sourceLanguageCode` = ?,`email` = ?,`registrationDate` = ?,`appleId` = ?,`googleId` = ?,`facebookId` = ?,`token` = ?,`isRegistered` = ?,`tocAccepted` = ?,`ppAccepted` = ?,`isMarketingConsentAccepted` = ?,`isAnalyticalConsentAccepted` = ?,`userLevel` = ?,`isDktMember` = ?,`isPublicAdministrationMember` = ?,`onboardingLessonId` = ?,`profileImageUri` = ?,`isClassroomMember` = ?,`fullName` = ?,`isPro` = ?,`isNeedToShowChangeName` = ?,`level` = ?,`currentLevel` = ?,`currentLevelNameDetails` = ?,`subscriptionState` = ?,`promotionCode` = ? WHERE `clientId` = ?"""

    /**
     * Same bindings and column order as the insert adapter for indices 1 to 30. Any column change
     * must be made in both adapters and in both SQL strings.
     */
    public override fun e(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: UserEntity) {
        statement.N(1, entity.id)
        statement.N(2, entity.clientId)
        statement.p(3, entity.invitationCode)
        // A nullable field is bound with g0 when it is null, so the stored value is cleared, not
        // kept.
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
        // Flags are written as 1 or 0 because SQLite has no boolean type.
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
        // Columns 26 to 29 hold converter output, so the converters must match the ones used by
        // the insert adapter.
        statement.p(26, userRepository.typeConverters.fromLevel(entity.level))
        statement.N(27, (entity.currentLevel).toLong())
        statement.p(28, userRepository.typeConverters.fromLevelNameDetails(entity.currentLevelNameDetails))
        statement.p(29, userRepository.typeConverters.fromSubscriptionState(entity.subscriptionState))
        // A null converter result stores null in column 30.
        val promotionCode: kotlin.String? = userRepository.typeConverters.fromPromotionCode(entity.promotionCode)
        if (promotionCode == null) {
            statement.g0(30)
        } else {
            statement.p(30, promotionCode)
        }
        // This index is the WHERE clientId value and must stay last, after the 30 SET values.
        // clientId is also written as SET value 2 with the same value, so an update never moves
        // the row to another clientId.
        statement.N(31, (entity.clientId).toLong())
    }
}
