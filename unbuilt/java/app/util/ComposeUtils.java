/*
 * Static helpers for packed-float sizes and offsets, HTTP header lists, queue creation, path-data
 * parsing, drawables, translation callbacks and reflective trace checks, plus a composable field
 * function driven by a UiComposer. Each long-based helper packs two 32-bit values into one long,
 * with x in the high half and y in the low half. headersOf trims every entry and then runs each
 * pair through checkHeaderName and checkHeaderValue. parsePathData uses copyOfFloats to cut its
 * scratch buffer down to size. isTracingEnabled caches reflective lookups in static fields and
 * sends failures to logReflectionError. Subclasses provide encodeValue and getTagName, which write
 * uses to fill and run one DbStatement.
 */
package app.util;

import accessibility.NodeHost;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import arrays.ArrayCollection;

import callback.FutureCancelCallback;

import channels.BufferedQueue;
import channels.OverflowPolicy;
import channels.OverflowQueue;
import channels.QueueDefaults;

import checks.Failures;

import collection.CompactMap;
import collection.CompactMapBase;

import context.TaskContext;

import continuation.ResumeTarget;

import coroutine.SuspendedCall;
import coroutine.TaskScope;

import db.DbConnection;
import db.DbStatement;

import errors.MissingValueError;

import fieldlayout.FieldLayout;
import fieldlayout.Handle;
import fieldlayout.HandleDefaults;

import format.FloatFormat;

import functions.UnaryFunction;

import futures.FutureHandle;
import futures.InlineExecutor;
import futures.ListenableTask;

import gestures.Axis;
import gestures.BoundsLambda;
import gestures.FlingPolicy;

import graphics.ColorMath;
import graphics.LayerContext;

import guard.ArgumentChecks;

import app.ui.main.AppBarInsetsHelper;

import http.HeaderList;

import httputil.HeaderText;

import injection.ParameterList;

import internal.StackTraces;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.ErrorLog;

import outline.OutlineCompat29;
import outline.OutlineCompat30;

import pathdata.PathCommand;

import platform.PlatformLocals;

import ranges.Progressions;

import app.di.ModuleFunction;
import richtext.StyledText;

import routes.RouteGraph;
import routes.RouteNode;

import runtime.ComposerKeys;
import runtime.ContextScope;
import runtime.DerivedValue;
import runtime.IntState;
import runtime.RestartScope;
import runtime.RuntimeToken;
import runtime.StateFunctions;
import runtime.StateHolder;
import runtime.StateValue;
import runtime.UiComposer;

import scroll.InteractionStream;
import scroll.Scrolling;

import semantics.ConfigKey;
import semantics.ConfigKeys;
import semantics.KeyedAction;
import semantics.NodeConfig;
import semantics.NodeEntry;
import semantics.TreeNode;

import sequences.SequenceBuilders;

import strings.StringOps;

import supply.Memo;
import supply.SerializableMemo;
import supply.ValueSource;

import support.KotlinSupport;

import tasks.ResumeRunnable;

import textfield.DragHandler;
import textfield.DropdownContentRestart;
import textfield.FieldController;
import textfield.FieldState;
import textfield.PropertyRef;
import textfield.ScrollBounds;
import textfield.ScrollHandler;
import textfield.StateReader;

import textinput.InputFilter;
import textinput.KeyboardConfig;

import tracing.TraceQ;

import translation.TranslationCompat;

import ui.CursorPaint;
import ui.ModifierChain;
import ui.ModifierChains;

import work.TextJoin;
import work.WorkerThreadFactory;

/**
 * Besides the static helpers, subclasses supply a write protocol: write prepares a statement named
 * by getTagName, fills it through encodeValue, steps it and closes it.
 */
public abstract class ComposeUtils {
  /**
   * Cached Trace.isTagEnabled(long) handle, set lazily by isTracingEnabled below API 29; while it
   * stays null, the next call repeats the lookup.
   */
  public static Method isTagEnabledMethod;
  /**
   * Value of Trace.TRACE_TAG_APP, read by reflection next to isTagEnabledMethod and passed to each
   * invoke.
   */
  public static long traceTagValue;
  public static Method traceBeginMethod;
  public static Method traceEndMethod;

  /**
   * Returns value unchanged when factor is NaN or at least 1; otherwise the alpha of the packed
   * color is multiplied by factor, so factor 0.5 on alpha 0.8 gives alpha 0.4.
   */
  public static final long scaleSize(float factor, long value) {
    return (Float.isNaN(factor) || factor >= 1.0f)
        ? value
        : ColorMath.withAlpha(ColorMath.alpha(value) * factor, value);
  }

