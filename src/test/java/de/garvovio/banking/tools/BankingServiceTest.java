/*
 * Drives BankingService.start and stop against temporary workspaces. Start is refused for a
 * workspace without jdbc.properties, and a started service leaves Ebean's own shutdown hook
 * unregistered. Fetched camt.053 files are post-processed into statements without duplicates. A
 * full start against an EbicsBankServer runs three scheduled fetches end to end. That last test
 * builds the database, bank, keys and schedulers itself, shuts the connection down, lets start
 * reopen it with the login password, and then polls the Scheduler rows until each has a last
 * fetch. The static DatabaseConnection is shut down after every test, so the next one begins
 * without an open database.
 */
package de.garvovio.banking.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.CustomerProtocolSettings;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.ProtocolFormat;
import de.garvovio.banking.api.TestWorkspace;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.bank.DatabaseToken;
import de.garvovio.banking.bank.PropertiesKeys;
import de.garvovio.banking.core.EbicsWorker;
import de.garvovio.banking.database.DatabaseUpdateRunner;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.vo.AutomaticExport;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.PtkEntry;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.mt940.api.CMBank;
import de.garvovio.banking.mt940.api.StatementsPreScheduler;
import de.garvovio.banking.sepa.api.SepaNotificationPreScheduler;
import de.garvovio.banking.transfer.api.CustomerProtocolPreScheduler;
import de.garvovio.banking.transfer.api.FetchScheduler;
import de.garvovio.banking.transfer.api.NotificationSettings;
import de.garvovio.banking.transfer.api.TransferWorkspace;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.util.BLLogger;

import io.ebean.event.ShutdownManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.ebics.EbicsBankServer;

/**
 * Starting the banking service on a workspace, and the processing it registers for
 * fetched files.
 */
class BankingServiceTest {

	/**
	 * One logger from TestWorkspace, passed to every start, setup call and worker.
	 */
	private static final BLLogger QUIET = TestWorkspace.QUIET;

	@TempDir
	Path dir;

	/**
	 * Runs after every test, also after a failed one, so no database connection is left open for
	 * the next test.
	 */
	@AfterEach
	void stop() {
		DatabaseConnection.shutdown();
	}

	@Test
	void workspaceWithoutJdbcPropertiesStops() {
		// Without jdbc.properties, start throws this IOException and does not write the file.
		IOException e = assertThrows(IOException.class, () -> BankingService.start(dir.toFile(), QUIET, null));
		assertEquals("No default database for this tool!", e.getMessage());
		assertFalse(new File(dir.toFile(), "jdbc.properties").exists());
	}

	@Test
	void stopAloneShutsTheDatabaseDown() throws Exception {
		// Ebean's own shutdown hook would shut the database down beside stop(), taking the same two
		// locks in the other order
		TestWorkspace.writeJdbcProperties(dir.toFile());
		BankingService.start(dir.toFile(), QUIET, null);
		// The hook field is read by reflection; removeShutdownHook returns false when that thread
		// is not registered, which is what the test requires after start.
		Field hook = ShutdownManager.class.getDeclaredField("shutdownHook");
		hook.setAccessible(true);
		assertFalse(Runtime.getRuntime().removeShutdownHook((Thread) hook.get(null)));
	}

	@Test
	void fetchedCamtStatementsLandInTheDatabase() throws Exception {
		TestWorkspace.writeJdbcProperties(dir.toFile());
		assertEquals(0, BankingService.start(dir.toFile(), QUIET, null));
		BankSettings bank = new BankSettings();
		// ids of their own: CMBank keeps the banks' settings by id for the JVM's lifetime
		bank.setBankId(100);
		bank.setTenant(Tenant.getAllTenants().get(0));
		bank.setDisplayName("Bank");
		bank.setCountryCode("DE");
		bank.setProtocolVersion("H004");
		bank.save();

		// camt.053 (the bank's default format): the statement, its booking, and the statement's own
		// file below cm/
		Fetch c53 = TransferWorkspace.fetched(bank, CMBank.get(bank).getStatementFetchType(), "/de/garvovio/format/iso20022/camt.053.001.02.xml");
		// Post-processing with null second and third arguments must leave the fetch without an
		// error. It must store one CAMT053 statement with one booking, plus a file whose workspace
		// path contains camt053.
		FetchScheduler.doPostProcessing(c53, null, null);
		assertNull(c53.getError());
		List<CmStatement> camt = DB.find(CmStatement.class).where().eq("type", CmStatement.Type.CAMT053).findList();
		assertEquals(1, camt.size());
		assertEquals(1, DB.find(CmBooking.class).where().eq("statement", camt.get(0)).findCount());
		assertTrue(WorkspaceFileSystem.getFile(camt.get(0).getFile()).isFile());
		assertTrue(camt.get(0).getFile().getPath().contains("camt053"));

		// the same file again adds nothing
		FetchScheduler.doPostProcessing(TransferWorkspace.fetched(bank, CMBank.get(bank).getStatementFetchType(), "/de/garvovio/format/iso20022/camt.053.001.02.xml"),
				null, null);
		// Counts over all statements and bookings stay at 1, so a second run on the same file adds
		// no duplicates.
		assertEquals(1, DB.find(CmStatement.class).findCount());
		assertEquals(1, DB.find(CmBooking.class).findCount());
	}

