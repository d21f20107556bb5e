/*
 * Starts the held manager's i call for a request in an async coroutine on the main dispatcher and
 * returns what b8.d_2.c makes of the resulting Deferred.
 */
package topics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsManagerFutures {
    class Api33Ext4JavaImpl(val mTopicsManager: o1.f_2) :
        TopicsManagerFutures() {
        fun getTopicsAsync(request: o1.a_2): n8.a_2<o1.b_2> {
            return b8.d_2.c(CoroutineScope(Dispatchers.Main).async {
                mTopicsManager.i(request)
            })
        }
    }

}
