/*
 * Checks how saving and deleting keep versions of a record, each test against a fresh H2 database
 * in its own temporary directory with two users. A test saves or deletes an entity with save(user,
 * fourEyes) or delete(user). It then reads back every row that shares the business id, ordered by
 * id, to see which row is current, historic or a proposal and which user created it. The
 * @AfterEach shutdown closes the default server so the next test's @BeforeEach can open a new one.
 */
package de.garvovio.banking.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.vo.HistoryLog.Version;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The versions HistoryLog.save and delete keep: a change leaves the old state as HISTORIC row of
 * the same business id; a four-eyes change waits as PROPOSAL until it is confirmed.
 */
class HistoryLogTest {

	/**
	 * JUnit gives each test a new empty directory, so no rows carry over between tests.
	 */
	@TempDir
	Path dir;

	private User alice;
	private User bob;

	@BeforeEach
	void open() throws Exception {
		// The schema is brought up to date before any rows exist, so the users can only be created
		// after this call.
		TestDatabase.open(dir.toFile());
		alice = TestDatabase.user("alice");
		bob = TestDatabase.user("bob");
	}

	@AfterEach
	void shutdown() {
		DatabaseConnection.shutdown();
	}

	/**
	 * Builds an unsaved SEPA recipient of the first tenant with the same display name and name;
	 * callers save it themselves, with the user and four-eyes flag the test needs.
	 */
	private PaymentRecipient newRecipient(String name) {
		final PaymentRecipient recipient = new PaymentRecipient();
		recipient.setTenant(Tenant.getAllTenants().get(0));
		recipient.setPaymentType(PaymentType.SEPA);
		recipient.setDisplayName(name);
		recipient.setName(name);
		return recipient;
	}

	/**
	 * A change keeps the current state in the row with the original id and copies the old state
	 * into a new row, so index 0 is the current version and later indexes are the historic or
	 * proposed ones.
	 */
	private static List<PaymentRecipient> versions(PaymentRecipient recipient) {
		return DB.find(PaymentRecipient.class).where().eq("businessId", recipient.getBusinessId()).orderBy("id").findList();
	}

	@Test
	void changeKeepsHistoricVersion() {
		final PaymentRecipient recipient = newRecipient("Landlord");
		recipient.save(alice, false);
		assertEquals(Version.CURRENT, recipient.getVersion());
		// The first save sets the business id to the row's own id, and this id is what groups all
		// later versions.
		assertEquals(recipient.getId(), recipient.getBusinessId());

		recipient.setName("New landlord");
		recipient.save(bob, false);
		final List<PaymentRecipient> versions = versions(recipient);
		assertEquals(2, versions.size());
		assertEquals("New landlord", versions.get(0).getName());
		assertEquals(Version.CURRENT, versions.get(0).getVersion());
		// The current row carries the user of the latest save, while the historic copy keeps the
		// creator of the old state.
		assertEquals(bob.getId(), versions.get(0).getCreatedUser().getId());
		assertEquals("Landlord", versions.get(1).getName());
		assertEquals(Version.HISTORIC, versions.get(1).getVersion());
		assertEquals(alice.getId(), versions.get(1).getCreatedUser().getId());
		assertEquals("Landlord", recipient.findHistoricRecipient().getName());
		// Both rows count as entries of this business id: the current one and one historic one.
		assertEquals(2, recipient.findHistoricEntries().findCount());
	}

	@Test
	void fourEyesChangeWaitsForConfirmation() {
		final PaymentRecipient recipient = newRecipient("Landlord");
		recipient.save(alice, false);
		recipient.setName("Fraudster");
		recipient.setHasFourEyesChange(true);
		// With the four-eyes flag set and true passed, the change goes into a separate proposal
		// row and the current row keeps its old name.
		recipient.save(bob, true);

		assertEquals("Landlord", DB.find(PaymentRecipient.class, recipient.getId()).getName(), "the current version is unchanged");
		final PaymentRecipient proposal = versions(recipient).get(1);
		assertEquals(Version.PROPOSAL, proposal.getVersion());
		assertEquals("Fraudster", proposal.getName());
		assertEquals(bob.getId(), proposal.getCreatedUser().getId());
		// Lookups by name see only current versions, so the proposed name is not found.
		assertEquals(1, PaymentRecipient.findRecipientByName(PaymentType.SEPA, "Landlord", recipient.getTenant()).size());
		assertTrue(PaymentRecipient.findRecipientByName(PaymentType.SEPA, "Fraudster", recipient.getTenant()).isEmpty());

		// The user who did not make the change confirms it, which turns the proposal row into the
		// current one.
		proposal.confirm(alice, proposal.getId(), proposal.getBusinessId());
		assertEquals(Version.CURRENT, DB.find(PaymentRecipient.class, proposal.getId()).getVersion());
	}

	@Test
	void sumCoversOnlyTheCurrentVersion() {
		final PeriodicPayment payment = new PeriodicPayment();
		payment.setBank(TestDatabase.bank("Bank"));
		TestDatabase.bankUser(payment.getBank(), alice, "A");
		payment.setRecipient("Landlord");
		payment.setExecutionInterval(PeriodicPayment.ExecutionInterval.MONTHLY);
		payment.setAmount(new BigDecimal("800"));
		payment.setAmountCurrency("EUR");
		// Two saves leave a current row of 850 and a historic row of 800; the count of 1 and the
		// sum of 850 show that historic rows are left out, since including them would give 2 and
		// 1650.
		payment.save(alice, false);
		payment.setAmount(new BigDecimal("850"));
		payment.save(alice, false);

		assertEquals(1, PeriodicPayment.countByCurrency(alice, "EUR", false, false));
		assertEquals(0, new BigDecimal("850").compareTo(PeriodicPayment.sumAmount(alice, "EUR", false, false)));
	}

	@Test
	void deletedEntryStaysAsHistoric() {
		final OpenPayment payment = new OpenPayment();
		payment.setBank(TestDatabase.bank("Bank"));
		payment.setRecipient("Landlord");
		payment.save(alice, false);
		final PaymentRecipient recipient = newRecipient("Landlord");
		recipient.save(alice, false);
		// Deleting a recipient keeps its row, marked deleted and historic, so name lookups no
		// longer return it.
		recipient.delete(bob);

		final PaymentRecipient deleted = DB.find(PaymentRecipient.class, recipient.getId());
		assertEquals(Version.HISTORIC, deleted.getVersion());
		assertTrue(deleted.isDeleted());
		assertTrue(PaymentRecipient.findRecipientByName(PaymentType.SEPA, "Landlord", recipient.getTenant()).isEmpty());
		// OpenPayment deletes all its versions for good
		payment.delete(bob);
		assertEquals(0, DB.find(OpenPayment.class).findCount());
	}
}