	/** Puts a file of the test data where the stand-in delivers it for the order type. */
	private static void deliver(Path bankDir, String orderType, String resource) throws IOException {
		// Files go to download/<orderType> below the bank directory under the resource's own file
		// name; Files.copy throws if that file already exists.
		File download = bankDir.resolve("download").resolve(orderType).toFile();
		download.mkdirs();
		try (InputStream in = BankingServiceTest.class.getResourceAsStream(resource)) {
			Files.copy(in, new File(download, new File(resource).getName()).toPath());
		}
	}

	/**
	 * The row names the pre-scheduler class as its order or file type and takes the hour and
	 * minute from at, e.g. 14:05 gives hour "14" and minute "5"; days is set to 1-7.
	 */
	private static Scheduler scheduler(BankSettings bank, User user, Calendar at, Class<?> preScheduler) {
		Scheduler scheduler = new Scheduler();
		scheduler.setBank(bank);
		scheduler.setLoginUser(user);
		scheduler.setDays("1-7");
		scheduler.setHour(String.valueOf(at.get(Calendar.HOUR_OF_DAY)));
		scheduler.setMinute(String.valueOf(at.get(Calendar.MINUTE)));
		scheduler.setOrderOrFileType(preScheduler.getName());
		scheduler.save();
		return scheduler;
	}

