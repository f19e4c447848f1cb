/*
 * Holds two untyped slots, storage and sender, whose meaning is fixed by the constructor that sets
 * kind, and each method casts them to the types it expects. Callers must therefore use only the
 * methods matching the layout they built; otherwise a cast fails with ClassCastException. The
 * kind-6 layout schedules crash reports. scheduleApprovedReport moves an approved report file,
 * serializes the configuration into extras, and schedules a background job when any sender can run
 * in the background. It also sends directly when any sender needs the foreground. Other layouts
 * back preference-list loading, font-result dispatch, URI resolution with attachments, session
 * release and toString output.
 */
package app.report;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Base64;
import android.util.Log;
import android.view.WindowInsetsAnimation;

import loading.UriResolver;

import errors.Failures;

import app.emoji.ContextHolder;
import app.emoji.IndexedTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import options.ResolveOptions;

import work.coroutine.Texts;

import fonts.FontCallback;

import org.acra.ErrorReporter;
import org.acra.scheduler.SenderSchedulerFactory;
import org.acra.sender.JobSenderService;
import org.acra.sender.ReportSenderFactory;

import work.wrapper.Closeables;

import reporting.ReportConfig;

import plugins.PluginSource;
import plugins.ServicePluginSource;

import scheduling.JobSenderScheduler;

import schedulers.ReportScheduler;

import core.Reporting;

import sending.SendCoordinator;

import results.LoadResult;

import tasks.DispatchTask;

import json.JsonMapper;

import types.TypeRef;

import fontload.FontResult;

import exec.HandlerExecutor;

import collections.Sizes;

import animation.AnimState;
import animation.EndReason;

import insets.InsetValues;

import session.Session;

import binding.Binding;

import senders.Sender;

/**
 * Multi-purpose holder whose role depends on {@link #kind}: report scheduling,
 * stored lists, font results and more.
 */
public final class ReportDispatcher implements UriResolver {

  /** First held value; its type depends on the kind. */
  public final Object storage;
  /** Second held value; its type depends on the kind. */
  public Object sender;
  /** Selects the role this instance plays. */
  public final int kind;

  /**
   * Kind 0 layout: storage is the JSON mapper and sender is the SharedPreferences file opened in
   * mode 0 (MODE_PRIVATE); loadStoredList depends on exactly this pairing.
   */
  public ReportDispatcher(Context context) {
    this.kind = 0;
    this.storage = new JsonMapper();
    this.sender = context.getSharedPreferences("ZAPP_SHARED_PREFERENCES", 0);
  }

  /**
   * Kind 6 layout: storage keeps the context for the later getDir call, and sender holds the
   * report scheduler chosen from the configured plugins.
   */
  public ReportDispatcher(Context context, ReportConfig config) {
    this.kind = 6;
    // getClass() on config throws NullPointerException for a null config before any plugin loading
    // starts.
    config.getClass();
    this.storage = new ContextHolder(context, false);

    List reportSchedulers = ((ServicePluginSource) config.pluginLoader).load(config, SenderSchedulerFactory.class);

    // With no scheduler factory found, the fallback is a JobSenderScheduler;
    // scheduleApprovedReport casts sender to that type, so it works only when sender has it.
    if (reportSchedulers.isEmpty()) {
      this.sender = new JobSenderScheduler(context, config, 1);
    } else {
      ReportScheduler scheduler = ((SenderSchedulerFactory) reportSchedulers.get(0)).create(context, config);
      this.sender = scheduler;
      // With three factories, for example, only index 0 creates the scheduler and the warning
      // names that scheduler's simple class name.
      if (reportSchedulers.size() > 1) {
        ErrorReporter reporter = Reporting.errorReporter;
        Log.w("a", "More than one SenderScheduler found. Will use only ".concat(scheduler.getClass().getSimpleName()));
      }
    }
  }

  @Override
  public LoadResult resolve(Uri uri, ResolveOptions options) throws IOException {
    // The result comes from the resolver held in storage. The sender list is attached only when it
    // is non-null and non-empty; otherwise the output is returned unchanged.
    LoadResult output = ((UriResolver) storage).resolve(uri, options);

    List attachments = (List) sender;

    return attachments != null && !attachments.isEmpty() ? (LoadResult) output.attach(attachments) : output;
  }

  /**
   * Loads a string list from persisted preferences.
   *
   * @param key storage key
   * @return list or {@code null} when absent
   */
  public List loadStoredList(String key) {
    SharedPreferences prefs = (SharedPreferences) sender;
    // The contains check lets an absent key return null, which callers can tell apart from a
    // stored list.
    if (!prefs.contains(key)) {
      return null;
    } else {
      String json = prefs.getString(key, null);
      // The token's captured type gives the mapper the full ArrayList<String> generic type instead
      // of a raw list type.
      TypeRef<ArrayList<String>> typeToken = new StringListTypeToken();
      JsonMapper gson = (JsonMapper) storage;
      gson.getClass();

      return (List) gson.fromJson(json, new TypeRef<>(typeToken.type));
    }
  }

