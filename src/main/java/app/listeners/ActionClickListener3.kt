/*
 * Routes a click to one of several unrelated handlers chosen by the integer action, each of which
 * treats target as the receiver it needs. Actions 0, 2 and 4 close an activity or dialog, 3 asks
 * the system to make this app the default dialer, 5 moves a ViewPager, and any other value types
 * the digit 8 into a ContactsFragment. Action 1 switches call recording to selected contacts: it
 * saves the previous mode, rewrites the mode flags and radio buttons, and opens
 * SelectedListActivity.
 */
package app.listeners

import android.app.Dialog
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telecom.TelecomManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.peltanor.callrecorder.autocallrecord.activity.IgnoreListActivity
import com.peltanor.callrecorder.autocallrecord.activity.SelectedListActivity
import com.peltanor.callrecorder.autocallrecord.activity.SettingActivity
import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity
import com.eltaria.dialer.phone.utils.showActivityToast
import app.contacts.ContactsFragment
import utils.RecorderPrefs as RecordPrefs

/**
 * A single class to handle clicks for several unrelated callbacks.
 *
 * @param action Which action to perform.
 * @param target The object on which to perform the action.
 */
class ActionClickListener3(
    val action: Int,
    val target: Any // The specific object/receiver to operate on
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Every branch casts target without a check, so an action number paired with a target of
        // another type throws ClassCastException when the view is clicked.
        when (action) {
            // onBackPressed()
            0 -> {
                val activity = target as IgnoreListActivity
                activity.onBackPressed()
            }

            // Switch to the selected-contacts recording mode
            1 -> {
                val activity = target as SettingActivity
                // pendingCountX alternates between 0 and 1, so clicks take the two branches in
                // turn. Both save the same preferences and launch SelectedListActivity, but only
                // this branch makes the other three radios clickable again and starts the activity
                // before updating them.
                if (activity.pendingCountX == 0) {
                    // The previous mode is stored before the flags are overwritten below. "all"
                    // takes priority over "uns", and any other state, including selected mode
                    // already being on, is stored as "unk".
                    if (RecordPrefs.isRecordAll(activity)) {
                        RecordPrefs.setRecordMode(activity, "all")
                    } else if (RecordPrefs.isRecordIgnored(activity)) {
                        RecordPrefs.setRecordMode(activity, "uns")
                    } else {
                        RecordPrefs.setRecordMode(activity, "unk")
                    }

                    // Navigate to SelectedListActivity
                    activity.startActivityForResult(Intent(activity, SelectedListActivity::class.java), 1)

                    // Configure radio buttons and state
                    activity.allCallsRadio.isClickable = true
                    activity.ignoreContactRadio.isClickable = true
                    activity.unknownContactRadio.isClickable = true
                    // After these four calls exactly one mode flag, selected, is true.
                    RecordPrefs.setRecordAll(activity, false)
                    RecordPrefs.setRecordSelected(activity, true)
                    RecordPrefs.setRecordIgnored(activity, false)
                    RecordPrefs.setRecordUnknown(activity, false)

                    activity.allCallsRadio.isChecked = false
                    activity.ignoreContactRadio.isChecked = false
                    activity.unknownContactRadio.isChecked = false
                    activity.selectedCallsRadio.isChecked = true
                    activity.pendingCountX = 1
                } else {
                    if (RecordPrefs.isRecordAll(activity)) {
                        RecordPrefs.setRecordMode(activity, "all")
                    } else if (RecordPrefs.isRecordIgnored(activity)) {
                        RecordPrefs.setRecordMode(activity, "uns")
                    } else {
                        RecordPrefs.setRecordMode(activity, "unk")
                    }

                    // Reset and transition
                    activity.pendingCountX = 0
                    activity.selectedCallsRadio.isChecked = true
                    activity.allCallsRadio.isChecked = false
                    activity.ignoreContactRadio.isChecked = false
                    activity.unknownContactRadio.isChecked = false
                    RecordPrefs.setRecordAll(activity, false)
                    RecordPrefs.setRecordSelected(activity, true)
                    RecordPrefs.setRecordIgnored(activity, false)
                    RecordPrefs.setRecordUnknown(activity, false)
                    // Request code 1 lets SettingActivity tell this result apart in its
                    // activity-result handling.
                    activity.startActivityForResult(Intent(activity, SelectedListActivity::class.java), 1)
                }
            }

            // dismiss()
            2 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }

            // Request the default dialer role
            3 -> {
                val activity = target as CheckDefaultDialerActivity
                try {
                    val intent: Intent
                    // From Android Q the dialer role is requested through RoleManager. Older
                    // versions use the TelecomManager change-default-dialer intent carrying this
                    // package name. Both paths launch through the activity's launcher, so the
                    // outcome returns to CheckDefaultDialerActivity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val roleManager = activity.getSystemService(Context.ROLE_SERVICE) as RoleManager
                        intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                        activity.activityResultLauncher.launch(intent)
                    } else {
                        intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                        intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.packageName)
                        activity.activityResultLauncher.launch(intent)
                    }
                } catch (e: ActivityNotFoundException) {
                    // Thrown when no activity on the device handles the intent; the user gets a
                    // toast instead of a crash.
                    activity.showActivityToast("Default Dialer Settings not found")
                }
            }

            // dismiss() on an AlertDialog
            4 -> {
                val dialog = target as AlertDialog
                dialog.dismiss()
            }

            // setCurrentItem(2)
            5 -> {
                val viewPager = target as ViewPager
                // Page indexes start at 0, so this selects the third page.
                viewPager.setCurrentItem(2)
            }

            // Digit "8" pressed
            else -> {
                val fragment = target as ContactsFragment
                // Requires a non-null view, since a null view throws here.
                fragment.insertDigit(view!!, "8")
            }
        }
    }
}
