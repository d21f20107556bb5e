package app.calls

import com.eltaria.dialer.phone.activities.MainActivity
import com.eltaria.dialer.phone.utils.App
import app.contacts.HistoryFragment
import kotlinx.coroutines.delay

/**
 * Waits 750 ms before refreshing. If the refresh throws a RuntimeException,
 * HistoryFragment.instance is refreshed instead.
 */
internal suspend fun callRemovedCoroutine(activity: MainActivity?) {
    delay(750)
    try {
        (activity?.refreshListener ?: App.appState)?.refresh()
    } catch (e: RuntimeException) {
        HistoryFragment.instance?.refresh()
    }
}
