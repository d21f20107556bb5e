/*
 * Fills ManageBlockedNumbersActivity's contacts dialog: invoke reads contacts on the IO dispatcher
 * into activity.contacts. It then switches to the Main dispatcher to build a
 * BlockedContactsAdapter, store it in the shared reference and attach it to the dialog's list.
 */
package com.eltaria.dialer.phone.activities

import androidx.recyclerview.widget.LinearLayoutManager
import com.eltaria.dialer.phone.utils.getContacts
import databinding.DialogContactsListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class ShowContactsDialogCoroutine(
    private val activity: ManageBlockedNumbersActivity,
    private val binding: DialogContactsListBinding,
    private val adapterRef: Ref.ObjectRef<ManageBlockedNumbersActivity.BlockedContactsAdapter>
) {
    suspend operator fun invoke() {
        // Load contacts on IO thread
        activity.contacts = withContext(Dispatchers.IO) {
            activity.getContacts()
        }

        // Setup RecyclerView on Main thread
        withContext(Dispatchers.Main) {
            // The adapter is stored in the shared reference before being attached, so every holder
            // of that reference sees the same instance.
            adapterRef.element = activity.BlockedContactsAdapter(activity.contacts)
            binding.contactsRecyclerView.layoutManager = LinearLayoutManager(activity)
            binding.contactsRecyclerView.adapter = adapterRef.element
        }
    }
}
