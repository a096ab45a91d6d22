/*
 * Fills in missing account names. Every account row whose name is null gets the default display
 * name that Account.getDefaultDisplayName derives from the account's identifying columns. Each row
 * is loaded into a transient Account object by getDisplayName and then written back by id.
 */
package de.garvovio.banking.database.update;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public final class DatabaseUpdateHandler196 implements DatabaseUpdateHandler {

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
		final PreparedStatement pStmt = con.prepareStatement("update account set name=? where id = ?");
		final Statement stmt = con.createStatement();
		// The column order of this select is the contract for getDisplayName, which reads the
		// columns by position from 1 to 11. Adding or reordering a column here means changing
		// those indexes too.
		final ResultSet result = stmt.executeQuery("select id, iban, de_bank_code, de_account_number,"
				+ "fr_bank_code, fr_branch_code, fr_account_number, national_bank_code, national_account_number, cm_identification, currency "
				+ "from account where name is null");
		while (result.next()) {
			// getDisplayName reads the row the cursor is on now and does not move the cursor, so
			// it must be called after next() and before the loop advances.
			pStmt.setString(1, getDisplayName(result));
			pStmt.setInt(2, result.getInt(1));
			pStmt.execute();
		}
		result.close();
		pStmt.close();
		stmt.close();
	}

	/**
	 * Copies the current row into a new Account that exists only to compute the name. It is never
	 * saved, so only the fields the display-name logic reads matter.
	 */
	private String getDisplayName(final ResultSet result) throws SQLException {
		final Account account = new Account();
		account.setId(result.getInt(1));
		account.setIban(result.getString(2));
		account.setGermanBankCode(result.getString(3));
		account.setGermanAccountNumber(result.getString(4));
		account.setFrenchBankCode(result.getString(5));
		account.setFrenchBranchCode(result.getString(6));
		account.setFrenchAccountNumber(result.getString(7));
		account.setNationalBankCode(result.getString(8));
		account.setNationalAccountNumber(result.getString(9));
		account.setCmIdentification(result.getString(10));
		account.setCurrency(result.getString(11));
		return Account.getDefaultDisplayName(account);
	}

	@Override
	public void postProcessUpdate(final Connection con, final DBType dbType) throws SQLException {
		//Do nothing
		
	}

}