  /**
   * A status of 0 means success and posts a task carrying the typeface; any other status posts a
   * task carrying that code. Either way the callback runs through the handler executor rather than
   * on the caller's thread.
   */
  public void onFontResult(FontResult fontResult) {
    HandlerExecutor mainHandler = (HandlerExecutor) sender;
    FontCallback callback = (FontCallback) storage;
    int resultCode = fontResult.status;
    if (resultCode == 0) {
      Typeface typeface = fontResult.typeface;
      mainHandler.execute(new DispatchTask(15, callback, typeface));
    } else {
      mainHandler.execute(new IndexedTask(resultCode, 2, callback));
    }
  }

  @Override
  public String toString() {
    // Only kinds 3 and 12 have a readable form built from their two slots; every other kind falls
    // back to Object.toString.
    switch (kind) {
      case 3:
        return "AnimationResult(endReason=" + (EndReason) sender + ", endState=" + (AnimState) storage + ')';
      case 12:
        return "Bounds{lower=" + (InsetValues) storage + " upper=" + (InsetValues) sender + "}";
      default:
        return super.toString();
    }
  }

  public void releaseSession() {
    Session storage;

    // Clearing sender before closing makes a repeat call a no-op, so close(true) runs once per
    // non-null binding.
    if ((Binding) this.sender != null) {
      this.sender = null;
      storage = ((Session) this.storage);

      storage.close(true);
    }
  }

  public void scheduleApprovedReport(File report) {
    // A null report skips the move but still goes through scheduling, so pending approved reports
    // are still sent.
    if (report != null) {
      ErrorReporter approvalReporter = Reporting.errorReporter;

      // The target keeps the report's file name inside the app-private "ACRA-approved" directory;
      // a failed rename is only logged and scheduling continues.
      File approvedReport = new File(Objects.requireNonNull(((ContextHolder) this.storage).context.getDir("ACRA-approved", 0)), report.getName());
      if (!report.renameTo(approvedReport)) {
        Log.w("a", "Could not rename approved report from " + report + " to " + approvedReport);
      }
    }

    ErrorReporter startReporter = Reporting.errorReporter;

    JobSenderScheduler dispatcher = (JobSenderScheduler) (ReportScheduler) this.sender;

    Context context = dispatcher.context;

    Bundle extras = new Bundle();

    ReportConfig config = dispatcher.config;

    config.getClass();

    PluginSource registry = config.pluginLoader;

    // The configuration is Java-serialized and stored as Base64 (flag 0, DEFAULT) under
    // "acraConfig"; any IOException leaves that key null instead.
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();

      ObjectOutputStream oos = new ObjectOutputStream(bos);

      try {
        oos.writeObject(config);

        String serialized = Base64.encodeToString(bos.toByteArray(), 0);

        extras.putString("acraConfig", serialized);
      } catch (Throwable th) {
        try {
          throw th;
        } catch (Throwable th2) {
          Closeables.closeFinally(oos, th);
          throw th2;
        }
      }

      // A failure while closing also sets "acraConfig" to null, replacing a string that was
      // already written.
      try {
        oos.close();
      } catch (IOException e) {
        e.printStackTrace();

        extras.putString("acraConfig", null);
      }
    } catch (IOException e) {
      e.printStackTrace();

      extras.putString("acraConfig", null);
    }

    extras.putBoolean("onlySendSilentReports", false);

    ErrorReporter senderReporter = Reporting.errorReporter;

    // Senders are created from every ReportSenderFactory plugin; the list is presized from sizeOr
    // with 10 as the fallback.
    Object senderFactories = ((ServicePluginSource) registry).load(config, ReportSenderFactory.class);

    List<Sender> senderList = new ArrayList(Sizes.sizeOr((Iterable) senderFactories, 10));

    Iterator iterator = ((ArrayList) senderFactories).iterator();
    while (iterator.hasNext()) {
      Object factory = iterator.next();

      Sender created = ((ReportSenderFactory) factory).create(context, config);

      ErrorReporter createdReporter = Reporting.errorReporter;

      senderList.add(created);
    }

