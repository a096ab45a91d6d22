/*
 * Sets up the Ebean databases from connection settings stored in the workspace directory. The
 * constructor loads jdbc.properties, or writes defaults from the subclass if the file is missing.
 * It then registers the default database "bl" with the subclass's entity classes. If
 * jdbc.readonly.properties is present, it also registers a "readonly" database and switches on
 * read routing in DB. The static fields hold the instance that the static getters, shutdown and
 * createNewEbeanServer rely on. doUpdates then detects the database type and runs pending update
 * scripts.
 */
package de.garvovio.banking.database.api;

import de.garvovio.banking.database.DatabaseUpdateRunner;
import de.garvovio.banking.database.vo.ApplicationInfo;
import de.garvovio.persistence.DBType;

import io.ebean.Database;
import io.ebean.DatabaseFactory;
import io.ebean.Transaction;
import io.ebean.config.DatabaseConfig;
import io.ebean.config.TableName;
import io.ebean.config.dbplatform.IdType;
import io.ebean.config.dbplatform.mariadb.MariaDbPlatform;
import io.ebeaninternal.api.SpiEbeanServer;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

public abstract class DatabaseConnection {

	/**
	 * Must be non-null before getDatabaseType, getDatabaseSchema, createNewEbeanServer or
	 * doUpdates run, because each one dereferences it directly.
	 */
	protected static DatabaseConnection connection;

	protected static DatabaseConnection readonlyConnection;

	/**
	 * Null until setDbType is called, for example by doUpdates. Until then getDatabaseType throws
	 * a NullPointerException.
	 */
	protected DBType dbType;
	private final DatabaseConfig serverConfig;
	private final Database server;
	protected final JdbcSettings jdbcSettings;

	public static DatabaseConnection getInstance() {
		return connection;
	}

	public static String getDatabaseType() {
		return connection.dbType.toString();
	}

	public static String getDatabaseSchema() {
		return connection.jdbcSettings.getSchema();
	}

	/**
	 * In Ebean, shutdown(true, false) closes the data source but keeps the JDBC driver registered.
	 * Each field is nulled after shutdown, so a second call does nothing.
	 */
	public static void shutdown() {
		if (connection != null) {
			connection.server.shutdown(true, false);
			connection = null;
		}
		if (readonlyConnection != null) {
			readonlyConnection.server.shutdown(true, false);
			readonlyConnection = null;
		}
	}

	/**
	 * Creates an extra non-default database named "blnew" for other settings. It copies the entity
	 * classes from the current instance's config, so getInstance must already be set.
	 */
	public static Database createNewEbeanServer(JdbcSettings jdbc) {
		DatabaseConfig serverConfig = initEbeanServerConfig("blnew", jdbc, false);
		for (Class<?> c : getInstance().getServerConfig().getClasses()) {
			serverConfig.addClass(c);
		}
		return DatabaseFactory.create(serverConfig);
	}

	/**
	 * createDefaultSettings and registerEntityClasses are called from this constructor, so
	 * subclass overrides run before the subclass's own field initialisers and constructor body.
	 */
	protected DatabaseConnection(File workspaceDir) throws IOException {
		final File jdbcPropertiesFile = new File(workspaceDir, "jdbc.properties");
		if (jdbcPropertiesFile.exists()) {
			jdbcSettings = new JdbcSettings(workspaceDir);
		} else {
			// The defaults are written back to the workspace so the next start takes the file
			// branch.
			jdbcSettings = this.createDefaultSettings(workspaceDir);
			jdbcSettings.storeSettings();
		}


		// Registered as the default server, so the io.ebean.DB static calls and the non-readonly
		// paths in DB use it.
		serverConfig = initEbeanServerConfig("bl", jdbcSettings, true);
		this.registerEntityClasses(serverConfig);
		server = DatabaseFactory.create(serverConfig);

		//try to create another read-only connection
		final File readonlyPropertiesFile = new File(workspaceDir, "jdbc.readonly.properties");
		// The readonly database is not kept in a field. Because the config registers it, it is
		// reachable later through io.ebean.DB.byName("readonly").
		if (readonlyPropertiesFile.isFile()) {
			final JdbcSettings readonlyJdbc = new JdbcSettings(workspaceDir, readonlyPropertiesFile);
			final DatabaseConfig readonlyServerConfig = initEbeanServerReadonlyConfig(readonlyJdbc);
			this.registerEntityClasses(readonlyServerConfig);
			DatabaseFactory.create(readonlyServerConfig);
			// The flag is static, so the last constructed connection decides routing for the whole
			// process.
			DB.USE_READONLY_DB = true;
			System.out.println("Using a readonly-database connection to speed up.");
		} else {
			DB.USE_READONLY_DB = false;
			System.out.println("Not using a readonly-database connection.");
		}
	}

	public Database getServer() {
		return server;
	}

	public void setDbType(DBType dbType) {
		this.dbType = dbType;
	}

	public DBType getDbType() {
		return dbType;
	}

	protected abstract JdbcSettings createDefaultSettings(File workspaceDir) throws IOException;


