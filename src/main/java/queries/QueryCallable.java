/*
 * Runs one SQLite query per case id and turns its rows into SellelioShow objects. invoke prepares
 * the statement for caseId and binds limit to its single parameter. It then steps through the
 * rows, copies the fourteen columns of each into a show, and closes the statement in finally. The
 * three cases differ only in the WHERE filter and the sort column. They share the column list and
 * the row mapping, so a column added to one select must be added to all three selects and to each
 * mapping.
 */
package queries;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import de.dalrivan.code.zapp.models.shows.SellelioShow;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads shows of one kind from PersistedMediathekShow, newest first: 10 bookmarks, 11 downloads,
 * 13 continue watching. The personal page reads two of each; a limit of -1 reads all.
 */
public final class QueryCallable implements Function1<SQLiteConnection, ArrayList<SellelioShow>> {
    /**
     * Picks the query in invoke. A value other than 10, 11 or 13 is accepted here and fails only
     * when invoke runs.
     */
    public final int caseId;
    /**
     * Bound to the LIMIT parameter of each query. SQLite treats a negative limit as no limit, so
     * -1 returns every matching row.
     */
    public final long limit;

    /**
     * Shorthand for a limit of 2.
     */
    public QueryCallable(final int caseId) {
        this(caseId, 2);
    }

    public QueryCallable(final int caseId, final long limit) {
        this.caseId = caseId;
        this.limit = limit;
    }

