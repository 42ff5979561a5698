// Stand-in for the B4A Audio library's Beeper: a sine tone played through AudioTrack as 16-bit PCM.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class Beeper {
	static final int SAMPLE_RATE = 8000;
	private byte[] pcm;

	public void Initialize(int durationMs, int frequency) {
		pcm = new byte[SAMPLE_RATE * durationMs / 1000 * 2];
		for (int i = 0; i < pcm.length / 2; i++) {
			short sample = (short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * Short.MAX_VALUE);
			pcm[2 * i] = (byte) sample;
			pcm[2 * i + 1] = (byte) (sample >> 8);
		}
	}

	@SuppressWarnings("deprecation")
	public void Beep() {
		AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
		track.write(pcm, 0, pcm.length);
		track.play();
	}
}
