package models

import android.telecom.PhoneAccountHandle

/**
 * One call-capable phone account (SIM) as the SIM choice shows it: ids start at 1, the label is the
 * account label with its number, and phoneNumber is the number without the "tel:" prefix.
 */
data class SimAccount(
    @JvmField val id: Int,
    @JvmField val handle: PhoneAccountHandle,
    @JvmField val label: String,
    @JvmField val phoneNumber: String
)
