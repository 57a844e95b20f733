package com.dravavo.app.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README.md): starts the back-end replacement on a loopback port, then the
 * app as a launcher would (the manifest's Application, then its launcher activity), or, with
 * -Dactivity=NAME and -Dextras=..., that activity as `am start` would. Prints the texts on the
 * screen and saves a PNG of it under target/screens/.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BackendServer backend = new BackendServer().start(0);
        try {
            Backend.pointAt(context, backend);
            Intent intent = intent(context);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            ComposeScreen.settle(root, 5000);
            System.out.println("Screen: " + activity.getClass().getName());
            for (String text : texts(root, new ArrayList<>())) {
                System.out.println("  " + text);
            }
            System.out.println("Picture: " + save(root, activity.getClass().getSimpleName()));
        } finally {
            backend.stop();
        }
    }

    /** The launcher's intent, or the one that -Dactivity and -Dextras (key=value;...) describe. */
    static Intent intent(Context context) {
        String activity = System.getProperty("activity", "");
        if (activity.isEmpty()) {
            return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        Intent intent = new Intent().setClassName(context, activity);
        for (String extra : System.getProperty("extras", "").split(";")) {
            int eq = extra.indexOf('=');
            if (eq > 0) {
                String key = extra.substring(0, eq), value = extra.substring(eq + 1);
                if (value.matches("-?\\d+")) {
                    intent.putExtra(key, Integer.parseInt(value));
                } else if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        return intent;
    }

    /** The texts of the shown views, in screen order. */
    static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewRootForTest) {
            out.addAll(ComposeScreen.texts(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    static File save(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + System.getProperty("app", "phone") + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
