/*
 * One class serves several callback interfaces, and the kind field chooses what each call does.
 * invoke handles media listeners and audio stream callbacks, run drives a controller stub, handle
 * answers session commands, and onInsets turns insets into view padding. kind is fixed at
 * construction, so each instance behaves the same on every call. Kinds 18 to 20 act only while the
 * stream callback is still the output's active one, and several branches post their work to the
 * renderer's event handler.
 */
package app.media;

import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.View;

import app.audio.AudioOutput;
import app.audio.AudioOutputRenderer;
import app.audio.BufferParams;
import app.audio.DispatchTask;
import app.audio.OutputCallback;
import app.audio.OutputConfiguration;
import app.audio.ReleaseNotice;
import app.audio.StreamCallback;
import app.audio.TrackHandle;
import app.dispatch.Dispatcher;
import app.events.AudioEventDispatcher;
import app.graphicsupport.InsetValues;
import app.listeners.ListenerHolder;
import app.mediautil.ListenerEvent;
import app.mediautil.MediaUtil;
import app.output.OutputController;
import app.player.PlayerBase;
import app.player.ReadyCallback;
import app.session.ClientInfo;
import app.session.CommandHandler;
import app.session.CommandResult;
import app.session.ControllerStub;
import app.session.ControllerTask;
import app.session.SessionCallback;
import app.session.SessionHost;
import app.shared.Common;
import app.viewsupport.InsetsListener;
import app.viewsupport.InsetsSnapshot;

public final class ListenerDispatcher implements ListenerEvent, InsetsListener, CommandHandler, ControllerTask {
    /**
     * Values with their own case are 0 to 15 and 17 to 20 in invoke, 22 and 23 in run, and 27 and
     * 28 in handle; any other value takes each method's default branch.
     */
    public final int kind;

    /**
     * Discards all four arguments and fixes kind at 29, which matches no case in any switch.
     */
    public ListenerDispatcher(String text, int start, int end, SessionCallback callback) {
        this.kind = 29;
    }

    /**
     * source is ignored; only kind is kept.
     */
    public ListenerDispatcher(int kind, Object source) {
        this.kind = kind;
    }

    public ListenerDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Concatenates text and total with no separator, so "size " and 5 give "size 5". It always
     * throws and never returns normally.
     */
    public static void throwInvalidState(String text, int total) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        sb.append(total);

        String message = sb.toString();
        IllegalStateException e = new IllegalStateException(message);

        throw e;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;

