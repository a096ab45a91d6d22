/*
 * Creates and migrates a database schema from SQL resources on the classpath.
 * checkDatabaseConnection detects the database kind and, when no application info table exists,
 * runs a create script. findDatabaseUpdateScripts reads the stored layout version and collects the
 * consecutive update scripts above it. executeUpdate runs one such script in a transaction,
 * wrapped by an optional per-version handler. Script execution splits lines into statements and
 * records any failing exception and its line, which callers read through the getters along with
 * the version last attempted.
 */
package de.garvovio.banking.database;

import de.garvovio.banking.database.update.DatabaseUpdateHandler;
import de.garvovio.banking.database.vo.ApplicationInfo;
import de.garvovio.persistence.DBType;
import de.garvovio.util.BLLogger;

import io.ebean.Database;
import io.ebean.Transaction;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Scanner;

public class DatabaseUpdateRunner {
	private final BLLogger logger;
	private final File workspace;
	/**
	 * Set by executeUpdate before its script runs, so after a failure it names the version that
	 * was being applied.
	 */
	private Integer currentVersion = null;
	/**
	 * findDatabaseUpdateScripts fills this map in ascending version order and returns this same
	 * instance, as does getUpdatesToDo; entries are only ever added.
	 */
	private final LinkedHashMap<Integer, String> updatedToDo  = new LinkedHashMap<Integer, String>();
	/**
	 * Set together with updateExceptionLineNumber only when a script statement throws; both stay
	 * null until then.
	 */
	private SQLException updateException;
	private Integer updateExceptionLineNumber = null;

	public DatabaseUpdateRunner(final BLLogger logger, final File workspace) {
		this.logger = logger;
		this.workspace = workspace;
	}

	public SQLException getUpdateException() {
		return updateException;
	}

	public LinkedHashMap<Integer, String> getUpdatesToDo() {
		return updatedToDo;
	}

	public Integer getCurrentUpdateVersion() {
		return currentVersion;
	}

	public Integer getUpdateExceptionLineNumber() {
		return updateExceptionLineNumber;
	}

	public DBType checkDatabaseConnection(final Database ebeanServer, DBType dbType, final String schema) throws SQLException {
		try (final Transaction t = ebeanServer.beginTransaction()) {
			final Connection conn = t.connection();
			DatabaseMetaData metaData = conn.getMetaData();
			// Only a detected type is checked against the supported list; a type passed in by the
			// caller is used as is.
			if (dbType == null) {
				dbType = DBType.getInstance(conn);
				if (dbType != DBType.H2 && dbType != DBType.MYSQL && dbType != DBType.ORACLE && dbType != DBType.MSSQL && dbType != DBType.PSQL && dbType != DBType.MARIADB) {
					throw new RuntimeException("Unsupported database type: " + metaData.getDatabaseProductName());
				}
			}
			final ResultSet appInfoTableRS;
			// Looks up the table name in the case the database stores unquoted identifiers in,
			// uppercase or lowercase.
			if (metaData.storesUpperCaseIdentifiers()) {
				appInfoTableRS = metaData.getTables(conn.getCatalog(), schema, "APPLICATIONINFO", null);
			} else {
				appInfoTableRS = metaData.getTables(conn.getCatalog(), schema, "applicationinfo", null);
			}
			// An existing application info table means the schema already exists, so no script
			// runs.
			if (appInfoTableRS.next()) {
				return dbType;
			}

			// The resource name uses the type's name in lowercase, e.g. H2 looks for
			// /ddl-scripts/create_h2.sql.
			final InputStream sqlInputStream = getClass().getResourceAsStream(String.format("/ddl-scripts/create_%s.sql", dbType.name().toLowerCase()));
			if (sqlInputStream == null) {
				throw new RuntimeException("No create script available for database type " + dbType.name());
			}
			if (executeDatabaseScriptFromInputStream(conn, sqlInputStream)) {
				t.commit();
			}
		}
		
		return dbType;
	}


	/**
	 * Get the available updates
	 */
	public LinkedHashMap<Integer, String> findDatabaseUpdateScripts(final Database ebeanServer, final DBType dbType) {
		// The db_layout row holds the current schema version as a decimal string.
		final ApplicationInfo applicationInfo = ebeanServer.find(ApplicationInfo.class, ApplicationInfo.PropKey.db_layout.name());

		if (applicationInfo != null && applicationInfo.getPropValue() != null) {
			int nextDbVersion  = Integer.parseInt(applicationInfo.getPropValue());
			String scriptName = String.format("/ddl-scripts/update_%03d/update_%s.sql", nextDbVersion, dbType.name().toLowerCase());
			// The script for the current version must itself exist. If it doesn't, the schema is
			// newer than this code knows, and the loop walks down to the highest version that has
			// a script for the error message; e.g. stored 12 with scripts up to 010 reports 10.
			if (getClass().getResourceAsStream(scriptName) == null) {
				int knownVersion = nextDbVersion;
				do {
					knownVersion--;
					scriptName = String.format("/ddl-scripts/update_%03d/update_%s.sql", knownVersion, dbType.name().toLowerCase());
				} while(knownVersion > 0 && getClass().getResourceAsStream(scriptName)  == null);
				throw new RuntimeException("Database version ("+nextDbVersion+") is newer as we can handle ("+knownVersion+"). Check installed version");
			}
			// Collects consecutive versions above the current one until the first missing script;
			// e.g. current 12 with 013 and 014 present gives {13, 14}. A gap ends the search, so
			// scripts after it are not found.
			do {
				++nextDbVersion;
				scriptName  = String.format("/ddl-scripts/update_%03d/update_%s.sql", nextDbVersion, dbType.name().toLowerCase());
				if (getClass().getResourceAsStream(scriptName) != null) {
					updatedToDo.put(nextDbVersion, scriptName);
				} else {
					scriptName = null;	
				}
			} while (scriptName != null);

			return updatedToDo;

		} else {
			throw new RuntimeException("No database version is specified in the database!");
		}
	}