  /**
   * Expects an even count of alternating names and values; an odd count or any null entry goes to
   * Failures instead of producing a list.
   */
  public static HeaderList headersOf(String... namesAndValues) {
    if (namesAndValues.length % 2 == 0) {
      // Cloning lets the trimmed strings be written back without touching the caller's array.
      String[] trimmed = (String[]) namesAndValues.clone();
      int length = trimmed.length;
      int i = 0;
      while (i < length) {
        String entry = trimmed[i];
        if (entry == null) {
          Failures.throwIllegalArgument("Headers cannot be null");
          return null;
        }
        trimmed[i] = StringOps.trim(entry).toString();
        i++;
      }
      // Index of the last name in the array; for six entries the names sit at 0, 2 and 4, so this
      // is 4 and the loop below ends after checking that pair.
      int lastIndex = Progressions.lastElement(0, trimmed.length - 1, 2);
      if (lastIndex >= 0) {
        i = 0;
        while (true) {
          String name = trimmed[i];
          String value = trimmed[i + 1];
          checkHeaderName(name);
          checkHeaderValue(value, name);
          if (i == lastIndex) {
            break;
          }
          i += 2;
        }
      }
      return new HeaderList(trimmed);
    }
    Failures.throwIllegalArgument("Expected alternating header names and values");
    return null;
  }

  public static final ParameterList listOf(Object... values) {
    return new ParameterList(2, new ArrayList(new ArrayCollection(values, false)));
  }

  // Adds the packed int pair in delta to the packed float pair in offset.
  public static final long addPackedFloats(long offset, long delta) {
    // The halves are handled apart: each int from delta becomes a float before it is added, and
    // the low result is masked so its sign bits cannot spill into x. With offset (1.5, 2.0) and
    // delta ints (3, -1) the result packs (4.5, 1.0).
    return (Float.floatToRawIntBits(
                    (Float.intBitsToFloat((int) (offset & 4294967295L))
                            + (int) (4294967295L & delta)))
                & 4294967295L)
            | ((long)
                        Float.floatToRawIntBits(
                            Float.intBitsToFloat((int) (offset >> 32))
                                + (int) (delta >> 32)))
                    << 32;
  }

  /**
   * Feeds the map to block in chunks of at most 999 entries, using one CompactMap that is cleared
   * after each call, so block must not keep a reference to it. 2000 entries give calls with 999,
   * 999 and 2 entries; an empty map never calls block.
   */
  public static final void chunkedForEach(CompactMap map, UnaryFunction block) {
    CompactMapBase chunk = new CompactMap(999);
    int size = map.size;
    int count = 0;
    for (int i = 0; i < size; i++) {
      chunk.put(map.keyAt(i), map.valueAt(i));
      count++;
      if (count == 999) {
        block.invoke(chunk);
        chunk.clear();
        count = 0;
      }
    }
    if (count > 0) {
      block.invoke(chunk);
    }
  }

  // Rounds both packed floats to ints and packs them again.
  public static final long roundSize(long packed) {
    int x = Math.round(Float.intBitsToFloat((int) (packed >> 32)));
    // Masking the rounded y keeps a negative value from overwriting x; (2.5, -3.4) rounds to 3 and
    // -3.
    return Math.round(Float.intBitsToFloat((int) (packed & 4294967295L))) & 4294967295L
        | (long) x << 32;
  }

  /**
   * From API 30 any path is set; on API 29 the convex setter runs and an IllegalArgumentException
   * it raises leaves the outline as it was; below 29 only convex paths are applied and others are
   * ignored.
   */
  public static void clipOutlineToPath(Outline outline, Path path) {
    int i = Build.VERSION.SDK_INT;
    if (i >= 30) {
      OutlineCompat30.setPath(outline, path);
    } else if (i >= 29) {
      try {
        OutlineCompat29.setConvexPath(outline, path);
      } catch (IllegalArgumentException e) {
      }
    } else if (path.isConvex()) {
      OutlineCompat29.setConvexPath(outline, path);
    }
  }

  /**
   * Reads x from the high half and y from the low half. Equal halves print as circular with one
   * value, otherwise as elliptical with both; NaN never equals itself, so a NaN radius always
   * prints as elliptical.
   */
  public static String cornerRadiusToString(long radius) {
    float x = Float.intBitsToFloat((int) (radius >> 32));
    float y = Float.intBitsToFloat((int) (radius & 4294967295L));
    return x == y
            ? "CornerRadius.circular(" + FloatFormat.format(Float.intBitsToFloat((int) (radius >> 32))) + ")"
            : "CornerRadius.elliptical("
                    + FloatFormat.format(Float.intBitsToFloat((int) (radius >> 32)))
                    + ", "
                    + FloatFormat.format(Float.intBitsToFloat((int) (radius & 4294967295L)))
                    + ")";
  }

  /**
   * Strings of up to 127 chars come back as they are; longer ones keep their first 127 chars.
   */
  public static String truncateString(String value) {
    if (value.length() <= 127) {
      return value;
    }
    return value.substring(0, 127);
  }

  // Converts the value as an unsigned 64-bit integer.
  public static final double toDoubleValue(long value) {
    // The unsigned shift drops the sign bit so the top 53 bits convert to double exactly,
    // multiplying by 2048 puts them back in place, and the low 11 bits are added. For -1L this
    // gives about 1.8446744073709552E19, that is 2^64 - 1 rounded.
    return (double) (value >>> 11) * 2048 + (value & 2047);
  }

