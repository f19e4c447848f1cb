/*
 * Packs many unrelated single-argument functions into one qf.l_2 implementation: a constructor
 * fixes caseId and a switches on it, so each instance always runs the same branch. Branches
 * include choosing a scroll spec by device feature, string and night-mode predicates, SQL reads
 * and writes on PersistedMediathekShow and SearchQuery, observer fan-out and text range splitting.
 * Ids with no case, such as 10, 11 and 13, fall to the default branch. Any Throwable raised inside
 * is rethrown unchanged through sneakyThrow.
 */
package app.scroll;

import android.content.Context;
import android.content.res.Resources;

import de.dalrivan.code.zapp.models.shows.SellelioShow;

import info.TitleData;
import persistence.DownloadStatus;
import persistence.PersistedMediathekShow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class DispatchLambda implements qf.l_2 {
    /**
     * Branch selector read by a on every call; it never changes after construction.
     */
    public final int caseId;

    /**
     * Selects case 19, which returns bf.n_2.a for any argument.
     */
    public DispatchLambda(final int id, final f0.o_2 state) {
        caseId = 19;
    }

    @Override
    public final Object a(final Object arg) {
        // Every branch runs inside this try so that any Throwable, checked ones included, can
        // leave a even though a declares no throws clause.
        try {
            switch (caseId) {
                case 0: {
                    // Reads the Context through node and localContext, then asks its package
                    // manager for the leanback feature; ScrollDefaults.flingSpec is built on this
                    // case.
                    final a1.m_2 node = (a1.m_2) arg;
                    final s0.o2_2 localContext = g2.l0_2.b;
                    Object spec;
                    // TV devices get the soft knee spec, everything else the default one
                    if (!((Context) s0.q_2.r(node, localContext)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                        spec = Defaults.helper;
                    } else {
                        spec = ScrollDefaults.interpolator;
                    }
                    return spec;
                }
                // The cast and unboxing throw ClassCastException for a non-Long and
                // NullPointerException for null; otherwise the value is ignored.
                case 1: {
                    ((Long)arg).longValue();
                    return bf.n_2.a;
                }
                case 2: {
                    // Answers true for every argument, including null.
                    return true;
                }
                case 3: {
                    final qf.a_2 callback = (qf.a_2) arg;
                    // Runs the callback for its side effect only.
                    callback.b();
                    return bf.n_2.a;
                }
                case 4: {
                    // Cases 4 and 5 apply the same rf.k.a test against "external_primary" and
                    // return opposite results, so exactly one of them is true for a given string.
                    return Boolean.valueOf(!rf.k.a((String) arg, "external_primary"));
                }
                case 5: {
                    return Boolean.valueOf(rf.k.a((String) arg, "external_primary"));
                }
                case 6: {
                    final Resources resources = (Resources) arg;
                    // Masks uiMode with 0x30 and compares it to 32, Android's UI_MODE_NIGHT_YES:
                    // uiMode 0x21 gives 0x20 = 32 and true, while 0x11 gives 0x10 and false.
                    return (resources.getConfiguration().uiMode & 0x30) == 32;
                }
                case 7: {
                    // Cases 7, 17 and 19 ignore their argument and return bf.n_2.a.
                    return bf.n_2.a;
                }
                case 8: {
                    // Wraps the map in a new d1.e_2; a non-Map argument throws ClassCastException.
                    return new d1.e_2((Map) arg);
                }
                case 9: {
                    // Identity: the argument comes back unchanged.
                    return arg;
                }
                case 12: {
                    final r8.a_2 connection = (r8.a_2) arg;
                    // Only rows with downloadStatus 4 are selected; the finally block closes the
                    // statement even when reading a row throws.
                    final r8.c_2 statement = connection.S("SELECT * FROM PersistedMediathekShow WHERE downloadStatus=4");
                    final ArrayList<PersistedMediathekShow> shows;
                    try {
                        // Column positions are looked up by name once, before the loop, so the row
                        // reads below do not depend on the column order that SELECT * yields.
                        final int idIndex = tf.a_2.l(statement, "id");
                        final int createdAtIndex = tf.a_2.l(statement, "createdAt");
                        final int showUpdatedAtIndex = tf.a_2.l(statement, "showUpdatedAt");
                        final int downloadIdIndex = tf.a_2.l(statement, "downloadId");
                        final int downloadedAtIndex = tf.a_2.l(statement, "downloadedAt");
                        final int downloadedVideoPathIndex = tf.a_2.l(statement, "downloadedVideoPath");
                        final int downloadStatusIndex = tf.a_2.l(statement, "downloadStatus");
                        final int downloadProgressIndex = tf.a_2.l(statement, "downloadProgress");
                        final int bookmarkedIndex = tf.a_2.l(statement, "bookmarked");
                        final int bookmarkedAtIndex = tf.a_2.l(statement, "bookmarkedAt");
                        final int lastPlayedBackAtIndex = tf.a_2.l(statement, "lastPlayedBackAt");
                        final int playbackPositionIndex = tf.a_2.l(statement, "playbackPosition");
                        final int videoDurationIndex = tf.a_2.l(statement, "videoDuration");
                        final int apiIdIndex = tf.a_2.l(statement, "apiId");
                        final int topicIndex = tf.a_2.l(statement, "topic");
                        final int titleIndex = tf.a_2.l(statement, "title");
                        final int descriptionIndex = tf.a_2.l(statement, "description");
                        final int channelIndex = tf.a_2.l(statement, "channel");
                        final int timestampIndex = tf.a_2.l(statement, "timestamp");
                        final int sizeIndex = tf.a_2.l(statement, "size");
                        final int durationIndex = tf.a_2.l(statement, "duration");
                        final int filmlisteTimestampIndex = tf.a_2.l(statement, "filmlisteTimestamp");
                        final int websiteUrlIndex = tf.a_2.l(statement, "websiteUrl");
                        final int subtitleUrlIndex = tf.a_2.l(statement, "subtitleUrl");
                        final int videoUrlIndex = tf.a_2.l(statement, "videoUrl");
                        final int videoUrlLowIndex = tf.a_2.l(statement, "videoUrlLow");
                        final int videoUrlHdIndex = tf.a_2.l(statement, "videoUrlHd");
                        shows = new ArrayList<>();
                        // Each call to K moves to the next row; when no row matches, the loop
                        // never runs and an empty list is returned.
                        while (statement.K()) {
                            final int id = (int) statement.getLong(idIndex);
                            // timestamps are stored as millis, 0 meaning no date
                            final long createdAtMillis = statement.getLong(createdAtIndex);
                            final ii.a_2 createdAt = createdAtMillis == 0L ? null : new ii.a_2(createdAtMillis);
                            // createdAt is required: a stored 0 maps to null and aborts the whole
                            // read with this exception, while the other dates below quietly become
                            // null for both SQL NULL and 0.
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                            }
                            final Long showUpdatedAtMillis = statement.isNull(showUpdatedAtIndex) ? null : statement.getLong(showUpdatedAtIndex);
                            final ii.a_2 showUpdatedAt = showUpdatedAtMillis != null && showUpdatedAtMillis.longValue() != 0L ? new ii.a_2(showUpdatedAtMillis.longValue()) : null;
                            final int downloadId = (int) statement.getLong(downloadIdIndex);
                            final Long downloadedAtMillis = statement.isNull(downloadedAtIndex) ? null : statement.getLong(downloadedAtIndex);
                            final ii.a_2 downloadedAt = downloadedAtMillis == null || downloadedAtMillis.longValue() == 0L ? null : new ii.a_2(downloadedAtMillis.longValue());
                            final String downloadedVideoPath = statement.isNull(downloadedVideoPathIndex) ? null : statement.n(downloadedVideoPathIndex);
                            // The stored integer is used as an index into DownloadStatus.entries,
                            // so it must be a valid position in that list.
                            final int statusOrdinal = (int) statement.getLong(downloadStatusIndex);
                            final DownloadStatus downloadStatus = (DownloadStatus) DownloadStatus.entries.get(statusOrdinal);
                            final int downloadProgress = (int) statement.getLong(downloadProgressIndex);
                            // Any nonzero stored value counts as bookmarked: 1 or 2 give true, 0
                            // gives false.
                            final boolean bookmarked = (int) statement.getLong(bookmarkedIndex) != 0;
                            final Long bookmarkedAtMillis = statement.isNull(bookmarkedAtIndex) ? null : statement.getLong(bookmarkedAtIndex);
                            final ii.a_2 bookmarkedAt = bookmarkedAtMillis == null || bookmarkedAtMillis.longValue() == 0L ? null : new ii.a_2(bookmarkedAtMillis.longValue());
                            final Long lastPlayedBackAtMillis = statement.isNull(lastPlayedBackAtIndex) ? null : statement.getLong(lastPlayedBackAtIndex);
                            final ii.a_2 lastPlayedBackAt = lastPlayedBackAtMillis == null || lastPlayedBackAtMillis.longValue() == 0L ? null : new ii.a_2(lastPlayedBackAtMillis.longValue());
                            final long playbackPosition = statement.getLong(playbackPositionIndex);
                            final long videoDuration = statement.getLong(videoDurationIndex);
                            final String apiId = statement.n(apiIdIndex);
                            final String topic = statement.n(topicIndex);
                            final String title = statement.n(titleIndex);
                            final String description = statement.isNull(descriptionIndex) ? null : statement.n(descriptionIndex);
                            final String channel = statement.n(channelIndex);
                            final int timestamp = (int) statement.getLong(timestampIndex);
                            final long size = statement.getLong(sizeIndex);
                            final String duration = statement.isNull(durationIndex) ? null : statement.n(durationIndex);
                            final int filmlisteTimestamp = (int) statement.getLong(filmlisteTimestampIndex);
                            final String websiteUrl = statement.isNull(websiteUrlIndex) ? null : statement.n(websiteUrlIndex);
                            final String subtitleUrl = statement.isNull(subtitleUrlIndex) ? null : statement.n(subtitleUrlIndex);
                            final String videoUrl = statement.n(videoUrlIndex);
                            final String videoUrlLow = statement.isNull(videoUrlLowIndex) ? null : statement.n(videoUrlLowIndex);
                            final String videoUrlHd = statement.isNull(videoUrlHdIndex) ? null : statement.n(videoUrlHdIndex);
                            // The catalogue columns form a SellelioShow, which is then nested
                            // inside a PersistedMediathekShow built from the local download,
                            // bookmark and playback columns.
                            final SellelioShow show = new SellelioShow(apiId, topic, title, description, channel, timestamp, size, duration, filmlisteTimestamp, websiteUrl, subtitleUrl, videoUrl, videoUrlLow, videoUrlHd);
                            shows.add(new PersistedMediathekShow(id, createdAt, showUpdatedAt, downloadId, downloadedAt, downloadedVideoPath, downloadStatus, downloadProgress, bookmarked, bookmarkedAt, lastPlayedBackAt, playbackPosition, videoDuration, show));
                        }
                    } finally {
                        statement.close();
                    }
                    return shows;
                }
                case 14: {
                    // Resets playbackPosition to 0 on every row; K runs the update and the
                    // statement is closed even if that throws.
                    final r8.c_2 statement = ((r8.a_2) arg).S("UPDATE PersistedMediathekShow SET playbackPosition=0");
                    try {
                        statement.K();
                        return bf.n_2.a;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 15: {
                    // Deletes every SearchQuery row, with the same run-then-close pattern as case
                    // 14.
                    final r8.c_2 statement = ((r8.a_2) arg).S("DELETE FROM SearchQuery");
                    try {
                        statement.K();
                        return bf.n_2.a;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 16: {
                    // Notifies while holding the monitor on e1.q_2.c, calling each observer in
                    // list order with the same argument.
                    synchronized (e1.q_2.c) {
                        final Object observers = e1.q_2.i;
                        // The size is read once before the loop; because callbacks run under the
                        // lock, a callback that blocks also blocks every other thread
                        // synchronizing on that monitor.
                        final int size = ((Collection)observers).size();
                        for (int i = 0; i < size; ++i) {
                            ((qf.l_2)((List)observers).get(i)).a(arg);
                        }
                        return bf.n_2.a;
                    }
                }
                case 17: {
                    return bf.n_2.a;
                }
                case 18: {
                    final List list = (List)arg;
                    // Expects at least two numbers and truncates each to int, so [3, 7.9] becomes
                    // (3, 7); a shorter list throws IndexOutOfBoundsException.
                    return new f0.s_2(((Number)list.get(0)).intValue(), ((Number)list.get(1)).intValue());
                }
                case 19: {
                    return bf.n_2.a;
                }
                // Casts the argument and null-checks it through getClass, then always throws
                // bf.g_2(0), so this case never returns a value.
                case 20: {
                    ((g8.b_2)arg).getClass();
                    throw new bf.g_2(0);
                }
                case 21: {
                    // Advances the statement one step and returns what K reports.
                    return ((r8.c_2)arg).K();
                }
                case 22: {
                    final r8.c_2 statement = (r8.c_2)arg;
                    final df.j_2 builder = new df.j_2();
                    // Reads column 0 of every row as an int into the builder, which g8.x_2.j then
                    // turns into the result; with no rows the builder stays empty.
                    while (statement.K()) {
                        builder.add((int)statement.getLong(0));
                    }
                    return g8.x_2.j(builder);
                }
                case 23: {
                    // Cast only; an argument that is not an i9.k throws ClassCastException.
                    return (i9.k)arg;
                }
                case 24: {
                    final ff.e_2 element = (ff.e_2)arg;
                    // Keeps ig.r_2 elements and maps everything else, null included, to null.
                    return element instanceof ig.r_2 ? (ig.r_2)element : null;
                }
                case 25: {
                    final p2.e_2 range = (p2.e_2)arg;
                    final Object item = range.a;
                    // A range is split only when its item is a p2.u_2 whose annotation exists and
                    // has at least one of fields a to d set; otherwise the single-element result
                    // at the end is returned.
                    if (item instanceof p2.u_2) {
                        final p2.p0_2 annotation = ((p2.u_2)item).a();
                        if (annotation != null) {
                            if (annotation.a != null || annotation.b != null || annotation.c != null || annotation.d != null) {
                                final p2.p0_2 current = ((p2.u_2)range.a).a();
                                p2.k0_2 style;
                                // Uses the annotation's own style when present, falling back to a
                                // freshly built p2.k0_2 otherwise.
                                if (current == null || (style = current.a) == null) {
                                    style = new p2.k0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                                }
                                // Returns the original range followed by a second range over the
                                // same b to c span carrying the chosen style.
                                return eh.d_2.g(new p2.e_2[] { range, new p2.e_2(range.b, range.c, style) });
                            }
                        }
                    }
                    return eh.d_2.g(new p2.e_2[] { range });
                }
                case 26: {
                    final m2.w_2 receiver = (m2.w_2)arg;
                    receiver.a(m2.s_2.z, bf.n_2.a);
                    return bf.n_2.a;
                }
                case 27: {
                    // Case 27 and the default branch make the same m2.u_2.a call with 0.
                    m2.u_2.a((m2.w_2)arg, 0);
                    return bf.n_2.a;
                }
                case 28: {
                    final String text = ((TitleData)arg).text;
                    // A null text yields an empty string rather than null.
                    final String html = text != null ? ag.r_2.K(text, "\n", "<br />") : null;
                    return html == null ? "" : html;
                }
                default: {
                    // Reached by every caseId not listed above.
                    m2.u_2.a((m2.w_2)arg, 0);
                    return bf.n_2.a;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw is never reached; it exists only so the
            // catch block ends in a throw under the language's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Main constructor: the id is stored directly as the branch a runs, and ScrollDefaults uses id
     * 0.
     */
    public DispatchLambda(final int caseId) {
        this.caseId = caseId;
    }

    /**
     * Selects case 20, whose branch always throws.
     */
    public DispatchLambda(final g8.v_2 source) {
        caseId = 20;
    }

    // rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the very
        // same Throwable object is thrown without wrapping.
        throw (T) thrown;
    }
}