	/**
	 * Execute a database update to version nextDbVersion
	 * @throws SQLException 
	 */
	public void executeUpdate(final Database ebeanServer, final DBType dbType, final String schema, final String updateScriptResource, final int nextDbVersion) throws SQLException {
		this.currentVersion = nextDbVersion;
		// A missing resource makes the call do nothing, with no error and no commit.
		final InputStream scriptInputStream = getClass().getResourceAsStream(updateScriptResource);
		if (scriptInputStream != null) {
			logger.logInfo("Running database update to version " + nextDbVersion);
			try (final Transaction t = ebeanServer.beginTransaction()) {
				final Connection connection = t.connection();
				// An optional handler for this version prepares before the script and
				// post-processes after it, on the same connection.
				final DatabaseUpdateHandler dbUpdateHandler = DatabaseUpdateHandler.Finder.findDatabaseUpdateHandler(nextDbVersion);
				if (dbUpdateHandler != null) {
					dbUpdateHandler.setSchema(schema);
					dbUpdateHandler.setWorkspace(workspace);
					dbUpdateHandler.prepareForUpdate(connection, dbType);
				}
				if (!executeDatabaseScriptFromInputStream(connection, scriptInputStream)) {
					return;	
				}
				
				if (dbUpdateHandler != null) {
					dbUpdateHandler.postProcessUpdate(connection, dbType);
				}

				t.commit();
			}
		}
	}


	/**
	 * Executes the ';'-terminated statements of a script, skipping empty and comment lines
	 * @throws SQLException
	 */
	private boolean executeDatabaseScriptFromInputStream(final Connection conn, final InputStream sqlInputStream) throws SQLException {
		int currentline = 0;
		// Reads the script as ISO-8859-1; currentline counts every line read, skipped ones
		// included, so it matches the script's own line numbers.
		try (final Scanner sqlInputScanner = new Scanner(sqlInputStream, "ISO-8859-1")) {
			String statementString = null;
			while (sqlInputScanner.hasNextLine()) {
				currentline++;
				final String statementStringLine = sqlInputScanner.nextLine().trim();
				// Only whole lines that start with //, -- or # after trimming are comments; such
				// markers later in a line stay part of the statement.
				if (statementStringLine.length() == 0 || statementStringLine.startsWith("//") || statementStringLine.startsWith("--") || statementStringLine.startsWith("#")) {
					continue;
				}
				// Lines are joined with one space until a line ends with a semicolon, which is
				// stripped before execution; e.g. "CREATE TABLE a (" and "id INT);" run as "CREATE
				// TABLE a ( id INT)". A semicolon in the middle of a line does not split
				// statements.
				if (statementString == null) {
					statementString = statementStringLine;
				} else {
					statementString += " " + statementStringLine;
				}
				if (statementString.endsWith(";")) {
					executeStatement(conn, statementString.substring(0, statementString.length()-1));
					statementString = null;
				}
			}
			// Text left without a closing semicolon at the end of the script still runs if it is
			// longer than one character.
			if (statementString != null && statementString.length() > 1) {
				executeStatement(conn, statementString);
			}
			// When auto-commit is off, this commits on the raw connection, so the script's
			// statements are committed before any post-processing or transaction commit by the
			// caller.
			if (!conn.getAutoCommit()) {
				conn.commit();
			}
		} catch (SQLException e) {
			// The recorded line is the last one read, which for a failing statement is the line
			// holding its closing semicolon.
			logger.logError("Failed to execute statement in line: " + currentline, e);
			this.updateException = e;
			this.updateExceptionLineNumber = Integer.valueOf(currentline);
			throw e;
		}
		return true;
	}

	/**
	 * Execute a sql statement
	 */
	private void executeStatement(final Connection conn, final String sqlStatement) throws SQLException {
		if (sqlStatement == null) {
			return;
		}
		// Trims and drops one more trailing semicolon, so a line ending in ";;" such as "DROP
		// TABLE x;;" arrives as "DROP TABLE x;" and runs as "DROP TABLE x"; empty text is skipped.
		String trimmedSqlStatement = sqlStatement.trim();
		if (trimmedSqlStatement.endsWith(";")) {
			trimmedSqlStatement = trimmedSqlStatement.substring(0, trimmedSqlStatement.length() - 1);
		}
		if (trimmedSqlStatement.length() == 0) {
			return;
		}
		PreparedStatement stmt;
		// Each statement gets its own PreparedStatement, executed without parameters and closed
		// right after.
		stmt = conn.prepareStatement(trimmedSqlStatement);
		stmt.execute();
		stmt.close();
	}
	
}
