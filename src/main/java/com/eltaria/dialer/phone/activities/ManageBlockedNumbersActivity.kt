/*
 * Shows the user's blocked numbers, lets them block a new number by typing it or by picking a
 * contact, and toggles blocking of unknown callers. onCreate reads the blocked list on an IO
 * thread, then fills a RecyclerView with BlockedNumbersAdapter. Both add buttons open the same
 * add-number dialog, which works only when the app is the default dialer. After a typed number is
 * blocked, the activity restarts itself so the list is read again. The contact route may first
 * show a rewarded ad held in AdHolder, and the nested adapter lists contacts with coloured
 * initials and filters them by name or number.
 */
package com.eltaria.dialer.phone.activities

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.dialer.phone.utils.App
import com.eltaria.dialer.phone.utils.blockNumber
import com.eltaria.dialer.phone.utils.getBlockedNumbers
import com.eltaria.dialer.phone.utils.isDefaultDialer
import com.eltaria.dialer.phone.utils.normalizeNumber
import com.eltaria.dialer.phone.utils.restartActivity
import com.eltaria.dialer.phone.utils.setViewVisible
import com.eltaria.dialer.phone.utils.showActivityToast
import com.eltaria.dialer.phone.utils.AppPreferences
import models.BlockedNumber
import models.Contact
import databinding.ActivityManageBlockedNumbersBinding
import databinding.BlockNumberDialogBinding
import databinding.ContactItemBinding
import com.eltaria.dialer.phone.R
import ads.AdBannerLoader
import ads.AdHolder
import adapters.BlockedNumberDiffCallback
import adapters.BlockedNumbersAdapter
import app.ads2.AdHelper
import app.listeners2.DialogActionListener
import app.listeners2.DialogClickListener
import app.listeners2.PrefSwitchListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * blockedNumbers is filled once by the coroutine in onCreate, and that same list instance is the
 * one handed to the adapter.
 */
class ManageBlockedNumbersActivity : AppCompatActivity() {
    private lateinit var binding: ActivityManageBlockedNumbersBinding
    private val blockedNumbers = ArrayList<BlockedNumber>()
    @JvmField var blockDialog: Dialog? = null
    var contacts = ArrayList<Contact>()

