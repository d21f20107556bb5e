package com.eltaria.dialer.phone.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SettingsCloseDelayCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // The delay is cancellable; if cancelled during these 500 ms, closeDrawer() is skipped.
        delay(500)
        activity.activityDrawerBinding.drawerLayout.closeDrawer()
    }
}
