/*
 * Builds three UI states from one shared pipeline. A block-backed source flow is combined with
 * incoming events and transformed. The result is shared in the view model's scope by one launched
 * sharing job. The shared stream goes through Flows.distinctValues, and summary, detail and status
 * states all read from that one stream, so the upstream pipeline is not collected once per output.
 * The status state also combines a second block-backed source.
 */
package app.viewmodel;

import app.emoji.Symbol;

import blocks.SuspendBlock;

import sharing.SharingSetup;

import flowkit.BlockFlow;
import flowkit.CombineTransform;
import flowkit.SharingJob;
import flowkit.TransformedFlow;
import flowkit.ViewModelLambda;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g_2;
import androidx.lifecycle.y0_2;

import channels.OverflowPolicy;

import continuation.ExecutionContext;

import data.DataRepository;

import mapping.MappedFlow;

import launch.Launcher;
import launch.StartMode;

import flows.CombinedFlow;
import flows.EventStream;
import flows.FlowSource;
import flows.Flows;
import flows.SharedView;
import flows.StartPolicies;
import flows.SubscriptionPolicy;

import scope.ClosableScope;

import ui.ViewStateStore;

public final class FlowViewModel extends ViewModel {

    // Inputs
    public final ViewStateStore viewState;
    public final DataRepository repository;

    // Events in
    public final EventStream events = Flows.newEventStream(6);

    /* ── Outputs ───────────────────────────────────────────────────────────── */

    public final g_2 detailState;

    public final g_2 summaryState;

    public final g_2 statusState;

    public FlowViewModel(
            ViewStateStore viewState,
            DataRepository repository
    ) {
        this.viewState = viewState;
        this.repository = repository;

        BlockFlow sourceFlow = new BlockFlow(new SuspendBlock(2, null, 6));
        BlockFlow statusSource = new BlockFlow(new SuspendBlock(2, null, 7));
        // Each value from sourceFlow or events goes through lambda 3, and the combined output goes
        // through lambda 4.
        CombinedFlow combined = new CombinedFlow(sourceFlow, this.events, new ViewModelLambda(this, null, 3));
        TransformedFlow transformed = new TransformedFlow(combined, new ViewModelLambda(this, null, 4));

        // Shares the transformed flow in the view model's scope.
        ClosableScope scope = y0_2.i(this);
        SubscriptionPolicy policy = new SubscriptionPolicy(Long.MAX_VALUE);
        SharingSetup setup = Flows.prepareSharing(transformed);
        EventStream shared = Flows.newSharedStream(1, setup.extraBuffer, (OverflowPolicy) setup.overflow);
        ExecutionContext context = (ExecutionContext) setup.context;
        FlowSource upstream = (FlowSource) setup.upstream;
        Symbol noValue = Flows.NO_VALUE;
        // The sharing job starts in DEFAULT mode only when the policy equals the eager policy and
        // UNDISPATCHED otherwise. It begins with the NO_VALUE marker as its initial value.
        Launcher.launch(scope, context,
                policy.equals(StartPolicies.eager) ? StartMode.DEFAULT : StartMode.UNDISPATCHED,
                new SharingJob(policy, upstream, shared, noValue, null));

        FlowSource words = Flows.distinctValues(new SharedView(shared));

        this.summaryState = y0_2.a(
                words,
                y0_2.i(this).context,
                2
        );

        // The detail state differs from the summary state only by the MappedFlow step applied to
        // the same words stream.
        this.detailState = y0_2.a(
                new MappedFlow(
                        words,
                        5
                ),
                y0_2.i(this).context,
                2
        );

        // The status state updates when either statusSource or the shared words emit, and
        // CombineTransform merges the two.
        this.statusState = y0_2.a(
                new CombinedFlow(
                        statusSource,
                        words,
                        new CombineTransform(3, null, 2)
                ),
                y0_2.i(this).context,
                2
        );
    }
}
