/*
 * Holds the JDBC connection settings of a workspace and persists them to a properties file,
 * jdbc.properties in the workspace directory by default. Settings come either from a database type
 * plus URL and credentials, or from loading a file. Loading a file that still holds a plain
 * jdbc.password encrypts it and rewrites the file with jdbc.password.enc, while the plain value
 * stays in memory. getJdbcUrl expands the ${workspace_loc} token, and getEbeanProperties hands
 * driver, URL, user and an optional password to an Ebean data source.
 */
package de.garvovio.banking.database.api;

import de.garvovio.persistence.DBType;
import de.garvovio.util.HexTool;
import de.garvovio.zkasecurity.InvalidPasswordException;
import de.garvovio.zkasecurity.KeyStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public final class JdbcSettings {

	private static final String PROP_DRIVER = "jdbc.driver";
	private static final String PROP_URL = "jdbc.url";
	private static final String PROP_USER = "jdbc.user";
	private static final String PROP_PASSWORD = "jdbc.password";
	/**
	 * Hex text of the KeyStore-encrypted password, written in place of the plain password key.
	 */
	private static final String PROP_PASSWORD_ENC = "jdbc.password.enc";
	private static final String PROP_SCHEMA = "jdbc.schema";
	
	public static final String JDBC_PROPERTIES = "jdbc.properties";
	public static final String JDBC_READONLY_PROPERTIES = "jdbc.readonly.properties";
	
	/**
	 * Used to expand ${workspace_loc} in the URL. If it is null, the URL is returned unchanged.
	 */
	private final File workspaceDir;
	private final File propertiesFile;
	
	private String jdbcDriver;
	
	private String jdbcUrl;
	
	private String dbUser;
	
	private String dbPassword;
	
	private String dbSchema;
	
	/**
	 * Maps the database type to a driver class and throws a RuntimeException for any other type.
	 * The schema stays null, and nothing is written until storeSettings.
	 */
	public JdbcSettings(File workspaceDir, DBType dbType, String jdbcUrl, String dbUser, String dbPassword) {
		this.workspaceDir = workspaceDir;
		this.propertiesFile = new File(workspaceDir, JDBC_PROPERTIES);
		if( dbType == DBType.H2 ) {
			this.jdbcDriver = "org.h2.Driver";
		}
		else if( dbType == DBType.HSQL ) {
			this.jdbcDriver = "org.hsqldb.jdbc.JDBCDriver";
		}
		else if( dbType == DBType.MYSQL ) {
			this.jdbcDriver = "com.mysql.cj.jdbc.Driver";
		}
		else if( dbType == DBType.MSSQL ) {
			this.jdbcDriver = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
		}
		else if( dbType == DBType.ORACLE ) {
			this.jdbcDriver = "oracle.jdbc.driver.OracleDriver";
		}
		else if( dbType == DBType.PSQL ) {
			this.jdbcDriver = "org.postgresql.Driver";
		}
		else if( dbType == DBType.MARIADB ) {
			this.jdbcDriver = "org.mariadb.jdbc.Driver";
		}
		else {
			throw new RuntimeException("Invalid database type: " + dbType);
		}
		this.jdbcUrl = jdbcUrl;
		this.dbUser = dbUser;
		this.dbPassword = dbPassword;
		
	}

	public JdbcSettings(File workspaceDir) throws IOException {
		this(workspaceDir, new File(workspaceDir, JDBC_PROPERTIES));
	}

	public JdbcSettings(File workspaceDir, File propertiesFile) throws IOException {
		this.workspaceDir = workspaceDir;
		this.propertiesFile = propertiesFile;
		
		Properties jdbcProperties = new Properties();
		// A missing or unreadable file surfaces as an IOException from this constructor.
		try (InputStream propertiesInputStream = Files.newInputStream(propertiesFile.toPath())) {
			jdbcProperties.load(propertiesInputStream);
		}
		this.jdbcDriver = jdbcProperties.getProperty(PROP_DRIVER);
		this.jdbcUrl = jdbcProperties.getProperty(PROP_URL);
		this.dbUser = jdbcProperties.getProperty(PROP_USER);
		// Besides reading, this can rewrite propertiesFile when it still holds a plain password.
		this.dbPassword = getPasswordFromProperties(jdbcProperties, propertiesFile);
		this.dbSchema = jdbcProperties.getProperty(PROP_SCHEMA);
	}

	public String getJdbcDriver() {
		return jdbcDriver;
	}

	public void setJdbcDriver(String jdbcDriver) {
		this.jdbcDriver = jdbcDriver;
	}

	public String getJdbcUrl() {
		if( jdbcUrl != null ) {
			if( workspaceDir != null ) {
				// For example, "jdbc:h2:${workspace_loc}/db" with workspace "/ws" becomes
				// "jdbc:h2:/ws/db".
				return jdbcUrl.replace("${workspace_loc}", workspaceDir.getAbsolutePath());
			}
			else {
				return jdbcUrl;
			}
		}
		else {
			return null;
		}
	}
	/**
	 * Returns the URL with the token unexpanded, which is the form storeSettings writes.
	 */
	public String getPlainJdbcUrl() {
		return jdbcUrl;
	}

	public void setJdbcUrl(String jdbcUrl) {
		this.jdbcUrl = jdbcUrl;
	}

	public String getDbUser() {
		return dbUser;
	}

	public void setDbUser(String dbUser) {
		this.dbUser = dbUser;
	}

	public String getDbPassword() {
		return dbPassword;
	}

	public void setDbPassword(String dbPassword) {
		this.dbPassword = dbPassword;
	}

	public String getSchema() {
		// With no schema set on Oracle, the schema defaults to the upper-cased user name, for
		// example "bank" becomes "BANK".
		if( dbSchema == null && getDbType() == DBType.ORACLE && dbUser != null ) {
			return dbUser.toUpperCase();
		}
		return dbSchema;
	}

	public void setSchema(String dbSchema) {
		this.dbSchema = dbSchema;
	}

	/**
	 * Reverse mapping from the driver class name. The older com.mysql.jdbc.Driver is also
	 * accepted, and unrecognized drivers give null.
	 */
	public DBType getDbType() {
		if( jdbcDriver == null ) {
			return null;
		}
		if( "org.h2.Driver".equals(jdbcDriver) ) {
			return DBType.H2;
		}
		if( "com.mysql.jdbc.Driver".equals(jdbcDriver) || "com.mysql.cj.jdbc.Driver".equals(jdbcDriver) ) {
			return DBType.MYSQL;
		}
		if( "com.microsoft.sqlserver.jdbc.SQLServerDriver".equals(jdbcDriver) ) {
			return DBType.MSSQL;
		}
		if( "oracle.jdbc.driver.OracleDriver".equals(jdbcDriver) ) {
			return DBType.ORACLE;
		}
		if( "org.postgresql.Driver".equals(jdbcDriver) ) {
			return DBType.PSQL;
		}
		if( "org.mariadb.jdbc.Driver".equals(jdbcDriver) ) {
			return DBType.MARIADB;
		}
		return null;
	}
	
	/**
	 * With a password set, the properties are written through getPasswordFromProperties. It encrypts
	 * the plain password, replaces jdbc.password with jdbc.password.enc, and stores the file.
	 * Without a password, the properties are stored directly.
	 */
	public void storeSettings() throws IOException {
		Properties jdbcProperties = new Properties();
		// Properties rejects null values with a NullPointerException, so driver, URL and user must
		// be set before storing. Only schema and password are optional.
		jdbcProperties.setProperty(PROP_DRIVER, jdbcDriver);
		// The raw URL is stored so the ${workspace_loc} token survives.
		jdbcProperties.setProperty(PROP_URL, jdbcUrl);
		jdbcProperties.setProperty(PROP_USER, dbUser);
		if( dbSchema != null ) {
			jdbcProperties.setProperty(PROP_SCHEMA, dbSchema);
		}
		if( dbPassword != null ) {
			jdbcProperties.setProperty(PROP_PASSWORD, dbPassword);
			// The return value is ignored. The call runs for its side effect of encrypting the
			// password and writing the file.
			getPasswordFromProperties(jdbcProperties, propertiesFile);
		}
		else {
			storeProperties(jdbcProperties, propertiesFile);
		}
	}

	// A plain password gets encrypted and the properties are written back to the file;
	// otherwise the encrypted password is decrypted.
	private String getPasswordFromProperties(Properties properties, File propertiesFile) throws IOException {
		final String plainPassword = properties.getProperty(PROP_PASSWORD);
		// The same fixed key both encrypts and decrypts, so a stored value can only be read back
		// with this exact key.
		final char[] password = {'P','L','A','C','E','H','O','L','D','E','R'};
		if( plainPassword != null ) {
			try {
				byte[] encPassword = KeyStore.encryptData(plainPassword.getBytes(StandardCharsets.UTF_8), password);
				properties.setProperty(PROP_PASSWORD_ENC, HexTool.toHex(encPassword));
				// After this, the file holds only the encrypted form, and later loads take the
				// decrypt branch.
				properties.remove(PROP_PASSWORD);
				
				storeProperties(properties, propertiesFile);
			}
			catch (InvalidPasswordException pwd) {
				throw new IOException(pwd);
			}
			return plainPassword;
		}
		else {
			final String encPasswordHex = properties.getProperty(PROP_PASSWORD_ENC);
			// An empty encrypted value counts as absent and yields a null password.
			if( encPasswordHex != null && encPasswordHex.length() > 0 ) {
				try {
					return new String(KeyStore.decryptData(HexTool.fromHex(encPasswordHex), password), StandardCharsets.UTF_8);
				}
				catch (InvalidPasswordException pwd) {
					throw new IOException(pwd);
				}
			}
		}
		return null;
	}

	private static void storeProperties(Properties properties, File propertiesFile) throws IOException {
		// A null file means nothing is written, without any error.
		if( propertiesFile != null ) {
			File parentDir = propertiesFile.getParentFile();
			if( parentDir != null ) {
				// The mkdirs result is not checked. If the directory cannot be created,
				// newOutputStream below throws.
				parentDir.mkdirs();
			}
			// newOutputStream truncates an existing file, so the whole file is replaced by these
			// properties.
			try (OutputStream propFileOutputStream = Files.newOutputStream(propertiesFile.toPath())) {
				properties.store(propFileOutputStream, null);
			}
		}
	}

	public Properties getEbeanProperties() {
		Properties dsConfig = new Properties();
		dsConfig.put("driver", getJdbcDriver());
		dsConfig.put("url", getJdbcUrl());
		dsConfig.put("username", getDbUser());
		// The password key is left out when there is no password, since Properties cannot hold a
		// null value. Driver, URL and user get no such check.
		if( getDbPassword() != null ) {
			dsConfig.put("password", getDbPassword());
		}
		return dsConfig;
	}
}
