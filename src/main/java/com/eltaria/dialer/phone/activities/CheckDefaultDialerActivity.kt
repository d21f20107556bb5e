/*
 * Acts as a gate before the dialer's main screen. If the app already holds the default dialer
 * role, it goes straight to MainActivity. Otherwise it shows a description, an action button and,
 * after half a second, a prompt dialog that cannot be cancelled. Four public flags cache the
 * permission state: updatePermissions fills them from the system, and buildMissingPermissionsList
 * turns the gaps into a request array. requestMissingPermissions then picks one step: request
 * permissions, show the settings dialog, or open MainActivity with setAsDefault.
 */
package com.eltaria.dialer.phone.activities

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.telecom.TelecomManager
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.eltaria.dialer.phone.R
import app.listeners.ActionClickListener3
import app.listeners.NavigationClickListener
import app.listeners2.AppStartupCallback
import app.listeners2.DefaultDialerResultHandler
import app.listeners2.ResultHandler
import app.listeners2.UnblockDialogListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import helpers.DefaultDialerHelper
import databinding.ActivityCheckDefaultDialerBinding

class CheckDefaultDialerActivity : AppCompatActivity() {

    /**
     * These flags are valid only after updatePermissions runs; requestMissingPermissions refreshes
     * them on every call.
     */
    @JvmField var hasContactsPermission = false
    @JvmField var hasCallLogPermission = false
    @JvmField var hasWriteCallLogPermission = false
    @JvmField var hasCallPhonePermission = false
    /**
     * This is assigned in onCreate only after the default-dialer check. When that check sends the
     * user straight on to MainActivity, it stays unset.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Its results go to DefaultDialerResultHandler(this).
     */
    lateinit var activityResultLauncher : ActivityResultLauncher<Intent>
    /**
     * Its results go to AppStartupCallback(this).
     */
    lateinit var activityPermissionResultLauncher : ActivityResultLauncher<Intent>

    private lateinit var binding: ActivityCheckDefaultDialerBinding

