/*
 * Captures one load failure and replays it to a listener through either entry point. invoke reads
 * payload as a MediaLoadInfo and calls onLoadError on a MediaEventListener, while accept reads
 * payload as a MultiStateHolder and calls onLoadFailed on a SourceEventSink. The payload's type
 * must match the entry point used, or the cast throws ClassCastException.
 */
package app.media;

import app.flow.MultiStateHolder;
import app.mediasource.FormatSource;
import app.mediasource.LoadDataDetails;
import app.mediasource.LoadEventDetails;
import app.mediasource.SourceEventSink;
import app.mediautil.ListenerEvent;
import app.mediautil.ValueConsumer;

import java.io.IOException;

public final class LoadErrorNotifier implements ListenerEvent, ValueConsumer {
    public final Object payload;
    public final LoadEventDetails loadInfo;
    public final LoadDataDetails mediaLoadData;
    public final IOException loadError;
    public final boolean wasCanceled;

    public LoadErrorNotifier(
            Object payload,
            LoadEventDetails loadInfo,
            LoadDataDetails mediaLoadData,
            IOException loadError,
            boolean wasCanceled
    ) {
        this.payload = payload;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
        this.loadError = loadError;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void invoke(Object sink) {
        MediaLoadInfo info = (MediaLoadInfo) this.payload;
        MediaEventListener listener = (MediaEventListener) sink;
        boolean canceled = this.wasCanceled;

        listener.onLoadError(
                info,
                this.loadInfo,
                this.mediaLoadData,
                this.loadError,
                canceled
        );
    }

    @Override
    public void accept(Object sink) {
        MultiStateHolder holder = (MultiStateHolder) this.payload;
        SourceEventSink listener = (SourceEventSink) sink;

        // The holder's count comes first, then its payload cast to FormatSource. The stored load
        // details and flag follow unchanged.
        listener.onLoadFailed(
                holder.count,
                (FormatSource) holder.payload,
                this.loadInfo,
                this.mediaLoadData,
                this.loadError,
                this.wasCanceled
        );
    }
}
