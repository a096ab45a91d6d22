package de.garvovio.banking.database;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.api.DatabaseMigrationException;
import de.garvovio.banking.database.api.JdbcSettings;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.ApplicationInfo;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.License;
import de.garvovio.banking.database.vo.LoginLocalMessage;
import de.garvovio.banking.database.vo.LoginMessageDone;
import de.garvovio.banking.database.vo.PaymentOriginator;
import de.garvovio.banking.database.vo.SclDirectory;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.persistence.DBType;
import de.garvovio.util.BLLogger;
import de.garvovio.util.IProgressMonitorWrapper;

import io.ebean.Database;
import io.ebean.Query;
import io.ebean.SqlRow;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.Id;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;

/**
 * Copies the tables of the current database to a new database
 * during database migration.
 */
public class DatabaseMigrationRunner {

	/**
	 * The type of the desired database.
	 */
	private final DBType dbType;

	/**
	 * The JDBC url pointing to the new database schema.
	 */
	private final String jdbcUrl;

	/**
	 * The username as which the new database should be accessed.
	 */
	private final String dbUser;

	/**
	 * The password for the username to use.
	 */
	private final String dbPassword;

	/**
	 * True if only a test connection shall be performed.
	 */
	private final boolean testConnection;

	/**
	 * Instance to log to.
	 */
	private final BLLogger logger;

	/**
	 * The application's workspace directory.
	 */
	private final File workspaceDirectory;

	/**
	 * The current locale.
	 */
	private final Locale locale;

	/**
	 * Set in case an error occurred.
	 */
	private String errorMessage;

	/**
	 * Set to true when the migration was cancelled by the user.
	 */
	private boolean canceled;

	/**
	 * @param dbType The type of the desired database.
	 * @param jdbcUrl The JDBC url pointing to the new database schema.
	 * @param dbUser The username as which the new database should be accessed.
	 * @param dbPassword The password for the username to use.
	 * @param testConnection True if only a test connection shall be performed.
	 * @param logger Instance to log to.
	 * @param workspaceDirectory The application's workspace directory.
	 * @param locale The current locale.
	 */
	public DatabaseMigrationRunner(
			DBType dbType, String jdbcUrl, String dbUser, String dbPassword,
			boolean testConnection, BLLogger logger, File workspaceDirectory, Locale locale) {
		super();
		this.dbType = dbType;
		this.jdbcUrl = jdbcUrl;
		this.dbUser = dbUser;
		this.dbPassword = dbPassword;
		this.testConnection = testConnection;
		this.logger = logger;
		this.workspaceDirectory = workspaceDirectory;
		this.locale = locale;
	}

	/**
	 * Runs the database migration according to the settings provided to the
	 * constructor.
	 * @param monitor The progress monitor to update with progress. The total
	 * amount of work is set to 5000.
	 * @throws InvocationTargetException Declared for callers running this as
	 * a runnable; errors are kept as error message instead.
	 * @throws InterruptedException Declared for callers running this as
	 * a runnable.
	 */
	public void run(IProgressMonitorWrapper monitor)
			throws InvocationTargetException, InterruptedException {
		String taskMessage;
		if (testConnection) {
			taskMessage = Messages.getString(locale, "DatabaseMigration.testRunning");
		} else {
			taskMessage = Messages.getString(locale, "DatabaseMigration.migrationRunning");
		}
		monitor.beginTask(taskMessage, 5000);
		try {
			// A test run only opens and closes a plain JDBC connection. It creates no tables and
			// copies no data.
			if (testConnection) {
				Connection connection = openConnection();
				closeConnection(connection);
			} else {
				runMigration(monitor);
			}
		} catch (DatabaseMigrationException e) {
			logger.logError("Problem in database migration!", e);
			errorMessage = e.getLocalizedMessage();
		} catch (Throwable e) {
			// keep any other error as error message instead of propagating it
			logger.logError("Database migration failed!", e);
			// Every other failure, including runtime errors, also becomes an error message.
			// Callers have to check getErrorMessage or wasMigrationSuccessful rather than rely on
			// an exception.
			errorMessage = Messages.getString(locale, "DatabaseMigration.failedToMigrateDatabase", e.getLocalizedMessage());
		}
		// Cancelling is recorded even when no error occurred, so a cancelled run never counts as
		// successful.
		canceled = monitor.isCanceled();
		monitor.done();
	}

	/**
	 * @return True if the migration was executed successfully.
	 */
	public boolean wasMigrationSuccessful() {
		return errorMessage == null && !canceled;
	}

	/**
	 * @return The error message to be presented to the user: may be set even if no
	 * exception has been thrown.
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Opens a JDBC connection to the database described in the fields of this class.
	 * @return The connection established. Never null.
	 * @throws DatabaseMigrationException Thrown when a precondition for opening a
	 * 		connection is not met and it hence cannot be opened successfully.
	 */
	private Connection openConnection() throws DatabaseMigrationException {
		// precondition: JDBC driver needs to be loaded
		getJdbcDriver();

		// actual connection
		try {
			return DriverManager.getConnection(jdbcUrl, dbUser, dbPassword);
		} catch (SQLException e) {
			throw new DatabaseMigrationException(Messages.getString(locale, "DatabaseMigration.failedToConnectToDatabase", e.getLocalizedMessage()), e);
		}
	}