    /**
     * Runs on the caller's connection and neither opens nor closes it. Only the statement prepared
     * here is closed here.
     */
    @Override
    public final ArrayList<SellelioShow> invoke(final SQLiteConnection connection) {
            switch (caseId) {
                case 10: {
                    // The inner SELECT * filters, sorts and limits. The outer select fixes the
                    // fourteen columns in the order the index-based getters below expect, so
                    // reordering this list shifts every index.
                    final SQLiteStatement statement = connection.prepare("SELECT `apiId`, `topic`, `title`, `description`, `channel`, `timestamp`, `size`, `duration`, `filmlisteTimestamp`, `websiteUrl`, `subtitleUrl`, `videoUrl`, `videoUrlLow`, `videoUrlHd` FROM (SELECT * FROM PersistedMediathekShow WHERE bookmarked ORDER BY bookmarkedAt DESC LIMIT ?)");
                    final ArrayList<SellelioShow> shows;
                    try {
                        // SQLite parameters count from 1, and this query has only the one.
                        statement.bindLong(1, this.limit);
                        shows = new ArrayList<>();
                        // step returns false once the rows run out, so no match gives an empty
                        // list, never null.
                        while (statement.step()) {
                            final String apiId = statement.getText(0);
                            final String topic = statement.getText(1);
                            final String title = statement.getText(2);
                            // Columns that may hold NULL are tested with isNull first and become
                            // null; the other columns are read with getText directly.
                            final String description = statement.isNull(3) ? null : statement.getText(3);
                            final String channel = statement.getText(4);
                            // Narrowed to int, which keeps the low 32 bits: 1700000000 fits, but
                            // anything above 2147483647 would wrap to a negative value.
                            final int timestamp = (int) statement.getLong(5);
                            // size stays a long, unlike the two timestamps.
                            final long size = statement.getLong(6);
                            final String duration = statement.isNull(7) ? null : statement.getText(7);
                            final int filmlisteTimestamp = (int) statement.getLong(8);
                            final String websiteUrl = statement.isNull(9) ? null : statement.getText(9);
                            final String subtitleUrl = statement.isNull(10) ? null : statement.getText(10);
                            final String videoUrl = statement.getText(11);
                            final String videoUrlLow = statement.isNull(12) ? null : statement.getText(12);
                            final String videoUrlHd = statement.isNull(13) ? null : statement.getText(13);
                            shows.add(new SellelioShow(apiId, topic, title, description, channel, timestamp, size, duration, filmlisteTimestamp, websiteUrl, subtitleUrl, videoUrl, videoUrlLow, videoUrlHd));
                        }
                    } finally {
                        // Closing in finally frees the statement even when binding or a getter
                        // throws; the exception then still leaves invoke.
                        statement.close();
                    }
                    return shows;
                }
                case 11: {
                    // downloadStatus holds DownloadStatus ordinals, as DispatchLambda's case 12
                    // shows. The numbers in this IN list and in that case's filter therefore follow
                    // the enum order, and reordering the enum changes which rows match.
                    final SQLiteStatement statement = connection.prepare("SELECT `apiId`, `topic`, `title`, `description`, `channel`, `timestamp`, `size`, `duration`, `filmlisteTimestamp`, `websiteUrl`, `subtitleUrl`, `videoUrl`, `videoUrlLow`, `videoUrlHd` FROM (SELECT * FROM PersistedMediathekShow WHERE (downloadStatus IN (1,2,3,4,6,9)) ORDER BY downloadedAt DESC LIMIT ?)");
                    final ArrayList<SellelioShow> shows;
                    try {
                        // Same binding and row mapping as case 10; only the filter and the sort by
                        // downloadedAt differ.
                        statement.bindLong(1, this.limit);
                        shows = new ArrayList<>();
                        while (statement.step()) {
                            final String apiId = statement.getText(0);
                            final String topic = statement.getText(1);
                            final String title = statement.getText(2);
                            final String description = statement.isNull(3) ? null : statement.getText(3);
                            final String channel = statement.getText(4);
                            final int timestamp = (int) statement.getLong(5);
                            final long size = statement.getLong(6);
                            final String duration = statement.isNull(7) ? null : statement.getText(7);
                            final int filmlisteTimestamp = (int) statement.getLong(8);
                            final String websiteUrl = statement.isNull(9) ? null : statement.getText(9);
                            final String subtitleUrl = statement.isNull(10) ? null : statement.getText(10);
                            final String videoUrl = statement.getText(11);
                            final String videoUrlLow = statement.isNull(12) ? null : statement.getText(12);
                            final String videoUrlHd = statement.isNull(13) ? null : statement.getText(13);
                            shows.add(new SellelioShow(apiId, topic, title, description, channel, timestamp, size, duration, filmlisteTimestamp, websiteUrl, subtitleUrl, videoUrl, videoUrlLow, videoUrlHd));
                        }
                    } finally {
                        statement.close();
                    }
                    return shows;
                }
                case 13: {
                    // WHERE playbackPosition keeps rows with a nonzero position, newest playback
                    // first. After DispatchLambda's case 14 sets every position to 0, this returns
                    // an empty list until positions are stored again.
                    final SQLiteStatement statement = connection.prepare("SELECT `apiId`, `topic`, `title`, `description`, `channel`, `timestamp`, `size`, `duration`, `filmlisteTimestamp`, `websiteUrl`, `subtitleUrl`, `videoUrl`, `videoUrlLow`, `videoUrlHd` FROM (SELECT * FROM PersistedMediathekShow WHERE playbackPosition ORDER BY lastPlayedBackAt DESC LIMIT ?)");
                    final ArrayList<SellelioShow> shows;
                    try {
                        // Same binding and row mapping as case 10, here sorted by
                        // lastPlayedBackAt.
                        statement.bindLong(1, this.limit);
                        shows = new ArrayList<>();
                        while (statement.step()) {
                            final String apiId = statement.getText(0);
                            final String topic = statement.getText(1);
                            final String title = statement.getText(2);
                            final String description = statement.isNull(3) ? null : statement.getText(3);
                            final String channel = statement.getText(4);
                            final int timestamp = (int) statement.getLong(5);
                            final long size = statement.getLong(6);
                            final String duration = statement.isNull(7) ? null : statement.getText(7);
                            final int filmlisteTimestamp = (int) statement.getLong(8);
                            final String websiteUrl = statement.isNull(9) ? null : statement.getText(9);
                            final String subtitleUrl = statement.isNull(10) ? null : statement.getText(10);
                            final String videoUrl = statement.getText(11);
                            final String videoUrlLow = statement.isNull(12) ? null : statement.getText(12);
                            final String videoUrlHd = statement.isNull(13) ? null : statement.getText(13);
                            shows.add(new SellelioShow(apiId, topic, title, description, channel, timestamp, size, duration, filmlisteTimestamp, websiteUrl, subtitleUrl, videoUrl, videoUrlLow, videoUrlHd));
                        }
                    } finally {
                        statement.close();
                    }
                    return shows;
                }
                default:
                    // Any other case id ends here; for example, 12 gives the message No query 12.
                    throw new IllegalArgumentException("No query " + caseId);
            }
    }
}
