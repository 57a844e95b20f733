/*
 * Converts analytics measurement data between protocol-buffer messages, Android Bundles, plain
 * Maps and URL query strings, and renders event batches and audience filters as indented text for
 * logging. Small static helpers such as findField, toBundle, appendParamIfAllowed, appendField and
 * appendIndent are the building blocks that the larger instance methods (buildUploadUrl,
 * describeEventBatch, buildEvent) compose. Instance methods read state shared through
 * ManagedComponent: per-app config flags, the clock, the name formatter and the log channels.
 * Bit-list helpers pack and query result bits as 64-bit words, and gzip, gunzip and
 * parseParcelable handle raw byte payloads.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.measurement.zzkb;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import crypto.text.StringDecoder;

/**
 * Holds no fields of its own; every instance method reaches services through the inherited runtime
 * and manager references, which the overrides near the end also expose.
 */
public final class MeasurementConverter extends ManagedComponent
{
	/**
	 * Hands the manager to ManagedComponent, which supplies the runtime and manager used
	 * throughout.
	 */
	public MeasurementConverter(ServiceManager manager)
	{
		super(manager);
	}

	/**
	 * When ProtoRegistry.getInstance() returns a registry, the bytes are merged through
	 * mergeFromWithRegistry; when it returns null, the plain mergeFrom is used instead. Either way
	 * the same builder type is returned by an unchecked cast, and parse failures surface as zzkb.
	 */
	public static <BuilderT extends ProtoBuilder> BuilderT mergeFromBytes(BuilderT b, byte[] data) throws zzkb
	{
		ProtoRegistry registry = ProtoRegistry.getInstance();
		if (registry != null)
		{
			return (BuilderT) b.mergeFromWithRegistry(data, registry);
		}
		else
		{
			return (BuilderT) b.mergeFrom(data);
		}
	}

	/**
	 * Takes the first param with the given name and returns its value by a fixed priority: string,
	 * then long, then double, then nested params converted by toBundleArray. Returns null when no
	 * param matches or the match carries none of these, so a param holding only a float value also
	 * yields null here.
	 */
	public static Object getFieldValue(MeasurementProto.Event eventOrUserProperty, String fieldName)
	{
		MeasurementProto.Param eventParamFieldOrNull = findField(eventOrUserProperty, fieldName);
		if (eventParamFieldOrNull != null)
		{
			if (eventParamFieldOrNull.hasStringValue())
			{
				return eventParamFieldOrNull.getStringValue();
			}
			else if (eventParamFieldOrNull.hasLongValue())
			{
				return eventParamFieldOrNull.getLongValue();
			}
			else if (eventParamFieldOrNull.hasDoubleValue())
			{
				return eventParamFieldOrNull.getDoubleValue();
			}
			else if (eventParamFieldOrNull.getParamsCount() > 0)
			{
				return toBundleArray(eventParamFieldOrNull.getParamsList());
			}
		}
		return null;
	}

	/**
	 * Because getFieldValue returns null both for a missing param and for a param without a
	 * supported value, the default replaces either case.
	 */
	public static Object getFieldOrDefault(MeasurementProto.Event fieldOrNull, String fieldName, Object defaultValue)
	{
		Object value = getFieldValue(fieldOrNull, fieldName);
		return (value == null) ? defaultValue : value;
	}

	/**
	 * Linear scan with exact, case-sensitive equals; the first match wins, so later params with
	 * the same name are never returned. A null fieldName matches nothing because equals(null) is
	 * false.
	 */
	public static MeasurementProto.Param findField(MeasurementProto.Event eventOrUserProperty, String fieldName)
	{
		for (MeasurementProto.Param field : eventOrUserProperty.getParamsList())
		{
			if (field.getName().equals(fieldName))
			{
				return field;
			}
		}
		return null;
	}

	/**
	 * Appends one fixed marker per true flag, always in the order first, second, third. With all
	 * three false the result is empty, which describeAudienceFilter and describeAudienceSegment
	 * test to skip the flags line entirely.
	 */
	public static String joinFlags(boolean first, boolean second, boolean third)
	{
		StringBuilder builder = new StringBuilder();
		if (first)
		{
			builder.append(StringDecoder.decode("PVCx6v"));
		}
		if (second)
		{
			builder.append(StringDecoder.decode("PVCx6C"));
		}
		if (third)
		{
			builder.append(StringDecoder.decode("PVCx6h"));
		}
		return builder.toString();
	}

	/**
	 * Null is rejected before the pattern is tried; a name that matches the pattern but is longer
	 * than 310 characters still fails.
	 */
	public static boolean matchesFormat(String name)
	{
		return name != null && name.matches(StringDecoder.decode("PVCxrx")) && name.length() <= 310;
	}

	/**
	 * Each outer param becomes one Bundle built from its nested params. Only string, long and
	 * double nested values are copied; floats and deeper nesting are dropped. The continue
	 * statements keep the first matching type, so a nested param holding both a string and a long
	 * stores only the string. Null outer entries and Bundles left empty are skipped, so the array
	 * can be shorter than the input list.
	 */
	public static Bundle[] toBundleArray(List<MeasurementProto.Param> fieldList)
	{
		ArrayList<Bundle> arrayList = new ArrayList<>();
		for (MeasurementProto.Param field : fieldList)
		{
			if (field != null)
			{
				Bundle bundle = new Bundle();
				for (MeasurementProto.Param field2 : field.getParamsList())
				{
					if (field2.hasStringValue())
					{
						bundle.putString(field2.getName(), field2.getStringValue());
						continue;
					}
					if (field2.hasLongValue())
					{
						bundle.putLong(field2.getName(), field2.getLongValue());
						continue;
					}
					if (field2.hasDoubleValue())
					{
						bundle.putDouble(field2.getName(), field2.getDoubleValue());
					}
				}
				if (!bundle.isEmpty())
				{
					arrayList.add(bundle);
				}
			}
		}
		return arrayList.toArray(new Bundle[arrayList.size()]);
	}

