package com.eltaria.dialer.phone.activities

import kotlinx.coroutines.delay
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout

class DrawerCloseDelayRetryCoroutine(private val activity: MainActivity)
{
    suspend operator fun invoke()
    {
        // The cast throws ClassCastException unless drawerLayout is a DuoDrawerLayout.
        delay(500)
        (activity.activityDrawerBinding.drawerLayout as DuoDrawerLayout).a()
    }
}
