/*
 * Holds a property value that starts unset. Reading it before the first write throws
 * NotNullObservablePropertyException with the property's name. Each write stores the value and
 * then calls afterChange, a hook that subclasses override.
 */
package unnamed

import com.dravavo.egds.components.internal.exceptions.NotNullObservablePropertyException
import protection.strings.StringDecoder

internal abstract class NotNullProperty<T: Any> : PropertyDelegate<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: PropertyInfo<*>): T {
        return value ?: throw NotNullObservablePropertyException(
            StringDecoder.decode("PVCusf") + property.name + StringDecoder.decode("PVCus9")
        )
    }

    open fun afterChange(newValue: T) {}

    override fun setValue(thisRef: Any?, property: PropertyInfo<*>, value: T) {
        this.value = value
        this.afterChange(value)
    }
}
