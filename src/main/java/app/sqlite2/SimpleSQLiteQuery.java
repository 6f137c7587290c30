/*
 * Wraps a fixed SQL string as a query; bindTo binds nothing, so any placeholders in the SQL are
 * left unbound.
 */
package app.sqlite2;

public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
	public final String sql;

	public SimpleSQLiteQuery(String query) {
		super();
		sql = query;
	}

	@Override
	public final String getSql() {
		return sql;
	}

	@Override
	public final void bindTo(SupportSQLiteProgram statement) {
	}
}
