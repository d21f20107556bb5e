package com.eltaria.dialer.phone.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DrawerCloseDelayCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // The delay is cancellable; if cancelled during these 500 ms, closeDrawer() never runs.
        delay(500)
        activity.activityDrawerBinding.drawerLayout.closeDrawer()
    }
}
