/*
 * Links every login user that has no loginuser_tenant row to the tenant named 'DEFAULT'. Users
 * that already have any tenant link are skipped, so running it again adds nothing new.
 */
package de.garvovio.banking.database.update;

import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public final class DatabaseUpdateHandler213 implements DatabaseUpdateHandler {

	@Override
	public void setWorkspace(File workspace) {
		//Do nothing
	}

	@Override
	public void setSchema(String schema) {
		//Do nothing
	}

	@Override
	public void prepareForUpdate(final Connection con, final DBType dbType) throws SQLException {
		final PreparedStatement pStmt = con.prepareStatement("insert into loginuser_tenant (loginuser_id, tenant_id) values (?,?)");
		final Statement stmt = con.createStatement();
		ResultSet result = stmt.executeQuery("select id from tenant where name = 'DEFAULT'");
		// Assumes a DEFAULT tenant exists. If it does not, next() returns false and reading the
		// column on the next line fails. If several rows match, the first one returned is used.
		result.next();
		final Integer tenantId = result.getInt(1);
		// Running a new query on the same Statement closes the tenant result set, which is why
		// tenantId is read into a variable first.
		result = stmt.executeQuery("select id from loginuser where id not in (select loginuser_id from loginuser_tenant)");
		while (result.next()) {
			pStmt.setInt(1, result.getInt(1));
			pStmt.setInt(2, tenantId);
			pStmt.execute();
		}
		result.close();
		pStmt.close();
		stmt.close();
	}

	@Override
	public void postProcessUpdate(final Connection con, final DBType dbType) throws SQLException {
		//Do nothing
		
	}

}
