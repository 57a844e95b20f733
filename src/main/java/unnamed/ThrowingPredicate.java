/*
 * Predicate that may throw E, offering shared constant predicates and combinators. and and or
 * return lambdas that go through the static andTest and orTest helpers, which call the testAnd and
 * testOr defaults. Any Throwable they catch is rethrown unchanged through sneakyThrow, so the
 * lambdas need not declare it. negate returns a reference to testNegated. Combined tests
 * short-circuit, so the second predicate runs only when the first does not already decide the
 * result.
 */
package unnamed;

import java.util.Objects;

/**
 * Represents a predicate (boolean-valued function) of one argument that can throw an exception.
 *
 * @param <T>
 *            The type of the predicate argument.
 * @param <E>
 *            The type of Throwable to be thrown.
 */
@FunctionalInterface
public interface ThrowingPredicate<T, E extends Throwable> {

	/**
	 * These instances are shared and untyped, and alwaysTrue and alwaysFalse cast them to any
	 * type; that works because neither ever looks at its argument.
	 */
	final ThrowingPredicate<?, ?> alwaysTruePredicate = t -> true;
	final ThrowingPredicate<?, ?> alwaysFalsePredicate = t -> false;

	@SuppressWarnings("unchecked")
	static <T, E extends Throwable> ThrowingPredicate<T, E> alwaysFalse() {
		return (ThrowingPredicate<T, E>) alwaysFalsePredicate;
	}

	static boolean testFalseThrowing(Object object) throws Throwable {
		return false;
	}

	@SuppressWarnings("unchecked")
	static <T, E extends Throwable> ThrowingPredicate<T, E> alwaysTrue() {
		return (ThrowingPredicate<T, E>) alwaysTruePredicate;
	}

	/**
	 * Returns the negated result or rethrows whatever testNegated throws unchanged; the return
	 * after sneakyThrow is never reached, since sneakyThrow always throws.
	 */
	static boolean negateTest(ThrowingPredicate predicate, Object object) {
		try {
			return predicate.testNegated(object);
		} catch (Throwable e) {
			sneakyThrow(e);
			return false;
		}
	}

	static boolean testTrue(Object object) {
		return true;
	}

	static boolean testTrueThrowing(Object object) throws Throwable {
		return true;
	}

	static boolean andTest(ThrowingPredicate predicate, ThrowingPredicate other, Object object) {
		try {
			return predicate.testAnd(other, object);
		} catch (Throwable e) {
			sneakyThrow(e);
			return false;
		}
	}

	static boolean orTest(ThrowingPredicate predicate, ThrowingPredicate other, Object object) {
		try {
			return predicate.testOr(other, object);
		} catch (Throwable e) {
			sneakyThrow(e);
			return false;
		}
	}

	static boolean testFalse(Object object) {
		return false;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
		// The cast to X is unchecked and erased, so the original throwable is thrown as is,
		// checked or not. The method never returns normally.
		throw (X) thrown;
	}

	/**
	 * Tests the predicate.
	 *
	 * @param object
	 *            the object to test on.
	 * @return the predicate result.
	 * @throws E
	 *             thrown on error.
	 */
	boolean test(T object) throws E;

	default ThrowingPredicate<T, E> and(ThrowingPredicate<? super T, E> other) {
		// other is null-checked when the combined predicate is built, not when it is tested.
		Objects.requireNonNull(other);
		return (object) -> {
			return andTest(this, other, object);
		};
	}

	default ThrowingPredicate<T, E> or(ThrowingPredicate<? super T, E> other) {
		Objects.requireNonNull(other);
		return (object) -> {
			return orTest(this, other, object);
		};
	}

	default ThrowingPredicate<T, E> negate() {
		return this::testNegated;
	}

	@SuppressWarnings("unchecked")
	default boolean testNegated(Object object) throws E {
		return !this.test((T) object);
	}

	@SuppressWarnings("unchecked")
	default boolean testAnd(ThrowingPredicate other, Object object) throws Throwable {
		// With &&, other runs only when this test is true. For example, if this is false the
		// result is false and other is never called.
		return this.test((T) object) && other.test(object);
	}

	@SuppressWarnings("unchecked")
	default boolean testOr(ThrowingPredicate other, Object object) throws Throwable {
		// With ||, other runs only when this test is false.
		return this.test((T) object) || other.test(object);
	}
}
