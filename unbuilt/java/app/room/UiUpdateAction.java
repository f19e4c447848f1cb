/*
 * A function object bound to a receiver, where caseId picks the update that invoke performs with
 * its single argument. The cases cover invalidation observers, a worker failure, the channel
 * player's title, its next and previous buttons and its subtitle, program details in a fragment or
 * a list row, progress bars, and enabling or disabling an interaction node. Each case casts
 * receiver and value to the types that case expects, so the caseId given at construction must
 * match the receiver's type. Each case that completes returns UnitValue.INSTANCE.
 */
package app.room;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;

import app.livestream.zapping.ChannelClickListener;
import app.livestream.zapping.ProgramInfoFragment;
import app.twilight.BaseActivity;

import bars.AppBar;

import channels.ChannelModel;

import collection.FlatSet;

import collections.Lists;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import core.UnitValue;

import de.dalrivan.code.zapp.app.livestream.ui.detail.ChannelPlayerActivity;

import function.Fn1;

import interaction.EmitTask;
import interaction.InteractionNode;

import listing.ProgramViewHolder;
import listing.ProgramViews;

import math.Rounding;

import program.ProgramInfo;

import reflect.BoundReference;

import tasks.CoroutinesKt;
import tasks.Worker;

import touch.UserInteraction;