	/**
	 * Returns the position of the first event with the given name, or -1 for a null builder or no
	 * match. eventName must be non-null whenever the builder holds events, since equals is called
	 * on it.
	 */
	public static int indexOfEventName(MeasurementProto.EventBundle.Builder eventBatchEntry, String eventName)
	{
		if (eventBatchEntry == null)
		{
			return -1;
		}
		for (int i = 0; i < eventBatchEntry.getEventsCount(); ++i)
		{
			if (eventName.equals(eventBatchEntry.getEvents(i).getName()))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Unlike toBundleArray this keeps float values and checks double before float, string and
	 * long; nested params are ignored. A later param with a repeated name overwrites the earlier
	 * one, since Bundle put calls replace existing keys.
	 */
	public static Bundle toBundle(List<MeasurementProto.Param> params)
	{
		Bundle bundle = new Bundle();
		for (MeasurementProto.Param param : params)
		{
			String paramName = param.getName();
			if (param.hasDoubleValue())
			{
				bundle.putDouble(paramName, param.getDoubleValue());
			}
			else if (param.hasFloatValue())
			{
				bundle.putFloat(paramName, param.getFloatValue());
			}
			else if (param.hasStringValue())
			{
				bundle.putString(paramName, param.getStringValue());
			}
			else if (param.hasLongValue())
			{
				bundle.putLong(paramName, param.getLongValue());
			}
		}
		return bundle;
	}

	/**
	 * Lets callers pass optional values without checking them: a key in the blocklist, or a null
	 * or empty value, adds nothing to the URI.
	 */
	public static void appendParamIfAllowed(Uri.Builder builder, String key, String value, Set<String> blocklist)
	{
		if (!blocklist.contains(key) && !TextUtils.isEmpty(value))
		{
			builder.appendQueryParameter(key, value);
		}
	}

	/**
	 * Each entry is split on a separator; an entry without the separator yields a one-element
	 * array, so the same name is read from the bundle and written as the query key. Entries whose
	 * bundle value is missing are skipped, and the order of inKeyPaths fixes the order of the
	 * appended parameters.
	 */
	public static void appendBundleParams(Uri.Builder outUri, String[] inKeyPaths, Bundle inBundle, Set<String> inBlocklist)
	{
		for (int i = 0; i < inKeyPaths.length; i++)
		{
			// The first path segment is read from the bundle, the last one names the query parameter.
			String[] inPath = inKeyPaths[i].split(StringDecoder.decode("PVCxrF"));
			String inKey = inPath[0];
			String outKey = inPath[inPath.length - 1];
			String val = inBundle.getString(inKey);
			if (val != null)
			{
				appendParamIfAllowed(outUri, outKey, val, inBlocklist);
			}
		}
	}

	/**
	 * Replace-or-append: a new param with the given name replaces the first existing param of that
	 * name at its position, keeping the list order, otherwise it is added at the end. Only Long,
	 * String and Double values are set; any other type yields a param carrying just the name.
	 */
	public static void putParam(MeasurementProto.Event.Builder eventBuilder, String name, Object value)
	{
		List<MeasurementProto.Param> params = eventBuilder.getParamsList();
		int index = 0;
		// Stops at the first matching name, or leaves index at -1 once the list is exhausted; -1
		// is what selects the append branch below.
		while (true)
		{
			if (index >= params.size())
			{
				index = -1;
				break;
			}
			if (name.equals(params.get(index).getName()))
			{
				break;
			}
			index++;
		}
		MeasurementProto.Param.Builder paramBuilder = MeasurementProto.Param.newBuilder();
		paramBuilder.setName(name);
		if (value instanceof Long)
		{
			paramBuilder.setLongValue((Long) value);
		}
		else if (value instanceof String)
		{
			paramBuilder.setStringValue((String) value);
		}
		else if (value instanceof Double)
		{
			paramBuilder.setDoubleValue((Double) value);
		}
		if (index >= 0)
		{
			eventBuilder.setParams(index, paramBuilder);
			return;
		}
		eventBuilder.addParams(paramBuilder);
	}

	/**
	 * Both arguments must be non-null or Checks.notNull fails; event is not otherwise read.
	 * Returns true when at least one of the two strings appInfo.N and appInfo.c0 is non-empty.
	 */
	@OnWorker
	public static boolean hasAppIds(zzbf event, zzo appInfo)
	{
		Checks.notNull(event);
		Checks.notNull(appInfo);
		return !TextUtils.isEmpty(appInfo.N) || !TextUtils.isEmpty(appInfo.c0);
	}

	/**
	 * Returns null unless the upload-URL flag is on for appId. Otherwise builds the URI from
	 * configured scheme, authority and path, then appends query parameters from bundle metadata,
	 * the event name and count, event params and user properties chosen by configured key lists,
	 * and attribution data, each through appendParamIfAllowed so excluded keys are dropped. The
	 * result is a zzno holding the URL, the captured time and 1.
	 */
	@TargetApi(30)
	public final zzno buildUploadUrl(String appId, MeasurementProto.EventBundle.Builder event, MeasurementProto.Event.Builder userProperty, String gmpVersion)
	{
		UploadUrlFeature.check();
		if (!runtime.config.isEnabled(appId, Flags.UPLOAD_URL_ENABLED))
		{
			return null;
		}
		// Read once so the same millisecond value goes into the query string and into the returned
		// zzno.
		long l3 = runtime.clock.currentTimeMillis();
		// The excluded-key list comes from config; a key listed twice makes the set add fail and
		// throws IllegalArgumentException, aborting the whole URL build.
		String[] arrayOfString = runtime.config.getString(appId, Flags.EXCLUDED_URL_PARAMS).split(StringDecoder.decode("PVCxru"));
		HashSet<String> hashSet = new HashSet<>(arrayOfString.length);
		for (String str : arrayOfString)
		{
			Objects.requireNonNull(str);
			if (!hashSet.add(str))
			{
				throw new IllegalArgumentException(StringDecoder.decode("PVCxrI") + str);
			}
		}
		// A read-only view of the excluded keys is handed to every append call below.
		Set<String> set = Collections.unmodifiableSet(hashSet);
		UploadComponent uploadComponent = manager.uploadComponent;
		String str7 = uploadComponent.getSettings().getHostPrefix(appId);
		Uri.Builder builder = new Uri.Builder();
		builder.scheme(uploadComponent.runtime.config.getString(appId, Flags.URL_SCHEME));
		String separator = StringDecoder.decode("PVCxr3");
		// With a host prefix the authority becomes prefix, separator, configured authority;
		// without one the configured authority is used alone.
		if (!TextUtils.isEmpty(str7))
		{
			builder.authority(str7 + separator + uploadComponent.runtime.config.getString(appId, Flags.URL_AUTHORITY));
		}
		else
		{
			builder.authority(uploadComponent.runtime.config.getString(appId, Flags.URL_AUTHORITY));
		}
		builder.path(uploadComponent.runtime.config.getString(appId, Flags.URL_PATH));
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxr1"), event.getPlatform(), set);
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxrU"), StringDecoder.decode("PVCxrM"), set);
		String str9 = event.getAdvertisingId();
		// Redaction needs both the global flag for this app and the settings check; when both
		// hold, a fixed value replaces the advertising id before it is appended.
		if (runtime.config.isEnabled(appId, Flags.REDACTION_ENABLED) && super.getSettings().shouldRedactValue(appId))
		{
			str9 = StringDecoder.decode("PVCxrw");
		}
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxrb"), str9, set);
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxrX"), event.getOsVersion(), set);
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxrJ"), event.getDeviceModel(), set);
		// The event name is replaced by its public name when EventNames maps it to a non-empty
		// one; otherwise the stored name is sent.
		String str12 = userProperty.getName();
		String str13 = EventNames.toPublicName(str12);
		if (!TextUtils.isEmpty(str13))
		{
			str12 = str13;
		}
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxrg"), str12, set);
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxrl"), String.valueOf(event.getTimezoneOffset()), set);
		String str14 = event.getAppVersion();
		// Truncation reuses the authority separator: with separator S, an app version aSbSc
		// becomes a. A version without the separator, or an empty one, is left unchanged.
		if (runtime.config.isEnabled(appId, Flags.REDACTION_ENABLED) && super.getSettings().shouldTruncateValue(appId) && !TextUtils.isEmpty(str14))
		{
			int i = str14.indexOf(separator);
			if (i != -1)
			{
				str14 = str14.substring(0, i);
			}
		}
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxrG"), str14, set);
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxry"), String.valueOf(userProperty.getCount()), set);
		// The same constant serves as the value for the limit-ad-tracking marker, an
		// always-present parameter and the tracking-allowed flag.
		String trueValue = StringDecoder.decode("PVCxrN");
		// Only the presence of the limit-ad-tracking field decides whether this parameter is
		// added; its value is always the constant.
		if (event.hasLimitAdTracking())
		{
			appendParamIfAllowed(builder, StringDecoder.decode("PVCxrp"), trueValue, set);
		}
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxr0"), String.valueOf(event.getBundleIndex()), set);
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxr6"), trueValue, set);
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxrr"), String.valueOf(l3), set);
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxrD"), gmpVersion, set);
		// Event params are stringified into a Bundle so appendBundleParams can read them with
		// getString; precedence is double, float, string, long, and nested params are not carried
		// over.
		Bundle localBundle1 = new Bundle();
		for (MeasurementProto.Param h1 : userProperty.getParamsList())
		{
			String str15 = h1.getName();
			if (h1.hasDoubleValue())
			{
				localBundle1.putString(str15, String.valueOf(h1.getDoubleValue()));
			}
			else if (h1.hasFloatValue())
			{
				localBundle1.putString(str15, String.valueOf(h1.getFloatValue()));
			}
			else if (h1.hasStringValue())
			{
				localBundle1.putString(str15, h1.getStringValue());
			}
			else if (h1.hasLongValue())
			{
				localBundle1.putString(str15, String.valueOf(h1.getLongValue()));
			}
		}
		String listSeparator = StringDecoder.decode("PVCxrL");
		// The configured list of key paths decides which params appear and under what query names;
		// see appendBundleParams for how each path is split.
		appendBundleParams(builder, runtime.config.getString(appId, Flags.EVENT_PARAM_KEYS).split(listSeparator), localBundle1, set);
		// User properties go through the same stringify-then-select path, driven by a separate
		// configured key list.
		Bundle localBundle3 = new Bundle();
		for (MeasurementProto.UserProperty o1 : event.getUserPropertiesList())
		{
			String str21 = o1.getName();
			if (o1.hasDoubleValue())
			{
				localBundle3.putString(str21, String.valueOf(o1.getDoubleValue()));
			}
			else if (o1.hasFloatValue())
			{
				localBundle3.putString(str21, String.valueOf(o1.getFloatValue()));
			}
			else if (o1.hasStringValue())
			{
				localBundle3.putString(str21, o1.getStringValue());
			}
			else if (o1.hasLongValue())
			{
				localBundle3.putString(str21, String.valueOf(o1.getLongValue()));
			}
		}
		appendBundleParams(builder, runtime.config.getString(appId, Flags.USER_PROPERTY_KEYS).split(listSeparator), localBundle3, set);
		// Sends the shared constant when tracking is allowed and a different constant otherwise.
		String str3 = !event.getTrackingAllowed() ? StringDecoder.decode("PVCxrW") : trueValue;
		appendParamIfAllowed(builder, StringDecoder.decode("PVCxrQ"), str3, set);
		if (!event.getAppInstanceId().isEmpty())
		{
			appendParamIfAllowed(builder, StringDecoder.decode("PVCxrz"), event.getAppInstanceId(), set);
		}
		// This flag is read with a null app id rather than appId. Each attribution string is
		// appended only when non-empty and each timestamp only when positive, so zero timestamps
		// are omitted.
		if (runtime.config.isEnabled(null, Flags.ATTRIBUTION_PARAMS_ENABLED) && event.hasAttributionInfo())
		{
			MeasurementProto.AttributionInfo attribution = event.getAttributionInfo();
			if (!attribution.getSource().isEmpty())
			{
				appendParamIfAllowed(builder, StringDecoder.decode("PVCxrq"), attribution.getSource(), set);
			}
			if (!attribution.getMedium().isEmpty())
			{
				appendParamIfAllowed(builder, StringDecoder.decode("PVCxra"), attribution.getMedium(), set);
			}
			if (!attribution.getCampaign().isEmpty())
			{
				appendParamIfAllowed(builder, StringDecoder.decode("PVCxrm"), attribution.getCampaign(), set);
			}
			if (attribution.getClickTimestamp() > 0L)
			{
				appendParamIfAllowed(builder, StringDecoder.decode("PVCxri"), String.valueOf(attribution.getClickTimestamp()), set);
			}
			if (!attribution.getTerm().isEmpty())
			{
				appendParamIfAllowed(builder, StringDecoder.decode("PVCxrZ"), attribution.getTerm(), set);
			}
			if (!attribution.getContent().isEmpty())
			{
				appendParamIfAllowed(builder, StringDecoder.decode("PVCxrK"), attribution.getContent(), set);
			}
			if (!attribution.getClickId().isEmpty())
			{
				appendParamIfAllowed(builder, StringDecoder.decode("PVCxr4"), attribution.getClickId(), set);
			}
			if (attribution.getCampaignTimestamp() > 0L)
			{
				appendParamIfAllowed(builder, StringDecoder.decode("PVCxrs"), String.valueOf(attribution.getCampaignTimestamp()), set);
			}
		}
		String url = builder.build().toString();
		return new zzno(url, l3, 1);
	}

	/**
	 * Packs bits as little-endian 64-bit words: bit i goes to word i / 64 at position i % 64. The
	 * word count is the ceiling of length() / 64, where length() is the highest set bit plus one,
	 * so an empty BitSet gives an empty list. Example: bits {0, 65} give length 66, two words,
	 * values [1, 2].
	 */
	public static List<Long> bitSetToLongList(BitSet bitSet)
	{
		int numLongs = (bitSet.length() + 63) / 64;
		ArrayList<Long> longList = new ArrayList<Long>(numLongs);
		for (int i = 0; i < numLongs; ++i)
		{
			long currentLong = 0L;
			for (int j = 0; j < 64; ++j)
			{
				// i << 6 equals i * 64, the index of the first bit held by word i.
				int bitIndex = (i << 6) + j;
				if (bitIndex >= bitSet.length())
				{
					break;
				}
				if (bitSet.get(bitIndex))
				{
					currentLong = (currentLong | 1L << j);
				}
			}
			longList.add(Long.valueOf(currentLong));
		}

		return longList;
	}

	/**
	 * Works on a copy, so longList is left untouched. Negative indexes and indexes past the last
	 * word are logged as warnings and skipped; others clear bit index % 64 in word index / 64.
	 * Example: [5] (bits 0 and 2) with indexes [0, 2, 70] clears both bits, logs 70 against size
	 * 1, and after trimming returns an empty list.
	 */
	public final List<Long> clearBits(List<Long> longList, List<Integer> inBitIndexes)
	{
		ArrayList<Long> modifiedLongList = new ArrayList<>(longList);
		for (Integer bitIndex : inBitIndexes)
		{
			if (bitIndex.intValue() < 0)
			{
				runtime.zzj().warn.log(StringDecoder.decode("PVCxLu"), bitIndex);
			}
			else
			{
				int longIndex = bitIndex.intValue() / 64;
				if (longIndex >= modifiedLongList.size())
				{
					LogChannel channel = runtime.zzj().warn;
					int longListSize = modifiedLongList.size();
					channel.log(StringDecoder.decode("PVCxLI"), bitIndex, Integer.valueOf(longListSize));
				}
				else
				{
					int bitIndexToClear = bitIndex.intValue() % 64;
					long currentLongValue = modifiedLongList.get(longIndex).longValue();
					modifiedLongList.set(longIndex, Long.valueOf(currentLongValue & ~(1L << bitIndexToClear)));
				}
			}
		}

		// Drop trailing zero words.
		int lastNonZeroIndex = -1 + modifiedLongList.size();
		while (lastNonZeroIndex >= 0 && modifiedLongList.get(lastNonZeroIndex).longValue() == 0L)
		{
			--lastNonZeroIndex;
		}

		// Returns a subList view backed by the copied list, not a separate list.
		return modifiedLongList.subList(0, lastNonZeroIndex + 1);
	}

	/**
	 * A null clause writes nothing. The clause header sits at inIndentLevel, its negated and
	 * property-name fields one level deeper (appendField adds one), the string-filter block at
	 * inIndentLevel + 1, the value filter through appendEventFilter at inIndentLevel + 1, and the
	 * closing tag back at inIndentLevel.
	 */
	public final void appendFilterClause(StringBuilder inOutBuilder, int inIndentLevel, FilterProto.FilterClause propertyFilterClause)
	{
		if (propertyFilterClause == null) return;

		appendIndent(inOutBuilder, inIndentLevel);
		inOutBuilder.append(StringDecoder.decode("PVCxLJ"));

		if (propertyFilterClause.hasNegated())
		{
			Boolean isNegated = propertyFilterClause.getNegated();
			appendField(inOutBuilder, inIndentLevel, StringDecoder.decode("PVCxLg"), isNegated);
		}

		if (propertyFilterClause.hasPropertyName())
		{
			String userPropertyName = runtime.formatter.formatParamName(propertyFilterClause.getPropertyName());
			appendField(inOutBuilder, inIndentLevel, StringDecoder.decode("PVCxLl"), userPropertyName);
		}

		String closingTag = StringDecoder.decode("PVCxLG");
		if (propertyFilterClause.hasStringFilter())
		{
			// Inside the string-filter block, fields land at inIndentLevel + 2 and the expressions
			// header at inIndentLevel + 2, with each expression on its own line at inIndentLevel +
			// 3.
			int inIndentLevelPlus = inIndentLevel + 1;
			FilterProto.StringFilter strExpr = propertyFilterClause.getStringFilter();

			if (strExpr != null)
			{
				appendIndent(inOutBuilder, inIndentLevelPlus);
				inOutBuilder.append(StringDecoder.decode("PVCxLy"));
				inOutBuilder.append(StringDecoder.decode("PVCxLN"));

				if (strExpr.hasMatchType())
				{
					String matchType = strExpr.getMatchType().name();
					appendField(inOutBuilder, inIndentLevelPlus, StringDecoder.decode("PVCxLp"), matchType);
				}

				if (strExpr.hasMatchString())
				{
					appendField(inOutBuilder, inIndentLevelPlus, StringDecoder.decode("PVCxL0"), strExpr.getMatchString());
				}

				if (strExpr.hasCaseSensitive())
				{
					Boolean isCaseSensitive = strExpr.getCaseSensitive();
					appendField(inOutBuilder, inIndentLevelPlus, StringDecoder.decode("PVCxL6"), isCaseSensitive);
				}

				// The expressions sub-block is written only when the list is non-empty; its
				// closing tag follows the last expression with no indent of its own.
				if (strExpr.getExpressionsCount() > 0)
				{
					appendIndent(inOutBuilder, inIndentLevel + 2);
					inOutBuilder.append(StringDecoder.decode("PVCxLr"));
					for (String expr : strExpr.getExpressionsList())
					{
						appendIndent(inOutBuilder, inIndentLevel + 3);
						inOutBuilder.append(expr);
						inOutBuilder.append(StringDecoder.decode("PVCxLD"));
					}
					inOutBuilder.append(closingTag);
				}
				appendIndent(inOutBuilder, inIndentLevelPlus);
				inOutBuilder.append(closingTag);
			}
		}
		if (propertyFilterClause.hasValueFilter()) appendEventFilter(inOutBuilder, inIndentLevel + 1, StringDecoder.decode("PVCxLL"), propertyFilterClause.getValueFilter());
		appendIndent(inOutBuilder, inIndentLevel);
		inOutBuilder.append(closingTag);
	}

	/**
	 * Null writes nothing. The header string is followed by a fixed suffix, each present field is
	 * written one level deeper than indent through appendField, and the closing text returns to
	 * indent.
	 */
	public static void appendEventFilter(StringBuilder builder, int indent, String headerString, FilterProto.ValueFilter eventFilterOrNull)
	{
		if (eventFilterOrNull == null) { return; }

		appendIndent(builder, indent);
		builder.append(headerString);
		builder.append(StringDecoder.decode("PVCxrY"));

		if (eventFilterOrNull.hasMatchType())
		{
			final String matchType = eventFilterOrNull.getMatchType().name();
			appendField(builder, indent, StringDecoder.decode("PVCxrA"), matchType);
		}

		if (eventFilterOrNull.hasNegated())
		{
			final Boolean isNegated = eventFilterOrNull.getNegated();
			appendField(builder, indent, StringDecoder.decode("PVCxrO"), isNegated);
		}

		if (eventFilterOrNull.hasMatchString())
		{
			appendField(builder, indent, StringDecoder.decode("PVCxrB"), eventFilterOrNull.getMatchString());
		}

		if (eventFilterOrNull.hasCaseSensitive())
		{
			appendField(builder, indent, StringDecoder.decode("PVCxrk"), eventFilterOrNull.getCaseSensitive());
		}

		if (eventFilterOrNull.hasExpression())
		{
			appendField(builder, indent, StringDecoder.decode("PVCxrH"), eventFilterOrNull.getExpression());
		}

		appendIndent(builder, indent);
		builder.append(StringDecoder.decode("PVCxrT"));
	}

	/**
	 * Writes the header and closing text at a fixed indent of 3 and each list line at 4, whatever
	 * indentClauseNumber is. Each of the four lists is written only when non-empty: result and
	 * status bits as separated numbers ending in a newline, timestamps as index-timestamp pairs,
	 * and sequence timestamps as an index followed by its own separated list.
	 */
	public static void appendNumericFilter(StringBuilder propertyFilterClause, int indentClauseNumber, String headerString, MeasurementProto.ResultSet numericFilterOrNull)
	{
		if (numericFilterOrNull == null) { return; }

		appendIndent(propertyFilterClause, 3);
		propertyFilterClause.append(headerString);
		propertyFilterClause.append(StringDecoder.decode("PVCxrR"));

		int resultBitsCount = numericFilterOrNull.getResultBitsCount();
		String clauseNumberSeparator = StringDecoder.decode("PVCxr8");
		if (resultBitsCount != 0)
		{
			appendIndent(propertyFilterClause, 4);
			propertyFilterClause.append(StringDecoder.decode("PVCxre"));
			int itemNumber = 0;
			for (Long bits : numericFilterOrNull.getResultBitsList())
			{
				if (itemNumber++ != 0)
				{
					propertyFilterClause.append(clauseNumberSeparator);
				}
				propertyFilterClause.append(bits);
			}
			propertyFilterClause.append('\n');
		}

		if (numericFilterOrNull.getStatusBitsCount() != 0)
		{
			appendIndent(propertyFilterClause, 4);
			propertyFilterClause.append(StringDecoder.decode("PVCxrn"));
			int itemNumber = 0;
			for (Long bits : numericFilterOrNull.getStatusBitsList())
			{
				if (itemNumber++ != 0)
				{
					propertyFilterClause.append(clauseNumberSeparator);
				}
				propertyFilterClause.append(bits);
			}
			propertyFilterClause.append('\n');
		}

		int timestampsCount = numericFilterOrNull.getTimestampsCount();
		String closingTag = StringDecoder.decode("PVCxrS");
		if (timestampsCount != 0)
		{
			appendIndent(propertyFilterClause, 4);
			propertyFilterClause.append(StringDecoder.decode("PVCxrE"));
			int itemNumber = 0;
			for (MeasurementProto.IndexedTimestamp timestamp : numericFilterOrNull.getTimestampsList())
			{
				if (itemNumber++ != 0)
				{
					propertyFilterClause.append(clauseNumberSeparator);
				}
				// An absent index or timestamp is passed as a null object, which
				// StringBuilder.append prints as the text null rather than skipping.
				propertyFilterClause.append(timestamp.hasIndex() ? Integer.valueOf(timestamp.getIndex()) : null);
				propertyFilterClause.append(StringDecoder.decode("PVCxrd"));
				propertyFilterClause.append(timestamp.hasTimestamp() ? Long.valueOf(timestamp.getTimestamp()) : null);
			}
			propertyFilterClause.append(closingTag);
		}

		if (numericFilterOrNull.getSequenceTimestampsCount() != 0)
		{
			appendIndent(propertyFilterClause, 4);
			propertyFilterClause.append(StringDecoder.decode("PVCxr2"));
			int itemNumber = 0;
			for (MeasurementProto.IndexedTimestamps timestamps : numericFilterOrNull.getSequenceTimestampsList())
			{
				if (itemNumber++ != 0)
				{
					propertyFilterClause.append(clauseNumberSeparator);
				}
				propertyFilterClause.append(timestamps.hasIndex() ? Integer.valueOf(timestamps.getIndex()) : null);
				propertyFilterClause.append(StringDecoder.decode("PVCxrf"));
				int itemNumber2 = 0;
				for (Long timestamp : timestamps.getTimestampsList())
				{
					long longValue = timestamp;
					if (itemNumber2++ != 0)
					{
						propertyFilterClause.append(clauseNumberSeparator);
					}
					propertyFilterClause.append(longValue);
				}
				propertyFilterClause.append(StringDecoder.decode("PVCxr9"));
			}
			propertyFilterClause.append(closingTag);
		}

		appendIndent(propertyFilterClause, 3);
		propertyFilterClause.append(closingTag);
	}

	/**
	 * Indents each param block at bundleIndex + 1 and recurses into nested params with that level
	 * as the new base, so every nesting step goes one level deeper: called with 2, top params sit
	 * at 3 and their nested params at 4. Absent values are passed as null so appendField omits
	 * their lines.
	 */
	public final void appendParams(StringBuilder builder, int bundleIndex, List<MeasurementProto.Param> list)
	{
		if (list == null) { return; }

		int indentLevel = 1 + bundleIndex;

		for (MeasurementProto.Param param : list)
		{
			if (param != null)
			{
				appendIndent(builder, indentLevel);
				builder.append(StringDecoder.decode("PVCxL1"));

				final String paramName = param.hasName()
						? runtime.formatter.formatParamName(param.getName()) : null;
				appendField(builder, indentLevel, StringDecoder.decode("PVCxLU"), paramName);

				final String stringValue = param.hasStringValue() ? param.getStringValue() : null;
				appendField(builder, indentLevel, StringDecoder.decode("PVCxLM"), stringValue);

				final Long longValue = param.hasLongValue() ? Long.valueOf(param.getLongValue()) : null;
				appendField(builder, indentLevel, StringDecoder.decode("PVCxLw"), longValue);

				final Double doubleValue = param.hasDoubleValue() ? Double.valueOf(param.getDoubleValue()) : null;
				appendField(builder, indentLevel, StringDecoder.decode("PVCxLb"), doubleValue);

				if (param.getParamsCount() > 0)
				{
					appendParams(builder, indentLevel, param.getParamsList());
				}

				appendIndent(builder, indentLevel);
				builder.append(StringDecoder.decode("PVCxLX"));
			}
		}
	}

	/**
	 * A null value writes nothing, which is how all callers skip absent optional fields. Otherwise
	 * one line is written at indentLevel + 1: name, a fixed separator, the value's string form,
	 * newline.
	 */
	public static void appendField(StringBuilder builder, int indentLevel, String fieldName, Object fieldValue)
	{
		if (fieldValue == null)
		{
			return;
		}
		appendIndent(builder, indentLevel + 1);
		builder.append(fieldName);
		builder.append(StringDecoder.decode("PVCxrP"));
		builder.append(fieldValue);
		builder.append('\n');
	}

	/**
	 * Appends one fixed indent unit per level; zero or a negative level appends nothing.
	 */
	public static void appendIndent(StringBuilder builder, int indentLevel)
	{
		for (int i = 0; i < indentLevel; i++)
		{
			builder.append(StringDecoder.decode("PVCxrV"));
		}
	}

	/**
	 * A null batch returns fixed text. Batch-level extras are printed only under the global flag
	 * for an allowlisted app. Each non-null bundle then gets a level-1 block with its metadata,
	 * optional consent and attribution sections, user properties, audience results and events at
	 * level 2, before a final closing text is appended.
	 */
	public final String describeEventBatch(MeasurementProto.Batch eventBatch)
	{
		if (eventBatch == null)
		{
			return StringDecoder.decode("PVCxDO");
		}

		StringBuilder sb = new StringBuilder();
		sb.append(StringDecoder.decode("PVCxDB"));

		BatchExtrasFeature.check();
		// Only the app id of the first bundle decides whether batch-level extras are shown.
		if (runtime.config.isEnabled(null, Flags.BATCH_EXTRAS_ENABLED) && eventBatch.getBundlesCount() > 0)
		{
			getUtils();
			if (Utils.isAllowlistedApp(eventBatch.getBundles(0).getAppId()))
			{
				if (eventBatch.hasBatchTimestamp())
				{
					appendField(sb, 0, StringDecoder.decode("PVCxDk"), eventBatch.getBatchTimestamp());
				}
				if (eventBatch.hasCompressed())
				{
					appendField(sb, 0, StringDecoder.decode("PVCxDH"), eventBatch.getCompressed());
				}
			}
		}
		final List<MeasurementProto.EventBundle> events = eventBatch.getBundlesList();
		for (final MeasurementProto.EventBundle event : events)
		{
			if (event != null)
			{
				appendIndent(sb, 1);
				sb.append(StringDecoder.decode("PVCxDT"));

				if (event.hasProtocolVersion())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDR"), event.getProtocolVersion());
				}

				BundleIdFeature.check();
				// The stitching token is shown only when the flag is on for this bundle's own app
				// id and the field is present.
				if (runtime.config.isEnabled(event.getAppId(), Flags.BUNDLE_ID_ENABLED) && event.hasStitchingToken())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxD8"), event.getStitchingToken());
				}

				appendField(sb, 1, StringDecoder.decode("PVCxDe"), event.getPlatform());

				if (event.hasUploadTimestamp())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDn"), event.getUploadTimestamp());
				}

				if (event.hasStartTimestamp())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDS"), event.getStartTimestamp());
				}

				if (event.hasEndTimestamp())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDE"), event.getEndTimestamp());
				}

