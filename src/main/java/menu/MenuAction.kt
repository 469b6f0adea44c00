package menu

/**
 * id holds the same string as the annotation. UNKNOWN carries an empty id and no annotation.
 */
enum class MenuAction(val id: String) {
    @oc.c_2("open_shop")
    OPEN_SHOP("open_shop"),

    @oc.c_2("open_app_store_belriria")
    OPEN_APP_STORE_BELRIRIA("open_app_store_belriria"),

    @oc.c_2("open_app_store_subscriptions")
    OPEN_APP_STORE_SUBSCRIPTIONS("open_app_store_subscriptions"),

    @oc.c_2("open_url")
    OPEN_URL("open_url"),

    @oc.c_2("open_classroom_tab")
    OPEN_CLASSROOM_TAB("open_classroom_tab"),

    @oc.c_2("close")
    CLOSE("close"),

    /**
     * The serialized value differs from the constant name.
     */
    @oc.c_2("kreta_login")
    DKT_LOGIN("kreta_login"),

    @oc.c_2("logout")
    LOGOUT("logout"),

    UNKNOWN("")
}
