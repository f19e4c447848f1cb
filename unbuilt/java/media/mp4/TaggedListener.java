/*
 * Routes callbacks from many interfaces through one object. kind says which role the object plays,
 * and target holds what each method casts to its own type. invoke, accept, consume and
 * runInSession switch on kind. The other methods ignore kind and rely on the caller giving the
 * right target. A mismatched kind and target fails with ClassCastException at the cast. Both
 * fields are final, so an instance keeps one role for its whole life.
 */
package media.mp4;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import adapters.Reloadable;
import app.media.MediaEventListener;
import app.media.MediaLoadInfo;
import app.view.ExtractorUtil;
import app.view.StreamMetadata;
import app.view.TimestampConverter;

import base.KeyedValueFunction;

import collect.EntryTransformer;
import collect.FrozenList;
import collect.FrozenListBuilder;
import collect.KeyedTransform;
import collect.ListUtil;
import collect.RegularFrozenList;
import collect.TransformedMultimap;

import common.AttributesInfo;
import common.Errors;
import common.MetadataInfo;
import common.PlayerData;
import common.PlayerListener;
import common.PlayerSetting;
import common.TrackGroupInfo;
import common.TracksInfo;

import de.dalrivan.code.zapp.app.search.results.SearchResultsFragment;

import encoder.CueEncoder;

import framework.FrameworkOpenHelper;

import graphics.Insets;

import insets.InsetsDispatcher;
import insets.InsetsTarget;

import lang.UnitValue;

import player.DecoderStats;
import player.PlayerImpl;

import selection.SelectionParameters;
import selection.SelectionTrackInfo;
import selection.TrackInfoFactory;

import session.ControllerCallback;
import session.ControllerCallbackTask;
import session.ControllerInfo;
import session.PlayerTask;
import session.PlayerWrapper;
import session.SessionImpl;
import session.SessionResult;
import session.SessionStub;
import session.SessionTask;

import sqlite.OpenHelper;
import sqlite.OpenHelperFactory;

import subtitle.SubtitleSample;
import subtitle.SubtitleWriter;
import subtitle.TimedCues;

import text.CueGroup;

import ts.SeiReader;

import util.Consumer;
import util.ListenerEvent;
import util.MediaUtil;
import util.OpenHelperConfig;
import util.ParsableBytes;

