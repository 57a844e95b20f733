package unnamed;

/**
 * Completes a query with the key's text and a postfix, checks the result and
 * compiles it on the given connection.
 */
public final class RequestBuilder2 {
	/**
	 * This appends to the caller's builder, so queryBuilder stays changed even if compiling fails.
	 */
	public static SQLiteStatement buildAndSubmit(RoutingKey qKey, StringBuilder queryBuilder, String postfix, String methodName, DatabaseConnection holder) {
		QueryText.append(queryBuilder, qKey.value());
		queryBuilder.append(postfix);
		String sql = queryBuilder.toString();
		Intrinsics.checkNotNullExpressionValue(sql, methodName);
		return holder.compileStatement(sql);
	}
}
