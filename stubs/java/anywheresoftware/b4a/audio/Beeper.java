// Stand-in for the B4A Audio library's Beeper: a sine tone played through AudioTrack.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class Beeper {
	static final int SAMPLE_RATE = 8000;
	private short[] samples;

	public void Initialize(int durationMs, int frequency) {
		samples = new short[SAMPLE_RATE * durationMs / 1000];
		for (int i = 0; i < samples.length; i++)
			samples[i] = (short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * Short.MAX_VALUE);
	}

	@SuppressWarnings("deprecation")
	public void Beep() {
		AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, samples.length * 2, AudioTrack.MODE_STATIC);
		track.write(samples, 0, samples.length);
		track.play();
	}
}
