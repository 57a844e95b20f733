/*
 * Holds a product's terms as JSON string lists plus fare-rule notices, and renders each as one
 * display string. Disclosures, inclusions and exclusions share one join helper and one decoded
 * separator. Rules are built separately, because each notice needs a Context to produce its text.
 * Every list starts empty, so a response that omits a key still renders as an empty string rather
 * than failing.
 */
package app.trip.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import com.travel.app.model.ApiModel;

import crypto.strings.StringDecoder;

import unnamed.DisclosureFilter;
import unnamed.StringUtils;
import unnamed.BookingUtils;

public class ProductTerms implements ApiModel {

	@JsonProperty("full_disclosure")
	private List<String> fullDisclosureList = new ArrayList<>();

	@JsonProperty("rules")
	private List<FareRuleNotice> ruleList = new ArrayList<>();

	@JsonProperty("inclusions")
	private List<String> inclusionsList = new ArrayList<>();

	@JsonProperty("exclusions")
	private List<String> exclusionsList = new ArrayList<>();

	/**
	 * Returns a text with full disclosures
	 *
	 * @return full disclosures
	 */
	public String getFullDisclosure() {
		// removeIf changes the stored list itself, so entries the filter rejects are gone for
		// good, and later calls or other readers of the list never see them again.
		fullDisclosureList.removeIf(new DisclosureFilter(StringDecoder.decode("PVSYS")));
		return joinList(fullDisclosureList);
	}

	/**
	 * Returns the fare rules text
	 *
	 * @return fare rules
	 */
	public String getRules(Context context) {
		StringBuilder rulesBuilder = new StringBuilder();
		for (FareRuleNotice ruleNotice : ruleList) {
			// Null notices and notices whose text is blank are skipped. Every kept rule is
			// followed by the decoded separator, so a non-empty result also ends with that
			// separator.
			if (ruleNotice != null) {
				final String ruleText = ruleNotice.getMessageDetails(context);
				if (StringUtils.hasText(ruleText)) {
					rulesBuilder.append(ruleText).append(StringDecoder.decode("PVSYE"));
				}
			}
		}
		return rulesBuilder.toString();
	}

	/**
	 * Return the product inclusions
	 *
	 * @return product inclusions
	 */
	public String getInclusions() {
		return joinList(inclusionsList);
	}

	/**
	 * Return the product exclusions
	 *
	 * @return product exclusions
	 */
	public String getExclusions() {
		return joinList(exclusionsList);
	}

	/**
	 * The one place that sets how the list-based terms are joined. Changing the separator here
	 * changes disclosures, inclusions and exclusions together.
	 */
	private String joinList(List<String> stringList) {
		return BookingUtils.join(stringList, StringDecoder.decode("PVSYn"));
	}
}
