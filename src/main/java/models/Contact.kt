package models

/**
 * One phone number of a contact, as the contacts list, the speed-dial and the blocked-number
 * pickers show it.
 */
data class Contact(@JvmField val id: Int, @JvmField val name: String, @JvmField val number: String) {
    /** The name the lists sort on. */
    @JvmField val displayName: String = name
    /** Tells rows apart: a contact has one row per number. */
    @JvmField val key: String = "$id:$number"
}