  /**
   * Bit 2 of mask forces SUSPEND overflow. Capacity -2 selects QueueDefaults.CAPACITY under
   * SUSPEND or a one-slot OverflowQueue otherwise, and -1 is accepted only with SUSPEND.
   */
  public static BufferedQueue createChannel(int capacity, int mask, OverflowPolicy overflow) {
    if ((mask & 2) != 0) {
      overflow = OverflowPolicy.SUSPEND;
    }
    if (capacity == -2) {
      return overflow == OverflowPolicy.SUSPEND
              ? new BufferedQueue(QueueDefaults.CAPACITY)
              : new OverflowQueue(1, overflow);
    }
    if (capacity == -1 && overflow != OverflowPolicy.SUSPEND) {
      Failures.throwIllegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow");
      return null;
    }
    // Remaining cases: -1 gives a one-slot DROP_OLDEST queue; 0 gives BufferedQueue(0) under
    // SUSPEND or a one-slot OverflowQueue; Integer.MAX_VALUE always gives an unbounded
    // BufferedQueue; any other size gives BufferedQueue(capacity) or OverflowQueue(capacity,
    // overflow). So 5 with DROP_OLDEST becomes OverflowQueue(5, DROP_OLDEST).
    return capacity != -1
        ? capacity != 0
            ? capacity != Integer.MAX_VALUE
                ? overflow == OverflowPolicy.SUSPEND
                    ? new BufferedQueue(capacity)
                    : new OverflowQueue(capacity, overflow)
                : new BufferedQueue(Integer.MAX_VALUE)
            : overflow == OverflowPolicy.SUSPEND
                ? new BufferedQueue(0)
                : new OverflowQueue(1, overflow)
        : new OverflowQueue(1, OverflowPolicy.DROP_OLDEST);
  }

