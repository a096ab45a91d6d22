/*
 * Checks, in a workspace that is started once in a temporary directory and shared by all tests,
 * which order or file types each PreScheduler returns and which from and to dates it gives. Each
 * test creates its own bank by name through TransferWorkspace, changes that bank's settings, and
 * then asks the PreScheduler. Dates are compared as YYMMDD strings that daysAgo builds from the
 * current clock. The last test processes an HTD answer for one user and checks which user
 * FetchScheduler.assignActiveBankUser picks.
 */
package de.garvovio.banking.transfer.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.garvovio.banking.api.CustomerProtocolSettings;
import de.garvovio.banking.api.HTDProcessing;
import de.garvovio.banking.api.ProtocolFormat;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.CmBank;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.mt940.api.CMBank;
import de.garvovio.banking.mt940.api.DtiPreScheduler;
import de.garvovio.banking.mt940.api.StatementsPreScheduler;
import de.garvovio.banking.sepa.api.SepaNotificationPreScheduler;
import de.garvovio.bcs.core.YYMMDD;

import java.io.InputStream;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The order types and date ranges the PreSchedulers hand to the fetch scheduler, from
 * the bank's settings and the date of the last fetch.
 */
class PreSchedulerTest {

	@TempDir
	static Path dir;

	@BeforeAll
	static void start() throws Exception {
		TransferWorkspace.start(dir.toFile());
	}

	@AfterAll
	static void stop() {
		TransferWorkspace.stop();
	}

	/**
	 * The scheduler carries only a bank user; no bank is set on it directly, yet the tests read
	 * the bank back with s.getBank() to change its settings.
	 */
	private static Scheduler scheduler(String bankName) {
		BankSettings bank = TransferWorkspace.bank(bankName);
		Scheduler s = new Scheduler();
		s.setBankUser(TransferWorkspace.bankUser(bank, "USER1"));
		return s;
	}

