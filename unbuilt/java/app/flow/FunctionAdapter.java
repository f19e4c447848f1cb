/*
 * Adapts one of three targets into a per-value callback, chosen by kind. Kind 0 hands each value
 * to a DelegatingFlow's transform, kind 1 shows or hides a playback error on a PlayerActivity, and
 * any other kind reports an error from a BackgroundPlayerService. a() describes the target's
 * method as a reference built from the target, its class, the method name and its JVM signature.
 * equals and hashCode both go through a(), so two adapters compare equal when their references do.
 * k() handles each value and returns either bf.n_2.a or a suspension marker.
 */
package app.flow;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.view.View;

import de.dalrivan.code.zapp.R;
import de.dalrivan.code.zapp.app.player.BackgroundPlayerService;

import player.PlayerActivity;
import player.StreamInfo;

public final class FunctionAdapter implements lg.i_2, rf.g_2 {
    /**
     * 0 selects DelegatingFlow, 1 selects PlayerActivity, and any other value selects
     * BackgroundPlayerService; target must be of the matching type.
     */
    public final int kind;

    public final Object target;

    public FunctionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final bf.b_2 a() {
        switch (this.kind) {
            case 0:
                // A reference to DelegatingFlow.send with arity 2. Note that k() below calls
                // transform, not send.
                return new rf.i_2(2, (DelegatingFlow) this.target, DelegatingFlow.class, "send",
                        "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
            case 1:
                return new rf.a_2(2, 4, PlayerActivity.class, (PlayerActivity) this.target, "onVideoError",
                        "onVideoError(Ljava/lang/Integer;)V");
            default:
                return new rf.a_2(2, 4, BackgroundPlayerService.class, (BackgroundPlayerService) this.target,
                        "onPlayerError", "onPlayerError(Ljava/lang/Integer;)V");
        }
    }

    @Override
    public final boolean equals(Object other) {
        // other must implement both lg.i_2 and rf.g_2. All three cases are identical and compare
        // a() results, and a() builds a new reference on every call.
        switch (this.kind) {
            case 0:
                return other instanceof lg.i_2 && other instanceof rf.g_2 ? a().equals(((rf.g_2) other).a()) : false;
            case 1:
                return other instanceof lg.i_2 && other instanceof rf.g_2 ? a().equals(((rf.g_2) other).a()) : false;
            default:
                return other instanceof lg.i_2 && other instanceof rf.g_2 ? a().equals(((rf.g_2) other).a()) : false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return a().hashCode();
            case 1:
                return a().hashCode();
            default:
                return a().hashCode();
        }
    }

    @Override
    public final Object k(Object value, ff.c_2 continuation) {
        Object unit = bf.n_2.a;
        switch (this.kind) {
            case 0:
                {
                    ListenerHolder holder = (ListenerHolder) value;
                    Object result = ((DelegatingFlow) this.target).transform.p(continuation, holder);
                    // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any
                    // other result is replaced by unit.
                    return result == gf.a_2.COROUTINE_SUSPENDED ? result : unit;
                }
            case 1:
                {
                    Integer num = (Integer) value;
                    PlayerActivity activity = (PlayerActivity) this.target;
                    int companionState = PlayerActivity.DEFAULT_STATE;
                    // null or -1 means there is no error, and the error view is hidden. Any other
                    // value is treated as a string resource id.
                    if (num != null && num.intValue() != -1) {
                        int messageId = num;
                        // The message is logged through pj.d_2.a before the player is paused and
                        // the error is shown. While the error is visible, the player controls no
                        // longer hide on touch.
                        pj.d_2.a.b(activity.getString(messageId));
                        activity.pausePlayer();
                        activity.getBinding().video.setControllerHideOnTouch(false);
                        activity.getBinding().errorMessage.setText(messageId);
                        activity.getBinding().errorMessage.setVisibility(View.VISIBLE);
                    } else {
                        activity.hideError();
                    }
                    return unit;
                }
            default:
                {
                    Integer num = (Integer) value;
                    BackgroundPlayerService backgroundPlayerService = (BackgroundPlayerService) this.target;
                    int companionState = BackgroundPlayerService.DEFAULT_STATE;
                    // null or -1 does nothing. Otherwise playback stops, and an error notification
                    // is posted only if the service was in the foreground.
                    if (num != null && num.intValue() != -1) {
                        // Read before stopPlayback(), so the decision reflects the state at the
                        // moment the error arrived.
                        boolean wasInForeground = backgroundPlayerService.isInForeground;
                        backgroundPlayerService.stopPlayback();
                        if (wasInForeground) {
                            // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching
                            // PendingIntent for contentIntent has its extras replaced rather than
                            // a second one being created.
                            PendingIntent pendingIntent = PendingIntent.getActivity(backgroundPlayerService, 0,
                                    backgroundPlayerService.contentIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            String string = backgroundPlayerService.getString(R.string.error_prefixed_message,
                                    backgroundPlayerService.getString(num.intValue()));
                            o3.h_2 builder = new o3.h_2(backgroundPlayerService, "background_playback");
                            // The title is the current stream's title, the text is the prefixed
                            // message, and the expanded style shows the bare message.
                            // currentStream must be non-null here.
                            StreamInfo stream = backgroundPlayerService.getPlayer().currentStream;
                            builder.e = o3.h_2.b(stream.title);
                            builder.f = o3.h_2.b(string);
                            builder.v = backgroundPlayerService.getColor(R.color.colorPrimaryDark);
                            builder.A.icon = R.drawable.ic_sad_tv;
                            o3.g_2 style = new o3.g_2();
                            style.b = o3.h_2.b(backgroundPlayerService.getString(num.intValue()));
                            builder.d(style);
                            builder.c(8, true);
                            builder.c(16, true);
                            builder.g = pendingIntent;
                            // The notification is posted under the fixed id 23, so a later error
                            // replaces the earlier notification instead of adding another.
                            Object systemService = backgroundPlayerService.getSystemService("notification");
                            ((NotificationManager) systemService).notify(23, builder.a());
                        }
                    }
                    return unit;
                }
        }
    }
}
