package com.eltaria.dialer.phone.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DrawerCloseDelayRetryCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // The drawer closes 500 ms after the screen opens, unless the coroutine is cancelled first.
        delay(500)
        activity.activityDrawerBinding.drawerLayout.closeDrawer()
    }
}
