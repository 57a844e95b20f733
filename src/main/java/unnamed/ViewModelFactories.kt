/*
 * Builds ViewModelProvider factories from initializers and creates view models. Both createFactory
 * overloads spread their initializers into an InitializerFactory; createViewModel runs the
 * matching initializer with the creation extras. extrasOf and factoryOf use an owner's own
 * defaults when it provides them, otherwise empty extras or ViewModelFactory.
 */
package unnamed

import protection.strings.StringDecoder

object ViewModelFactories {
    @JvmField
    val FACTORY_KEY: String = StringDecoder.decode("PVC8Xc")

    fun createFactory(initializers: Collection<ViewModelInitializer<*>>): androidx.lifecycle.ViewModelProvider.Factory {
        return InitializerFactory(*initializers.toTypedArray())
    }

    fun createFactory(vararg initializers: ViewModelInitializer<*>): androidx.lifecycle.ViewModelProvider.Factory {
        return InitializerFactory(*initializers)
    }

    fun <VM : ViewModelBase> createViewModel(
        modelClass: KClass<VM>,
        extras: CreationExtras,
        vararg initializers: ViewModelInitializer<*>
    ): VM {
        // The first initializer registered for modelClass creates the instance.
        @Suppress("UNCHECKED_CAST")
        val vm = initializers.find { it.clazz == modelClass }?.let { it.initializer?.invoke(extras) as VM? }

        // Throws when no initializer matches, its initializer is null, or it returns null.
        return vm ?: throw IllegalArgumentException(StringDecoder.decode("PVC8Xh") + modelClass.simpleName)
    }

    fun extrasOf(owner: ViewModelStoreOwner): CreationExtras {
        // Owners implementing HasDefaultViewModelProviderFactory supply their own extras.
        return if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }

    fun factoryOf(owner: ViewModelStoreOwner): androidx.lifecycle.ViewModelProvider.Factory {
        return if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            ViewModelFactory
        }
    }

    fun <T : ViewModelBase> viewModelKey(modelClass: KClass<T>): String {
        // Classes without a simple name, such as anonymous ones, are rejected; otherwise the key
        // is a decoded prefix plus the simple name.
        val name = modelClass.simpleName ?: throw IllegalArgumentException(StringDecoder.decode("PVC8JA"))
        return StringDecoder.decode("PVC8JY") + name
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    fun <VM : ViewModelBase> createNotSupported(): VM =
        throw UnsupportedOperationException(StringDecoder.decode("PVC8JO"))
}
