package app.json

import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.UserLevel
import com.google.gson.Gson

/**
 * Each toJson method is paired with the jsonTo method for the same class. Only
 * jsonToPromotionCodeResult declares a nullable result; the other readers promise callers a
 * non-null value even when given null JSON.
 */
class TypeConverters(private val gson: Gson) {
    /**
     * Convert T to JSON [String].
     */
    fun userLevelToJson(level: UserLevel): String = gson.g(level)

    fun levelNameDetailsToJson(levelNameDetails: LevelNameDetails?): String = gson.g(levelNameDetails)

    fun promotionCodeResultToJson(promotionCodeResult: PromotionCodeResult?): String = gson.g(promotionCodeResult)

    fun subscriptionStateToJson(subscriptionState: SubscriptionState?):String = gson.g(subscriptionState)

    /**
     * Convert JSON [String] back to T.
     */
    fun jsonToUserLevel(json: String?): UserLevel = gson.b(UserLevel::class.java, json)

    fun jsonToLevelNameDetails(json: String?): LevelNameDetails = gson.b(LevelNameDetails::class.java, json)

    fun jsonToPromotionCodeResult(json: String?): PromotionCodeResult? = gson.b(PromotionCodeResult::class.java, json)

    fun jsonToSubscriptionState(json: String?): SubscriptionState = gson.b(SubscriptionState::class.java, json)
}
