/*
 * Checks that a statement is unique per account and unique id, and that the update handler for
 * version 91 repairs duplicates in a database that lacks the constraint. The test first shows that
 * the same id is allowed on another account but rejected on the same account. It then drops the
 * constraint and inserts two duplicates. Finally it runs the handler's prepareForUpdate on the raw
 * connection of a committed transaction and checks which statement and bookings remain.
 */
package de.garvovio.banking.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.update.DatabaseUpdateHandler;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.persistence.DBType;

import io.ebean.DuplicateKeyException;
import io.ebean.Transaction;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A statement is stored once per account and unique id (uq_cm_statement_1); the update for
 * version 91 removes duplicates of older databases, keeping the one with the most bookings.
 */
class UniqueStatementTest {

	@TempDir
	Path dir;

	@AfterEach
	void shutdown() {
		DatabaseConnection.shutdown();
	}

	/**
	 * Saves the statement first, so the bookings can refer to it, then saves the given number of
	 * bookings at positions 0 to bookings - 1; with 0 only the statement is stored.
	 */
	private static CmStatement statement(Account account, String uniqueId, int bookings) {
		final CmStatement statement = CmStatement.createStatement(uniqueId, CmStatement.Type.MT940, account);
		statement.save();
		for (int i = 0; i < bookings; i++) {
			final CmBooking booking = new CmBooking();
			booking.setAccount(account);
			booking.setStatement(statement);
			booking.setPos(i);
			booking.save();
		}
		return statement;
	}

	@Test
	void oneStatementPerAccountAndUniqueId() throws Exception {
		final DatabaseConnection connection = TestDatabase.open(dir.toFile());
		final BankSettings bank = TestDatabase.bank("Bank");
		final Account account = TestDatabase.account(bank, "DE89370400440532013000", "EUR");
		final Account other = TestDatabase.account(bank, "DE02120300000000202051", "EUR");
		final CmStatement first = statement(account, "2026-001", 0);
		statement(other, "2026-001", 0);
		// The database rejects a second statement with the same account and unique id.
		assertThrows(DuplicateKeyException.class, () -> statement(account, "2026-001", 0));
		// No statement has the first id, so the stored statement is found through the second id.
		assertEquals(first.getId(), CmStatement.findByAccountAndUniqueId(account, "2026-001-new", "2026-001").getId());

		// an older database without the constraint: the update for version 91 keeps the statement
		// with the most bookings and adds the constraint again
		DB.sqlUpdate("alter table cm_statement drop constraint uq_cm_statement_1").execute();
		// Together with the first statement, which has no bookings, there are three statements
		// with 0, 2 and 1 bookings; the update should keep only the one with 2.
		statement(account, "2026-001", 2);
		statement(account, "2026-001", 1);
		final DatabaseUpdateHandler handler = DatabaseUpdateHandler.Finder.findDatabaseUpdateHandler(91);
		// The handler works on the JDBC connection of this transaction, and the commit makes its
		// deletions and the new constraint visible to the queries below.
		try (Transaction t = connection.getServer().beginTransaction()) {
			handler.prepareForUpdate(t.connection(), DBType.H2);
			t.commit();
		}
		assertEquals(1, DB.find(CmStatement.class).where().eq("account", account).findCount());
		assertEquals(2, DB.find(CmBooking.class).where().eq("account", account).findCount());
		// Inserting the duplicate fails again, so the constraint is back.
		assertThrows(DuplicateKeyException.class, () -> statement(account, "2026-001", 0));
	}
}
