/*
 * Copies each send item's pmt_type onto the pmt_signed rows that have the item's id as send_id. It
 * runs one update per send_item row in postProcessUpdate.
 */
package de.garvovio.banking.database.update;

import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public final class DatabaseUpdateHandler227 implements DatabaseUpdateHandler {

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
		//Do nothing
	}

	@Override
	public void postProcessUpdate(final Connection con, final DBType dbType) throws SQLException {
		// Update pmt_type of signatures for existing send items
		final Statement stmt = con.createStatement();
		final ResultSet result = stmt.executeQuery("select id, pmt_type from send_item");
		final PreparedStatement update = con.prepareStatement("update pmt_signed set pmt_type=? where send_id=?");
		while (result.next()) {
			// getInt returns 0 for SQL NULL, so a send item with a null pmt_type writes 0 into its
			// signatures. Send items without signatures update zero rows.
			update.setInt(1, result.getInt(2));
			update.setInt(2, result.getInt(1));
			update.execute();
		}
		update.close();
		result.close();
		stmt.close();
	}

}
