/*
 * Resolves an incoming or outgoing Call's handle into a Contact and passes it to the callback. The
 * lookup runs on the IO dispatcher, and the callback then runs back on the caller's context.
 */
package ads

import android.content.Context
import android.net.Uri
import android.telecom.Call
import com.eltaria.dialer.phone.utils.lookupContactName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.Contact

internal suspend fun onCallCoroutine(
    call: Call?,
    callback: (Contact) -> Unit,
    context: Context
) {
    var uriStart: String? = null
    // A NullPointerException while reading the handle leaves uriStart null, so it is treated as no
    // handle at all.
    try {
        uriStart = call?.details?.handle?.toString()
    } catch (e: NullPointerException) {
    }
    if (uriStart == null) {
        callback(Contact(0,"", ""))
        return
    }
    // Percent-escapes are decoded before the prefix check, so "tel:%2B1" becomes "tel:+1".
    val decoded = Uri.decode(uriStart)

    if (decoded.startsWith("tel:")) {
        val number = decoded.removePrefix("tel:")

        withContext(Dispatchers.IO) {
            context.lookupContactName(
                number
            )
        }?.let {
            // A null or empty name both give a Contact with an empty name but the real number.
            if(it.isNotEmpty()){
                callback(Contact(0,it,number))
            }
            else callback(Contact(0,"",number))
        } ?: callback(Contact(0,"", number))
    }
}