    private fun CheckDefaultDialerActivity.updatePermissions() {
        hasContactsPermission = checkSelfPermission(Manifest.permission.READ_CONTACTS) == android.content.pm.PackageManager.PERMISSION_GRANTED
        hasCallLogPermission = checkSelfPermission(Manifest.permission.READ_CALL_LOG) == android.content.pm.PackageManager.PERMISSION_GRANTED
        hasWriteCallLogPermission = checkSelfPermission(Manifest.permission.WRITE_CALL_LOG) == android.content.pm.PackageManager.PERMISSION_GRANTED
        hasCallPhonePermission = checkSelfPermission(Manifest.permission.CALL_PHONE) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /**
     * The order is fixed as contacts, call log read, call log write, call phone. For example, if
     * only contacts and call phone are denied, the result is [READ_CONTACTS, CALL_PHONE]. An empty
     * array means everything is granted.
     */
    private fun buildMissingPermissionsList() = buildList {
        if (!hasContactsPermission) add(Manifest.permission.READ_CONTACTS)
        if (!hasCallLogPermission) add(Manifest.permission.READ_CALL_LOG)
        if (!hasWriteCallLogPermission) add(Manifest.permission.WRITE_CALL_LOG)
        if (!hasCallPhonePermission) add(Manifest.permission.CALL_PHONE)
    }.toTypedArray()

    /**
     * Missing runtime permissions are requested first. Only when none are missing does the device
     * decide the next step. If it needs the MIUI settings step, that dialog is shown. If not,
     * MainActivity is opened with setAsDefault and this activity finishes.
     */
    fun requestMissingPermissions(activity: CheckDefaultDialerActivity) = with(activity) {
        updatePermissions()
        val missing = buildMissingPermissionsList()
        if (missing.isNotEmpty()) {
            // The outcome is delivered to the ResultHandler registered in onCreate.
            permissionLauncher.launch(missing)
        } else if (DefaultDialerHelper.needsSettingsDialog()) {
            showModifySettingsDialog()
        } else {
            startActivity(Intent(this, MainActivity::class.java).apply {
                // Unlike the already-default path in onCreate, this launch carries
                // setAsDefault=true.
                putExtra("setAsDefault", true)
            })
            finish()
        }
    }

    /**
     * The message uses the full resource name, such as the package, type and entry, so a broken
     * layout is easy to identify.
     */
    private fun missingViewError(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    fun showModifySettingsDialog() {
        val view = layoutInflater.inflate(R.layout.modify_system_settings_dialog, null, false)
        // Every view the layout requires has to be present before the dialog is built
        val allow = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.allow)
            ?: throw missingViewError(view, R.id.allow)
        ViewBindings.findChildViewById<TextView>(view, R.id.permission_text)
            ?: throw missingViewError(view, R.id.permission_text)
        ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingViewError(view, R.id.title)
        ViewBindings.findChildViewById<ImageView>(view, R.id.vector)
            ?: throw missingViewError(view, R.id.vector)
        // The layout's root must be a ConstraintLayout; any other root throws ClassCastException
        // here.
        val root = view as ConstraintLayout
        val dialog = AlertDialog.Builder(this).create()

        allow.setOnClickListener(UnblockDialogListener(dialog, 0,this))

        dialog.apply {
            // Back presses and outside touches do not dismiss it, so the allow button's listener
            // is the only control offered.
            setCancelable(false)
            setView(root)
            // A fully transparent window, so only the layout's own background shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // No dialog is shown for an activity that is already finishing.
            if(!isFinishing) show()
        }
    }

    /**
     * Waits 500 ms and then re-runs the whole permission and settings decision.
     */
    suspend fun permissionRecheckCoroutine(activity:CheckDefaultDialerActivity){
        delay(500)
        requestMissingPermissions(activity)
    }


    /**
     * The same re-check as permissionRecheckCoroutine, with a shorter 250 ms wait.
     */
    suspend fun defaultRoleRecheckCoroutine(activity:CheckDefaultDialerActivity){
        delay(250)
        requestMissingPermissions(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This can be used to hide the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityCheckDefaultDialerBinding.inflate(layoutInflater)

        // Both activity-result launchers are registered before the early return, so they exist on
        // every path.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DefaultDialerResultHandler(this)
        )
        activityPermissionResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AppStartupCallback(this)
        )
        val telecomManager = getSystemService(TELECOM_SERVICE) as TelecomManager
        // If this app is already the default dialer, MainActivity opens without the setAsDefault
        // extra and this screen's content is never set.
        if (telecomManager.defaultDialerPackage == packageName) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
            return
        }

        setContentView(binding.root)
        val displayMessage = getString(R.string.set_dialer_as_default)
        binding.description.text = displayMessage

        binding.button.apply {
            visibility = View.VISIBLE
            isEnabled = true
            isClickable = true
            setOnClickListener(ActionClickListener3(3,this@CheckDefaultDialerActivity))
        }

        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ResultHandler(this)
            )

        // The coroutine is tied to this activity's lifecycle, so if the activity is destroyed
        // within the 500 ms delay, the prompt is never built.
        lifecycleScope.launch {
            delay(500)
            val view = layoutInflater.inflate(R.layout.set_as_default_prompt, null, false)
            val done = ViewBindings.findChildViewById<Button>(view, R.id.done)
                ?: throw missingViewError(view, R.id.done)
            ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
                ?: throw missingViewError(view, R.id.guideline)
            ViewBindings.findChildViewById<TextView>(view, R.id.policyTxt)
                ?: throw missingViewError(view, R.id.policyTxt)
            ViewBindings.findChildViewById<TextView>(view, R.id.title)
                ?: throw missingViewError(view, R.id.title)
            val root = view as ConstraintLayout
            val dialog = AlertDialog.Builder(this@CheckDefaultDialerActivity).create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The prompt can be left only through the done button, because it is made
            // non-cancelable below.
            done.setOnClickListener(NavigationClickListener(2,dialog))
            dialog.apply {
                setView(root)
                setCancelable(false)
                show()
            }
        }
    }
}