	/**
	 * Without the auto server the URL becomes "jdbc:h2:${workspace_loc}/bl;IGNORECASE=true".
	 */
	protected JdbcSettings getDefaultDataSourceConfig(File workspace, boolean useAutoServer) {
		// The result with auto server is
		// "jdbc:h2:${workspace_loc}/bl;AUTO_SERVER=true;AUTO_SERVER_PORT=9090;IGNORECASE=true".
		// The placeholder is kept literally here. (H2 2.x always uses MVCC and rejects ";MVCC=true".)
		StringBuilder urlBuilder = new StringBuilder("jdbc:h2:");
		urlBuilder.append("${workspace_loc}/bl");
		if (useAutoServer) {
			urlBuilder.append(";AUTO_SERVER=true;AUTO_SERVER_PORT=9090");
		}
		urlBuilder.append(";IGNORECASE=true");

		return new JdbcSettings(workspace, DBType.H2, urlBuilder.toString(), "bl", "_bl_");

	}

	/**
	 * Properties are loaded first, then name, DDL, default and register flags are set. Those
	 * settings therefore always override the properties file. Ebean never creates or runs DDL
	 * here; schema changes go through doUpdates.
	 */
	private static DatabaseConfig initEbeanServerConfig(String name, JdbcSettings jdbcSettings, boolean defaultServer) {
		DatabaseConfig serverConfig = new DatabaseConfig();
		serverConfig.loadFromProperties(jdbcSettings.getEbeanProperties());
		serverConfig.setName(name);
		serverConfig.setDdlGenerate(false);
		serverConfig.setDdlRun(false);
		serverConfig.setDefaultServer(defaultServer);
		serverConfig.setRegister(true);

		//suppress the default lookup of ddl scripts
		serverConfig.setResourceDirectory(".");

		// Only the first matching URL prefix applies. For example, "jdbc:oracle:thin:..." gets
		// sequence ids and nothing else. URLs matching none of the prefixes keep Ebean's detected
		// defaults.
		if (jdbcSettings.getJdbcUrl().startsWith("jdbc:h2:")
			|| jdbcSettings.getJdbcUrl().startsWith("jdbc:oracle")) {
			serverConfig.setIdType(IdType.SEQUENCE);
		}
		else if (jdbcSettings.getJdbcUrl().startsWith("jdbc:sqlserver:")) {
			serverConfig.setDatabasePlatformName("sqlserver16");
		} else if (jdbcSettings.getJdbcUrl().startsWith("jdbc:mariadb")) {
			MariaDbPlatform platform = new MariaDbPlatform();
			platform.setForwardOnlyHintOnFindIterate(false);
			serverConfig.setDatabasePlatform(platform);
		}

		return serverConfig;
	}

	private static DatabaseConfig initEbeanServerReadonlyConfig(JdbcSettings jdbcSettings) {
		return initEbeanServerConfig("readonly", jdbcSettings, false);
	}

	public DatabaseConfig getServerConfig() {
		return serverConfig;
	}

	public void switchIdentityInsert(Class<?> type, boolean on) throws SQLException {
		// Does nothing unless the type is MSSQL and the class is not ApplicationInfo. For on=true
		// it executes "SET IDENTITY_INSERT <qualified table> ON" in its own committed transaction.
		if (this.dbType == DBType.MSSQL && type != ApplicationInfo.class) {
			StringBuilder queryBuilder = new StringBuilder("SET IDENTITY_INSERT ").append(this.getTableName(type));
			if (on) {
				queryBuilder.append(" ON");
			} else {
				queryBuilder.append(" OFF");
			}

			try (Transaction t = DB.beginTransaction()) {
				Statement stmt = t.connection().createStatement();
				stmt.execute(queryBuilder.toString());
				t.commit();
			}
		}
	}

	public String getTableName(Class<?> type) {
		// Uses the default config's naming convention, so the qualified name can include a schema
		// prefix.
		return this.serverConfig.getNamingConvention().getTableName(type).getQualifiedName();
	}

	public static String getM2MJoinTableName(Database server, Class<?> lhsClass, Class<?> rhsClass) {
		// The cast works only for Database instances that implement SpiEbeanServer, as Ebean's own
		// servers do. It reads the given server's config, which may differ from the instance's.
		DatabaseConfig config = ((SpiEbeanServer) server).config();
		TableName lhs = config.getNamingConvention().getTableName(lhsClass);
		TableName rhs = config.getNamingConvention().getTableName(rhsClass);
		return config.getNamingConvention().getM2MJoinTableName(lhs, rhs).getQualifiedName();
	}

	public static String getTableName(Database server, Class<?> type) {
		DatabaseConfig config = ((SpiEbeanServer) server).config();
		return config.getNamingConvention().getTableName(type).getQualifiedName();
	}

	public void doUpdates(DatabaseUpdateRunner runner) throws SQLException {
		// The schema comes from the static connection, not from this object. The detected type is
		// stored on getInstance().
		DBType dbType = runner.checkDatabaseConnection(this.getServer(), null, DatabaseConnection.connection.jdbcSettings.getSchema());
		DatabaseConnection.getInstance().setDbType(dbType);

		//check, what updates are possible and perform them
		Map<Integer, String> updateMap = runner.findDatabaseUpdateScripts(this.getServer(), dbType);
		// Scripts run in the iteration order of the map the runner returns, so that map's order
		// must be the intended version order, as in a sorted map.
		for (Integer version : updateMap.keySet()) {
			runner.executeUpdate(this.getServer(), dbType, DatabaseConnection.connection.jdbcSettings.getSchema(), updateMap.get(version), version);
		}
	}

	/**
	 * Called once for the default config and once for the readonly config, so it must add classes
	 * to whatever fresh config it receives.
	 */
	protected abstract void registerEntityClasses(DatabaseConfig config);
}
