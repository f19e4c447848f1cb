/*
 * Packs three untyped arguments and an integer selector so that one Runnable class can carry many
 * unrelated deferred actions. run casts the arguments to the types the selected case needs and
 * performs that action. The cases cover emoji font loading with executor shutdown, completing and
 * transforming a result holder, delivering network call outcomes, ending a view transition, emote
 * list and image updates, work processing, audio track release, media key dispatch, saving a user
 * comment into a crash report, surface syncing, and legacy report sending. Case 10 schedules a new
 * instance with selector 9, which runs after the work future completes.
 */
package app.emoji;

import app.scroll.SwitchTask;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.AttachedSurfaceControl;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.window.SurfaceSyncGroup;

import androidx.work.impl.WorkDatabase;

import f8.n0_2;

import g5.e1_2;
import g5.y0_2;

import app.emoji.i_2;
import app.emoji.n_2;
import app.emoji.t_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import mj.r0_2;

import o4.i1_2;

import o5.a1_2;
import o5.f0_2;
import o5.s0_2;

import ob.l0_2;
import ob.o0_2;
import ob.y1_2;

import org.acra.ReportField;
import org.acra.data.StringFormat;
import org.acra.sender.LegacySenderService;
import org.json.JSONException;

import p9.d0_2;
import p9.g0_2;

import q7.j0_2;
import q7.m1_2;
import q7.s1_2;

import tb.c0_2;

public final class DispatchRunnable implements Runnable {

  /**
   * Selects the branch in run; any value outside 0 to 17 falls into the default branch, which
   * expects a sender service, a configuration and an Intent.
   */
  public final int kind;

  public final Object firstArg;

  public final Object secondArg;

  public final Object thirdArg;

