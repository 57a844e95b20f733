/*
 * Copies the current resource Configuration into a DeviceConfig on the DeviceInfo, keeping most
 * fields as raw numbers. The exceptions are the locale, taken from the first entry of the locale
 * list, and uiMode. For uiMode, formatFlags turns the value into readable text by matching its
 * bits against a table of named UI mode constants.
 */
package app.device.collect;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Pair;

import java.util.Arrays;
import java.util.Formatter;
import java.util.List;

import device.model.DeviceConfig;
import device.model.DeviceInfo;

import crypto.StringDecoder;

public class ConfigurationCollector implements Collector<DeviceInfo> {

    // Lists the names of the set flags; bits without a known name are appended as a number.
    private String formatFlags(int flags, List<Pair<Integer, String>> flagNames, boolean usePrefix) {
        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder);
        String prefix = StringDecoder.decode("PVs6");
        for (Pair<Integer, String> entry : flagNames) {
            int flag = entry.first;
            // A flag matches only when all of its bits are set in flags. Zero entries are skipped
            // because zero would match any value.
            if (flag != 0 && (flag == (flags & flag))) {
                formatter.format(StringDecoder.decode("PVsr"), prefix, entry.second);
                // With usePrefix false, each matched flag's bits are cleared, so later entries
                // test only the remaining bits and the trailing number covers only bits no entry
                // claimed.
                if (!usePrefix) {
                    flags &= ~flag;
                }
                // After the first match the prefix changes to a second decoded string, so the
                // first name gets different leading text from the names after it.
                prefix = StringDecoder.decode("PVsD");
            }
        }
        // Any bits still set are written as a number after the names. With usePrefix true nothing
        // was cleared, so the number repeats the whole value.
        if (flags != 0) {
            formatter.format(StringDecoder.decode("PVsL"), prefix, flags);
        }
        return builder.toString();

    }

    @Override
    public void collectAndSet(Context context, DeviceInfo deviceInfo) {
        Configuration configuration = context.getResources().getConfiguration();

        DeviceConfig deviceConfig = new DeviceConfig();
        deviceConfig.setFontScale(configuration.fontScale);
        deviceConfig.setHardKeyboardHidden(configuration.hardKeyboardHidden);
        deviceConfig.setKeyboard(configuration.keyboard);
        deviceConfig.setKeyboardHidden(configuration.keyboardHidden);
        deviceConfig.setLocale(configuration.getLocales().get(0).toString());
        deviceConfig.setMcc(configuration.mcc);
        deviceConfig.setMnc(configuration.mnc);
        deviceConfig.setNavigation(configuration.navigation);
        deviceConfig.setNavigationHidden(configuration.navigationHidden);
        deviceConfig.setOrientation(configuration.orientation);
        deviceConfig.setScreenHeightDp(configuration.screenHeightDp);
        deviceConfig.setScreenLayout(configuration.screenLayout);
        deviceConfig.setScreenWidthDp(configuration.screenWidthDp);
        deviceConfig.setSmallestScreenWidthDp(configuration.smallestScreenWidthDp);
        deviceConfig.setTouchscreen(configuration.touchscreen);
        // For example, uiMode 0x11 matches the normal type (1) and leaves 0x10, then matches
        // night-no (0x10) and leaves 0. Two names are written and no number follows.
        deviceConfig.setUiMode(formatFlags(configuration.uiMode, Arrays.asList(new Pair<Integer, String>(Configuration.UI_MODE_TYPE_UNDEFINED, StringDecoder.decode("PVsW")),
                new Pair<Integer, String>(Configuration.UI_MODE_TYPE_NORMAL, StringDecoder.decode("PVsQ")),
                new Pair<Integer, String>(Configuration.UI_MODE_TYPE_DESK, StringDecoder.decode("PVsz")),
                new Pair<Integer, String>(Configuration.UI_MODE_TYPE_CAR, StringDecoder.decode("PVsq")),
                new Pair<Integer, String>(Configuration.UI_MODE_TYPE_TELEVISION, StringDecoder.decode("PVsa")),
                new Pair<Integer, String>(Configuration.UI_MODE_TYPE_APPLIANCE, StringDecoder.decode("PVsm")),
                new Pair<Integer, String>(Configuration.UI_MODE_NIGHT_NO, StringDecoder.decode("PVsi")),
                new Pair<Integer, String>(Configuration.UI_MODE_NIGHT_YES, StringDecoder.decode("PVsZ"))), false));

        deviceInfo.setConfig(deviceConfig);
    }
}
