/*
 * Shows speed-dial slots 2 through 9 in a single-column grid, each row showing its slot digit and
 * either the entry stored in AppPreferences.SpeedDialPrefs or a not-set label. Each row's click
 * listener is built from the slot, the holder and the activity. onCreate inflates the layout by
 * hand, checks each required child view in turn, builds the binding and starts an adaptive banner
 * load. A companion function opens a full-screen contacts dialog. Its search watcher and a loader
 * launched on the activity's lifecycle scope share one adapter reference. ContactsAdapter lists
 * contacts with a randomly colored initial and filters them by name or number.
 */
package com.eltaria.dialer.phone.activities

import app.callrecorder.ui.ActionClickListener2
import app.ads2.AdHelper
import ads.AdBannerLoader
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.listeners2.SpeedDialEditListener
import com.eltaria.dialer.phone.R
import com.eltaria.dialer.phone.utils.AppPreferences
import com.eltaria.dialer.phone.utils.normalizeNumber
import databinding.DialogContactsListBinding
import databinding.ContactItemBinding
import databinding.ManageSpeedDialBinding
import databinding.SpeedDialLayoutItemBinding
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlin.random.nextInt
import java.util.Locale
import kotlinx.coroutines.launch
import app.listeners.PauseOrCloseClickListener
import app.listeners.NavigationClickListener
import models.Contact

