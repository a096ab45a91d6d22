package de.garvovio.banking.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Issue 14: starting the banking service on a workspace.
 */
class BankingServiceTest {

	private static final BLLogger QUIET = new BLLogger() {
		public void logInfo(String message) {
		}

		public void logWarning(String message, Throwable t) {
		}

		public void logError(String message, Throwable t) {
		}
	};

	@Test
	void workspaceWithoutJdbcPropertiesStops(@TempDir Path dir) {
		IOException e = assertThrows(IOException.class, () -> BankingService.start(dir.toFile(), QUIET, null));
		assertEquals("No default database for this tool!", e.getMessage());
		assertFalse(new File(dir.toFile(), "jdbc.properties").exists());
	}
}
