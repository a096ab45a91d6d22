/*
 * Fills sepa_mandate_id on payment recipients of the SEPA payment type. For each such row it
 * extracts a mandate id from recipient_info with DatabaseUpdateHandler77.findSepaMandateId and
 * writes it back by row id, all in prepareForUpdate.
 */
package de.garvovio.banking.database.update;

import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public final class DatabaseUpdateHandler100 implements DatabaseUpdateHandler {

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
		final Statement stmt = con.createStatement();
		// The payment type is stored as the enum ordinal, so reordering the PaymentType constants
		// would change which rows this query selects.
		final ResultSet result = stmt.executeQuery("select id, recipient_info from pmt_recipient where payment_type=" + PaymentType.SEPA.ordinal());
		final PreparedStatement update = con.prepareStatement("update pmt_recipient set sepa_mandate_id=? where id=?");
		while (result.next()) {
			final String sepaMandateId = DatabaseUpdateHandler77.findSepaMandateId(result.getString(2));
			// Rows where no mandate id can be extracted are left untouched, not set to null.
			if (sepaMandateId != null) {
				update.setString(1, sepaMandateId);
				update.setInt(2, result.getInt(1));
				update.execute();
			}
		}
	}

	@Override
	public void postProcessUpdate(final Connection con, final DBType dbType) throws SQLException {
		//Do nothing
		
	}

}