    /**
     * Called from both add buttons and from AdCallbackListener. When the app is not the default
     * dialer, only a toast is shown and no dialog is built.
     */
    fun showAddBlockNumberDialog() {
        if (isDefaultDialer()) {
            val dialogBinding = BlockNumberDialogBinding.inflate(layoutInflater)
            val alertDialog = AlertDialog.Builder(this).create()
            // Blank input shows a toast and leaves the dialog open. Any non-empty text is passed
            // on exactly as typed, with no normalization here.
            dialogBinding.blockNumber.setOnClickListener {
                (App.context as App).sendAnalytics("AddNumberBlockBtnAdded")
                val number = dialogBinding.phoneNumber.text.toString()
                if (number.isNotEmpty()) {
                    val blockedNumber = BlockedNumber(number = number)
                    blockNumber(this, blockedNumber.number)
                    alertDialog.dismiss()

                    // Add the new number to the list
                    blockedNumbers.add(blockedNumber)

                    // Refresh the screen on the main thread shortly after blocking
                    lifecycleScope.launch {
                        // The restart is scheduled in lifecycleScope, so if the activity is
                        // destroyed during the 500 ms wait, the coroutine is cancelled and no
                        // restart happens.
                        delay(500)
                        withContext(Dispatchers.Main) {
                            this@ManageBlockedNumbersActivity.restartActivity()
                        }
                    }
                } else {
                    showActivityToast("Invalid Number")
                }
            }
            dialogBinding.cancel.setOnClickListener { alertDialog.dismiss() }
            dialogBinding.selectFromContacts.setOnClickListener {
                // The flag is raised before the ad is shown and is cleared again only by the
                // dismiss callback below.
                MainActivity.isDialerVisible = true
                (App.context as App).sendAnalytics("AddNumberSelectFromContact")
                alertDialog.dismiss()
                // Runs on the main looper 200 ms after the dialog is dismissed, so the ad or
                // picker opens once the dialog is gone.
                Handler(Looper.getMainLooper()).postDelayed({
                    val rewardedAd = AdHolder.rewardedAd

                    // AdHolder.rewardedAd is a shared slot that the callbacks below empty once the
                    // ad shows or fails, so a given ad is taken from it only once.
                    if (rewardedAd != null) {
                        (App.context as App).rewardAdLoaded = true
                        // The callback is attached before show() so that every full-screen event
                        // from this ad reaches it.
                        rewardedAd.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                // Whether the ad closes or fails to show, the contact picker
                                // opens, so the user goes on to pick the number to block.
                                override fun onAdDismissedFullScreenContent() {
                                    // Called when user dismissed fullscreen content
                                    DialogClickListener(alertDialog, this@ManageBlockedNumbersActivity).onClick(binding.root)
                                    MainActivity.isDialerVisible = false
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // Called when fullscreen content failed to show.
                                    DialogClickListener(alertDialog, this@ManageBlockedNumbersActivity).onClick(binding.root)
                                    AdHolder.rewardedAd = null
                                }

                                override fun onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    MainActivity.isDialerVisible = true
                                    AdHolder.rewardedAd = null
                                }
                            }
                        // The earned-reward listener does nothing; the picker opens through the
                        // dismiss callback.
                        rewardedAd.show(this) {
                        }
                    } else {
                        (App.context as App).loadRewardedAd("ManageBlockedNumberActivity")
                        (App.context as App).rewardAdLoaded = false
                        showActivityToast("Loading Ad, Please Wait.")
                        // With no ad ready, a new load is requested and the contact picker opens
                        // without an ad.
                        DialogClickListener(alertDialog, this).onClick(binding.root)
                    }
                }, 200)
            }
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.setView(dialogBinding.root)
            alertDialog.show()
        } else {
            showActivityToast("Not a default dialer")
        }
    }

    /**
     * binding must be inflated and set as content before anything below reads its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageBlockedNumbersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.title = getString(R.string.blocked_numbers)
        AdBannerLoader.loadAdaptiveBanner(
            this,
            binding.topAdLayout,
            binding.adaptiveBannerLayout,
            AdHelper.admobMainAdaptiveBannerId,
            binding.loadingAdText,
            false,
            72
        )
        // The shared preferences are created lazily when no other screen has set them yet, which
        // keeps the !! on the next line from throwing.
        if (AppPreferences.preferences == null) {
            AppPreferences.preferences =
                App.context.getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE)
        }
        val preferences: SharedPreferences = AppPreferences.preferences!!
        // The saved state, false by default, is applied before the listener is attached, so
        // setting it here does not fire PrefSwitchListener.
        binding.blockUnknownCheckbox.isChecked = preferences.getBoolean("BlockUnknownNumbers", false)

        binding.blockUnknownCheckbox.setOnCheckedChangeListener { _, isChecked ->
            PrefSwitchListener(0).onCheckedChanged(binding.blockUnknownCheckbox, isChecked)
        }

        binding.addNumber.setOnClickListener {
            (App.context as App).sendAnalytics("AddNumberIconBlockedActivity")
            showAddBlockNumberDialog()
        }

        // Behaves the same as addNumber; only the analytics event name differs.
        binding.addBlockNumber.setOnClickListener {
            (App.context as App).sendAnalytics("AddNumberBlockedActivity")

            showAddBlockNumberDialog()
        }
        lifecycleScope.launch {
            // getBlockedNumbers runs on an IO thread. addAll and the view updates that follow run
            // back on the lifecycleScope's main dispatcher.
            blockedNumbers.addAll(withContext(lifecycleScope.coroutineContext + Dispatchers.IO) { this@ManageBlockedNumbersActivity.getBlockedNumbers() })
            // The empty-state view is shown only when the loaded list has no entries.
            binding.noBlockedContacts.setViewVisible(blockedNumbers.isEmpty())
            val adapter =
                BlockedNumbersAdapter(this@ManageBlockedNumbersActivity, BlockedNumberDiffCallback())
            adapter.submitList(blockedNumbers)
            binding.blockedNumbersRV.layoutManager = LinearLayoutManager(this@ManageBlockedNumbersActivity)
            binding.blockedNumbersRV.adapter = adapter
            Log.d("Blocked", "Blocked list size: ${blockedNumbers.size}")
        }

    }

    /**
     * contacts is the list currently displayed, while allContacts keeps the list given at
     * construction as the source that every filter pass searches.
     */
    inner class BlockedContactsAdapter(contactsList: ArrayList<Contact>) :
        RecyclerView.Adapter<BlockedContactsAdapter.ContactViewHolder>(), Filterable {
        private val colorResIds: ArrayList<Int> = arrayListOf(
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
         * lastColorIndex starts at 0, so the first row bound never gets colour index 0.
         */
        private var lastColorIndex = 0
        private var colorIndex = 0

        private var contacts: ArrayList<Contact> = contactsList
        private var filteredContacts: ArrayList<Contact> = ArrayList()
        /**
         * This holds the same instance as contactsList, and an empty query puts this exact
         * instance back as contacts.
         */
        private val allContacts = this.contacts

        inner class ContactViewHolder(val binding: ContactItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: BlockedContactsAdapter.ContactViewHolder, position: Int) {
            /**
             * contact.name must be non-empty, because first() throws NoSuchElementException on an
             * empty string.
             */
            val contact = contacts[holder.bindingAdapterPosition]
            val initial = contact.name.first().toString()
            val name = contact.name
            val number = contact.number

            /**
             * Picks a random index from 0 to 7 that differs from the previous row's. For example,
             * if the last index was 3, the draw repeats until it is not 3. The colour is not tied
             * to the contact, so a row can change colour when it is bound again.
             */
            do {
                colorIndex = (0..7).random()
            } while (colorIndex == lastColorIndex)
            lastColorIndex = colorIndex // Update the last used color index

            holder.binding.apply {
                this.iconText.text = initial
                this.nameText.text = name
                this.numberText.text = number
                this.iconText.background =
                    ContextCompat.getDrawable(
                        this@ManageBlockedNumbersActivity,
                        colorResIds[colorIndex]
                    )

                // Picking a contact blocks its number (and closes the picker).
                callButton.setOnClickListener(
                    DialogActionListener(this@ManageBlockedNumbersActivity, 1, number)
                )
                // The second action button is hidden, so only callButton is shown.
                callContact.visibility = View.GONE
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BlockedContactsAdapter.ContactViewHolder {
            val root = ContactItemBinding.inflate(layoutInflater, parent, false)
            return ContactViewHolder(root)
        }

        override fun getItemCount(): Int {
            return contacts.size
        }

        override fun getFilter(): Filter {
            // Each call returns a new filter bound to this adapter.
            return ContactsFilter(this)
        }

        private inner class ContactsFilter(private val adapter: BlockedContactsAdapter) : Filter() {
            /**
             * Filter runs this on a worker thread. A null query becomes the text "null" through
             * toString(), so it is filtered as that text and not treated as empty.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterQuery = charSequence.toString()
                adapter.filteredContacts = ArrayList()
                val noFilter = filterQuery.isEmpty()

                val contacts = adapter.allContacts
                if (noFilter) adapter.filteredContacts = contacts
                else for (contact in contacts) {
                    // Names are matched case-insensitively in the default locale. Numbers are
                    // matched by checking whether the normalized number contains the query exactly
                    // as typed, since the query itself is not normalized.
                    val isNameOk = contact.name.lowercase(Locale.getDefault())
                        .contains(filterQuery.lowercase(Locale.getDefault()))
                    val isNumberOk =
                        contact.number.normalizeNumber().contains(filterQuery)
                    if (isNameOk || isNumberOk) adapter.filteredContacts.add(contact)
                }

                val filterResult = FilterResults()
                filterResult.values = adapter.filteredContacts
                return filterResult
            }

            /**
             * Runs on the UI thread. It replaces the displayed list with the filtered one and
             * redraws every row, because no finer change events are sent.
             */
            override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
                // Now we have to inform the adapter about the new list filtered.
                @Suppress("UNCHECKED_CAST") adapter.contacts =
                    results?.values as ArrayList<Contact>
                adapter.notifyDataSetChanged()
            }
        }


    }

    /**
     * Interstitial callback of the add-number button (app.listeners.ActionClickListener2 kind 4):
     * the block dialog opens once the ad is closed or has failed to show.
     */
    class AdCallbackListener(private val activity: ManageBlockedNumbersActivity) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            activity.showAddBlockNumberDialog()
            MainActivity.isDialerVisible = false
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            activity.showAddBlockNumberDialog()
            AdHolder.interstitialAd = null
        }

        /**
         * The flag stays raised while the ad covers the screen and is cleared on dismiss. The
         * shared interstitial slot is emptied as soon as the ad is shown.
         */
        override fun onAdShowedFullScreenContent() {
            MainActivity.isDialerVisible = true
            AdHolder.interstitialAd = null
        }
    }

    /**
     * Refreshes the screen 500 ms after a number was blocked from the add-number dialog.
     */
    class AddBlockNumberJob(private val activity: ManageBlockedNumbersActivity) {
        /**
         * Does the same delay and restart as the inline coroutine in showAddBlockNumberDialog. It
         * must be called from a coroutine, and the withContext switch makes the restart run on the
         * main thread whatever dispatcher the caller uses.
         */
        suspend operator fun invoke() {
            delay(500)
            withContext(Dispatchers.Main) {
                activity.restartActivity()
            }
        }
    }
}
