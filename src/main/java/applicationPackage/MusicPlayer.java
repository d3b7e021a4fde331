/*
 * Plays one looping MIDI track through a single shared instance. The playing flag works as an
 * on/off switch: open enables music, playMusic starts the track only while it is enabled, and
 * close disables it. stopMusic releases the player only while the flag is still set, so it has to
 * be called before close to free the player.
 */
package applicationPackage;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MusicPlayer {
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final MusicPlayer instance = new MusicPlayer();

    private Player player;

    private boolean playing;
    private int volume;

    private MusicPlayer() {
        playing = false;
        volume = 100;
    }

    public static MusicPlayer getInstance() {
        return instance;
    }

    public void open() {
        playing = true;
    }

    public void close() {
        playing = false;
    }

    /**
     * Clamps into 0 to 100: setVolume(150) stores 100 and setVolume(-5) stores 0. The level is
     * only applied when playMusic next creates a player.
     */
    public void setVolume(int vol) {
        if (vol < 0) {
            volume = 0;
        } else if (vol > 100) {
            volume = 100;
        } else {
            volume = vol;
        }
    }

    public void playMusic() {
        if (playing) {
            // the track already playing, if any, is closed first
            stopMusic();
            try {
                // get space game mid
                player = Manager.createPlayer(getClass()
                        .getResourceAsStream("/res/space-game.mid"),
                        "audio/midi");
                // prefetch sound data
                player.prefetch();

                // set sound volume
                final VolumeControl vc = (VolumeControl) player
                        .getControl("VolumeControl");
                vc.setLevel(volume);

                // loop indefinitely
                player.setLoopCount(-1);

                // start playing
                player.start();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            } catch (MediaException me) {
                me.printStackTrace();
            }
        }
    }

    public boolean isPlaying() {
        if (playing) {
            return true;
        } else {
            return false;
        }
    }

    public void stopMusic() {
        if (player != null) {
            if (playing) {
                // Both deallocate and close run before the reference is dropped, so playMusic can
                // create a new player without the old one still holding the device.
                player.deallocate();
                player.close();
                player = null;
            }
        }
    }
}
