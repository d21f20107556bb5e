/*
 * Runs the dialer's main screen: a drawer layout that wraps a three-page pager (history, contacts,
 * tools), a dialpad with a number field, and an options menu with search, sort and consent items.
 * onCreate first handles an ACTION_CALL intent by placing the call through TelecomManager and
 * finishing. It then binds the views by hand, wires the pager, drawer toggle, consent check,
 * remote config, ads and the many dialpad and drawer listeners. appendDigit writes a key's digit
 * into dialedNumber and the number field, and the field's TextWatcher forwards each change to
 * searchListener. Companion state such as instance and isSearchActive is shared with other
 * components, and menu is null until onCreateOptionsMenu runs, so menu toggles use safe calls.
 */
package com.eltaria.dialer.phone.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.eltaria.dialer.phone.R
import com.eltaria.dialer.phone.utils.App
import com.eltaria.dialer.phone.utils.AppPreferences
import com.eltaria.dialer.phone.utils.getTelecomManager
import com.eltaria.dialer.phone.utils.isDefaultDialer
import com.eltaria.dialer.phone.utils.performHaptic
import com.eltaria.dialer.phone.utils.showActivityToast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jakewharton.processphoenix.ProcessPhoenix
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout
import java.util.ArrayList
import app.calls.callRemovedCoroutine
import app.contacts.ContactsFragment
import app.contacts.HistoryFragment
import app.contacts.ToolsFragment
import settings.AppSettings
import app.listeners2.ConsentListener
import app.ads2.AdHelper
import databinding.ActivityDrawerBinding
import databinding.ActivityMainBinding
import databinding.DrawerBinding
import app.callrecorder.ui.MultiClickListener
import app.callrecorder.ui.DismissClickListener
import app.listeners.ActionRunnable
import app.listeners.NavClickListener
import app.listeners.SettingToggleListener
import app.listeners2.AdDialogListener
import app.listeners2.BackspaceClickListener
import app.listeners2.AdTabClickListener
import app.listeners2.ConsentLogCallback
import app.listeners2.HideViewsListener
import app.listeners2.DialLongClickListener
import app.listeners2.DialpadSixOrTwoLongClickListener
import app.listeners2.DialogClickListener
import app.listeners2.DialpadFocusListener
import app.listeners2.DialpadLongClickHandler
import app.listeners2.DialpadLongClickListener
import app.listeners2.DialpadTouchListener
import app.listeners2.MainDrawerClickHandler
import app.listeners2.PageTabClickListener
import listeners.InitCallback
import app.listeners2.DialpadThreeOrDeleteLongClickListener
import app.listeners2.LongPressKeyListener
import app.listeners2.MainActivityClickListener
import app.listeners2.MainActivityNavClickListener
import app.listeners2.MainClickListener
import app.listeners2.DialpadFiveLongClickListener
import app.listeners2.MainLongClickHandler
import app.listeners2.MainLongClickListener
import app.listeners2.TabClickListener
import app.listeners2.RateAppListener
import app.listeners2.ReviewPermissionCallback
import app.listeners2.RemoteConfigFetchListener
import app.listeners2.TaskCompleteListener
import app.listeners2.ResultHandler
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle
import app.listeners2.ShareAppListener
import ads.AdHolder
import ads.DtmfTonePlayer
import ads.AdLoadCallback

