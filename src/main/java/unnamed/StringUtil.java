/*
 * Builds statement text in the caller's StringBuilder: Placeholders output for keys.size() items,
 * then str. It passes the whole text to Checks.checkNotNull with str2 and prepares it on
 * connection.
 */
package unnamed;

public final class StringUtil {
    public static PreparedQuery prepareStatement(KeyedCollection keys, StringBuilder sb, String str, String str2, QueryConnection connection) {
        Placeholders.append(sb, keys.size());
        sb.append(str);
        String sb2 = sb.toString();
        Checks.checkNotNull(sb2, str2);
        return connection.prepare(sb2);
    }
}
