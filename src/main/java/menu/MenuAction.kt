/*
 * Maps the action strings that arrive in menu JSON to constants, and Gson matches each value
 * through its SerializedName. The id field repeats the same string, so code can compare against
 * raw values.
 */
package menu

enum class MenuAction(val id: String) {
    @com.google.gson.annotations.SerializedName("open_shop")
    OPEN_SHOP("open_shop"),

    @com.google.gson.annotations.SerializedName("open_app_store_belriria")
    OPEN_APP_STORE_BELRIRIA("open_app_store_belriria"),

    @com.google.gson.annotations.SerializedName("open_app_store_subscriptions")
    OPEN_APP_STORE_SUBSCRIPTIONS("open_app_store_subscriptions"),

    @com.google.gson.annotations.SerializedName("open_url")
    OPEN_URL("open_url"),

    @com.google.gson.annotations.SerializedName("open_classroom_tab")
    OPEN_CLASSROOM_TAB("open_classroom_tab"),

    @com.google.gson.annotations.SerializedName("close")
    CLOSE("close"),

    /**
     * The constant name differs from its JSON value, so lookups by name() will not find
     * "kreta_login".
     */
    @com.google.gson.annotations.SerializedName("kreta_login")
    DKT_LOGIN("kreta_login"),

    @com.google.gson.annotations.SerializedName("logout")
    LOGOUT("logout"),

    /**
     * UNKNOWN has no annotation, so Gson can only match it by its constant name.
     */
    UNKNOWN("")
}