	/**
	 * Closes a JDBC connection if it exists. A null connection is ignored.
	 * @param connection The JDBC connection to close. May be null.
	 */
	private void closeConnection(Connection connection)  {
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				logger.logError("Failed to close JDBC connection!", e);
			}
		}
	}

	/**
	 * Retrieves the JDBC driver class for the configured database.
	 * @return The driver class.
	 * @throws DatabaseMigrationException If the driver class cannot be loaded.
	 */
	private Class<?> getJdbcDriver() throws DatabaseMigrationException {
		String dbDriverClass;
		if (dbType == DBType.H2) {
			dbDriverClass = "org.h2.Driver";
		} else if (dbType == DBType.HSQL) {
			dbDriverClass = "org.hsqldb.jdbc.JDBCDriver";
		} else if (dbType == DBType.MYSQL) {
			dbDriverClass = "com.mysql.cj.jdbc.Driver";
		} else if (dbType == DBType.MSSQL) {
			dbDriverClass = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
		} else if (dbType == DBType.ORACLE) {
			dbDriverClass = "oracle.jdbc.driver.OracleDriver";
		} else if (dbType == DBType.PSQL) {
			dbDriverClass = "org.postgresql.Driver";
		} else if (dbType == DBType.MARIADB) {
			dbDriverClass = "org.mariadb.jdbc.Driver";
		} else {
			throw new DatabaseMigrationException(Messages.getString(locale, "DatabaseMigration.failedToLoadDbDriver"));
		}
		try {
			// Loading the class registers the driver with DriverManager, so getConnection can then
			// find it.
			return Class.forName(dbDriverClass);
		} catch (ClassNotFoundException e) {
			throw new DatabaseMigrationException(Messages.getString(locale, "DatabaseMigration.failedToLoadDbDriver"), e);
		}
	}

	/**
	 * Runs the migration now. First, the new database is constructed.
	 * Then, the old and the new database schema is parsed and matched.
	 * At last, the data is copied into the new database.
	 * @param monitor The progress monitor to update with progress. The total
	 * amount of work should be set to 5000.
	 * @throws DatabaseMigrationException Thrown when an error occurs during the
	 * 		migration.
	 */
	private void runMigration(IProgressMonitorWrapper monitor)
	throws DatabaseMigrationException {
		// create new ebean server
		Database newEbeanServer = DatabaseConnection.createNewEbeanServer(
				new JdbcSettings(workspaceDirectory, dbType, jdbcUrl, dbUser, dbPassword));
		// If no Ebean server was created, the migration fails with an error message.
		if (newEbeanServer == null) {
			throw new DatabaseMigrationException(Messages.getString(locale, "DatabaseMigration.failedToMigrateDatabase", "Database server not created"));
		}

		// Abort here if migration was cancelled
		if (monitor.isCanceled())
			return;
		monitor.worked(500);

		// Create database
		String targetSchema;
		// With a null schema, the metadata lookups and update scripts use the user's default
		// schema.
		if (dbType == DBType.ORACLE) {
			// Oracle uses the uppercase user name as schema
			targetSchema = dbUser.toUpperCase();
		} else {
			targetSchema = null;
		}
		createDatabaseIfNecessary(newEbeanServer, targetSchema);

		// So again: Abort here if migration was cancelled
		if (monitor.isCanceled())
			return;
		monitor.worked(500);

		try {
			// find tables and entity classes of new database
			Connection targetConnection = newEbeanServer.beginTransaction().connection();
			String targetCatalog = targetConnection.getCatalog();
			DatabaseMetaData metaData = targetConnection.getMetaData();
			newEbeanServer.endTransaction();
			List<Class<?>> entityClasses = findEntityClassesList(newEbeanServer, metaData, targetCatalog, targetSchema);
			Map<String, Set<String>> manyToManyTables = findManyToManyTables(newEbeanServer, metaData, targetCatalog, targetSchema, entityClasses);

			// find M2M tables of current database
			Connection sourceConnection = DatabaseConnection.getInstance().getServer().beginTransaction().connection();
			String sourceCatalog = sourceConnection.getCatalog();
			// The source schema comes from the current JDBC settings and is used only to find the
			// junction tables of the old database.
			String sourceSchema = new JdbcSettings(workspaceDirectory).getSchema();
			DatabaseMetaData metaDataCurrent = sourceConnection.getMetaData();
			DatabaseConnection.getInstance().getServer().endTransaction();
			Map<String, Set<String>> manyToManyTablesCurrent = findManyToManyTables(
					DB.getDefault(), metaDataCurrent, sourceCatalog, sourceSchema,
					DatabaseConnection.getInstance().getServerConfig().getClasses());

			// clean new database
			if (!prepareDatabase(newEbeanServer, entityClasses, manyToManyTables.keySet(), monitor.newSubMonitor(1100))) {
				return;
			}
			monitor.worked(1);

			// copy all table entries
			if (!copyAllTableEntries(newEbeanServer, entityClasses, manyToManyTables, manyToManyTablesCurrent, monitor.newSubMonitor(2800))) {
				return;
			}
			monitor.worked(1);

			// update sequence numbers of database (e.g., for H2 databases)
			updateSequenceNumbers(entityClasses, newEbeanServer, metaData, targetCatalog, targetSchema, monitor.newSubMonitor(100));
		} catch (IOException e) {
			throw new DatabaseMigrationException("JDBC properties not loaded:"+e.getLocalizedMessage(), e);
		} catch (SQLException e) {
			throw new DatabaseMigrationException(Messages.getString(locale, "DatabaseMigration.failedToMigrateDatabase", e.getLocalizedMessage()), e);
		} finally {
			monitor.worked(1);
		}
	}

	/**
	 * Applies pre-defined update scripts on the specified database.
	 * @param ebeanServer The Ebean server to apply the updates to.
	 * @param schema The schema to create tables in or null if the default schema of the user shall be used.
	 * @throws DatabaseMigrationException Thrown when creating the database connection
	 * or applying the update scripts fails.
	 */
	private void createDatabaseIfNecessary(Database ebeanServer, String schema)
			throws DatabaseMigrationException {
		try {
			DatabaseUpdateRunner updateRunner = new DatabaseUpdateRunner(logger, workspaceDirectory);
			updateRunner.checkDatabaseConnection(ebeanServer, dbType, schema);
			// apply all update scripts found for this database
			Map<Integer, String> updateMap = updateRunner.findDatabaseUpdateScripts(ebeanServer, dbType);
			for (Integer version: updateMap.keySet()) {
				updateRunner.executeUpdate(ebeanServer, dbType, schema, updateMap.get(version), version);
			}
		} catch (SQLException e) {
			throw new DatabaseMigrationException(Messages.getString(locale, "DatabaseMigration.failedToPrepareDatabase", e.getLocalizedMessage()), e);
		}
	}

	/**
	 * Prepare the new database, i.e. clean it before.
	 * @param ebeanServer The EbeanServer instance to use.
	 * @param entityClasses The entityClasses to prepare.
	 * @param manyToManyTables the M2M tables to prepare
	 * @param monitor The progress monitor to update with progress.
	 * @return true if preparing was successful, false otherwise (e.g. monitor was canceled)
	 */
	private boolean prepareDatabase(
			Database ebeanServer, List<Class<?>> entityClasses, Set<String> manyToManyTables,
			IProgressMonitorWrapper monitor) {
		monitor.beginTask(Messages.getString(locale, "DatabaseMigration.clean"), entityClasses.size() + manyToManyTables.size());
		// Empty all tables with plain delete statements instead of
		// fetching and deleting all beans.
		ebeanServer.beginTransaction();
		try {
			// empty M2M tables
			for (String manyToManyTable : manyToManyTables) {
				ebeanServer.sqlUpdate("DELETE FROM " + manyToManyTable).execute();
				monitor.worked(1);
			}
			// iterating list backwards, to delete dependent children first
			for (int i = entityClasses.size() - 1; i >= 0; i--) {
				Class<?> entityClass = entityClasses.get(i);
				String name = entityClass.getName();
				name = name.substring(name.lastIndexOf('.') + 1);
				StringBuilder ormUpdateBuilder = new StringBuilder().append("DELETE FROM ").append(name);
				// Restrictions for specific entity classes
				if (entityClass == ApplicationInfo.class) {
					// don't delete application infos like DB version
					ormUpdateBuilder.append(" WHERE prop_name != 'db_layout'");
				} else if (entityClass == CmBooking.class) {
					// clear parentBooking field, we can do this more efficiently in plain SQL...
					ebeanServer.createUpdate(CmBooking.class, "UPDATE cm_booking SET parentBooking = NULL").execute();
				} else if (entityClass == Account.class) {
					ebeanServer.createUpdate(PaymentOriginator.class, "UPDATE pmt_originator SET defaultAccount = NULL").execute();
				}
				ebeanServer.createUpdate(entityClass, ormUpdateBuilder.toString()).execute();
				monitor.worked(1);
				if (monitor.isCanceled()) {
					return false;
				}
			}
			ebeanServer.commitTransaction();
		} finally {
			// assure we don't leave an active transaction as the connection
			// might get reused later on...
			ebeanServer.endTransaction();
		}
		monitor.done();
		return true;
	}

	/**
	 * Copies  the contents including identities from query to newEbeanServer, using a commit
	 * after every 10000 rows to prevent huge transactions on some rdbms.
	 * @param query
	 * @param newEbeanServer
	 * @param monitor
	 * @param entityClass 
	 * @return false if action was canceled by the user, true otherwise.
	 * @throws SQLException In case of errors, e.g. due to identities.
	 */
	private boolean copyList(Query<?> query, Database newEbeanServer, IProgressMonitorWrapper monitor, Class<?> entityClass) throws SQLException {
		// Each page is committed once it is written, so a large table never builds up one huge
		// open transaction. For example, 25000 rows are read at offsets 0, 10000 and 20000, in
		// pages of 10000, 10000 and 5000.
		final int COMMIT_BORDER = 10000;
		// read the source rows page by page, COMMIT_BORDER rows at a time, using the row offset
		int rowCount = query.findCount();
		for (int i = 0;i<rowCount;i=i+COMMIT_BORDER) {
			List<?> page =query.setFirstRow(i).setMaxRows(COMMIT_BORDER).findList();

			// now copy each single entity found.
			for (Object entityObject : page) {

				// Restrictions for specific entity classes
				if (entityObject instanceof PaymentOriginator) {
					// Insert default accounts after importing accounts
					((PaymentOriginator)entityObject).setDefaultAccount(null);
				}

				// Skip ApplicationInfo that stores the database version
				if (entityObject instanceof ApplicationInfo) {
					ApplicationInfo appInfo = (ApplicationInfo)entityObject;
					if ("db_layout".equals(appInfo.getPropName())) {
						continue;
					}
				}

				// insert the entity
				newEbeanServer.insert(entityObject);
				monitor.worked(1);
				if (monitor.isCanceled()) {
					return false;
				}

			}
			//commit the page just written and start the next transaction for the next page
			switchIdentityInsert(newEbeanServer,entityClass, false);
			newEbeanServer.commitTransaction();
			newEbeanServer.beginTransaction();
			switchIdentityInsert(newEbeanServer,entityClass, true);
		}
		return true;
	}

	/**
	 * Copies all database entries from the current DatabaseConnection's server
	 * into the given newEbeanServer.
	 * @param newEbeanServer The new EbeanServer instance to copy to.
	 * @param entityClasses The classes to be copied in the order they reference each other.
	 * @param manyToManyTables The mapping of table names and their column names that represent many-to-many junction tables in the new database.
	 * @param manyToManyTablesCurrent The mapping of table names and their column names that represent many-to-many junction tables. This is called with the JDBC connection of the current database.
	 * @param monitor The progress monitor to update with progress.
	 * @return false if the action was canceled by the user, true otherwise.
	 */
	private boolean copyAllTableEntries(
			Database newEbeanServer, List<Class<?>> entityClasses,
			Map<String, Set<String>> manyToManyTables, Map<String, Set<String>> manyToManyTablesCurrent,
			IProgressMonitorWrapper monitor)
	throws SQLException {
		// count entities
		int totalCount = 0;
		// The total counts every source row of every class, plus one step per class below. Rows
		// skipped in copyList, such as db_layout, still count, so progress may finish a little
		// short.
		for (Class<?> aClass : entityClasses) {
			totalCount += DatabaseConnection.getInstance().getServer().find(aClass).findCount();
		}
		// start copying entities
		monitor.beginTask(Messages.getString(locale, "DatabaseMigration.copyTables"), entityClasses.size()+totalCount);
		try {
			for (Class<?> entityClass : entityClasses) {
				newEbeanServer.beginTransaction();
				switchIdentityInsert(newEbeanServer, entityClass, true);

				// Restrictions for specific entity classes
				if (entityClass.equals(CmBooking.class)) {
					// copy CmBooking with no parent first
					Query<?> q = DatabaseConnection.getInstance().getServer().find(entityClass).select("*")
							.order("id asc").where().isNull("parentBooking").query();
					if (!copyList(q,newEbeanServer,monitor,entityClass))
						return false;
					// and then the children
					q = DatabaseConnection.getInstance().getServer().find(entityClass).select("*")
							.order("id asc").where().isNotNull("parentBooking").query();
					if (!copyList(q,newEbeanServer,monitor,entityClass))
						return false;
				} else if (entityClass.equals(Send.class)) {
					// copy send messages without a callback first
					Query<?> q = DatabaseConnection.getInstance().getServer().find(entityClass).select("*")
							.order("id asc").where().isNull("callback").query();
					if (!copyList(q,newEbeanServer,monitor,entityClass))
						return false;
					// and then the send messages with a callback
					q = DatabaseConnection.getInstance().getServer().find(entityClass).select("*")
							.order("id asc").where().isNotNull("callback").query();
					if (!copyList(q,newEbeanServer,monitor,entityClass))
						return false;
				} else { // normal entity classes
					String idField = null;
					// get name of primary key field: the first non-static field annotated with @Id
					for (Field field : getFields(entityClass)) {
						if (!Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(Id.class)) {
							idField  = field.getName();
							break;
						}
					}
					// Find all beans of this entity class, including inactive ones,
					// where entries have been marked as deleted.
					Query<?> q= DatabaseConnection.getInstance().getServer().find(entityClass)
						.setIncludeSoftDeletes().select("*");
					// Ordering by primary key makes the paging offsets in copyList stable. Without
					// an @Id field the order is left to the database, and pages could overlap or
					// skip rows.
					if (idField != null) {
						// sort by PK
						q.order(idField + " asc");
					}
					if (!copyList(q,newEbeanServer,monitor,entityClass))
						return false;

					// Special code for original senders: need to be updated to insert the default account
					if (entityClass.equals(Account.class)) {
						List<PaymentOriginator> list = DB.find(PaymentOriginator.class).where().isNotNull("defaultAccount").findList();
						for (PaymentOriginator originator: list) {
							newEbeanServer.sqlUpdate("UPDATE pmt_originator set default_account_id="
									+ originator.getDefaultAccount().getId() + " WHERE id="+originator.getId()).execute();
						}
					}
				}
				switchIdentityInsert(newEbeanServer,entityClass,false);
				monitor.worked(1);
				newEbeanServer.commitTransaction();
			}
			// Copy many-to-many tables
			//
			// NOTE: We iterate over the source tables (manyToManyTablesCurrent) and take their 
			//       destination table names from manyToManyTables.
			//

			// table names of old and new db may differ in case only,
			// so map them case-insensitively
			HashMap<String, String> tmpMapping = new HashMap<>();
			for (String current : manyToManyTablesCurrent.keySet()) {
				for (String newString : manyToManyTables.keySet()) {
					if (current.equalsIgnoreCase(newString))
						tmpMapping.put(current, newString);
				}
			}
			// now traverse over tables of the source db
			for (String manyToManyTableCurrent : manyToManyTablesCurrent.keySet()) {
				Set<String> columnsCurrent = manyToManyTablesCurrent.get(manyToManyTableCurrent);

				StringBuilder queryBuilder = new StringBuilder("SELECT ");
				boolean first = true;
				for (String s : columnsCurrent) {
					if (first) {
						first = false;
					} else {
						queryBuilder.append(", ");
					}
					queryBuilder.append(s);
				}
				queryBuilder.append(" FROM ").append(manyToManyTableCurrent);

				String manyToManyTableNew = tmpMapping.get(manyToManyTableCurrent);

				// INSERT INTO m2mtable (col1, col2, ...) VALUES (
				StringBuilder tmp = new StringBuilder("INSERT INTO ").append(manyToManyTableNew).append(" (");
				first = true;
				for (String s : columnsCurrent) {
					if (first)
						first = false;
					else
						tmp.append(", ");
					tmp.append(s);
				}
				tmp.append(") VALUES (");

				String update = tmp.toString();
				// Values are read as strings and joined unquoted into the INSERT. This only works
				// for junction columns that hold plain numeric keys.
				for (SqlRow row : DatabaseConnection.getInstance().getServer().sqlQuery(queryBuilder.toString()).findList()) {

					// INSERT INTO m2mtable (col1, col2, ...) VALUES (val11, val12, ...)
					queryBuilder = new StringBuilder(update);
					first = true;
					for (String s : columnsCurrent) {
						if (first)
							first = false;
						else
							queryBuilder.append(", ");
						queryBuilder.append(row.getString(s));
					}
					queryBuilder.append(")");

					newEbeanServer.sqlUpdate(queryBuilder.toString()).execute();
				}
			}
		} finally {
			try {
				newEbeanServer.endTransaction();
			} catch (Throwable e) {
				logger.logError("Error ending transaction", e);
			}
		}

		monitor.done();
		return true;
	}

	/**
	 * Provides all fields of given class, including those of all superclasses
	 * except Object.
	 * 
	 * @param startClass the class to start searching
	 * @return the fields of the given class including those of its superclasses.
	 */
	@SuppressWarnings("unchecked")
	private static Iterable<Field> getFields(Class<?> startClass) {
		List<Field> currentClassFields = new ArrayList<>();
		Collections.addAll(currentClassFields, startClass.getDeclaredFields());
		Class<?> parentClass = startClass.getSuperclass();
		// Fields of subclasses come first, then those of superclasses. The first @Id found
		// therefore belongs to the most derived class that declares one.
		if (parentClass != null && !parentClass.equals(Object.class)) {
			List<Field> parentClassFields =
					(List<Field>) getFields(parentClass);
			currentClassFields.addAll(parentClassFields);
		}
		return currentClassFields;
	}

	/**
	 * Some databases, e.g. SQL server, do only allow setting custom values
	 * for identity columns if setIdentityInsert is set to true.
	 * @param ebeanServer The EbeanServer instance to copy to.
	 * @param entityClass The class to check whether identity insert is required.
	 * @param enable true to enable this setting before inserting, false to disable it again.
	 * @throws SQLException If the SQL statement to switch identity insert on or off fails.
	 */
	private void switchIdentityInsert(Database ebeanServer, Class<?> entityClass, boolean enable) throws SQLException {
		// On other databases this method does nothing. The five excluded classes are never
		// switched, since enabling IDENTITY_INSERT on a table without an identity column makes SQL
		// Server fail.
		if (dbType == DBType.MSSQL) {
			// these entity classes are excluded from identity insert
			if (entityClass == ApplicationInfo.class||
					entityClass == SclDirectory.class||
					entityClass == License.class||
					entityClass == LoginLocalMessage.class||
					entityClass == LoginMessageDone.class) {
				return;
			}
			String name = DatabaseConnection.getTableName(ebeanServer, entityClass);
			StringBuilder queryBuilder = new StringBuilder("SET IDENTITY_INSERT ").append(name);
			if (enable) {
				queryBuilder.append(" ON");
			} else {
				queryBuilder.append(" OFF");
			}
			// The statement runs on the current transaction's connection, because IDENTITY_INSERT
			// is a per-session setting.
			try (Statement stmt = ebeanServer.currentTransaction().connection().createStatement()) {
				stmt.execute(queryBuilder.toString());
			}
		}
	}

	/**
	 * Provides a list of entity classes predicated by foreign keys. It is
	 * guaranteed that an entity class occurs in the list after the classes it
	 * depends on due to foreign keys.
	 * @param ebeanServer The EbeanServer instance to read from.
	 * @param metadata The JDBC metadata to read the table references from.
	 * @param catalog The catalog name of the new database.
	 * @param schema The schema name of the new database.
	 * @return The list of entity classes in the order they can be inserted to
	 * obey to foreign keys.
	 * @throws SQLException Thrown if the metadata cannot be fetched from the
	 * database.
	 */
	private List<Class<?>> findEntityClassesList(
			Database ebeanServer, DatabaseMetaData metadata, String catalog,
			String schema)
	throws SQLException {
		// we need a mapping between table names and entity classes
		Map<String, Class<?>> entityClassesMap = new HashMap<String, Class<?>>();
		// Table names come from the current server's entity classes but are resolved against the
		// new server. A table whose name matches no class is skipped in addTableToResultList.
		for (Class<?> entityClass : DatabaseConnection.getInstance().getServerConfig().getClasses()) {
			entityClassesMap.put(DatabaseConnection.getTableName(ebeanServer, entityClass), entityClass);
		}

		// crawl through the tables
		List<Class<?>> resultList = new ArrayList<Class<?>>();
		ResultSet tablesResultSet = metadata.getTables(catalog, schema, null, new String[]{"TABLE"});
		while (tablesResultSet.next()) {
			addTableToResultList(
					resultList, tablesResultSet.getString(3),
					metadata, catalog, schema, entityClassesMap);
		}
		tablesResultSet.close();

		return resultList;
	}

	/**
	 * Finds all many:many association (M:N) table and provides a mapping of
	 * their names and columns.
	 * @param ebeanServer The EbeanServer instance to read from.
	 * @param metaData The JDBC metadata of the database to read from.
	 * @param catalog The catalog to search tables in or null if the default catalog of the user shall be used.
	 * @param schema The schema to search tables in or null if the default schema of the user shall be used.
	 * @param entityClasses The entities to be copied.
	 * @return The mapping of table names and their column names that represent
	 * 		many-to-many junction tables.
	 * @throws SQLException Thrown when an error occurred during reading the metadata.
	 * @throws DatabaseMigrationException Thrown if an error occurred scanning for junction tables.
	 */
	private Map<String, Set<String>> findManyToManyTables(
			Database ebeanServer, DatabaseMetaData metaData, String catalog, String schema,
			List<Class<?>> entityClasses)
	throws SQLException, DatabaseMigrationException {
		// the following pattern extracts the contents of the generic
		// type parameter of a field
		Pattern genericTypePattern = Pattern.compile(".*<(.*)>.*");

		Map<String, Set<String>> result = new HashMap<String, Set<String>>();

		// crawling through all fields of all classes to find suiting collections
		for (Class<?> entityClass : entityClasses) {
			for (Field field : entityClass.getDeclaredFields()) {
				// ignore static attributes and fields with no supported
				// type of collection
				if (Modifier.isStatic(field.getModifiers()) || !field.isAnnotationPresent(ManyToMany.class) ||
						!Collection.class.isAssignableFrom(field.getType()))
					continue;

				// ignore fields mapped by the other side of the association
				ManyToMany manyToMany = field.getAnnotation(ManyToMany.class);
				// Only the owning side of a many-to-many association is taken, so each junction
				// table is recorded once.
				if (manyToMany.mappedBy() != null && manyToMany.mappedBy().length() > 0)
					continue;

				// extract generic type parameter from field definition
				Matcher genericTypeMatcher = genericTypePattern.matcher(field.toGenericString());
				if (genericTypeMatcher.matches()) {
					// find VO class of referenced entity
					Class<?> referencedType;
					try {
						referencedType = Class.forName(genericTypeMatcher.group(1));
					} catch (ClassNotFoundException e) {
						throw new DatabaseMigrationException("Failed to load VO class of the referenced entity!");
					}
					// not interested in fields we should not copy
					if (!entityClasses.contains(referencedType)) {
						continue;
					}

					// find table for junction table
					String tableName;
					// first. check annotation
					JoinTable joinTable = field.getAnnotation(JoinTable.class);
					// A JoinTable annotation with an empty name falls back to the computed name.
					if (joinTable != null && joinTable.name() != null && joinTable.name().length() > 0) {
						tableName = joinTable.name();
					} else {
						// second. query DatabaseConnection for a name calculated by Ebean
						tableName = DatabaseConnection.getM2MJoinTableName(ebeanServer, entityClass, referencedType);
					}
					// compare M2M table name case-insensitively with the JDBC tables
					boolean foundTable = false;
					ResultSet metaDataResultSet = metaData.getTables(catalog, schema, null, new String[]{"TABLE"});
					try {
						while (metaDataResultSet.next()) {
							if (tableName.equalsIgnoreCase(metaDataResultSet.getString(3))) {
								// take the table name in the case used by the database
								tableName = metaDataResultSet.getString(3);
								foundTable = true;
								break;
							}
						}
					} finally {
						metaDataResultSet.close();
					}
					if (!foundTable) {
						throw new DatabaseMigrationException("Didn't find junction table for class "+entityClass.getName()+", field: "+field.getName());
					}

					// find columns of the corresponding table
					metaDataResultSet = metaData.getColumns(catalog, schema, tableName, null);
					Set<String> columnNames;
					try {
						columnNames = new HashSet<String>();
						while (metaDataResultSet.next()) {
							columnNames.add(metaDataResultSet.getString(4));
						}
					} finally {
						metaDataResultSet.close();
					}
					if (columnNames.size() <= 0) {
						throw new DatabaseMigrationException("Found invalid junction table with no columns: " + tableName);
					}

					result.put(tableName, columnNames);
				}
			}
		}

		return result;
	}

	/**
	 * Internal method for recursively creating a list of entity classes that
	 * needs to be inserted first before filling the specified table to preserve
	 * foreign key constraints.
	 * @param resultList The result list to add the VO class to. Be aware that the
	 * 		order of entity classes in this list is the order to insert them obeying
	 * 		to foreign keys.
	 * @param tablename The table whose entity class shall be added.
	 * @param metadata The database metadata of the JDBC connection.
	 * @param catalog The catalog of the new database.
	 * @param schema The schema of the new database.
	 * @param entityClassesMap A mapping of table names to entity classes so we can
	 * map back by foreign keys to dependent entities.
	 * @throws SQLException Thrown if there was an error reading the JDBC metadata.
	 */
	private void addTableToResultList(
			List<Class<?>> resultList, String tablename,
			DatabaseMetaData metadata, String catalog, String schema,
			Map<String, Class<?>> entityClassesMap)
	throws SQLException {
		Class<?> entityClass = null;
		for(String entityname: entityClassesMap.keySet()) {
			if(entityname.equalsIgnoreCase(tablename)) {
				entityClass = entityClassesMap.get(entityname);
				break;
			}
		}
		if (entityClass == null) {
			// no entity class for this table
			return;
		}

		// the entity may already have been added by a recursive call,
		// so never add twice to result list
		if (resultList.contains(entityClass)) {
			return;
		}

		// get foreign keys for the current table, which references
		// to the tables that must be inserted first
		ResultSet importedForeignKeyResultSet = metadata.getImportedKeys(catalog, schema, tablename);
		Set<String> referencingTables = new HashSet<String>();
		while (importedForeignKeyResultSet.next()) {
			referencingTables.add(importedForeignKeyResultSet.getString(3));
		}
		importedForeignKeyResultSet.close();

		// insert referenced tables (search recursively) first before
		// inserting this table
		for (String referencingTable : referencingTables) {
			// the reference from pmt_originator to account is ignored, as the
			// default accounts of the originators are set after copying the accounts
			if (tablename.equalsIgnoreCase("pmt_originator") && referencingTable.equalsIgnoreCase("account")) {
				continue;
			}
			// skip references of a table to itself
			if (tablename.equals(referencingTable)) {
				continue;
			}
			addTableToResultList(
					resultList, referencingTable,
					metadata, catalog, schema, entityClassesMap);
		}

		// The recursion may already have added this class through a cycle, so it is checked again
		// before adding.
		if (!resultList.contains(entityClass))
			// add entity afterwards
			resultList.add(entityClass);
	}

	/**
	 * Updates the current sequence number of the entity tables in the
	 * given database (only for H2, Oracle and PostgreSQL databases).
	 * @param entityClasses the list of the entity classes to be updated
	 * @param ebeanServer The EbeanServer instance to read from.
	 * @param dbMetaData The database metadata to read from.
	 * @param catalog The catalog. May be null if catalogs are not supported by an RDBMS.
	 * @param schema The schema. May be null if the default schema of the user shall be used. 
	 * @param monitor The progress monitor to update with progress.
	 * @throws SQLException Thrown if an error occurred during executing the SQL
	 * queries.
	 */
	private void updateSequenceNumbers(
			List<Class<?>> entityClasses, Database ebeanServer,
			DatabaseMetaData dbMetaData, String catalog, String schema,
			IProgressMonitorWrapper monitor) throws SQLException {
		monitor.beginTask(Messages.getString(locale, "DatabaseMigration.updatingSequenceNumbers"), entityClasses.size());
		// Only H2, Oracle and PostgreSQL get sequence updates. Other databases use identity
		// columns, whose values are taken from the inserted ids.
		if (dbType != DBType.H2 && dbType != DBType.ORACLE && dbType != DBType.PSQL) {
			monitor.done();
			return;
		}
		ebeanServer.beginTransaction();
		// crawl through the tables which are from VO-type
		ResultSet tablesResultSet = dbMetaData.getTables(catalog, schema, null, new String[]{"TABLE"});
		while (tablesResultSet.next()) {
			// find table name
			String tableName = tablesResultSet.getString(3);
			// only tables of the given entity classes are updated
			boolean foundTable = false;
			for (Class<?> entityClass : entityClasses) {
				if (tableName.equalsIgnoreCase(DatabaseConnection.getTableName(ebeanServer, entityClass))) {
					foundTable = true;
					break;
				}
			}
			if (foundTable) {
				// Finds the first numeric primary key column of the table.
				ResultSet pkResultSet = dbMetaData.getPrimaryKeys(catalog, schema, tableName);
				while (pkResultSet.next()) {
					String columnName = pkResultSet.getString(4);
					ResultSet columnsResultSet = dbMetaData.getColumns(catalog, schema, tableName, columnName);
					// Only the first numeric primary key column gets its sequence advanced. Tables
					// with non-numeric keys are left as they are.
					if (columnsResultSet.next() && isColumnTypeNumeric(columnsResultSet.getInt(5))) {
						// next, set next value of column according to each RDBMS
						updateSequenceNumber(ebeanServer.currentTransaction().connection(), tableName, columnName);
						columnsResultSet.close();
						break;
					}
					columnsResultSet.close();
				}
				pkResultSet.close();
				monitor.worked(1);
			}
		}
		ebeanServer.commitTransaction();
		ebeanServer.endTransaction();
		monitor.done();
	}

	/** 
	 * @param columnType a SQL typecode to be checked, if it represents a numeric (non-floating-point) column type
	 * @return true if columnType is numeric without floating point (e.g. Integer, SmallInt...), false otherwise. 
	 */
	private boolean isColumnTypeNumeric(int columnType) {
		switch (columnType) {
		case java.sql.Types.BIGINT: 
		case java.sql.Types.DECIMAL:
		case java.sql.Types.INTEGER:
		case java.sql.Types.TINYINT:	
		case java.sql.Types.NUMERIC:
		case java.sql.Types.SMALLINT:
			return true;
		default:
			return false;
		}
	}


	/**
	 * Updates the SQL sequence number of a column.
	 * @param connection The open JDBC connection to the database to update.
	 * @param tablename The name of the table to update in.
	 * @param columnname The name of the column in this table.
	 * @throws SQLException if the sequence cannot be updated.
	 */
	private void updateSequenceNumber(Connection connection, String tablename, String columnname) throws SQLException {
		Statement statement = connection.createStatement();
		try {
			// find maximum of values specified till now
			ResultSet maxColResultSet = statement.executeQuery(
					"SELECT MAX(" + columnname + ") FROM " + tablename);
			// MAX over an empty table returns a single NULL row, which getLong reads as 0. The
			// sequence then restarts at 1.
			if (!maxColResultSet.next()) {
				return;
			}
			long maxNumber = maxColResultSet.getLong(1);
			maxColResultSet.close();
			if (dbType == DBType.ORACLE) {
				// Oracle has separate sequences, so Oracle must be updated separately
				ResultSet lastNumberResultSet = statement.executeQuery("SELECT " + tablename + "_SEQ.NEXTVAL FROM DUAL");
				// extract last returned value
				long lastNumber;
				if (lastNumberResultSet.next()) {
					lastNumber = lastNumberResultSet.getLong(1);
				} else {
					lastNumber = 1;
				}
				lastNumberResultSet.close();
				// The sequence is only recreated when it lags behind the data. For example, with
				// MAX(id) = 120 and NEXTVAL = 5, it is dropped and recreated to start at 121.
				if (lastNumber < maxNumber) {
					// sequence is out of sync: re-create it with the latest
					// value found, assuming next call to sequence will yield
					// the next value
					statement.execute("DROP SEQUENCE " + tablename + "_SEQ");
					statement.execute("CREATE SEQUENCE " + tablename + "_SEQ START WITH " + (maxNumber + 1) + " INCREMENT BY 1");
				}
			} else if (dbType == DBType.H2) {
				// H2 uses a sequence called 'tablename'_SEQ
				statement.execute("ALTER SEQUENCE " + tablename + "_SEQ RESTART WITH " + (maxNumber+1));
			} else if (dbType == DBType.PSQL) {
				// PostgreSQL names serial sequences table_column_seq. For example, a maximum id of
				// 42 in account makes account_id_seq restart at 43.
				statement.execute("ALTER SEQUENCE " + tablename + "_" + columnname + "_SEQ RESTART WITH " + (maxNumber+1));
			}
		} finally {
			try {
				statement.close();
			} catch (SQLException e) {
				logger.logWarning("Failed to close SQL statement", e);
			}
		}
	}
}
