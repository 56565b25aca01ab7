/*
 * A one-argument function that takes the current CombinedLoadStates, resets the loadType slot to
 * NotLoading.IDLE and passes the result to LoadStateTracker.update together with the previous
 * value.
 */
package app.paging;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import loadstate.LoadStateTracker;

public final class LoadStateUpdater extends Lambda implements Function1 {
        // When set, the new state goes to the mediator states instead of the source states.
        public final boolean forMediator;
        public final LoadType loadType;
        public final LoadState state;
        public final LoadStateTracker tracker;

        public LoadStateUpdater(LoadType loadType, LoadStateTracker tracker) {
            super(1);
            NotLoading idle = NotLoading.IDLE;
            // forMediator is always false and state is always NotLoading.IDLE here, so invoke only
            // resets the loadType slot of the source states.
            this.forMediator = false;
            this.loadType = loadType;
            this.state = idle;
            this.tracker = tracker;
        }

        @Override
        public final Object invoke(Object obj) {
            CombinedLoadStates combined = (CombinedLoadStates) obj;
            // A null combined value starts from EMPTY source states and a null mediator.
            LoadStates source = combined == null ? null : combined.source;
            if (source == null) {
                source = LoadStates.EMPTY;
            }
            LoadStates mediator = combined == null ? null : combined.mediator;
            if (this.forMediator) {
                mediator = LoadStates.EMPTY.withLoadState(this.loadType, this.state);
            } else {
                source = source.withLoadState(this.loadType, this.state);
            }
            return LoadStateTracker.update(this.tracker, combined, source, mediator);
        }
    }
