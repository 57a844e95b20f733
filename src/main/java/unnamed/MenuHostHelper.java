/*
 * Keeps an ordered list of menu contributors, fans menu callbacks out to them and runs the
 * invalidate callback whenever the list changes. A contributor may be tied to a lifecycle through
 * one observer kept in providerLifecycles, so re-registering or removing it first detaches the
 * previous observer. One form removes the contributor on destroy. The other adds, hides or removes
 * it as lifecycle events relative to a chosen state arrive.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {

    /**
     * Copy-on-write, so contributors can be added or removed while one of the loops below
     * iterates; that loop keeps seeing the earlier snapshot.
     */
    public final CopyOnWriteArrayList<MenuContributor> menuProviders = new CopyOnWriteArrayList<>();
    /**
     * At most one observer per contributor, because each new registration removes and detaches the
     * old one first.
     */
    public final Map<MenuContributor, LifecycleObserverEntry> providerLifecycles = new HashMap<>();
    public final Runnable invalidateCallback;

    public MenuHostHelper(Runnable invalidateCallback) {
        this.invalidateCallback = invalidateCallback;
    }

    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        for (MenuContributor menuProvider : menuProviders) {
            menuProvider.onCreateMenu(menu, inflater);
        }
    }

    public void onPrepareMenu(Menu menu) {
        for (MenuContributor menuProvider : menuProviders) {
            menuProvider.onPrepareMenu(menu);
        }
    }

    public boolean onMenuItemSelected(MenuItem menuItem) {
        for (MenuContributor menuProvider : menuProviders) {
            // Stops at the first contributor that handles the item, so earlier contributors take
            // precedence.
            if (menuProvider.onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public void onMenuClosed(Menu menu) {
        for (MenuContributor menuProvider : menuProviders) {
            menuProvider.onMenuClosed(menu);
        }
    }

    public void addMenuProvider(MenuContributor menuProvider) {
        menuProviders.add(menuProvider);
        // Invalidates after each add so the host can recreate its menu with the new contributor.
        invalidateCallback.run();
    }

    public void addMenuProviderWithLifecycle(final MenuContributor provider,
                                             LifecycleHost owner) {
        // The contributor is listed at once, before the observer exists. Afterwards only
        // ON_DESTROY is acted on.
        addMenuProvider(provider);
        Lifecycle lifecycle = owner.getLifecycle();
        LifecycleObserverEntry entry = providerLifecycles.remove(provider);
        if (entry != null) {
            entry.detach();
        }
        LifecycleEventObserver observer = (lifecycleOwner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeMenuProvider(provider);
            }
        };
        providerLifecycles.put(provider, new LifecycleObserverEntry(lifecycle, observer));
    }

    // Shows, removes or hides the provider depending on the event relative to the given state.
    public static void onLifecycleEvent(MenuHostHelper helper, Lifecycle.State state, MenuContributor provider,
                                        LifecycleHost owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.h(state)) {
            helper.addMenuProvider(provider);
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            helper.removeMenuProvider(provider);
            return;
        }
        if (event == Lifecycle.Event.Companion.a(state)) {
            // This branch only takes the contributor out of the list and keeps its observer, so a
            // later matching event can add it back. The ON_DESTROY branch also detaches the
            // observer.
            helper.menuProviders.remove(provider);
            helper.invalidateCallback.run();
        }
    }

    @SuppressLint("LambdaLast")
    public void addMenuProviderWithState(final MenuContributor provider,
                                         LifecycleHost owner, final Lifecycle.State state) {
        Lifecycle lifecycle = owner.getLifecycle();
        // Unlike addMenuProviderWithLifecycle, nothing is added here. The contributor joins the
        // list when onLifecycleEvent sees the matching event, which can happen during
        // registration, because androidx lifecycles replay events up to the current state to a new
        // observer.
        LifecycleObserverEntry entry = providerLifecycles.remove(provider);
        if (entry != null) {
            entry.detach();
        }
        // The observer hands the lifecycle's owner, not the owner argument, to onLifecycleEvent.
        LifecycleEventObserver observer = (lifecycleOwner, event) -> onLifecycleEvent(this, state, provider, lifecycleOwner, event);
        providerLifecycles.put(provider, new LifecycleObserverEntry(lifecycle, observer));
    }

    public void removeMenuProvider(MenuContributor menuProvider) {
        menuProviders.remove(menuProvider);
        // Also detaches any lifecycle observer, so later events do not re-add a removed
        // contributor.
        LifecycleObserverEntry entry = providerLifecycles.remove(menuProvider);
        if (entry != null) {
            entry.detach();
        }
        invalidateCallback.run();
    }

    public static class LifecycleObserverEntry {
        public final Lifecycle lifecycle;
        public LifecycleEventObserver observer;

        public LifecycleObserverEntry(Lifecycle lifecycle, LifecycleEventObserver observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
            // The observer is registered as soon as the entry is built, so keeping the entry is
            // enough to detach it later.
            lifecycle.addObserver(observer);
        }

        public void detach() {
            lifecycle.removeObserver(observer);
            observer = null;
        }
    }
}
