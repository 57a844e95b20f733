/*
 * Mutable record of one data dependency's name, payload string and status. The provider creates
 * one per blackbox fetch, marked COMPLETE with the fetched data or REQUESTED with a placeholder
 * when the fetch fails or returns nothing.
 */
package app.trust.model;

/**
 * Container for any independent data dependencies and their status
 */
public class DependencyPayload {
    private String name;
    private String payload;
    private PayloadStatus status;

    public DependencyPayload(String name, String payload, PayloadStatus status) {
        this.name = name;
        this.payload = payload;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getPayload() {
        return payload;
    }

    public PayloadStatus getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setStatus(PayloadStatus status) {
        this.status = status;
    }
}