  /**
   * Runs in a restart group: it works out change bits for each argument, skips the body when
   * everything reports unchanged, and otherwise remembers a bounds PropertyRef, a DragHandler, a
   * task scope and a FieldController, each rebuilt only when its inputs changed. It then builds
   * the drag, scroll and focus modifier chain and hands it to FieldLayout.layout. A restart block
   * stores every argument except the composer so the function can run again with the same inputs.
   */
  public static final void DropdownContent(
      ModifierChain modifier,
      FieldState state,
      InputFilter inputFilter,
      FlingPolicy flingPolicy,
      boolean enabled,
      InteractionStream interactionStream,
      CursorPaint cursorPaint,
      KeyboardConfig keyboardConfig,
      UnaryFunction onResult,
      UiComposer composer,
      int changed,
      int changed1) {
    composer.startRestartGroup(924924659);
    // Bit flags recording which parameters changed since the last composition.
    int dirty;
    // Each parameter owns a 3-bit slot, modifier at mask 6, state at 48, and so on up by three
    // bits. A zero slot means the caller did not know, so the composer is asked: the higher bit (4
    // here) means changed and the lower bit (2) means unchanged.
    if ((changed & 6) == 0) {
      dirty = (composer.changed(modifier) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= composer.changed(state) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      dirty |= composer.changed(inputFilter) ? 256 : 128;
    }
    if ((changed & 3072) == 0) {
      // The slots at 3072 and 24576 track the constants false and true rather than parameters.
      dirty |= composer.changedBoolean(false) ? 2048 : 1024;
    }
    if ((changed & 24576) == 0) {
      dirty |= composer.changedBoolean(true) ? 16384 : 8192;
    }
    if ((changed & 196608) == 0) {
      dirty |= composer.changed(flingPolicy) ? 131072 : 65536;
    }
    if ((1572864 & changed) == 0) {
      dirty |= composer.changedBoolean(enabled) ? 1048576 : 524288;
    }
    if ((12582912 & changed) == 0) {
      dirty |= composer.changed(interactionStream) ? 8388608 : 4194304;
    }
    if ((100663296 & changed) == 0) {
      // Sets only the lower bit of slot 100663296, the unchanged pattern, without asking the
      // composer.
      dirty |= 33554432;
    }
    if ((805306368 & changed) == 0) {
      dirty |= composer.changed(cursorPaint) ? 536870912 : 268435456;
    }
    int dirty1;
    if ((changed1 & 6) == 0) {
      dirty1 = (composer.changed(keyboardConfig) ? 4 : 2) | changed1;
    } else {
      dirty1 = changed1;
    }
    // 432 sets both bits in the dirty1 slots at 48 and 384; the later tests ((bits ^ 48) > 32 &&
    // ...) || bits == 32 read that pattern as neither checking nor forced, since 48 ^ 48 = 0 and
    // 48 != 32.
    dirty1 |= 432;
    if ((changed1 & 3072) == 0) {
      dirty1 |= composer.changedInstance(onResult) ? 2048 : 1024;
    }
    // 306783378 is the unchanged bit of every slot in dirty, and 306783379 adds bit 0. The body
    // runs unless bit 0 is clear and every slot reports unchanged; 1170 and 1171 do the same for
    // dirty1.
    if (composer.shouldExecute(
            dirty & 1,
            (dirty & 306783379) != 306783378 || (dirty1 & 1171) != 1170)) {
      composer.startDefaults();
      if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
        composer.skipToGroupEnd();
      }
      // Clears bits 25 to 27, dropping the slot that was marked at 33554432.
      int flags = dirty & 0xf1ffffff;
      composer.endDefaults();
      // Shifting by 3 moves the state slot from bits 4 to 6 down to bits 1 to 3, so mask 14 picks
      // it out; onResult's slot moves from dirty1 bits 10 to 12 to bits 4 to 6.
      int shifted = flags >> 3;
      int stateBits = shifted & 14;
      int callbackFlags = stateBits | dirty1 >> 6 & 112;
      StateValue latestOnResult = StateFunctions.rememberUpdated(onResult, composer);
      // Slot 0 has (0 ^ 6) = 6 > 4, so the composer is asked; slot 2 (unchanged) gives false; slot
      // 4 (changed) gives true without asking.
      boolean stateChanged =
          (((callbackFlags & 14) ^ 6) > 4 && composer.changed(state)) || (callbackFlags & 6) == 4;
      // Three values are cached through rememberedValue and updateRememberedValue pairs: the
      // bounds reference, the drag handler and the task scope; EMPTY marks a slot that has not
      // been filled yet.
      Object remembered = composer.rememberedValue();
      RuntimeToken empty = ComposerKeys.EMPTY;
      if (stateChanged || remembered == empty) {
        ScrollBounds bounds = new ScrollBounds();
        bounds.start = new IntState(Integer.MAX_VALUE);
        bounds.end = new IntState(Integer.MAX_VALUE);
        // The reader goes through latestOnResult, so the derived values pick up the newest
        // onResult without this block being rebuilt.
        StateReader reader = new StateReader(latestOnResult, 0);
        RuntimeToken policy = RuntimeToken.POLICY;
        Class<StateHolder> ownerClass = StateHolder.class;
        DerivedValue derived = new DerivedValue(reader, policy);
        BoundsLambda boundsLambda = new BoundsLambda(derived, state, bounds, 2);
        DerivedValue derivedBounds = new DerivedValue(boundsLambda, policy);
        // Wraps derivedBounds so callers read it through the "value" getter named here.
        remembered =
            new PropertyRef(0, 0, ownerClass, derivedBounds, "value", "getValue()Ljava/lang/Object;");
        composer.updateRememberedValue(remembered);
      }
      PropertyRef valueRef = (PropertyRef) remembered;

      // Shifting by 9 moves the true-constant slot from bits 13 to 15 down to bits 4 to 6, next to
      // the state slot in bits 1 to 3, so one test covers both drag inputs.
      int upper = flags >> 9;
      int dragFlags = upper & 112 | stateBits;
      boolean dragStateChanged =
          (((dragFlags & 14) ^ 6) > 4 && composer.changed(state)) || (dragFlags & 6) == 4;
      boolean dragInvalid =
          ((((dragFlags & 112) ^ 48) > 32 && composer.changedBoolean(true)) || (dragFlags & 48) == 32)
              | dragStateChanged;
      Object rememberedDrag = composer.rememberedValue();
      if (dragInvalid || rememberedDrag == empty) {
        rememberedDrag = new DragHandler(state);
        composer.updateRememberedValue(rememberedDrag);
      }
      DragHandler dragHandler = (DragHandler) rememberedDrag;

      Object rememberedScope = composer.rememberedValue();
      // The scope is built once on composer.applyContext and never rebuilt while its slot is
      // filled.
      if (rememberedScope == empty) {
        TaskContext taskContext = composer.applyContext;
        ContextScope contextScope = new ContextScope(taskContext);
        composer.updateRememberedValue(contextScope);
        rememberedScope = contextScope;
      }
      TaskScope scope = (TaskScope) rememberedScope;
      LayerContext layerContext = (LayerContext) composer.consume(PlatformLocals.GRAPHICS);
      Handle handle;
      // Handle is DEFAULT unless the INSPECTION local reports true, in which case it is null.
      if (!(Boolean) composer.consume(PlatformLocals.INSPECTION)) {
        handle = HandleDefaults.DEFAULT;
      } else {
        handle = null;
      }

      int dirty1Shifted = dirty1 << 18;
      // Repacks slots: bits 4 to 15 keep state, inputFilter and both constants; cursorPaint moves
      // from bits 28 to 30 to 19 to 21; dirty1 slots 48 and 384 move to bits 22 to 24 and 25 to
      // 27; keyboardConfig moves from dirty1 bits 1 to 3 to bits 28 to 30.
      int controllerFlags =
          flags & 65520
              | upper & 3670016
              | dirty1Shifted & 29360128
              | dirty1Shifted & 234881024
              | dirty1 << 27 & 1879048192;
      boolean stateDiffers =
          (((controllerFlags & 112) ^ 48) > 32 && composer.changed(state))
              || (controllerFlags & 48) == 32;
      // The non-short-circuit | means every group is evaluated each time, so how many composer
      // checks run does not depend on earlier results.
      boolean inputsChanged =
          ((((controllerFlags & 896) ^ 384) > 256 && composer.changed(inputFilter))
                  || (controllerFlags & 384) == 256)
              | stateDiffers
              | ((((controllerFlags & 7168) ^ 3072) > 2048 && composer.changedBoolean(false))
                  || (controllerFlags & 3072) == 2048)
              | ((((controllerFlags & 57344) ^ 24576) > 16384 && composer.changedBoolean(true))
                  || (controllerFlags & 24576) == 16384)
              | composer.changedInt(0)
              | ((((controllerFlags & 3670016) ^ 1572864) > 1048576 && composer.changed(cursorPaint))
                  || (controllerFlags & 1572864) == 1048576)
              | (((controllerFlags & 29360128) ^ 12582912) > 8388608 && composer.changed(null));
      boolean controllerInvalid =
          (((controllerFlags & 234881024) ^ 100663296) > 67108864 && composer.changed(null))
              | inputsChanged
              | ((((controllerFlags & 1879048192) ^ 805306368) > 536870912
                      && composer.changed(keyboardConfig))
                  || (controllerFlags & 805306368) == 536870912)
              | composer.changed(layerContext)
              | composer.changed(handle);
      Object rememberedController = composer.rememberedValue();
      if (controllerInvalid || rememberedController == empty) {
        rememberedController =
            new FieldController(
                state,
                inputFilter,
                valueRef,
                keyboardConfig,
                scope,
                layerContext,
                handle,
                cursorPaint);
        composer.updateRememberedValue(rememberedController);
      }

      FieldController controller = (FieldController) rememberedController;
      // Vertical is used for drag, the scroll modifier and applyScroll alike.
      Axis axis = Axis.Vertical;
      ModifierChain scrollModifier;

      if (enabled) {
        composer.startReplaceGroup(-2077147368);
        // shifted & 14 is the state slot again; the handler is rebuilt when state changed.
        boolean scrollInvalid =
            ((((shifted & 14) ^ 6) > 4 && composer.changed(state)) || (shifted & 6) == 4)
                | composer.changedInt(0);
        Object rememberedScroll = composer.rememberedValue();
        if (scrollInvalid || rememberedScroll == empty) {
          rememberedScroll = new ScrollHandler(state);
          composer.updateRememberedValue(rememberedScroll);
        }
        scrollModifier =
            FieldLayout.scrollModifier((ScrollHandler) rememberedScroll, state.scrollRange, axis);
        composer.endGroup(false);
      } else {
        // The disabled branch opens and closes an empty group under its own key, so the two
        // branches keep distinct group structure, and it adds no scroll modifier.
        composer.startReplaceGroup(-2076718545);
        composer.endGroup(false);
        scrollModifier = ModifierChains.EMPTY;
      }
      // Modifier order: the incoming modifier, the state's outer then inner modifiers, drag,
      // scroll, focus, and finally applyScroll wrapping the whole chain.
      FieldLayout.layout(
          valueRef,
          Scrolling.applyScroll(
              FieldLayout.dragModifier(
                      modifier.then(state.outerModifier).then(state.innerModifier),
                      valueRef,
                      dragHandler,
                      axis,
                      enabled)
                  .then(scrollModifier)
                  .then(state.focusNode.modifier),
              state,
              axis,
              interactionStream,
              enabled,
              flingPolicy,
              state.scrollConfig),
          state.content,
          controller,
          composer,
          0);
    } else {
      // Nothing changed, so the previous output is kept and the body is skipped.
      composer.skipToGroupEnd();
    }
    RestartScope r = composer.endRestartGroup();
    if (r != null) {
      r.updateBlock =
          new DropdownContentRestart(
              modifier,
              state,
              inputFilter,
              flingPolicy,
              enabled,
              interactionStream,
              cursorPaint,
              keyboardConfig,
              onResult,
              changed,
              changed1);
    }
  }

