/*
 * Runs one of several fixed SQL reads or writes, chosen by queryKind and driven by the single
 * integer showId. Most of them target the PersistedMediathekShow table, and one selects rows from
 * workspec. a() receives the connection, hands the connection a fixed SQL string, passes showId
 * for the placeholder, and maps the result columns into model objects, boxed scalars or a list.
 * Each statement is closed in a finally block before its value or exception leaves. Full-row reads
 * fill a SellelioShow nested in a PersistedMediathekShow, turn stored millis of 0 or NULL into
 * null times, and reject a createdAt of 0. Any Throwable from a branch leaves a() unchanged
 * through rethrow.
 */
package de;

import de.dalrivan.code.zapp.models.shows.SellelioShow;

import pagecache.v_2;

import f0.s_2;

import g0.d0_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import models.DownloadStatus;
import models.PersistedMediathekShow;

import o9.a0_2;
import o9.c0_2;

import p9.u_2;

import w9.p_2;

public final class SellelioShowQuery implements qf.l_2 {
    // Selects which statement a() runs.
    public final int queryKind;
    /**
     * Serves as a row id for kinds 0, 1, 3 and 6, as a downloadId for kinds 2, 4 and 5, and as the
     * count in the LIMIT expression for the workspec query; the kind 7 branch never reads it.
     */
    public final int showId;

    /**
     * Fixes queryKind at 7, so a() takes the branch that works on a d0_2 receiver instead of a
     * connection.
     */
    public SellelioShowQuery(s_2 source, int showId) {
        this.queryKind = 7;
        this.showId = showId;
    }

