package unnamed;

import util.text.StringDecoder;

/**
 * CHILD must be the concrete subclass itself, so the chained setters can return it without casts
 * at the call site.
 */
public abstract class TransitionBuilder<CHILD extends TransitionBuilder<CHILD, TranscodeType>, TranscodeType> implements Cloneable {

    public Transition<? super TranscodeType> transition = (Transition<? super TranscodeType>) NoTransition.INSTANCE;

    @SuppressWarnings("unchecked")
    public final CHILD self() {
        // Unchecked cast: a subclass that declares a different CHILD fails with ClassCastException
        // at the caller, not here.
        return (CHILD) this;
    }

    /**
     * Replaces the current transition with a {@link FactoryTransition} built from the given factory.
     */
    @NotNullable
    @SuppressWarnings("unchecked")
    public final CHILD transition(@NotNullable TransitionFactories.TransitionFactory factory) {
        // Unlike transition(Transition), this overload does not check the factory for null.
        this.transition = new FactoryTransition<>(factory);
        return self();
    }

    /**
     * Replaces the current transition with a {@link DurationTransition} for the given value.
     */
    @NotNullable
    @SuppressWarnings("unchecked")
    public final CHILD duration(int duration) {
        this.transition = new DurationTransition<>(duration);
        return self();
    }

    /**
     * Resets the current transition to {@link NoTransition#INSTANCE}.
     */
    @NotNullable
    @SuppressWarnings({"WeakerAccess", "unchecked"})
    public final CHILD dontTransition() {
        // Goes through the checked setter, which the constant always passes.
        return transition((Transition<? super TranscodeType>) NoTransition.INSTANCE);
    }

    /**
     * Sets the given transition after checking that it is not null.
     */
    @NotNullable
    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public final CHILD transition(@NotNullable Transition<? super TranscodeType> transition) {
        Preconditions.checkNotNull(transition, StringDecoder.decode("PVCYJf"));
        this.transition = transition;
        return self();
    }

    /**
     * Returns the current transition of this builder.
     */
    public final Transition<? super TranscodeType> getTransition() {
        return transition;
    }

    /**
     * Returns a shallow copy of this builder.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final CHILD clone() {
        CHILD result;
        try {
            // The copy shares the transition object. The setters replace the field rather than
            // change the object, so setting one builder never changes the other.
            result = (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            // Never happens.
            throw new RuntimeException(e);
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Any TransitionBuilder subclass matches, so builders of different CHILD types with equal
        // transitions compare equal.
        if (o instanceof TransitionBuilder) {
            TransitionBuilder<?, ?> other = (TransitionBuilder<?, ?>) o;
            return ObjectUtil.areEqual(transition, other.transition);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only the transition, the one field equals compares.
        return transition != null ? transition.hashCode() : 0;
    }
}
