/*
 * Runs one of two callbacks, chosen when the object is built: writing a show's bookmark flag and
 * bookmark time into PersistedMediathekShow through a SQLiteConnection, or filling an ACRA mail
 * sender builder with recipient, subject, body and enabled state. Each constructor fixes taskKind
 * and stores its arguments in the shared fields target, payload and bookmarked. invoke casts those
 * fields back to the types its branch expects and always returns Unit.INSTANCE.
 */
package de;

import android.content.Context;

import de.dalrivan.code.zapp.R;
import de.dalrivan.code.zapp.app.ZappApplication;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.acra.config.MailSenderConfigurationBuilder;
import org.joda.time.DateTime;
import org.joda.time.chrono.ISOChronology;

public final class ShowBookmarkTask implements Function1<Object, Unit> {
    /**
     * Holds the bookmark flag for the update branch and the mail sender's enabled flag for the
     * other branch.
     */
    public final boolean bookmarked;
    /**
     * Holds the apiId string for the update branch and the ZappApplication for the mail branch.
     */
    public final Object payload;
    /**
     * Holds the bookmark DateTime for the update branch and the Context for the mail branch.
     */
    public final Object target;
    // 0 updates a bookmark, any other value configures the crash report mail.
    public final int taskKind;

    /**
     * Sets taskKind to 1, so invoke takes the mail configuration branch.
     */
    public ShowBookmarkTask(Context context, ZappApplication zappApplication, boolean enabled) {
        this.taskKind = 1;
        this.target = context;
        this.payload = zappApplication;
        this.bookmarked = enabled;
    }


    /**
     * The argument must be a SQLiteConnection for taskKind 0 and a MailSenderConfigurationBuilder
     * otherwise; any other type fails with ClassCastException at the cast.
     */
    @Override
    public final Unit invoke(Object obj) {
        switch (this.taskKind) {
            case 0:
                // The flag is stored as an integer: true is written as 1 and false as 0.
                int bookmarkedFlag = this.bookmarked ? 1 : 0;
                DateTime bookmarkedAt = (DateTime) this.target;
                String apiId = (String) this.payload;
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare("UPDATE PersistedMediathekShow SET bookmarked=?, bookmarkedAt=? WHERE apiId=?");
                try {
                    // Indexes 1 to 3 follow the order of the placeholders in the SQL: bookmarked,
                    // bookmarkedAt, apiId.
                    statement.bindLong(1, bookmarkedFlag);
                    // When the time's chronology is not the default ISO one, the time is rebuilt
                    // from the same millis in ISO before binding. Only the millis are written.
                    if (bookmarkedAt.getChronology() != ISOChronology.getInstance()) {
                        bookmarkedAt = new DateTime(
                                bookmarkedAt.getMillis(), ISOChronology.getInstance(bookmarkedAt.getZone())
                        );
                    }
                    statement.bindLong(2, bookmarkedAt.getMillis());
                    statement.bindText(3, apiId);
                    // When no row has this apiId, the UPDATE changes nothing and raises no error.
                    statement.step();

                } finally {
                    // Closing in finally releases the statement even when a bind or step throws.
                    statement.close();
                }

                break;
            default:
                Context context = (Context) this.target;
                ZappApplication zappApplication = (ZappApplication) this.payload;
                boolean enabled = this.bookmarked;
                MailSenderConfigurationBuilder builder = (MailSenderConfigurationBuilder) obj;
                // The recipient is the support_mail string wrapped in angle brackets after a fixed
                // display name.
                String supportMail = context.getString(R.string.support_mail);
                builder.setMailTo("Example Team <" + supportMail + ">");
                String subject = zappApplication.getString(R.string.error_app_crash_mail_subject);
                // The report is not attached as a file, and the flag enables the sender.
                builder.setSubject(subject);
                String body = zappApplication.getString(R.string.error_app_crash_mail_body);
                builder.setBody(body);
                builder.setReportAsFile(false);
                builder.setEnabled(enabled);
                break;
        }

        return Unit.INSTANCE;
    }

    /**
     * Sets taskKind to 0, so invoke takes the bookmark update branch; a null bookmarkedAt fails
     * with NullPointerException at getChronology in invoke.
     */
    public ShowBookmarkTask(boolean bookmarked, DateTime bookmarkedAt, String apiId) {
        this.taskKind = 0;
        this.bookmarked = bookmarked;
        this.target = bookmarkedAt;
        this.payload = apiId;
    }
}
