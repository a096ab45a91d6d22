package de.garvovio.banking.database.update;

import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.persistence.DBType;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * Sets mandate ID to store SEPA mandate IDs separately.
 */
public final class DatabaseUpdateHandler77 implements DatabaseUpdateHandler {
	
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
		/* nothing to do that needs to be done before doing actual database update */
	}
	
	@Override
	public void postProcessUpdate(Connection connection, DBType type) throws SQLException {
		Statement stmt = connection.createStatement();
		// Only recipients whose payment_type equals the ordinal of PaymentType.SEPA are read, so
		// changing that enum order changes which rows are picked.
		ResultSet result = stmt.executeQuery("select id, recipient_info from pmt_recipient where payment_type=" + PaymentType.SEPA.ordinal());
		PreparedStatement update = connection.prepareStatement("update pmt_recipient set sepa_mandate_id=? where id=?");
		while(result.next()) {
			String sepaMandateId = findSepaMandateId(result.getString(2));
			// Rows with no mandateId property keep their current sepa_mandate_id.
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
	
	/**
	 * @param recipientData SEPA mandate properties
	 * @return SEPA mandate ID / null if not found
	 */
	public static String findSepaMandateId(String recipientData) {
		// Null and empty input both return null without parsing.
		if (recipientData == null || recipientData.length() == 0) {
			return null;
		}
		try {
			Properties recipientProperties = new Properties();
			// The text is parsed in java.util.Properties format, for example "mandateId=ABC"
			// returns "ABC".
			recipientProperties.load(new StringReader(recipientData));
			return recipientProperties.getProperty("mandateId");
		}
		catch(IOException e) {
			System.out.println("Failed to load SEPA mandate ID from recipient properties!");
			e.printStackTrace();
			return null;
		}
	}
}
