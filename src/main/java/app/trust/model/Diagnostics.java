/*
 * Tree of diagnostic nodes, each with a name, error messages, a duration and child nodes. The
 * provider uses an unnamed node for device collection as the root and attaches the blackbox node
 * beneath it.
 */
package app.trust.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Container of diagnostics information related to fetching and producing a trustPayload
 */
public class Diagnostics {
    /**
     * Both lists start empty, so callers can add to getErrors() and getDependencies() without null
     * checks; the setters replace these lists outright.
     */
    private List<String> errors = new ArrayList<>();
    private List<Diagnostics> dependencies = new ArrayList<>();
    /**
     * Stays at 0 milliseconds unless setTimeToProducePayload is called.
     */
    private long timeToProducePayload = 0;
    private String name;

    public Diagnostics() {
    }

    public Diagnostics(String name) {
        this.name = name;
    }

    public List<Diagnostics> getDependencies() {
        return dependencies;
    }

    public List<String> getErrors() {
        return errors;
    }

    public String getName() {
        return name;
    }

    public long getTimeToProducePayload() {
        return timeToProducePayload;
    }

    public void setDependencies(List<Diagnostics> dependencies) {
        this.dependencies = dependencies;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeToProducePayload(long timeToProducePayload) {
        this.timeToProducePayload = timeToProducePayload;
    }
}
