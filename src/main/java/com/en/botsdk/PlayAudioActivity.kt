/*
 * Plays one audio file named by the "url" intent extra, with a play/pause button, a seek bar and
 * an elapsed/total time label. The button's tag holds the drawable id of its current icon and is
 * the only record of play or pause mode; onResume reads it too. The first play creates and
 * asynchronously prepares a MediaPlayer. A Handler then copies the player position to the seek bar
 * every 500 ms, and the bar's listener refreshes the label and seeks on drags. Pausing the
 * activity pauses the player, and destroying it releases the player and stops polling.
 */
package com.en.botsdk

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.en.botsdk.util.hide
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class PlayAudioActivity : AppCompatActivity() {

    /**
     * Null until the first setDataSource succeeds, and again after onDestroy releases it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Built with no looper argument, so it posts to the main thread that creates the activity,
     * where views may be changed.
     */
    private val handler = Handler()
    private val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            updateProgress()
        }
    }


    /**
     * The progress change to 0 also fires the seek bar listener with fromUser false, which
     * rewrites the time label.
     */
    private fun resetPlayButton() {
        findViewById<ImageButton>(R.id.btn_audio_action).run {
            setImageResource(R.drawable.ic_play_arrow_black_24dp)
            tag = R.drawable.ic_play_arrow_black_24dp
        }
        findViewById<SeekBar>(R.id.sb_audio_progress).run {
            progress = 0
        }
    }

    /**
     * Reposts itself, so one call starts a 500 ms loop that lasts until removeCallbacks in
     * onDestroy; with no player the bar is held at 0.
     */
    private fun updateProgress() {
        findViewById<SeekBar>(R.id.sb_audio_progress).run {
            progress = mediaPlayer?.currentPosition ?: 0
        }
        handler.postDelayed(progressUpdater, 500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.engati_play_audio_activity)
        setSupportActionBar(findViewById(R.id.audio_toolbar))

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }

        val audioFile: String? = intent.getStringExtra("url")

        // With a scheme, host and three folders before the file name, splitting on "/" gives the
        // scheme, an empty part, the host, three folders and then the name at index 6; a URL with
        // fewer parts, or no extra, shows the no-name string.
        findViewById<TextView>(R.id.tv_audio_name).run {
            // The file name is taken from the seventh "/"-separated part of the URL
            text = audioFile?.split("/")?.getOrNull(6) ?: getString(R.string.audio_no_name)
        }

        // Millisecond values are formatted as a GMT clock, so 75000 gives 00:01:15 and 3723000
        // gives 01:02:03; lengths of a day or more wrap, because HH is hour of day.
        val sdf = SimpleDateFormat("HH:mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("GMT")

        findViewById<SeekBar>(R.id.sb_audio_progress).run {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                // Progress and max are both in milliseconds. The listener runs for polling updates
                // as well as drags, but only drags seek the player, and reaching exactly the
                // duration counts as the end.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        mediaPlayer?.seekTo(progress)
                    }
                    if (mediaPlayer != null && progress == mediaPlayer!!.duration) { //End has reached
                        resetPlayButton()
                        this@PlayAudioActivity.findViewById<TextView>(R.id.tv_audio_time).run {
                            text = "00:00:00 / ${sdf.format(mediaPlayer?.duration?.toLong()?.let { Date(it) })}"
                        }
                    }
                    if (mediaPlayer != null) {
                        // With progress 75000 and duration 180000 the label reads 00:01:15 /
                        // 00:03:00.
                        val total = mediaPlayer!!.duration
                        this@PlayAudioActivity.findViewById<TextView>(R.id.tv_audio_time).run {
                            text = "${sdf.format(Date(progress.toLong()))} / ${sdf.format(Date(total.toLong()))}"
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        }


        findViewById<ImageButton>(R.id.btn_audio_action).run {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    findViewById<ImageButton>(R.id.btn_audio_action).run {
                        // A tag that was never set counts as play mode, which is how the button
                        // starts.
                        val mode = tag ?: R.drawable.ic_play_arrow_black_24dp
                        if (mode == R.drawable.ic_play_arrow_black_24dp) {
                            if (!audioFile.isNullOrEmpty()) {
                                try {
                                    // The player is created on the first play only, and prepared
                                    // off the main thread; onPrepared starts it once the source is
                                    // ready. Later plays resume the same player.
                                    if (mediaPlayer == null) {
                                        val newMediaPlayer = MediaPlayer()
                                        newMediaPlayer.setDataSource(audioFile)
                                        newMediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                                            override fun onPrepared(mp: MediaPlayer?) {
                                                if (mp != null) {
                                                    // Only the player held in the field is started, so a
                                                    // prepared callback from any other player is
                                                    // ignored.
                                                    if (mp == mediaPlayer) {
                                                        Log.e("Audio", "Prepared")
                                                        // The seek bar max is set before playing,
                                                        // so polling never reads a position
                                                        // against the default max.
                                                        this@PlayAudioActivity.findViewById<SeekBar>(R.id.sb_audio_progress).run {
                                                            max = mp.duration
                                                        }
                                                        mp.start()
                                                        this@PlayAudioActivity.findViewById<ProgressBar>(R.id.pb_audio_progress).run {
                                                            hide(this)
                                                        }
                                                    }
                                                }
                                            }

                                        })
                                        newMediaPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                                            override fun onCompletion(mp: MediaPlayer?) {
                                                // Completion puts the button back in play mode with
                                                // the bar at 0; the next tap calls start on the same
                                                // player.
                                                resetPlayButton()
                                            }

                                        })
                                        newMediaPlayer.prepareAsync()
                                        Log.e("Audio", "Performing prepare()")

                                        // The field is assigned only once the source is set. A
                                        // source that cannot be set leaves it null, so the next
                                        // tap tries again.
                                        mediaPlayer = newMediaPlayer
                                    } else {
                                        mediaPlayer?.start()
                                    }

                                    // The icon and tag switch to pause only after the calls above
                                    // return, so a thrown exception leaves the button in play
                                    // mode.
                                    findViewById<ImageButton>(R.id.btn_audio_action).run {
                                        setImageResource(R.drawable.ic_pause_black_24dp)
                                    }

                                    findViewById<ImageButton>(R.id.btn_audio_action).run {
                                        tag = R.drawable.ic_pause_black_24dp
                                    }

                                } catch (e: IOException) {
                                    // Errors are only logged, and the button stays ready for
                                    // another try.
                                    Log.e("Audio", "prepare() IO error $e")
                                    e.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    Log.e("Audio", "prepare() Illegal State error $e")
                                }
                            } else {
                                val toast = Toast.makeText(this@PlayAudioActivity, getString(R.string.audio_file_error), Toast.LENGTH_LONG);
                                toast.show()
                            }

                        } else if (mode == R.drawable.ic_pause_black_24dp) {
                            // Pausing keeps the position, so the next play resumes from there.
                            mediaPlayer?.pause()

                            findViewById<ImageButton>(R.id.btn_audio_action).run {
                                setImageResource(R.drawable.ic_play_arrow_black_24dp)
                            }

                            findViewById<ImageButton>(R.id.btn_audio_action).run {
                                tag = R.drawable.ic_play_arrow_black_24dp
                            }
                        }
                    }
                }

            })


        }

        // Starts polling before any player exists, so the bar reads 0 until playback begins.
        updateProgress()


    }

    override fun onDestroy() {
        super.onDestroy()
        // stop and release are skipped when no player was created, and clearing the field
        // afterwards turns later calls on it into no-ops.
        with(mediaPlayer) {
            this?.stop()
            this?.release()
        }
        mediaPlayer = null
        // Dropping the pending callback ends the polling loop, so updateProgress does not run
        // after the activity is gone.
        handler.removeCallbacks(progressUpdater)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // The button tag stays in pause mode, which is what onResume checks to restart playback.
        mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes when the button is in pause mode, and polling starts again.
        if (findViewById<ImageButton>(R.id.btn_audio_action).tag == R.drawable.ic_pause_black_24dp) {
            mediaPlayer?.start()
        }
        updateProgress()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts as the back button and closes the activity.
        onBackPressed()
        return true
    }


}
