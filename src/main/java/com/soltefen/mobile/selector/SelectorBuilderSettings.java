/*
 * Builds the shared settings for selector building from a config's "selector" section: a minimum
 * number of anchors per path and an ordered list of anchor names. fromSettings keeps one static
 * instance. It creates the defaults on first use and replaces the instance whenever a non-empty
 * section is read, so callers get the most recently built settings.
 */
package com.soltefen.mobile.selector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import com.soltefen.mobile.config.ConfigObject;

public class SelectorBuilderSettings {
    public final int minimumAnchorsInPath;
    public final List<String> anchors;

    public static SelectorBuilderSettings instance;



    public static synchronized SelectorBuilderSettings fromSettings(ConfigObject cachedSettings) {
        // Defaults are a minimum of 1 anchor and the names id, hint, content_description,
        // class_name, held in a fixed-size Arrays.asList list.
        if (instance == null) {
            instance = new SelectorBuilderSettings(1, Arrays.asList("id", "hint", "content_description", "class_name"));
        }
        // With no config or no selector section, the current instance is returned. That is the
        // last configured one if an earlier call read a section, so it is not necessarily the
        // defaults.
        if (cachedSettings == null || cachedSettings.isEmpty()) {
            return instance;
        }
        ConfigObject selectorSettings = cachedSettings.getConfig("selector");
        if (selectorSettings == null || selectorSettings.isEmpty()) {
            return instance;
        }
        int minAnchorsInPath = (int)selectorSettings.getValue("minimumAnchorsInPath", 1);
        Collection<String> anchorsPriority = (Collection<String>) selectorSettings.getValue("anchorsPriority", Arrays.asList("id",
                "hint",
                "content_description",
                "class_name"));
        // Names are lowercased and class_name is appended when absent, so ["ID", "Hint"] becomes
        // [id, hint, class_name].
        ArrayList<String> anchorsPrioritySafe = new ArrayList<>();
        for (String anchor : anchorsPriority) {
            anchorsPrioritySafe.add(anchor.toLowerCase());
        }
        // The class name anchor is always available as a fallback
        if (!anchorsPrioritySafe.contains("class_name")) {
            anchorsPrioritySafe.add("class_name");
        }
        instance = new SelectorBuilderSettings(minAnchorsInPath,  anchorsPrioritySafe);
        return instance;
    }

    public List<String> getAnchors() {
        return anchors;
    }

    public SelectorBuilderSettings(int minimumAnchorsInPath,  List<String> anchors) {
        this.minimumAnchorsInPath = minimumAnchorsInPath;
        this.anchors = anchors;
    }

    public int getMinimumAnchorsInPath() {
        return minimumAnchorsInPath;
    }

    public String toString() {
        return "SelectorBuilderSettings{" +
                "minimumAnchorsInPath=" + minimumAnchorsInPath +
                ", anchors=" + anchors +
                '}';
    }
}
