/*
 * Receives media playback and loading events. Only onLoadError and onLoadCompleted must be
 * implemented; every other method does nothing by default, so implementers override just the
 * events they need.
 */
package app.media;

import app.mediacore.LoadCompletionInfo;
import app.mediacore.PlayerFailure;
import app.mediacore.TrackGroupSet;
import app.mediasource.LoadDataDetails;
import app.mediasource.LoadEventDetails;
import app.player.VideoDimensions;
import app.tracks.SelectionList;

import java.io.IOException;

public interface MediaEventListener {

    default void onLoadStarted(MediaLoadInfo mediaLoadInfo, LoadDataDetails mediaLoadData) {}

    /**
     * LoadErrorNotifier.invoke calls this with its stored details and passes wasCanceled through
     * as captured.
     */
    void onLoadError(
            MediaLoadInfo mediaLoadInfo,
            LoadEventDetails loadEventInfo,
            LoadDataDetails mediaLoadData,
            IOException error,
            boolean wasCanceled
    );

    /**
     * Abstract like onLoadError, so every implementer must supply it.
     */
    void onLoadCompleted(MediaLoadInfo mediaLoadInfo, LoadCompletionInfo loadEventInfo);

    default void onPlayerError(PlayerFailure playerError) {}

    default void onTracksChanged(TrackGroupSet trackGroups, SelectionList trackSelectionArray) {}

    default void onDroppedVideoFrames(MediaLoadInfo mediaLoadInfo, int droppedFrameCount) {}

    default void onRepeatModeChanged(int repeatModeNew) {}

    default void onVideoSizeChanged(VideoDimensions videoSize) {}

    default void onVideoFrameRendered(
            MediaLoadInfo mediaLoadInfo,
            int surfaceWidth,
            long surfaceHeight
    ) {}
}
