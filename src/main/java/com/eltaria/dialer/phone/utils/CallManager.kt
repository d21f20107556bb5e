/*
 * Holds the single shared model of the live calls. It keeps the list itself, the screens that
 * listen to it, and three pointers derived from it. Callers change calls and then call refresh(),
 * which picks currentCall, ringingCall and call again and reports removed calls. getState() turns
 * the same list into the fragment the call screen should show. Both lists are copy-on-write, so an
 * iteration works on a snapshot and never sees a change made during it.
 */
package com.eltaria.dialer.phone.utils

import ads.ActiveAndHeldCallFragment
import ads.CallFragment
import ads.CallListener
import ads.EmptyFragment
import android.telecom.Call
import android.telecom.InCallService
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The calls Telecom has handed to CallService, and what the call screen acts on. CallService adds
 * and removes calls; refresh() works out the ringing, primary and current call from their states
 * and tells the listeners about calls that have gone.
 */
object CallManager {
    /** Every call CallService knows, in the order Telecom added them. */
    @JvmField
    val calls: MutableList<Call> = CopyOnWriteArrayList()

    /** The screens listening for call changes; CallingActivity adds itself in onCreate. */
    @JvmField
    val listeners: MutableList<CallListener> = CopyOnWriteArrayList()

    /** The newest call that is still present: the one a notification answers or a merge joins. */
    @JvmField
    var currentCall: Call? = null

    /** The call the screen shows and acts on: the ringing call, else the active one, else the current one. */
    @JvmField
    var call: Call? = null

    /** The call that is ringing, if any. */
    @JvmField
    var ringingCall: Call? = null

    /** The bound CallService, for mute and audio route; null when no call is left. */
    @JvmField
    var inCallService: InCallService? = null

    /**
     * A property view of inCallService, so both names read and write the same field.
     */
    var service: InCallService?
        get() = inCallService
        set(value) {
            inCallService = value
        }

    /**
     * The call list as it stood at the previous refresh(); removals are found by comparing against
     * it. Only refresh() touches it.
     */
    private val knownCalls = ArrayList<Call>()

    /**
     * Recomputes currentCall, call and ringingCall from the calls' states, then tells the listeners
     * about every call that left the list since the last refresh.
     */
    @JvmStatic
    fun refresh() {
        // Keeps currentCall while it is still listed. Otherwise it falls back to the newest call,
        // or to null when the list is empty.
        if (currentCall !in calls) currentCall = calls.lastOrNull()
        ringingCall = calls.firstOrNull { getCallState(it) == Call.STATE_RINGING }
        // Conference children are skipped, so with a conference active its parent is picked. One
        // ringing call and one active call give the ringing one. One active call and one held call
        // give the active one. Only held calls give currentCall.
        call = ringingCall ?: calls.firstOrNull { getCallState(it) == Call.STATE_ACTIVE && it.parent == null } ?: currentCall
        // Removals are worked out before the snapshot is replaced, so a call that leaves the list
        // is reported once for that departure.
        val removed = knownCalls.filter { it !in calls }
        knownCalls.clear()
        knownCalls.addAll(calls)
        // Listeners run after all three pointers are updated, so they see the new state.
        removed.forEach { gone -> listeners.forEach { it.onCallRemoved(gone) } }
    }

    /**
     * No call: EmptyFragment.instance. One call (a conference counts once): CallFragment. Two: an
     * ActiveAndHeldCallFragment whose heldCall is the other call, the ringing one while a call
     * waits, else the one that is not active.
     */
    @JvmStatic
    fun getState(): Any {
        val topLevel = calls.filter { it.parent == null }
        return when (topLevel.size) {
            0 -> EmptyFragment.instance
            1 -> CallFragment(topLevel[0])
            else -> {
                // A ringing call and an active call give other as the ringing call and active as
                // the active call. With two held calls, other is the first and active falls back
                // to the second. With three or more top-level calls, only two are shown.
                val other = topLevel.firstOrNull { getCallState(it) == Call.STATE_RINGING }
                    ?: topLevel.firstOrNull { getCallState(it) != Call.STATE_ACTIVE }
                    ?: topLevel[1]
                val active = topLevel.firstOrNull { it != other && getCallState(it) == Call.STATE_ACTIVE }
                    ?: topLevel.first { it != other }
                ActiveAndHeldCallFragment(active, other)
            }
        }
    }

    /** Rejects the ringing call; with none ringing, hangs up the call on screen. */
    @JvmStatic
    fun declineCall() {
        // Scanning the list as well covers a call that started ringing after the last refresh().
        // reject(false, null) sends no reply message.
        val ringing = ringingCall ?: calls.firstOrNull { getCallState(it) == Call.STATE_RINGING }
        if (ringing != null) ringing.reject(false, null) else (call ?: currentCall)?.disconnect()
    }

    /**
     * Static entry points for the call screen: current() is getState(), and endAll() ends the call
     * shown.
     */
    object FragmentHolder {
        @JvmStatic
        fun current(): Any = getState()

        /** Ends the call on screen: a ringing call is rejected, any other is disconnected. */
        @JvmStatic
        fun endAll() {
            // Does nothing when neither call nor currentCall is set.
            val shown = call ?: currentCall ?: return
            if (getCallState(shown) == Call.STATE_RINGING) shown.reject(false, null) else shown.disconnect()
        }
    }
}
