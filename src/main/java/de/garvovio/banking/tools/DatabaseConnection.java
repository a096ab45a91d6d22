/*
 * Connects this banking tool to its database with no built-in default settings. At startup it
 * registers every @Entity class found under the de.garvovio.banking.database.vo package with the
 * Ebean configuration, so entities need not be listed by hand.
 */
package de.garvovio.banking.tools;

import de.garvovio.banking.database.api.JdbcSettings;

import io.ebean.config.DatabaseConfig;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import javax.persistence.Entity;

import org.reflections.Reflections;

public class DatabaseConnection extends de.garvovio.banking.database.api.DatabaseConnection {

	protected DatabaseConnection(File workspaceDir) throws IOException {
		super(workspaceDir);
		// Runs after the superclass constructor has finished, and stores this instance in the
		// inherited connection field.
		connection = this;
	}

	@Override
	protected JdbcSettings createDefaultSettings(File workspaceDir) throws IOException {
		// Any path that would fall back to default settings ends in this IOException, so the
		// tool's settings must come from somewhere else.
		throw new IOException("No default database for this tool!");
	}

	@Override
	protected void registerEntityClasses(DatabaseConfig serverConfig) {
		// The package name works as a prefix, so entity classes in sub-packages are found and
		// registered as well.
		Reflections reflections = new Reflections("de.garvovio.banking.database.vo");
		Set<Class<?>> allClasses = 
				reflections.getTypesAnnotatedWith(Entity.class);
		for (Class<?> c : allClasses) {
			serverConfig.addClass(c);
		}
	}

}
