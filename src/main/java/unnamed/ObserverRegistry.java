/*
 * Keeps one derived value per ObservableEntity and also acts as a java.util.Observer of those
 * entities. updateEntity rebuilds a value by releasing the old one and clearing the slot. It then
 * creates a new value from the entity's data, but only while a state is set and the entity is
 * active. setState rebuilds every entry, while update reacts to a notification from a single
 * entity. Whether this registry is attached as an observer follows the observing flag, which
 * observeAll and unobserveAll toggle.
 */
package unnamed;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class ObserverRegistry extends EntityRegistryBase implements Observer {
  /**
   * Null marks an entity with no current value, so comparing against NO_VALUE is a null check.
   */
  public static final Object NO_VALUE = null;

  public ObserverRegistry(EntityState initialState, HashMap<ObservableEntity, Object> observers,
                          ClockSource clock, Seeker seeker, ObserverNotifier observerNotifier,
                          EntityStore store) {
    super(initialState, observers, clock, seeker, observerNotifier, store);

  }

  @Override
  public void setState(EntityState newState) {
    // The state is stored before the loop, so a later refreshEntity sees the same state.
    this.state = newState;
    for (Object object : entries.keySet()) {
      updateEntity((ObservableEntity) object, newState);
    }

  }

  /**
   * Attaches this registry as an observer only while observing is on; otherwise the entity is just
   * registered.
   */
  public void observeEntity(@NonNull ObservableEntity observable) {
    super.register(observable);
    if (isObserving()) {
      observable.addObserver(this);
    }
  }

  public void observeAll() {
    if (!isObserving()) {
      // The flag is set first, so that each observeEntity call below attaches the observer.
      setObserving(true);
      for (Object observable : entries.keySet()) {
        observeEntity((ObservableEntity) observable);
      }
    }
  }

  public final void refreshEntity(ObservableEntity observable) {

    updateEntity(observable, getState());
  }

  public final void updateEntity(ObservableEntity observable, EntityState persistentState) {
    // The old value is released before the slot is cleared. If createValue throws, the slot is
    // left holding NO_VALUE rather than the released value.
    release(getValues().get(observable));
    putValue(observable, NO_VALUE);
    if (persistentState != null && observable.isActive()) {
      Object state = observable.getData();
      putValue(observable, createValue(observable, state));
    }
  }

  public void unobserveEntity(ObservableEntity entity) {
    super.unregister(entity);
    if (entries.keySet().contains(entity)) {
      entity.deleteObserver(this);
    }
  }

  @Override
  public void update(Observable observable, Object arg) {
    if (observable instanceof ObservableEntity) {
      final ObservableEntity entity = (ObservableEntity) observable;
      Object id = getValues().get(entity);
      boolean entityObserved = id != NO_VALUE;
      // There are three cases. An active entity that has a value is rebuilt. An inactive entity
      // that has a value has it released. An active entity without a value is registered and
      // observed.
      if (entityObserved && entity.isActive()) {

        refreshEntity(entity);
      } else if (entityObserved) {

        release(getValues().get(entity));
        putValue(entity, NO_VALUE);
      } else if (entity.isActive()) {

        observeEntity(entity);
      }
    }
  }

  public void unobserveAll() {
    if (isObserving()) {
      for (Object observable : entries.keySet()) {
        release(entries.get(observable));
        ((TrackedObservable) observable).deleteObserver(this);
      }
      setObserving(false);
    }
  }

  public ObserverRegistry(EntityState initialState, HashMap observers,
                          ClockSource clock, Seeker seeker, ObserverNotifier observerNotifier,
                          EntityStore store, int unused) {
    super(initialState, observers, clock, seeker, observerNotifier, store);
  }
}
