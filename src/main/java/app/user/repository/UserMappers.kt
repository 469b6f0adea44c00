/*
 * Converts user data between three forms: the server UserDto, the stored UserEntity and the domain
 * User. Update paths turn a UserDto into a UserEntity with toEntityFromResponse, write it to the
 * DAO, and then build a User from it with toUser, while toEntity maps a User back for storage.
 * Languages are kept as codes in the entity and are turned into language objects only when a User
 * is built.
 */
package app.user.repository

import billing.purchase.toProduct
import billing.purchase.toPromotionCodeResult
import com.belriria.student.model.user.ChargedAlert
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.Payment
import com.belriria.student.model.user.Promotion
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.User
import com.belriria.student.model.user.UserLevel
import com.belriria.student.model.user.findSourceLanguage
import com.belriria.student.model.user.findTargetLanguageByCourse
import app.dto.UserDto
import user.UserEntity

/**
 * Copies fields one to one except for two. The source language is looked up from its stored code,
 * and the target language lookup also receives the public administration and DKT membership flags.
 * The entity field isNeedToShowChangeName is exposed as isNeedToShowChangeNameScreen.
 */
fun UserEntity.toUser(): User = User(
        id = id,
        clientId = clientId,
        invitationCode = invitationCode,
        email = email,
        registrationDate = registrationDate,
        appleId = appleId,
        googleId = googleId,
        facebookId = facebookId,
        token = token,
        isRegistered = isRegistered,
        isTacAccepted = isTacAccepted,
        isPpAccepted = isPpAccepted,
        isMarketingConsentAccepted = isMarketingConsentAccepted,
        isAnalyticalConsentAccepted = isAnalyticalConsentAccepted,
        level = level,
        isDktMember = isDktMember,
        isPublicAdministrationMember = isPublicAdministrationMember,
        profileImageUri = profileImageUri,
        userLevel = userLevel,
        isClassroomMember = isClassroomMember,
        isPro = isPro,
        isNeedToShowChangeNameScreen = isNeedToShowChangeName,
        fullName = fullName,
        currentLevel = currentLevel,
        onboardingLessonId = onboardingLessonId,
        currentLevelNameDetails = currentLevelNameDetails,
        subscriptionState = subscriptionState,
        promotionCode = promotionCode,
        sourceLanguage = findSourceLanguage(sourceLanguageCode),
        targetLanguage = findTargetLanguageByCourse(targetLanguageCode, isPublicAdministrationMember, isDktMember)
)

/**
 * Reverses toUser: language objects are reduced to their codes, and a null language is stored as a
 * null code. isNeedToShowChangeNameScreen is written back as isNeedToShowChangeName.
 */
fun User.toEntity(): UserEntity = UserEntity(
        id = id,
        clientId = clientId,
        invitationCode = invitationCode,
        email = email,
        registrationDate = registrationDate,
        appleId = appleId,
        googleId = googleId,
        facebookId = facebookId,
        token = token,
        isRegistered = isRegistered,
        isTacAccepted = isTacAccepted,
        isPpAccepted = isPpAccepted,
        isMarketingConsentAccepted = isMarketingConsentAccepted,
        isAnalyticalConsentAccepted = isAnalyticalConsentAccepted,
        userLevel = userLevel,
        isDktMember = isDktMember,
        isPublicAdministrationMember = isPublicAdministrationMember,
        sourceLanguageCode = sourceLanguage?.code,
        targetLanguageCode = targetLanguage?.code,
        profileImageUri = profileImageUri,
        isClassroomMember = isClassroomMember,
        isPro = isPro,
        isNeedToShowChangeName = isNeedToShowChangeNameScreen,
        level = level,
        fullName = fullName,
        currentLevel = currentLevel,
        onboardingLessonId = onboardingLessonId,
        currentLevelNameDetails = currentLevelNameDetails,
        subscriptionState = subscriptionState,
        promotionCode = promotionCode
)

/**
 * Builds a fresh entity from the server response, with clientId always set to 100L. isRegistered
 * is true only when registrationStatus equals "registered" exactly, so "Registered" or any other
 * string gives false. The single optInSystem value sets both terms and privacy acceptance. isPro
 * is read from subscriptionState.payment.isPro and is also copied into the nested Payment, and
 * isNeedToShowChangeName is always false. The nested level, level-name and subscription DTOs are
 * rebuilt as model objects. Optional parts, namely onboarding lesson info, product, charged alert,
 * best-deal product and promotion code, stay null when absent instead of failing.
 */
fun UserDto.toEntityFromResponse(): UserEntity =
    UserEntity(
            id = id,
            clientId = 100L,
            invitationCode = invitationCode,
            email = email,
            registrationDate = registrationDate,
            targetLanguageCode = targetLanguageCode,
            sourceLanguageCode = sourceLanguageCode,
            appleId = appleId,
            googleId = googleId,
            facebookId = facebookId,
            token = token,
            isRegistered = registrationStatus == "registered",
            isMarketingConsentAccepted = optInMarketing,
            isAnalyticalConsentAccepted = optInAnalytics,
            isTacAccepted = optInSystem,
            isPpAccepted = optInSystem,
            userLevel = userLevel,
            isDktMember = isDktMember,
            isPublicAdministrationMember = isPublicAdministrationMember,
            onboardingLessonId = abInfo.onboardingLessonInfoDto?.id,
            profileImageUri = profileImageUri,
            isClassroomMember = isClassroomMember,
            fullName = fullName,
            isPro =  subscriptionState.payment.isPro,
            isNeedToShowChangeName = false, // the classroom info carries no such flag
            level = UserLevel(
              level = level.level,
                nextLevelPoints = level.nextLevelPoints,
                oldLevel = level.oldLevel,
                levelUpPercent = level.levelUpPercent,
              points = level.points,
                currentLevelPoints = level.currentLevelPoints
            ),
            currentLevel = currentLevel,
            currentLevelNameDetails = LevelNameDetails(
                    level = currentLevelDetails.level,
                    displayName = currentLevelDetails.displayName,
                    displayLevel = currentLevelDetails.displayLevel,
                    cefrCode = currentLevelDetails.cefrCode,
                    icon = currentLevelDetails.icon
            ),
            subscriptionState = SubscriptionState(
                    payment = Payment(
                            isPro = subscriptionState.payment.isPro,
                            activationType = subscriptionState.payment.activationType,
                            endDate = subscriptionState.payment.endDate,
                            subscriptionStatus = subscriptionState.payment.subscriptionStatus,
                            subscriptionProvider = subscriptionState.payment.subscriptionProvider,
                            product = subscriptionState.payment.product?.toProduct(),
                            proStatusText = subscriptionState.payment.proStatusText,
                            chargedAlertInfo = subscriptionState.payment.chargedAlertInfo?.let { ChargedAlert(productName = it.productName, analyticKey = it.analyticKey, currencyCode = it.currencyCode, price = it.price)}
                    ),
                    promotion = Promotion(
                            bestDealProduct = subscriptionState.promotion.bestDealProduct?.toProduct(),
                            usedTrialBefore = subscriptionState.promotion.usedTrialBefore
                    )
            ),
            promotionCode = promotionCode?.toPromotionCodeResult()
    )
