/*
 * Holds twelve suspend bodies in one class, with kind choosing which one runs. j is the entry
 * point: it asks s for a fresh instance, then runs w on that instance with unit. s copies the
 * captured objects and, for kinds 3 to 7 and 9, stores j's argument in lambda. The w bodies are a
 * list diff (0), lifecycle calls (1 to 3), view binding for screens and rows (4, 6, 8, 9, 10), a
 * blocking run of a block on an event loop (5), a search request (7) and a video thumbnail (any
 * other kind). Every throwable that leaves w is rethrown unchanged.
 */
package app.flow;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.util.Size;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.dalrivan.code.zapp.R;
import de.dalrivan.code.zapp.app.sellelio.api.request.QueryRequest;
import de.dalrivan.code.zapp.app.sellelio.ui.detail.SellelioDetailFragment;
import de.dalrivan.code.zapp.app.sellelio.ui.list.SellelioListFragment;
import de.dalrivan.code.zapp.models.shows.SellelioShow;

import java.io.File;
import java.io.IOException;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import javax.net.ssl.SSLHandshakeException;

import app.flow.b3_2;
import app.flow.c3_2;
import app.flow.f2_2;
import app.flow.h_2;
import app.flow.k0_2;
import app.flow.k2_2;
import app.flow.l0_2;
import app.flow.m0_2;
import app.flow.n0_2;
import app.flow.x1_2;
import adapters.ContentAdapter;
import app.coroutines.ShowViewModel;
import app.scroll.CoroutineTask;
import app.scroll.StateHolder;
import app.scroll.SuspendDispatcher;
import binding.FragmentBinding;
import compat.ThumbnailCompat;
import layout.HeaderBinding;
import sellelio.ShowListFragment;
import sellelio.ShowViewHolder;
import thumbnails.ThumbnailGenerator;
import ui.PersonalHeaderBinding;
import viewholders.ShowItemHolder;

public final class UiUpdateCoroutine extends hf.i_2 implements qf.p_2 {
    /**
     * Kinds 0 to 10 have their own branches; w treats any other value as the thumbnail body, and s
     * always rebuilds that body as 11.
     */
    public final int kind;
    /**
     * Captured object whose type is fixed per kind, for example h_2 for 0, SellelioDetailFragment
     * for 4 and the file path String for the thumbnail.
     */
    public final Object locals;
    /**
     * Holds either the receiver from the four-argument constructor or the argument that s binds.
     */
    public Object lambda;

    /**
     * Used only for kind 5, where locals is the block that runs on the event loop.
     */
    public UiUpdateCoroutine(qf.p_2 block, ff.c_2 continuation) {
        super(2, continuation);
        this.kind = 5;
        this.locals = (hf.i_2) block;
    }

    public UiUpdateCoroutine(Object receiver, Object captured, ff.c_2 continuation, int i9) {
        super(2, continuation);
        this.kind = i9;
        this.lambda = receiver;
        this.locals = captured;
    }

    public UiUpdateCoroutine(Object locals, ff.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.locals = locals;
    }

