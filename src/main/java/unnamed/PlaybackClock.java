/*
 * Tracks a media position in microseconds that advances with the supplied Clock's elapsed realtime
 * while started. positionUs holds the position as of startRealtimeMs. getPositionUs adds the time
 * since then, scaled by the current playback speed.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;

public final class PlaybackClock implements PlaybackController{
	private final Clock clock;
	private boolean started;
	private long positionUs;
	private long startRealtimeMs;
	private PlaybackParameters playbackParameters;

	public PlaybackClock(Clock clock) {
		this.clock = clock;
		this.playbackParameters = PlaybackParameters.DEFAULT;
	}

	public void start() {
		if (!this.started) {
			this.startRealtimeMs = this.clock.elapsedRealtime();
			this.started = true;
		}

	}

	public void stop() {
		if (this.started) {
			// Folds the elapsed time into positionUs before clearing started, so the position
			// reached is kept.
			this.resetPosition(this.getPositionUs());
			this.started = false;
		}

	}

	public void resetPosition(long positionUs) {
		this.positionUs = positionUs;
		if (this.started) {
			this.startRealtimeMs = this.clock.elapsedRealtime();
		}

	}

	@Override
	public long getPositionUs() {
		long positionUs = this.positionUs;
		if (this.started) {
			long elapsedSinceStartMs = this.clock.elapsedRealtime() - this.startRealtimeMs;
			// At speed 1.0, elapsed milliseconds are converted directly. Otherwise
			// PlaybackParameters scales them: for example, 1000 ms at speed 2.0 gives 2,000,000
			// us.
			positionUs += this.playbackParameters.speed == 1.0F ? AndroidVersion.msToUs(elapsedSinceStartMs) : this.playbackParameters.getMediaTimeUsForPlayoutTimeMs(elapsedSinceStartMs);
		}

		return positionUs;
	}

	@Override
	public void setPlaybackParameters(PlaybackParameters playbackParameters) {
		if (this.started) {
			// Banks the time played at the old speed and restarts the base, so the new speed
			// applies only from now on.
			this.resetPosition(this.getPositionUs());
		}

		this.playbackParameters = playbackParameters;
	}

	@Override
	public PlaybackParameters getPlaybackParameters() {
		return this.playbackParameters;
	}
}
