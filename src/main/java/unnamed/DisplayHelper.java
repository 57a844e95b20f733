/*
 * Wraps a Context to look up DisplayManager displays by id, by category or all at once, and to
 * filter them by the type that Display.getType reports through reflection. getDisplays(String)
 * sends one decoded category key to getInternalDisplays, which keeps only type-1 displays by
 * counting them first and then copying them into an exactly sized array.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import java.util.Objects;

import runtime.reflect.ReflectionBridge;
import runtime.strings.StringDecoder;

public final class DisplayHelper {

    public final Context context;

    public DisplayHelper(Context context) {
        this.context = context;
    }

    public static DisplayHelper create(Context context) {
        return new DisplayHelper(context);
    }

    /**
     * Fetches DisplayManager as a system service on every call; per the platform API, an unknown
     * id yields null.
     */
    public Display getDisplay(int displayId) {
        return ((DisplayManager) context.getSystemService(StringDecoder.decode("PVCTmo"))).getDisplay(displayId);
    }

    public Display[] getDisplays(String str) {
        DisplayManager displayManager =
                (DisplayManager) context.getSystemService(StringDecoder.decode("PVCTmc"));
        // A null or any other category goes straight to DisplayManager.getDisplays, where null
        // means all displays.
        return StringDecoder.decode("PVCTmt").equals(str)
                ? getInternalDisplays(displayManager)
                : ((DisplayManager) context.getSystemService(StringDecoder.decode("PVCTmc")))
                        .getDisplays(str);
    }

    public Display[] getDisplays() {
        return ((DisplayManager) context.getSystemService(StringDecoder.decode("PVCTm5"))).getDisplays();
    }

    @InternalMarker
    @VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
    public static final int TYPE_INTERNAL = 1;

    @InternalMarker
    @VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
    public static final String RESTRICTED_VALUE = StringDecoder.decode("PVCTmZ");

    public static final String SHARED_VALUE = StringDecoder.decode("PVCTmK");

    @ApiConstant public static final String MARKED_VALUE = StringDecoder.decode("PVCTm4");

    @InternalMarker
    @SuppressLint("BanUncheckedReflection")
    @VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
    public static int getDisplayType(Display display) {
        try {
            // Reflective call to Display.getType. A missing method maps to type 0. Any other
            // failure is rethrown wrapped in RuntimeException, including a null result, which
            // makes requireNonNull throw.
            Object result = ReflectionBridge.getMethod(Display.class, "getType", null).invoke(display, null);
            return ((Integer) Objects.requireNonNull(result)).intValue();
        } catch (NoSuchMethodException e) {
            return 0;
        } catch (Exception e2) {
            throw new RuntimeException(e2);
        }
    }

    public static int countDisplaysOfType(int type, Display[] displayArr) {
        int count = 0;
        // Calls getDisplayType once per element; an empty array yields 0.
        for (int index = 0; index < displayArr.length; index++) {
            if (type == getDisplayType(displayArr[index])) {
                count++;
            }
        }
        return count;
    }

    /** Returns only the displays whose type is 1. */
    public static Display[] getInternalDisplays(DisplayManager displayManager) {
        Display[] displays;
        // From SDK 32 the platform is asked for a decoded category; older versions list every
        // display before filtering.
        if (Build.VERSION.SDK_INT >= 32) {
            displays = displayManager.getDisplays(StringDecoder.decode("PVCTms"));
        } else {
            displays = displayManager.getDisplays();
        }
        // Sizing and filling must test the same type: for types [1, 2, 1] the array gets length 2,
        // holding the first and third displays.
        Display[] displayArr = new Display[countDisplaysOfType(1, displays)];
        int i = 0;
        for (int i2 = 0; i2 < displays.length; i2++) {
            Display display = displays[i2];
            if (1 == getDisplayType(display)) {
                displayArr[i] = display;
                i++;
            }
        }
        return displayArr;
    }
}
