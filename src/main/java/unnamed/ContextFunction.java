/*
 * Casts its single argument to an Android Context and passes it to ContextResolver.resolve,
 * returning that result.
 */
package unnamed;

import android.content.Context;

public final class ContextFunction implements ActionHandler {
	@Override
	public final Object invoke(Object object) {
		Context context = (Context) object;
		return ((ContextResolver) null).resolve(context);
	}
}
