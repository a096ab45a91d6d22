/*
 * In the prepare step, removes duplicate cm_statement rows so each (account_id, unique_id) pair
 * keeps a single row. prepareForUpdate lists every pair that occurs more than once and hands it to
 * deleteDuplicatedStatement. That method keeps the first row its query returns and deletes each
 * further row together with its cm_booking and cm_page rows.
 */
package de.garvovio.banking.database.update;

import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;

/**
 * Deletes duplicated statements for one account.
 */
public class DatabaseUpdateHandler410 implements DatabaseUpdateHandler {

	/*
	 * (non-Javadoc)
	 * @see de.garvovio.banking.database.update.DatabaseUpdateHandler#setWorkspace(java.io.File)
	 */
	@Override
	public void setWorkspace(File workspace) {
		/* not used */
	}

	/*
	 * (non-Javadoc)
	 * @see de.garvovio.banking.database.update.DatabaseUpdateHandler#setSchema(java.lang.String)
	 */
	@Override
	public void setSchema(String schema) {
		/* not used */
	}

	@Override
	public void prepareForUpdate(Connection connection, DBType type) throws SQLException {
		Statement stmt = connection.createStatement();
		// Every pair returned here has at least two rows, which the helper relies on.
		ResultSet result = stmt.executeQuery("select account_id,unique_id from cm_statement group by account_id,unique_id having count(*) > 1");
		while (result.next()) {
			Integer accountId = result.getInt(1);
			String uniqueId = result.getString(2);
			// The helper runs its own statements on the same connection while this result set is
			// still being read.
			deleteDuplicatedStatement(connection, accountId, uniqueId);
		}
		result.close();
		stmt.close();
	}

	@Override
	public void postProcessUpdate(Connection connection, DBType type) throws SQLException {
		/* nothing to do */
	}
	
	private void deleteDuplicatedStatement(Connection connection, Integer accountId, String uniqueId) throws SQLException {
		LOGGER.log(Level.INFO, "Going to delete duplicated statements for account_id {0} and unique_id {1}", new Object[]{ accountId, uniqueId });
		PreparedStatement stmt = connection.prepareStatement("select id, account_id, unique_id from cm_statement where account_id=? and unique_id=?");
		stmt.setInt(1, accountId);
		stmt.setString(2, uniqueId);
		ResultSet result = stmt.executeQuery();
		// Because the pair has a count above 1, at least one row remains after this skip.
		result.next(); //skip first and delete all following statements
		// The three delete statements are prepared once and rebound for each surplus id.
		PreparedStatement deleteBooking = connection.prepareStatement("DELETE FROM cm_booking where statement_id=?");
		PreparedStatement deletePages = connection.prepareStatement("DELETE FROM cm_page where statement_id=?");
		PreparedStatement deleteStatement = connection.prepareStatement("DELETE FROM cm_statement where id=?");
		// Dependent bookings and pages are removed before the statement row itself, so none is
		// left pointing at a deleted statement id.
		while (result.next()) {
			int id = result.getInt(1);
			deleteBooking.setInt(1, id);
			deleteBooking.executeUpdate();
			deletePages.setInt(1, id);
			deletePages.executeUpdate();
			deleteStatement.setInt(1, id);
			deleteStatement.executeUpdate();
		}
		result.close();
		deleteBooking.close();
		deletePages.close();
		deleteStatement.close();
		stmt.close();
	}

}
