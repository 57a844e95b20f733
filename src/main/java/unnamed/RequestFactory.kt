package unnamed

/**
 * Request factory type that extends BaseFactory and adds no members.
 */
interface RequestFactory : BaseFactory
