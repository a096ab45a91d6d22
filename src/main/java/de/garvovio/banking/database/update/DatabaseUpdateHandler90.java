package de.garvovio.banking.database.update;

import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Removes the unique key 'uq_cm_statement_1' from table 'cm_statement' if present and cleans up
 * multiple entries for one <code>account_id, unique_id</code> combination.
 */
public final class DatabaseUpdateHandler90 implements DatabaseUpdateHandler {
	
	/**
	 * Set by setSchema and then overwritten during the metadata lookup with the case-adjusted
	 * value and then the schema the driver reports.
	 */
	private String schema;
	
	/*
	 * (non-Javadoc)
	 * @see de.garvovio.banking.database.update.DatabaseUpdateHandler#setWorkspace(java.io.File)
	 */
	@Override
	public void setWorkspace(File workspace) {
		/* nothing to do */
	}

	/*
	 * (non-Javadoc)
	 * @see de.garvovio.banking.database.update.DatabaseUpdateHandler#setSchema(java.lang.String)
	 */
	@Override
	public void setSchema(String schema) {
		this.schema = schema;
	}
	
	@Override
	public void prepareForUpdate(Connection connection, DBType type) throws SQLException {
		checkPresentUniqueKey(connection, type);
		checkForMultipleEntries(connection);
	}

	@Override
	public void postProcessUpdate(Connection connection, DBType type) throws SQLException {
		/* not needed */
	}

	/**
	 * Checks for the unique key 'uq_cm_statement_1' in table 'cm_statement' and drops it if present.
	 * @param connection database connection
	 * @param dbType type of DB
	 * @throws SQLException if an error occurred
	 */
	private void checkPresentUniqueKey(Connection connection, DBType dbType) throws SQLException {
		DatabaseMetaData metaData = connection.getMetaData();
		ResultSet tableResultSet;
		// The table name and schema are passed in the case the database stores identifiers in,
		// because metadata lookups match names exactly.
		if (metaData.storesUpperCaseIdentifiers()) {
			if (schema != null) {
				schema = schema.toUpperCase();
			}
			tableResultSet = metaData.getTables(connection.getCatalog(), schema, "CM_STATEMENT", new String[]{ "TABLE" });
		}
		else {
			if (schema != null) {
				schema = schema.toLowerCase();
			}
			tableResultSet = metaData.getTables(connection.getCatalog(), schema, "cm_statement", new String[]{ "TABLE" });
		}
		String catalog;
		String tableName;
		try {
			if (tableResultSet.next()) {
				catalog = tableResultSet.getString(1);
				// Later metadata calls use the catalog, schema and table name the driver reported,
				// not the values that were passed in.
				schema = tableResultSet.getString(2);
				tableName = tableResultSet.getString(3);
			}
			else {
				// An unchecked exception, so a missing table stops the update instead of being
				// reported as an SQLException.
				throw new RuntimeException("Table \"cm_statement\" not found!");
			}
		}
		finally {
			tableResultSet.close();
		}
		/* tables exists -> check for key */
		ResultSet uniqueResultSet = metaData.getIndexInfo(catalog, schema, tableName, true, true);
		boolean foundUniqueKey = false;
		try {
			while(uniqueResultSet.next()) {
				/* 6th column contains index name */
				if (uniqueResultSet.getString(6) != null && uniqueResultSet.getString(6).toLowerCase().startsWith("uq_cm_statement_1")) {
					foundUniqueKey = true;
					break;
				}
			}
		}
		finally {
			uniqueResultSet.close();
		}
		if (foundUniqueKey) {
			/* remove unique key before adding it again */
			PreparedStatement stmt;
			// MySQL drops the unique key as an index; other databases drop it as a constraint.
			if (dbType == DBType.MYSQL) {
				stmt = connection.prepareStatement("ALTER TABLE cm_statement DROP INDEX uq_cm_statement_1");
			}
			else {
				stmt = connection.prepareStatement("ALTER TABLE cm_statement DROP CONSTRAINT uq_cm_statement_1");
			}
			try {
				stmt.execute();
			}
			finally {
				stmt.close();
			}
		}
	}

