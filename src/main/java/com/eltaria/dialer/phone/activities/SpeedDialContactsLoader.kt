/*
 * Fills the speed-dial contact picker dialog. Contacts are fetched on the IO dispatcher and stored
 * on the activity, then on the main dispatcher a ContactsAdapter over that list is built and
 * attached to the dialog's RecyclerView with a linear layout.
 */
package com.eltaria.dialer.phone.activities

import com.eltaria.dialer.phone.utils.getContacts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import databinding.DialogContactsListBinding
import kotlin.jvm.internal.Ref

class SpeedDialContactsLoader(
    private val activity: ManageSpeedDialActivity,
    private val adapterHolder: Ref.ObjectRef<ManageSpeedDialActivity.ContactsAdapter>,
    private val binding: DialogContactsListBinding
) {
    // Loads the contacts in the background, then shows them in the dialog's list.
    suspend fun load() {
        this@SpeedDialContactsLoader.activity.contacts = withContext(Dispatchers.IO) {
            this@SpeedDialContactsLoader.activity.getContacts()
        }
        withContext(Dispatchers.Main) {
            // The adapter goes into the shared Ref holder, not a local, so whoever passed the
            // holder in can reach it once load() has run.
            this@SpeedDialContactsLoader.adapterHolder.element =
                this@SpeedDialContactsLoader.activity.ContactsAdapter(this@SpeedDialContactsLoader.activity.contacts)
            val recyclerView = this@SpeedDialContactsLoader.binding.contactsRecyclerView
            recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@SpeedDialContactsLoader.activity)
            recyclerView.adapter = this@SpeedDialContactsLoader.adapterHolder.element
            return@withContext
        }
    }
}
