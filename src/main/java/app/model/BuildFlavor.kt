/*
 * Build flavors, each holding a mutable lowercase name for that flavor.
 */
package app.model

enum class BuildFlavor(var flavorName: String) {
    STAGE("stage"),
    TST("tst"),
    UAT("uat"),
    UAT_LEGACY_COMPATIBLE("uat_legacy_compatible"),
    PROD("prod"),
    LOCAL("local");

    companion object
}