import viewcompat.ApplyInsetsListener;
import viewcompat.InsetsImpl;
import viewcompat.WindowInsetsWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TaggedListener implements Reloadable,
        TrackInfoFactory, ApplyInsetsListener, Consumer,
        TimestampConverter, ListenerEvent, KeyedTransform, OpenHelperFactory,
        ControllerCallbackTask, SessionTask, PlayerTask
{

    public final int kind;
    public final Object target;

    @Override
    public long timeUsToTargetTime(long timeUs)
    {
        // Converts microseconds to a sample position: timeUs times sampleRate divided by one
        // million, clamped to 0..totalSamples - 1. At 44,100 Hz, 2,000,000 µs gives 88,200 unless
        // the stream is shorter.
        StreamMetadata thiz = (StreamMetadata)target;
        long mediaPositionUs = MediaUtil.constrainValue(timeUs * thiz.sampleRate / 1000000L, 0L, thiz.totalSamples - 1L);
        return mediaPositionUs;
    }

    // Passes the stored value on to a player or analytics listener.
    @Override
    public void invoke(Object listener)
    {
        // Each kind pairs a target type with one listener callback: kinds 13 to 17 go to a
        // PlayerListener, and kind 20 goes to a MediaEventListener.
        switch (kind)
        {
            // Sends the playback value read from the player at call time, not when this object was
            // built.
            case 16:
                ((PlayerListener) listener).onStateChanged(((PlayerImpl) target).playbackInfo.playbackValue);
                break;

            case 17:
                ((PlayerListener) listener).onMetadataChanged(((MetadataInfo) target));
                break;

            case 15:
                ((PlayerListener) listener).onCues(((CueGroup) target));
                break;

            case 13:
                ((PlayerListener) listener).onTracksInfoChanged(((TracksInfo) target));
                break;

            case 14:
                ((PlayerListener) listener).onAttributesChanged(((AttributesInfo) target));
                break;

            case 20:
                ((MediaEventListener) listener).onVideoSizeChanged(((DecoderStats) target));
                break;

            // Only touches the listener, so a null listener throws NullPointerException and
            // nothing is delivered.
            default:
                ((MediaEventListener) listener).getClass();

        }
    }

    @Override
    public void accept(Object playbackStats) {
        switch (kind) {
            // kind 5 encodes the cues with their duration into a sample and always keeps that
            // sample in owner.samples.
            case 5:
                SubtitleWriter owner = ((SubtitleWriter) this.target);
                TimedCues incomingPlaybackUpdate = (TimedCues) playbackStats;

                SubtitleSample acceptedStats = new SubtitleSample(incomingPlaybackUpdate.startTimeUs,
                        CueEncoder.encode(incomingPlaybackUpdate.cues, incomingPlaybackUpdate.durationUs));

                owner.samples.add(acceptedStats);
                long discardThreshold = owner.seekTimeUs;

                // Writes the sample only when no seek time is set (Long.MIN_VALUE + 1) or the cue
                // ends at or after it; with seekTimeUs 5,000,000, a cue ending at 4,000,000 is
                // kept but not written.
                if (discardThreshold == -9223372036854775807L || incomingPlaybackUpdate.endTimeUs >= discardThreshold)
                {
                    owner.writeSample(acceptedStats);
                }

                break;

            // kind 6 collects the cues into a list builder.
            case 6:
                ((FrozenListBuilder) this.target).add((TimedCues) playbackStats);
                break;

            // Any other kind applies the stored setting to the given player wrapper, so
            // runOnPlayer can use such an instance as its Consumer.
            default:
                ((PlayerWrapper) playbackStats).apply((PlayerSetting) this.target);
        }
    }

    public TaggedListener(MediaLoadInfo dataspec, DecoderStats format)
    {
        // kind 20 routes invoke to the video size callback with this format.
        kind = 20;

        target = format;
    }

    public TaggedListener(MediaLoadInfo eventDispatcher, Object downloadDirectory, long startPosition)
    {
        kind = 21;

        target = downloadDirectory;
    }

    public TaggedListener(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    public void consume(long timeUs, ParsableBytes buffer) {

        // kind 0 sends caption data to a fragmented reader's outputs, and kind 11 to a SEI
        // reader's outputs, both through consume; every other kind uses consumeCcData on a SEI
        // reader.
        switch(kind) {
            case 0:
                ExtractorUtil.consume(timeUs, buffer, (((FragmentedReader)this.target).ceaOutputs));
                break;

            case 11:
                ExtractorUtil.consume(timeUs, buffer, (((SeiReader)this.target).outputs));
                break;

            default:
                ExtractorUtil.consumeCcData(timeUs, buffer, (((SeiReader)this.target).outputs));

        }
    }

    /**
     * target must be a Consumer, such as a TaggedListener whose kind reaches accept's default
     * branch.
     */
    @Override
    public void runOnPlayer(PlayerWrapper player, ControllerInfo controller)
    {
        ((Consumer)target).accept(player);
    }

    @Override
    public RegularFrozenList create(int rendererIndex, TrackGroupInfo group, int[] trackSupport)
    {


        // target must be the SelectionParameters shared by every track entry.
        SelectionParameters parameters = (SelectionParameters)target;
        FrozenListBuilder mutableBuilder = FrozenList.builder();
        // Adds one entry per track in the group, so trackSupport must hold at least group.length
        // values.
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++)
        {
            mutableBuilder.add(new SelectionTrackInfo(rendererIndex, group, trackIndex, parameters, trackSupport[trackIndex]));
        }
        // The built list follows the track order within the group.
        return mutableBuilder.build();
    }

    /**
     * Sends the stored PlayerData with the caller's sequence number.
     */
    @Override
    public void runOnCallback(ControllerCallback callback, int seq) throws RemoteException
    {
        callback.dispatch(seq, (PlayerData) target);
    }

    @Override
    public Object runInSession(SessionImpl session, ControllerInfo controller, int seq) {
        Object result;


        Object target = this.target;
        // kind 25 passes the target list to the session; every other kind treats target as a
        // PlayerTask.
        switch (this.kind)
        {
            case 25:
                result = session.handleItems(controller, ((FrozenList) target));
                break;

            default:
                PlayerTask task = ((PlayerTask) target);
                // A released session skips the task and sends no result, but the method still
                // returns UnitValue.INSTANCE.
                if (!session.isReleased())
                {
                    task.runOnPlayer(session.player, controller);
                    // A SessionResult built with 0 is sent only after the task has run on the
                    // player.
                    SessionStub.sendResult(session, controller, seq, new SessionResult(0));
                }
                result = UnitValue.INSTANCE;
                break;
        }

        return result;
    }


    @Override
    public Object transform(Object key, Object values)
    {
        TransformedMultimap multimap = ((TransformedMultimap) target);
        Collection valueList = (Collection) values;
        EntryTransformer transformer = multimap.transformer;
        // Builds the result from the list, using the multimap's transformer bound to the key.
        return ListUtil.transform(((List) valueList), new KeyedValueFunction(transformer, key));
    }

    /**
     * Marks a reload as requested by setting the fragment view model's reloadRequested state to
     * TRUE.
     */
    @Override
    public void reload() {
        ((SearchResultsFragment) target).getViewModel().reloadRequested.updateState(null, Boolean.TRUE);
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        InsetsDispatcher pm = (InsetsDispatcher)target;
        InsetsImpl impl = insets.impl;
        // Merges the insets for the two type masks with Insets.max, once as reported and once
        // ignoring visibility.
        Insets safeInsets = Insets.max(impl.getInsets(519), impl.getInsets(64));
        Insets gestureInsets = Insets.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));

        ArrayList<InsetsTarget> listeners = pm.targets;
        int size = listeners.size();

        // Targets update only when either merged value differs from the stored one, so repeated
        // identical insets cause no apply calls.
        if (!(safeInsets.equals(pm.insets) && gestureInsets.equals(pm.insetsIgnoringVisibility)))
        {
            pm.insets = safeInsets;
            pm.insetsIgnoringVisibility = gestureInsets;
            // Walks the targets from last to first, setting both inset values on each before
            // calling apply.
            for (int longLivedListener = size - 1; longLivedListener >= 0; longLivedListener--)
            {
                InsetsTarget listener = listeners.get(longLivedListener);
                listener.insets = safeInsets;
                listener.insetsIgnoringVisibility = gestureInsets;
                listener.apply();
            }
        }
        // Returns the incoming insets unchanged.
        return insets;
    }

    @Override
    public OpenHelper create(OpenHelperConfig sqliteConfig)
    {
        Context context = (Context) target;

        String databaseName = (String) sqliteConfig.name;
        // The config's callback must be a Dispatcher.
        Dispatcher callback = (Dispatcher) sqliteConfig.callback;
        // Null and empty names both fail; the null return is reached only if the error helper
        // returns.
        if (databaseName != null && databaseName.length() != 0)
        {
            // Opens the named database with both trailing flags set to true.
            return new FrameworkOpenHelper(context, databaseName, callback, true, true);
        }

        Errors.throwIllegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.");

        return null;
    }


}