    @Override
    public final Object j(Object value, Object completion) {
        switch (this.kind) {
            case 0: {
                ig.v_2 scope = (ig.v_2) value;
                return ((UiUpdateCoroutine) s((ff.c_2) completion, scope)).w(bf.n_2.a);
            }
            case 1: {
                ig.v_2 scope = (ig.v_2) value;
                UiUpdateCoroutine coroutine = (UiUpdateCoroutine) s((ff.c_2) completion, scope);
                bf.n_2 unit = bf.n_2.a;
                coroutine.w(unit);
                return unit;
            }
            case 2: {
                ig.v_2 scope = (ig.v_2) value;
                UiUpdateCoroutine coroutine = (UiUpdateCoroutine) s((ff.c_2) completion, scope);
                bf.n_2 unit = bf.n_2.a;
                coroutine.w(unit);
                return unit;
            }
            case 3: {
                ig.v_2 scope = (ig.v_2) value;
                UiUpdateCoroutine coroutine = (UiUpdateCoroutine) s((ff.c_2) completion, scope);
                bf.n_2 unit = bf.n_2.a;
                coroutine.w(unit);
                return unit;
            }
            case 4: {
                Bitmap bitmap = (Bitmap) value;
                UiUpdateCoroutine coroutine = (UiUpdateCoroutine) s((ff.c_2) completion, bitmap);
                bf.n_2 unit = bf.n_2.a;
                coroutine.w(unit);
                return unit;
            }
            case 5: {
                ig.v_2 scope = (ig.v_2) value;
                return ((UiUpdateCoroutine) s((ff.c_2) completion, scope)).w(bf.n_2.a);
            }
            case 6: {
                n0_2 loadState = (n0_2) value;
                UiUpdateCoroutine coroutine = (UiUpdateCoroutine) s((ff.c_2) completion, loadState);
                bf.n_2 unit = bf.n_2.a;
                coroutine.w(unit);
                return unit;
            }
            case 7: {
                String query = (String) value;
                return ((UiUpdateCoroutine) s((ff.c_2) completion, query)).w(bf.n_2.a);
            }
            case 8: {
                ig.v_2 scope = (ig.v_2) value;
                UiUpdateCoroutine coroutine = (UiUpdateCoroutine) s((ff.c_2) completion, scope);
                bf.n_2 unit = bf.n_2.a;
                coroutine.w(unit);
                return unit;
            }
            case 9: {
                n0_2 loadState = (n0_2) value;
                UiUpdateCoroutine coroutine = (UiUpdateCoroutine) s((ff.c_2) completion, loadState);
                bf.n_2 unit = bf.n_2.a;
                coroutine.w(unit);
                return unit;
            }
            case 10: {
                ig.v_2 scope = (ig.v_2) value;
                UiUpdateCoroutine coroutine = (UiUpdateCoroutine) s((ff.c_2) completion, scope);
                bf.n_2 unit = bf.n_2.a;
                coroutine.w(unit);
                return unit;
            }
            default: {
                ig.v_2 scope = (ig.v_2) value;
                return ((UiUpdateCoroutine) s((ff.c_2) completion, scope)).w(bf.n_2.a);
            }
        }
    }

