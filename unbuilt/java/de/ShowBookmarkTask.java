package de;

import android.content.Context;

import de.dalrivan.code.zapp.R;
import de.dalrivan.code.zapp.app.ZappApplication;

import ki.s_2;

import o9.z_2;

/**
 * Runs one of two fixed actions chosen by taskKind. The three shared fields hold different things
 * for each kind, and the constructor used decides which.
 */
public final class ShowBookmarkTask implements qf.l_2 {
    public final boolean bookmarked;
    public final Object payload;
    public final Object target;
    // 0 updates a bookmark, any other value configures the crash report mail.
    public final int taskKind;

    /**
     * Crash mail configuration: target holds the context, payload holds the application, and
     * bookmarked holds the enabled flag.
     */
    public ShowBookmarkTask(Context context, ZappApplication zappApplication, boolean enabled) {
        this.taskKind = 1;
        this.target = context;
        this.payload = zappApplication;
        this.bookmarked = enabled;
    }


    @Override
    public final Object a(Object obj) {
        try {
            switch (this.taskKind) {
                case 0:
                    // Kind 0: target is the bookmark time, payload is the apiId, and the flag is
                    // stored as 1 or 0.
                    int bookmarkedFlag = this.bookmarked ? 1 : 0;
                    ii.a_2 bookmarkedAt = (ii.a_2) this.target;
                    String apiId = (String) this.payload;
                    r8.a_2 connection = (r8.a_2) obj;
                    connection.getClass();
                    r8.c_2 statement = connection.S("UPDATE PersistedMediathekShow SET bookmarked=?, bookmarkedAt=? WHERE apiId=?");
                    long bookmarkedValue = (long) bookmarkedFlag;

                    try {
                        statement.c(bookmarkedValue, 1);
                        // When the time's o field differs from s_2.P0(), the time is rebuilt from
                        // the same n value with s_2.Q0 before binding. Only the n value is
                        // written.
                        if (bookmarkedAt.o != s_2.P0()) {
                            ii.a_2 converted = new ii.a_2(
                                    bookmarkedAt.n, s_2.Q0(bookmarkedAt.d())
                            );
                            bookmarkedAt = converted;
                        }
                        statement.c(bookmarkedAt.n, 2);
                        // All rows with this apiId are updated. When no row matches, nothing
                        // changes and no error is raised.
                        statement.m(apiId, 3);
                        statement.K();

                    } finally {
                        statement.close();
                    }

                    break;
                default:
                    Context context = (Context) this.target;
                    Context zappApplication = (ZappApplication) this.payload;
                    boolean enabled = this.bookmarked;
                    ph.l_2 builder = (ph.l_2) obj;
                    builder.getClass();
                    String supportMail = context.getString(R.string.support_mail);
                    // The sender is built by joining a display name, the support mail resource and
                    // a closing angle bracket.
                    builder.c = z_2.j("Example Team <", supportMail, ">");
                    String subject = zappApplication.getString(R.string.error_app_crash_mail_subject);
                    f1.b_2 subjectDelegate = builder.f;
                    // Properties are set through delegates: index 3 is the subject, 4 is the body,
                    // 1 is forced to false, and 0 takes the enabled flag.
                    yf.b_2[] properties = ph.l_2.h;
                    subjectDelegate.h(properties[3], subject);
                    String body = zappApplication.getString(R.string.error_app_crash_mail_body);
                    builder.g.h(properties[4], body);
                    Boolean falseValue = Boolean.FALSE;
                    f1.b_2 delegate = builder.d;
                    delegate.h(properties[1], falseValue);
                    delegate = builder.b;
                    delegate.h(properties[0], Boolean.valueOf(enabled));
                    break;
            }

            return bf.n_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Bookmark update: bookmarkedAt must be non-null, because its fields are read without a check.
     */
    public ShowBookmarkTask(boolean bookmarked, ii.a_2 bookmarkedAt, String apiId) {
        this.taskKind = 0;
        this.bookmarked = bookmarked;
        this.target = bookmarkedAt;
        this.payload = apiId;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
