/*
 * Maps the XML attribute android:onChronometerTick on a Chronometer to its
 * setOnChronometerTickListener setter, through class annotations alone.
 */
package unnamed;

import android.widget.Chronometer;

@AttributeBindings({
        @AttributeBinding(attribute = "android:onChronometerTick", method = "setOnChronometerTickListener", type = Chronometer.class)
})
@VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
public class ChronometerBindings {}
