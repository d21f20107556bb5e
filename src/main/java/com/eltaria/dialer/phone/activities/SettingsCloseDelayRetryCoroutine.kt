package com.eltaria.dialer.phone.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout

class SettingsCloseDelayRetryCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // The cast throws ClassCastException unless drawerLayout is a DuoDrawerLayout.
        delay(500)
        (activity.activityDrawerBinding.drawerLayout as DuoDrawerLayout).closeDrawer()
    }
}
