/*
 * Maps each lesson illustration to a drawable resource and an optional string key, and groups the
 * constants into two ranges by where they are declared. The companion sets TOPICS and FALLBACKS
 * are built with EnumSet.range, so whether a constant belongs to a set depends only on its
 * position in the list. Constants from START to YOU_KNOW_THAT are topics, FALLBACK_0 to
 * FALLBACK_12 are fallbacks, and BONUS belongs to neither set. Every topic constant has a non-null
 * key, while BONUS and every fallback have a null key.
 */
package lessons

import androidx.annotation.DrawableRes
import com.application.xeropan.R

import java.util.EnumSet

/**
 * The order of declaration matters here, because both companion sets are ranges over ordinals, so
 * moving a constant can silently add it to a set or drop it from one.
 */
enum class LessonIllustration(
    @DrawableRes val iconResId: Int,
    val key: String?,
) {
    //these are topic keys
    START(R.drawable.ic_start_illustration, "ic_start_illustration"),
    FIRST_STEPS(R.drawable.ic_first_steps_illustration, "ic_first_steps_illustration"),
    INTRODUCTION(R.drawable.ic_introduction_illustration, "ic_introduction_illustration"),
    /**
     * INTRODUCTION and INTRODUCTION_1 are separate constants with their own drawables and keys,
     * and both fall inside the TOPICS range.
     */
    INTRODUCTION_1(R.drawable.ic_introduction_illustration_1, "ic_introduction_illustration_1"),
    FAMILY(R.drawable.ic_family_illustration, "ic_family_illustration"),
    ABOUT_ME(R.drawable.ic_about_me_illustration, "ic_about_me_illustration"),
    MY_HOME(R.drawable.ic_home_illustration, "ic_home_illustration"),
    WORK(R.drawable.ic_work_illustration, "ic_work_illustration"),
    TRAVEL_1(R.drawable.ic_travel_illustration_1, "ic_travel_illustration_1"),
    HOLIDAY(R.drawable.ic_holiday_illustration, "ic_holiday_illustration"),
    SELFIE(R.drawable.ic_selfie_illustration, "ic_selfie_illustration"),
    FASHION(R.drawable.ic_fashion_illustration, "ic_fashion_illustration"),
    EATING(R.drawable.ic_eating_illustration, "ic_eating_illustration"),
    WEATHER(R.drawable.ic_weather_illustration, "ic_weather_illustration"),
    DIRECTIONS(R.drawable.ic_directions_illustration, "ic_directions_illustration"),
    HEALTH(R.drawable.ic_health_illustration, "ic_health_illustration"),
    WORK_TIME(R.drawable.ic_8_hours_work_illustration, "ic_8_hours_work_illustration"),
    WEALTH(R.drawable.ic_wealth_illustration, "ic_wealth_illustration"),
    MONEY(R.drawable.ic_money_illustration, "ic_money_illustration"),
    HOLIDAY_ISLAND(R.drawable.ic_holiday_island_4_illustration, "ic_holiday_island_4_illustration"),
    SCHOOL(R.drawable.ic_school_illustration, "ic_school_illustration"),
    READING(R.drawable.ic_reading_illustration, "ic_reading_illustration"),
    TV(R.drawable.ic_tv_illustration, "ic_tv_illustration"),
    MUSCLES(R.drawable.ic_muscles_illustration, "ic_muscles_illustration"),
    BROTHERS(R.drawable.ic_brothers_illustration, "ic_brothers_illustration"),
    CONCERT(R.drawable.ic_concert_illustration, "ic_concert_illustration"),
    BUS(R.drawable.ic_bus_illustration, "ic_bus_illustration"),
    GADGETS(R.drawable.ic_gadgets_illustration, "ic_gadgets_illustration"),
    BUSINESS(R.drawable.ic_business_illustration, "ic_business_illustration"),
    MY_HOUSE(R.drawable.ic_my_house_illustration, "ic_my_house_illustration"),
    RESTAURANT(R.drawable.ic_restaurant_illustration, "ic_restaurant_illustration"),
    THE_EARTH(R.drawable.ic_earth_illustration, "ic_earth_illustration"),
    WRITING(R.drawable.ic_writing_illustration, "ic_writing_illustration"),
    URBAN_LIFE(R.drawable.ic_urban_life_illustration, "ic_urban_life_illustration"),
    FUN(R.drawable.ic_fun_illustration, "ic_fun_illustration"),
    EAT_RIGHT(R.drawable.ic_eat_right_illustration, "ic_eat_right_illustration"),
    ADRENALINE(R.drawable.ic_adrenalin_illustration, "ic_adrenalin_illustration"),
    ONLINE(R.drawable.ic_online_illustration, "ic_omline_illustration"),
    DREAM_HOLIDAY(R.drawable.ic_dream_holiday_illustration, "ic_dream_holiday_illustration"),
    PARTY(R.drawable.ic_party_illustration, "ic_party_illustration"),
    CHILDHOOD(R.drawable.ic_childhood_illustration, "ic_childhood_illustration"),
    RUMORS(R.drawable.ic_rumors_illustration, "ic_rumors_illustration"),
    EMBARRASSED(R.drawable.ic_embarrassed_illustration, "ic_embarrassed_illustration"),
    ENGLISH(R.drawable.ic_english_illustration, "ic_english_illustration"),
    GOALS(R.drawable.ic_goals_illustration, "ic_goals_illustration"),
    BOOKWORM(R.drawable.ic_bookworm_illustration, "ic_bookworm_illustration"),
    INNOCENT(R.drawable.ic_innocent_illustration, "ic_innocent_illustration"),
    HEALING(R.drawable.ic_healing_illustration, "ic_healing_illustration"),
    CLOTHES(R.drawable.ic_clothes_illustration, "ic_clothes_illustration"),
    I_LOVE_HER(R.drawable.ic_i_love_her_illustration, "ic_i_love_her_illustration"),
    BRANDS(R.drawable.ic_brands_illustration, "ic_brands_illustration"),
    MARRIAGE(R.drawable.ic_marriage_illustration, "ic_marriage_illustration"),
    PICASSO(R.drawable.ic_picasso_illustration, "ic_picasso_illustration"),
    PRESENTATION(R.drawable.ic_presentation_illustration, "ic_presentation_illustration"),
    THE_BOSS(R.drawable.ic_the_boss_illustration, "ic_the_boss_illustration"),
    TRAVEL(R.drawable.ic_travel_illustration, "ic_travel_illustration"),
    AMBULANCE(R.drawable.ic_ambulance_illustration, "ic_ambulance_illustration"),
    STAND_UP(R.drawable.ic_stand_up_illustration, "ic_stand_up_illustration"),
    CAR(R.drawable.ic_car_illustration, "ic_car_illustration"),
    FEARS(R.drawable.ic_fears_illustration, "ic_fears_illustration"),
    STRESSFUL(R.drawable.ic_stressful_illustration, "ic_stressful_illustration"),
    OUR_FUTURE(R.drawable.ic_our_future_illustration, "ic_our_future_illustration"),
    DECIDED(R.drawable.ic_deceided_illustration, "ic_deceided_illustration"),
    HELPFUL(R.drawable.ic_helpful_illustration, "ic_helpful_illustration"),
    WORK_TIME_2(R.drawable.ic_8_hours_work_v02_illustration, "ic_8_hours_work_v02_illustration"),
    BACK_TO_SCHOOL(R.drawable.ic_back_to_school_illustration, "ic_back_to_school_illustration"),
    CITY_LIFE(R.drawable.ic_city_life_illustration, "ic_city_life_illustration"),
    DID_YOU_KNOW(R.drawable.ic_did_you_know_illustration, "ic_did_you_know_illustration"),
    FAMILY_VACATION(R.drawable.ic_family_vacation_illustration, "ic_family_vacation_illustration"),
    FOODS(R.drawable.ic_foods_illustration, "ic_foods_illustration"),
    HOLIDAYS(R.drawable.ic_holidays_illustration, "ic_holidays_illustration"),
    HUNGER(R.drawable.ic_hunger_illustration, "ic_hunger_illustration"),
    INTERESTING_FACTS_1(R.drawable.ic_interesting_facts_v01_illustration, "ic_interesting_facts_v01_illustration"),
    INTERESTING_FACTS_2(R.drawable.ic_interesting_facts_v02_illustration, "ic_interesting_facts_v02_illustration"),
    INTERESTING_FACTS_3(R.drawable.ic_interesting_facts_v03_illustration, "ic_interesting_facts_v03_illustration"),
    NUMBERS(R.drawable.ic_numbers_illustration, "ic_numbers_illustration"),
    PASSING_TIME(R.drawable.ic_passing_time_illustration, "ic_passing_time_illustration"),
    SERVICES(R.drawable.ic_services_illustration, "ic_services_illustration"),
    SHOP(R.drawable.ic_shop_illustration, "ic_shop_illustration"),
    SOCIAL_NETWORK(R.drawable.ic_social_network_illustration, "ic_social_network_illustration"),
    SPANIARDS_AROUND_THE_WORLD(R.drawable.ic_spaniards_around_the_world_illustration, "ic_spaniards_around_the_world_illustration"),
    THE_RHYTHMS_OF_LIFE(R.drawable.ic_the_rhythms_of_life_illustration, "ic_the_rhythms_of_life_illustration"),
    TODAYS_NEWS(R.drawable.ic_todays_news_illustration, "ic_todays_news_illustration"),
    WEEKDAYS(R.drawable.ic_weekdays_illustration, "ic_weekdays_illustration"),
    WHERE_ARE_YOU_GOING(R.drawable.ic_where_are_yougoing_illustration, "ic_where_are_yougoing_illustration"),
    /**
     * YOU_KNOW_THAT is the upper end of the TOPICS range, so a new topic must be declared at or
     * above this line to join TOPICS; anything added between here and BONUS would be in no set.
     */
    YOU_KNOW_THAT(R.drawable.ic_you_know_that_illustration, "ic_you_know_that_illustration"),

    /**
     * BONUS sits between the two ranges, so neither TOPICS nor FALLBACKS contains it, even though
     * it has a drawable like the others.
     */
    BONUS(R.drawable.ic_bonus_lessons_header_icon, null),

    /**
     * The thirteen fallbacks must stay together and in this order, because FALLBACKS takes every
     * ordinal from FALLBACK_0 to FALLBACK_12, and iterating the set returns them in that order.
     */
    FALLBACK_0(R.drawable.ic_topic_illustration_fallback_0, null),
    FALLBACK_1(R.drawable.ic_topic_illustration_fallback_1, null),
    FALLBACK_2(R.drawable.ic_topic_illustration_fallback_2, null),
    FALLBACK_3(R.drawable.ic_topic_illustration_fallback_3, null),
    FALLBACK_4(R.drawable.ic_topic_illustration_fallback_4, null),
    FALLBACK_5(R.drawable.ic_topic_illustration_fallback_5, null),
    FALLBACK_6(R.drawable.ic_topic_illustration_fallback_6, null),
    FALLBACK_7(R.drawable.ic_topic_illustration_fallback_7, null),
    FALLBACK_8(R.drawable.ic_topic_illustration_fallback_8, null),
    FALLBACK_9(R.drawable.ic_topic_illustration_fallback_9, null),
    FALLBACK_10(R.drawable.ic_topic_illustration_fallback_10, null),
    FALLBACK_11(R.drawable.ic_topic_illustration_fallback_11, null),
    FALLBACK_12(R.drawable.ic_topic_illustration_fallback_12, null),
    /**
     * The semicolon ends the constant list, and Kotlin requires it before an enum body can declare
     * the companion object.
     */
    ;

    companion object {
        /**
         * JvmField exposes the set to Java callers as a plain static field with no getter.
         * EnumSet.range includes both ends and throws IllegalArgumentException if START is
         * declared after YOU_KNOW_THAT, so reordering those two would make class initialisation
         * fail. As declared, the range holds 86 constants.
         */
        @JvmField
        val TOPICS: EnumSet<LessonIllustration> = EnumSet.range(START, YOU_KNOW_THAT)
        /**
         * Same rules as TOPICS: the range includes both ends, it relies on FALLBACK_0 coming
         * before FALLBACK_12, and it holds 13 constants.
         */
        @JvmField
        val FALLBACKS: EnumSet<LessonIllustration> = EnumSet.range(FALLBACK_0, FALLBACK_12)
    }
}