    if (!senderList.isEmpty()) {
      Iterator iterator2 = senderList.iterator();
      while (iterator2.hasNext()) {
        // One background sender is enough to schedule the job once.
        if (!((Sender) iterator2.next()).needsForeground()) {
          Object systemService = context.getSystemService("jobscheduler");

          systemService.getClass();

          JobScheduler scheduler = (JobScheduler) systemService;

          // Job id 0 with an override deadline of 0 asks the system to run the sender service as
          // soon as possible.
          JobInfo.Builder builderOverrideDeadline = new JobInfo.Builder(0, new ComponentName(context, JobSenderService.class)).setOverrideDeadline(0L);

          PersistableBundle persistableBundle = new PersistableBundle();

          JobInfo.Builder builder = builderOverrideDeadline;

          // JobInfo extras accept only a PersistableBundle, so each Bundle entry of a supported
          // type is copied over. A null value fails every instanceof test and is skipped, so a
          // null "acraConfig" is left out of the job. For example, a String "acraConfig" and the
          // Boolean false are both copied.
          Iterator<String> iterator3 = extras.keySet().iterator();
          while (iterator3.hasNext()) {
            String key = iterator3.next();
            Object value = extras.get(key);

            if ((value instanceof PersistableBundle) ||
                (value instanceof Integer) || (value instanceof int[]) ||
                (value instanceof Long) || (value instanceof long[]) ||
                (value instanceof Double) || (value instanceof double[]) ||
                (value instanceof String) ||
                ((value instanceof Object[]) && (value instanceof String[])) ||
                (value instanceof Boolean) || (value instanceof boolean[])) {
              key.getClass();
              if (value != null) {
                if (value instanceof Integer) {
                  persistableBundle.putInt(key, ((Number) value).intValue());
                } else if (value instanceof int[]) {
                  persistableBundle.putIntArray(key, (int[]) value);
                } else if (value instanceof Long) {
                  persistableBundle.putLong(key, ((Number) value).longValue());
                } else if (value instanceof long[]) {
                  persistableBundle.putLongArray(key, (long[]) value);
                } else if (value instanceof Double) {
                  persistableBundle.putDouble(key, ((Number) value).doubleValue());
                } else if (value instanceof double[]) {
                  persistableBundle.putDoubleArray(key, (double[]) value);
                } else if (value instanceof String) {
                  persistableBundle.putString(key, (String) value);
                } else if ((value instanceof Object[]) && (value instanceof String[])) {
                  persistableBundle.putStringArray(key, (String[]) value);
                } else if (value instanceof Boolean) {
                  persistableBundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof boolean[]) {
                  persistableBundle.putBooleanArray(key, (boolean[]) value);
                } else if (value instanceof PersistableBundle) {
                  // A nested PersistableBundle is merged into the top level with putAll instead of
                  // being stored under its key.
                  persistableBundle.putAll((PersistableBundle) value);
                } else {
                  Failures.fail(Texts.concat("Objects of type ", value.getClass().getSimpleName(), " can not be put into a PersistableBundle"));
                  return;
                }
              } else {
                Failures.fail("Unable to determine type of null values");
                return;
              }
            }
          }

          JobInfo.Builder extras2 = builder.setExtras(persistableBundle);

          extras2.getClass();

          try {
            // If scheduling throws IllegalArgumentException, the error is logged and the method
            // goes on to the foreground check below.
            scheduler.schedule(extras2.build());
          } catch (IllegalArgumentException e2) {
            ErrorReporter failureReporter = Reporting.errorReporter;

            Log.e("a", "Failed to schedule Sender Service. No reports can be sent.", e2);
          }

          break;
        }
      }
    }

    ErrorReporter instantReporter = Reporting.errorReporter;

    // The factories are loaded and senders created a second time. If any of them needs the
    // foreground, the extras are sent at once through SendCoordinator in this process, so with
    // mixed senders both the job and the direct send happen.
    Object senderFactories2 = ((ServicePluginSource) registry).load(config, ReportSenderFactory.class);

    List<Sender> senderList2 = new ArrayList(Sizes.sizeOr((Iterable) senderFactories2, 10));
    Iterator it = ((ArrayList) senderFactories2).iterator();
    while (it.hasNext()) {
      Object factory2 = it.next();
      Sender created2 = ((ReportSenderFactory) factory2).create(context, config);

      ErrorReporter createdReporter2 = Reporting.errorReporter;

      senderList2.add(created2);
    }

    if (!senderList2.isEmpty()) {
      boolean foregroundNeeded = false;

      Iterator it2 = senderList2.iterator();
      while (it2.hasNext()) {
        if (((Sender) it2.next()).needsForeground()) {
          foregroundNeeded = true;

          break;
        }
      }
      if (foregroundNeeded) {
        new SendCoordinator(context, config).send(true, extras);
      }
    }
  }

  /**
   * General layout: the caller supplies kind and both slots directly, for example an AnimState and
   * EndReason for kind 3.
   */
  public ReportDispatcher(int initialCapacity, Object capacity, Object sender) {
    this.kind = initialCapacity;
    this.storage = capacity;
    this.sender = sender;
  }

  /**
   * Kind 2 layout: both slots start as empty lists.
   */
  public ReportDispatcher() {
    this.kind = 2;
    this.storage = new ArrayList();
    this.sender = new ArrayList();
  }

  /**
   * Kind 12 layout: the platform inset bounds are converted so that storage holds the lower bound
   * and sender holds the upper bound.
   */
  public ReportDispatcher(WindowInsetsAnimation.Bounds bounds) {
    this.kind = 12;
    InsetValues lower = InsetValues.from(bounds.getLowerBound());
    this.storage = lower;
    InsetValues upper = InsetValues.from(bounds.getUpperBound());
    this.sender = upper;
  }

  /**
   * Kind 11 layout: sender stays null, so releaseSession does nothing until a Binding is stored
   * there.
   */
  public ReportDispatcher(Session sample) {
    this.kind = 11;
    this.storage = sample;
  }
}