	/**
	 * Checks for duplicated <code>account_id, unique_id</code> entries in table <code>cm_statement</code> and cleans them up, deleting all associated records.
	 * @param connection database connection
	 * @throws SQLException if an error occurred
	 */
	public static void checkForMultipleEntries(Connection connection) throws SQLException {
		/* 
		 * Multiple entries for one account_id, unique_id combination would cause a DB error when adding the unique constraint,
		 * so they are cleaned up here.
		 */
		List<String> entries = new ArrayList<>();
		PreparedStatement stmt = connection.prepareStatement("SELECT account_id, unique_id FROM cm_statement GROUP BY account_id, unique_id HAVING count(*) >=2");
		ResultSet resultSet = stmt.executeQuery();
		try {
			while(resultSet.next()) {
				// The pairs are collected first and the result set closed before any deletes run.
				// Splitting on ';' later assumes unique_id contains no ';'.
				entries.add(resultSet.getInt(1) + ";" + resultSet.getString(2));
			}
		}
		finally {
			resultSet.close();
		}
		for(String entry : entries) {
			String[] entryParts = entry.split(";", -1);
			cleanupMultipleEntries(connection, Integer.parseInt(entryParts[0]), entryParts[1]);
		}
	}
	
	/**
	 * Keeps the statement with the most bookings and deletes the other statements for the pair
	 * together with their bookings, pages and checks.
	 */
	private static void cleanupMultipleEntries(Connection con, int accountId, String uniqueId) throws SQLException {
		DatabaseUpdateLogger.logWarning("Found multiple entries with account_id = " + accountId + ", unique_id = " + uniqueId);
		
		PreparedStatement stmt = con.prepareStatement("select id from cm_statement where account_id=? and unique_id=?");
		PreparedStatement stmt2 = con.prepareStatement("select count(*) from cm_booking where statement_id=?");
		
		stmt.setInt(1, accountId);
		stmt.setString(2, uniqueId);
		ResultSet result = stmt.executeQuery();
		HashMap<Integer,Integer> ids = new HashMap<Integer,Integer>();
		while(result.next())
		{
			int statementId = result.getInt(1);
			stmt2.setInt(1,statementId);
			ResultSet result2 = stmt2.executeQuery();
			if(result2.next())
			{
				// count(*) always returns one row, so every statement id gets an entry, with zero
				// bookings counted as 0.
				ids.put(statementId,result2.getInt(1));
			}
			result2.close();
		}
		result.close();
		stmt.close();
		stmt2.close();
		
		// find the statement entry that contains the most bookings (heuristic to determine the "correct" entry)
		int statementWithMostBookingsIndex = -1;
		int maxBookings = -1;
		for (Map.Entry<Integer, Integer> e : ids.entrySet()) {
			// Uses a strict greater-than, so when two statements tie for most bookings, HashMap
			// iteration order decides which is kept.
			if (e.getValue() > maxBookings) {
				maxBookings = e.getValue();
				statementWithMostBookingsIndex = e.getKey();
			}
		}
		
		List<Integer> indexesToDelete = new ArrayList<Integer>();
		for (Map.Entry<Integer, Integer> e : ids.entrySet()) {
			// Unboxes the Integer key before comparing, so the check compares values.
			if (e.getKey() != statementWithMostBookingsIndex) {
				DatabaseUpdateLogger.logWarning("Deleting cm_statement entry with ID " + e.getKey());
				indexesToDelete.add(e.getKey());
			}
		}
		
		StringBuilder idString = new StringBuilder();
		boolean first = true;
		for(Integer i : indexesToDelete)
		{
			if(!first)
			{
				idString.append(",");
			}
			idString.append(i);
			first = false;
		}
		
		stmt = con.prepareStatement("select id from cm_booking where statement_id in ("+idString.toString()+")");
		result = stmt.executeQuery();
		// Bookings elsewhere that point at a booking about to be deleted have parent_booking_id
		// set to null first, so the delete below is not blocked by those references.
		stmt2 = con.prepareStatement("update cm_booking set parent_booking_id=null where parent_booking_id=?");
		while(result.next())
		{
			stmt2.setInt(1, result.getInt(1));
			stmt2.execute();
		}
		result.close();
		stmt.close();
		stmt2.close();
		
		Statement s = con.createStatement();
		// Children are deleted before cm_statement because they refer to it through statement_id.
		s.execute("delete from cm_booking where statement_id in("+idString.toString()+")");
		s.execute("delete from cm_page where statement_id in ("+idString.toString()+")");
		s.execute("delete from cm_check where statement_id in ("+idString.toString()+")");
		s.execute("delete from cm_statement where id in ("+idString.toString()+")");
		
		s.close();
	}
}