	/**
	 * Counts back from now with Calendar, which rolls over months and years, so daysAgo(1) run on
	 * 1 March gives the last day of February as YYMMDD.
	 */
	private static String daysAgo(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -days);
		return new YYMMDD(c.getTimeInMillis()).toString();
	}

	@Test
	void customerProtocolAndNotifications() {
		Scheduler s = scheduler("Protocol Bank");
		// With the customer protocol switched on in format HAC, HAC is the single type the
		// protocol PreScheduler asks for.
		CustomerProtocolSettings.byBank(s.getBank()).set(true, ProtocolFormat.HAC);
		CustomerProtocolPreScheduler protocol = new CustomerProtocolPreScheduler();
		assertEquals(Set.of("HAC"), protocol.getOrderOrFileTypes(s));
		// from yesterday until a fetch is recorded, then from that day; never an end date
		assertEquals(daysAgo(1), protocol.getFromDate(s).toString());
		protocol.setLastFetchDate(s, YYMMDD.getInstance("250301"));
		assertEquals("250301", protocol.getFromDate(s).toString());
		assertNull(protocol.getToDate(s));

		// All six notification flags are set explicitly, so only credit and debit notifications
		// are on; save() stores them before the PreScheduler is asked.
		NotificationSettings settings = NotificationSettings.getForBank(s.getBank());
		settings.setFetchCreditNotifications(true);
		settings.setFetchDebitNotifications(true);
		settings.setFetchInstantNotifications(false);
		settings.setFetchCallbackNotifications(false);
		settings.setFetchVopNotifications(false);
		settings.setFetchForeignNotifications(false);
		settings.save();
		SepaNotificationPreScheduler notifications = new SepaNotificationPreScheduler();
		// The expected set is built from the settings' own fetch types, so the test does not fix
		// which order types credit and debit notifications map to.
		assertEquals(Set.of(settings.getFetchTypeForCreditNotifications(), settings.getFetchTypeForDebitNotifications()),
				notifications.getOrderOrFileTypes(s));
		// Before any fetch is recorded, notifications start from today (zero days back), whereas
		// the protocol PreScheduler starts from yesterday.
		assertEquals(daysAgo(0), notifications.getFromDate(s).toString());
		notifications.setLastFetchDate(s, YYMMDD.getInstance("250301"));
		assertEquals("250301", notifications.getFromDate(s).toString());
	}

	@Test
	void statementsDtiFreeAndHvz() {
		Scheduler s = scheduler("Statement Bank");
		// Statements are fetched as C53 and C54 is fetched by date; save() stores both before the
		// PreSchedulers read them.
		CMBank cmBank = CMBank.get(s.getBank());
		cmBank.setStatementFetchActivated(true);
		cmBank.setStatementFetchType("C53");
		cmBank.setC54FetchActivated(true);
		cmBank.setC54FetchMode(CmBank.FetchMode.DATE);
		cmBank.save();
		StatementsPreScheduler statements = new StatementsPreScheduler();
		// Only the statement type comes back here; the C54 type is asked for by DtiPreScheduler
		// below.
		assertEquals(Set.of("C53"), statements.getOrderOrFileTypes(s));
		statements.setLastFetchDate(s, YYMMDD.getInstance("250301"));
		assertEquals("250301", statements.getFromDate(s).toString());
		// by date, before the first fetch: the last 24 hours
		DtiPreScheduler dti = new DtiPreScheduler();
		assertEquals(Set.of(cmBank.getC54FetchType()), dti.getOrderOrFileTypes(s));
		assertEquals(daysAgo(1), dti.getFromDate(s).toString());

		// days counted back from today, or no range at all
		FreePreScheduler free = new FreePreScheduler();
		// Semicolon-separated parameters: the first field switches the date range on, the second
		// and third count days back for the from and to date, and the last two stay empty; run on
		// the 10th, the range is the 3rd to the 9th.
		s.setParameter("true;7;1;;");
		assertEquals(daysAgo(7), free.getFromDate(s).toString());
		assertEquals(daysAgo(1), free.getToDate(s).toString());
		// With the first field false, the same day counts give no from date.
		s.setParameter("false;7;1;;");
		assertNull(free.getFromDate(s));

		// HVZPreScheduler asks for HVZ alone and gives no from date, even with the parameter set
		// above.
		HVZPreScheduler hvz = new HVZPreScheduler();
		assertEquals(Set.of("HVZ"), hvz.getOrderOrFileTypes(s));
		assertNull(hvz.getFromDate(s));
	}

	/** The fetch scheduler takes the first READY user of the bank that may fetch the scheduler's types. */
	@Test
	void assignedUserMayFetchTheTypes() throws Exception {
		BankSettings bank = TransferWorkspace.bank("Assign Bank");
		BankUser first = TransferWorkspace.bankUser(bank, "USER1");
		BankUser second = TransferWorkspace.bankUser(bank, "USER2");
		// the first user may fetch STA only
		try (InputStream in = getClass().getResourceAsStream("htd-cct.xml")) {
			// Processing the HTD resource for the first user gives it its allowed types; the
			// second user has no HTD processed.
			new HTDProcessing().handleHtdFromInputStream(first, in);
		}
		Scheduler s = new Scheduler();
		s.setBank(bank);
		// C53 is outside the first user's STA, so the first user is passed over and the second is
		// assigned.
		s.setOrderOrFileType("C53");
		assertEquals(second.getId(), FetchScheduler.assignActiveBankUser(s).getId());
		// a customer protocol scheduler's type comes from the bank's settings
		CustomerProtocolSettings.byBank(bank).set(true, ProtocolFormat.HAC);
		// A fresh Scheduler keeps the earlier C53 type from carrying over; HAC, set just above, is
		// also outside STA, so the second user is chosen again.
		s = new Scheduler();
		s.setBank(bank);
		s.setOrderOrFileType(CustomerProtocolPreScheduler.class.getName());
		assertEquals(second.getId(), FetchScheduler.assignActiveBankUser(s).getId());
	}
}