				if (event.hasPreviousEndTimestamp())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDd"), event.getPreviousEndTimestamp());
				}

				appendField(sb, 1, StringDecoder.decode("PVCxD2"), event.getOsVersion());
				appendField(sb, 1, StringDecoder.decode("PVCxDf"), event.getDeviceModel());
				appendField(sb, 1, StringDecoder.decode("PVCxD9"), event.getAppId());
				appendField(sb, 1, StringDecoder.decode("PVCxDx"), event.getLanguage());

				if (event.hasTimezoneOffset())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDu"), event.getTimezoneOffset());
				}

				appendField(sb, 1, StringDecoder.decode("PVCxDI"), event.getAppStore());

				if (event.hasGmpVersion())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxD3"), event.getGmpVersion());
				}

				appendField(sb, 1, StringDecoder.decode("PVCxD1"), event.getAppVersion());

				if (event.hasUploadingGmpVersion())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDU"), event.getUploadingGmpVersion());
				}

				if (event.hasSdkVersion())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDM"), event.getSdkVersion());
				}

				if (event.hasConfigVersion())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDw"), event.getConfigVersion());
				}

				if (event.hasDynamiteVersion())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDb"), event.getDynamiteVersion());
				}

				if (event.hasTargetOsVersion())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDX"), event.getTargetOsVersion());
				}

				appendField(sb, 1, StringDecoder.decode("PVCxDJ"), event.getGmpAppId());
				appendField(sb, 1, StringDecoder.decode("PVCxDg"), event.getAppInstanceId());
				appendField(sb, 1, StringDecoder.decode("PVCxDl"), event.getInstallerId());

				if (event.hasLimitAdTracking())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDG"), event.getLimitAdTracking());
				}

				appendField(sb, 1, StringDecoder.decode("PVCxDy"), event.getAdvertisingId());
				appendField(sb, 1, StringDecoder.decode("PVCxDN"), event.getDeviceId());
				appendField(sb, 1, StringDecoder.decode("PVCxDp"), event.getDeviceSerial());

				if (event.hasBundleSequence())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxD0"), event.getBundleSequence());
				}

				if (event.hasSequenceIndex())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxD6"), event.getSequenceIndex());
				}

				BatchExtrasFeature.check();
				getUtils();
				// Retry count needs all three: an allowlisted app, the global flag, and the field
				// being present.
				if (Utils.isAllowlistedApp(event.getAppId())
						&& runtime.config.isEnabled(null, Flags.BATCH_EXTRAS_ENABLED)
						&& event.hasRetryCount())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDr"), event.getRetryCount());
				}

				if (event.hasDeviceTrusted())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDD"), event.getDeviceTrusted());
				}

				appendField(sb, 1, StringDecoder.decode("PVCxDL"), event.getFirebaseId());

				if (event.hasDelayReason())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDW"), event.getDelayReason());
				}

				if (event.hasConsentState())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDQ"), event.getConsentState());
				}

				if (event.hasAdPersonalization())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDz"), event.getAdPersonalization());
				}

				if (event.hasDmaConsent())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDq"), event.getDmaConsent());
				}

				if (event.hasCampaignData())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDa"), event.getCampaignData());
				}

				if (event.hasAdServicesVersion())
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDm"), event.getAdServicesVersion());
				}

				UploadUrlFeature.check();
				// Attribution eligibility and the consent-settings section are written only when
				// the upload-URL flag is on for this bundle's app.
				boolean uploadUrlEnabled = runtime.config.isEnabled(event.getAppId(), Flags.UPLOAD_URL_ENABLED);
				String closingTag = StringDecoder.decode("PVCxDi");
				if (uploadUrlEnabled)
				{
					appendField(sb, 1, StringDecoder.decode("PVCxDZ"), event.getAttributionEligibility());
					if (event.hasConsentSettings())
					{
						MeasurementProto.ConsentSettings consent = event.getConsentSettings();
						if (consent != null)
						{
							appendIndent(sb, 2);
							sb.append(StringDecoder.decode("PVCxDK"));
							appendField(sb, 2, StringDecoder.decode("PVCxD4"), consent.getAdStorageGranted());
							appendField(sb, 2, StringDecoder.decode("PVCxDs"), consent.getAnalyticsStorageGranted());
							appendField(sb, 2, StringDecoder.decode("PVCxDo"), consent.getAdUserDataGranted());
							appendField(sb, 2, StringDecoder.decode("PVCxD5"), consent.getAdPersonalizationGranted());
							appendField(sb, 2, StringDecoder.decode("PVCxDc"), consent.getFunctionalityGranted());
							appendField(sb, 2, StringDecoder.decode("PVCxDt"), consent.getPersonalizationGranted());
							appendField(sb, 2, StringDecoder.decode("PVCxDj"), consent.getSecurityGranted());
							appendIndent(sb, 2);
							sb.append(closingTag);
						}
					}
				}

				AttributionFeature.check();
				// The attribution section uses a flag read with a null app id; inside it, each
				// field is written only when present.
				if (runtime.config.isEnabled(null, Flags.ATTRIBUTION_LOGGING_ENABLED)
						&& event.hasAttributionInfo())
				{
					MeasurementProto.AttributionInfo attribution = event.getAttributionInfo();
					appendIndent(sb, 2);

					sb.append(StringDecoder.decode("PVCxD7"));

					if (attribution.hasSource())
					{
						appendField(sb, 2, StringDecoder.decode("PVCxDv"), attribution.getSource());
					}

					if (attribution.hasMedium())
					{
						appendField(sb, 2, StringDecoder.decode("PVCxDC"), attribution.getMedium());
					}

					if (attribution.hasCampaign())
					{
						appendField(sb, 2, StringDecoder.decode("PVCxDh"), attribution.getCampaign());
					}

					if (attribution.hasClickTimestamp())
					{
						appendField(sb, 2, StringDecoder.decode("PVCxLF"), attribution.getClickTimestamp());
					}

					if (attribution.hasTerm())
					{
						appendField(sb, 2, StringDecoder.decode("PVCxLV"), attribution.getTerm());
					}

					if (attribution.hasContent())
					{
						appendField(sb, 2, StringDecoder.decode("PVCxLP"), attribution.getContent());
					}

					if (attribution.hasClickId())
					{
						appendField(sb, 2, StringDecoder.decode("PVCxLY"), attribution.getClickId());
					}

					if (attribution.hasCampaignTimestamp())
					{
						appendField(sb, 2, StringDecoder.decode("PVCxLA"), attribution.getCampaignTimestamp());
					}

					appendIndent(sb, 2);
					sb.append(closingTag);
				}
				// Each user property prints its set timestamp when present, its name through
				// formatUserPropertyName, its string value, and long and double values only when
				// present.
				final List<MeasurementProto.UserProperty> eventParams = event.getUserPropertiesList();
				String nameLabel = StringDecoder.decode("PVCxLO");
				if (eventParams != null)
				{
					for (MeasurementProto.UserProperty eventParam : eventParams)
					{
						if (eventParam != null)
						{
							appendIndent(sb, 2);
							sb.append(StringDecoder.decode("PVCxLB"));
							Long setTimestamp = eventParam.hasSetTimestamp() ? Long.valueOf(eventParam.getSetTimestamp()) : null;
							appendField(sb, 2, StringDecoder.decode("PVCxLk"), setTimestamp);
							appendField(sb, 2, nameLabel, runtime.formatter.formatUserPropertyName(eventParam.getName()));
							appendField(sb, 2, StringDecoder.decode("PVCxLH"), eventParam.getStringValue());
							Long longValue = eventParam.hasLongValue() ? Long.valueOf(eventParam.getLongValue()) : null;
							appendField(sb, 2, StringDecoder.decode("PVCxLT"), longValue);
							Double doubleValue = eventParam.hasDoubleValue() ? Double.valueOf(eventParam.getDoubleValue()) : null;
							appendField(sb, 2, StringDecoder.decode("PVCxLR"), doubleValue);
							appendIndent(sb, 2);
							sb.append(closingTag);
						}
					}
				}

				// Current results are always passed to appendNumericFilter, which writes nothing
				// for null; previous results only when present. appendNumericFilter uses its own
				// fixed indents of 3 and 4, which nest under this level-2 block.
				final List<MeasurementProto.AudienceResult> bundles = event.getAudienceResultsList();
				if (bundles != null)
				{
					for (MeasurementProto.AudienceResult bundle : bundles)
					{
						if (bundle != null)
						{
							appendIndent(sb, 2);
							sb.append(StringDecoder.decode("PVCxL8"));
							if (bundle.hasAudienceId())
							{
								appendField(sb, 2, StringDecoder.decode("PVCxLe"), bundle.getAudienceId());
							}
							if (bundle.hasNewAudience())
							{
								appendField(sb, 2, StringDecoder.decode("PVCxLn"), bundle.getNewAudience());
							}
							appendNumericFilter(sb, 2, StringDecoder.decode("PVCxLS"), bundle.getCurrentResults());
							if (bundle.hasPreviousResults())
							{
								appendNumericFilter(sb, 2, StringDecoder.decode("PVCxLE"), bundle.getPreviousResults());
							}
							appendIndent(sb, 2);
							sb.append(closingTag);
						}
					}
				}

				// Event names go through formatEventName; params are written by appendParams
				// starting at level 3.
				final List<MeasurementProto.Event> sequences = event.getEventsList();
				if (sequences != null)
				{
					for (MeasurementProto.Event sequence : sequences)
					{
						if (sequence != null)
						{
							appendIndent(sb, 2);
							sb.append(StringDecoder.decode("PVCxLd"));
							appendField(sb, 2, nameLabel, runtime.formatter.formatEventName(sequence.getName()));
							if (sequence.hasTimestamp())
							{
								appendField(sb, 2, StringDecoder.decode("PVCxL2"), sequence.getTimestamp());
							}
							if (sequence.hasPreviousTimestamp())
							{
								appendField(sb, 2, StringDecoder.decode("PVCxLf"), sequence.getPreviousTimestamp());
							}
							if (sequence.hasCount())
							{
								appendField(sb, 2, StringDecoder.decode("PVCxL9"), sequence.getCount());
							}
							if (sequence.getParamsCount() != 0)
							{
								appendParams(sb, 2, sequence.getParamsList());
							}
							appendIndent(sb, 2);
							sb.append(closingTag);
						}
					}
				}

				appendIndent(sb, 1);
				sb.append(closingTag);
			}
		}
		final String audienceFilterStr = sb.append(StringDecoder.decode("PVCxLx")).toString();
		return audienceFilterStr;
	}

	/**
	 * Null returns fixed text. The description holds the filter id when present, the formatted
	 * event name, the flag markers only when at least one is set, the count filter at level 1, and
	 * each filter clause at level 2 after a shared header, closing at level 1.
	 */
	public final String describeAudienceFilter(FilterProto.EventFilter b)
	{
		if (b == null)
		{
			return StringDecoder.decode("PVCxro");
		}

		final StringBuilder sb = QueryBuilder.create(StringDecoder.decode("PVCxr5"));

		if (b.hasFilterId())
		{
			final Integer filterId = b.getFilterId();
			appendField(sb, 0, StringDecoder.decode("PVCxrc"), filterId);
		}
		final String eventName = runtime.formatter.formatEventName(b.getEventName());
		appendField(sb, 0, StringDecoder.decode("PVCxrt"), eventName);
		String flags = joinFlags(b.isSessionScoped(), b.isDynamic(), b.isSequential());
		if (!flags.isEmpty())
		{
			appendField(sb, 0, StringDecoder.decode("PVCxrj"), flags);
		}

		if (b.hasCountFilter())
		{
			appendEventFilter(sb, 1, StringDecoder.decode("PVCxr7"), b.getCountFilter());
		}
		if (b.getFilterClausesCount() > 0)
		{
			sb.append(StringDecoder.decode("PVCxrv"));
			for (final FilterProto.FilterClause next : b.getFilterClausesList())
			{
				this.appendFilterClause(sb, 2, next);
			}
		}
		appendIndent(sb, 1);
		return sb.append(StringDecoder.decode("PVCxrC")).toString();
	}

	/**
	 * Same layout as describeAudienceFilter for a property filter, with a single clause at level
	 * 1; appendFilterClause writes nothing when that clause is null.
	 */
	public final String describeAudienceSegment(FilterProto.PropertyFilter e)
	{
		if (e == null)
		{
			return StringDecoder.decode("PVCxrh");
		}

		final StringBuilder sb = QueryBuilder.create(StringDecoder.decode("PVCxDF"));

		if (e.hasFilterId())
		{
			final Integer filterId = e.getFilterId();
			appendField(sb, 0, StringDecoder.decode("PVCxDV"), filterId);
		}
		final String propertyName = runtime.formatter.formatUserPropertyName(e.getPropertyName());
		appendField(sb, 0, StringDecoder.decode("PVCxDP"), propertyName);
		String flags = joinFlags(e.isSessionScoped(), e.isDynamic(), e.isSequential());
		if (!flags.isEmpty())
		{
			appendField(sb, 0, StringDecoder.decode("PVCxDY"), flags);
		}
		this.appendFilterClause(sb, 1, e.getFilterClause());

		return sb.append(StringDecoder.decode("PVCxDA")).toString();
	}

	/**
	 * A zero timestamp or a non-positive period always counts as timed out. Otherwise the absolute
	 * gap to now is compared, so a timestamp too far in the future also counts. Example:
	 * origTimestamp 1000, period 500: now 1600 gives 600 > 500, true; now 1400 gives 400, false.
	 */
	public final boolean isTimedOut(long origTimestamp, long timeoutPeriod)
	{
		return origTimestamp == 0L || timeoutPeriod <= 0L || Math.abs(runtime.clock.currentTimeMillis() - origTimestamp) > timeoutPeriod;
	}

	@Override
	public final void checkInitialized()
	{
		super.checkInitialized();
		throw null;
	}

	/**
	 * Both accessors return components held by the manager rather than by the runtime.
	 */
	@Override
	public final UploadComponent getUploadComponent()
	{
		return manager.uploadComponent;
	}

	@Override
	public final Storage getStorage()
	{
		return manager.storage;
	}

	@Override
	public final boolean performInit()
	{
		return false;
	}

	/**
	 * Converts params with one level of nesting allowed. A fixed key is read from the resulting
	 * bundle for the third zzbf argument, using a constant when the key is absent or null; the key
	 * stays in the bundle. The name is swapped for its internal name when EventNames knows one,
	 * else kept.
	 */
	public final zzbf toInternalEvent(EventData event)
	{
		Bundle bundle = mapToBundle(event.params, true);
		String key = StringDecoder.decode("PVCxLK");
		Object val;
		String tsNull;
		if (bundle.containsKey(key) && (val = bundle.get(key)) != null)
		{
			tsNull = val.toString();
		}
		else
		{
			tsNull = StringDecoder.decode("PVCxL4");
		}
		String internalName = EventNames.toInternalName(event.name);
		String eventName = internalName == null ? event.name : internalName;
		return new zzbf(eventName, new zzbe(bundle), tsNull, event.timestamp);
	}

	/**
	 * Null values are kept as null strings so the key stays present; Long and Double keep their
	 * types; anything else is stored via toString, e.g. Integer 5 becomes 5 as text. ArrayList
	 * values are converted only when isNested is true, each element cast to a Map and converted
	 * with nesting off, then stored as a Parcelable array; at the nested level lists are dropped.
	 */
	public final Bundle mapToBundle(Map<String, Object> params, boolean isNested)
	{
		Bundle bundle = new Bundle();
		for (String keyVal : params.keySet())
		{
			Object value = params.get(keyVal);
			if (value == null)
			{
				bundle.putString(keyVal, null);
			}
			else if (value instanceof Long)
			{
				bundle.putLong(keyVal, (Long) value);
			}
			else if (value instanceof Double)
			{
				bundle.putDouble(keyVal, (Double) value);
			}
			else if (value instanceof ArrayList)
			{
				if (isNested)
				{
					ArrayList<Bundle> arrayList = new ArrayList<>();
					for (Object nestedParam : (ArrayList) value)
					{
						// The cast assumes every list element is a Map; any other element type
						// throws ClassCastException here.
						arrayList.add(mapToBundle((Map<String, Object>) nestedParam, false));
					}
					bundle.putParcelableArray(keyVal, arrayList.toArray(new Parcelable[0]));
				}
			}
			else
			{
				bundle.putString(keyVal, value.toString());
			}
		}

		return bundle;
	}

	/**
	 * Scalar values are copied as they are, and null values are dropped. Parcelable arrays,
	 * ArrayLists and single Bundles all become an ArrayList of maps when nestedParams is true,
	 * with only Bundle elements converted and a single Bundle giving a one-element list; when
	 * false these keys are omitted entirely.
	 */
	public final Map<String, Object> bundleToMap(Bundle bundle, boolean nestedParams)
	{
		HashMap<String, Object> hashMap = new HashMap<>();
		for (String key : bundle.keySet())
		{
			Object value = bundle.get(key);
			boolean isParcelableArray = value instanceof Parcelable[];
			if (!isParcelableArray && !(value instanceof ArrayList) && !(value instanceof Bundle))
			{
				if (value != null)
				{
					hashMap.put(key, value);
				}
				continue;
			}
			if (nestedParams)
			{
				ArrayList<Object> arrayList = new ArrayList<>();
				if (isParcelableArray)
				{
					for (Parcelable nestedBundle : (Parcelable[]) value)
					{
						if (nestedBundle instanceof Bundle)
						{
							arrayList.add(bundleToMap((Bundle) nestedBundle, false));
						}
					}
				}
				else if (value instanceof ArrayList)
				{
					for (Object nestedBundle : (ArrayList) value)
					{
						if (nestedBundle instanceof Bundle)
						{
							arrayList.add(bundleToMap((Bundle) nestedBundle, false));
						}
					}
				}
				else if (value instanceof Bundle)
				{
					arrayList.add(bundleToMap((Bundle) value, false));
				}
				hashMap.put(key, arrayList);
			}
		}
		return hashMap;
	}

	/**
	 * Adds one param per key of record.params, each value required non-null and typed by
	 * setParamValue. When the source flag is on and record.source is non-empty, a string param
	 * carrying the source is appended, but only if the params hold no value under that key, so an
	 * existing one is never duplicated.
	 */
	public final MeasurementProto.Event buildEvent(EventRecord record)
	{
		MeasurementProto.Event.Builder eventBuilder = MeasurementProto.Event.newBuilder();
		eventBuilder.setName(record.name);
		ParamIterator paramIterator = new ParamIterator(record.params);
		// The loop tests the iterator's keys field directly while next() advances the same
		// iterator.
		while (paramIterator.keys.hasNext())
		{
			String key = (String) paramIterator.next();
			MeasurementProto.Param.Builder paramBuilder = MeasurementProto.Param.newBuilder();
			paramBuilder.setName(key);
			Object value = record.params.M.get(key);
			Checks.notNull(value);
			setParamValue(paramBuilder, value);
			eventBuilder.addParams(paramBuilder);
		}
		if (runtime.config.isEnabled(null, Flags.SOURCE_PARAM_ENABLED) && !TextUtils.isEmpty(record.source))
		{
			Bundle params = record.params.M;
			String key = StringDecoder.decode("PVCxL3");
			if (params.get(key) == null)
			{
				MeasurementProto.Param.Builder paramBuilder = MeasurementProto.Param.newBuilder();
				paramBuilder.setName(key);
				paramBuilder.setStringValue(record.source);
				eventBuilder.addParams((MeasurementProto.Param) paramBuilder.build());
			}
		}
		return (MeasurementProto.Event) eventBuilder.build();
	}

	/**
	 * All value slots are cleared first so a reused builder holds only the new value. String, Long
	 * and Double are set directly. A Bundle[] becomes one nested param per non-null Bundle,
	 * holding its Long, String and Double entries; other entry types are skipped and empty results
	 * dropped. Any other type is logged as an error and leaves only the name.
	 */
	public final void setParamValue(MeasurementProto.Param.Builder param, Object value)
	{
		Checks.notNull(value);

		param.clearStringValue();
		param.clearLongValue();
		param.clearDoubleValue();
		param.clearParams();

		if (value instanceof String)
		{
			param.setStringValue((String) value);
		}
		else if (value instanceof Long)
		{
			param.setLongValue((Long) value);
		}
		else if (value instanceof Double)
		{
			param.setDoubleValue((Double) value);
		}
		else if (value instanceof Bundle[])
		{
			Bundle[] paramArray = (Bundle[]) value;
			ArrayList<MeasurementProto.Param> arrayList2 = new ArrayList<>();
			for (int i = 0, length = paramArray.length; i < length; i++)
			{
				Bundle bundle = paramArray[i];
				if (bundle != null)
				{
					MeasurementProto.Param.Builder param4 = MeasurementProto.Param.newBuilder();
					for (String key : bundle.keySet())
					{
						MeasurementProto.Param.Builder param2 = MeasurementProto.Param.newBuilder();
						param2.setName(key);
						Object val1 = bundle.get(key);
						if (val1 instanceof Long)
						{
							param2.setLongValue((Long) val1);
						}
						else if (val1 instanceof String)
						{
							param2.setStringValue((String) val1);
						}
						else if (val1 instanceof Double)
						{
							param2.setDoubleValue((Double) val1);
						}
						else
						{
							continue;
						}
						param4.addParams(param2);
					}
					if (param4.getParamsCount() > 0)
					{
						arrayList2.add((MeasurementProto.Param) param4.build());
					}
				}
			}
			param.addAllParams(arrayList2);
		}
		else
		{
			runtime.zzj().error.log(StringDecoder.decode("PVCxLW"), value);
		}
	}

	/**
	 * Like setParamValue without the array case: the value slots are cleared, then String, Long or
	 * Double is set, and any other type is logged and leaves the property with no value.
	 */
	public final void setUserPropertyValue(MeasurementProto.UserProperty.Builder userProperty, Object paramsValueObj)
	{
		Checks.notNull(paramsValueObj);
		userProperty.clearStringValue();
		userProperty.clearLongValue();
		userProperty.clearDoubleValue();
		if (paramsValueObj instanceof String)
		{
			userProperty.setStringValue((String) paramsValueObj);
		}
		else if (paramsValueObj instanceof Long)
		{
			userProperty.setLongValue((Long) paramsValueObj);
		}
		else if (paramsValueObj instanceof Double)
		{
			userProperty.setDoubleValue((Double) paramsValueObj);
		}
		else
		{
			runtime.zzj().error.log(StringDecoder.decode("PVCxLQ"), paramsValueObj);
		}
	}

	/**
	 * Null or empty names return 0 without hashing. Otherwise the name is encoded with a fixed
	 * charset and hashed by md5Hash, which also returns 0 when no digest is available, so 0 can
	 * come from either path.
	 */
	public final long hashName(String name)
	{
		if (TextUtils.isEmpty(name)) return 0L;
		return md5Hash(name.getBytes(Charset.forName(StringDecoder.decode("PVCxLi"))));
	}

	/**
	 * Must run on the worker thread, which verifyThread checks. When Utils supplies no digest,
	 * logs an error and returns 0; otherwise the digest bytes are folded to a long by
	 * Utils.toLong.
	 */
	@OnWorker
	public final long md5Hash(byte[] in)
	{
		Checks.notNull(in);
		runtime.getUtils().verifyThread();
		MessageDigest md5Digest = Utils.getMessageDigest();

		if (md5Digest == null)
		{
			runtime.zzj().error.log(StringDecoder.decode("PVCxLZ"));
			return 0L;
		}

		return Utils.toLong(md5Digest.digest(in));
	}

	/**
	 * Null input gives null. The position must be reset to 0 after unmarshall, because unmarshall
	 * leaves it at the end of the data and the creator would otherwise read nothing. A
	 * ParseException is logged and yields null, and the finally block recycles the parcel on every
	 * path.
	 */
	public final <T extends Parcelable> T parseParcelable(byte[] rawData, Parcelable.Creator<T> parcelableCreator)
	{
		if (rawData == null) return null;

		Parcel parcel = Parcel.obtain();
		try
		{
			parcel.unmarshall(rawData, 0, rawData.length);
			parcel.setDataPosition(0);
			return (T) parcelableCreator.createFromParcel(parcel);
		}
		catch (SafeParcelReader.ParseException e)
		{
			runtime.zzj().error.log("Failed to load parcelable from buffer");
			return null;
		}
		finally
		{
			parcel.recycle();
		}
	}

	/**
	 * Reads all flag values and keeps entries whose key has a fixed prefix, parsed as ints; zero
	 * is skipped and a non-numeric value is logged and skipped. Collection stops once the cap from
	 * MAX_EXPERIMENT_IDS is reached. Example: cap 2 and matching values 5, 0, 7 in the map's
	 * iteration order give [5, 7]. An empty result returns null, not an empty list.
	 */
	public final List<Integer> getExperimentIds()
	{
		Map<String, String> experimentIds = Flags.getValues(manager.flagSource.resolver);
		if (experimentIds == null || experimentIds.isEmpty()) { return null; }

		ArrayList<Integer> expIdArrayList = new ArrayList<Integer>();
		final int maxExpIdSize = Flags.MAX_EXPERIMENT_IDS.get(null).intValue();
		for (Map.Entry<String, String> stringStringEntry : experimentIds.entrySet())
		{
			if (!stringStringEntry.getKey().startsWith(StringDecoder.decode("PVCxLa")))
			{
				continue;
			}
			try
			{
				int expId = Integer.parseInt(stringStringEntry.getValue());
				if (expId == 0)
				{
					continue;
				}
				expIdArrayList.add(Integer.valueOf(expId));
				if (expIdArrayList.size() < maxExpIdSize)
				{
					continue;
				}
				runtime.zzj().warn.log("Too many experiment IDs. Number of IDs", expIdArrayList.size());
			}
			catch (NumberFormatException e)
			{
				runtime.zzj().warn.log(StringDecoder.decode("PVCxLm"), e);
				continue;
			}
			// Reached only after the cap is hit and the warning is logged; every other path
			// continues the loop.
			break;
		}

		return expIdArrayList.isEmpty() ? null : expIdArrayList;
	}

	/**
	 * Indexes at or past size * 64 are false. Otherwise bit index % 64 of word index / 64 is
	 * tested: [4] (only bit 2 set) gives true for 2 and false for 64.
	 */
	public static boolean isBitSet(List<Long> listLong, int index)
	{
		if (index >= listLong.size() << 6) return false;

		long currentLong = listLong.get(index / 64).longValue();
		long mask = 1L << (index % 64);
		return (currentLong & mask) != 0L;
	}

	/**
	 * The gzip stream must be closed before toByteArray, since closing writes the remaining
	 * compressed data and trailer. Any IOException is logged and rethrown to the caller.
	 */
	public final byte[] gzip(byte[] b) throws IOException
	{
		try
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			GZIPOutputStream gzipOs = new GZIPOutputStream(bos);
			gzipOs.write(b);
			gzipOs.close();
			bos.close();
			return bos.toByteArray();
		}
		catch (IOException e)
		{
			runtime.zzj().error.log(StringDecoder.decode("PVCxLz"), e);
			throw e;
		}
	}

	/**
	 * Reads in 1024-byte chunks until read returns a non-positive count, collecting output in
	 * memory. Invalid gzip data fails with an IOException that is logged and rethrown.
	 */
	public final byte[] gunzip(byte[] b) throws IOException
	{
		try
		{
			ByteArrayInputStream bis = new ByteArrayInputStream(b);
			GZIPInputStream gzipIs = new GZIPInputStream(bis);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] bytes = new byte[1024];
			int len;

			while (true)
			{
				len = gzipIs.read(bytes);
				if (len <= 0) break;
				bos.write(bytes, 0, len);
			}

			gzipIs.close();
			bis.close();
			return bos.toByteArray();
		}
		catch (IOException e)
		{
			runtime.zzj().error.log(StringDecoder.decode("PVCxLq"), e);
			throw e;
		}
	}

	/**
	 * These overrides expose runtime services; all but one return the runtime's own object, and
	 * zzj forwards to runtime.zzj().
	 */
	@Override
	@Pure
	public final Context zza()
	{
		return runtime.context;
	}

	@Override
	@Pure
	public final Clock zzb()
	{
		return runtime.clock;
	}

	@Override
	@Pure
	public final Defaults zzd()
	{
		return runtime.defaults;
	}

	@Override
	@Pure
	public final Logger zzj()
	{
		return runtime.zzj();
	}

	@Override
	@Pure
	public final Config getConfig()
	{
		return runtime.config;
	}

	@Override
	@Pure
	public final Scheduler getScheduler()
	{
		return runtime.getScheduler();
	}

	@Override
	@Pure
	public final LocaleInfo getLocaleInfo()
	{
		return runtime.getLocaleInfo();
	}

	@Override
	@Pure
	public final NameFormatter getFormatter()
	{
		return runtime.formatter;
	}

	@Override
	@Pure
	public final StateStore getStateStore()
	{
		return runtime.getStateStore();
	}

	@Override
	@Pure
	public final Utils getUtils()
	{
		return runtime.getUtils();
	}

	/**
	 * Same effect as the single-argument constructor; the int argument is not read.
	 */
	public MeasurementConverter(ServiceManager manager, int unused)
	{
		super(manager);
	}
}
