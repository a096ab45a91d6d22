/*
 * Removes duplicate rows from account_permission and ap_overwrite, keeping one row for each
 * (account_id, bank_user_id) pair; all the work happens in prepareForUpdate and the other hooks do
 * nothing. For each table it first runs a GROUP BY ... HAVING COUNT(*) >= 2 query and collects the
 * duplicated pairs as Key objects. Then, for each pair, it selects the matching ids and deletes
 * every one except the first returned. The two tables are handled one after the other with the
 * same steps, reusing one list.
 */
package de.garvovio.banking.database.update;

import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This database update only deletes duplicate entries.
 */
public final class DatabaseUpdateHandler96 implements DatabaseUpdateHandler {
	/**
	 * Holds one duplicated pair; it has no equals or hashCode and is only stored in a list.
	 */
	private final class Key {
		int accountId;
		int bankUserId;
		
		public Key(int accountId, int bankUserId) {
			this.accountId = accountId;
			this.bankUserId = bankUserId;
		}
	}
	
	@Override
	public void setWorkspace(File workspace) {}

	@Override
	public void setSchema(String schema) {}

	@Override
	public void prepareForUpdate(Connection connection, DBType type) throws SQLException {
		// The pairs are read completely and this result set is closed before any row is deleted.
		PreparedStatement stmt = connection.prepareStatement("SELECT account_id, bank_user_id FROM account_permission GROUP BY account_id, bank_user_id HAVING COUNT(*) >= 2");
		ResultSet resultSet = stmt.executeQuery();
		List<Key> results = new ArrayList<Key>();
		try {
			while(resultSet.next()) {
				results.add(new Key(resultSet.getInt(1), resultSet.getInt(2)));
			}
		} finally {
			resultSet.close();
			stmt.close();
		}
		
		stmt = connection.prepareStatement("select id from account_permission where account_id=? and bank_user_id=?");
		PreparedStatement delete = connection.prepareStatement("delete from account_permission where id=?");
		for(Key key : results) {
			DatabaseUpdateLogger.logWarning("Deleting account_permission entries with account_id = " + key.accountId + ", bank_user_id = " + key.bankUserId);
			// The first id the select returns is kept; the query has no ORDER BY, so the database
			// decides which row survives. For ids 5, 9 and 12, the ids 9 and 12 are deleted.
			boolean firstEntry = true;
			stmt.setInt(1, key.accountId);
			stmt.setInt(2, key.bankUserId);
			resultSet = stmt.executeQuery();
			while(resultSet.next()) {
				if(firstEntry) {
					firstEntry = false;
				} else {
					delete.setInt(1, resultSet.getInt(1));
					delete.execute();
				}
			}
			resultSet.close();
		}
		stmt.close();
		delete.close();

		stmt = connection.prepareStatement("SELECT account_id, bank_user_id FROM ap_overwrite GROUP BY account_id, bank_user_id HAVING COUNT(*) >= 2");
		resultSet = stmt.executeQuery();
		// Cleared so the account_permission pairs are not looked up again in ap_overwrite.
		results.clear();
		try {
			while(resultSet.next()) {
				results.add(new Key(resultSet.getInt(1), resultSet.getInt(2)));
			}
		} finally {
			resultSet.close();
		}

		stmt.close();
		stmt = connection.prepareStatement("select id from ap_overwrite where account_id=? and bank_user_id=?");
		delete = connection.prepareStatement("delete from ap_overwrite where id=?");
		for(Key key : results) {
			DatabaseUpdateLogger.logWarning("Deleting ap_overwrite entries with account_id = " + key.accountId + ", bank_user_id = " + key.bankUserId);
			boolean firstEntry = true;
			stmt.setInt(1, key.accountId);
			stmt.setInt(2, key.bankUserId);
			resultSet = stmt.executeQuery();
			while(resultSet.next()) {
				if(firstEntry) {
					firstEntry = false;
				} else {
					delete.setInt(1, resultSet.getInt(1));
					delete.execute();
				}
			}
			resultSet.close();
		}
		stmt.close();
		delete.close();
	}

	@Override
	public void postProcessUpdate(Connection connection, DBType type) throws SQLException {}

}