import app.scroll.StateHolder;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public final class UiUpdateAction extends BoundReference implements Fn1 {
    /**
     * Selects the branch in invoke; values 0 to 9 have their own cases, and any other value runs
     * the interaction-node branch.
     */
    public final int caseId;

    public UiUpdateAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int referenceFlags, int caseId) {
        super(arity, receiver, owner, name, signature, flags, referenceFlags);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object value) {
        UnitValue unit = UnitValue.INSTANCE;
        Object receiver = this.receiver;
        switch (this.caseId) {
            case 0: {
                InvalidationRegistry registry = (InvalidationRegistry) receiver;
                // The observer values are copied to a list while the lock is held, so the loop
                // below runs without the lock.
                ReentrantLock lock = registry.lock;
                lock.lock();
                Iterable observers;
                try {
                    observers = Lists.toList((Iterable) registry.observers.values());
                } finally {
                    lock.unlock();
                }
                Iterator iterator = observers.iterator();
                if (iterator.hasNext()) {
                    ((InvalidationObserver) iterator.next()).getClass();
                    // any registered observer ends in a NullPointerException here
                    throw null;
                }
                return unit;
            }
            // Passes the argument, cast to Throwable, to the worker's fail.
            case 1: {
                ((Worker) receiver).fail((Throwable) value);
                return unit;
            }
            case 2: {
                ChannelModel channel = (ChannelModel) value;
                Activity activity = (ChannelPlayerActivity) receiver;
                // The channel's name becomes the activity title.
                activity.setTitle(channel.name);
                return unit;
            }
            case 3: {
                ChannelModel channel = (ChannelModel) value;
                ChannelPlayerActivity activity = (ChannelPlayerActivity) receiver;
                // The button is enabled only for a non-null channel, and a listener is attached
                // only then, so a disabled button keeps whatever listener it had before.
                activity.getBinding().nextButton.setEnabled(channel != null);
                if (channel != null) {
                    activity.getBinding().nextButton.setOnClickListener(new ChannelClickListener(activity, channel, 1));
                }
                return unit;
            }
            case 4: {
                ChannelModel channel = (ChannelModel) value;
                ChannelPlayerActivity activity = (ChannelPlayerActivity) receiver;
                activity.getBinding().previousButton.setEnabled(channel != null);
                if (channel != null) {
                    // Works like the next button but passes 0 as the listener's last argument,
                    // where the next button passes 1.
                    activity.getBinding().previousButton.setOnClickListener(new ChannelClickListener(activity, channel, 0));
                }
                return unit;
            }
            case 5: {
                String str = (String) value;
                BaseActivity activity = (ChannelPlayerActivity) receiver;
                AppBar appBar = activity.getAppBar();
                // Activities without an app bar ignore the subtitle.
                if (appBar != null) {
                    appBar.setSubtitle(str);
                }
                return unit;
            }
            case 6: {
                ProgramInfo info = (ProgramInfo) value;
                ProgramInfoFragment fragment = (ProgramInfoFragment) receiver;
                ((MaterialTextView) fragment.binding.titleView).setText(Html.fromHtml(info.title, 0));
                // Text is rendered with Html.fromHtml in legacy mode 0. The subtitle and
                // description are hidden with GONE when null or empty, and their text is set only
                // when they are shown, so a hidden view keeps its earlier text.
                String subtitle = info.subtitle;
                ((MaterialTextView) fragment.binding.subtitleView).setVisibility(subtitle != null && subtitle.length() != 0 ? View.VISIBLE : View.GONE);
                if (subtitle != null && subtitle.length() != 0) {
                    ((MaterialTextView) fragment.binding.subtitleView).setText(Html.fromHtml(subtitle, 0));
                }
                String description = info.description;
                ((MaterialTextView) fragment.binding.descriptionView).setVisibility(description != null && description.length() != 0 ? View.VISIBLE : View.GONE);
                if (description != null && description.length() != 0) {
                    ((MaterialTextView) fragment.binding.descriptionView).setText(Html.fromHtml(description, 0));
                }
                // The time view is shown only when formatTime returns non-null, but setText runs
                // in both cases, so a null time also clears the old text.
                String time = info.formatTime(fragment.getHostContext());
                ((MaterialTextView) fragment.binding.timeView).setVisibility(time != null ? View.VISIBLE : View.GONE);
                ((MaterialTextView) fragment.binding.timeView).setText(time);
                return unit;
            }
            case 7: {
                Float progress = (Float) value;
                ProgramInfoFragment fragment = (ProgramInfoFragment) receiver;
                StateHolder stateHolder = fragment.binding;
                // A null progress hides the bar with INVISIBLE, which, unlike GONE, keeps its
                // layout space.
                if (progress == null) {
                    ((LinearProgressIndicator) stateHolder.progressView).setVisibility(View.INVISIBLE);
                } else {
                    // The fraction is scaled by the bar's max and rounded: 0.25 with a max of 100
                    // gives 25.
                    LinearProgressIndicator indicator = (LinearProgressIndicator) stateHolder.progressView;
                    float floatValue = progress;
                    indicator.setProgress(Rounding.roundToInt(floatValue * ((LinearProgressIndicator) fragment.binding.progressView).getMax()));
                    ((LinearProgressIndicator) fragment.binding.progressView).setVisibility(View.VISIBLE);
                }
                return unit;
            }
            case 8: {
                ProgramInfo info = (ProgramInfo) value;
                // Same rendering as the fragment case, but for a list row and without a
                // description; formatTime gets the time view's own context.
                ProgramViews programViews = ((ProgramViewHolder) receiver).views;
                programViews.title().setText(Html.fromHtml(info.title, 0));
                String subtitle = info.subtitle;
                programViews.subtitle().setVisibility(subtitle != null && subtitle.length() != 0 ? View.VISIBLE : View.GONE);
                if (subtitle != null && subtitle.length() != 0) {
                    programViews.subtitle().setText(Html.fromHtml(subtitle, 0));
                }
                Context context = programViews.time().getContext();
                String time = info.formatTime(context);
                programViews.time().setVisibility(time != null ? View.VISIBLE : View.GONE);
                programViews.time().setText(time);
                return unit;
            }
            case 9: {
                Float progress = (Float) value;
                ProgramViews programViews = ((ProgramViewHolder) receiver).views;
                // Indeterminate mode is switched off on every call. Only a null progress touches
                // the enabled state, setting it to false and leaving the progress value as it was.
                programViews.progress().setIndeterminate(false);
                if (progress == null) {
                    programViews.progress().setEnabled(false);
                } else {
                    // For example, 0.5 with a max of 1000 rounds to 500.
                    int rounded = Rounding.roundToInt(progress * programViews.progress().getMax());
                    programViews.progress().setProgress(rounded);
                }
                return unit;
            }
            default: {
                boolean enabled = (Boolean) value;
                InteractionNode node = (InteractionNode) receiver;
                FlatSet interactions = node.activeInteractions;
                // true activates the node. false emits an event for each tracked interaction when
                // there is a source, then always clears the tracked state and deactivates the
                // node.
                if (enabled) {
                    node.onActivated();
                } else {
                    if (node.source != null) {
                        // visit every occupied slot of the packed metadata words
                        Object[] elements = interactions.elements;
                        long[] metadata = interactions.metadata;
                        // Groups 0 to metadata.length - 2 are scanned; with fewer than two words
                        // the loop is skipped.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Only groups that pass this mask test are visited slot by slot.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Each group before the last visits 8 slots. For the last
                                    // group, ~0 >>> 31 is 1, so it visits 7 slots and the loop
                                    // then stops. With metadata of length 3, group 0 covers
                                    // elements 0 to 7 and group 1 covers elements 8 to 14.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // A low byte under 128 marks the slot as holding an
                                        // element at index group * 8 + slot; shifting the word by
                                        // 8 moves the next slot's byte down.
                                        if ((word & 0xffL) < 128L) {
                                            UserInteraction item = (UserInteraction) elements[(group << 3) + slot];
                                            // Each launch runs an EmitTask in the node's scope
                                            // with 0 as its last argument, while the pending
                                            // interaction below uses 1.
                                            CoroutinesKt.launch(node.getScope(), null, null, new EmitTask(node, item, null, 0), 3);
                                        }
                                        word >>= 8;
                                    }
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        UserInteraction pending = node.pendingInteraction;
                        if (pending != null) {
                            CoroutinesKt.launch(node.getScope(), null, null, new EmitTask(node, pending, null, 1), 3);
                        }
                    }
                    // Clearing runs after the launches, whose tasks already hold their items, and
                    // it runs even when source is null.
                    interactions.clear();
                    node.pendingInteraction = null;
                    node.onDeactivated();
                }
                return unit;
            }
        }
    }
}
