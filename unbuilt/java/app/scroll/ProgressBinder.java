/*
 * Dispatches j on $switch to one of six two-argument handlers, each reading its receiver from the
 * inherited field n. Case 0 starts an f2_2 block for an h2 with a velocity. Case 1 forwards
 * composer flags to a1.i_2.d. The remaining cases update views in a ShowViewModel's binding H:
 * background colour and loader visibility from a buffering flag, an indicator from an int
 * progress, the icon and indicator from a ce.a_2 state, and a second indicator from a float
 * fraction. Every path returns unit, except case 0 when no scope is available.
 */
package app.scroll;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.coroutines.ShowViewModel;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.dalrivan.code.zapp.R;

public final class ProgressBinder extends rf.a_2 implements qf.p_2 {
    public final int $switch;

    public ProgressBinder(int arity, Object receiver, Class owner, String name, String signature, int flags, int aSwitch) {
        super(arity, flags, owner, receiver, name, signature);
        this.$switch = aSwitch;
    }

    @Override
    public final Object j(Object first, Object second) {
        switch ($switch) {
            case 0: {
                long velocity = ((a3.p_2) first).a;
                h2 receiver = (h2) this.n;
                ig.v_2 scope = (ig.v_2) ((qf.a_2) (rf.l_2) receiver.X.c).b();
                bf.n_2 unit = bf.n_2.a;
                // When b() yields null, no block is started; r reports the message and the call
                // returns null instead of unit.
                if (scope != null) {
                    ig.y_2.x(scope, null, null, new f2_2(receiver, velocity, null, 1), 3);
                } else {
                    g5.i1_2.r("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.");
                    unit = null;
                }

                return unit;
            }
            case 1: {
                s0.p_2 composer = (s0.p_2) first;
                int changed = ((Number) second).intValue();
                ((a1.i_2) this.n).d(changed, composer);
                return bf.n_2.a;
            }
            case 2: {
                boolean isBuffering = (Boolean) first;
                ShowViewModel showViewModel = (ShowViewModel) this.n;
                yd.e_2 binding = showViewModel.H;
                // While buffering, the background uses the current value of M; otherwise it uses
                // the fixed colour in L.
                int background = isBuffering ? ((Number) showViewModel.M.getValue()).intValue() : showViewModel.L;
                binding.a_3.setBackgroundColor(background);
                return bf.n_2.a;
            }
            case 3: {
                boolean isBuffering = (Boolean) first;
                ((ShowViewModel) this.n).H.b.setVisibility(isBuffering ? View.VISIBLE : View.GONE);
                return bf.n_2.a;
            }
            case 4: {
                int progress = ((Number) first).intValue();
                CircularProgressIndicator indicator = ((ShowViewModel) this.n).H.d;
                indicator.setProgress(progress);
                return bf.n_2.a;
            }
            case 5: {
                ce.a_2 state = (ce.a_2) first;
                yd.e_2 binding = ((ShowViewModel) this.n).H;
                AppCompatImageView icon = binding.f;
                CircularProgressIndicator indicator = binding.d;

                // The icon is shown only for FAILED or COMPLETED.
                icon.setVisibility(state != ce.a_2.FAILED && state != ce.a_2.COMPLETED ? View.GONE : View.VISIBLE);

                icon = binding.f;

                int ordinal = state.ordinal();
                // Ordinal 4 selects the save drawable and ordinal 6 the warning drawable; any
                // other ordinal sets resource 0.
                icon.setImageResource(ordinal != 4 ? ordinal != 6 ? 0 : R.drawable.ic_outline_warning_amber_24
                        : R.drawable.ic_baseline_save_alt_24);

                // The indicator shows only for QUEUED, DOWNLOADING, PAUSED or ADDED.
                indicator.setVisibility(state != ce.a_2.QUEUED
                        && state != ce.a_2.DOWNLOADING
                        && state != ce.a_2.PAUSED
                        && state != ce.a_2.ADDED ? View.GONE : View.VISIBLE);

                // View e copies the indicator's visibility, so it must be set after the line
                // above.
                binding.e.setVisibility(indicator.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                // Only DOWNLOADING shows determinate progress; the other visible states spin.
                indicator.setIndeterminate(state != ce.a_2.DOWNLOADING);
                return bf.n_2.a;
            }
            default: {
                float progress = ((Number) first).floatValue();
                yd.e_2 binding = ((ShowViewModel) this.n).H;
                View view = binding.o;
                CircularProgressIndicator indicator = binding.n;

                // Both views hide for zero or negative progress, and also for NaN, because NaN > 0
                // is false.
                view.setVisibility(progress > 0.0F ? View.VISIBLE : View.GONE);
                // progress is a fraction of the indicator's max; for example, 0.257 with max 100
                // truncates to 25.
                indicator.setProgress((int) (progress * indicator.getMax()));
                indicator.setVisibility(!(progress > 0.0F) ? View.GONE : View.VISIBLE);
                return bf.n_2.a;
            }
        }
    }
}
