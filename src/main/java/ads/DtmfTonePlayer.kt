/*
 * Plays DTMF key tones through a single ToneGenerator on the DTMF stream and keeps each tone
 * audible for at least 150 ms. playTone records its start time. stopToneAfterDelay then either
 * stops the tone at once or posts an ActionRunnable to the main looper for the rest of that
 * minimum.
 */
package ads

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import app.listeners.ActionRunnable

class DtmfTonePlayer(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val toneGenerator = ToneGenerator(AudioManager.STREAM_DTMF, 80)
    private var lastToneTime: Long = 0
    private val minToneDurationMs = 150L

    fun playTone(c: Char) {
        lastToneTime = System.currentTimeMillis()
        // Characters outside 0-9, * and # map to -1 and play nothing.
        val tone = TONE_MAP[c] ?: -1
        // The tone is skipped when the ringer is set to silent or vibrate.
        if (tone != -1 && audioManager.ringerMode !in arrayOf(AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE)) {
            toneGenerator.startTone(tone)
        }
    }

    fun stopToneAfterDelay() {
        val elapsed = System.currentTimeMillis() - lastToneTime
        // Example: a tone started at t=1000 and released at t=1060 has 60 ms elapsed, so the
        // runnable is posted 90 ms later.
        if (elapsed < minToneDurationMs) {
            Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(4, this), minToneDurationMs - elapsed)
        } else {
            toneGenerator.stopTone()
        }
    }

    companion object {
        private val TONE_MAP = hashMapOf(
            '1' to ToneGenerator.TONE_DTMF_1, '2' to ToneGenerator.TONE_DTMF_2, '3' to ToneGenerator.TONE_DTMF_3,
            '4' to ToneGenerator.TONE_DTMF_4, '5' to ToneGenerator.TONE_DTMF_5, '6' to ToneGenerator.TONE_DTMF_6,
            '7' to ToneGenerator.TONE_DTMF_7, '8' to ToneGenerator.TONE_DTMF_8, '9' to ToneGenerator.TONE_DTMF_9,
            '0' to ToneGenerator.TONE_DTMF_0, '*' to ToneGenerator.TONE_DTMF_S, '#' to ToneGenerator.TONE_DTMF_P)
    }
}
