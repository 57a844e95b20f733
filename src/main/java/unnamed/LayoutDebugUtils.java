/*
 * Static debugging helpers that print reflected layout fields to standard output and build
 * "file:line"-style location strings from the current stack trace. Each logging method first
 * captures the caller's frame to label its lines. It then walks the public fields of a layout
 * params object with reflection, printing only the ones that pass a name and value filter. The
 * remaining helpers turn resource ids and MotionEvent actions into readable names, and fall back
 * to fixed strings when a lookup fails.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.CharBuffer;

import crypto.strings.StringDecoder;

@SuppressLint("LogConditional")
public class LayoutDebugUtils {
    public static void logLayoutParams(ViewGroup.LayoutParams lp, String msg) {
        // Frame 0 is this method itself, so index 1 is whoever called logLayoutParams, and its
        // file and line label each printed line.
        StackTraceElement ste = new Throwable().getStackTrace()[1];
        String fileName = StringDecoder.decode("PVCdm0") +
            ste.getFileName() +
            StringDecoder.decode("PVCdm6") +
            ste.getLineNumber() +
            StringDecoder.decode("PVCdmr") +
            msg +
            StringDecoder.decode("PVCdmD");
        System.out.println(ThreePartBuilder.start(StringDecoder.decode("PVCdmL"), fileName, StringDecoder.decode("PVCdmD"))
                .append(lp.getClass().getName()).toString());

        // getFields returns only public fields, including inherited ones, in no guaranteed order.
        // Private layout state is never printed.
        Field[] fields = lp.getClass().getFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            try {
                Object value = field.get(lp);
                String name = field.getName();
                // Only fields whose name contains "To" are printed, and only if their value is not
                // the text "-1". Only IllegalAccessException is swallowed, so a null field value
                // makes value.toString() throw out of the method.
                if (name.contains("To") && !value.toString().equals("-1")) {
                    System.out.println(fileName + "       " + name + " " + value);
                }
            } catch (IllegalAccessException e) {
                // ignore
            }
        }
        System.out.println(StringDecoder.decode("PVCdmW") + fileName);
    }

    public static void logChildConstraints(ViewGroup container, String msg) {
        StackTraceElement ste = new Throwable().getStackTrace()[1];
        String fileName = StringDecoder.decode("PVCdmQ") +
            ste.getFileName() +
            StringDecoder.decode("PVCdmz") +
            ste.getLineNumber() +
            StringDecoder.decode("PVCdmq") +
            msg +
            StringDecoder.decode("PVCdma");

        // Prints the child count, then for each child its resource entry name followed by its "To"
        // fields, using the same filter as logLayoutParams.
        int count = container.getChildCount();
        System.out.println(msg + StringDecoder.decode("PVCdmm") + count);
        for (int i = 0; i < count; i++) {
            View v = container.getChildAt(i);
            System.out.println(TwoPartBuilder.start(fileName, StringDecoder.decode("PVCdmi"))
                    .append(getViewResourceName(v)).toString());
            // Each child must have layout params; a child without them makes lp.getClass() throw.
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            Field[] fields = lp.getClass().getFields();
            for (int j = 0; j < fields.length; j++) {
                Field field = fields[j];
                try {
                    Object value = field.get(lp);
                    String name = field.getName();
                    if (name.contains("To") && !value.toString().equals("-1")) {
                        System.out.println(fileName + "       " + field.getName() + " " + value);
                    }
                } catch (IllegalAccessException e) {
                    // ignore
                }
            }
        }
    }

    public static void logConstraintAttributes(Object lp) {
        StackTraceElement ste = new Throwable().getStackTrace()[1];
        String fileName = StringDecoder.decode("PVCdmZ") +
            ste.getFileName() +
            StringDecoder.decode("PVCdmK") +
            ste.getLineNumber() +
            StringDecoder.decode("PVCdm4");
        // Accepts any object, not only layout params; every public field is read from its runtime
        // class.
        Class klass = lp.getClass();
        String prefix = StringDecoder.decode("PVCdms");
        String suffix = StringDecoder.decode("PVCdmo");
        System.out.println(TwoPartBuilder.start(fileName, prefix).append(klass.getName()).append(suffix).toString());

        Field[] fields = klass.getFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            try {
                Object value = field.get(lp);
                // Only fields whose name starts with "layout_constraint" are considered. Integer
                // values -1 or 0 and Float values 1.0 or 0.5 are skipped, so only values other
                // than these four are printed.
                if (field.getName().startsWith("layout_constraint")) {
                    if (value instanceof Integer && value.toString().equals("-1")) {
                        continue;
                    }
                    if (value instanceof Integer && value.toString().equals("0")) {
                        continue;
                    }

                    if (value instanceof Float && value.toString().equals("1.0")) {
                        continue;
                    }
                    if (value instanceof Float && value.toString().equals("0.5")) {
                        continue;
                    }

                    System.out.println(fileName + "    " + field.getName() + " " + value);
                }
            } catch (IllegalAccessException e) {
                // ignore
            }
        }
        // The closing line repeats the opening one but uses the simple class name instead of the
        // fully qualified one.
        System.out.println(TwoPartBuilder.start(fileName, prefix).append(klass.getSimpleName()).append(suffix).toString());
    }

    public static String getMotionEventName(MotionEvent motion) {
        int me = motion.getAction();
        // Returns the name of the first public static int field of MotionEvent whose value equals
        // getAction(). No name filter is applied, so any int constant sharing that value can
        // match. getFields order is unspecified, so which one wins is not fixed. The full action
        // value is compared, including any pointer-index bits.
        for (Field f : MotionEvent.class.getFields()) {
            try {
                if (Modifier.isStatic(f.getModifiers())) {
                    if (f.getType().equals(Integer.TYPE)) {
                        if (f.getInt(null) == me) {
                            return f.getName();
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                // ignore
            }
        }
        return StringDecoder.decode("PVCdm5");
    }

    public static String getCallerFileLocation(int c) {
        // Index 0 is this method and index 1 its caller, so c = 0 reports the caller's caller and
        // each extra unit goes one frame further up. A c beyond the stack depth throws
        // ArrayIndexOutOfBoundsException.
        StackTraceElement ste = new Throwable().getStackTrace()[c + 2];
        return StringDecoder.decode("PVCdmc") +
            ste.getFileName() +
            StringDecoder.decode("PVCdmt") +
            ste.getLineNumber() +
            StringDecoder.decode("PVCdmj");
    }

    /**
     * Same caller frame as getFileLocation, with the method name added after the line number.
     */
    public static String getLocationWithMethod() {
        StackTraceElement ste = new Throwable().getStackTrace()[1];
        return StringDecoder.decode("PVCdm7") +
            ste.getFileName() +
            StringDecoder.decode("PVCdmv") +
            ste.getLineNumber() +
            StringDecoder.decode("PVCdmC") +
            ste.getMethodName() +
            StringDecoder.decode("PVCdmh");
    }

    public static String getFileLocation() {
        StackTraceElement ste = new Throwable().getStackTrace()[1];
        return StringDecoder.decode("PVCdiF") +
            ste.getFileName() +
            StringDecoder.decode("PVCdiV") +
            ste.getLineNumber() +
            StringDecoder.decode("PVCdiP");
    }

    /**
     * Index 2 skips both this method and its direct caller, so the result is the location that
     * called the method which asked.
     */
    public static String getCallerLocation() {
        StackTraceElement ste = new Throwable().getStackTrace()[2];
        return StringDecoder.decode("PVCdiY") +
            ste.getFileName() +
            StringDecoder.decode("PVCdiA") +
            ste.getLineNumber() +
            StringDecoder.decode("PVCdiO");
    }

    public static String getResourceNameOrUnknown(Context context, int r) {
        try {
            // -1 short-circuits to "UNKNOWN" without a lookup. Any other id that fails to resolve
            // is caught and reported as a fixed prefix joined with the raw number.
            if (r != -1) {
                return context.getResources().getResourceEntryName(r);
            }
            return "UNKNOWN";
        } catch (Exception e) {
            return TextIntJoiner.join(StringDecoder.decode("PVCdiB"), r);
        }
    }

    public static String getResourceNames(Context context, int[] a) {
        try {
            // The output starts with the element count. For a = {x, y} it becomes "2[" + name(x) +
            // separator + name(y) + "]".
            String str = a.length + "[";
            for (int i = 0; i < a.length; i++) {
                String separator = StringDecoder.decode("PVCdik");
                String s = (i == 0) ? "" : separator;
                try {
                    str += s + context.getResources().getResourceEntryName(a[i]);
                } catch (Resources.NotFoundException e) {
                    // An id with no resource is written as "? " followed by the number and a
                    // trailing separator, and the loop continues. Any other exception, such as a
                    // null array or context, is caught by the outer handler, which returns a fixed
                    // string.
                    str += s + "? " + a[i] + separator;
                }
            }
            str += "]";
            return str;
        } catch (Exception e) {
            e.toString();
            return StringDecoder.decode("PVCdiH");
        }
    }

    /**
     * Views whose id has no resource entry, for example a view without an id, make the lookup
     * throw. The exception is caught and a fixed fallback name is returned.
     */
    public static String getViewResourceName(View view) {
        try {
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return StringDecoder.decode("PVCdiT");
        }
    }

    public static String getResourceName(MotionLayout motionLayout, int c) {
        return getTrimmedResourceName(motionLayout, c, -1);
    }

    /**
     * maxLength -1 returns the full entry name unchanged. An id other than -1 that has no resource
     * throws Resources.NotFoundException, which this method does not catch.
     */
    public static String getTrimmedResourceName(MotionLayout motionLayout, int c, int maxLength) {
        if (c == -1) {
            return StringDecoder.decode("PVCdiR");
        }
        String name = motionLayout.getContext().getResources().getResourceEntryName(c);
        if (maxLength == -1) {
            return name;
        } else {
            if (name.length() > maxLength) {
                // A first pattern replacement is applied only when the name exceeds maxLength. The
                // second shortening runs only if it is still too long afterwards.
                name = name.replaceAll(StringDecoder.decode("PVCdi8"), StringDecoder.decode("PVCdie"));
            }
            if (name.length() > maxLength) {
                int strippedLength = name.replaceAll(StringDecoder.decode("PVCdin"), StringDecoder.decode("PVCdiS")).length();
                if (strippedLength > 0) {
                    // minDots is how many characters the name is over the limit, divided by the
                    // length left after the second replacement. For example, a 30-character name
                    // with maxLength 20 and a stripped length of 5 gives minDots = 10 / 5 = 2.
                    int minDots = (name.length() - maxLength) / strippedLength;
                    // The dots are built from a zeroed CharBuffer of minDots characters. In a
                    // regex each '.' matches any single character, so the pattern removes minDots
                    // characters before each match of the decoded suffix.
                    name = name.replaceAll(CharBuffer.allocate(minDots).toString().replace('\0', '.') + StringDecoder.decode("PVCdiE"), StringDecoder.decode("PVCdiE"));
                }
            }
        }
        return name;
    }

    public static void logStackTrace(String msg, String other, int n) {
        StackTraceElement[] ste = new Throwable().getStackTrace();
        // Caps the walk at the last valid frame index. Frame 0, this method, is skipped by
        // starting at 1.
        int m = Math.min(n, ste.length - 1);
        String step = StringDecoder.decode("PVCdid");
        String prefix = step;
        for (int i = 1; i <= m; i++) {
            StackTraceElement s = ste[i];
            new StringBuilder(StringDecoder.decode("PVCdi2"))
                    .append(ste[i].getFileName())
                    .append(StringDecoder.decode("PVCdif"))
                    .append(ste[i].getLineNumber())
                    .append(StringDecoder.decode("PVCdi9"))
                    .append(ste[i].getMethodName());
            prefix = prefix + step;
        }
    }

    public static void printStackTrace(String msg, int n) {
        StackTraceElement[] ste = new Throwable().getStackTrace();
        // Prints at most n frames, starting from the caller at index 1. n larger than the stack is
        // clamped to the last frame.
        int m = Math.min(n, ste.length - 1);
        String step = StringDecoder.decode("PVCdix");
        String prefix = step;
        for (int i = 1; i <= m; i++) {
            StackTraceElement s = ste[i];
            String code = StringDecoder.decode("PVCdiu") +
                ste[i].getFileName() +
                StringDecoder.decode("PVCdiI") +
                ste[i].getLineNumber() +
                StringDecoder.decode("PVCdi3");
            // The prefix grows by one step before each print, so the first frame carries two steps
            // and each deeper frame one more. This makes the call depth visible as increasing
            // indentation.
            prefix = TextConcat.concat(prefix, step);
            System.out.println(msg + prefix + code + prefix);
        }
    }
}
