/*
 * Bridges Telecom's per-call callbacks into CallManager. Each change of state or of conference
 * members triggers a full refresh, then a list-updated notice to every listener.
 */
package com.eltaria.dialer.phone.utils

import android.telecom.Call

/**
 * Registered on every call by CallService: a change of state, or of a conference's members, is
 * taken into CallManager and passed on to the listening screens.
 */
class CallStateCallback : Call.Callback() {
    override fun onStateChanged(call: Call, state: Int) {
        super.onStateChanged(call, state)
        // refresh() runs first, so listeners read updated pointers and have already received any
        // onCallRemoved.
        CallManager.refresh()
        CallManager.listeners.forEach { it.onCallListUpdated() }
    }

    override fun onChildrenChanged(call: Call, children: MutableList<Call>) {
        super.onChildrenChanged(call, children)
        CallManager.refresh()
        CallManager.listeners.forEach { it.onCallListUpdated() }
    }
}
