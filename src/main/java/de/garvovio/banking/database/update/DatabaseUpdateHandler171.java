/*
 * Gives every login user a salaryPermissions preference with value '0' for the BANKING
 * application. This happens only if at least one displaySalaries or importSalaries preference is
 * set to 'true'; otherwise prepareForUpdate changes nothing.
 */
package de.garvovio.banking.database.update;

import de.garvovio.banking.database.vo.Preference;
import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public final class DatabaseUpdateHandler171 implements DatabaseUpdateHandler {

	@Override
	public void setWorkspace(final File workspace) {
		//Do nothing
	}

	@Override
	public void setSchema(final String schema) {
		//Do nothing
	}

	@Override
	public void prepareForUpdate(final Connection con, DBType dbType) throws SQLException {
		final Statement stmt = con.createStatement();
		final ResultSet result = stmt.executeQuery("select id from preference where (pref_key='displaySalaries' or pref_key='importSalaries') and pref_value='true'");
		// Only the existence of one matching row matters. The selected ids are never read, so one
		// enabling preference anywhere triggers the insert for all users.
		final boolean hasNext = result.next();
		if (hasNext) {
			final Statement insertStmt = con.createStatement();
			// On Oracle and H2 the id comes from preference_seq. For every other database type the
			// id column is left out, so the database must generate it.
			if (DBType.ORACLE.equals(dbType) || DBType.H2.equals(dbType)) {
				// This is a single insert-select that writes one row per loginuser row.
				// application_id is the ordinal of BANKING, so it depends on the order of the enum
				// constants.
				insertStmt.execute("insert into preference (id, application_id, pref_key, pref_value, user_id) select "
						+ "preference_seq.nextval, " + Preference.ApplicationId.BANKING.ordinal() + ","
						+ " 'salaryPermissions', '0', id from loginuser");
			} else {
				insertStmt.execute("insert into preference (application_id, pref_key, pref_value, user_id) select " + Preference.ApplicationId.BANKING.ordinal()
						+ ", 'salaryPermissions', '0', id from loginuser");
			}
			insertStmt.close();
		}
		result.close();
		stmt.close();
	}

	@Override
	public void postProcessUpdate(final Connection con, final DBType dbType) throws SQLException {
		//Do nothing
		
	}

}
