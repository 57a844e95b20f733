/*
 * Error whose constructors attach a builder built from the GENERIC template. The two-argument form
 * also stores the description and then sets the summary from buildSummary.
 */
package unnamed;

public class ErrorWithDetails extends BaseError {

    public ErrorWithDetails(String msg) {
        super(msg);
        builder = new ErrorTemplates.Builder(ErrorTemplates.TEMPLATES.get(ErrorTemplates.Kind.GENERIC));
    }

    public ErrorWithDetails(String msg, String description) {
        super(msg);
        this.description = description;
        builder = new ErrorTemplates.Builder(ErrorTemplates.TEMPLATES.get(ErrorTemplates.Kind.GENERIC));
        summary = buildSummary();
    }

}