  /**
   * A nonzero int marker means the creator reads the object next; zero yields null and nothing
   * more is read, so the writer must have written the same marker first.
   */
  public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
    return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
  }

  /**
   * Pool size is availableProcessors - 1 capped at 4 and at least 2: 8 cores give 4, 2 cores give
   * max(2, 1) = 2. The flag only goes to WorkerThreadFactory.
   */
  public static ExecutorService createThreadPool(boolean z) {
    WorkerThreadFactory threadFactory = new WorkerThreadFactory(z);
    ExecutorService newFixedThreadPool =
        Executors.newFixedThreadPool(
            Math.max(
                2, Math.min((Runtime.getRuntime().availableProcessors() - 1), 4)),
            threadFactory);
    return newFixedThreadPool;
  }

  /**
   * If the future is already done, its value comes back at once. An ExecutionException is
   * unwrapped to its cause, or to a MissingValueError when there is none, and other exceptions are
   * rethrown as they are. Otherwise a SuspendedCall is resumed by a listener running inline on
   * completion, and a cancel callback tied to the handle is registered before the call's result is
   * returned.
   */
  public static final Object awaitFuture(FutureHandle handle, ResumeTarget continuation) {
    final ListenableTask future = handle.future;
    try {
      if (future.isDone()) {
        return ListenableTask.getDone(handle);
      }
    } catch (Exception e) {
      if (!(e instanceof ExecutionException)) {
        throw sneakyThrow(e);
      }
      Throwable cause = e.getCause();
      if (cause != null) {
        throw sneakyThrow(cause);
      }
      MissingValueError error = new MissingValueError();
      StackTraces.sanitize(error, StackTraces.class.getName());
      throw sneakyThrow(error);
    }
    SuspendedCall call = new SuspendedCall(1, KotlinSupport.intercepted(continuation));
    future.addListener(new ResumeRunnable(2, handle, call), InlineExecutor.INSTANCE);
    call.onCancel(new FutureCancelCallback(1, handle));
    return call.result();
  }

  public static final int ceilToInt(float value) {
    // Ceiling first, then rounding: 2.1 gives 3 and -2.5 gives -2; NaN becomes 0 and huge values
    // clamp to Integer.MAX_VALUE.
    return Math.round((float) Math.ceil(value));
  }

  /**
   * An empty name fails; otherwise every char must lie in '!' to '~', so spaces, control chars and
   * non-ASCII are rejected, and the message reports the char as hex, such as 0x20 for a space.
   */
  public static void checkHeaderName(String name) {
    if (name.length() > 0) {
      int length = name.length();
      for (int i = 0; i < length; i++) {
        char charAt = name.charAt(i);
        if ('!' > charAt || '~' < charAt) {
          Failures.throwInvalid(HeaderText.format("Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(i), name));
          return;
        }
      }
      return;
    }
    Failures.throwIllegalArgument("name is empty");
  }

  public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
    // OR-ing offset and byteCount is negative if either is negative, and comparing size - offset
    // to byteCount avoids the overflow offset + byteCount could cause. Size 10, offset 4 and count
    // 7 throw because 6 < 7.
    if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
      throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }
  }

  /**
   * Allows tab and ' ' to '~'; an empty value passes. The value is added to the message only when
   * HeaderText.isSensitive(name) is false.
   */
  public static void checkHeaderValue(String value, String name) {
    int length = value.length();
    for (int i = 0; i < length; i++) {
      char charAt = value.charAt(i);
      if (charAt != '\t' && (' ' > charAt || '~' < charAt)) {
        Failures.throwInvalid(
            HeaderText.format("Unexpected char %#04x at %d in %s value", Integer.valueOf(charAt), Integer.valueOf(i), name)
                .concat(
                    HeaderText.isSensitive(name)
                        ? ""
                        : ": ".concat(value)));
        return;
      }
    }
  }

  public static byte toByteExact(long v) {
    // The arithmetic shift makes only 0 to 255 pass, since negatives keep their sign bits; 200
    // passes and casts to -56.
    ArgumentChecks.checkArgument((v >> 8) == 0, "out of range: %s", v);
    return (byte) v;
  }

  /**
   * A null drawable on either side returns the other one. A width or height of -1 means masked's
   * intrinsic size, and then what's if that is -1 too. The result stacks masked over what,
   * centered.
   */
  public static Drawable layerDrawable(Drawable what, Drawable masked, int width, int height) {
    if (what == null) {
      return masked;
    }
    if (masked == null) {
      return what;
    }
    int layerWidth = width == -1 ? masked.getIntrinsicWidth() : width;
    if (layerWidth == -1) {
      layerWidth = what.getIntrinsicWidth();
    }
    int layerHeight = height == -1 ? masked.getIntrinsicHeight() : height;
    if (layerHeight == -1) {
      layerHeight = what.getIntrinsicHeight();
    }
    // A masked layer larger than what shrinks to fit and keeps its aspect ratio. what at 100x100
    // with masked at 200x50 gives aspectRatio = 4, so the layer becomes 100x25.
    if (layerWidth > what.getIntrinsicWidth() || layerHeight > what.getIntrinsicHeight()) {
      float aspectRatio = (float) layerWidth / layerHeight;
      if (aspectRatio >= (float) what.getIntrinsicWidth() / what.getIntrinsicHeight()) {
        layerWidth = what.getIntrinsicWidth();
        layerHeight = (int) (layerWidth / aspectRatio);
      } else {
        layerHeight = what.getIntrinsicHeight();
        layerWidth = (int) (aspectRatio * layerHeight);
      }
    }
    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {what, masked});
    layerDrawable.setLayerSize(1, layerWidth, layerHeight);
    layerDrawable.setLayerGravity(1, Gravity.CENTER);
    return layerDrawable;
  }

  /**
   * Copies the shared prefix and pads any extra length with zeros; a negative length goes to
   * Failures.
   */
  public static float[] copyOfFloats(float[] original, int newLength) {
    if (newLength < 0) {
      Failures.throwNegativeSize();
      return null;
    }
    float[] copy = new float[newLength];
    System.arraycopy(original, 0, copy, 0, Math.min(original.length, newLength));
    return copy;
  }

  /**
   * Splits the string before each letter other than e or E. A segment's first char becomes the
   * command, z and Z carry no numbers, and a number that fails to parse makes the whole result
   * null.
   */
  public static PathCommand[] parsePathData(String pathData) {
    ArrayList nodes = new ArrayList();
    int start = 0;
    int end;
    // Starting at 1 keeps the leading command letter from counting as a boundary.
    for (end = 1; end < pathData.length(); end++) {
      // Advance to the next command letter; 'e' and 'E' belong to exponents.
      for (; end < pathData.length(); end++) {
        char c = pathData.charAt(end);
        // (c - 90) * (c - 65) <= 0 holds exactly for 'A' to 'Z', and the second product for 'a' to
        // 'z'.
        if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e' && c != 'E') {
          break;
        }
      }
      String segment = pathData.substring(start, end).trim();
      if (!segment.isEmpty()) {
        float[] values;
        if (segment.charAt(0) == 'z' || segment.charAt(0) == 'Z') {
          values = new float[0];
        } else {
          try {
            // A segment cannot hold more numbers than chars, so its length is a safe upper bound
            // for the buffer.
            float[] parsed = new float[segment.length()];
            int length = segment.length();
            int count = 0;
            // Index 0 holds the command letter, so scanning starts at 1.
            int numberStart = 1;
            while (numberStart < length) {
              boolean afterExponent = false;
              boolean seenDot = false;
              boolean endFound = false;
              boolean startsNext = false;
              int numberEnd;
              for (numberEnd = numberStart; numberEnd < segment.length(); numberEnd++) {
                char c = segment.charAt(numberEnd);
                if (c != ' ') {
                  if (c != 'E' && c != 'e') {
                    switch (c) {
                      case ',':
                        afterExponent = false;
                        endFound = true;
                        break;
                      case '-':
                        // A minus sign starts the next number unless it follows an exponent.
                        if (numberEnd != numberStart && !afterExponent) {
                          endFound = true;
                          startsNext = true;
                        }
                        afterExponent = false;
                        break;
                      case '.':
                        if (!seenDot) {
                          seenDot = true;
                        } else {
                          // A second dot starts the next number.
                          endFound = true;
                          startsNext = true;
                        }
                        afterExponent = false;
                        break;
                      default:
                        afterExponent = false;
                        break;
                    }
                  } else {
                    afterExponent = true;
                  }
                } else {
                  afterExponent = false;
                  endFound = true;
                }
                if (endFound) {
                  break;
                }
              }
              // Empty spans between separators, such as ", ," are skipped.
              if (numberStart < numberEnd) {
                parsed[count] = Float.parseFloat(segment.substring(numberStart, numberEnd));
                count++;
              }
              // A '-' or second '.' that ended the number also begins the next one, so it is kept;
              // a space or comma is stepped over. "M1-2" yields 1 then -2, "0.5.5" yields 0.5 then
              // .5, and "1e-5" stays one number.
              if (startsNext) {
                numberStart = numberEnd;
              } else {
                numberStart = numberEnd + 1;
              }
            }
            values = copyOfFloats(parsed, count);
          } catch (NumberFormatException e) {
            ErrorLog.error(TextJoin.concat("error in parsing \"", segment, "\""), e);
            return null;
          }
        }
        nodes.add(new PathCommand(segment.charAt(0), values));
      }
      start = end;
    }
    // The outer increment can step past a lone trailing command letter: in "M1 Z" start ends at
    // the 'Z' with end one past it, so it is added here with no values. An empty string adds
    // nothing.
    if ((end - start == 1) && start < pathData.length()) {
      nodes.add(new PathCommand(pathData.charAt(start), new float[0]));
    }
    return (PathCommand[]) nodes.toArray(new PathCommand[0]);
  }

  /**
   * Without a tint the drawable is returned unmutated. With one, mutate() comes first so the tint
   * does not reach drawables sharing its state, and tintMode is set only when non-null.
   */
  public static Drawable applyTint(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
    if (drawable == null) {
      return null;
    }
    if (tint != null) {
      drawable = drawable.mutate();
      drawable.setTintList(tint);
      if (tintMode != null) {
        drawable.setTintMode(tintMode);
      }
    }
    return drawable;
  }

  /**
   * For each response, the text value is found, the node whose id is the key is looked up, and its
   * TRANSLATED_TEXT action is invoked with the text. Any missing piece along the way skips that
   * entry quietly.
   */
  public static void applyTranslationResponses(NodeHost root, LongSparseArray layer) {
    CharSequence text;
    ConfigKey key;
    int m = layer.size();
    for (int i = 0; i < m; ++i) {
      long hostToken = layer.keyAt(i);
      ViewTranslationResponse response = (ViewTranslationResponse) layer.get(hostToken);
      if (response != null) {
        TranslationResponseValue translationResponseValue = TranslationCompat.getTextValue(response);
        if (translationResponseValue == null) {
          continue;
        }
        text = translationResponseValue.getText();
        if (text == null) {
          continue;
        }
        NodeEntry entry = (NodeEntry) root.nodes().get((int) hostToken);
        if (entry == null) {
          continue;
        }
        TreeNode node = entry.node;
        if (node == null) {
          continue;
        }
        NodeConfig config = node.config;
        key = ConfigKeys.TRANSLATED_TEXT;
        Object value = config.entries.get(key);
        if (value == null) {
          value = null;
        }
        KeyedAction action = (KeyedAction) value;
        if (action == null) {
          continue;
        }
        UnaryFunction callback = (UnaryFunction) action.action;
        if (callback != null) {
          callback.invoke(new StyledText(text.toString()));
        }
      }
    }
  }

  public static final boolean areEqual(long a2, long b2) {
    return a2 == b2;
  }

  /**
   * Iterates the whole generated sequence and returns its last element; an empty sequence goes to
   * throwNoSuchElement.
   */
  public static RouteGraph lastElement(RouteNode sequence) {
    Object obj;
    Iterator it = SequenceBuilders.generate(sequence, new ModuleFunction(23)).iterator();
    if (it.hasNext()) {
      obj = it.next();
      while (it.hasNext()) {
        obj = it.next();
      }
      return (RouteGraph) obj;
    }
    AppBarInsetsHelper.throwNoSuchElement("Sequence is empty.");
    return null;
  }

  /**
   * The caller's array is never changed: it is returned as is when it already has state_checked,
   * otherwise a copy either fills the first 0 entry or grows by one slot.
   */
  public static int[] withCheckedState(int[] stateSet) {
    for (int i = 0; i < stateSet.length; i++) {
      int possibleState = stateSet[i];
      if (possibleState == android.R.attr.state_checked) {
        return stateSet;
      }
      if (possibleState == 0) {
        int[] copy = stateSet.clone();
        copy[i] = android.R.attr.state_checked;
        return copy;
      }
    }
    stateSet = Arrays.copyOf(stateSet, stateSet.length + 1);
    stateSet[stateSet.length - 1] = android.R.attr.state_checked;
    return stateSet;
  }

  /**
   * A ColorDrawable gives a one-color list and, from API 29, a ColorStateListDrawable gives its
   * own list; anything else gives null.
   */
  public static ColorStateList extractColorStateList(Drawable drawable) {
    if (drawable instanceof ColorDrawable) {
      return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      if (drawable instanceof ColorStateListDrawable) {
        return (((ColorStateListDrawable) drawable)).getColorStateList();
      }
    }
    return null;
  }

  /**
   * For InvocationTargetException the cause is rethrown, directly if it is a RuntimeException and
   * through throwUnchecked otherwise; any other exception is only logged at verbose level and
   * swallowed.
   */
  public static void logReflectionError(String method, Exception e) {
    if (e instanceof InvocationTargetException) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      AppBarInsetsHelper.throwUnchecked(cause);
    } else {
      Log.v("Trace", "Unable to call " + method + " via reflection", e);
    }
  }

  /**
   * From API 29 TraceQ answers directly. Below that, the tag and method are looked up once and
   * cached, and any failure goes to logReflectionError and yields false unless that call rethrows.
   */
  public static boolean isTracingEnabled() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return TraceQ.isEnabled();
    }
    try {
      if (isTagEnabledMethod == null) {
        traceTagValue = Trace.class.getField("TRACE_TAG_APP").getLong(null);
        Class<?>[] clsArr = new Class<?>[1];
        clsArr[0] = Long.TYPE;
        isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", clsArr);
      }
      return ((Boolean) isTagEnabledMethod.invoke(null, traceTagValue)).booleanValue();
    } catch (Exception e) {
      logReflectionError("isTagEnabled", e);
      return false;
    }
  }

  public static float lerp(float start, float stop, float t) {
    // This form hits the ends exactly: t = 0 gives start and t = 1 gives stop; start 0, stop 8, t
    // 0.25 gives 2.
    return (t * stop) + ((1.0f - t) * start);
  }

  /**
   * Sources that are already Memo or SerializableMemo come back as they are, so wrapping never
   * stacks; otherwise Serializable sources get SerializableMemo and the rest get Memo.
   */
  public static ValueSource toSerializable(ValueSource source) {
    if (source instanceof Memo) {
      return source;
    }
    if (source instanceof SerializableMemo) {
      return source;
    }
    return source instanceof Serializable ? new SerializableMemo(source) : new Memo(source);
  }

  /**
   * A null obj prepares no statement. On success the statement is closed with null; when
   * encodeValue or step throws, it is closed with that throwable, which then propagates.
   */
  public void write(DbConnection encoder, Object obj) {
    if (obj == null) {
      return;
    }
    DbStatement statement = encoder.prepare(getTagName());
    try {
      encodeValue(statement, obj);
      statement.step();
    } catch (Throwable th) {
      try {
        throw th;
      } finally {
        KotlinSupport.closeFinally(statement, th);
      }
    }
    KotlinSupport.closeFinally(statement, null);
  }

  /**
   * Called by write to fill the freshly prepared statement before it is stepped.
   */
  public abstract void encodeValue(DbStatement encoder, Object entry);

  public abstract void setFlags(int flags);

  public abstract void onTypefaceChanged(Typeface typeface, boolean isBold);

  /**
   * Name passed to DbConnection.prepare by write.
   */
  public abstract String getTagName();

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to an erased T lets a checked throwable escape; callers write throw
    // sneakyThrow(e) so the compiler sees that path end.
    throw (T) thrown;
  }
}
