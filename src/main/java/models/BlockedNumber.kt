package models

/**
 * One row of the platform's blocked-number list (BlockedNumberContract.BlockedNumbers): its id,
 * the number as typed, its E.164 form, and its last nine digits for comparing.
 */
data class BlockedNumber(
    @JvmField val key: Long = 0,
    @JvmField val number: String = "",
    @JvmField val normalizedNumber: String = "",
    @JvmField val comparableNumber: String = ""
)
