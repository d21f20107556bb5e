/*
 * Gathers the dialer's Android helpers as top-level extension and plain functions: placing calls,
 * listing SIM accounts, reading and writing the system blocked-number list, querying contacts,
 * reading call state and toggling views. Outgoing calls pass from callNumber into
 * placeCallWithSim, which picks a phone account and then hands off to dialNumber. The account
 * comes from a saved SIM label for that number, the system default account, or a picker dialog.
 * Saved labels live in SpeedDialPrefs under "remember_sim_" plus the number; the picker writes
 * them and later calls read them back. Several lookups swallow their exceptions and return an
 * empty list or null instead.
 */
@file:JvmName("PhoneUtils")
package com.eltaria.dialer.phone.utils

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.role.RoleManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.BlockedNumberContract
import android.provider.ContactsContract
import android.provider.ContactsContract.PhoneLookup
import android.telecom.Call
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RemoteViews
import android.widget.TextView
import android.widget.Toast

import com.eltaria.dialer.phone.utils.AppPreferences.SpeedDialPrefs
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.eltaria.dialer.phone.R
import com.eltaria.dialer.phone.activities.ManageBlockedNumbersActivity
import com.eltaria.dialer.phone.services.RecorderService

import java.text.Normalizer

import models.BlockedNumber
import models.Contact
import models.SimAccount

/**
 * Matches any character that is not a Unicode decimal digit, so replacing its matches with ""
 * keeps digits from any script and drops spaces, signs and punctuation.
 */
val NON_DIGIT_REGEX = "[^\\p{Nd}]".toRegex()

// States of an outgoing call before it is answered
val OUTGOING_CALL_STATES = arrayOf(Call.STATE_CONNECTING, Call.STATE_DIALING, Call.STATE_SELECT_PHONE_ACCOUNT)

/**
 * A saved SIM label for this exact number string wins over the system default account. The dialog
 * only appears when there is neither a saved label nor a default account. An empty number returns
 * before any lookup.
 */
fun Context.placeCallWithSim(number: String) {
    if (number.isEmpty()) {
        return
    }
    // The default outgoing account is only queried when READ_PHONE_STATE is granted; otherwise it
    // is treated as absent, which leads to the SIM picker below.
    val defaultAccountHandle = if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        getTelecomManager().getDefaultOutgoingPhoneAccount("tel")
    } else {
        null
    }
    var accountHandleToUse: PhoneAccountHandle? = defaultAccountHandle

    // The stored value is the URI-encoded label text. Only its emptiness is tested here, and the
    // missing-key default of "" makes an unsaved number skip this branch.
    val lastSavedSimLbl = SpeedDialPrefs.getPreferences().getString("remember_sim_$number", "")

    if (lastSavedSimLbl?.isNotEmpty() == true) {
        // Labels are saved URI-encoded, so they are decoded before being compared with the current
        // account labels. If no account carries that label any more, the first account is used, or
        // none (the system's choice) when no account is listed.
        val savedSimLabel = Uri.decode(SpeedDialPrefs.getPreferences().getString("remember_sim_$number", ""))
        val simAccounts = getSimAccounts()
        // A match needs the full label that getSimAccounts builds, including any " (number)"
        // suffix it appends. A change in that text makes the saved choice fall back to the first
        // account.
        val savedSimAccount = simAccounts.find { it.label == savedSimLabel }
        accountHandleToUse = savedSimAccount?.handle ?: simAccounts.firstOrNull()?.handle
    } else if (defaultAccountHandle == null) {
        // No default outgoing account: let the user pick a SIM
        val callback: (PhoneAccountHandle) -> Unit = { phoneAccountHandle ->
            dialNumber(number, phoneAccountHandle)
        }
        val dialog: AlertDialog = AlertDialog.Builder(this).create()
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.select_sim_dialog_layout, null, false)

        val saveCustomSimChkBox = dialogView.findViewById<CheckBox>(R.id.saveCustomSimChkBox)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.saveCustomSimChkBox))
        val sim1 = dialogView.findViewById<TextView>(R.id.sim1)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.sim1))
        val sim2 = dialogView.findViewById<TextView>(R.id.sim2)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.sim2))
        val title = dialogView.findViewById<TextView>(R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.title))

        dialog.setView(dialogView)

        // Captured by the click listeners below, so the save decision is read at click time, not
        // when the dialog is built.
        var isCheckBoxChecked = false
        val simList = dialog.context.getSimAccounts()

        // Only the first two accounts get buttons. With exactly one, only sim1 is wired. With
        // none, neither button acts, and only the show-failure path below can place a call.
        if (simList.size > 1) {
            sim1.text = simList[0].label
            sim2.text = simList[1].label

            sim1.setOnClickListener {
                if (isCheckBoxChecked) {
                    // Writes the encoded label under the same key that the top branch of this
                    // function reads, so later calls to this number skip the dialog.
                    SpeedDialPrefs.getPreferences().edit()
                        .putString("remember_sim_$number", Uri.encode(simList[0].label)).apply()
                }
                callback(simList[0].handle)
                dialog.dismiss()
            }

            sim2.setOnClickListener {
                if (isCheckBoxChecked) {
                    SpeedDialPrefs.getPreferences().edit()
                        .putString("remember_sim_$number", Uri.encode(simList[1].label)).apply()
                }
                callback(simList[1].handle)
                dialog.dismiss()
            }
        } else if (simList.isNotEmpty()) {
            sim1.text = simList[0].label
            sim1.setOnClickListener {
                if (isCheckBoxChecked) {
                    SpeedDialPrefs.getPreferences().edit()
                        .putString("remember_sim_$number", Uri.encode(simList[0].label)).apply()
                }
                callback(simList[0].handle)
                dialog.dismiss()
            }
        }

        saveCustomSimChkBox.setOnCheckedChangeListener { _, isChecked ->
            isCheckBoxChecked = isChecked
        }

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // If the dialog cannot be shown, the call goes straight out on the first listed account.
        try {
            dialog.show()
        } catch (e: IllegalStateException) {
            Log.d("callback", "SelectSimActivity Started")
            callback(simList[0].handle)
        }
        // Returns here because the call is placed from a dialog click or from the fallback above,
        // not from the dialNumber call at the end.
        return
    }

    dialNumber(number, accountHandleToUse)
}

