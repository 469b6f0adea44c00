/*
 * Converts user level, level name details, promotion code result and subscription state objects to
 * JSON strings and back through the injected Gson instance. Each type has a matching pair, so the
 * text from a toJson method is what the corresponding jsonTo method parses.
 */
package app.json

import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.UserLevel
import com.google.gson.Gson

class TypeConverters(private val gson: Gson) {
    /**
     * Convert T to JSON [String].
     */
    fun userLevelToJson(level: UserLevel): String = gson.toJson(level)

    /**
     * A null argument is written by Gson as the text null instead of failing.
     */
    fun levelNameDetailsToJson(levelNameDetails: LevelNameDetails?): String = gson.toJson(levelNameDetails)

    fun promotionCodeResultToJson(promotionCodeResult: PromotionCodeResult?): String = gson.toJson(promotionCodeResult)

    fun subscriptionStateToJson(subscriptionState: SubscriptionState?):String = gson.toJson(subscriptionState)

    /**
     * Convert JSON [String] back to T.
     */
    fun jsonToUserLevel(json: String?): UserLevel = gson.fromJson(json, UserLevel::class.java)

    fun jsonToLevelNameDetails(json: String?): LevelNameDetails = gson.fromJson(json, LevelNameDetails::class.java)

    /**
     * Only this reader declares a nullable result, which Gson yields for null or empty input.
     */
    fun jsonToPromotionCodeResult(json: String?): PromotionCodeResult? = gson.fromJson(json, PromotionCodeResult::class.java)

    fun jsonToSubscriptionState(json: String?): SubscriptionState = gson.fromJson(json, SubscriptionState::class.java)
}