        // Kinds 0 to 15 only cast and null-check the argument. Kind 16 has no case and falls to
        // default, which expects an OutputCallback.
        switch (i) {
            case 0:
                ((MediaEventListener) obj).getClass();
                return;
            case 1:
                ((MediaEventListener) obj).getClass();
                return;
            case 2:
                ((MediaEventListener) obj).getClass();
                return;
            case 3:
                ((MediaEventListener) obj).getClass();
                return;
            case 4:
                ((MediaEventListener) obj).getClass();
                return;
            case 5:
                ((MediaEventListener) obj).getClass();
                return;
            case 6:
                ((MediaEventListener) obj).getClass();
                return;
            case 7:
                ((MediaEventListener) obj).getClass();
                return;
            case 8:
                ((MediaEventListener) obj).getClass();
                return;
            case 9:
                ((MediaEventListener) obj).getClass();
                return;
            case 10:
                ((MediaEventListener) obj).getClass();
                return;
            case 11:
                ((MediaEventListener) obj).getClass();
                return;
            case 12:
                ((MediaEventListener) obj).getClass();
                return;
            case 13:
                ((MediaEventListener) obj).getClass();
                return;
            case 14:
                ((MediaEventListener) obj).getClass();
                return;
            case 15:
                ((MediaEventListener) obj).getClass();
                return;
            case 17:
                StreamCallback streamCallback = (StreamCallback) obj;
                streamCallback.getClass();
                // The shared release counter is decremented before the listener check, so it drops
                // even when no one is notified.
                AudioOutput.pendingReleases.getAndDecrement();
                ListenerHolder listenerHolder = streamCallback.output.listener;
                if (listenerHolder != null) {
                    int streamId = streamCallback.stream.id;
                    ReleaseNotice releaseNotice = new ReleaseNotice();

                    AudioOutputRenderer renderer = (AudioOutputRenderer) listenerHolder.target;
                    AudioEventDispatcher eventDispatcher = renderer.eventDispatcher;
                    Handler handler = eventDispatcher.handler;
                    if (handler != null) {
                        // With no handler, the release notice is dropped silently.
                        handler.post(new DispatchTask(eventDispatcher, releaseNotice, 0));
                    }
                }
                return;
            case 18:
                StreamCallback streamCallback2 = (StreamCallback) obj;
                AudioOutput output2 = streamCallback2.output;
                // Callbacks from a replaced stream are ignored by comparing against the output's
                // activeCallback.
                if (streamCallback2.equals(output2.activeCallback)) {
                    if (output2.listener != null) {
                        OutputConfiguration configuration = output2.configuration;
                        int bytesPerFrame = configuration.bytesPerFrame;
                        // marks an unknown duration
                        long durationUs = -9223372036854775807L;

                        if (bytesPerFrame != -1) {
                            BufferParams bufferParams = configuration.bufferParams;
                            int bufferSize = bufferParams.bufferSize;
                            // Integer division: a bufferSize of 4096 and a bytesPerFrame of 4 give
                            // 1024 frames, which framesToDuration converts using the track's
                            // sample rate. A bytesPerFrame of -1 skips this and keeps the
                            // sentinel.
                            long frameCount = bufferSize / bytesPerFrame;
                            TrackHandle trackHandle = output2.trackHandle;
                            trackHandle.getClass();
                            durationUs = MediaUtil.framesToDuration(frameCount, trackHandle.audioTrack.getSampleRate());
                        }

                        // Time since the last write, measured on the monotonic elapsedRealtime
                        // clock.
                        long elapsedMs = SystemClock.elapsedRealtime() - output2.lastWriteElapsedRealtime;

                        ListenerHolder listenerHolder2 = output2.listener;
                        int currentBufferSize = output2.configuration.bufferParams.bufferSize;

                        long durationMs = MediaUtil.toMillis(durationUs);

                        AudioEventDispatcher eventDispatcher2 = ((AudioOutputRenderer) listenerHolder2.target).eventDispatcher;
                        Handler handler2 = eventDispatcher2.handler;
                        if (handler2 != null) {
                            // Buffer size, duration and elapsed time are posted together; nothing
                            // is posted when the handler is null.
                            handler2.post(new DispatchTask(eventDispatcher2, currentBufferSize, durationMs, elapsedMs));
                        }
                    }
                    return;
                }
                return;
            case 19:
                StreamCallback streamCallback3 = (StreamCallback) obj;
                AudioOutput output3 = streamCallback3.output;
                if (streamCallback3.equals(output3.activeCallback)) {
                    ListenerHolder listenerHolder3 = output3.listener;
                    // Readiness is signalled only if the output was asked to notify and the
                    // renderer has a ready callback.
                    if (listenerHolder3 != null && output3.notifyWhenReady) {
                        ReadyCallback readyCallback = ((AudioOutputRenderer) listenerHolder3.target).readyCallback;
                        if (readyCallback != null) {
                            readyCallback.signal();
                        }
                    }
                    return;
                }
                return;
            case 20:
                StreamCallback streamCallback4 = (StreamCallback) obj;
                AudioOutput output4 = streamCallback4.output;
                if (streamCallback4.equals(output4.activeCallback)) {
                    // Stale callbacks leave the flag untouched.
                    output4.callbackHandled = true;
                    return;
                }
                return;
            default:
                // Reads the player's output controller under player.lock, releases that lock, then
                // takes controller.lock, so the two locks are never held together.
                ListenerHolder listenerHolder4 = ((OutputCallback) obj).output.listener;
                if (listenerHolder4 != null) {
                    PlayerBase player = (AudioOutputRenderer) listenerHolder4.target;
                    OutputController controller = null;
                    synchronized (player.lock) {
                        controller = player.outputController;
                    }
                    if (controller != null) {
                        synchronized (controller.lock) {
                            // Throws NullPointerException if the controller has no listener; it
                            // does nothing else.
                            controller.listener.getClass();
                        }
                    }
                }
        }
    }

    @Override
    public final void run(ControllerStub controller, int i) throws RemoteException {
        // Kinds 22 and 23 only null-check the controller. Every other kind forwards i through
        // sendCode, and its RemoteException propagates to the caller.
        switch (this.kind) {
            case 22:
                controller.getClass();
                return;
            case 23:
                controller.getClass();
                return;
            default:
                controller.sendCode(i);
        }
    }

    @Override
    public final Object handle(SessionHost host, ClientInfo clientInfo, int i) {
        switch (this.kind) {
            case 27:
                // dispatcher is read before attach and null-checked after it, so a null dispatcher
                // fails only once the client is attached.
                Dispatcher dispatcher = host.dispatcher;
                host.attach(clientInfo);
                dispatcher.getClass();
                // Kind 27 answers at once with a result carrying code -6.
                return Common.immediateResult(new CommandResult(-6));
            case 28:
                host.getClass();
                throw new ClassCastException();
            // Any kind other than 27 null-checks host and then throws ClassCastException.
            default:
                host.getClass();
                throw new ClassCastException();
        }
    }

    // Applies the selected insets as view padding and reports them as consumed.
    @Override
    public final InsetsSnapshot onInsets(View view, InsetsSnapshot insets) {
        InsetValues values = insets.impl.getInsets(128);
        // view is null-checked after the insets are read and before any padding changes.
        view.getClass();

        view.setPadding(values.left, values.top, values.right, values.bottom);
        // Returns the shared CONSUMED snapshot rather than the insets it received.
        return InsetsSnapshot.CONSUMED;
    }
}
