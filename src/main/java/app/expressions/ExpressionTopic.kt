/*
 * Maps the topic strings carried in JSON to enum constants through Gson's SerializedName
 * annotation, and pairs each constant with an Android drawable used as its icon. Parsing matches
 * on the annotated string, not on the constant name, so a constant can be renamed in code without
 * changing what the parser accepts, while editing an annotation string changes which JSON value
 * selects that topic.
 */
package app.expressions

import com.application.xeropan.R
import com.google.gson.annotations.SerializedName

/**
 * iconResId holds an R.drawable ID fixed at compile time; such IDs are generated per build, so
 * only the serialized name, not this Int, identifies a topic across builds.
 */
enum class ExpressionTopic(val iconResId: Int) {
    /**
     * Each annotation string must equal the incoming value exactly, since Gson compares
     * case-sensitively; a value matching no constant is read as null, so fields of this type can
     * be null after parsing.
     */
    @SerializedName("munka")
    WORK(R.drawable.ic_expression_category_work),

    @SerializedName("utazas")
    TRAVEL(R.drawable.ic_expression_category_travel),

    @SerializedName("kozlekedes")
    TRANSPORTATION(R.drawable.ic_expression_category_transportation),

    @SerializedName("gasztronomia")
    GASTRONOMY(R.drawable.ic_expression_category_gastronomy),

    @SerializedName("eletmod")
    LIFESTYLE(R.drawable.ic_expression_category_lifestyle),

    @SerializedName("otthon")
    HOME(R.drawable.ic_expression_category_home),

    @SerializedName("mindennapok")
    ROUTINE(R.drawable.ic_expression_category_routine),

    @SerializedName("kapcsolatok")
    RELATIONSHIPS(R.drawable.ic_expression_category_relationships),

    @SerializedName("kommunikacio")
    COMMUNICATION(R.drawable.ic_expression_category_communication),

    @SerializedName("erzelmek")
    EMOTIONS(R.drawable.ic_expression_category_emotions),

    @SerializedName("technologia")
    TECHNOLOGY(R.drawable.ic_expression_category_technology),

    @SerializedName("tudomanyok")
    SCIENCE(R.drawable.ic_expression_category_science),

    @SerializedName("kornyezet")
    ENVIRONMENT(R.drawable.ic_expression_category_environment),

    @SerializedName("szabadido")
    FREE_TIME(R.drawable.ic_expression_category_free_time),

    @SerializedName("sport")
    SPORTS_AND_GAMES(R.drawable.ic_expression_category_sports_and_games),

    @SerializedName("tanulas")
    STUDYING(R.drawable.ic_expression_category_studying),

    @SerializedName("fashion")
    FASHION(R.drawable.ic_expression_category_fashion),

    @SerializedName("szolgaltatasok")
    SERVICES(R.drawable.ic_expression_category_services),

    @SerializedName("kultura")
    CULTURE(R.drawable.ic_expression_category_culture),

    @SerializedName("gazdasag")
    BUSINESS(R.drawable.ic_expression_category_business),

    @SerializedName("jog")
    LAW(R.drawable.ic_expression_category_law),

    @SerializedName("kotoszavak")
    CONJUNCTIONS(R.drawable.ic_expression_category_conjunctions),

    @SerializedName("toltelekszavak")
    FILLERS(R.drawable.ic_expression_category_fillers),

    @SerializedName("ido")
    NUMBERS_AND_DATETIME(R.drawable.ic_expression_category_numbers_and_datetime),

    /**
     * Adding a topic needs both a new annotated constant and a matching drawable, or the R
     * reference will not compile.
     */
    @SerializedName("tortenelem")
    HISTORY(R.drawable.ic_expression_category_history),
}
