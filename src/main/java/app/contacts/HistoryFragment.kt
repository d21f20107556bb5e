/*
 * Shows the device call log as a paged, scrollable list, and ties its loading to runtime
 * permissions and the default-dialer role. When the view is created, the fragment either asks to
 * become the default dialer or checks its permissions. If none is missing, it calls
 * retrieveCallHistory, which runs loadCallLog off the main thread and then installs an adapter and
 * a LoadMoreScrollListener. loadCallLog reads call log rows newest first, adds a contact name,
 * carrier, duration and date to each, and appends them to callLogs. The pagination fields
 * startingIndex, loadLimit and newItemCount are shared by loadCallLog, the scroll listener and
 * refresh, so they must be reset together before any reload from the top.
 */
package app.contacts

import android.Manifest
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.BaseColumns
import android.provider.CallLog
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.telephony.SubscriptionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eltaria.dialer.phone.R
import com.eltaria.dialer.phone.activities.MainActivity
import com.eltaria.dialer.phone.utils.App

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import settings.AppSettings
import app.listeners2.ReviewPermissionCallback
import adapters.CallLogAdapter
import databinding.FragmentHistoryBinding
import model.CallLogEntry

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("unused")
class HistoryFragment : Fragment(), MainActivity.Refreshable {

    /**
     * Set in onAttach, which runs before onCreate, so every later callback can use it; onCreate
     * and onResume cast it to MainActivity, so the fragment must be hosted by that activity.
     */
    lateinit var mContext: Context
    lateinit var binding: FragmentHistoryBinding

    /**
     * Registered in onViewCreated with ReviewPermissionCallback and launched by requestPermissions
     * only when at least one permission is missing.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Used only for the default-dialer request; its result callback is empty, so returning from
     * that screen does not start a load here.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    // adapter
    private var adapter: CallLogAdapter? = null

    // permissions
    @JvmField var hasContactsPermission = false
    /**
     * These flags are filled by requestPermissions from checkSelfPermission each time it runs;
     * READ_PHONE_NUMBERS is checked only on API 26 and above, so on older devices its flag keeps
     * its last value.
     */
    @JvmField var hasCallLogReadPermission = false
    @JvmField var hasCallLogWritePermission = false
    @JvmField var hasPhoneStatePermission = false
    @JvmField var hasPhoneNumbersPermission = false
    @JvmField var hasCallPhonePermission = false

    // pagination
    var newItemCount = -1
    /**
     * Holds the cursor position of the last call log row appended; -1 means nothing has been read
     * yet, so the next pass starts before row 0.
     */
    var startingIndex = -1
    /**
     * The total number of rows that should be loaded once the current pass ends, not the page
     * size; each scroll page adds 20 to it, and any value above 20 tells loadCallLog to resume
     * after startingIndex.
     */
    var loadLimit = 20

    /**
     * Guards the scroll listener so only one page load runs at a time; it is set before the
     * background job starts and cleared on the main thread after the adapter has been notified.
     */
    var isLoading = false

    // variables
    @JvmField val callLogs = arrayListOf<CallLogEntry>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Publishes this fragment through the companion field and the app state, so other code can
        // reach the current instance.
        instance = this

