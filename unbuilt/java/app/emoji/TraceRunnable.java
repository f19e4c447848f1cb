/*
 * Runs a task chosen by kind. Kind 0 calls j_2.a().d() only when j_2.c() is true, inside a trace
 * section that is closed in a finally block; every other kind does nothing.
 */
package app.emoji;

import android.os.Trace;

import app.emoji.j_2;

import java.lang.reflect.Method;

public final class TraceRunnable implements Runnable {

  public final int kind;

  public TraceRunnable(int kind) {
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        try {
          // Reading the field makes sure its class is initialized.
          Method traceMethod = v3.f_2.b;
          Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
          if (j_2.c()) {
            j_2.a().d();
          }
        } finally {
          Trace.endSection();
        }

        return;
      default:
        return;
    }
  }
}
