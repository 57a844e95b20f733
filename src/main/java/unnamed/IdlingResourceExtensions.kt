/*
 * Adds an IdlingResource to a TestSetup.Builder by wrapping it in an IdlingResourceAdapter, and
 * marks this path as deprecated.
 */
package unnamed

@Deprecated("IdlingResource makes tests fragile. How the data is fetched is not relevant to UI tests. Use reactive patterns instead.")
fun TestSetup.Builder.withIdlingResource(idlingResource: IdlingResource): TestSetup.Builder {
    this.add(IdlingResourceAdapter(idlingResource))
    // Returns the same builder so that further calls can be chained.
    return this
}
