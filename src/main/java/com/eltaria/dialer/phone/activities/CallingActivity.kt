/*
 * Runs the in-call screen. It keeps the screen over the lock screen and awake, registers a
 * listener with CallManager so call-list changes redraw the screen, and builds the controls,
 * caller labels and timers from the object CallManager.FragmentHolder.current() returns.
 * updateState picks the one-call or two-call path, updateCallState styles one call's buttons,
 * updateHoldState handles the held-call strip, updateCallInfo fills in names through contact
 * lookups off the main thread, and endCall either closes the task or folds the two-call layout
 * back to one call. Mutable flags and counters carry state between these passes, and endCall
 * resets most of them.
 */
package com.eltaria.dialer.phone.activities

import ads.ActiveAndHeldCallFragment
import ads.CallFragment
import ads.CallListener
import ads.StopDtmfRunnable
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.telecom.Call
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.eltaria.dialer.phone.R
import com.eltaria.dialer.phone.utils.App
import com.eltaria.dialer.phone.utils.AppPreferences
import com.eltaria.dialer.phone.utils.CallManager
import com.eltaria.dialer.phone.utils.lookupContactName
import com.eltaria.dialer.phone.utils.setViewVisible
import compat.KeyguardHelper
import databinding.ActivityCallingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.listeners.ActionClickListener2
import app.listeners.NavClickListener
import app.listeners.ShareClickListener
import app.listeners2.AnswerCallClickHandler
import app.listeners2.CallDigit2ClickListener
import app.listeners2.CallDigit3ClickListener
import app.listeners2.CallMuteClickListener
import app.listeners2.CallSpeakerClickListener
import app.listeners2.CallingActionHandler
import app.listeners2.CallingButtonListener
import app.listeners2.CallingClickHandler
import app.listeners2.CallingClickListener
import app.listeners2.CallingKeyListener
import app.listeners2.ConferenceClickHandler
import app.listeners2.LongPressKeyListener

class CallingActivity : AppCompatActivity() {

    lateinit var binding: ActivityCallingBinding

    @JvmField var isSpeakerOn: Boolean = false

    /**
     * Proximity lock taken by acquireWakeLock when a call turns active. onDestroy releases it only
     * if it is still held.
     */
    @JvmField var wakeLock: PowerManager.WakeLock? = null
    /**
     * Short screen-on lock taken once in onCreate with a 5-second timeout, so it lets go by
     * itself.
     */
    private var fullWakeLock: PowerManager.WakeLock? = null
    lateinit var audioManager: AudioManager
    @JvmField var isMuted = false
    lateinit var handler: Handler
    /**
     * While false, updateHoldState writes the newest caller name into the held-call strip. endCall
     * sets it back to false.
     */
    @JvmField var holdCallerShown = false
    /**
     * Set by updateHoldState once a held call is shown. endCall reads it to decide whether time
     * takes over secondTime's base.
     */
    @JvmField var secondCallActive = false
    /**
     * While true, updateCallInfo skips the banner for an incoming second call. endCall clears it.
     */
    @JvmField var callEndPending = false

    /**
     * Set whenever updateState sees two calls. It decides whether endCall finishes the activity
     * (false) or only collapses the two-call layout (true).
     */
    @JvmField var ringingFlag = false

    /**
     * Start-once guards for the two chronometers: time for a single active call, and secondTime
     * (activeTimerStarted) for the two-call layout. endCall resets only activeTimerStarted, so
     * time starts at most once per activity instance.
     */
    private var holdTimerStarted = 0
    private var activeTimerStarted = 0

    /**
     * NEW_TASK allows starting from a context that is not an activity. REORDER_TO_FRONT brings an
     * existing instance forward, and that instance's onNewIntent then reruns updateState.
     */
    object IntentFactory {
        fun newIntent(context: Context): Intent =
            Intent(context, CallingActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_FROM_BACKGROUND)
    }