    /**
     * Maps the row whose id equals showId into a PersistedMediathekShow. A missing row and a
     * createdAt of 0 each throw an IllegalStateException with its own message. In both cases the
     * statement is closed before the exception leaves.
     */
    private final Object loadShow(Object obj) throws Exception {
        int showId = this.showId;
        r8.a_2 connection = (r8.a_2) obj;
        // getClass() on a null reference throws NullPointerException, so a null connection fails
        // here before any SQL is handed over.
        connection.getClass();
        r8.c_2 statement = connection.S("SELECT * FROM PersistedMediathekShow WHERE id=?");
        // showId is widened to long and passed together with 1, the position of the only
        // placeholder in the SQL.
        long boundId = (long) showId;

        try {
            statement.c(boundId, 1);
            // Each name must match a column returned by SELECT * on PersistedMediathekShow; the
            // reads below address columns only through these ints, so the table's column order
            // does not matter here.
            int idColumn = tf.a_2.l(statement, "id");
            int createdAtColumn = tf.a_2.l(statement, "createdAt");
            int showUpdatedAtColumn = tf.a_2.l(statement, "showUpdatedAt");
            int downloadIdColumn = tf.a_2.l(statement, "downloadId");
            int downloadedAtColumn = tf.a_2.l(statement, "downloadedAt");
            int downloadedVideoPathColumn = tf.a_2.l(statement, "downloadedVideoPath");
            int downloadStatusColumn = tf.a_2.l(statement, "downloadStatus");
            int downloadProgressColumn = tf.a_2.l(statement, "downloadProgress");
            int bookmarkedColumn = tf.a_2.l(statement, "bookmarked");
            int bookmarkedAtColumn = tf.a_2.l(statement, "bookmarkedAt");
            int lastPlayedBackAtColumn = tf.a_2.l(statement, "lastPlayedBackAt");
            int playbackPositionColumn = tf.a_2.l(statement, "playbackPosition");
            int videoDurationColumn = tf.a_2.l(statement, "videoDuration");
            int apiIdColumn = tf.a_2.l(statement, "apiId");
            int topicColumn = tf.a_2.l(statement, "topic");
            int titleColumn = tf.a_2.l(statement, "title");
            int descriptionColumn = tf.a_2.l(statement, "description");
            int channelColumn = tf.a_2.l(statement, "channel");
            int timestampColumn = tf.a_2.l(statement, "timestamp");
            int sizeColumn = tf.a_2.l(statement, "size");
            int durationColumn = tf.a_2.l(statement, "duration");
            int filmlisteTimestampColumn = tf.a_2.l(statement, "filmlisteTimestamp");
            int websiteUrlColumn = tf.a_2.l(statement, "websiteUrl");
            int subtitleUrlColumn = tf.a_2.l(statement, "subtitleUrl");
            int videoUrlColumn = tf.a_2.l(statement, "videoUrl");
            int videoUrlLowColumn = tf.a_2.l(statement, "videoUrlLow");
            int videoUrlHdColumn = tf.a_2.l(statement, "videoUrlHd");

            // When statement.K() returns false, control leaves the try, the statement is closed in
            // finally, and the "query result was empty" exception below is thrown.
            if (statement.K()) {
                int id = (int) statement.getLong(idColumn);
                long createdAtMillis = statement.getLong(createdAtColumn);
                // A stored 0 maps to null, which makes the method throw; any other value, for
                // example 5000, becomes an ii.a_2 built from those millis.
                ii.a_2 createdAt = createdAtMillis == 0 ? null : new ii.a_2(createdAtMillis);

                if (createdAt != null) {
                    Long showUpdatedAtValue;
                    // Both a NULL column and a stored 0 end as a null showUpdatedAt: the NULL
                    // check comes first, then the 0 test below.
                    if (statement.isNull(showUpdatedAtColumn)) {
                        showUpdatedAtValue = null;
                    } else {
                        showUpdatedAtValue = Long.valueOf(statement.getLong(showUpdatedAtColumn));
                    }

                    ii.a_2 showUpdatedAt;
                    if (showUpdatedAtValue != null) {
                        long millis = showUpdatedAtValue;
                        showUpdatedAt = millis == 0 ? null : new ii.a_2(millis);
                    } else {
                        showUpdatedAt = null;
                    }

                    // The (int) cast keeps only the low 32 bits of the stored long; the same holds
                    // for every other int column read here.
                    int downloadId = (int) statement.getLong(downloadIdColumn);
                    Long downloadedAtValue;
                    if (statement.isNull(downloadedAtColumn)) {
                        downloadedAtValue = null;
                    } else {
                        downloadedAtValue = Long.valueOf(statement.getLong(downloadedAtColumn));
                    }

                    ii.a_2 downloadedAt;
                    if (downloadedAtValue != null) {
                        long millis = downloadedAtValue;
                        downloadedAt = millis == 0 ? null : new ii.a_2(millis);
                    } else {
                        downloadedAt = null;
                    }

                    String downloadedVideoPath;
                    if (statement.isNull(downloadedVideoPathColumn)) {
                        downloadedVideoPath = null;
                    } else {
                        downloadedVideoPath = statement.n(downloadedVideoPathColumn);
                    }

                    int downloadStatusIndex = (int) statement.getLong(downloadStatusColumn);
                    // The stored integer is a position in DownloadStatus.ENTRIES; for example, a
                    // stored 2 selects the third entry.
                    DownloadStatus downloadStatus = (DownloadStatus) DownloadStatus.ENTRIES.get(downloadStatusIndex);
                    int downloadProgress = (int) statement.getLong(downloadProgressColumn);
                    // Any nonzero value reads as true: 1 and 2 both give true, and only 0 gives
                    // false.
                    boolean bookmarked = (((int) statement.getLong(bookmarkedColumn)) != 0);

                    Long bookmarkedAtValue;
                    if (statement.isNull(bookmarkedAtColumn)) {
                        bookmarkedAtValue = null;
                    } else {
                        bookmarkedAtValue = Long.valueOf(statement.getLong(bookmarkedAtColumn));
                    }

                    ii.a_2 bookmarkedAt;
                    if (bookmarkedAtValue != null) {
                        long millis = bookmarkedAtValue;
                        bookmarkedAt = millis == 0 ? null : new ii.a_2(millis);
                    } else {
                        bookmarkedAt = null;
                    }

                    Long lastPlayedBackAtValue;
                    if (statement.isNull(lastPlayedBackAtColumn)) {
                        lastPlayedBackAtValue = null;
                    } else {
                        lastPlayedBackAtValue = Long.valueOf(statement.getLong(lastPlayedBackAtColumn));
                    }

                    ii.a_2 lastPlayedBackAt;
                    if (lastPlayedBackAtValue != null) {
                        long millis = lastPlayedBackAtValue;
                        lastPlayedBackAt = millis == 0 ? null : new ii.a_2(millis);
                    } else {
                        lastPlayedBackAt = null;
                    }

                    // playbackPosition and videoDuration are taken as raw longs with no NULL check
                    // and no 0-to-null mapping, unlike the time columns above.
                    long pos = statement.getLong(playbackPositionColumn);
                    long dur = statement.getLong(videoDurationColumn);
                    // apiId, topic, title, channel and videoUrl are read without a NULL check,
                    // while description, duration and the other URLs map NULL to null.
                    String apiId = statement.n(apiIdColumn);
                    String topic = statement.n(topicColumn);
                    String title = statement.n(titleColumn);

                    String description;
                    if (statement.isNull(descriptionColumn)) {
                        description = null;
                    } else {
                        description = statement.n(descriptionColumn);
                    }

                    String channel = statement.n(channelColumn);
                    // timestamp and filmlisteTimestamp are kept as ints, while size stays a long.
                    int timestamp = (int) statement.getLong(timestampColumn);
                    long size = statement.getLong(sizeColumn);

                    String duration;
                    if (statement.isNull(durationColumn)) {
                        duration = null;
                    } else {
                        duration = statement.n(durationColumn);
                    }

                    int filmlisteTimestamp = (int) statement.getLong(filmlisteTimestampColumn);

                    String websiteUrl;
                    if (statement.isNull(websiteUrlColumn)) {
                        websiteUrl = null;
                    } else {
                        websiteUrl = statement.n(websiteUrlColumn);
                    }

                    String subtitleUrl;
                    if (statement.isNull(subtitleUrlColumn)) {
                        subtitleUrl = null;
                    } else {
                        subtitleUrl = statement.n(subtitleUrlColumn);
                    }
                    String videoUrl = statement.n(videoUrlColumn);

                    String videoUrlLow;
                    if (statement.isNull(videoUrlLowColumn)) {
                        videoUrlLow = null;
                    } else {
                        videoUrlLow = statement.n(videoUrlLowColumn);
                    }

                    String videoUrlHd;
                    if (statement.isNull(videoUrlHdColumn)) {
                        videoUrlHd = null;
                    } else {
                        videoUrlHd = statement.n(videoUrlHdColumn);
                    }

                    // The arguments are positional and several are adjacent Strings, so swapping
                    // two of them still compiles but stores values in the wrong fields.
                    SellelioShow show = new SellelioShow(
                            apiId,
                            topic,
                            title,
                            description,
                            channel,
                            timestamp,
                            size,
                            duration,
                            filmlisteTimestamp,
                            websiteUrl,
                            subtitleUrl,
                            videoUrl,
                            videoUrlLow,
                            videoUrlHd
                    );
                    // The persistence columns (download, bookmark and playback state) go here, and
                    // the show's own catalogue data travels inside the nested SellelioShow.
                    return new PersistedMediathekShow(
                            id,
                            createdAt,
                            showUpdatedAt,
                            downloadId,
                            downloadedAt,
                            downloadedVideoPath,
                            downloadStatus,
                            downloadProgress,
                            bookmarked,
                            bookmarkedAt,
                            lastPlayedBackAt,
                            pos,
                            dur,
                            show
                    );
                }

                // Reached only when createdAt millis was 0. It is thrown inside the try, so the
                // statement is closed first.
                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
            }
        } finally {
            statement.close();
        }

        // Reached only when statement.K() returned false at the single check above.
        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'de.dalrivan.code.zapp.models.shows.PersistedMediathekShow'.");
    }

