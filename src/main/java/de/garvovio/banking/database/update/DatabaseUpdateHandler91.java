package de.garvovio.banking.database.update;

import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Adds the unique constraint 'uq_cm_statement_1' on <code>account_id, unique_id</code> to table 'cm_statement'
 * after cleaning up multiple entries for account_id, unique_id combinations in the table.
 */
public class DatabaseUpdateHandler91 implements DatabaseUpdateHandler {

	/**
	 * Holds the schema from setSchema; checkPresentUniqueKey changes it to the case-adjusted value
	 * and then to the schema the driver reports.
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
		// If the key already exists, the method returns at once and neither the cleanup nor the
		// add runs, so running this again is harmless.
		if (checkPresentUniqueKey(connection, type)) {
			// unique key already present in database
			// in this case nothing else has to be done
			return;
		}
		
		// first clean up all multiple entries before adding unique constraint
		DatabaseUpdateHandler90.checkForMultipleEntries(connection);
		
		// add unique constraint in prepare phase
		PreparedStatement stmt = connection.prepareStatement("alter table cm_statement add constraint uq_cm_statement_1 unique (account_id,unique_id)");
		try {
			stmt.execute();
		}
		finally {
			stmt.close();
		}
	}

	@Override
	public void postProcessUpdate(Connection connection, DBType type) throws SQLException {
		/* nothing to do */
	}
	
	/**
	 * Checks for the unique key 'uq_cm_statement_1' in table 'cm_statement'.
	 * @param connection database connection
	 * @param dbType type of DB
	 * @throws SQLException if an error occurred
	 * @return true: unique key present, false: not present
	 */
	private boolean checkPresentUniqueKey(Connection connection, DBType dbType) throws SQLException {
		DatabaseMetaData metaData = connection.getMetaData();
		ResultSet tableResultSet;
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
				schema = tableResultSet.getString(2);
				tableName = tableResultSet.getString(3);
			}
			else {
				throw new RuntimeException("Table \"cm_statement\" not found!");
			}
		}
		finally {
			tableResultSet.close();
		}
		/* tables exists -> check for key */
		ResultSet uniqueResultSet = metaData.getIndexInfo(catalog, schema, tableName, true, true);
		try {
			while(uniqueResultSet.next()) {
				/* 6th column contains index name */
				if (uniqueResultSet.getString(6) != null && uniqueResultSet.getString(6).toLowerCase().startsWith("uq_cm_statement_1")) {
					return true;
				}
			}
		}
		finally {
			uniqueResultSet.close();
		}
		return false;
	}

}