    @Override
    public final ff.c_2 s(ff.c_2 continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new UiUpdateCoroutine((k2_2) this.lambda, (h_2) this.locals, continuation, 0);
            case 1:
                return new UiUpdateCoroutine((androidx.lifecycle.g_2) this.lambda, (androidx.lifecycle.l_2) this.locals, continuation, 1);
            case 2:
                return new UiUpdateCoroutine((androidx.lifecycle.g_2) this.lambda, (androidx.lifecycle.l0_2) this.locals, continuation, 2);
            case 3: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((androidx.lifecycle.v_2) this.locals, continuation, 3);
                coroutine.lambda = obj;
                return coroutine;
            }
            case 4: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((SellelioDetailFragment) this.locals, continuation, 4);
                coroutine.lambda = obj;
                return coroutine;
            }
            case 5: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((qf.p_2) (hf.i_2) this.locals, continuation);
                coroutine.lambda = obj;
                return coroutine;
            }
            case 6: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((SellelioListFragment) this.locals, continuation, 6);
                coroutine.lambda = obj;
                return coroutine;
            }
            case 7: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((ShowViewModel) this.locals, continuation, 7);
                coroutine.lambda = obj;
                return coroutine;
            }
            case 8:
                return new UiUpdateCoroutine((ShowViewHolder) this.lambda, (SellelioShow) this.locals, continuation, 8);
            case 9: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((ShowListFragment) this.locals, continuation, 9);
                coroutine.lambda = obj;
                return coroutine;
            }
            case 10:
                return new UiUpdateCoroutine((ShowItemHolder) this.lambda, (ContentAdapter) this.locals, continuation, 10);
            default:
                return new UiUpdateCoroutine((Context) this.lambda, (String) this.locals, continuation, 11);
        }
    }

    @Override
    public final Object w(Object result) {
        try {
            bf.n_2 unit = bf.n_2.a;
            Object captured = this.locals;
            switch (this.kind) {
                case 0: {
                    // Every branch passes the resume value to h5.f_2.L before doing any work.
                    h5.f_2.L(result);
                    k2_2 snapshot = (k2_2) this.lambda;
                    x1_2 sourceList = snapshot.c;
                    x1_2 targetList = snapshot.b;
                    f8.b_2 diffCallback = ((h_2) captured).a;
                    // getClass works as a null check: a null source list throws
                    // NullPointerException here.
                    sourceList.getClass();
                    int sourceSize = sourceList.b;
                    int targetSize = targetList.b;
                    // c3_2 receives both lists, the callback from h_2 and both sizes b, and
                    // f8.b_2.e turns it into the diff result.
                    f8.s_2 diffResult = f8.b_2.e(new c3_2(sourceList, targetList, diffCallback, sourceSize, targetSize));
                    // Looks for the first source position that diffResult.b maps to something
                    // other than -1. found stays false if every position gives -1 or the range is
                    // empty, and b3_2 pairs that flag with the diff.
                    xf.b_2 range = ai.e_2.C0(0, sourceList.b);
                    boolean found = false;
                    // A range known to be empty skips the iterator entirely.
                    if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                        Iterator iterator = range.iterator();
                        while (((xf.c_2) iterator).p) {
                            if (diffResult.b(((cf.z_2) iterator).nextInt()) != -1) {
                                found = true;
                                break;
                            }
                        }
                    }
                    return new b3_2(diffResult, found);
                }
                case 1:
                    // Kinds 1 and 2 pass locals to e or i on the g_2 held in lambda.
                    h5.f_2.L(result);
                    ((androidx.lifecycle.g_2) this.lambda).e((androidx.lifecycle.l_2) captured);
                    return unit;
                case 2:
                    h5.f_2.L(result);
                    ((androidx.lifecycle.g_2) this.lambda).i((androidx.lifecycle.l0_2) captured);
                    return unit;
                case 3: {
                    h5.f_2.L(result);
                    ig.v_2 scope_2 = (ig.v_2) this.lambda;
                    androidx.lifecycle.v_2 owner_2 = (androidx.lifecycle.v_2) captured;
                    androidx.lifecycle.c0_2 registry = owner_2.n;
                    // The owner is registered only once the registry state is INITIALIZED or
                    // later; before that, the scope's context goes to ig.y_2.g instead.
                    if (registry.d.compareTo(androidx.lifecycle.u_2.INITIALIZED) >= 0) {
                        registry.a(owner_2);
                    } else {
                        ig.y_2.g(scope_2.s(), null);
                    }
                    return unit;
                }
                case 4: {
                    h5.f_2.L(result);
                    Bitmap bitmap = (Bitmap) this.lambda;
                    SellelioDetailFragment detailFragment = (SellelioDetailFragment) captured;
                    FragmentBinding binding = detailFragment.binding;
                    // getClass rejects a null binding with NullPointerException before any view is
                    // touched.
                    binding.getClass();
                    ((ShapeableImageView) ((HeaderBinding) binding.contentView).imageView).setImageBitmap(bitmap);
                    ((ShapeableImageView) ((HeaderBinding) binding.contentView).imageView).setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
                    return unit;
                }
                case 5: {
                    h5.f_2.L(result);
                    ff.g_2 context = ((ig.v_2) this.lambda).s();
                    ff.d_2 jobKey = ff.d_2.n;
                    ff.e_2 element = context.k(jobKey);
                    // getClass is a null check again: a context with no element under jobKey
                    // throws NullPointerException.
                    element.getClass();
                    ig.r_2 job = (ig.r_2) element;
                    ig.n_2 eventLoop = ig.y_2.a();
                    SuspendDispatcher suspendDispatcher = new SuspendDispatcher(eventLoop, (qf.p_2) (hf.i_2) captured, null);
                    ff.g_2 combined = ig.y_2.m(ff.h_2.n, job, true);
                    pg.e_2 defaultDispatcher = ig.g0_2.a;
                    // defaultDispatcher is added through T only when combined is not already that
                    // dispatcher and has no element under jobKey.
                    ff.g_2 context_d = combined != defaultDispatcher && combined.k(jobKey) == null ? combined.T(defaultDispatcher) : combined;
                    ig.a_2 coroutine = new ig.l1_2(context_d, true);
                    // UNDISPATCHED starts the block at once on the current thread, before the loop
                    // below reads the event loop's state.
                    coroutine.j0(ig.w_2.UNDISPATCHED, coroutine, suspendDispatcher);
                    Object outcome = null;
                    // Reads the event loop's state through stateUpdater. While that state is an
                    // ig.v0_2, ig.y_2.A runs with the job and a CoroutineTask, and its outcome is
                    // returned. Otherwise, an ig.p_2 state rethrows its stored exception and any
                    // other state is unwrapped by ig.y_2.E.
                    while (true) {
                        AtomicReferenceFieldUpdater stateUpdater = ig.f1_2.n;
                        if (!(stateUpdater.get(eventLoop) instanceof ig.v0_2)) {
                            Object state = stateUpdater.get(eventLoop);
                            if (!(state instanceof ig.v0_2)) {
                                if (state instanceof ig.p_2) {
                                    throw ((ig.p_2) state).a;
                                }
                                outcome = ig.y_2.E(state);
                            } else {
                                // Reached only if the state becomes an ig.v0_2 between the two
                                // reads; if g5.i1_2.r returns, outcome is still null.
                                g5.i1_2.r("This job has not completed yet");
                            }
                            return outcome;
                        }
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            outcome = ig.y_2.A(job, new CoroutineTask(eventLoop, null, 13));
                        } catch (InterruptedException interrupted) {
                            continue;
                        }
                        return outcome;
                    }
                }
                case 6: {
                    h5.f_2.L(result);
                    n0_2 loadState = (n0_2) this.lambda;
                    SellelioListFragment listFragment = (SellelioListFragment) captured;
                    PersonalHeaderBinding binding = listFragment.binding;
                    binding.getClass();
                    ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(loadState instanceof l0_2);
                    View errorView = (MaterialTextView) binding.statusView;
                    boolean isError = loadState instanceof k0_2;
                    errorView.setVisibility(isError ? View.VISIBLE : View.GONE);
                    f2_2 adapter = listFragment.adapter;
                    // An unset adapter is reported to rf.k.f under the name adapter, then the null
                    // throw ends the branch with NullPointerException.
                    if (adapter == null) {
                        rf.k.f("adapter");
                        throw null;
                    }
                    // The no-results group shows only for an empty adapter in an m0_2 state; for
                    // example, zero items during l0_2 keep it hidden.
                    boolean showEmptyView = adapter.d() == 0 && (loadState instanceof m0_2);
                    PersonalHeaderBinding noResultsBinding = listFragment.noResultsBinding;
                    noResultsBinding.getClass();
                    ((Group) noResultsBinding.statusView).setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
                    if (isError) {
                        Exception exn = ((k0_2) loadState).b;
                        // SSLHandshakeException and UnknownServiceException get the SSL message;
                        // any other exception, null included, gets the not-available message.
                        if (exn instanceof SSLHandshakeException || (exn instanceof UnknownServiceException)) {
                            ((MaterialTextView) binding.statusView).setText(R.string.error_sellelio_ssl_error);
                            ((MaterialTextView) binding.statusView).setVisibility(View.VISIBLE);
                        } else {
                            ((MaterialTextView) binding.statusView).setText(R.string.error_sellelio_info_not_available);
                            ((MaterialTextView) binding.statusView).setVisibility(View.VISIBLE);
                        }
                    } else if (!(loadState instanceof m0_2) && !rf.k.a(loadState, l0_2.b)) {
                        a6.c_2.c();
                        return null;
                    }
                    return unit;
                }
                case 7: {
                    h5.f_2.L(result);
                    String query = (String) this.lambda;
                    QueryRequest queryRequest = new QueryRequest();
                    // Page size is fixed at 30 and future at false; only the query string that s
                    // bound changes per call.
                    queryRequest.setSize(30);
                    queryRequest.setFuture(false);
                    queryRequest.setQueryString(query);
                    return queryRequest;
                }
                case 8: {
                    h5.f_2.L(result);
                    StateHolder stateHolder = ((ShowViewHolder) this.lambda).binding;
                    TextView textView = (TextView) stateHolder.extra;
                    SellelioShow show = (SellelioShow) captured;
                    // The extra view gets a fresh layout pass after its text changes; the other
                    // four views only get new text.
                    textView.setText(show.getTopic());
                    ((TextView) stateHolder.extra).requestLayout();
                    ((TextView) stateHolder.list).setText(show.getTitle());
                    ((TextView) stateHolder.value).setText(show.getFormattedDuration());
                    ((TextView) stateHolder.store).setText(show.getFormattedTimestamp());
                    ((TextView) stateHolder.holder).setText(show.getChannel());
                    return unit;
                }
                case 9: {
                    h5.f_2.L(result);
                    n0_2 loadState = (n0_2) this.lambda;
                    ShowListFragment fragment = (ShowListFragment) captured;
                    FragmentBinding binding = fragment.binding;
                    binding.getClass();
                    View progressView = (ProgressBar) binding.progressBar;
                    boolean isLoading = loadState instanceof l0_2;
                    // The progress bar shows only during l0_2, and the error layout only for k0_2.
                    progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                    View errorLayout = (LinearLayoutCompat) binding.errorLayout;
                    boolean isError = loadState instanceof k0_2;
                    errorLayout.setVisibility(isError ? View.VISIBLE : View.GONE);
                    f2_2 adapter = fragment.adapter;
                    if (adapter == null) {
                        rf.k.f("adapter");
                        throw null;
                    }
                    boolean showEmptyView = adapter.d() == 0 && (loadState instanceof m0_2);
                    ((LinearLayoutCompat) binding.contentView).setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
                    if (isError) {
                        Exception exn = ((k0_2) loadState).b;
                        if (exn instanceof SSLHandshakeException || (exn instanceof UnknownServiceException)) {
                            ((TextView) binding.errorText).setText(R.string.error_sellelio_ssl_error);
                            ((LinearLayoutCompat) binding.errorLayout).setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) binding.errorText).setText(R.string.error_sellelio_info_not_available);
                            ((LinearLayoutCompat) binding.errorLayout).setVisibility(View.VISIBLE);
                        }
                    } else if (loadState instanceof m0_2) {
                        ((RecyclerView) binding.recyclerView).g0();
                    } else if (!isLoading) {
                        a6.c_2.c();
                        return null;
                    }
                    return unit;
                }
                case 10: {
                    h5.f_2.L(result);
                    ShowItemHolder holder = (ShowItemHolder) this.lambda;
                    // The row comes from the adapter's items at holder.e(); an index outside the
                    // list throws IndexOutOfBoundsException.
                    holder.bind((SellelioShow) ((ArrayList) ((ContentAdapter) captured).items).get(holder.e()));
                    return unit;
                }
                default: {
                    h5.f_2.L(result);
                    Size defaultSize = ThumbnailGenerator.thumbnailSize;
                    Context context_2 = (Context) this.lambda;
                    String filePath_2 = (String) captured;
                    Size thumbnailSizePx_2 = ThumbnailGenerator.thumbnailSize;
                    // A null path fails before any platform call, with a checked Exception that
                    // leaves w through sneakyThrow.
                    if (filePath_2 == null) {
                        throw new Exception("Could not generate thumbnail when filePath is null.");
                    }
                    Bitmap bitmap;
                    // API 29 and newer try the content resolver with the path parsed as a Uri,
                    // then fall back to reading it as a File. Older versions use ThumbnailUtils,
                    // which reports failure by returning null.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentResolver resolver = context_2.getContentResolver();
                        try {
                            bitmap = ThumbnailCompat.loadThumbnail(resolver, Uri.parse(filePath_2), thumbnailSizePx_2);
                            // getClass rejects a null bitmap with NullPointerException, which the
                            // IOException handler does not catch.
                            bitmap.getClass();
                        } catch (IOException exn) {
                            try {
                                bitmap = ThumbnailCompat.createVideoThumbnail(new File(filePath_2), thumbnailSizePx_2);
                            } catch (IOException inner) {
                                // A second IOException is wrapped with the path in the message and
                                // the cause kept.
                                throw new Exception("Could not generate thumbnail for file ".concat(filePath_2), inner);
                            }
                            bitmap.getClass();
                        }
                    } else {
                        bitmap = ThumbnailUtils.createVideoThumbnail(filePath_2, 2);
                        if (bitmap == null) {
                            throw new Exception("Could not generate thumbnail for file ".concat(filePath_2));
                        }
                    }
                    return bitmap;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows anything from the bodies, checked or not, without wrapping it, so callers
            // see the original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
