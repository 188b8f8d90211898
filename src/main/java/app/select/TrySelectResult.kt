/*
 * Possible outcomes of a clause selection attempt, returned by completeResume.
 */
package app.select

enum class TrySelectResult {
    SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED
}
