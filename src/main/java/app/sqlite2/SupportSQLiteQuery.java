/*
 * A query supplies its SQL text and binds its own arguments onto a program.
 */
package app.sqlite2;

public interface SupportSQLiteQuery {
	String getSql();

	void bindTo(SupportSQLiteProgram statement);
}
