/*
 * Builds, and creates when needed, the folder for one recording direction under the app's external
 * files directory, named by today's date. It returns the folder's absolute path, or null when that
 * directory is unavailable.
 */
package recording

import android.content.Context
import android.os.Build
import java.io.File
import java.util.Calendar

/**
 * Where RecorderService writes a call's recording:
 * `<external files dir>/Phone Call Recorder/<incoming|outgoing>/<date>`, the folder the recording
 * lists rebuild from a row's date and time. The date is written as CallActionReceiver writes the
 * row's date: day, month, year joined by "z" from Android 10 on, by "_" below.
 */
class RecordingStorage {
    /** Creates the folder when missing; null when external storage is not available. */
    fun getFolderPath(context: Context, direction: String): String? {
        val base = context.getExternalFilesDir(null) ?: return null
        val calendar = Calendar.getInstance()
        val separator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "z" else "_"
        // Calendar.MONTH counts from 0, hence the +1: the fifth day of the third month gives 5z3z
        // followed by the year from Android 10 on, 5_3_ and the year below.
        val date = "${calendar.get(Calendar.DAY_OF_MONTH)}$separator${calendar.get(Calendar.MONTH) + 1}$separator${calendar.get(Calendar.YEAR)}"
        val folder = File(base, "Phone Call Recorder/$direction/$date")
        // mkdirs also creates any missing parent folders, such as the direction folder.
        if (!folder.exists()) folder.mkdirs()
        return folder.absolutePath
    }
}
