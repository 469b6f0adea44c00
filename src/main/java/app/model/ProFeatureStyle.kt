/*
 * Declares one two-value enum of pro feature row looks.
 */
package app.model

/**
 * How a row of the pro features list looks: on the pro welcome screen or in the pro details.
 */
enum class ProFeatureStyle {
    PRO_WELCOME,
    PRO_DETAILS
}