	@Test
	void scheduledFetchesFromTheStandIn() throws Exception {
		// the bank: the EBICS stand-in on 127.0.0.1
		Path bankDir = dir.resolve("bank");
		// The bank's URL, host id and digests are read back from the server below, so the port
		// chosen by start(0) need not be known.
		EbicsBankServer server = new EbicsBankServer(bankDir.toFile(), "STANDIN");
		server.start(0);
		// The service is stopped before the server in finally, also when an assertion fails.
		try {
			// the workspace: a bank, a user whose keys the bank has (INI and HIA), its settings for
			// statements (MT940), status reports and the customer protocol (PTK)
			File ws = dir.resolve("ws").toFile();
			ws.mkdirs();
			TestWorkspace.writeJdbcProperties(ws);
			// Setup runs in this order: utilities, database connection with schema updates,
			// workspace file system, then the encryption key.
			Util.initialize(ws, QUIET);
			new de.garvovio.banking.tools.DatabaseConnection(ws).doUpdates(new DatabaseUpdateRunner(QUIET, ws));
			WorkspaceFileSystem.initialize(ws);
			EncryptData.createEncryptionKey();
			BankSettings bank = new BankSettings();
			bank.setBankId(101);
			bank.setTenant(Tenant.getAllTenants().get(0));
			bank.setDisplayName("Stand-in");
			bank.setCountryCode("DE");
			bank.setProtocolVersion("H004");
			bank.setUrl(server.getURL());
			bank.setHostId(server.getHostId());
			bank.setCustomerId("PARTNER1");
			// The expected E002 and X002 digests are taken from the server for H004.
			bank.setExpectedDigestE002(server.getEncrDigest(ProtocolVersion.H004));
			bank.setExpectedDigestX002(server.getAuthDigest(ProtocolVersion.H004));
			bank.save();
			// Statements are MT940 fetched with order type STA, the same directory that deliver
			// fills below.
			CMBank cmBank = CMBank.get(bank);
			cmBank.setStatementFormat(CMBank.StatementFormat.MT940);
			cmBank.setStatementFetchType("STA");
			cmBank.save();
			NotificationSettings notifications = NotificationSettings.getForBank(bank);
			notifications.setIsActivated(true);
			notifications.setFetchCreditNotifications(true);
			notifications.save();
			CustomerProtocolSettings.byBank(bank).set(true, ProtocolFormat.PTK);
			User user = new User();
			user.setName("Max");
			user.setKeyDirectory("keys");
			user.getTenants().add(Tenant.getAllTenants().get(0));
			user.save();
			BankUser bankUser = new BankUser();
			bankUser.setBank(bank);
			bankUser.setUser(user);
			bankUser.setDefaultUser("USER01");
			// The bank user starts as NOT_USED; the last assertion expects READY after the service
			// has run.
			bankUser.setState(BankUser.UserState.NOT_USED);
			bankUser.save();
			char[] password = "login".toCharArray();
			// Creates A006 signature keys and transport keys with three sizes of 2048 for
			// PARTNER1/USER01. It stores them for the bank user under the password and initializes
			// with the server, which must return true.
			DatabaseToken token = DatabaseToken.createNewToken("PARTNER1", "USER01", PropertiesKeys.SignatureVersion.A006, 2048, 2048, 2048,
					false, false, ProtocolVersion.H004);
			token.saveSignatureKey(bankUser, password);
			token.saveTransportKeys(bankUser, password);
			bankUser.save();
			assertTrue(new EbicsWorker(bank, bankUser, token, null, null, null, QUIET).initialize(Util.getKeyDirectory(user), Locale.ENGLISH));
			// an active export of the statements: it reads the schedule's user's export language
			AutomaticExport export = new AutomaticExport();
			export.setTenant(Tenant.getAllTenants().get(0));
			export.setName("sta");
			export.setType(AutomaticExport.Type.STATEMENT);
			export.setActive(true);
			export.setDirectory(dir.resolve("export").toString());
			// With the export name sta, the pattern gives the file sta.sta in the export
			// directory, as asserted at the end.
			export.setPattern("$(EXPORTNAME).sta");
			export.save();
			// the files the bank holds, and a Scheduler row for each at the coming minute
			deliver(bankDir, "STA", "/de/garvovio/format/swift/mt940/statements.sta");
			// The status report is placed under the order type that the notification settings use
			// for credit notifications.
			deliver(bankDir, notifications.getFetchTypeForCreditNotifications(), "/de/garvovio/format/sepa/roundtrip/pain.002.001.03.xml");
			deliver(bankDir, "PTK", "/de/garvovio/format/ptk2/sample.PTK");
			Calendar at = Calendar.getInstance();
			// All three schedulers fall due at the next minute, so the polling below, up to 120
			// seconds per scheduler, covers them.
			at.add(Calendar.MINUTE, 1);
			List<Scheduler> schedulers = List.of(scheduler(bank, user, at, StatementsPreScheduler.class),
					scheduler(bank, user, at, SepaNotificationPreScheduler.class), scheduler(bank, user, at, CustomerProtocolPreScheduler.class));
			// The setup connection is closed so that start opens the workspace itself, this time
			// with the password.
			DatabaseConnection.shutdown();

			// start is expected to return 3, the same as the number of schedulers created.
			assertEquals(3, BankingService.start(ws, QUIET, password));
			for (Scheduler scheduler : schedulers) {
				Scheduler run = null;
				// Polls once a second, at most 120 times, until the reloaded row has a last fetch;
				// a row still without one fails the next assertion, naming its class.
				for (int i = 0; i < 120 && (run == null || run.getLastFetch() == null); i++) {
					Thread.sleep(1000);
					run = DB.find(Scheduler.class, scheduler.getId());
				}
				assertTrue(run.getLastFetch() != null, "no run of " + scheduler.getOrderOrFileType());
				assertNull(run.getError());
			}
			// Expected outcome: three fetches without error, two statements with four bookings in
			// total, files below cm, the exported file, one Pain002Credit notification and at
			// least one PTK entry.
			assertEquals(3, DB.find(Fetch.class).where().isNull("error").findCount());
			assertEquals(2, DB.find(CmStatement.class).findCount());
			assertEquals(4, DB.find(CmBooking.class).findCount());
			assertTrue(new File(ws, "cm").list().length > 0);
			assertTrue(dir.resolve("export").resolve("sta.sta").toFile().isFile());
			assertEquals(1, DB.find(Notification.class).where().eq("type", Notification.Type.Pain002Credit).findCount());
			assertTrue(DB.find(PtkEntry.class).findCount() > 0);
			assertEquals(BankUser.UserState.READY, DB.find(BankUser.class, bankUser.getId()).getState());
		} finally {
			// Stops the service in any case; the database itself is shut down by stop() after the
			// test.
			BankingService.stop();
			server.stop();
		}
	}
}
