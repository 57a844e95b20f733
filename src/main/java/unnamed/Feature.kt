/*
 * Names each feature toggle together with its preference key.
 */
package unnamed

/** The feature toggles that a screen asks AppConfig about, by their preference's name. */
enum class Feature(val key: String) {
    PER_DIEM_BANNER("per_diem_banner")
}
