package de.garvovio.banking.database.update;

import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Sets the mandate ID of the recipients of payment type MANDATE from their recipient info, as
 * DatabaseUpdateHandler100 does for the SEPA recipients.
 */
public final class DatabaseUpdateHandler103 implements DatabaseUpdateHandler {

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
		final Statement stmt = con.createStatement();
		// The payment type column holds the enum ordinal, so reordering PaymentType would change
		// which rows match. Rows that already have a mandate ID are not read, so a second run
		// changes nothing.
		final ResultSet result = stmt.executeQuery("select id, recipient_info from pmt_recipient where payment_type=" + PaymentType.MANDATE.ordinal()
				+ " and sepa_mandate_id is null");
		// One prepared update is reused for every row while the result set stays open.
		final PreparedStatement update = con.prepareStatement("update pmt_recipient set sepa_mandate_id=? where id=?");
		while (result.next()) {
			// Rows whose info holds no mandateId keep a null sepa_mandate_id.
			final String sepaMandateId = DatabaseUpdateHandler77.findSepaMandateId(result.getString(2));
			if (sepaMandateId != null) {
				update.setString(1, sepaMandateId);
				update.setInt(2, result.getInt(1));
				update.execute();
			}
		}
		result.close();
		update.close();
		stmt.close();
	}

}