/**
 * Most lateinit fields below (binding, navBinding, drawerToggle, reviewManager,
 * consentInformation) are assigned only in onCreate, so any callback that reads them must run
 * after onCreate has reached that assignment.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Used again by onConfigurationChanged and onPostCreate, both of which the framework calls
     * only after onCreate has assigned it.
     */
    lateinit var drawerToggle: DuoDrawerToggle
    /**
     * The activity_main part nested inside the drawer layout, not the window root; most screen
     * code reads its views through this binding.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Its root is the DuoDrawerLayout that onCreate passes to setContentView, so this binding owns
     * the whole window.
     */
    lateinit var navBinding: ActivityDrawerBinding
    // The same bindings and state under the names the Java listeners and the ad callbacks read.
    lateinit var activityMainBinding: ActivityMainBinding
    lateinit var mainBinding: ActivityMainBinding
    lateinit var activityDrawerBinding: ActivityDrawerBinding
    lateinit var drawerBinding: ActivityDrawerBinding
    /**
     * In the append mode of appendDigit the digit is added here first and then copied to the
     * field. In the insert mode this is overwritten with the field's full text.
     */
    @JvmField var dialedNumber: String = ""
    /**
     * Chooses the mode of appendDigit: true inserts at the caret with a 30-character cap, false
     * appends to the end with no cap.
     */
    @JvmField var isEditingNumber: Boolean = false
    /**
     * Holds the same DtmfTonePlayer instance as dtmfTonePlayer once onCreate has run, and is null
     * before that.
     */
    @JvmField var tonePlayer: DtmfTonePlayer? = null

    lateinit var reviewManager: ReviewManager
    lateinit var consentInformation: ConsentInformation
    lateinit var consentRequestParams: ConsentRequestParameters
    /**
     * Non-null only after initAppUpdateManager obtained a manager, and onResume checks it for null
     * before use.
     */
    @JvmField var appUpdateManager: AppUpdateManager? = null
    var dtmfTonePlayer: DtmfTonePlayer? = null
    /**
     * Set in onCreateOptionsMenu. The page callback, the drawer toggle and the delayed consent
     * step can run while it is still null, so they reach items through safe calls.
     */
    var menu: Menu? = null
    /**
     * Set from the intent data of either an ACTION_CALL or a tel ACTION_DIAL intent in onCreate.
     */
    var callUri: Uri? = null

    /**
     * Kotlin-side alias: reading or writing dialNumber reads or writes dialedNumber, so both names
     * always hold the same text.
     */
    var dialNumber: String
        get() = dialedNumber
        set(value) { dialedNumber = value }
    /**
     * Alias of isEditingNumber, which appendDigit reads to choose between inserting at the caret
     * and appending.
     */
    var plusAdded: Boolean
        get() = isEditingNumber
        set(value) { isEditingNumber = value }
    /**
     * Receives onQuerySubmitted from the menu's SearchView, onQueryChanged and onTextCleared from
     * the number field's watcher, and onSearchClosed when the search item collapses. While it is
     * null these events are dropped by the safe calls.
     */
    @JvmField var searchListener: SearchListener? = null
    var refreshListener: Refreshable? = null

    /**
     * Callbacks that this activity sends to whichever component sets searchListener.
     */
    interface SearchListener {
        fun onQuerySubmitted(query: String)
        fun onSortOrderChanged(sortBy: String)
        fun onQueryChanged(query: String)
        fun onTextCleared()

        fun onSearchClosed()
    }

    /**
     * Page count reported by ViewPagerAdapter. The adapter maps positions 0 and 1 explicitly and
     * every other position to the tools page.
     */
    val pageCount = 3

    interface Refreshable {
        fun refresh()
    }

    /**
     * Adds one dial character. In insert mode (plusAdded true) it splices the digit in at the
     * caret. For example, text "5551234" with the caret at 3 and digit "9" gives "55591234" with
     * the caret at 4. In append mode it adds the digit to dialNumber and shows the result. Each
     * successful path ends with a haptic tap when "VibrationEnabled" is true or unset. Every
     * setText also fires the field's TextWatcher, which notifies searchListener.
     */
    fun appendDigit(view: View, digit: String) {
        val activity = this@MainActivity
        if (plusAdded) {
            var cursorPosition = activity.binding.dialpad.edtPhoneNumber.selectionStart
            val currentText = activity.binding.dialpad.edtPhoneNumber.text.toString()

            // At 30 characters or more the text is left unchanged and only the haptic tap (if
            // enabled) happens, after which the method returns early.
            if (currentText.length < 30) {
                val beforeCaret = currentText.substring(0, cursorPosition)
                val afterCaret = currentText.substring(cursorPosition)
                val newNumber: String = beforeCaret + digit + afterCaret
                activity.binding.dialpad.edtPhoneNumber.setText(newNumber)
                // setText on an EditText moves the caret back to the start, so the caret is put
                // explicitly one place after the inserted digit to allow further keys to insert in
                // sequence.
                android.text.Selection.setSelection(
                    activity.binding.dialpad.edtPhoneNumber.text,
                    cursorPosition + 1
                )

                activity.dialNumber = newNumber
            } else {
                // The shared preferences are created lazily on first use here and in the sort
                // dialog, and later calls reuse the stored instance.
                if (AppPreferences.preferences == null) {
                    AppPreferences.preferences =
                        App.getAppContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE)
                }
                if (AppPreferences.preferences!!.getBoolean("VibrationEnabled", true)) view.performHaptic()
                return
            }
        } else {
            // Append mode ignores the caret position and the 30-character cap that insert mode
            // enforces.
            val newNumber = activity.dialNumber + digit
            activity.dialNumber = newNumber
            activity.binding.dialpad.edtPhoneNumber.setText(activity.dialNumber)
        }

        if (AppPreferences.preferences == null) {
            AppPreferences.preferences =
                App.getAppContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE)
        }
        if (AppPreferences.preferences!!.getBoolean("VibrationEnabled", true)) view.performHaptic()

    }

    /**
     * Only request code 99 with RESULT_OK is handled. It restarts the app by starting
     * ProcessPhoenix with the launcher intent to relaunch and the current process id, and every
     * other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99 && resultCode == RESULT_OK) {
            val context: Context = this
            val packageName = context.packageName
            val packageManager = context.packageManager
            // Throws if the package has no launcher intent, so the restart never goes ahead
            // without a target activity.
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                ?: throw IllegalStateException("Unable to determine default activity for $packageName. Does an activity specify the DEFAULT category in its intent filter?")
            // NEW_TASK with CLEAR_TASK makes the relaunched activity start a fresh task instead of
            // stacking on the old one.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(Intent(context, ProcessPhoenix::class.java).apply {
                this.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
                this.putParcelableArrayListExtra(
                    "phoenix_restart_intents",
                    ArrayList(listOf(launchIntent))
                )
                // Passes the current process id under "phoenix_main_process_pid", the extra that
                // ProcessPhoenix reads when it restarts the app.
                this.putExtra("phoenix_main_process_pid", android.os.Process.myPid())
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isSearchActive) {
            // When the dialpad's contacts view is showing, the dialpad is hidden after 250 ms.
            // After 1000 ms the search flag is cleared and the dial button is shown again. This
            // method clears isSearchActive only in this visible case.
            if (binding.dialpad.contacts.visibility == View.VISIBLE) {
                Handler(Looper.getMainLooper()).postDelayed({ binding.dialpad.root.visibility = View.GONE }, 250)
                Handler(Looper.getMainLooper()).postDelayed({ isSearchActive = false; binding.dialButton.visibility = View.VISIBLE }, 1000)
            }
            // Posted after the lambda above with the same 1000 ms delay on the same main looper,
            // so when both are queued it runs after the flag has been cleared.
            Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(3, this), 1000)
        } else {
            // reviewManager is set in onCreate. ReviewPermissionCallback receives the result of
            // the review-flow request.
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener(ReviewPermissionCallback(this))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Refresh the drawer indicator for the new configuration
        drawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only if it still points at this activity, so a newer instance that has already
        // stored itself is not wiped by an older one being destroyed.
        if (instance === this) instance = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Published before anything else, so code that reads MainActivity.instance sees this
        // activity even during the rest of onCreate.
        instance = this

        // An ACTION_CALL with data places the call directly when this app is the default dialer.
        // Otherwise it shows a toast and finishes.
        if (intent.action == Intent.ACTION_CALL && intent.data != null) {
            callUri = intent.data
            Log.d("Dialer", "intent action call")
            if (!isDefaultDialer()) {
                Log.d("Dialer", "is not default dialer")
                showActivityToast("Phone isn't the Default Dialer")
                finish()
            } else {
                val receivedIntent: Intent? = intent
                try {
                    Log.d("Dialer", "init outgoing call")
                    val uri: Uri? = callUri
                    // callUri is checked for a null intent data value above, so this test mainly
                    // guards against an empty URI string.
                    if (uri.toString().isNotEmpty()) {
                        var defaultPhoneAccountHandle: PhoneAccountHandle? = null
                        // The system's default outgoing account for the tel scheme is read only
                        // when READ_PHONE_STATE is granted, otherwise the handle stays null at
                        // this step.
                        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            defaultPhoneAccountHandle =
                                getTelecomManager().getDefaultOutgoingPhoneAccount("tel")
                        }
                        // An account handle carried by the intent overrides the default, for
                        // example one that the caller picked for a dual-SIM call.
                        if (receivedIntent != null && receivedIntent.hasExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)) {
                            defaultPhoneAccountHandle =
                                receivedIntent.getParcelableExtra<Parcelable>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)!! as PhoneAccountHandle
                        }
                        // The bundle asks for a plain audio call on the chosen account with the
                        // speakerphone off. With no handle the call is not placed, but the
                        // activity still finishes.
                        if (defaultPhoneAccountHandle != null) {
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "android.telecom.extra.PHONE_ACCOUNT_HANDLE",
                                defaultPhoneAccountHandle
                            )
                            bundle.putBoolean("android.telecom.extra.START_CALL_WITH_VIDEO_STATE", false)
                            bundle.putBoolean("android.telecom.extra.START_CALL_WITH_SPEAKERPHONE", false)
                            Log.d("Dialer", "place call")
                            getTelecomManager().placeCall(uri, bundle)
                        } else {
                            Log.d("Dialer", "handler is null")
                        }
                        // finish() only schedules the close, so the rest of onCreate still
                        // inflates and binds the layout for this instance.
                        finish()
                    }
                } catch (e: Exception) {
                    Log.d("Dialer", "exception: $e")
                    showActivityToast(e.toString())
                    finish()
                }
            }
        } else {
            Log.d("Dialer", "intent action null")
        }

        // Bind the drawer layout, failing if a required view is missing
        val drawerRoot = layoutInflater.inflate(R.layout.activity_drawer, null, false)
        val activityMainView = ViewBindings.findChildViewById<View>(drawerRoot, R.id.activityMain)
            ?: throw missingViewException(drawerRoot, R.id.activityMain)
        val activityMain = ActivityMainBinding.bind(activityMainView)
        val drawerView = ViewBindings.findChildViewById<View>(drawerRoot, R.id.drawer)
            ?: throw missingViewException(drawerRoot, R.id.drawer)
        val allContactsTxt = ViewBindings.findChildViewById<TextView>(drawerView, R.id.allContactsTxt)
            ?: throw missingViewException(drawerView, R.id.allContactsTxt)
        val border = ViewBindings.findChildViewById<View>(drawerView, R.id.border)
            ?: throw missingViewException(drawerView, R.id.border)
        // Lookups whose results are discarded, like this one, still enforce that the view exists
        // in the inflated layout.
        ViewBindings.findChildViewById<TextView>(drawerView, R.id.comm)
            ?: throw missingViewException(drawerView, R.id.comm)
        val favoriteTxt = ViewBindings.findChildViewById<TextView>(drawerView, R.id.favoriteTxt)
            ?: throw missingViewException(drawerView, R.id.favoriteTxt)
        val historyTxt = ViewBindings.findChildViewById<TextView>(drawerView, R.id.historyTxt)
            ?: throw missingViewException(drawerView, R.id.historyTxt)
        ViewBindings.findChildViewById<ImageView>(drawerView, R.id.icAllContacts)
            ?: throw missingViewException(drawerView, R.id.icAllContacts)
        ViewBindings.findChildViewById<ImageView>(drawerView, R.id.icFavorites)
            ?: throw missingViewException(drawerView, R.id.icFavorites)
        ViewBindings.findChildViewById<ImageView>(drawerView, R.id.icHistory)
            ?: throw missingViewException(drawerView, R.id.icHistory)
        ViewBindings.findChildViewById<ImageView>(drawerView, R.id.icMoreApps)
            ?: throw missingViewException(drawerView, R.id.icMoreApps)
        ViewBindings.findChildViewById<ImageView>(drawerView, R.id.icPrivacyPolicy)
            ?: throw missingViewException(drawerView, R.id.icPrivacyPolicy)
        ViewBindings.findChildViewById<ImageView>(drawerView, R.id.icRateUs)
            ?: throw missingViewException(drawerView, R.id.icRateUs)
        ViewBindings.findChildViewById<ImageView>(drawerView, R.id.icRecordings)
            ?: throw missingViewException(drawerView, R.id.icRecordings)
        ViewBindings.findChildViewById<ImageView>(drawerView, R.id.icSettings)
            ?: throw missingViewException(drawerView, R.id.icSettings)
        ViewBindings.findChildViewById<ImageView>(drawerView, R.id.icShare)
            ?: throw missingViewException(drawerView, R.id.icShare)
        val moreAppsTxt = ViewBindings.findChildViewById<TextView>(drawerView, R.id.moreAppsTxt)
            ?: throw missingViewException(drawerView, R.id.moreAppsTxt)
        val privacyPolicyTxt = ViewBindings.findChildViewById<TextView>(drawerView, R.id.privacyPolicyTxt)
            ?: throw missingViewException(drawerView, R.id.privacyPolicyTxt)
        val rateUsTxt = ViewBindings.findChildViewById<TextView>(drawerView, R.id.rateUsTxt)
            ?: throw missingViewException(drawerView, R.id.rateUsTxt)
        val recordingsTxt = ViewBindings.findChildViewById<TextView>(drawerView, R.id.recordingsTxt)
            ?: throw missingViewException(drawerView, R.id.recordingsTxt)
        val settingsTxt = ViewBindings.findChildViewById<TextView>(drawerView, R.id.settingsTxt)
            ?: throw missingViewException(drawerView, R.id.settingsTxt)
        val shareTxt = ViewBindings.findChildViewById<TextView>(drawerView, R.id.shareTxt)
            ?: throw missingViewException(drawerView, R.id.shareTxt)
        ViewBindings.findChildViewById<TextView>(drawerView, R.id.title)
            ?: throw missingViewException(drawerView, R.id.title)
        // Only the ten text views and the border are kept in DrawerBinding, in the order the
        // constructor takes them; the icons and titles were only checked for presence.
        val drawer = DrawerBinding(
            allContactsTxt, border, favoriteTxt, historyTxt, moreAppsTxt,
            privacyPolicyTxt, rateUsTxt, recordingsTxt, settingsTxt, shareTxt
        )
        val drawerLayout = drawerRoot as DuoDrawerLayout
        // The DuoDrawerLayout is passed twice, once as the binding root and once as its
        // drawerLayout, so both names refer to the same view.
        navBinding = ActivityDrawerBinding(drawerLayout, activityMain, drawer, drawerLayout)

        // The window shows the drawer layout, whose content is the activity_main bound above.
        binding = activityMain
        activityMainBinding = binding
        mainBinding = binding
        activityDrawerBinding = navBinding
        drawerBinding = navBinding
        setContentView(navBinding.root)

        // A tel ACTION_DIAL pre-fills the field. schemeSpecificPart is decoded, so
        // "tel:%2B15551234" gives "+15551234", and data without a number gives an empty string.
        if (intent.action == Intent.ACTION_DIAL && intent.data?.scheme == "tel") {
            callUri = intent.data
            dialNumber = intent.data?.schemeSpecificPart ?: ""
            // This runs before the TextWatcher is added further down, so pre-filling does not
            // notify searchListener.
            binding.dialpad.edtPhoneNumber.setText(dialNumber)
        }

        if (intent.getBooleanExtra("setAsDefault", false)) {
            val snackbar: Snackbar = Snackbar.make(binding.root, "Phone Call Dialer was set as Default", Snackbar.LENGTH_LONG)
            snackbar.show()

        }

        val pagerAdapter = ViewPagerAdapter(supportFragmentManager, lifecycle)
        // With three pages a limit of 3 keeps both neighbours of any page alive, so all three
        // fragments stay created while swiping.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter
        // The top ad area starts hidden, and the delayed remote-config coroutine below later
        // passes it to the native ad loader.
        binding.topAdLayout.visibility = View.GONE

        // Page 0 shows the dial button and hides sort and search. Page 1 shows sort and search,
        // plus the four bottom controls unless a search is active. Page 2 hides the dial button
        // along with sort and search. No branch here hides contacts, backspace or keypad.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        menu?.findItem(R.id.sort)?.isVisible = false
                        menu?.findItem(R.id.search)?.isVisible = false

                        binding.dialButton.visibility = View.VISIBLE
                    }
                    1 -> {
                        menu?.findItem(R.id.sort)?.isVisible = true
                        menu?.findItem(R.id.search)?.isVisible = true

                        if (!isSearchActive) {
                            binding.dialButton.visibility = View.VISIBLE
                            binding.contacts.visibility = View.VISIBLE
                            binding.backspace.visibility = View.VISIBLE
                            binding.keypad.visibility = View.VISIBLE
                        }
                    }
                    2 -> {
                        menu?.findItem(R.id.sort)?.isVisible = false
                        menu?.findItem(R.id.search)?.isVisible = false
                        binding.dialButton.visibility = View.GONE
                    }
                }
            }
        })

        // InitCallback configures each tab as TabLayoutMediator creates it, and attach keeps the
        // tabs and pager in sync.
        TabLayoutMediator(binding.tab, binding.viewPager, InitCallback(this)).attach()

        // Called in onCreate so that onResume, which runs later, already finds appUpdateManager
        // set or null.
        initAppUpdateManager()

        // Page 0 is the history page in ViewPagerAdapter.
        if (intent.getBooleanExtra("isHistory", false)) {
            binding.viewPager.setCurrentItem(0)
        }

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentRequestParams = ConsentRequestParameters.Builder().build()

        // Runs on lifecycleScope, so it is cancelled if the activity is destroyed within the 500
        // ms delay. By then the menu usually exists, so sort and search start hidden.
        lifecycleScope.launch {
            delay(500)
            menu?.findItem(R.id.sort)?.isVisible = false
            menu?.findItem(R.id.search)?.isVisible = false
            // On success the consent form is loaded and shown only if it is required, with
            // ConsentListener getting the outcome; an update error is only logged.
            consentInformation.requestConsentInfoUpdate(
                this@MainActivity,
                consentRequestParams,
                { UserMessagingPlatform.loadAndShowConsentFormIfRequired(this@MainActivity, ConsentListener(this@MainActivity)) },
                { error -> Log.v("GDPR", "consent info update error: " + error.message) }
            )
        }

        // The override of onDrawerClosed switches to the menu icon and shows sort and search. The override of
        // onDrawerOpened switches to the close icon and hides them.
        drawerToggle = object : DuoDrawerToggle(this, navBinding.drawerLayout, R.string.main_open_drawer, R.string.main_close_drawer) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
                // drawerToggle is read inside its own object. This is valid because the assignment
                // finishes before any drawer open or close event can arrive.
                drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu)
                menu?.findItem(R.id.sort)?.isVisible = true
                menu?.findItem(R.id.search)?.isVisible = true
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_drawer)
                drawerToggle.setHomeAsUpIndicator(R.drawable.ic_close_drawer)
                menu?.findItem(R.id.sort)?.isVisible = false
                menu?.findItem(R.id.search)?.isVisible = false
            }
        }.also {
            // Registers the toggle as the drawer's listener and aligns its indicator with the
            // drawer's current state.
            navBinding.drawerLayout.setDrawerListener(it)
            it.syncState()
        }

        // The remote-config requests are started but never awaited. After a fixed 3 s the ad setup
        // reads whatever values AdHelper holds at that moment.
        lifecycleScope.launch {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            // 900 s means a fetch within 15 minutes of the last successful one is served from
            // cache.
            settingsBuilder.setMinimumFetchIntervalInSeconds(900L)
            val settings = settingsBuilder.build()
            remoteConfig.setConfigSettingsAsync(settings)
            // Applies values fetched earlier, if any, before the new fetch completes, and
            // RemoteConfigFetchListener gets the new fetch's result.
            remoteConfig.activate()
            remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener(remoteConfig))
            delay(3000)
            val nativeAdLoader = AppSettings(this@MainActivity)
            val nativeAdLayout = binding.nativeAdLayout
            nativeAdLoader.loadNativeAd(
                binding.topAdLayout,
                nativeAdLayout.adContainer,
                nativeAdLayout.nativeAdView,
                AdHelper.admobMainNativeAdId
            )
            // The banner and interstitial unit ids are copied into admanager.AdManager so that
            // later ad code there uses the current AdHelper values.
            val bannerId = AdHelper.admobMainAdaptiveBannerId
            admanager.AdManager.bannerAdUnitId = bannerId
            admanager.AdManager.interstitialAdUnitId = AdHelper.admobMainInterstitialAdId
            Log.d("remote", "BANNER ID: $bannerId")
        }

        // Must exist before Back is pressed, since onBackPressed calls it without a check.
        reviewManager = ReviewManagerFactory.create(this)

        // Each listener is built with this activity and an int, and the same class is attached
        // with different ints to different views; MainClickListener, for example, uses 0 on the
        // keypad and on settings, 2 on key one and 1 on history.
        binding.keypad.setOnClickListener(MainClickListener(this, 0))
        binding.contacts.setOnClickListener(MainActivityClickListener(this, 0))
        binding.backspace.setOnClickListener(MainActivityNavClickListener(this, 0))

        binding.dialpad.one.setOnClickListener(MainClickListener(this, 2))
        binding.dialpad.two.setOnClickListener(AdDialogListener(this, 1))
        binding.dialpad.three.setOnClickListener(HideViewsListener(this, 1))
        binding.dialpad.four.setOnClickListener(TabClickListener(this, 1))
        binding.dialpad.five.setOnClickListener(PageTabClickListener(this, 1))
        binding.dialpad.six.setOnClickListener(AdTabClickListener(this, 1))
        binding.dialpad.seven.setOnClickListener(NavClickListener(2, this))
        binding.dialpad.eight.setOnClickListener(BackspaceClickListener(this, 1))
        binding.dialpad.nine.setOnClickListener(MainDrawerClickHandler(this, 1))
        binding.dialpad.zero.setOnClickListener(MainActivityClickListener(this, 2))
        binding.dialpad.asterisk.setOnClickListener(RateAppListener(this, 1))
        binding.dialpad.hash.setOnClickListener(ShareAppListener(this, 1))

        // Key zero gets its long-click listener here. Two through nine and delete get theirs
        // below, while one, asterisk and hash get none.
        binding.dialpad.zero.setOnLongClickListener(DialpadLongClickHandler(0, this))

        // These touch listeners are added on top of the click listeners above. A View calls its
        // OnTouchListener before its own touch handling, and that handling is what fires click and
        // long-click, so the keys' click behaviour depends on what DialpadTouchListener returns.
        bindDialKey(binding.dialpad.zero, '0')
        bindDialKey(binding.dialpad.one, '1')
        bindDialKey(binding.dialpad.two, '2')
        bindDialKey(binding.dialpad.three, '3')
        bindDialKey(binding.dialpad.four, '4')
        bindDialKey(binding.dialpad.five, '5')
        bindDialKey(binding.dialpad.six, '6')
        bindDialKey(binding.dialpad.seven, '7')
        bindDialKey(binding.dialpad.eight, '8')
        bindDialKey(binding.dialpad.nine, '9')
        bindDialKey(binding.dialpad.asterisk, '*')
        bindDialKey(binding.dialpad.hash, '#')

        binding.dialpad.two.setOnLongClickListener(DialLongClickListener(this))
        binding.dialpad.three.setOnLongClickListener(DialpadThreeOrDeleteLongClickListener(0, this))
        binding.dialpad.four.setOnLongClickListener(DialpadLongClickListener(0, this))
        binding.dialpad.five.setOnLongClickListener(DialpadFiveLongClickListener(this))
        binding.dialpad.six.setOnLongClickListener(DialpadSixOrTwoLongClickListener(0, this))
        binding.dialpad.seven.setOnLongClickListener(MainLongClickListener(1, this))
        binding.dialpad.eight.setOnLongClickListener(LongPressKeyListener(1, this))
        binding.dialpad.nine.setOnLongClickListener(MainLongClickHandler(0, this))

        // One player is created per activity and exposed under both field names.
        dtmfTonePlayer = DtmfTonePlayer(this)
        tonePlayer = dtmfTonePlayer

        // The field can still take focus and show a caret, but focusing it does not raise the
        // system keyboard, so input comes from the dialpad keys.
        binding.dialpad.edtPhoneNumber.showSoftInputOnFocus = false

        binding.dialpad.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Runs after every edit, not only when the field becomes empty, and always after
                // onQueryChanged for the same edit.
                searchListener?.onTextCleared()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Passes the field's whole current text, not just the changed part.
                    searchListener?.onQueryChanged(it.toString())
                }
            }
        })

        binding.dialpad.edtPhoneNumber.onFocusChangeListener = DialpadFocusListener(this)

        binding.dialpad.delete.setOnClickListener(BackspaceClickListener(this, 0))
        binding.dialpad.delete.setOnLongClickListener(MainLongClickListener(0, this))
        // The dialpad's back key uses the same handling as the system Back button.
        binding.dialpad.back.setOnClickListener { onBackPressed() }
        binding.dialpad.call.setOnClickListener(MainActivityClickListener(this, 1))

        // Drawer entries reuse the same listener classes as the dialpad, with different ints.
        navBinding.drawer.allContactsTxt.setOnClickListener(MainDrawerClickHandler(this, 0))
        navBinding.drawer.favoriteTxt.setOnClickListener(MainActivityClickListener(this, 0))
        navBinding.drawer.historyTxt.setOnClickListener(MainClickListener(this, 1))
        navBinding.drawer.recordingsTxt.setOnClickListener(MainActivityNavClickListener(this, 0))
        navBinding.drawer.settingsTxt.setOnClickListener(MainClickListener(this, 0))
        navBinding.drawer.rateUsTxt.setOnClickListener(RateAppListener(this, 0))
        navBinding.drawer.shareTxt.setOnClickListener(ShareAppListener(this, 0))
        navBinding.drawer.moreAppsTxt.setOnClickListener(SettingToggleListener(1, this))
        navBinding.drawer.privacyPolicyTxt.setOnClickListener(NavClickListener(0, this))
        binding.dialButton.setOnClickListener(HideViewsListener(this, 0))
    }

    /**
     * Keeps the inflated menu so that code outside this method can show or hide sort and search.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        this.menu = menu
        val searchViewItem = menu?.findItem(R.id.search)
        val searchView = searchViewItem?.actionView as SearchView
        searchViewItem!!.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                Log.d("menu", "expand")
                // Expanding the menu search while a dialpad search is active first runs the Back
                // handling to leave it. Every other menu item is then hidden.
                if (isSearchActive) onBackPressed()
                setMenuItemsVisible(this@MainActivity, menu, searchViewItem, false)
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                Log.d("menu", "collapse")
                setMenuItemsVisible(this@MainActivity, menu, searchViewItem, true)
                searchListener?.onSearchClosed()
                // Collapsing shows all menu items again and tells searchListener. If the tabs were
                // hidden, the tabs and the four bottom controls are restored together.
                if (binding.tab.visibility != View.VISIBLE) {
                    binding.tab.visibility = View.VISIBLE
                    binding.dialButton.visibility = View.VISIBLE
                    binding.contacts.visibility = View.VISIBLE
                    binding.backspace.visibility = View.VISIBLE
                    binding.keypad.visibility = View.VISIBLE
                }
                return true
            }

        })

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                s?.let { searchListener?.onQuerySubmitted(it) }
                return true
            }

            // Typed text in the SearchView is ignored here; only submission reaches
            // searchListener, and live queries come from the number field's watcher.
            override fun onQueryTextChange(s: String?): Boolean {
                return true
            }

        })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home button toggles the drawer: it closes the drawer when open and opens it
                // otherwise.
                val drawerLayout = navBinding.drawerLayout
                if (drawerLayout.isDrawerOpen()) drawerLayout.closeDrawer()
                else drawerLayout.openDrawer()
                return true
            }

            R.id.sort -> {
                val sortDialog = AlertDialog.Builder(this).create()
                // The window background is made transparent so that only the dialog layout's own
                // background is visible.
                sortDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val dialView = sortDialog.layoutInflater.inflate(R.layout.sort_contacts_dialog, null, false)
                // Bind the dialog layout, failing if a required view is missing
                val cancel = ViewBindings.findChildViewById<TextView>(dialView, R.id.cancel)
                    ?: throw missingViewException(dialView, R.id.cancel)
                val firstName = ViewBindings.findChildViewById<RadioButton>(dialView, R.id.firstName)
                    ?: throw missingViewException(dialView, R.id.firstName)
                ViewBindings.findChildViewById<RadioGroup>(dialView, R.id.radioGroup)
                    ?: throw missingViewException(dialView, R.id.radioGroup)
                val surname = ViewBindings.findChildViewById<RadioButton>(dialView, R.id.surname)
                    ?: throw missingViewException(dialView, R.id.surname)
                ViewBindings.findChildViewById<TextView>(dialView, R.id.title)
                    ?: throw missingViewException(dialView, R.id.title)
                val dialogLayout = dialView as ConstraintLayout
                if (AppPreferences.preferences == null) {
                    AppPreferences.preferences =
                        App.getAppContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE)
                }
                val preferences = AppPreferences.preferences!!
                // Defaults to "FirstName". A stored value other than the two known ones leaves
                // neither radio button checked.
                val sortBy = preferences.getString("SortBy", "FirstName")
                when (sortBy) {
                    "FirstName" -> firstName.isChecked = true
                    "Surname" -> surname.isChecked = true
                }

                firstName.setOnClickListener(
                    MultiClickListener(
                        this,
                        1,
                        sortDialog
                    )
                )
                surname.setOnClickListener(DialogClickListener(this, sortDialog))
                cancel.setOnClickListener(DismissClickListener(sortDialog, 1))

                // Preload an interstitial from the second time the dialog is opened
                if (sortClickCount >= 2 && AdHolder.interstitialAd == null) {
                    // Loaded only when AdHolder holds no interstitial, so opening the dialog
                    // repeatedly does not stack loads. AdLoadCallback receives the result.
                    InterstitialAd.load(
                        this,
                        AdHelper.admobMainInterstitialAdId,
                        AdRequest.Builder().build(),
                        AdLoadCallback()
                    )
                }
                // Incremented after the check, so the first open sees 1 and loads nothing, the
                // second sees 2 and may load. The counter lives in the companion and keeps
                // counting across activity instances in the same process.
                sortClickCount++

                sortDialog.setView(dialogLayout)
                sortDialog.show()
                return true
            }

            R.id.consent -> {
                // Shows the consent privacy-options form on demand, and ConsentLogCallback
                // receives its result.
                UserMessagingPlatform.showPrivacyOptionsForm(this, ConsentLogCallback())
                return true
            }
        }
        // Items not matched above report false, so the menu system treats them as unhandled.
        return false
    }

    companion object {
        /**
         * Process-wide flag shared by every instance and by the listeners. onBackPressed, the page
         * callback and the search-expand handler all read it.
         */
        var isSearchActive = false
        @JvmField var isDialerVisible = false
        /**
         * This is set in onCreate and cleared when that activity is destroyed.
         */
        var instance: MainActivity? = null
        /**
         * Starts at 1 and only increases; the sort item uses it to decide when to preload an
         * interstitial.
         */
        var sortClickCount = 1
        /**
         * Ad pacing counter of the dialer screens, shared by their click listeners: an interstitial is loaded
         * a click before and shown at the listener's threshold, then the count restarts at 1.
         */
        @JvmField var reviewPromptCount = 1

        /**
         * Sets the visibility of every item in menu except exception, and does nothing when menu
         * is null. Items are compared with equals, so passing the search item leaves that item
         * untouched.
         */
        fun setMenuItemsVisible(
            activity: MainActivity, menu: Menu?, exception: MenuItem?, visible: Boolean
        ) {
            menu?.let { menuItems ->
                for (menuItemIndex in 0 until menuItems.size()) {
                    val item = menuItems.getItem(menuItemIndex)
                    if (item != exception && item != null) {
                        item.isVisible = visible
                    }
                }
            }
            Log.d("menu", "visible: $visible")
        }
    }

    /**
     * Gives other code access to the top ad container without exposing the whole binding.
     */
    fun getTopAdLayout(): FrameLayout = binding.topAdLayout

    /**
     * CallService calls this when the last call has ended: the call history is refreshed after a short
     * delay (callRemovedCoroutine).
     */
    suspend fun onAllCallsEnded() = callRemovedCoroutine(this)

    /**
     * Attaches DialpadTouchListener with the character the key stands for, for example '*' for the
     * asterisk key.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindDialKey(dialKey: TextView, dialKeyValue: Char) {
        dialKey.setOnTouchListener(DialpadTouchListener(this, dialKeyValue))
    }

    /**
     * Synced again after the framework has restored state, so the home indicator matches the
     * drawer's restored open or closed state.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle.syncState()
    }

    override fun onResume() {
        super.onResume()
        // appUpdateManager stays null unless initAppUpdateManager obtained one, and then nothing
        // runs here.
        val updateManager = appUpdateManager
        if (updateManager != null) {
            // Asks for fresh update info on every resume, and TaskCompleteListener handles each
            // result.
            val task = updateManager.appUpdateInfo
            task?.addOnCompleteListener(TaskCompleteListener(this))
        }
    }

    fun initAppUpdateManager() {
        // applicationContext is used when present.
        // appUpdateManager stays null when the component yields no manager, and then no update
        // listener is added.
        val manager: AppUpdateManager? = AppUpdateManagerFactory.create(applicationContext ?: this)
        appUpdateManager = manager
        // The first update-info result goes to ResultHandler, while later checks on resume go to
        // TaskCompleteListener.
        manager?.appUpdateInfo?.addOnCompleteListener(ResultHandler(this@MainActivity))
    }

    /**
     * The message carries the full resource name, in the form "package:id/entry", so a layout
     * missing a view is easy to identify.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Page 0 is the call history, 1 the contacts and 2 the tools. The count comes from pageCount.
     */
    inner class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        // Reads the outer activity's pageCount, which is why this is an inner class.
        override fun getItemCount(): Int = pageCount

        // A new fragment is created for each request, and FragmentStateAdapter saves and restores
        // fragment state across recreation. Every position other than 0 and 1 maps to
        // ToolsFragment.
        override fun createFragment(position: Int): Fragment = when (position) { 0 -> HistoryFragment(); 1 -> ContactsFragment(); else -> ToolsFragment() }
    }
}