/**
 * Lists the call-capable accounts in Telecom's order, numbered from 1.
 */
@SuppressLint("MissingPermission")
fun Context.getSimAccounts(): ArrayList<SimAccount> {
    val availableSIMs = ArrayList<SimAccount>()
    try {
        getTelecomManager().callCapablePhoneAccounts.forEachIndexed { index, account ->
            getTelecomManager().getPhoneAccount(account).apply {
                var label = label.toString()
                var address = address.toString()

                // Example: label "SIM 1" with address "tel:%2B15551234" becomes label "SIM 1
                // (+15551234)" and address "+15551234". Other addresses are kept as their string
                // form, without any "tel:" prefix.
                if (address.startsWith("tel:") && address.removePrefix("tel:").isNotEmpty()) {
                    address = Uri.decode(address.removePrefix("tel:"))
                    label += " ($address)"
                }

                availableSIMs.add(SimAccount(index + 1, accountHandle, label, address.removePrefix("tel:")))
            }
        }
    } catch (ignored: Exception) {
    }
    return availableSIMs
}

@TargetApi(Build.VERSION_CODES.N)
fun Context.getBlockedNumbers(): ArrayList<BlockedNumber> {
    val blockedNumbers = ArrayList<BlockedNumber>()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isDefaultDialer()) {
        val uri = BlockedNumberContract.BlockedNumbers.CONTENT_URI
        val projection = arrayOf(
            BlockedNumberContract.BlockedNumbers.COLUMN_ID,
            BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
            BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER
        )

        try {
            contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(BlockedNumberContract.BlockedNumbers.COLUMN_ID))
                        val number = cursor.getString(cursor.getColumnIndexOrThrow(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER))
                        val normalizedNumber = cursor.getString(cursor.getColumnIndexOrThrow(BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER))
                        // Keeps the last 9 digits of the E.164 form, so a stored number can be
                        // compared loosely with numbers written in other formats.
                        val simpleNumber = getLast9Digits(normalizedNumber)
                        blockedNumbers.add(BlockedNumber(id, number, normalizedNumber, simpleNumber))
                    } while (cursor.moveToNext())
                }
            }
        } catch (ignored: Exception) {
        }
    }

    return blockedNumbers
}

@SuppressLint("NewApi")
fun Context.isDefaultDialer(): Boolean {
    // From Android Q the dialer role decides; on older versions the app must be Telecom's default
    // dialer package.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val roleManager = getSystemService(RoleManager::class.java)!!
        roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && roleManager.isRoleHeld(
            RoleManager.ROLE_DIALER
        )
    } else {
        getTelecomManager().defaultDialerPackage == packageName
    }
}

/**
 * Returns one entry per phone row, sorted by display name, or an empty list without READ_CONTACTS.
 */
fun AppCompatActivity.getContacts(): ArrayList<Contact> {
    val privateContacts = ArrayList<Contact>()
    val projection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
    )
    val hasReadContactsPermission =
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)

    if (hasReadContactsPermission == PackageManager.PERMISSION_GRANTED) {
        val cursor: Cursor? = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )

        cursor?.apply {
            while (moveToNext()) {
                val contactId =
                    getInt(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                val contactName =
                    getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val contactPhoneNum =
                    getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))

                val newContact = Contact(contactId, contactName!!, contactPhoneNum!!)
                privateContacts.add(newContact)
            }
            cursor.close()
        }
        // Keeps only the first row for each display name, so a contact with several numbers keeps
        // the number of whichever row the sort put first.
        return ArrayList(privateContacts.distinctBy { it.name })
    } else {
        return privateContacts
    }
}

/**
 * A null call, or a call without details, counts as not a conference.
 */
