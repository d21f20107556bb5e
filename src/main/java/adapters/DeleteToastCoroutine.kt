/*
 * Waits half a second, then redraws the whole call log list and shows a "Deleted" toast using the
 * dialog's context.
 */
package adapters

import androidx.appcompat.app.AlertDialog
import com.eltaria.dialer.phone.utils.showToast
import kotlinx.coroutines.delay

class DeleteToastCoroutine(
    private val adapter: CallLogAdapter,
    private val dialog: AlertDialog
) {
    suspend operator fun invoke() {
        delay(500L)
        adapter.notifyDataSetChanged()
        dialog.context.showToast("Deleted")
    }
}