    /**
     * Registered in onCreate and removed in onDestroy, so CallManager stops calling into a
     * destroyed screen.
     */
    private val callStateListener = object : CallListener {
        override fun onCallListUpdated() {
            updateState()
        }

        override fun onCallRemoved(call: Call) {
            // The labels are refreshed before the buttons, so updateState works from the call that
            // is left after the removal.
            updateCallInfo()
            updateState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityCallingBinding.bind(layoutInflater.inflate(R.layout.activity_calling, null, false))
        setContentView(binding.root)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // In-call audio mode for the life of the screen. onDestroy undoes it.
        audioManager.mode = AudioManager.MODE_IN_CALL
        // Stops the soft keyboard from opening over the dial pad. Digits reach the field through
        // key events from sendDtmfKey instead.
        binding.dialPad.dialPadEditText.showSoftInputOnFocus = false
        handler = Handler(Looper.getMainLooper())

        // On API 27 and up the activity methods show it over the lock screen and wake the display.
        // Older versions use the deprecated window flags, which also keep the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }

        // On API 26 and up the lock screen is asked to dismiss through the helper with the
        // KeyguardManager. Older versions use the window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            KeyguardHelper.requestDismiss(keyguardManager, this)
        } else {
            @Suppress("DEPRECATION") window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }

        acquireFullWakeLock()

        // The listener is added before the first updateCallInfo, so a change arriving during setup
        // still reaches the screen.
        CallManager.listeners.add(callStateListener)
        updateCallInfo()

        // The same listener classes serve two sets of buttons. Here they get the integer 1 for the
        // dial-pad buttons; further down they get 0 for the main call controls.
        binding.dialPad.deleteButton.setOnClickListener(
            NavClickListener(1, this)
        )
        binding.dialPad.callButton.setOnClickListener(CallingKeyListener(this, 1))
        binding.dialPad.digit2Button
            .setOnClickListener(CallDigit2ClickListener(this, 1))
        binding.dialPad.digit3Button
            .setOnClickListener(CallDigit3ClickListener(this, 1))
        binding.dialPad.muteButton.setOnClickListener(CallMuteClickListener(this, 1))
        binding.dialPad.speakerButton
            .setOnClickListener(CallSpeakerClickListener(this, 1))
        binding.dialPad.endButton.setOnClickListener(CallingClickHandler(this, 1))
        binding.dialPad.actionButton.setOnClickListener(CallingActionHandler(this, 1))
        binding.dialPad.conferenceButton
            .setOnClickListener(ConferenceClickHandler(this, 1))
        binding.dialPad.keyboardButton.setOnClickListener(CallingClickListener(this, 1))
        binding.dialPad.shareButton.setOnClickListener(
            ShareClickListener(1, this)
        )
        binding.dialPad.dialButton.setOnClickListener(CallingButtonListener(this, 1))
        binding.dialPad.deleteButton.setOnLongClickListener(
            LongPressKeyListener(0, this)
        )

        // Main call controls take the same listener classes with 0. The dial-pad action button is
        // also wired here, as actionButton2.
        binding.accept.setOnClickListener(CallingButtonListener(this, 0))
        binding.reject.setOnClickListener(CallingKeyListener(this, 0))
        binding.hold.setOnClickListener(CallDigit2ClickListener(this, 0))
        binding.hold2.setOnClickListener(CallDigit3ClickListener(this, 0))
        binding.microphone.setOnClickListener(CallMuteClickListener(this, 0))
        binding.speaker.setOnClickListener(CallSpeakerClickListener(this, 0))
        binding.keypad.setOnClickListener(CallingClickHandler(this, 0))
        binding.dialPad.actionButton2
            .setOnClickListener(CallingActionHandler(this, 0))
        binding.mergeCalls
            .setOnClickListener(ConferenceClickHandler(this, 0))
        binding.swapCalls
            .setOnClickListener(CallingClickListener(this, 0))
        // Add-call uses a different listener class, built with 3 and this activity.
        binding.addCall
            .setOnClickListener(ActionClickListener2(3, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        CallManager.listeners.remove(callStateListener)
        // Routing goes back to normal, undoing the in-call mode set in onCreate.
        audioManager.mode = AudioManager.MODE_NORMAL

        // A timed lock may already have expired, and releasing a lock that is not held throws,
        // hence the isHeld checks.
        wakeLock?.let {
            if (it.isHeld) it.release()
        }
        fullWakeLock?.let {
            if (it.isHeld) it.release()
        }
    }

    /**
     * These live in the companion, so they outlast one activity instance. callerNames keeps
     * growing with each single-call lookup and is never cleared here.
     */
    companion object {
        const val TAG = "Dialer"
        /**
         * Read with last() in several places, which throws NoSuchElementException while the list
         * is empty. Entries are added only after the async lookup in updateCallInfo's single-call
         * branch finishes.
         */
        @JvmField val callerNames = ArrayList<String>()
        @JvmField var callerCount = 0
        /**
         * Holds the contact name when the lookup finds one, otherwise the bare number. It is set
         * in updateCallInfo's two-call branches.
         */
        @JvmField var currentCallerNumber: String? = null

        /**
         * Sets clickable as well as enabled so a dimmed control ignores taps. Callers pair false
         * with alpha 0.25 and true with 1.0.
         */
        fun setViewEnabled(view: ImageView, enabled: Boolean, alpha: Float) {
            view.isEnabled = enabled
            view.isClickable = enabled
            view.alpha = alpha
        }
    }

    /**
     * Uses the deprecated FULL_WAKE_LOCK to light the screen for an incoming call.
     */
    private fun acquireFullWakeLock() {
        try {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("DEPRECATION")
            fullWakeLock = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK,
                "com.eltaria.dialer.phone:full_wake_lock"
            )
            // acquire(5000) drops the lock after 5 s even if onDestroy never runs.
            fullWakeLock!!.acquire(5000)
        } catch (e: Exception) {
            // Waking the screen is best effort; the call screen works without it.
        }
    }

    /**
     * The isHeld check keeps repeated STATE_ACTIVE updates from stacking locks. A lock that has
     * timed out is replaced by a new one.
     */
    fun acquireWakeLock() {
        if (wakeLock?.isHeld != true) {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = pm.newWakeLock(
                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                "com.eltaria.dialer.phone:wake_lock"
            )
            // 3,600,000 ms is one hour, after which the proximity lock lapses on its own.
            wakeLock!!.acquire(3600000)
        }
    }

    /**
     * Plays the tone on CallManager.call, which does nothing without a current call. It then
     * echoes the key into the dial-pad field.
     */
    fun sendDtmfKey(c: Char) {
        CallManager.call?.playDtmfTone(c)

        // The preferences are loaded lazily from the app-wide context the first time a key is
        // pressed.
        if (AppPreferences.preferences == null) {
            AppPreferences.preferences = App.ContextHolder.getContext().getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE)
        }

        // With ToneEnabled (true by default) the tone is left to sound and StopDtmfRunnable is
        // posted 150 ms later. With it off, the tone is stopped at once.
        if (AppPreferences.preferences!!.getBoolean("ToneEnabled", true)) {
            Handler(Looper.getMainLooper()).postDelayed(StopDtmfRunnable(), 150)
        } else {
            CallManager.call?.stopDtmfTone()
        }

        // Maps the pressed character to a key code, for example '5' → KEYCODE_5.
        val digit = when (c) {
            '0' -> KeyEvent.KEYCODE_0
            '1' -> KeyEvent.KEYCODE_1
            '2' -> KeyEvent.KEYCODE_2
            '3' -> KeyEvent.KEYCODE_3
            '4' -> KeyEvent.KEYCODE_4
            '5' -> KeyEvent.KEYCODE_5
            '6' -> KeyEvent.KEYCODE_6
            '7' -> KeyEvent.KEYCODE_7
            '8' -> KeyEvent.KEYCODE_8
            '9' -> KeyEvent.KEYCODE_9
            '*' -> KeyEvent.KEYCODE_STAR
            '+' -> KeyEvent.KEYCODE_PLUS
            else -> {
                // '#' and any other unlisted character fall through to the pound key.
                KeyEvent.KEYCODE_POUND
            }
        }

        // Only ACTION_DOWN is sent, with zero times and no repeat, so the field inserts the digit
        // once.
        binding.dialPad.dialPadEditText.dispatchKeyEvent(KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, digit, 0))
    }

    /**
     * Reads the current fragment object and redraws the controls from its calls. Any other type,
     * or null, leaves the screen unchanged.
     */
    fun updateState() {
        Log.d(TAG, "Update State")
        val fragment = CallManager.FragmentHolder.current()
        when (fragment) {
            is CallFragment -> {
                updateCallState(fragment.call)
                // With null, updateHoldState takes its else path and hides the held strip and the
                // merge button.
                updateHoldState(null)

                // A separate pass for an active call, which also hides the accept button.
                if (PhoneUtils.getCallState(fragment.call) == Call.STATE_ACTIVE) {
                    PhoneUtils.setViewVisible(binding.hold, true)
                    PhoneUtils.setViewVisible(binding.holdTxt, true)
                    PhoneUtils.setViewVisible(binding.microphone, true)
                    PhoneUtils.setViewVisible(binding.microphoneTxt, true)
                    PhoneUtils.setViewVisible(binding.speaker, true)
                    PhoneUtils.setViewVisible(binding.speakerTxt, true)
                    PhoneUtils.setViewVisible(binding.addCall, true)
                    PhoneUtils.setViewVisible(binding.addCallTxt, true)
                    PhoneUtils.setViewVisible(binding.keypad, true)
                    PhoneUtils.setViewVisible(binding.keypadTxt, true)
                    PhoneUtils.setViewVisible(binding.accept, false)
                }
            }

            is ActiveAndHeldCallFragment -> {
                Log.d(TAG, "US Two Calls")
                // The branch is chosen by the state of heldCall, not activeCall.
                when (PhoneUtils.getCallState(fragment.heldCall)) {

                    Call.STATE_HOLDING, Call.STATE_ACTIVE -> {

                        // INVISIBLE keeps the view's place in the layout until updateCallState
                        // switches to secondTime.
                        if (activeTimerStarted == 0) {
                            binding.time.visibility = View.INVISIBLE
                        }

                        // The active call's buttons are styled first, then the held strip is shown
                        // for heldCall.
                        updateCallState(fragment.activeCall)
                        updateHoldState(fragment.heldCall)
                        ringingFlag = true

                        val message = "Call State Holding or Active"
                        Log.d(TAG, message)
                    }

                    // A held call that is ringing or dialing only marks the two-call case here.
                    // The banner for it is drawn by updateCallInfo.
                    Call.STATE_RINGING, Call.STATE_DIALING -> {

                        ringingFlag = true
                        val message = "Call State Ringing"
                        Log.d(TAG, message)

                    }

                    else -> {
                        val message = "Call State Else ${PhoneUtils.getCallState(fragment.heldCall)}"
                        Log.d(TAG, message)
                    }

                }
            }
        }
    }

    /**
     * Resolves the current call's number and fills in the main caller labels, or the banner for an
     * incoming second call. Contact lookups run on Dispatchers.IO, and their results are applied
     * on lifecycleScope's main-thread context, which is cancelled with the activity.
     */
    fun updateCallInfo() {
        Log.d("Dialer", "Update Call Info")
        // A NullPointerException while reading the handle counts as no number, and nothing is
        // updated.
        val callNumber = try { CallManager.call?.details?.handle?.toString() } catch (e: NullPointerException) { null }
        if (callNumber != null) {
            // Percent escapes are decoded, for example "tel:%2B123" becomes "tel:+123", and then
            // "+123" is kept after the prefix. Handles that do not start with "tel:" change
            // nothing.
            val encodedNumber = Uri.decode(callNumber)
            if (encodedNumber.startsWith("tel:")) {
                val phoneNumber = encodedNumber.substringAfter("tel:")
                // The second-call banner is hidden on each pass and shown again only by the
                // ringing branch below.
                binding.newIncomingCallLayout.layout.visibility = View.GONE
                when (val currentFragment = CallManager.FragmentHolder.current()) {
                    is CallFragment -> {
                        binding.callerNumber.text = phoneNumber
                        var callerName: String? = null
                        lifecycleScope.launch {
                            lifecycleScope.async(Dispatchers.IO) {
                                callerName = PhoneUtils.lookupContactName(this@CallingActivity, phoneNumber)
                            }.await()
                            // With no contact match, the number goes in the name slot and the
                            // separate number line is hidden. Both outcomes append what was shown
                            // to callerNames.
                            if (callerName.isNullOrEmpty()) {
                                binding.callerName.text = phoneNumber
                                PhoneUtils.setViewVisible(binding.callerNumber, false)
                                callerNames.add(phoneNumber)
                            } else {
                                binding.callerName.text = callerName
                                binding.callerNumber.text = phoneNumber
                                PhoneUtils.setViewVisible(binding.callerNumber, true)
                                callerName?.let { callerNames.add(it) }
                            }
                        }
                    }

                    is ActiveAndHeldCallFragment -> {
                        Log.d("Dialer", "Two Calls")

                        // A ringing held call gets the banner unless an end is already pending.
                        // The return skips the label updates below while the lookup still runs.
                        if (PhoneUtils.getCallState(currentFragment.heldCall) == Call.STATE_RINGING && !callEndPending) {

                            var callerName: String? = null
                            Log.d("Dialer", "Ringing ${phoneNumber}")
                            lifecycleScope.launch {
                                lifecycleScope.async(Dispatchers.IO) {
                                    callerName = PhoneUtils.lookupContactName(this@CallingActivity, phoneNumber)
                                }.await()
                                if (callerName.isNullOrEmpty()) {
                                    currentCallerNumber = phoneNumber
                                    binding.newIncomingCallLayout.newCallerName.text = phoneNumber
                                    PhoneUtils.setViewVisible(binding.newIncomingCallLayout.newCallerNumber, false)
                                    binding.newIncomingCallLayout.layout.visibility = View.VISIBLE
                                } else {
                                    currentCallerNumber = callerName
                                    binding.newIncomingCallLayout.newCallerName.text = callerName
                                    binding.newIncomingCallLayout.newCallerNumber.text = phoneNumber
                                    binding.newIncomingCallLayout.layout.visibility = View.VISIBLE
                                }

                                // The accept handler is created after the lookup, so it receives
                                // the looked-up name, possibly null, together with the number.
                                binding.newIncomingCallLayout.accept.setOnClickListener(
                                    AnswerCallClickHandler(this@CallingActivity, callerName, phoneNumber)
                                )
                                binding.newIncomingCallLayout.reject.setOnClickListener(
                                    CallingButtonListener(this@CallingActivity, 2)
                                )
                            }
                            return
                        }

                        // Once the second call is holding or active, the main labels show that
                        // number's caller.
                        when (PhoneUtils.getCallState(currentFragment.heldCall)) {
                            Call.STATE_HOLDING, Call.STATE_ACTIVE -> {
                                lifecycleScope.launch {
                                    var callerName: String? = null
                                    lifecycleScope.async(Dispatchers.IO) {
                                        callerName = PhoneUtils.lookupContactName(this@CallingActivity, phoneNumber)
                                    }.await()
                                    if (callerName.isNullOrEmpty()) {
                                        currentCallerNumber = phoneNumber
                                        binding.callerName.text = phoneNumber
                                        PhoneUtils.setViewVisible(binding.callerNumber, false)
                                    } else {
                                        // The isNullOrEmpty check above rules out null here.
                                        currentCallerNumber = callerName!!
                                        binding.callerName.text = callerName
                                        binding.callerNumber.text = phoneNumber
                                        PhoneUtils.setViewVisible(binding.callerNumber, true)
                                    }
                                }
                            }
                            else -> {
                                // For any other held-call state, the screen falls back to the most
                                // recent name in callerNames.
                                binding.callerName.text = callerNames.last()
                                PhoneUtils.setViewVisible(binding.callerNumber, false)
                            }
                        }
                    }

                    else -> {
                        binding.callerName.text = callerNames.last()
                        PhoneUtils.setViewVisible(binding.callerNumber, false)
                    }
                }
            }
        }
    }

    /**
     * Styles the buttons for one call's state. States not listed, such as SELECT_PHONE_ACCOUNT,
     * change nothing.
     */
    fun updateCallState(call: Call) {
        Log.d(TAG, "Update Call State")
        when (PhoneUtils.getCallState(call)) {
            Call.STATE_CONNECTING, Call.STATE_DIALING -> {
                PhoneUtils.setViewVisible(binding.accept, false)
                PhoneUtils.setViewVisible(binding.hold, true)
                PhoneUtils.setViewVisible(binding.holdTxt, true)
                PhoneUtils.setViewVisible(binding.microphone, true)
                PhoneUtils.setViewVisible(binding.microphoneTxt, true)
                PhoneUtils.setViewVisible(binding.speaker, true)
                PhoneUtils.setViewVisible(binding.speakerTxt, true)
                PhoneUtils.setViewVisible(binding.addCall, true)
                PhoneUtils.setViewVisible(binding.addCallTxt, true)
                PhoneUtils.setViewVisible(binding.keypad, true)
                PhoneUtils.setViewVisible(binding.keypadTxt, true)

                // Hold and add-call stay dimmed and disabled while the call is still connecting or
                // dialing.
                setViewEnabled(binding.microphone, true, 1.0f)
                setViewEnabled(binding.hold, false, 0.25f)
                setViewEnabled(binding.speaker, true, 1.0f)
                setViewEnabled(binding.addCall, false, 0.25f)
                setViewEnabled(binding.keypad, true, 1.0f)
            }
            // A ringing call disables hold and add-call and shakes the accept button until the
            // call turns active.
            Call.STATE_RINGING -> {
                setViewEnabled(binding.hold, false, 0.25f)
                setViewEnabled(binding.addCall, false, 0.25f)

                val callButtonAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)
                binding.accept.startAnimation(callButtonAnimation)
            }

            Call.STATE_HOLDING -> {
                Log.d(TAG, "Call State Holding")
            }

            Call.STATE_ACTIVE -> {
                // From here on, the proximity lock can turn the screen off near the ear.
                acquireWakeLock()

                binding.accept.clearAnimation()
                PhoneUtils.setViewVisible(binding.accept, false)

                val currentFragment = CallManager.FragmentHolder.current()
                // The two-call layout is used when the held call is itself active or holding. It
                // swaps hold and add-call for hold2, merge and swap.
                if (currentFragment is ActiveAndHeldCallFragment && (PhoneUtils.getCallState(
                        currentFragment.heldCall
                    ) == Call.STATE_ACTIVE || PhoneUtils.getCallState(
                        currentFragment.heldCall
                    ) == Call.STATE_HOLDING)
                ) {
                    PhoneUtils.setViewVisible(binding.addCall, false)
                    PhoneUtils.setViewVisible(binding.addCallTxt, false)
                    // INVISIBLE rather than GONE keeps hold's place so hold2 can take its position
                    // without the row shifting.
                    binding.hold.visibility = View.INVISIBLE
                    binding.hold.isEnabled = false
                    PhoneUtils.setViewVisible(binding.hold2, true)
                    PhoneUtils.setViewVisible(binding.mergeCalls, true)
                    PhoneUtils.setViewVisible(binding.mergeCallTxt, true)
                    PhoneUtils.setViewVisible(binding.swapCalls, true)
                    PhoneUtils.setViewVisible(binding.swapCallxt, true)

                    // secondTime starts only on the first pass. Its base set to now makes it read
                    // from 00:00 at the moment the second call became active.
                    if (activeTimerStarted == 0) {
                        PhoneUtils.setViewVisible(binding.time, false)
                        binding.secondTime.visibility = View.VISIBLE
                        binding.secondTime.base = SystemClock.elapsedRealtime()
                        binding.secondTime.start()
                        activeTimerStarted++
                        Log.d(TAG, "Call Started")

                    } else  {
                        Log.d(TAG, "Call Started")
                    }

                } else {
                    PhoneUtils.setViewVisible(binding.addCall, true)
                    PhoneUtils.setViewVisible(binding.addCallTxt, true)
                    binding.hold.visibility = View.VISIBLE
                    binding.hold.isEnabled = true
                    PhoneUtils.setViewVisible(binding.hold2, false)
                    PhoneUtils.setViewVisible(binding.mergeCalls, false)
                    PhoneUtils.setViewVisible(binding.mergeCallTxt, false)
                    PhoneUtils.setViewVisible(binding.swapCalls, false)
                    PhoneUtils.setViewVisible(binding.swapCallxt, false)
                    PhoneUtils.setViewVisible(binding.time, true)

                    setViewEnabled(binding.hold, true, 1.0f)
                    setViewEnabled(binding.addCall, true, 1.0f)

                    // time starts counting from the first time a single call goes active. Because
                    // holdTimerStarted is never reset, later passes leave the running timer alone.
                    if (holdTimerStarted == 0) {
                        binding.secondTime.visibility = View.GONE
                        binding.time.base = SystemClock.elapsedRealtime()
                        binding.time.start()
                        holdTimerStarted++
                    }
                    Log.d(TAG, "Call Started")
                }
            }

            Call.STATE_DISCONNECTED -> {
                endCall()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The call may have changed state while the screen was paused, so the screen is redrawn on
        // return.
        updateState()
    }

    override fun onNewIntent(intent: Intent?) {
        // Runs when IntentFactory's reorder flag brings this instance forward instead of creating
        // a new one.
        updateState()
        super.onNewIntent(intent)
    }

    /**
     * Sends hold or unhold based on CallManager.call's current state. The icon is chosen from that
     * same earlier state rather than from a telecom callback, for example holding → unhold() and
     * the ic_hold icon.
     */
    fun toggleHold() {
        val isOnHold = CallManager.call?.let { PhoneUtils.getCallState(it) } == Call.STATE_HOLDING
        if (isOnHold) CallManager.call?.unhold() else CallManager.call?.hold()
        val icon = if (isOnHold) R.drawable.ic_hold else R.drawable.ic_hold_on
        binding.hold.setImageResource(icon)
    }

    /**
     * FragmentHolder.endAll() runs in both branches. Without a second call seen (ringingFlag
     * false), the task closes and leaves recents. Otherwise the screen folds back to one call.
     */
    fun endCall() {

        CallManager.FragmentHolder.endAll()
        if (!ringingFlag) {
            finishAndRemoveTask()
        }
        else {
            PhoneUtils.setViewVisible(binding.holdLayout, false)

            PhoneUtils.setViewVisible(binding.mergeCalls, false)

            // Shows the last looked-up caller and hides the number line.
            binding.callerName.text = callerNames.last()
            PhoneUtils.setViewVisible(binding.callerNumber, false)
            // When a held call had been shown, time takes secondTime's base, so the remaining
            // call's timer continues from when the second call became active instead of
            // restarting.
            if (secondCallActive) {
                binding.secondTime.visibility = View.GONE
                binding.secondTime.stop()
                binding.time.stop()
                PhoneUtils.setViewVisible(binding.time,true)
                binding.time.base = binding.secondTime.base
                binding.time.start()
            }

            else {
                binding.secondTime.visibility = View.GONE
                binding.secondTime.stop()
            }

            Log.d("Dialer", "old caller ${callerNames.last()}")

            // These resets let the next second call run through the start-once and banner logic
            // again. holdTimerStarted is left as it is.
            ringingFlag = false

            secondCallActive = false
            callEndPending = false
            holdCallerShown = false
            activeTimerStarted = 0
        }
    }

    /**
     * Given a held call, it shows the held strip and dims hold and add-call. Given null, it hides
     * the strip and the merge button.
     */
    fun updateHoldState(heldCall: Call?) {
        if (heldCall != null) {
            if (!holdCallerShown) {
                // Takes the last entry of callerNames, so it needs at least one name recorded by
                // updateCallInfo.
                binding.onHoldCallerName.text = callerNames.last()
                // Set here, this flag makes endCall show time again from secondTime's base.
                secondCallActive = true
            }
            PhoneUtils.setViewVisible(binding.holdLayout, true)
            Log.d("Dialer", callerNames.last())

            setViewEnabled(binding.hold, false, 0.25f)
            setViewEnabled(binding.addCall, false, 0.25f)
        } else {
            if (heldCall != null && PhoneUtils.getCallState(heldCall) == Call.STATE_ACTIVE) {

                PhoneUtils.setViewVisible(binding.holdLayout, false)

                setViewEnabled(binding.hold, true, 1.0f)
                setViewEnabled(binding.addCall, true, 1.0f)
            } else {
                // A null argument, as updateState passes for a single call, always ends here.
                PhoneUtils.setViewVisible(binding.holdLayout, false)

                PhoneUtils.setViewVisible(binding.mergeCalls, false)
            }
        }
        Log.d(TAG, "Update Call onHold State")
    }

    /**
     * The calls this screen makes as PhoneUtils.x, handed to the top-level functions of PhoneUtils.kt
     * (a file of functions, which Kotlin cannot name as PhoneUtils).
     */
    private object PhoneUtils {
        fun setViewVisible(view: View, isVisible: Boolean) = view.setViewVisible(isVisible)
        /**
         * Takes a nullable Call and passes it through unchanged to the top-level getCallState.
         */
        fun getCallState(call: Call?): Int = com.eltaria.dialer.phone.utils.getCallState(call)
        fun lookupContactName(context: Context, phoneNumber: String): String? = context.lookupContactName(phoneNumber)
    }
}