  /**
   * Arguments are stored without checks, and their runtime types must match what the branch for
   * kind casts them to, or run throws ClassCastException.
   */
  public DispatchRunnable(Object firstArg, Object secondArg, Object thirdArg, int kind) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public void run() {
    switch (kind) {
      // If the font request resolves to null, the RuntimeException is caught below, so the
      // callback still receives the failure and the executor is shut down.
      case 0:
        {
          n_2 initializerDepsList = (n_2) firstArg;
          ai.a_2 initCallback = (ai.a_2) secondArg;
          ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) thirdArg;

          try {
            n0_2 requestAndMetadata = a.a_2.l(initializerDepsList.n);
            if (requestAndMetadata == null) {
              throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

            // The pair's b element is used both as t_2, to set the executor, and as i_2, to start
            // loading, so it must implement both types.
            Object metadataRepoLoaderCallback = requestAndMetadata.b;

            t_2 fontProvider = (t_2) metadataRepoLoaderCallback;

            // The executor is assigned while holding the provider's lock q, so any reader that
            // also locks q sees a consistent value.
            synchronized (fontProvider.q) {
              fontProvider.s = threadPoolExecutor;
            }

            ((i_2) requestAndMetadata.b)
                .a(new ShutdownAfterCallback(initCallback, threadPoolExecutor));

            // Executor shutdown on this path is left to ShutdownAfterCallback, which shuts the
            // executor down after either loading outcome.
            return;
          } catch (Throwable t) {
            // Any failure, including the null check above, is reported to the callback, and the
            // executor is then shut down here as well.
            initCallback.A(t);
            threadPoolExecutor.shutdown();
            return;
          }
        }
      case 1:
        {
          c0_2 taskCompletionSource = (c0_2) firstArg;
          q5.v_2 showSourceCallBack = (q5.v_2) secondArg;
          s1_2 itemHolder = (s1_2) thirdArg;

          try {
            // When field n already holds a tb.a_2 instance, the callback is skipped and nothing is
            // set on the source.
            boolean canceled = taskCompletionSource.n instanceof tb.a_2;
            if (!canceled) {
              showSourceCallBack.run();
              // On success the source is completed with itemHolder; an exception from run is
              // passed to l instead.
              taskCompletionSource.k(itemHolder);
            }
          } catch (Throwable t) {
            taskCompletionSource.l(t);
          }

          return;
        }
      case 2:
        {
          tb.x_2 result = (tb.x_2) firstArg;
          c0_2 output = (c0_2) secondArg;
          tb.p_2 function = (tb.p_2) thirdArg;

          Object value;
          try {
            // Each failure kind is mapped onto output: cancellation calls cancel(false),
            // ExecutionException passes on its cause (or the exception itself when the cause is
            // null), and other runtime errors pass through.
            value = ai.e_2.J(result);
          } catch (CancellationException e) {
            output.cancel(false);
            return;
          } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            output.l(cause != null ? cause : e);
            return;
          } catch (RuntimeException | Error e) {
            output.l(e);
            return;
          }

          try {
            // Reached only when a value was obtained; an error thrown by function is reported to
            // output instead of escaping run.
            Object functionResult = function.apply(value);
            output.m(functionResult);
          } catch (Throwable t) {
            output.l(t);
          }

          return;
        }
      case 3:
        {
          g6.l_2 client = (g6.l_2) firstArg;
          mj.g_2 callback = (mj.g_2) secondArg;
          r0_2 response = (r0_2) thirdArg;

          mj.n_2 call = (mj.n_2) client.p;
          // Cancellation is checked at delivery time, so a call canceled after its response
          // arrived reports IOException("Canceled") to h instead of passing the response to l.
          boolean canceled = call.o.i();
          if (canceled) {
            callback.h(call, new IOException("Canceled"));
          } else {
            callback.l(call, response);
          }

          return;
        }
      case 4:
        {
          g6.l_2 client = (g6.l_2) firstArg;
          mj.g_2 callback = (mj.g_2) secondArg;
          Throwable t = (Throwable) thirdArg;

          // Passes the failure straight to h with the call held in client.p, without the cancel
          // check that case 3 makes.
          callback.h((mj.n_2) client.p, t);
          return;
        }
      case 5:
        {
          ViewGroup viewGroup = (ViewGroup) firstArg;
          View view = (View) secondArg;
          o4.f_2 fragmentAnim = (o4.f_2) thirdArg;

          // Ending the transition first means a view removed during its animation is detached
          // before the listener is notified.
          viewGroup.endViewTransition(view);
          ((i1_2) fragmentAnim.c.b).c(fragmentAnim);
          return;
        }
      case 6:
        {
          s0_2 activeSingleViewProvider = (s0_2) firstArg;
          l0_2 contentProvider = (l0_2) secondArg;
          y5.b0_2 emoji = (y5.b0_2) thirdArg;

          p5.f_2 emoteViewProvider = activeSingleViewProvider.c;
          y1_2 emoteList = contentProvider.f();
          a0.u_2 typesProvider = emoteViewProvider.q;
          y0_2 emojiContentViewHolder = emoteViewProvider.t;
          // These getClass calls only force an early NullPointerException if either holder is
          // null.
          typesProvider.getClass();
          emojiContentViewHolder.getClass();
          // The whole list is copied into c, but f and g are updated only for a non-empty list, so
          // an empty list keeps the previous first item and emoji.
          typesProvider.c = o0_2.j(emoteList);
          if (!emoteList.isEmpty()) {
            typesProvider.f = (y5.b0_2) emoteList.get(0);
            typesProvider.g = emoji;
          }
          // e is created only on the first run that finds it null; later runs keep the existing e.
          if (typesProvider.e == null) {
            typesProvider.e =
                a0.u_2.j(
                    emojiContentViewHolder,
                    (o0_2) typesProvider.c,
                    (y5.b0_2) typesProvider.f,
                    (e1_2) typesProvider.b);
          }
          typesProvider.u(emojiContentViewHolder.U());
          return;
        }
      case 7:
        {
          // Forwards a loaded bitmap for the position and emote held in the Pair to the provider's
          // t method.
          a1_2 emoteObservable = (a1_2) firstArg;
          Pair emoteDataAndPos = (Pair) secondArg;
          k4.c_2 bitmap = (k4.c_2) thirdArg;

          ((p5.f_2) emoteObservable.o.j)
              .t((Integer) emoteDataAndPos.first, (y5.b0_2) emoteDataAndPos.second, bitmap);
          return;
        }
      case 8:
        {
          // Forwards a load failure for the position and emote held in the Pair to the provider's
          // e method.
          a1_2 emoteObservable = (a1_2) firstArg;
          Pair data = (Pair) secondArg;
          Exception exception = (Exception) thirdArg;

          ((p5.f_2) emoteObservable.o.j).e((Integer) data.first, (y5.b0_2) data.second, exception);
          return;
        }
      case 9:
        {
          p9.d_2 workerWrapper = (p9.d_2) firstArg;
          e3.l_2 interruptFuture = (e3.l_2) secondArg;
          g0_2 workerJob = (g0_2) thirdArg;

          // reschedule defaults to true, so a wait on the future that is interrupted or fails
          // still reports that the work should be rescheduled.
          boolean reschedule = true;
          try {
            reschedule = (Boolean) interruptFuture.o.get();
          } catch (InterruptedException | ExecutionException e) {
          }

          // Job removal and listener notification happen under lock k, the same lock that case 10
          // holds while registering jobs.
          synchronized (workerWrapper.k) {
            w9.i_2 workId = ai.a_2.w(workerJob.a);
            String workSpecId = workId.a;
            // Only this job is removed, so a newer job registered under the same spec id is left
            // in place.
            if (workerWrapper.c(workSpecId) == workerJob) {
              workerWrapper.b(workSpecId);
            }
            o9.u_2.d()
                .a(
                    p9.d_2.l,
                    p9.d_2.class.getSimpleName()
                        + " "
                        + workSpecId
                        + " executed; reschedule = "
                        + reschedule);
            ArrayList listeners = workerWrapper.j;
            int size = listeners.size();
            // The size is read once before the loop; each listener receives the work id and the
            // reschedule flag.
            for (int i = 0; i < size; i++) {
              ((p9.a_2) listeners.get(i)).b(workId, reschedule);
            }
          }
          return;
        }
      // Loads the spec in a transaction that also fills tags. Each rejection posts a d.d_2 with
      // code 25 to the main executor instead of starting a job.
      case 10:
        {
          nb.j_2 enqueueWorkRunnable = (nb.j_2) firstArg;
          p9.j_2 token = (p9.j_2) secondArg;

          p9.d_2 processor = (p9.d_2) enqueueWorkRunnable.n;
          w9.i_2 workId = token.a;
          String workSpecId = workId.a;
          ArrayList tags = new ArrayList<>();
          g8.v_2 database = processor.e;
          p9.c_2 transaction = new p9.c_2(processor, tags, workSpecId, 0);
          w9.p_2 workSpec = (w9.p_2) database.p(new SwitchTask(13, transaction));
          // A missing spec is logged and rejected; no retry happens here.
          if (workSpec == null) {
            o9.u_2.d().g(p9.d_2.l, "Didn't find WorkSpec for id " + workId);
            ((f8.e_2) processor.d.r).execute(new d.d_2(25, processor, workId));
          } else {
            synchronized (processor.k) {
              boolean enqueued = false;
              // Locking k again is reentrant because this thread already holds it.
              synchronized (processor.k) {
                if (processor.c(workSpecId) != null) {
                  enqueued = true;
                }
              }
              if (enqueued) {
                Set tokens = (Set) processor.h.get(workSpecId);
                // The stored token set is created with one token below, so it is non-empty here. A
                // token is added only when the first stored token has the same generation b;
                // otherwise the request is rejected.
                if (((p9.j_2) tokens.iterator().next()).a.b == workId.b) {
                  tokens.add(token);
                  o9.u_2.d()
                      .a(p9.d_2.l, "Work " + workId + " is already enqueued for processing");
                } else {
                  ((f8.e_2) processor.d.r).execute(new d.d_2(25, processor, workId));
                }
                return;
              }
              // The stored spec belongs to another generation of this work.
              if (workSpec.t != workId.b) {
                ((f8.e_2) processor.d.r).execute(new d.d_2(25, processor, workId));
                return;
              }
              Context context = processor.b;
              o9.b_2 configuration = processor.c;
              rh.c_2 taskExecutor = processor.d;
              WorkDatabase workDatabase = processor.e;
              // The builder gathers the processor's context, configuration, executor, database,
              // spec and tags for the new job.
              p9.y_2 builder = new p9.y_2();
              builder.a = configuration;
              builder.b = taskExecutor;
              builder.c = processor;
              builder.d = workDatabase;
              builder.e = workSpec;
              builder.f = tags;
              builder.g = context.getApplicationContext();
              g0_2 workerJob = new g0_2(builder);
              ig.r_2 dispatcher = (ig.r_2) workerJob.d.p;
              ig.a1_2 job = ig.y_2.c();
              e3.l_2 future =
                  tf.a_2.u(
                      android.support.v4.media.session.b_2.v(dispatcher, job),
                      new d0_2(workerJob, null, 1));
              // When the future completes, case 9 runs on the main executor with this processor
              // and job, removing the job and notifying listeners.
              DispatchRunnable onDone = new DispatchRunnable(processor, future, workerJob, 9);
              f8.e_2 mainExecutor = (f8.e_2) processor.d.r;
              future.o.a(onDone, mainExecutor);
              // The job and a fresh token set are registered while still holding k, so a
              // concurrent run of this case sees the id as already enqueued.
              processor.g.put(workSpecId, workerJob);
              HashSet newTokens = new HashSet<>();
              newTokens.add(token);
              processor.h.put(workSpecId, newTokens);
            }
            o9.u_2.d()
                .a(p9.d_2.l, p9.d_2.class.getSimpleName() + ": processing " + workId);
          }
          return;
        }
      // Delegates to releaseAudioTrack, which does its own casts of the arguments.
      case 11:
        releaseAudioTrack();
        return;
      case 12:
        {
          q7.w_2 mediaSessionCompat = (q7.w_2) firstArg;
          q7.q_2 callerInfo = (q7.q_2) secondArg;
          KeyEvent keyEvent = (KeyEvent) thirdArg;

          q7.a0_2 callback = mediaSessionCompat.b;
          // When i accepts the caller, the key event goes to b directly; otherwise a q7.c0_2 event
          // built with 9 is posted through G for that caller.
          if (callback.i(callerInfo)) {
            callback.b(keyEvent, false, false);
          } else {
            q7.n0_2 mediaSessionImplApi14 = callback.h;
            r7.w_2 caller = callerInfo.a;

            caller.getClass();
            mediaSessionImplApi14.getClass();
            q7.c0_2 event = new q7.c0_2(mediaSessionImplApi14, 9);
            mediaSessionImplApi14.G(1, event, caller, true);
          }

          // Field a is cleared on both paths once the key event has been handled.
          mediaSessionCompat.a = null;

          return;
        }
      case 13:
        {
          q7.a0_2 callback = (q7.a0_2) firstArg;
          p5.e_2 dispatcher = (p5.e_2) secondArg;
          q7.r_2 callerInfo = (q7.r_2) thirdArg;

          // Nothing is dispatched when j returns true; dispatcher is only null-checked, and caller
          // and callerInfo go to p9.u_2.K.
          boolean canceled = callback.j();
          if (!canceled) {
            m1_2 caller = callback.t;
            dispatcher.getClass();
            p9.u_2.K(caller, callerInfo);
          }

          return;
        }
      case 14:
        {
          // Forwards the failure, with the first two elements of the r5.n_2, to the manager cast
          // as r5.o_2.
          r5.n_2 triple = (r5.n_2) firstArg;
          Object manager = secondArg;
          Exception exception = (Exception) thirdArg;

          ((r5.o_2) manager).e(triple.a, triple.b, exception);
          return;
        }
      case 15:
        {
          // Forwards the bitmap, with the first two elements of the r5.n_2, to the manager cast as
          // r5.o_2.
          r5.n_2 triple = (r5.n_2) firstArg;
          Object manager = secondArg;
          k4.c_2 bitmap = (k4.c_2) thirdArg;

          ((r5.o_2) manager).t(triple.a, triple.b, bitmap);
          return;
        }
      case 16:
        {
          rh.c_2 instance = (rh.c_2) firstArg;
          String comment = (String) secondArg;
          String email = (String) thirdArg;

          // The comment and email are written into the report data, and the report file is
          // rewritten as formatted JSON; any IO or JSON failure is only logged.
          try {
            qh.a_2 data = (qh.a_2) ((bf.l_2) instance.r).getValue();
            data.d(ReportField.USER_COMMENT, comment);
            data.d(ReportField.USER_EMAIL, email);

            File reportFile = (File) instance.p;
            String content;
            try {
              content = StringFormat.JSON.toFormattedString(data, cf.u_2.n, "", "", false);
            } catch (JSONException e) {
              throw e;
            } catch (Exception e) {
              // Other serialization errors are rethrown as JSONException so that the outer handler
              // logs them the same way.
              throw new JSONException(e.getMessage());
            }
            tf.a_2.K(reportFile, content);
          } catch (IOException e) {
            Log.w("a", "User comment not added: ", e);
          } catch (JSONException e) {
            Log.w("a", "User comment not added: ", e);
          }

          // Placed after the try, so the report file is handed on even when adding the comment
          // failed.
          new vd.b_2(
                  (Context) instance.o,
                  (ph.c_2) instance.q)
              .e((File) instance.p);

          return;
        }
      case 17:
        {
          ob.m1_2 mediaControllerHolder = (ob.m1_2) firstArg;
          SurfaceView surfaceView = (SurfaceView) secondArg;
          f0_2 syncBufferCallback = (f0_2) thirdArg;

          // Without a root surface control nothing happens, and the callback is not run.
          AttachedSurfaceControl surfaceControl = surfaceView.getRootSurfaceControl();
          if (surfaceControl != null) {
            SurfaceSyncGroup ssg = cb.a_2.h();
            // The sync group is stored on the holder before the surface is added, and the result
            // of add is passed to g8.x_2.B.
            mediaControllerHolder.n = ssg;
            boolean hasSyncGroup = ssg.add(surfaceControl, new g2.k(1));
            g8.x_2.B(hasSyncGroup);
            // The callback runs after the surface joins the group and before j0_2.s is applied to
            // the same control.
            syncBufferCallback.run();

            j0_2.s(surfaceControl, r3.e_2.m());
          }

          return;
        }
      default:
        {
          // The extras are replaced by an empty Bundle when the Intent has none, and the service
          // stops itself only after q returns.
          LegacySenderService legacySenderService = (LegacySenderService) firstArg;
          ph.c_2 configuration = (ph.c_2) secondArg;
          Intent intent = (Intent) thirdArg;

          r5.i_2 senderTask = new r5.i_2(legacySenderService, configuration);
          Bundle extras = intent.getExtras();
          if (extras == null) {
            extras = new Bundle();
          }

          senderTask.q(false, extras);
          legacySenderService.stopSelf();

          return;
        }
    }
  }

  /**
   * Flushes and releases the track. Whatever happens there, it then posts the listener
   * notification and decrements the shared counter q5.y_2.r under lock p, shutting down and
   * clearing executor q when the counter reaches zero.
   */
  private void releaseAudioTrack() {
    AudioTrack audioTrack = (AudioTrack) firstArg;
    Handler handler = (Handler) secondArg;
    j5.p_2 listenerWrapper = (j5.p_2) thirdArg;

    try {
      audioTrack.flush();
      audioTrack.release();
    } finally {
      // A post to a handler whose looper thread has died would never run, so the post is skipped
      // in that case.
      if (handler.getLooper().getThread().isAlive()) {
        handler.post(new f0_2(3, listenerWrapper));
      }

      // Shut down the shared executor once the counter drops to zero.
      synchronized (q5.y_2.p) {
        q5.y_2.r--;
        if (q5.y_2.r == 0) {
          q5.y_2.q.shutdown();
          q5.y_2.q = null;
        }
      }
    }
  }
}
