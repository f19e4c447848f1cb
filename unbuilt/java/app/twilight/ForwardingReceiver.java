/*
 * BroadcastReceiver whose kind decides where each broadcast goes: a monitor refresh, a task on an
 * observer's executor, an audio-capabilities update, a media-button dispatch to a framework
 * session, a notification action on a player, or a state change on a constraint tracker. target is
 * cast to the type its kind expects, so each receiver must be built with a matching pair.
 * Unmatched actions and null inputs are ignored rather than reported.
 */
package app.twilight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import app.animation.MonitorBase;
import app.audio.AudioCapabilitiesMonitor;
import app.audio.CapabilityReader;
import app.backnav.TaskRunnable;
import app.constraints.BatteryLevelLog;
import app.constraints.BroadcastConstraintTracker;
import app.constraints.ChargingStateLog;
import app.constraints.StorageStateLog;
import app.media.AsyncObserver;
import app.media.PlaybackUtil;
import app.notification.NotificationController;
import app.player.PlayerControl;
import app.session.SessionStub;
import app.sessioncompat.CompatSession;
import app.sessioncompat.CompatSessionImpl;

import java.util.Objects;

import work.coroutine.Logger;

public final class ForwardingReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    /**
     * kind values 0 to 4 select the branches below; any other value treats target as a
     * BroadcastConstraintTracker.
     */
    public ForwardingReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            // The context and intent are not read here; the monitor's refresh decides what to do.
            case 0:
                ((MonitorBase) this.target).refresh();
                return;
            case 1:
                AsyncObserver observer = (AsyncObserver) this.target;
                // The work runs on the observer's executor rather than inside onReceive, and the
                // runnable gets this receiver and the context but not the intent.
                observer.executor.execute(new TaskRunnable(12, (ForwardingReceiver) this, context));
                return;
            case 2:
                // The sticky broadcast delivered at registration is skipped, so only later changes
                // reach the monitor.
                if (!isInitialStickyBroadcast()) {
                    AudioCapabilitiesMonitor monitor = (AudioCapabilitiesMonitor) this.target;
                    // Capabilities are rebuilt from the intent together with the monitor's
                    // attributes and its routed device.
                    monitor.onCapabilitiesChanged(CapabilityReader.read(context, intent, monitor.attributes, monitor.routedDevice));
                    return;
                }
                return;
            case 3:
                if (Objects.equals(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
                    KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                    // A media-button intent with no key event is dropped; one that has a key event
                    // is forwarded to the framework session reached through the stub's connection.
                    if (keyEvent != null) {
                        ((CompatSessionImpl) ((CompatSession) ((SessionStub) this.target).connection.compatSession).impl).frameworkSession.dispatchMediaButtonEvent(keyEvent);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                NotificationController controller = (NotificationController) this.target;
                final int instanceId = controller.instanceId;
                final PlayerControl player = controller.player;
                // Nothing is handled while no player is set or while the controller has not
                // started.
                if (player == null) {
                    return;
                }
                if (!controller.started) {
                    return;
                }
                // A missing INSTANCE_ID extra defaults to the controller's own id and so passes;
                // any other id causes the intent to be ignored.
                if (intent.getIntExtra("INSTANCE_ID", instanceId) != instanceId) {
                    return;
                }
                final String action = intent.getAction();
                if ("androidx.media3.ui.notification.play".equals(action)) {
                    PlaybackUtil.handlePlay(player);
                    return;
                }
                if ("androidx.media3.ui.notification.pause".equals(action)) {
                    PlaybackUtil.handlePause(player);
                    return;
                }
                if ("androidx.media3.ui.notification.prev".equals(action)) {
                    // Each seek runs only when the player reports the matching command as
                    // available; otherwise the action is dropped.
                    if (player.isCommandAvailable(7)) {
                        player.seekToPrevious();
                        return;
                    }
                    return;
                }
                if ("androidx.media3.ui.notification.rewind".equals(action)) {
                    if (player.isCommandAvailable(11)) {
                        player.seekBack();
                        return;
                    }
                    return;
                }
                if ("androidx.media3.ui.notification.ffwd".equals(action)) {
                    if (player.isCommandAvailable(12)) {
                        player.seekForward();
                        return;
                    }
                    return;
                }
                if ("androidx.media3.ui.notification.next".equals(action)) {
                    if (player.isCommandAvailable(9)) {
                        player.seekToNext();
                        return;
                    }
                    return;
                }
                if ("androidx.media3.ui.notification.stop".equals(action)) {
                    // Stopping and clearing media items are checked separately, so either can
                    // happen without the other.
                    if (player.isCommandAvailable(3)) {
                        player.stop();
                    }
                    if (player.isCommandAvailable(20)) {
                        player.clearMediaItems();
                        return;
                    }
                    return;
                }
                // Dismiss goes to the controller rather than the player; any other action falls
                // through to the final return.
                if ("androidx.media3.ui.notification.dismiss".equals(action)) {
                    controller.stopNotification();
                    return;
                }
                return;
            default:
                BroadcastConstraintTracker tracker = (BroadcastConstraintTracker) this.target;
                // The tracker type selects charging, battery level or storage handling.
                switch (tracker.type) {
                    case 0:
                        String chargingAction = intent.getAction();
                        // A null action returns before logging, and actions other than the four
                        // listed leave the state unchanged.
                        if (chargingAction == null) {
                            break;
                        }
                        Logger.get().debug(ChargingStateLog.TAG, "Received ".concat(chargingAction));
                        switch (chargingAction) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                tracker.setState(Boolean.FALSE);
                                break;
                            case "android.os.action.DISCHARGING":
                                tracker.setState(Boolean.FALSE);
                                break;
                            case "android.os.action.CHARGING":
                                tracker.setState(Boolean.TRUE);
                                break;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                tracker.setState(Boolean.TRUE);
                                break;
                        }
                        break;
                    case 1:
                        // After logging, the action is read again and null-checked a second time
                        // before the hash switch.
                        if (intent.getAction() == null) {
                            break;
                        }
                        Logger.get().debug(BatteryLevelLog.TAG, "Received " + intent.getAction());
                        String action2 = intent.getAction();
                        if (action2 != null) {
                            int hashCode = action2.hashCode();
                            // The hash only narrows the candidate and equals confirms it, so
                            // another string with the same hash changes nothing. BATTERY_LOW sets
                            // false and BATTERY_OKAY sets true.
                            if (hashCode != -1980154005) {
                                if (hashCode == 490310653 && action2.equals("android.intent.action.BATTERY_LOW")) {
                                    tracker.setState(Boolean.FALSE);
                                }
                            } else {
                                if (action2.equals("android.intent.action.BATTERY_OKAY")) {
                                    tracker.setState(Boolean.TRUE);
                                }
                            }
                        }
                        break;
                    default:
                        if (intent.getAction() == null) {
                            break;
                        }
                        Logger.get().debug(StorageStateLog.TAG, "Received " + intent.getAction());
                        String action3 = intent.getAction();
                        if (action3 != null) {
                            int hashCode2 = action3.hashCode();
                            // Same pattern as the battery case: DEVICE_STORAGE_LOW sets false and
                            // DEVICE_STORAGE_OK sets true, once equals confirms the hash match.
                            if (hashCode2 != -1181163412) {
                                if (hashCode2 == -730838620 && action3.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                    tracker.setState(Boolean.TRUE);
                                }
                            } else {
                                if (action3.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                    tracker.setState(Boolean.FALSE);
                                }
                            }
                        }
                        break;
                }
        }
    }
}