        // Registered in onCreate, because activity result launchers must be registered before the
        // fragment is started.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->

            }

        (mContext as MainActivity).refreshListener = this
        App.appState = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Views are looked up by hand below instead of through a generated inflate helper; the
        // root must be a FrameLayout for the cast into the binding to succeed.
        val root = LayoutInflater.from(mContext).inflate(R.layout.fragment_history, container, false)

        // id of the view that is checked, reported if it is missing
        var missingId = R.id.callLogRV
        // missingId is moved forward before each lookup, so it always names the first view not
        // found; for example, if callLogRV exists but loading does not, the exception reports the
        // loading ID.
        val callLogRV = root.findViewById<RecyclerView>(R.id.callLogRV)
        if (callLogRV != null) {
            missingId = R.id.loading
            val loading = root.findViewById<ProgressBar>(R.id.loading)
            if (loading != null) {
                missingId = R.id.noContacts
                val noContacts = root.findViewById<TextView>(R.id.noContacts)
                if (noContacts != null) {
                    binding = FragmentHistoryBinding(
                        root as FrameLayout,
                        callLogRV,
                        loading,
                        noContacts
                    )
                    return binding.root
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }

    override fun onResume() {
        super.onResume()
        // The top ad layout is shown only when there are call log entries and ads are enabled in
        // settings; an empty history hides it.
        val ad = (mContext as MainActivity).getTopAdLayout()
        ad.visibility =
            if (callLogs.isNotEmpty() && AppSettings.showAds) View.VISIBLE
            else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        permissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                ReviewPermissionCallback(this)
            )

        val manager =
            mContext.getSystemService(Context.TELECOM_SERVICE) as TelecomManager

        // check if it is the default phone app
        val isDefaultDialer = manager.defaultDialerPackage == mContext.packageName

        // Only the default dialer goes on to check permissions and load history; any other package
        // is sent to the system screen that grants the dialer role.
        if (isDefaultDialer) {
            Log.d("Dialer", "default dialer")
            requestPermissions()

            return
        } else {
            Log.d("Dialer", "activity result launcher")

            // On API 29 and above the dialer role is requested through RoleManager; older versions
            // use the TelecomManager change-default-dialer intent, which carries this package name
            // as an extra.
            val intent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val roleManager =
                        mContext.getSystemService(Context.ROLE_SERVICE) as RoleManager

                    roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                } else {
                    Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                        .putExtra(
                            TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                            mContext.packageName
                        )
                }

            activityResultLauncher.launch(intent)
        }

    }

    /**
     * Reloads the list from the top, but only when both read and write call log permissions are
     * granted; otherwise it does nothing.
     */
    override fun refresh() {
        if (
            mContext.checkSelfPermission(android.Manifest.permission.WRITE_CALL_LOG)
            == PackageManager.PERMISSION_GRANTED

            && mContext.checkSelfPermission(android.Manifest.permission.READ_CALL_LOG)
            == PackageManager.PERMISSION_GRANTED
        ) {

            if (adapter != null) {
                // The size is captured before clearing, so the removal notification covers every
                // row the adapter showed.
                val removedCount = adapter!!.callLogList.size

                adapter?.callLogList?.clear()
                adapter?.notifyItemRangeRemoved(0, removedCount)

                // These reset values match the field defaults, so the next loadCallLog pass again
                // reads rows 0 to 19 and does not count them as a scroll page.
                newItemCount = -1
                startingIndex = -1
                loadLimit = 20

                retrieveCallHistory()

                adapter?.notifyItemRangeInserted(0, callLogs.size)
            } else {
                // With no adapter yet, only the backing list is cleared; the pagination fields are
                // not reset on this path.
                callLogs.clear()
                retrieveCallHistory()
            }
        }
    }


    /**
     * Checks each permission the screen needs and collects the denied ones. If any is missing, all
     * of them are requested in one system dialog; if none is missing, the history is loaded at
     * once.
     */
    fun requestPermissions() {
        hasContactsPermission =
            mContext.checkSelfPermission(android.Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        hasCallLogReadPermission =
            mContext.checkSelfPermission(android.Manifest.permission.READ_CALL_LOG) ==
            PackageManager.PERMISSION_GRANTED
        hasCallLogWritePermission =
            mContext.checkSelfPermission(android.Manifest.permission.WRITE_CALL_LOG) ==
            PackageManager.PERMISSION_GRANTED
        hasPhoneStatePermission =
            mContext.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) ==
            PackageManager.PERMISSION_GRANTED
        hasCallPhonePermission =
            mContext.checkSelfPermission(android.Manifest.permission.CALL_PHONE) ==
            PackageManager.PERMISSION_GRANTED

        val missingPermissions = ArrayList<String>()

        if (!hasContactsPermission) {
            missingPermissions.add(android.Manifest.permission.READ_CONTACTS)
        }
        if (!hasCallLogReadPermission) {
            missingPermissions.add(android.Manifest.permission.READ_CALL_LOG)
        }
        if (!hasCallLogWritePermission) {
            missingPermissions.add(android.Manifest.permission.WRITE_CALL_LOG)
        }
        if (!hasPhoneStatePermission) {
            missingPermissions.add(android.Manifest.permission.READ_PHONE_STATE)

        }
        if (!hasCallPhonePermission) {
            missingPermissions.add(android.Manifest.permission.CALL_PHONE)

        }
        // READ_PHONE_NUMBERS exists only from API 26, so it is neither checked nor requested on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hasPhoneNumbersPermission =
                mContext.checkSelfPermission(android.Manifest.permission.READ_PHONE_NUMBERS) ==
                PackageManager.PERMISSION_GRANTED

            if (!hasPhoneNumbersPermission) {
                missingPermissions.add(android.Manifest.permission.READ_PHONE_NUMBERS)
            }
        }


        if (missingPermissions.isNotEmpty()) {
            permissionLauncher.launch(missingPermissions.toTypedArray())
        } else {
            retrieveCallHistory()
        }
    }

    /**
     * Shows the spinner on the main thread, reads the call log on the IO dispatcher, then switches
     * back to Main for all view and adapter work.
     */
    fun retrieveCallHistory() {

        binding.loading.visibility = View.VISIBLE

        lifecycleScope.launch(Dispatchers.IO) {
            val loadJob = async {
                loadCallLog(this@HistoryFragment)
            }

            loadJob.await()

            withContext(Dispatchers.Main) {
                // RecyclerView
                val callLogLayoutManager = LinearLayoutManager(mContext)
                // A new layout manager and adapter are created on every call, so each reload
                // replaces the previous adapter instead of reusing it.
                adapter = CallLogAdapter(mContext, callLogs)

                binding.callLogRV.layoutManager = callLogLayoutManager
                binding.callLogRV.adapter = adapter

                binding.loading.visibility = View.GONE

                // Scroll Listener
                binding.callLogRV.clearOnScrollListeners()
                binding.callLogRV.addOnScrollListener(
                        LoadMoreScrollListener(
                            this@HistoryFragment,
                            callLogLayoutManager
                        )
                )

            }
        }
    }

    /**
     * Loads the next page of 20 rows when the last adapter item becomes visible. It relies on the
     * adapter already being set, which retrieveCallHistory does before attaching this listener.
     */
    class LoadMoreScrollListener(
        private val fragment: HistoryFragment,
        private val manager: LinearLayoutManager

    ) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            if (!fragment.isLoading) {
                val lastVisible = manager.findLastVisibleItemPosition()

                // A page is triggered only when the very last item is visible; for example, with
                // 20 items this fires when position 19 appears.
                if (lastVisible == fragment.adapter!!.itemCount - 1) {
                    fragment.isLoading = true

                    // update pagination
                    fragment.loadLimit += 20
                    fragment.newItemCount = 0

                    // load more data
                    fragment.binding.loading.visibility = View.VISIBLE

                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        val loadJob = async {
                            loadCallLog(fragment)
                        }
                        loadJob.await()

                        withContext(Dispatchers.Main) {
                            // update the adapter to apply new changes
                            fragment.adapter?.notifyItemRangeInserted(
                                fragment.callLogs.size - fragment.newItemCount,
                                fragment.newItemCount
                            )
                            fragment.binding.loading.visibility = View.GONE

                            // update the loading condition again
                            fragment.isLoading = false
                        }

                    }
                }
            }
        }

    }

    companion object {

        @JvmField var instance: HistoryFragment? = null

        /**
         * Queries the whole call log newest first and appends up to loadLimit minus the rows
         * already taken, updating startingIndex and, during a scroll page, newItemCount. It runs
         * on a background dispatcher and then schedules ReadCallLogLambda on the main thread. If
         * the query returns null, nothing is appended and that callback is not scheduled.
         */
        fun loadCallLog(fragment: HistoryFragment) {
            val projection = arrayOf(
                CallLog.Calls._ID,
                CallLog.Calls.NUMBER,
                CallLog.Calls.TYPE,
                CallLog.Calls.PHONE_ACCOUNT_ID,
                CallLog.Calls.DURATION,
                CallLog.Calls.DATE
            )

            val cursor = fragment.mContext.contentResolver.query(
                CallLog.Calls.CONTENT_URI,
                projection,
                null,
                null,
                "${CallLog.Calls.DATE} DESC"
            )

            cursor?.let { callLogCursor ->
                Log.d("callLog", "offset: ${fragment.loadLimit}")
                Log.d("callLog", "startingIndex: ${fragment.startingIndex}")


                // On the first page the cursor stays before row 0; on later pages it is placed on
                // the last row taken, so moveToNext lands on the first new row.
                if (fragment.loadLimit > 20) {
                    callLogCursor.moveToPosition(fragment.startingIndex)
                }

                while (callLogCursor.moveToNext()) {

                    // startingIndex is the position of the last row taken and stops the pass at
                    // loadLimit rows. Starting from -1 with loadLimit 20, rows 0 to 19 are taken;
                    // the next page raises the bound to 40.
                    if (fragment.startingIndex < fragment.loadLimit - 1) {
                        fragment.startingIndex++
                        Log.d("callLog", "startingIndex: ${fragment.startingIndex}")

                        val callTypeIndex = callLogCursor.getColumnIndexOrThrow(CallLog.Calls.TYPE)

                        // TYPE is read as text and parsed, so a non-numeric value would throw
                        // here; codes outside the four handled types, such as voicemail, become an
                        // empty string.
                        val callTypeCode = callLogCursor.getString(callTypeIndex).toInt()

                        val callType = when (callTypeCode) {
                            CallLog.Calls.OUTGOING_TYPE -> "outgoing"
                            CallLog.Calls.INCOMING_TYPE -> "incoming"
                            CallLog.Calls.MISSED_TYPE -> "missed"
                            CallLog.Calls.REJECTED_TYPE -> "rejected"
                            else -> ""
                        }

                        val numberIndex = callLogCursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER)
                        val number = callLogCursor.getString(numberIndex)

                        // fetch contact name if available
                        var contactId: Int? = null
                        var contactName: String? = null

                        // Blank or missing numbers skip the contacts lookup, so their entry gets
                        // no contact ID and falls back to the number or "Unknown".
                        if (!number.isNullOrBlank()) {
                            try {
                                // The number is URI-encoded so characters such as '+' or '#' stay
                                // within one path segment of the PhoneLookup filter URI.
                                val contactUri =
                                    Uri.withAppendedPath(
                                        ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                        Uri.encode(number)
                                    )

                                // From API 24 the lookup asks for CONTACT_ID; older versions read
                                // BaseColumns._ID from the same lookup row instead.
                                val lookupCursor =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                        fragment.mContext.contentResolver.query(
                                            contactUri,
                                            arrayOf(
                                                ContactsContract.PhoneLookup.CONTACT_ID,
                                                ContactsContract.PhoneLookup.DISPLAY_NAME
                                            ),
                                            null,
                                            null,
                                            null
                                        )
                                    else fragment.mContext.contentResolver.query(
                                        contactUri,
                                        arrayOf(
                                            BaseColumns._ID,
                                            ContactsContract.PhoneLookup.DISPLAY_NAME
                                        ),
                                        null,
                                        null,
                                        null
                                    )

                                lookupCursor?.let { lc ->

                                    if (lc.moveToFirst()) {
                                        try {
                                            contactId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                                lc.getInt(lc.getColumnIndexOrThrow(ContactsContract.PhoneLookup.CONTACT_ID))
                                            else
                                                lc.getInt(lc.getColumnIndexOrThrow(BaseColumns._ID))

                                            contactName =
                                                lc.getString(lc.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME))
                                        } catch (e: RuntimeException) {
                                            e.printStackTrace()
                                        }
                                    }

                                    lookupCursor.close()
                                }
                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            }
                        }

                        // A cached name in the call log row replaces the lookup result when it can
                        // be read; if reading it fails, the lookup name is kept.
                        try {
                            contactName =
                                callLogCursor.getString(
                                    callLogCursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)
                                )
                        } catch (e: RuntimeException) {}

                        // Falls back to the raw number when no name was found, so the entry label
                        // is empty only if the number is also empty.
                        if (contactName.isNullOrEmpty()) {
                            contactName = number
                        }

                        val callAccountColumnIndex =
                            callLogCursor.getColumnIndexOrThrow(CallLog.Calls.PHONE_ACCOUNT_ID)
                        val callAccountID = callLogCursor.getString(callAccountColumnIndex)

                        val durationIndex =
                            callLogCursor.getColumnIndexOrThrow(CallLog.Calls.DURATION)
                        val durationData = callLogCursor.getString(durationIndex)

                        val dateIndex = callLogCursor.getColumnIndexOrThrow(CallLog.Calls.DATE)
                        val date = Date(callLogCursor.getString(dateIndex).toLong())
                        val dateFormat = SimpleDateFormat("dd MMM yy - hh:mm aa", Locale.US)

                        val callDate = dateFormat.format(date)

                        // DURATION is in seconds and is split into hours, minutes and seconds; for
                        // example, 3725 gives 1, 2 and 5, which are formatted below as "01:02:05".
                        val duration = durationData!!.toLong()

                        val hours = duration / 3600
                        val minutes = (duration % 3600) / 60
                        val seconds = duration % 60

                        // The text "null" marks a carrier that could not be resolved; it stays
                        // unchanged when the row has no account ID or READ_PHONE_STATE is denied.
                        var carrier = "null"


                        if (!callAccountID.isNullOrEmpty()) {
                            val manager =
                                fragment.mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                            val subscriptions = if (fragment.mContext.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE)
                                != PackageManager.PERMISSION_GRANTED) null else
                                manager.activeSubscriptionInfoList

                            Log.d(
                                "network",
                                "slot number: ${getSimSlotIndex(fragment.mContext, callAccountID)}"
                            )

                            if (subscriptions != null) {
                                Log.d("network", "network: ${subscriptions.size}")

                                val slotIndex = getSimSlotIndex(fragment.mContext, callAccountID)

                                carrier =
                                    if (slotIndex >= 0 && subscriptions.isNotEmpty() && slotIndex < subscriptions.size) {
                                        try {
                                            subscriptions[slotIndex].carrierName?.toString() ?: "null"
                                        } catch (e: RuntimeException) {
                                            e.printStackTrace()
                                            "null"
                                        }
                                    } else {
                                        "null"
                                    }

                                // Only when the subscription list could be read is the marker
                                // replaced by a readable message.
                                if (carrier == "null") carrier = "network unavailable"
                            }
                        }

                        try {
                            fragment.callLogs.add(
                                CallLogEntry(
                                    contactId,
                                    contactName ?: "Unknown",
                                    number ?: "unknown",
                                    carrier,
                                    callType,
                                    String.format("%02d:%02d:%02d", hours, minutes, seconds),
                                    callDate
                                )
                            )
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        }
                    } else {
                        break
                    }

                    // During the first load and after refresh, newItemCount stays -1 and is not
                    // counted; during a scroll page it starts at 0 and rises by one for each row
                    // taken.
                    if (fragment.newItemCount != -1) {
                        fragment.newItemCount++
                    }
                }

                // This runs once after each pass, on the main thread, whether or not any row was
                // appended.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    ReadCallLogLambda(fragment, null).invoke(this, null)
                }

                callLogCursor.close()
            }
        }

        /**
         * Returns the position of the call's phone account among the call-capable accounts, or, if
         * it cannot be matched that way, the account ID parsed as a non-negative number. For
         * example, an unmatched ID "2" gives 2, while "-3" or "abc" gives -1.
         */
        fun getSimSlotIndex(context: Context, callAccountID: String): Int {
            val manager = ContextCompat.getSystemService(context, TelecomManager::class.java)

            if (
                context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                ==
                PackageManager.PERMISSION_GRANTED && manager != null
            ) {
                val accounts = manager.callCapablePhoneAccounts

                if (accounts != null) {
                    var count = 0

                    for (account in accounts) {
                        // The counter follows the iteration order of callCapablePhoneAccounts, so
                        // the result is a position in that list.
                        if (callAccountID == manager.getPhoneAccount(account).accountHandle.id) {
                            return count
                        }

                        count++
                    }

                }

            }

            // otherwise treat the account id itself as the slot index
            return callAccountID.toIntOrNull()?.let{
                // Negative parsed IDs become -1, so callers can treat any value below 0 as having
                // no slot.
                if (it >= 0) it else -1
            } ?: -1
        }
    }
}
