/*
 * Pipeline step that, for two event types, copies an identifying value into two fixed output keys
 * in the same params map: the value, and the name of the key it came from. normalize tries three
 * sources in turn. First come the configured aliases for the event's context, then the fixed
 * candidate keys for that context, then the default candidates; the map is changed in place and
 * returned.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import security.strings.StringDecoder;

public class PayloadAliasFilter implements EventPipeline.Processor {
    public static final Map<Object, String[]> CANDIDATE_KEYS = buildCandidateKeys();
    public static final String[] DEFAULT_CANDIDATES = new String[]{StringDecoder.decode("PVCB6M"), StringDecoder.decode("PVCB6w")};
    public final Map<String, String> aliases;

    public PayloadAliasFilter(@NotNullable Map<String, String> aliases) {
        this.aliases = aliases;
    }

    public static Map<Object, String[]> buildCandidateKeys() {
        Map<Object, String[]> aliasCandidates = new HashMap<>(7);
        aliasCandidates.put(StringDecoder.decode("PVCB6X"), new String[]{StringDecoder.decode("PVCB6b")});
        String[] pairCandidates = new String[2];
        pairCandidates[0] = StringDecoder.decode("PVCB6J");
        // sharedKey is the last fallback in four arrays, which serve six context keys.
        String sharedKey = StringDecoder.decode("PVCB6g");
        pairCandidates[1] = sharedKey;
        aliasCandidates.put(StringDecoder.decode("PVCB6l"), pairCandidates);
        aliasCandidates.put(StringDecoder.decode("PVCB6N"), new String[]{StringDecoder.decode("PVCB6G"), StringDecoder.decode("PVCB6y"), sharedKey});
        aliasCandidates.put(StringDecoder.decode("PVCB60"), new String[]{StringDecoder.decode("PVCB6p"), sharedKey});
        // The next three keys share one candidate array.
        String[] sharedCandidates = new String[]{StringDecoder.decode("PVCB66"), sharedKey};
        aliasCandidates.put(StringDecoder.decode("PVCB6r"), sharedCandidates);
        aliasCandidates.put(StringDecoder.decode("PVCB6D"), sharedCandidates);
        aliasCandidates.put(StringDecoder.decode("PVCB6L"), sharedCandidates);
        // An empty array makes applyCandidates return true with nothing copied, so this context
        // never falls back to DEFAULT_CANDIDATES.
        aliasCandidates.put(StringDecoder.decode("PVCB6W"), new String[0]);
        return aliasCandidates;
    }

    @Override
    @NotNullable
    public Map<String, Object> process(@NotNullable Map<String, Object> params) {
        Object eventType = params.get(StringDecoder.decode("PVCB6Q"));
        if (StringDecoder.decode("PVCB6z").equals(eventType) || StringDecoder.decode("PVCB6q").equals(eventType)) {
            normalize(params);
        }
        return params;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    public final void normalize(@NotNullable Map<String, Object> params) {
        Object context = params.get(StringDecoder.decode("PVCB6a"));
        // With no context value the key is null. CANDIDATE_KEYS is a HashMap with no null key, so
        // that case reaches the default candidates unless aliases maps null.
        String contextKey = context == null ? null : context.toString();
        String alias = this.aliases.get(contextKey);
        if (alias != null) {
            // An alias is stored as the value itself, paired with a fixed key name, rather than
            // being looked up in params.
            putAlias(params, alias, StringDecoder.decode("PVCB6m"));
        } else if (!applyCandidates(params, CANDIDATE_KEYS.get(contextKey))) {
            applyCandidates(params, DEFAULT_CANDIDATES);
        }
    }

    public final boolean applyCandidates(@NotNullable Map<String, Object> params, @Nullable String[] candidates) {
        // Only a context with no candidate list returns false. A list whose keys are all absent
        // still returns true, so the defaults are not tried.
        if (candidates == null) {
            return false;
        }
        Object aliasValue = null;
        String aliasKey = null;
        for (String candidate : candidates) {
            aliasValue = params.get(candidate);
            if (aliasValue != null) {
                aliasKey = candidate;
                break;
            }
        }
        putAlias(params, aliasValue, aliasKey);
        return true;
    }

    public final void putAlias(@NotNullable Map<String, Object> params, Object aliasValue, String aliasKey) {
        if (aliasValue != null) {
            params.put(StringDecoder.decode("PVCB6i"), aliasValue);
            params.put(StringDecoder.decode("PVCB6Z"), aliasKey);
        }
    }
}
