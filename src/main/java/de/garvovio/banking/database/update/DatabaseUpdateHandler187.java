/*
 * Grants account permissions for cash-management accounts. For each account of that type, every
 * bank user of the same bank whose state is not NOT_USED gets an account_permission row, unless
 * that account/user pair already exists. It uses one reusable insert statement and, for each pair,
 * a nested existence query.
 */
package de.garvovio.banking.database.update;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public final class DatabaseUpdateHandler187 implements DatabaseUpdateHandler {

	@Override
	public void setWorkspace(File workspace) {
		//Do nothing
	}

	@Override
	public void setSchema(String schema) {
		//Do nothing
	}

	@Override
	public void prepareForUpdate(final Connection con, DBType dbType) throws SQLException {
		PreparedStatement insert = null;
		// On Oracle and H2 the id is taken from account_permission_seq; other databases must
		// generate it themselves.
		if (DBType.ORACLE.equals(dbType) || DBType.H2.equals(dbType)) {
			insert = con.prepareStatement("insert into account_permission (id, account_id, bank_user_id) values (account_permission_seq.nextval, ?, ?)");
		} else {
			insert = con.prepareStatement("insert into account_permission (account_id, bank_user_id) values(?, ?)");
		}
		final Statement stmt = con.createStatement();
		// Column 1 is the account id and column 2 its bank_id. The inner loops read both columns
		// by these positions.
		final ResultSet result = stmt.executeQuery("select id, bank_id from account where type=" + Account.Type.CASH_MANAGEMENT.ordinal());
		while (result.next()) {
			final Statement bankUserStmt = con.createStatement();
			final ResultSet bankUserResult = bankUserStmt.executeQuery("select id from bankuser where bank_id=" + result.getInt(2) + " and state <> " + BankUser.UserState.NOT_USED.ordinal());
			while (bankUserResult.next()) {
				// The existence check makes a rerun insert nothing twice. For example, if account
				// 5 at bank 2 has users 7 and 8, and the pair (5,7) already exists, only (5,8) is
				// inserted.
				final PreparedStatement permissionStmt = con.prepareStatement("select id from account_permission where account_id=? and bank_user_id=?");
				permissionStmt.setInt(1, result.getInt(1));
				permissionStmt.setInt(2, bankUserResult.getInt(1));
				final ResultSet permissionResult = permissionStmt.executeQuery();
				if (!permissionResult.next()) {
					insert.setInt(1, result.getInt(1));
					insert.setInt(2, bankUserResult.getInt(1));
					insert.execute();
				}
				permissionResult.close();
				permissionStmt.close();
			}
			bankUserResult.close();
			bankUserStmt.close();
		}
		result.close();
		stmt.close();
	}

	@Override
	public void postProcessUpdate(final Connection con, final DBType dbType) throws SQLException {
		//Do nothing
		
	}

}
