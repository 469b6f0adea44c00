/*
 * Turns the user table's object columns into JSON strings and back with one Gson instance. Each
 * from/to pair must stay symmetric for a column to round-trip.
 */
package json

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.UserLevel
import com.google.gson.Gson

/**
 * Room type converters of the user table: the object columns are stored as JSON text. Given to
 * the database builder as an instance (addTypeConverter).
 */
@ProvidedTypeConverter
class Converters(private val gson: Gson = Gson()) {

    @TypeConverter
    fun fromLevel(level: UserLevel): String = gson.toJson(level)

    /**
     * Reads back what fromLevel wrote. Gson keys the JSON by field names, so renaming a UserLevel
     * field stops stored rows from filling that field.
     */
    @TypeConverter
    fun toUserLevel(json: String): UserLevel = gson.fromJson(json, UserLevel::class.java)

    @TypeConverter
    fun fromLevelNameDetails(details: LevelNameDetails): String = gson.toJson(details)

    @TypeConverter
    fun toLevelNameDetails(json: String): LevelNameDetails = gson.fromJson(json, LevelNameDetails::class.java)

    @TypeConverter
    fun fromSubscriptionState(state: SubscriptionState): String = gson.toJson(state)

    @TypeConverter
    fun toSubscriptionState(json: String): SubscriptionState = gson.fromJson(json, SubscriptionState::class.java)

    /** A null promotion code stays a SQL NULL. */
    @TypeConverter
    fun fromPromotionCode(promotionCode: PromotionCodeResult?): String? = promotionCode?.let { gson.toJson(it) }

    /**
     * Mirror of fromPromotionCode: a NULL column reads back as null without going through Gson.
     */
    @TypeConverter
    fun toPromotionCodeResult(json: String?): PromotionCodeResult? = json?.let { gson.fromJson(it, PromotionCodeResult::class.java) }
}