fun isConferenceCall(call: Call?): Boolean {
    val callDetails = call?.details
    return if (callDetails != null) {
        callDetails.hasProperty(Call.Details.PROPERTY_CONFERENCE)
    } else {
        false
    }
}

// Strips everything but digits and keeps at most the last 9 of them
fun getLast9Digits(number: String): String {
    val normalized = Normalizer.normalize(number, Normalizer.Form.NFD)
    val simpleNumber = NON_DIGIT_REGEX.replace(normalized, "")
    val startIndex = simpleNumber.length - 9
    return simpleNumber.substring(startIndex.takeIf { it > 0 } ?: 0)
}

@TargetApi(Build.VERSION_CODES.N)
fun blockNumber(activity: ManageBlockedNumbersActivity, number: String) {
    val values = ContentValues().apply {
        put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
        put(
            BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER,
            PhoneNumberUtils.normalizeNumber(number)
        )
    }
    try {
        activity.contentResolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values)
        Toast.makeText(activity, "Number Blocked", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        activity.showToast(e.toString())
    }
}

/**
 * Places the call through Telecom, as MainActivity does for ACTION_CALL (ACTION_DIAL alone only reopens
 * this dialer with the number filled in); that dial intent stays as the fallback when Telecom refuses
 * the call. The account is only attached when one is given.
 */
@SuppressLint("MissingPermission")
fun Context.dialNumber(number: String, handle: PhoneAccountHandle?) {
    // The ACTION_DIAL intent carries the tel URI and optional account extra, both for placeCall
    // and for the fallback. Without a handle the intent has no extras, so placeCall gets null
    // extras.
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.fromParts("tel", number, null)
        if (handle != null) {
            putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle)
        }
    }
    try {
        getTelecomManager().placeCall(intent.data, intent.extras)
    } catch (e: Exception) {
        // NEW_TASK is needed because this Context may not be an Activity, and starting an activity
        // from a non-Activity context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}

fun Context.getTelecomManager(): TelecomManager {
    return getSystemService(Context.TELECOM_SERVICE) as TelecomManager
}

fun setHiddenVisibility(views: RemoteViews, viewId: Int, isHidden: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    views.setViewVisibility(viewId, if (isHidden) View.GONE else View.VISIBLE)
}

/**
 * Here isVisible = true makes the view VISIBLE, the reverse of setHiddenVisibility.
 */
fun setRemoteViewVisible(views: RemoteViews, viewId: Int, isVisible: Boolean) {
    views.setViewVisibility(viewId, if (isVisible) View.VISIBLE else View.GONE)
}

@SuppressLint("ServiceCast")
fun Context.isRecorderServiceRunning(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Matches by class name against the services ActivityManager reports; on newer Android
    // versions that list only holds the app's own services.
    for (service in manager.getRunningServices(Int.MAX_VALUE)) {
        if (RecorderService::class.java.name == service.service.className) {
            return true
        }
    }
    return false
}

fun String.normalizeNumber(): String {
    return PhoneNumberUtils.normalizeNumber(this)
}

fun View.performHaptic() {
    // FLAG_IGNORE_GLOBAL_SETTING makes the feedback fire even when the user has turned off touch
    // vibration.
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
}

/**
 * Returns the display name from the first PhoneLookup match, or null when there is no match, no
 * READ_CONTACTS permission, or the query throws.
 */
fun Context.lookupContactName(phoneNumber: String): String? {
    // The number is URI-encoded so characters such as '+' or '#' survive as a single path segment.
    val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
    var contactName: String? = null

    try {
        val hasReadContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
        if (hasReadContactsPermission == PackageManager.PERMISSION_GRANTED) {
            val cursor: Cursor? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentResolver.query(
                    uri, arrayOf(PhoneLookup.DISPLAY_NAME), null, null, null
                )
            } else {
                contentResolver.query(
                    uri, arrayOf(PhoneLookup._ID, PhoneLookup.DISPLAY_NAME),
                    null, null, null
                )
            }

            cursor?.apply {
                if (moveToFirst()) {
                    val columnIndex: Int = cursor.getColumnIndexOrThrow(PhoneLookup.DISPLAY_NAME)
                    contactName = cursor.getString(columnIndex)
                }
                close()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return contactName
}

fun AppCompatActivity.restartActivity() {
    // Relaunches with the same intent, extras included.
    val intent = intent
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    // Zero transitions both before finish and after startActivity suppress the exit and entry
    // animations, so the restart looks like an in-place redraw.
    overridePendingTransition(0, 0)
    finish()
    startActivity(intent)
    overridePendingTransition(0, 0)
}

fun View.setViewVisible(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun AppCompatActivity.showActivityToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun getCallState(call: Call?): Int =
    when {
        // A missing call is reported as disconnected. From Android S the state is read from the
        // call details; earlier versions use Call.state.
        call == null -> Call.STATE_DISCONNECTED
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> call.details.state
        else -> call.state
    }

/**
 * Calls a number from a list row (call history, contacts), the same way as the dial pad's call
 * button.
 */
fun callNumber(context: Context, number: String) {
    context.placeCallWithSim(number)
}
