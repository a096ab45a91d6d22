/*
 * Defines a per-version database update hook and a registry that finds the hook for a version
 * number. An implementation is given a workspace directory and a schema name through setters, and
 * then does its work in prepareForUpdate and postProcessUpdate against an open JDBC connection and
 * the database type. Finder keeps a fixed map from version number to handler class. Each lookup
 * builds a new handler instance by reflection, so no handler state is shared between lookups.
 */
package de.garvovio.banking.database.update;

import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public interface DatabaseUpdateHandler {
	
	static final Logger LOGGER = Logger.getLogger(DatabaseUpdateHandler.class.getName());
	
	
	public void setWorkspace(File workspace);
	
	
	public void setSchema(String schema);
	
	
	public void prepareForUpdate(Connection con, DBType dbType) throws SQLException;
	
	
	public void postProcessUpdate(Connection con, DBType dbType) throws SQLException;

	
	public static final class Finder{
		
		/**
		 * Keys are version numbers. A version without an entry here has no handler, and
		 * findDatabaseUpdateHandler returns null for it.
		 */
		private static final Map<Integer,Class<? extends DatabaseUpdateHandler>> knownHandlers = new HashMap<Integer,Class<? extends DatabaseUpdateHandler>>();
		
		
		static {
			knownHandlers.put(77, DatabaseUpdateHandler77.class);
			knownHandlers.put(90, DatabaseUpdateHandler90.class);
			knownHandlers.put(91, DatabaseUpdateHandler91.class);
			knownHandlers.put(96, DatabaseUpdateHandler96.class);
			knownHandlers.put(100, DatabaseUpdateHandler100.class);
			knownHandlers.put(103, DatabaseUpdateHandler103.class);
			knownHandlers.put(171, DatabaseUpdateHandler171.class);
			knownHandlers.put(187, DatabaseUpdateHandler187.class);
			knownHandlers.put(196, DatabaseUpdateHandler196.class);
			knownHandlers.put(213, DatabaseUpdateHandler213.class);
			knownHandlers.put(215, DatabaseUpdateHandler215.class);
			knownHandlers.put(225, DatabaseUpdateHandler225.class);
			knownHandlers.put(226, DatabaseUpdateHandler226.class);
			knownHandlers.put(227, DatabaseUpdateHandler227.class);
			knownHandlers.put(228, DatabaseUpdateHandler228.class);
			knownHandlers.put(240, DatabaseUpdateHandler240.class);
			knownHandlers.put(410, DatabaseUpdateHandler410.class);
		}
				
		
		
		private Finder() {
			// Do nothing
		}
		
		
		/**
		 * Returns a new instance on every call, never a cached one. It returns null both when no
		 * class is registered for forVersion and when construction fails, so callers cannot tell
		 * those two cases apart. Construction failures are logged at SEVERE.
		 */
		public static DatabaseUpdateHandler findDatabaseUpdateHandler(final int forVersion) {
			Class<? extends DatabaseUpdateHandler> knownHandler = knownHandlers.get(forVersion);
			if (knownHandler == null) {
				return null;
			}
			try {
				// Needs an accessible no-argument constructor. The handlers shown declare no
				// constructor, so they rely on the implicit public default one.
				return knownHandler.getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				LOGGER.log(Level.SEVERE, "Error creating DatabaseUpdateHandler", e);
				return null;
			}
		}
	}

}
