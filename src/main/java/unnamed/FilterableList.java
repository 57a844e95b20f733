/*
 * Keeps a list of FilterableItem objects under one lock and filters it on demand. findMatching
 * builds a FieldEvaluator for the given field and returns, in list order, the items whose
 * condition evaluates true. The other methods synchronize on the same lock, so additions, copies
 * and replacements wait while a filter pass runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FilterableList<T extends FilterableItem> {

    public final EvaluationEnvironment environment;
    public final ValueResolver resolver;
    public final Object lock = new Object();
    public List<T> items;

    public FilterableList(EvaluationEnvironment environment, ValueResolver resolver) {
        this.environment = environment;
        this.resolver = resolver;
        this.items = new ArrayList<>();
    }

    public void addItems(List<T> newItems) {
        synchronized (lock) {
            this.items.addAll(newItems);
        }
    }

    public List<T> findMatching(FieldRef field) throws InterruptedException, ExecutionException {
        synchronized (lock) {
            FieldEvaluator fieldEvaluator = new FieldEvaluator(field, environment, resolver);
            List<T> results = new ArrayList<>();

            for (T item : this.items) {
                if (item.getCondition().evaluate(fieldEvaluator).isTrue()) {
                    results.add(item);
                }
            }
            return results;
        }
    }

    public List<T> copyItems() {
        synchronized (lock) {
            return new ArrayList<>(items);
        }
    }

    /**
     * A null list is ignored. Otherwise the items are replaced by a copy, so later changes to the
     * argument do not reach this list.
     */
    public void replaceItems(List<T> newItems) {
        if (newItems == null) return;
        synchronized (lock) {
            this.items = new ArrayList<>(newItems);
        }
    }
}
