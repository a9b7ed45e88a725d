/*
 * Collects a fixed number of reports, each either an ordered action or a skip. Once the last
 * report arrives, it runs the gathered actions sorted by order and then clears them. Both public
 * entry points are synchronized, so reports may come from several threads.
 */
package im.getsocial.sdk.ui.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderedActionPerformer {
    private final List<OrderedAction> _actions;
    private int _actionsLeft;

    public OrderedActionPerformer(int entries) {
        _actionsLeft = entries;
        _actions = new ArrayList<OrderedAction>(entries);
    }

    public synchronized void perform(int order, Runnable action) {
        _actions.add(new OrderedAction(order, action));
        decrementAndRunIfNeeded();
    }

    public synchronized void skip() {
        decrementAndRunIfNeeded();
    }

    /**
     * Only the report that brings the count to zero triggers the run. Collections.sort is stable,
     * so actions with equal order run in arrival order: orders 2, 1, 2 run as 1, then the two 2s
     * in the order they were added.
     */
    private void decrementAndRunIfNeeded() {
        --_actionsLeft;
        if (_actionsLeft == 0) {
            Collections.sort(_actions, new Comparator<OrderedAction>() {
                @Override
                public int compare(OrderedAction o1, OrderedAction o2) {
                    return o1._order - o2._order;
                }
            });

            for (OrderedAction action : _actions) {
                action._action.run();
            }

            _actions.clear();
        }
    }

    private final class OrderedAction {
        public final int _order;
        public final Runnable _action;

        OrderedAction(int order, Runnable action) {
            _order = order;
            _action = action;
        }
    }
}
