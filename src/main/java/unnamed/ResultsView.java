/*
 * Declares three view calls: close, show a message, and show a list of FareConditions together
 * with a list of label strings.
 */
package unnamed;

import iqdFo0.MvpView;
import iqdFo0.aPMYh8.nkv3J4.StateStrategyType;
import iqdFo0.aPMYh8.nkv3J4.k58ga2;

import java.util.List;

import app.rail.model.response.FareConditions;

@StateStrategyType(k58ga2.class)
public interface ResultsView extends MvpView {
    void close();

    void showMessage(String message);

    void showResults(List<FareConditions> fareConditions, List<String> labels);
}
