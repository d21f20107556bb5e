/*
 * Handles phone-state broadcasts and notification action broadcasts for a dialer. Each phone-state
 * broadcast becomes a small integer, which is compared with AdFlags.lastState to show missed-call
 * and call-waiting notices. The same value then drives the call flow: capture the number at
 * ringing, decide at off-hook whether to record under the user's filter settings, and stop
 * RecorderService at idle. When a call is to be recorded, handlingIncoming or handlingOutgoing
 * starts the recorder, directly below Android 12 and through BackupWorker from Android 12 on, and
 * writes a row to the incoming or outgoing calls table. State passes between broadcasts only
 * through the companion fields and AdFlags, so RINGING must arrive before OFFHOOK for a call to
 * count as incoming. Intents with no state extra handle decline, accept, dismiss and call-back.
 */
package com.eltaria.dialer.phone.receivers

import ads.AdFlags
import android.Manifest.permission.READ_CONTACTS
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.eltaria.dialer.phone.activities.CallingActivity
import com.eltaria.dialer.phone.services.MyCallScreeningService
import com.eltaria.dialer.phone.services.RecorderService
import com.eltaria.dialer.phone.utils.App
import com.eltaria.dialer.phone.utils.AppPreferences
import com.eltaria.dialer.phone.utils.CallManager
import com.eltaria.dialer.phone.utils.CallNotifier
import com.eltaria.dialer.phone.utils.isRecorderServiceRunning
import com.eltaria.dialer.phone.utils.placeCallWithSim
import com.eltaria.dialer.phone.utils.showToast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import database.CallDatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ContactItem
import utils.RecorderPrefs as CallPrefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Nothing is kept in instance fields. Anything that must carry over from one broadcast to the next
 * lives in the companion object or in AdFlags.
 */
class CallActionReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Display name from the most recent contact lookup, normalized to an empty string when
         * none was found. The database inserts in the handlers read it when their coroutine runs.
         */
        private var contactName: String? = null
        /**
         * Number of the current call as set by extractPhoneNumber. It persists from RINGING
         * through OFFHOOK and is read by the recorder intent, by BackupWorker and by the inserted
         * rows.
         */
        private var phoneNumber: String? = null
        // Direction of the current call, read by BackupWorker when it starts the recorder
        private var direction: String = ""
        // When the recording starts: the row's time and the file's name are both made from it
        private var callTime: Long = 0L
        /**
         * Exact string match against each stored number after its spaces are removed;
         * numberToCheck itself is not altered. For example a stored "12 34" becomes "1234" and
         * matches only "1234", not "12 34" or "+1234". An empty list returns false.
         */
        private fun isNumberInList(numberToCheck: String, list: List<ContactItem>): Boolean {
            for (item in list) {
                var filteredItem:String
                filteredItem = if (item.number.contains(" ")){
                    item.number.replace(" ", "")
                } else{
                    item.number
                }
                if (numberToCheck == filteredItem) {
                    return true
                }
            }

            return false
        }
        /**
         * The broadcast's incoming_number extra, when present; otherwise, on Android 7 and later,
         * whatever MyCallScreeningService last stored. Below Android 7 an absent extra leaves
         * phoneNumber null.
         */
        private fun extractPhoneNumber(intent: Intent){
            if (SDK_INT >= Build.VERSION_CODES.N) {
                phoneNumber = intent.extras?.getString("incoming_number") ?: MyCallScreeningService.lastNumber
            } else {
                val extraIncomingNum = intent.extras?.getString("incoming_number")
                phoneNumber = extraIncomingNum
            }
            Log.d("service", "phoneNumber: $phoneNumber")
        }
        /**
         * Starts RecorderService in the way each Android level allows: startService below 8.0,
         * startForegroundService from 8.0 through 11, and a one-time BackupWorker request from 12
         * on. On the worker path serviceIntent is not passed along. The worker rebuilds it from
         * phoneNumber, direction and callTime, so callers must set those fields before calling
         * this.
         */
        private fun startRecorder(context: Context, serviceIntent: Intent) {
            if (SDK_INT < Build.VERSION_CODES.S){
                if(SDK_INT < Build.VERSION_CODES.O){
                    context.startService(serviceIntent)
                }else{
                    context.startForegroundService(serviceIntent)
                }
            }else{
                val workRequest = OneTimeWorkRequestBuilder<BackupWorker>()
                    .addTag("BACKUP_WORKER_TAG")
                    .build()
                WorkManager.getInstance(context).enqueue(listOf(workRequest))
            }
        }
    }

    @SuppressLint("Range")
    override fun onReceive(context: Context, intent: Intent) {
        // Lazy, so a CallNotifier is built only when a missed-call notice or a notification cancel
        // needs one.
        val callNotifier: CallNotifier by lazy { CallNotifier(context) }
        // Maps the state extra to 0 idle, 1 ringing and 2 off-hook. Anything else, including the
        // action broadcasts that carry no state extra, becomes 3, which skips the state logic and
        // leaves lastState unchanged.
        val state= when(intent.getStringExtra(TelephonyManager.EXTRA_STATE)){
            TelephonyManager.EXTRA_STATE_IDLE->{
                0
            }
            TelephonyManager.EXTRA_STATE_RINGING->{
                1
            }
            TelephonyManager.EXTRA_STATE_OFFHOOK->{
                2
            }
            else->{
                3
            }
        }
        Log.d("state","state: $state")
        // Notices fire only when the state changes, so a repeated broadcast of the same state
        // shows nothing a second time.
        if(AdFlags.lastState!=state){
            when(state){
                //call is ringing
                1->{
                    // Ringing right after off-hook means a second call arrived during an active
                    // one.
                    if(AdFlags.lastState==2){
                        context.showToast("New Call In Waiting") }
                    else{}
                }
                //call is off hook
                2->{
                }
                //call is idle
                0->{
                    // Ringing followed directly by idle, with no off-hook in between, is treated
                    // as a missed call. The notification waits two seconds on the main thread and
                    // uses the number captured at ringing.
                    if(AdFlags.lastState==1){
                        context.showToast("Missed Call")
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(2000)
                            callNotifier.show(true, true, phoneNumber)

                        }
                    }else{}
                }
                else->{
                }
            }
        }
        when(state){
            0->{
                Log.d("service", "call ended")
                AdFlags.isIncoming = false
                AdFlags.isStarted = false
                // The recorder is stopped on every idle broadcast, whether or not recording was
                // started. Clearing isIncoming and isStarted lets the next call start from a clean
                // state.
                context.stopService(Intent(context, RecorderService::class.java))
            }
            1->{
                Log.d("service", "call ringing")
                AdFlags.isIncoming = true
                // The number is captured here because the incoming path at off-hook uses this
                // value and does not read the intent again.
                extractPhoneNumber(intent)
            }
            2->{
                Log.d("service", "telephony isStarted: ${AdFlags.isStarted}")
                // This flag flips on each off-hook and is reset only at idle. The first off-hook
                // of a call sets it true; a second one before idle, for example after answering a
                // waiting call, sets it false. The handlers start recording only while it is true.
                AdFlags.isStarted = !AdFlags.isStarted
                // isIncoming is set only on RINGING and cleared on IDLE, so a true value at
                // OFFHOOK means the call rang first and is incoming. Otherwise it is treated as
                // outgoing.
                if (AdFlags.isIncoming) {
                    Log.d("service", "call started incoming")
                    // Incoming recording stays on unless the settings file holds false for this
                    // key.
                    val isRecordingIncoming = context.getSharedPreferences("settings_pref",Context.MODE_PRIVATE)?.getBoolean("prefIncomingCalls", true) ?: true
                    if (isRecordingIncoming){
                        Log.d("service", "call rec incoming true")
                        val isSelected = CallPrefs.isRecordSelected(context)
                        // In this mode only a number found in the USER/Set list is recorded. A
                        // stored list that is missing or parses to null also stops recording. A
                        // null phoneNumber records unconditionally.
                        if(isSelected){
                            if(phoneNumber!=null){
                                // The list is read as a Gson JSON array of ContactItem stored
                                // under USER/Set. An absent key yields an empty string.
                                val userSP = context.getSharedPreferences("USER",Context.MODE_PRIVATE)
                                val psonsJson = userSP.getString("Set", "")
                                val gson = Gson()
                                val type = object : TypeToken<List<ContactItem>?>() {}.type
                                val arrPackageData = gson.fromJson<List<ContactItem>>(psonsJson, type)
                                if (arrPackageData != null) {
                                    val checkNumber=isNumberInList(phoneNumber!!,arrPackageData)
                                    if(checkNumber){
                                        handlingIncoming(context)
                                    }
                                }
                            }else{
                                handlingIncoming(context)
                            }
                        }else{
                            // Reached only when selected-list mode is off. The modes are checked
                            // in the order selected, ignored, unknown, and the first one enabled
                            // decides.
                            val isUnselected = CallPrefs.isRecordIgnored(context)
                            // The reverse rule, using the USER2/Setting list: a number in it is not recorded.
                            if(isUnselected){
                                if(phoneNumber!=null){
                                    val userSP = context.getSharedPreferences("USER2",Context.MODE_PRIVATE)
                                    val psonsJson = userSP.getString("Setting", "")
                                    val gson = Gson()
                                    val type = object : TypeToken<List<ContactItem>?>() {}.type
                                    val arrPackageData = gson.fromJson<List<ContactItem>>(psonsJson, type)
                                    if (arrPackageData != null) {
                                        val checkNumber=isNumberInList(phoneNumber!!,arrPackageData)
                                        if(!checkNumber){
                                            handlingIncoming(context)
                                        }
                                    }
                                }else{
                                    handlingIncoming(context)
                                }
                            }else{
                                // Unknown-callers mode records only when the contact lookup finds
                                // no display name. A null or empty number records nothing here,
                                // unlike in the two list modes.
                                val isUnknown = CallPrefs.isRecordUnknown(context)
                                if(isUnknown) {
                                    if(!phoneNumber.isNullOrEmpty()){
                                        var contactName: String? = ""
                                        val cal = Calendar.getInstance()
                                        val uri: Uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                            Uri.encode(phoneNumber))
                                        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
                                        var cursor: Cursor? = null
                                        // Without READ_CONTACTS no query runs, so the name stays
                                        // empty and every call with a number counts as unknown and
                                        // is recorded.
                                        if (ContextCompat.checkSelfPermission(context, READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                                            cursor = context.contentResolver.query(uri,projection,null,null,null)
                                        }
                                        if (cursor != null)
                                        {
                                            if (cursor.moveToFirst()){
                                                contactName= cursor.getString(0)
                                            }
                                            cursor.close()
                                        }
                                        // A null column value is normalized to empty, then stored
                                        // in the companion so the later insert can use it.
                                        if (contactName.isNullOrEmpty()) contactName = ""
                                        CallActionReceiver.contactName = contactName
                                        if(contactName==""){
                                            handlingIncoming(context)
                                        }
                                    }
                                }else{
                                    // No filter mode is enabled, so every incoming call is
                                    // recorded.
                                    Log.d("service", "handling incoming")
                                    handlingIncoming(context)
                                }
                            }
                        }
                    } else{
                        Log.d("service", "call rec incoming false")
                    }
                }
                else {
                    Log.d("service", "call started outgoing")
                    // Outgoing recording defaults to on, in the same way as incoming.
                    val isRecordingOutgoing = context.getSharedPreferences(
                        "settings_pref",
                        Context.MODE_PRIVATE
                    )?.getBoolean("prefsOutgoingCalls", true) ?: true
                    if(isRecordingOutgoing) {
                        // For an outgoing call the number comes from this off-hook broadcast. On
                        // Android 7 and later, if the extra is absent, it comes from
                        // MyCallScreeningService instead.
                        extractPhoneNumber(intent)
                        var contactName: String? = ""
                        val cal = Calendar.getInstance()
                        val uri: Uri = Uri.withAppendedPath(
                            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(phoneNumber)
                        )
                        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
                        var cursor: Cursor? = null
                        if (ContextCompat.checkSelfPermission(context, READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                        ) {
                            cursor = context.contentResolver.query(
                                uri,
                                projection,
                                null,
                                null,
                                null
                            )
                        }
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                contactName = cursor.getString(0)
                            }
                            cursor.close()
                        }
                        // The outgoing path looks up the name before choosing a mode, so
                        // contactName is set whichever mode applies, not only in unknown-callers
                        // mode.
                        if (contactName.isNullOrEmpty()) contactName = ""
                        CallActionReceiver.contactName = contactName
                        // Applies the same selected-list rule as for incoming calls, using
                        // USER/Set.
                        val isSelected = CallPrefs.isRecordSelected(context)
                        if (isSelected) {
                            if (phoneNumber != null) {
                                val userSP =
                                    context.getSharedPreferences("USER", Context.MODE_PRIVATE)
                                val psonsJson = userSP.getString("Set", "")
                                val gson = Gson()
                                val type = object : TypeToken<List<ContactItem>?>() {}.type
                                val arrPackageData = gson.fromJson<List<ContactItem>>(psonsJson, type)
                                if (arrPackageData != null) {
                                    val checkNumber = isNumberInList(phoneNumber!!,arrPackageData )
                                    if (checkNumber) {
                                        handlingOutgoing(context)
                                    }
                                }
                            } else {
                                handlingOutgoing(context)
                            }
                        } else {
                            // Applies the same ignored-list rule as for incoming calls, using
                            // USER2/Setting.
                            val isUnselected = CallPrefs.isRecordIgnored(context)
                            if (isUnselected) {
                                if (phoneNumber != null) {
                                    val userSP = context.getSharedPreferences(
                                        "USER2",
                                        Context.MODE_PRIVATE
                                    )
                                    val psonsJson = userSP.getString("Setting", "")
                                    val gson = Gson()
                                    val type = object : TypeToken<List<ContactItem>?>() {}.type
                                    val arrPackageData =
                                        gson.fromJson<List<ContactItem>>(psonsJson, type)
                                    if (arrPackageData != null) {
                                        val checkNumber = isNumberInList(phoneNumber!!,arrPackageData )

                                        if (!checkNumber) {
                                            handlingOutgoing(context)
                                        }
                                    }
                                } else {
                                    handlingOutgoing(context)
                                }
                            } else {
                                val isUnknown = CallPrefs.isRecordUnknown(context)
                                if (isUnknown) {
                                    // After the normalization above contactName is never null
                                    // here, so an empty name alone decides. Unlike the incoming
                                    // path, the number is not checked first.
                                    if (contactName != null) {
                                        if (contactName.isEmpty()) {
                                            handlingOutgoing(context)
                                        }
                                    }
                                } else {
                                    // No filter mode is enabled, so every outgoing call is
                                    // recorded.
                                    handlingOutgoing(context)
                                }
                            }
                        }
                    }
                }
            }
            else -> {

            }
        }
        // Only real phone states update lastState, so the next phone-state broadcast is compared
        // with the previous phone state and not with an action broadcast.
        if (state != 3) AdFlags.lastState = state
        Log.d("state", "lastState: ${AdFlags.lastState}")
        // Actions sent from the call and missed-call notifications. A phone-state broadcast
        // matches none of these and falls through.
        if (intent.action != null) {
            when (intent.action) {
                "com.eltaria.dialer.phone.action.decline_call" -> {
                    val inCallService = CallManager.inCallService

                    CallManager.declineCall()


                }
                "com.eltaria.dialer.phone.action.accept_call" -> {
                    // The in-call screen is opened before answering. The answer goes to
                    // CallManager.currentCall and does nothing when it is null.
                    context.startActivity(CallingActivity.IntentFactory.newIntent(context))
                    val currentCall = CallManager.currentCall
                    currentCall?.answer(0)
                }
                "com.eltaria.dialer.phone.action.cancel" -> {
                    // Notification id 1 is the one this receiver cancels, both on dismiss and on a
                    // failed call-back.
                    callNotifier.notificationManager.cancel(1)
                }
                "com.eltaria.dialer.phone.action.callback" -> {
                    // If AppPreferences has not been initialized, it is filled here from the
                    // application instance so the read below has a preferences object.
                    if (AppPreferences.preferences == null) {
                        AppPreferences.preferences = App.getInstance()
                            .getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE)
                    }
                    val preferences = AppPreferences.preferences!!
                    // The call-back number comes from stored preferences under MissedCallNumber,
                    // not from the intent. If it is absent, the notification is dismissed and a
                    // failure toast is shown.
                    val number = preferences.getString("MissedCallNumber", null)

                    if (number != null) {
                        Log.d("callback", "number: $number")
                        context.placeCallWithSim(number)
                    } else {
                        callNotifier.notificationManager.cancel(1)
                        context.showToast("Failed to Callback")
                    }
                }
            }
        }
    }

    /**
     * Used from Android 12 on to start RecorderService from WorkManager's background thread. It
     * reads phoneNumber, direction and callTime from the companion when it runs, not when it was
     * enqueued, so values set by a later broadcast are the ones it sends.
     */
    class BackupWorker(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {
        override fun doWork(): Result {
            try {
                val serviceIntent = Intent(applicationContext, RecorderService::class.java)
                serviceIntent.putExtra("number", phoneNumber)
                serviceIntent.putExtra("state", direction)
                serviceIntent.putExtra("time", callTime)

                if (SDK_INT >= Build.VERSION_CODES.O) {
                    applicationContext.startForegroundService(serviceIntent)
                } else {
                    applicationContext.startService(serviceIntent)
                }

            } catch (e: Exception) {
                // Any exception thrown while starting the service ends the work as failed.
                // WorkManager does not retry a failed result.
                return Result.failure()
            }
            return Result.success()
        }
    }
    @SuppressLint("Range")
    private fun handlingIncoming(context: Context) {
        // Starts only when no recorder is running and isStarted is true. A second off-hook in the
        // same call, or a repeated broadcast, therefore adds neither a second recording nor a
        // second row.
        if(!context.isRecorderServiceRunning() && AdFlags.isStarted){
            val serviceIntent = Intent(context.applicationContext, RecorderService::class.java)
            serviceIntent.putExtra("number", phoneNumber)
            // Set before the extras are built and before startRecorder, because the worker path
            // reads it from the companion. direction is set before startRecorder for the same
            // reason.
            callTime = System.currentTimeMillis()
            serviceIntent.putExtra("state", "incoming")
            serviceIntent.putExtra("time", callTime)
            direction = "incoming"
            startRecorder(context, serviceIntent)
            Log.d("service", "handling isStarted: ${AdFlags.isStarted}")

            // The row's name is the contact's display name when one is found. Otherwise, and also
            // when there is no number at all, the name is "private number".
            if(phoneNumber!=null && phoneNumber!=""){
                var contactName: String? = ""
                val cal = Calendar.getInstance()
                val uri: Uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(
                    phoneNumber))
                val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
                var cursor: Cursor? = null
                if (ContextCompat.checkSelfPermission(context, READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    cursor = context.contentResolver.query(uri,projection,null,null,null)
                }
                if (cursor != null)
                {

                    if (cursor.moveToFirst()){
                        contactName = cursor.getString(0)
                    }
                    cursor.close()

                }

                if(contactName.isNullOrEmpty()) contactName = ""
                CallActionReceiver.contactName = contactName
                if(contactName=="")
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.IO) {
                            // Time of day comes from callTime in 12-hour form, where K runs from 0
                            // to 11. A call at 13:05:09 gives "01:05:09 PM", with the marker in
                            // the device locale.
                            val timeNow = SimpleDateFormat(
                                "KK:mm:ss a",
                                Locale.getDefault()
                            ).format(java.util.Date(callTime))

                            // The date comes from the current clock when the insert runs, not from
                            // callTime.
                            val calendar = Calendar.getInstance()
                            val year = calendar.get(Calendar.YEAR)
                            val month = calendar.get(Calendar.MONTH) + 1
                            val day = calendar.get(Calendar.DAY_OF_MONTH)

                            val separator = if (SDK_INT >= Build.VERSION_CODES.Q) "z" else "_"

                            // Day and month are not zero-padded, and MONTH is zero-based, hence
                            // the +1. Day 7 of month index 2 gives "7z3z" followed by the year on
                            // Android 10 and later, and "7_3_" followed by the year before that.
                            val dateNow = "$day$separator$month$separator$year"

                            // Each insert opens its own helper and writable database and closes it
                            // after writing one row.
                            val db = CallDatabaseHelper(context)
                            val database = db.writableDatabase

                            val contentValues = ContentValues()
                            contentValues.put("name", "private number")
                            contentValues.put("phoneNumber", phoneNumber)
                            contentValues.put("time", timeNow)
                            contentValues.put("date", dateNow)

                            database.insert("incomingCalls", null, contentValues)
                            database.close()
                        }
                    }
                else CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.IO) {
                        val timeNow = SimpleDateFormat(
                            "KK:mm:ss a",
                            Locale.getDefault()
                        ).format(java.util.Date(callTime))

                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH) + 1
                        val day = calendar.get(Calendar.DAY_OF_MONTH)

                        val separator = if (SDK_INT >= Build.VERSION_CODES.Q) "z" else "_"

                        val dateNow = "$day$separator$month$separator$year"

                        val db = CallDatabaseHelper(context)
                        val database = db.writableDatabase

                        val contentValues = ContentValues()
                        // Both values are read from the companion when the coroutine runs, not
                        // when it is launched.
                        contentValues.put("name", CallActionReceiver.contactName)
                        contentValues.put("phoneNumber", CallActionReceiver.phoneNumber)
                        contentValues.put("time", timeNow)
                        contentValues.put("date", dateNow)

                        database.insert("incomingCalls", null, contentValues)
                        database.close()
                    }
                }
            }
            else {
                // A null or empty number still produces a row, with "private number" as its name.
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.IO) {
                        val timeNow = SimpleDateFormat(
                            "KK:mm:ss a",
                            Locale.getDefault()
                        ).format(java.util.Date(callTime))

                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH) + 1
                        val day = calendar.get(Calendar.DAY_OF_MONTH)

                        val separator = if (SDK_INT >= Build.VERSION_CODES.Q) "z" else "_"

                        val dateNow = "$day$separator$month$separator$year"

                        val db = CallDatabaseHelper(context)
                        val database = db.writableDatabase

                        val contentValues = ContentValues()
                        contentValues.put("name", "private number")
                        contentValues.put("phoneNumber", CallActionReceiver.phoneNumber)
                        contentValues.put("time", timeNow)
                        contentValues.put("date", dateNow)

                        database.insert("incomingCalls", null, contentValues)
                        database.close()
                    }
                }
            }
        }
    }

    @SuppressLint("Range")
    private fun handlingOutgoing(context: Context) {
        // Works like handlingIncoming: the same guard, the same start order and the same three row
        // cases. The differences are direction "outgoing" and rows written to outgoingCalls.
        if(!context.isRecorderServiceRunning() && AdFlags.isStarted){
            val serviceIntent = Intent(context, RecorderService::class.java)
            serviceIntent.putExtra("number", phoneNumber)
            callTime = System.currentTimeMillis()
            serviceIntent.putExtra("state", "outgoing")
            serviceIntent.putExtra("time", callTime)
            direction = "outgoing"
            startRecorder(context, serviceIntent)
            // The name is looked up again here, overwriting the companion contactName that
            // onReceive set, before the insert uses it.
            if(phoneNumber != null && phoneNumber !=""){
                var contactName: String? = ""
                val cal = Calendar.getInstance()
                val uri: Uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(
                    phoneNumber))
                val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
                var cursor: Cursor? = null

                if (ContextCompat.checkSelfPermission(context, READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    cursor = context.contentResolver.query(uri,projection,null,null,null)
                }

                if (cursor != null)
                {

                    if (cursor.moveToFirst()){
                        contactName = cursor.getString(0)
                    }
                    cursor.close()

                }

                if(contactName.isNullOrEmpty()) contactName = ""
                CallActionReceiver.contactName = contactName
                if(contactName == "")
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.IO) {
                            val timeNow = SimpleDateFormat(
                                "KK:mm:ss a",
                                Locale.getDefault()
                            ).format(java.util.Date(callTime))

                            val calendar = Calendar.getInstance()
                            val year = calendar.get(Calendar.YEAR)
                            val month = calendar.get(Calendar.MONTH) + 1
                            val day = calendar.get(Calendar.DAY_OF_MONTH)

                            val separator = if (SDK_INT >= Build.VERSION_CODES.Q) "z" else "_"

                            val dateNow = "$day$separator$month$separator$year"

                            val db = CallDatabaseHelper(context)
                            val database = db.writableDatabase

                            val contentValues = ContentValues()
                            contentValues.put("name", "private number")
                            contentValues.put("phoneNumber", phoneNumber)
                            contentValues.put("time", timeNow)
                            contentValues.put("date", dateNow)

                            // Outgoing rows use the same columns as incomingCalls: name,
                            // phoneNumber, time and date.
                            database.insert("outgoingCalls", null, contentValues)
                            database.close()
                        }
                    }
                else{
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.IO) {
                            val timeNow = SimpleDateFormat(
                                "KK:mm:ss a",
                                Locale.getDefault()
                            ).format(java.util.Date(callTime))

                            val calendar = Calendar.getInstance()
                            val year = calendar.get(Calendar.YEAR)
                            val month = calendar.get(Calendar.MONTH) + 1
                            val day = calendar.get(Calendar.DAY_OF_MONTH)

                            val separator = if (SDK_INT >= Build.VERSION_CODES.Q) "z" else "_"

                            val dateNow = "$day$separator$month$separator$year"

                            val db = CallDatabaseHelper(context)
                            val database = db.writableDatabase

                            val contentValues = ContentValues()
                            // Name and number come from the companion at insert time.
                            contentValues.put("name", CallActionReceiver.contactName)
                            contentValues.put("phoneNumber", CallActionReceiver.phoneNumber)
                            contentValues.put("time", timeNow)
                            contentValues.put("date", dateNow)

                            database.insert("outgoingCalls", null, contentValues)
                            database.close()
                        }
                    }
                }
            }
            else {
                // With no number, the row is still written under the name "private number", and
                // its phoneNumber holds the null or empty value.
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.IO) {
                        val timeNow = SimpleDateFormat(
                            "KK:mm:ss a",
                            Locale.getDefault()
                        ).format(java.util.Date(callTime))

                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH) + 1
                        val day = calendar.get(Calendar.DAY_OF_MONTH)

                        val separator = if (SDK_INT >= Build.VERSION_CODES.Q) "z" else "_"

                        val dateNow = "$day$separator$month$separator$year"

                        val db = CallDatabaseHelper(context)
                        val database = db.writableDatabase

                        val contentValues = ContentValues()
                        contentValues.put("name", "private number")
                        contentValues.put("phoneNumber", CallActionReceiver.phoneNumber)
                        contentValues.put("time", timeNow)
                        contentValues.put("date", dateNow)

                        database.insert("outgoingCalls", null, contentValues)
                        database.close()
                    }
                }
            }
        }
    }

}