    /**
     * Dispatches on queryKind. A cast of obj to the wrong type throws ClassCastException, which is
     * caught below and rethrown unchanged like any other failure.
     */
    @Override
    public final Object a(Object obj) {
        try {
            switch (this.queryKind) {
                case 0:
                    r8.a_2 connection = (r8.a_2) obj;
                    connection.getClass();
                    // Reads one column, so column index 0 below refers to downloadStatus.
                    r8.c_2 statement = connection.S("SELECT downloadStatus FROM PersistedMediathekShow WHERE id=?");
                    long boundId = (long) this.showId;

                    try {
                        statement.c(boundId, 1);
                        // The entries are fetched before the row check; they are used only when a
                        // stored status is found.
                        jf.b_2 statusEntries = DownloadStatus.ENTRIES;

                        Integer statusIndex;
                        if (statement.K()) {
                            Integer storedStatus;
                            if (statement.isNull(0)) {
                                storedStatus = null;
                            } else {
                                storedStatus = Integer.valueOf((int) statement.getLong(0));
                            }

                            // A NULL column gives a null statusIndex. In that case, and when
                            // statement.K() is false, control falls through and null is returned
                            // after the statement is closed.
                            if (storedStatus != null) {
                                statusIndex = storedStatus;
                            } else {
                                statusIndex = null;
                            }

                            if (statusIndex != null) {
                                // Returning inside the try still runs the finally block, so the
                                // statement is closed before the caller receives the
                                // DownloadStatus.
                                return (DownloadStatus) statusEntries.get((int) statusIndex);
                            }
                        }
                    } finally {
                        statement.close();
                    }

                    return null;
                case 1:
                    connection = (r8.a_2) obj;
                    connection.getClass();
                    statement = connection.S("SELECT downloadProgress FROM PersistedMediathekShow WHERE id=?");
                    boundId = (long) this.showId;

                    try {
                        statement.c(boundId, 1);

                        // The result is a boxed Integer. Null means statement.K() returned false
                        // or the downloadProgress column was NULL; the caller cannot tell these
                        // two apart.
                        if (statement.K() && !statement.isNull(0)) {
                            return (int) statement.getLong(0);
                        }

                        return null;
                    } finally {
                        statement.close();
                    }
                // Performs the same column mapping as loadShow, but matches on downloadId instead
                // of id. When statement.K() is false this branch returns null instead of throwing,
                // while a createdAt of 0 still throws. statement.K() is checked once, so at most
                // one matching row is mapped.
                case 2:
                    connection = (r8.a_2) obj;
                    int targetId = this.showId;
                    connection.getClass();
                    statement = connection.S("SELECT * FROM PersistedMediathekShow WHERE downloadId=?");
                    long boundDownloadId = (long) targetId;

                    try {
                        statement.c(boundDownloadId, 1);
                        int idColumn = tf.a_2.l(statement, "id");
                        int createdAtColumn = tf.a_2.l(statement, "createdAt");
                        int showUpdatedAtColumn = tf.a_2.l(statement, "showUpdatedAt");
                        int downloadIdColumn = tf.a_2.l(statement, "downloadId");
                        int downloadedAtColumn = tf.a_2.l(statement, "downloadedAt");
                        int downloadedVideoPathColumn = tf.a_2.l(statement, "downloadedVideoPath");
                        int downloadStatusColumn = tf.a_2.l(statement, "downloadStatus");
                        int downloadProgressColumn = tf.a_2.l(statement, "downloadProgress");
                        int bookmarkedColumn = tf.a_2.l(statement, "bookmarked");
                        int bookmarkedAtColumn = tf.a_2.l(statement, "bookmarkedAt");
                        int lastPlayedBackAtColumn = tf.a_2.l(statement, "lastPlayedBackAt");
                        int playbackPositionColumn = tf.a_2.l(statement, "playbackPosition");
                        int videoDurationColumn = tf.a_2.l(statement, "videoDuration");
                        int apiIdColumn = tf.a_2.l(statement, "apiId");
                        int topicColumn = tf.a_2.l(statement, "topic");
                        int titleColumn = tf.a_2.l(statement, "title");
                        int descriptionColumn = tf.a_2.l(statement, "description");
                        int channelColumn = tf.a_2.l(statement, "channel");
                        int timestampColumn = tf.a_2.l(statement, "timestamp");
                        int sizeColumn = tf.a_2.l(statement, "size");
                        int durationColumn = tf.a_2.l(statement, "duration");
                        int filmlisteTimestampColumn = tf.a_2.l(statement, "filmlisteTimestamp");
                        int websiteUrlColumn = tf.a_2.l(statement, "websiteUrl");
                        int subtitleUrlColumn = tf.a_2.l(statement, "subtitleUrl");
                        int videoUrlColumn = tf.a_2.l(statement, "videoUrl");
                        int videoUrlLowColumn = tf.a_2.l(statement, "videoUrlLow");
                        int videoUrlHdColumn = tf.a_2.l(statement, "videoUrlHd");

                        if (statement.K()) {
                            int id = (int) statement.getLong(idColumn);
                            long createdAtMillis = statement.getLong(createdAtColumn);
                            ii.a_2 createdAt = createdAtMillis == 0 ? null : new ii.a_2(createdAtMillis);

                            // Thrown inside the try, so the finally block closes the statement
                            // before the exception reaches the catch and rethrow.
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                            }

                            ii.a_2 showUpdatedAt;
                            Long showUpdatedAtValue;
                            // The value starts as null, and the empty branch keeps it null for a
                            // NULL column; only a non-NULL column replaces it.
                            showUpdatedAtValue = null;

                            if (statement.isNull(showUpdatedAtColumn)) {

                            } else {
                                showUpdatedAtValue = Long.valueOf(statement.getLong(showUpdatedAtColumn));
                            }

                            if (showUpdatedAtValue != null) {

                                long millis = showUpdatedAtValue;

                                showUpdatedAt = millis == 0 ? null : new ii.a_2(millis);
                            } else {
                                showUpdatedAt = null;
                            }

                            // The downloadId read back here equals showId for any row this query
                            // returns, since the WHERE clause filters on it.
                            int downloadId = (int) statement.getLong(downloadIdColumn);

                            Long downloadedAtValue;

                            downloadedAtValue = null;

                            if (statement.isNull(downloadedAtColumn)) {

                            } else {

                                downloadedAtValue = Long.valueOf(statement.getLong(downloadedAtColumn));
                            }

                            ii.a_2 downloadedAt;

                            if (downloadedAtValue != null) {

                                long millis = downloadedAtValue;

                                downloadedAt = millis == 0 ? null : new ii.a_2(millis);
                            } else {

                                downloadedAt = null;
                            }

                            String downloadedVideoPath = statement.isNull(downloadedVideoPathColumn) ? null : statement.n(downloadedVideoPathColumn);
                            // As in loadShow, the stored integer is used as a position in
                            // DownloadStatus.ENTRIES.
                            DownloadStatus dls = (DownloadStatus) DownloadStatus.ENTRIES.get((int) statement.getLong(downloadStatusColumn));
                            int dlp = (int) statement.getLong(downloadProgressColumn);
                            boolean bookmarked = (((int) statement.getLong(bookmarkedColumn)) != 0);

                            Long bookmarkedAtValue;
                            bookmarkedAtValue = null;

                            if (statement.isNull(bookmarkedAtColumn)) {

                            } else {

                                bookmarkedAtValue = Long.valueOf(statement.getLong(bookmarkedAtColumn));
                            }

                            ii.a_2 bookmarkedAt;

                            if (bookmarkedAtValue != null) {

                                long millis = bookmarkedAtValue;

                                bookmarkedAt = millis == 0 ? null : new ii.a_2(millis);
                            } else {

                                bookmarkedAt = null;
                            }

                            Long lastPlayedBackAtValue;
                            lastPlayedBackAtValue = null;

                            if (statement.isNull(lastPlayedBackAtColumn)) {

                            } else {

                                lastPlayedBackAtValue = Long.valueOf(statement.getLong(lastPlayedBackAtColumn));
                            }

                            ii.a_2 lastPlayedBackAt;

                            if (lastPlayedBackAtValue != null) {

                                long millis = lastPlayedBackAtValue;

                                lastPlayedBackAt = millis == 0 ? null : new ii.a_2(millis);
                            } else {

                                lastPlayedBackAt = null;
                            }

                            long pos = statement.getLong(playbackPositionColumn);
                            long dur = statement.getLong(videoDurationColumn);
                            String apiId = statement.n(apiIdColumn);
                            String topic = statement.n(topicColumn);
                            String title = statement.n(titleColumn);

                            String description = statement.isNull(descriptionColumn) ? null : statement.n(descriptionColumn);
                            String channel = statement.n(channelColumn);
                            int timestamp = (int) statement.getLong(timestampColumn);
                            long size = statement.getLong(sizeColumn);


                            String duration;

                            duration = statement.isNull(durationColumn) ? null : statement.n(durationColumn);

                            int filmlisteTimestamp = (int) statement.getLong(filmlisteTimestampColumn);

                            String websiteUrl = statement.isNull(websiteUrlColumn) ? null : statement.n(websiteUrlColumn);
                            String subtitleUrl = statement.isNull(subtitleUrlColumn) ? null : statement.n(subtitleUrlColumn);
                            String videoUrl = statement.n(videoUrlColumn);
                            String videoUrlLow = statement.isNull(videoUrlLowColumn) ? null : statement.n(videoUrlLowColumn);

                            String videoUrlHd = statement.isNull(videoUrlHdColumn) ? null : statement.n(videoUrlHdColumn);

                            SellelioShow show = new SellelioShow(
                                    apiId,
                                    topic,
                                    title,
                                    description,
                                    channel,
                                    timestamp,
                                    size,
                                    duration,
                                    filmlisteTimestamp,
                                    websiteUrl,
                                    subtitleUrl,
                                    videoUrl,
                                    videoUrlLow,
                                    videoUrlHd
                            );
                            return new PersistedMediathekShow(
                                    id,
                                    createdAt,
                                    showUpdatedAt,
                                    downloadId,
                                    downloadedAt,
                                    downloadedVideoPath,
                                    dls,
                                    dlp,
                                    bookmarked,
                                    bookmarkedAt,
                                    lastPlayedBackAt,
                                    pos,
                                    dur,
                                    show
                            );
                        }
                    } finally {
                        statement.close();
                    }

                    // Reached when statement.K() returns false; the statement has already been
                    // closed by the finally block.
                    return null;
                // Reads one column and returns it as a boxed Long. When statement.K() is false the
                // result is 0, so a missing show cannot be told apart from a stored position of 0.
                case 3:
                    connection = (r8.a_2) obj;
                    connection.getClass();
                    statement = connection.S("SELECT playbackPosition FROM PersistedMediathekShow WHERE id=?");
                    boundId = (long) this.showId;

                    try {
                        statement.c(boundId, 1);

                        long playbackPosition;
                        if (statement.K()) {
                            playbackPosition = statement.getLong(0);
                        } else {
                            playbackPosition = 0;
                        }

                        return playbackPosition;
                    } finally {
                        statement.close();
                    }
                // Sets downloadProgress to 0 on every row whose downloadId equals showId; if no
                // row matches, nothing changes.
                case 4:
                    connection = (r8.a_2) obj;
                    long progressDownloadId = (long) this.showId;
                    connection.getClass();
                    statement = connection.S("UPDATE PersistedMediathekShow SET downloadProgress=? WHERE downloadId=?");
                    // Always 0. It goes to the first placeholder (downloadProgress) and the
                    // downloadId goes to the second, matching their order in the SQL.
                    long progress = 0;

                    try {
                        statement.c(progress, 1);
                        statement.c(progressDownloadId, 2);
                        statement.K();
                    } finally {
                        statement.close();
                    }

                    return bf.n_2.a;
                // Changes downloadedVideoPath on every row whose downloadId equals showId; only
                // index 2 receives targetId, while index 1 is handed to statement.a.
                case 5:
                    connection = (r8.a_2) obj;
                    targetId = this.showId;
                    connection.getClass();
                    statement = connection.S("UPDATE PersistedMediathekShow SET downloadedVideoPath=? WHERE downloadId=?");

                    try {
                        statement.a(1);
                        statement.c((long) targetId, 2);
                        statement.K();
                    } finally {
                        statement.close();
                    }

                    return bf.n_2.a;
                case 6:
                    // Checked exceptions declared by loadShow reach the catch below and are
                    // rethrown as they are.
                    return this.loadShow(obj);
                // This branch neither reads showId nor opens a statement; obj is cast to d0_2
                // instead of a connection.
                case 7:
                    d0_2 receiver = (d0_2) obj;
                    e1.i_2 snapshot = v_2.e();
                    // With no snapshot, the observer passed on is null as well.
                    qf.l_2 observer = snapshot != null ? snapshot.e() : null;
                    v_2.k(snapshot, v_2.h(snapshot), observer);
                    // This null check runs after the v_2 calls, so a null receiver fails only once
                    // those calls have completed.
                    receiver.getClass();
                    return bf.n_2.a;
                // Any queryKind outside 0 to 7 lands here and reads workspec rows, with showId
                // used as a count.
                default:
                    connection = (r8.a_2) obj;
                    targetId = this.showId;
                    connection.getClass();
                    // Picks unscheduled rows with state 0, oldest last_enqueue_time first. The
                    // LIMIT is showId minus the number of already scheduled rows that have no
                    // content URI triggers and a state outside 2, 3 and 5, never less than 0. For
                    // example, showId 20 with 15 such rows gives LIMIT 5; with 25 such rows it
                    // gives LIMIT 0 and an empty list.
                    statement = connection.S("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                    ArrayList workSpecList;

                    try {
                        statement.c((long) targetId, 1);
                        int idColumn = tf.a_2.l(statement, "id");
                        int stateColumn = tf.a_2.l(statement, "state");
                        int workerClassNameColumn = tf.a_2.l(statement, "worker_class_name");
                        int inputMergerClassNameColumn = tf.a_2.l(statement, "input_merger_class_name");
                        int inputColumn = tf.a_2.l(statement, "input");
                        int outputColumn = tf.a_2.l(statement, "output");
                        int initialDelayColumn = tf.a_2.l(statement, "initial_delay");
                        int intervalDurationColumn = tf.a_2.l(statement, "interval_duration");
                        int flexDurationColumn = tf.a_2.l(statement, "flex_duration");
                        int runAttemptCountColumn = tf.a_2.l(statement, "run_attempt_count");
                        int backoffPolicyColumn = tf.a_2.l(statement, "backoff_policy");
                        int backoffDelayDurationColumn = tf.a_2.l(statement, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = tf.a_2.l(statement, "last_enqueue_time");
                        int minimumRetentionDurationColumn = tf.a_2.l(statement, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = tf.a_2.l(statement, "schedule_requested_at");
                        int runInForegroundColumn = tf.a_2.l(statement, "run_in_foreground");
                        int outOfQuotaPolicyColumn = tf.a_2.l(statement, "out_of_quota_policy");
                        int periodCountColumn = tf.a_2.l(statement, "period_count");
                        int generationColumn = tf.a_2.l(statement, "generation");
                        int nextScheduleTimeOverrideColumn = tf.a_2.l(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = tf.a_2.l(statement, "next_schedule_time_override_generation");
                        int stopReasonColumn = tf.a_2.l(statement, "stop_reason");
                        int traceTagColumn = tf.a_2.l(statement, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = tf.a_2.l(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = tf.a_2.l(statement, "required_network_type");
                        int requiredNetworkRequestColumn = tf.a_2.l(statement, "required_network_request");
                        int requiresChargingColumn = tf.a_2.l(statement, "requires_charging");
                        int requiresDeviceIdleColumn = tf.a_2.l(statement, "requires_device_idle");
                        int requiresBatteryNotLowColumn = tf.a_2.l(statement, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = tf.a_2.l(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = tf.a_2.l(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = tf.a_2.l(statement, "trigger_max_content_delay");
                        int contentUriTriggersColumn = tf.a_2.l(statement, "content_uri_triggers");
                        // The list is created inside the try but returned after the finally, so
                        // the statement is always closed before the list is handed back; it stays
                        // empty when no row qualifies.
                        workSpecList = new ArrayList<>();

                        // The loop repeats while statement.K() returns true, adding exactly one
                        // p_2 per pass in query order.
                        while (statement.K()) {
                            String id = statement.n(idColumn);
                            // state, backoff_policy, out_of_quota_policy and required_network_type
                            // are stored as integers and each is turned into its model type by an
                            // ai.e_2 helper.
                            c0_2 workState = ai.e_2.c0((int) statement.getLong(stateColumn));
                            String workerClassName = statement.n(workerClassNameColumn);
                            String inputMergerClassName = statement.n(inputMergerClassNameColumn);
                            byte[] inputBytes = statement.getBlob(inputColumn);
                            o9.h_2 defaultData = o9.h_2.b;
                            // The input and output blobs each pass through u_2.t before they are
                            // stored in the p_2.
                            o9.h_2 input = u_2.t(inputBytes);
                            byte[] outputBytes = statement.getBlob(outputColumn);
                            o9.h_2 output = u_2.t(outputBytes);
                            long initialDelay = statement.getLong(initialDelayColumn);
                            long intervalDuration = statement.getLong(intervalDurationColumn);
                            long flexDuration = statement.getLong(flexDurationColumn);
                            int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                            o9.a_2 backoffPolicy = ai.e_2.Z((int) statement.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                            boolean runInForeground = ((int)statement.getLong(runInForegroundColumn)) != 0;
                            a0_2 outOfQuotaPolicy = ai.e_2.b0((int) statement.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) statement.getLong(periodCountColumn);
                            int generation = (int) statement.getLong(generationColumn);
                            long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) statement.getLong(stopReasonColumn);
                            // trace_tag is the only string column in this query that may be NULL;
                            // it maps to a null traceTag.
                            String traceTag = statement.isNull(traceTagColumn) ? null : statement.n(traceTagColumn);
                            Integer interrupts = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                            // A three-way mapping: a NULL column gives null, 0 gives false, and
                            // any other value, such as 3, gives true.
                            Boolean backoffOnSystemInterruptions = interrupts != null ? interrupts != 0 : null;
                            o9.v_2 requiredNetworkType = ai.e_2.a0((int) statement.getLong(requiredNetworkTypeColumn));
                            x9.g_2 requiredNetworkRequest = ai.e_2.A0(statement.getBlob(requiredNetworkRequestColumn));
                            boolean requiresCharging = ((int)statement.getLong(requiresChargingColumn)) != 0;
                            boolean requiresDeviceIdle = ((int)statement.getLong(requiresDeviceIdleColumn)) != 0;
                            boolean requiresBatteryNotLow = ((int)statement.getLong(requiresBatteryNotLowColumn)) != 0;
                            boolean requiresStorageNotLow = ((int)statement.getLong(requiresStorageNotLowColumn)) != 0;
                            long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                            long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                            byte[] triggerBytes = statement.getBlob(contentUriTriggersColumn);
                            // The content_uri_triggers blob is turned into a LinkedHashSet by
                            // ai.e_2.n before it joins the constraints.
                            LinkedHashSet contentUriTriggers = ai.e_2.n(triggerBytes);
                            // Groups the network requirement, the four device requirements, the
                            // two trigger delays and the trigger set; the arguments are
                            // positional, so their order must match the o9.e_2 constructor.
                            o9.e_2 constraints = new o9.e_2(
                                    requiredNetworkRequest,
                                    requiredNetworkType,
                                    requiresCharging,
                                    requiresDeviceIdle,
                                    requiresBatteryNotLow,
                                    requiresStorageNotLow,
                                    triggerContentUpdateDelay,
                                    triggerMaxContentDelay,
                                    contentUriTriggers
                            );
                            // Positional arguments again: the long columns are adjacent, so a
                            // swapped pair compiles but would misplace values.
                            p_2 workSpec = new p_2(
                                    id,
                                    workState,
                                    workerClassName,
                                    inputMergerClassName,
                                    input,
                                    output,
                                    initialDelay,
                                    intervalDuration,
                                    flexDuration,
                                    constraints,
                                    runAttemptCount,
                                    backoffPolicy,
                                    backoffDelayDuration,
                                    lastEnqueueTime,
                                    minimumRetentionDuration,
                                    scheduleRequestedAt,
                                    runInForeground,
                                    outOfQuotaPolicy,
                                    periodCount,
                                    generation,
                                    nextScheduleTimeOverride,
                                    nextScheduleTimeOverrideGeneration,
                                    stopReason,
                                    traceTag,
                                    backoffOnSystemInterruptions
                            );
                            workSpecList.add(workSpec);
                        }
                    } finally {
                        statement.close();
                    }

                    return workSpecList;
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword lets the compiler accept that a()
            // ends here without a return value.
            throw rethrow(thrown);
        }
    }

    /**
     * The caller picks the branch: 0 to 6 select the PersistedMediathekShow queries, 7 the
     * receiver branch, and any other value the workspec query.
     */
    public SellelioShowQuery(int showId, int queryKind) {
        this.queryKind = queryKind;
        this.showId = showId;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable is thrown
        // with its own type, checked or not, and never wrapped.
        throw (T) thrown;
    }
}
