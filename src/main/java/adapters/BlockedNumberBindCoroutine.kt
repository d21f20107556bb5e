/*
 * Looks up a blocked number's contact name on the IO dispatcher, then fills the row's name, number
 * and unblock button on the main thread. When no name is found, the row shows the unknown-caller
 * text.
 */
package adapters

import android.util.Log
import app.listeners2.UnblockDialogListener
import com.eltaria.dialer.phone.R
import com.eltaria.dialer.phone.utils.lookupContactName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.BlockedNumber

class BlockedNumberBindCoroutine(
    private val contact: BlockedNumber,
    private val adapter: BlockedNumbersAdapter,
    private val holder: BlockedNumbersAdapter.BlockedNumberViewHolder
) {
    suspend operator fun invoke() {
        // The lookup result may be null or empty. The main-thread block below treats both the same
        // way.
        val name = withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            adapter.context.lookupContactName(contact.number)
        }
        withContext(Dispatchers.Main) {
            // A holder recycled for another number meanwhile keeps that number's row.
            if (adapter.currentList.getOrNull(holder.bindingAdapterPosition) != contact) return@withContext
            val context = adapter.context
            val number = contact.number
            with(holder.binding) {
                val text = if (!name.isNullOrEmpty()) {
                    name
                } else {
                    context.getString(R.string.unknown_caller)
                }
                this.contactName.text = text
                this.contactNumber.text = number
                // The listener gets the number itself rather than the displayed text, so
                // unblocking targets this row's number even when a name is shown.
                this.delete.setOnClickListener(UnblockDialogListener(context, 1, number))
            }
        }
        Log.d("Blocked", "Blocked number: ${contact.number}")
    }
}