class ManageSpeedDialActivity : AppCompatActivity() {
    lateinit var binding: ManageSpeedDialBinding
    var contacts = ArrayList<Contact>()
    @JvmField var selectedSlot: Int? = null
    /**
     * Set by showContactDialog right after the dialog is shown; null until that has run.
     */
    @JvmField var contactsListDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_manage_speed_dial, null, false)
        // Id of the view checked last, reported if it is missing
        var missingId = R.id.adaptiveBannerLayout
        // Each lookup runs only if the previous one succeeded, and missingId is advanced first, so
        // the exception below names the first view that was not found.
        val adaptiveBannerLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adaptiveBannerLayout)
        if (adaptiveBannerLayout != null) {
            missingId = R.id.loadingAdText
            val loadingAdText = ViewBindings.findChildViewById<TextView>(view, R.id.loadingAdText)
            if (loadingAdText != null) {
                missingId = R.id.speedDialEntriesRV
                val speedDialEntriesRV = ViewBindings.findChildViewById<RecyclerView>(view, R.id.speedDialEntriesRV)
                if (speedDialEntriesRV != null) {
                    missingId = R.id.title
                    // The title view is only checked for presence; it is not passed to the
                    // binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                        missingId = R.id.topAdLayout
                        val topAdLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.topAdLayout)
                        if (topAdLayout != null) {
                            // The cast assumes the layout root is a ConstraintLayout; any other
                            // root type throws ClassCastException here.
                            val root = view as ConstraintLayout
                            binding = ManageSpeedDialBinding(
                                root,
                                adaptiveBannerLayout,
                                loadingAdText,
                                speedDialEntriesRV,
                                topAdLayout
                            )
                            setContentView(root)
                            supportActionBar?.title = getString(R.string.manage_speed_dial)
                            // Starts an adaptive banner load into the top ad area, handing over
                            // the container, the banner layout and the loading text view together
                            // with the ad unit id from AdHelper.
                            AdBannerLoader.loadAdaptiveBanner(
                                this,
                                binding.topAdLayout,
                                binding.adaptiveBannerLayout,
                                AdHelper.admobMainInlineAdaptiveBannerId,
                                binding.loadingAdText,
                                true,
                                8
                            )
                            // A span count of 1 lays the slots out as one vertical column.
                            binding.speedDialEntriesRV.layoutManager = GridLayoutManager(this, 1)
                            binding.speedDialEntriesRV.adapter = SpeedDialAdapter()
                            // Returning here skips the throw below, which is reached only when
                            // some lookup failed.
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class SpeedDialAdapter : RecyclerView.Adapter<SpeedDialAdapter.SpeedDialViewHolder>() {
        /**
         * Eight slot digits; the list size gives getItemCount, and position n shows digit n + 2,
         * e.g. position 0 shows 2 and position 7 shows 9.
         */
        private val speedDialSlots = listOf(2, 3, 4, 5, 6, 7, 8, 9)

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): SpeedDialViewHolder {
            val view = layoutInflater.inflate(R.layout.speed_dial_layout_item, parent, false)
            // The cast happens before any lookup, so a root of another type fails with
            // ClassCastException rather than the missing-view error.
            val layout = view as ConstraintLayout
            var missingId = R.id.addSpeedDialTxt
            val addSpeedDialTxt = ViewBindings.findChildViewById<TextView>(view, R.id.addSpeedDialTxt)
            if (addSpeedDialTxt != null) {
                missingId = R.id.speedDialNumber
                val speedDialNumber = ViewBindings.findChildViewById<TextView>(view, R.id.speedDialNumber)
                if (speedDialNumber != null) {
                    // The root is passed twice, serving as both the binding root and itemLayout,
                    // which onBindViewHolder makes clickable.
                    val binding = SpeedDialLayoutItemBinding(layout, layout, addSpeedDialTxt, speedDialNumber)
                    return SpeedDialViewHolder(binding)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        override fun onBindViewHolder(holder: SpeedDialViewHolder, position: Int) {
            // Slots start at 2, so the first row is slot 2
            val slot = holder.bindingAdapterPosition + 2

            // Both branches write the slot digit; a set slot shows its stored string in
            // addSpeedDialTxt, and an unset one shows the not-set string.
            if (AppPreferences.SpeedDialPrefs.isSpeedDialNumberSet(slot)) {
                holder.binding.speedDialNumber.text = speedDialSlots[holder.bindingAdapterPosition].toString()
                val savedContact = AppPreferences.SpeedDialPrefs.getSpeedDialNumber(slot)
                holder.binding.addSpeedDialTxt.text = savedContact
            } else {
                holder.binding.speedDialNumber.text = speedDialSlots[holder.bindingAdapterPosition].toString()
                holder.binding.addSpeedDialTxt.setText(R.string.blocked_not_set)
            }

            // A new listener is attached on every bind and replaces the one from the holder's
            // previous slot, so a recycled row always edits the slot it currently shows.
            holder.binding.itemLayout.setOnClickListener(
                SpeedDialEditListener(slot, holder, this@ManageSpeedDialActivity)
            )
        }

        override fun getItemCount(): Int {
            return speedDialSlots.size
        }

        inner class SpeedDialViewHolder(@JvmField val binding: SpeedDialLayoutItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * contactList is what is displayed and is swapped by the filter, while allContacts keeps the
     * list passed in, so each search starts from the full set.
     */
    inner class ContactsAdapter(var contactList: ArrayList<Contact>) :
        RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>(), Filterable {
        var filteredContacts: ArrayList<Contact> = ArrayList()
        val allContacts: ArrayList<Contact> = contactList

        /**
         * Eight drawables, indexed 0 to 7 by the random pick in onBindViewHolder.
         */
        val colorResIds = arrayListOf(
            R.drawable.round_bg,
            R.drawable.red_circle_bg,
            R.drawable.green_circle_bg,
            R.drawable.orange_circle_bg,
            R.drawable.purple_circle_bg,
            R.drawable.skyblue_circle_bg,
            R.drawable.seagreen_circle_bg,
            R.drawable.yellow_circle_bg
        )

        /**
         * Both indexes persist across binds, so two consecutive binds never get the same color,
         * though those binds need not be adjacent rows.
         */
        var currentColorIndex = 0
        var previousColorIndex = 0

        inner class ContactViewHolder(val binding: ContactItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
            val binding =
                ContactItemBinding.inflate(layoutInflater, parent, false)
            return ContactViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
            val contact = contactList[holder.bindingAdapterPosition]
            // Requires a non-empty name, because first() throws on an empty string.
            val iconText = contact.name.first().toString()
            val nameText = contact.name
            val numberText = contact.number

            // Pick a background color different from the previous row's
            var randomColorIndex: Int
            // Retries until the pick differs from the previous one; with 8 choices, each try
            // succeeds with a chance of 7 in 8.
            do {
                randomColorIndex = Random.nextInt(0..7)
                currentColorIndex = randomColorIndex
            } while (currentColorIndex == previousColorIndex)
            previousColorIndex = randomColorIndex

            holder.binding.iconText.text = iconText
            holder.binding.nameText.text = nameText
            holder.binding.numberText.text = numberText
            holder.binding.iconText.background = ContextCompat.getDrawable(this@ManageSpeedDialActivity, colorResIds[currentColorIndex])
            // The call button's listener gets the argument 2 and this row's number; the
            // callContact view is hidden for every row.
            holder.binding.callButton.setOnClickListener(
                ActionClickListener2(this@ManageSpeedDialActivity, 2, numberText)
            )
            holder.binding.callContact.visibility = View.GONE
        }

        override fun getItemCount(): Int {
            return contactList.size
        }

        override fun getFilter(): Filter {
            return ContactsFilter()
        }

        inner class ContactsFilter : Filter() {
            override fun performFiltering(sequence: CharSequence?): FilterResults {
                val query = sequence.toString()
                filteredContacts = ArrayList()

                // An empty query returns allContacts itself rather than a copy, so the full list
                // is shown again.
                if (query.isEmpty()) {
                    filteredContacts = allContacts
                } else {
                    for (contact in allContacts) {
                        // The name is matched case-insensitively in the default locale, while the
                        // number is matched after normalizeNumber against the query as typed.
                        if (contact.name.lowercase(Locale.getDefault()).contains(
                                query.lowercase(
                                    Locale.getDefault()
                                )
                            ) || contact.number.normalizeNumber().contains(query)
                        ) {
                            filteredContacts.add(contact)
                        }
                    }
                }

                return FilterResults().apply { values = filteredContacts }
            }

            override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
                // Replaces the displayed list with the filter result, and the unchecked cast
                // expects the ArrayList that performFiltering returns; notifyDataSetChanged then
                // rebinds every row.
                contactList = results?.values as ArrayList<Contact>
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        @JvmStatic
        fun showContactDialog(
            activity: ManageSpeedDialActivity,
            binding: DialogContactsListBinding
        ) {
            // Starts out empty and is shared by the search watcher and the loader, so the watcher
            // reaches the adapter only once the loader has stored it.
            val adapterRef = Ref.ObjectRef<ContactsAdapter>()

            // The light theme with no title lets the dialog fill the window with the binding's
            // root as its content.
            val dialog = Dialog(activity, android.R.style.Theme_Light).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(binding.root)
            }

            // Close taps go to a listener given the dialog, and search-icon taps go to one given
            // the binding.
            binding.closeButton.setOnClickListener(
                PauseOrCloseClickListener(
                    2,
                    dialog
                )
            )

            binding.searchIcon.setOnClickListener(
                NavigationClickListener(3, binding)
            )

            binding.searchInput.addTextChangedListener(
                SearchTextWatcher(
                    adapterRef
                )
            )

            // Loading runs in the activity's lifecycle scope, so it is cancelled when the activity
            // is destroyed; the dialog is shown at once without waiting for it.
            activity.lifecycleScope.launch {
                SpeedDialContactsLoader(
                    activity,
                    adapterRef,
                    binding
                ).load()
            }

            dialog.show()
            // Stored after show() so the activity keeps a handle to the open dialog.
            activity.contactsListDialog = dialog
        }
    }
}
