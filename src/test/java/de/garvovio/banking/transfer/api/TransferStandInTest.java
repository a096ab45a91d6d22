/*
 * Runs the transfer jobs end to end against a local EbicsBankServer that serves files from the
 * standIn directory, over a workspace database opened in the same temporary directory. start()
 * must run first: bank() reads the server's URL, host id and key digests, and it saves rows
 * through the workspace. The server, the directory and the payment bytes are static and shared by
 * all tests, and the database is not reset between them, so each test makes its own BankSettings
 * row with its own customer id. A test places the documents the bank should offer with hold()
 * before the code under test fetches them.
 */
package de.garvovio.banking.transfer.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.CustomerProtocolSettings;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.HTDProcessing;
import de.garvovio.banking.api.ProtocolFormat;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.bank.DatabaseToken;
import de.garvovio.banking.bank.PropertiesKeys;
import de.garvovio.banking.core.EbicsWorker;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.DsSigningInfo;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.ds.LocalDSUtil;
import de.garvovio.banking.sepa.api.SepaNotificationPreScheduler;
import de.garvovio.banking.sepa.api.SepaSendFileDetector;
import de.garvovio.ebics.client.DistributedSignature;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.orders.HVZOrderDetails;
import de.garvovio.ebics.schema.orders.HVZResponseOrderData;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.io.ByteArrayContentFactory;
import de.garvovio.util.HexTool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.ebics.EbicsBankServer;

/**
 * The transfer jobs against the EBICS bank stand-in - a payment file is sent and
 * recorded, its protocol and status report are fetched by the scheduler and update it; a free
 * schedule without order types fetches what the bank holds; an order waiting for a second
 * signature is exported by the HVZ pre-scheduler, signed and recorded in the signature history.
 */
class TransferStandInTest {

	/**
	 * Every user made by ready() stores both his signature key and his transport keys under this
	 * password.
	 */
	private static final char[] PASSWORD = "secret".toCharArray();
	/**
	 * Classpath resource, read once in start() into pain; every test sends or holds these same
	 * bytes.
	 */
	private static final String PAIN = "/de/garvovio/format/sepa/roundtrip/pain.001.001.03.xml";

	/**
	 * Because the field is static, JUnit makes one directory for the whole class; it holds the
	 * server's files, the workspace, the letters and the HVZ export.
	 */
	@TempDir
	static Path dir;

	/**
	 * Root of the server's files; hold() writes below its download subdirectory.
	 */
	static File standIn;
	static EbicsBankServer server;
	static byte[] pain;

	@BeforeAll
	static void start() throws Exception {
		standIn = dir.resolve("stand-in").toFile();
		standIn.mkdirs();
		// The server is configured with one account, whose IBAN the first test expects back from
		// HTD, and with signaturesRequired=2.
		Files.writeString(new File(standIn, "bank.properties").toPath(),
				"account.1=DE89370400440532013000;COBADEFFXXX;EUR;Muster GmbH\nsignaturesRequired=2\n");
		server = new EbicsBankServer(standIn, "STANDIN");
		// The banks never build the address from this argument; bank() reads it back through
		// getURL().
		server.start(0);
		// Must come before any test, because bank() needs Tenant.getAllTenants() and the save()
		// calls need the open database.
		TransferWorkspace.start(dir.toFile());
		try (InputStream in = TransferStandInTest.class.getResourceAsStream(PAIN)) {
			// If the resource were missing, getResourceAsStream would return null and start()
			// would fail here with a NullPointerException.
			pain = in.readAllBytes();
		}
	}

	@AfterAll
	static void stop() {
		// The server is stopped before the database is shut down.
		server.stop();
		TransferWorkspace.stop();
	}

	/**
	 * Saves a bank that points at the running server for protocol version pv (for example "H004"
	 * or "H005"), with the E002 and X002 digests taken from the server's keys for that same
	 * version.
	 */
	private static BankSettings bank(String pv, String customerId) throws Exception {
		BankSettings bank = new BankSettings();
		// Takes the first tenant of the workspace; with no tenant, get(0) throws
		// IndexOutOfBoundsException.
		bank.setTenant(Tenant.getAllTenants().get(0));
		bank.setDisplayName("Stand-in " + pv);
		bank.setCountryCode("DE");
		bank.setProtocolVersion(pv);
		bank.setUrl(server.getURL());
		bank.setHostId(server.getHostId());
		bank.setCustomerId(customerId);
		bank.setExpectedDigestE002(server.getEncrDigest(ProtocolVersion.getInstance(pv)));
		bank.setExpectedDigestX002(server.getAuthDigest(ProtocolVersion.getInstance(pv)));
		bank.save();
		return bank;
	}

	/** A bank user and his worker. */
	private record Signer(BankUser bankUser, EbicsWorker worker) {
		/**
		 * The bankUser in the record is the object saved before initialize() ran; this reads the
		 * row again so that checks see the state the worker stored.
		 */
		BankUser state() {
			return BankUser.findById(bankUser.getId());
		}
	}

	/**
	 * A bank user with new keys who sent INI and HIA and has the bank's keys: READY when he fetched
	 * them (HPB), else CREATED until his first download.
	 */
	private static Signer ready(BankSettings bank, String userId, SignatureVersion version) throws Exception {
		// The user name joins the lower-cased user id and the bank id, for example "USER1" on a
		// bank with id 5 gives "user1@5", so the same user id on another bank is a different user.
		User user = TransferWorkspace.user(userId.toLowerCase() + "@" + bank.getBankId());
		user.setKeyDirectory("keys/" + user.getName());
		user.save();
		BankUser bankUser = new BankUser();
		bankUser.setBank(bank);
		bankUser.setUser(user);
		bankUser.setDefaultUser(userId);
		bankUser.setState(BankUser.UserState.NOT_USED);
		// The schema's signature version is mapped by its string value, for example A006 to
		// PropertiesKeys.SignatureVersion.valueOf("A006"); all three keys are 2048 bits, and the
		// protocol version comes from the bank.
		DatabaseToken token = DatabaseToken.createNewToken(bank.getCustomerId(), userId, PropertiesKeys.SignatureVersion.valueOf(version.getValue()),
				2048, 2048, 2048, false, false, ProtocolVersion.getInstance(bank.getProtocolVersion()));
		token.saveSignatureKey(bankUser, PASSWORD);
		token.saveTransportKeys(bankUser, PASSWORD);
		bankUser.save();
		EbicsWorker worker = new EbicsWorker(bank, bankUser, token, null, null, null);
		// Letters are written below dir/letters in German; a false result fails the test before
		// any transfer is attempted.
		assertTrue(worker.initialize(dir.resolve("letters").toFile(), Locale.GERMAN));
		// Called only for its effect on the session; the returned key is not used.
		worker.getEbicsSession().getBankEncrKey();
		return new Signer(bankUser, worker);
	}

	/**
	 * Offers a file for download under an order type, for example hold("STA", "free.sta", data)
	 * writes standIn/download/STA/free.sta; an existing file of the same name is overwritten.
	 */
	private static void hold(String key, String name, byte[] data) throws Exception {
		File d = new File(standIn, "download/" + key);
		d.mkdirs();
		Files.write(new File(d, name).toPath(), data);
	}

	/**
	 * Formats in UTC so that the dates and times put into the held documents do not depend on the
	 * default time zone of the machine.
	 */
	private static String utc(String pattern, Date date) {
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.format(date);
	}

	@Test
	void sentPaymentIsRecordedAndUpdatedByProtocolAndStatusReport() throws Exception {
		// the customer of the protocol below
		BankSettings bank = bank("H004", "K1234567");
		// Turns on HAC customer protocols for this bank before anything is fetched.
		CustomerProtocolSettings.byBank(bank).set(true, ProtocolFormat.HAC);
		Signer s1 = ready(bank, "USER1", SignatureVersion.A005);
		EbicsWorker user1 = s1.worker();
		// The second user is only needed as a co-signer of the send.
		EbicsWorker user2 = ready(bank, "USER2", SignatureVersion.A006).worker();
		BankUser bankUser = s1.state();
		assertEquals(BankUser.UserState.READY, bankUser.getState());

		// the bank's HTD gives the account the file pays from
		ByteArrayOutputStream htd = new ByteArrayOutputStream();
		// The HTD answer is collected in memory and then handed to HTDProcessing, which stores the
		// bank's accounts.
		user1.fetchFile(htd, "HTD", null, null);
		new HTDProcessing().handleHtdFromInputStream(bankUser, new ByteArrayInputStream(htd.toByteArray()));
		assertEquals("DE89370400440532013000", Account.findAccountsForBank(bank).get(0).getIban());

		// The payment is written to disk because detection, the send record and findByHash all
		// work from a File.
		File file = dir.resolve("pain.001.xml").toFile();
		Files.write(file.toPath(), pain);
		Map<BankSettings, String> detected = new SepaSendFileDetector().detect(file, bankUser.getUser()).getBankTransferTypeMap();
		assertEquals("CCT", detected.get(bank));
		// Both workers sign the send; the order id it returns is written into the HAC document
		// below.
		String orderId = user1.sendFile(new ByteArrayContentFactory(pain), file.getName(), "CCT", new EbicsWorker[] { user1, user2 }, false, null);
		Send send = SendOrderTest.record(bankUser, file, "CCT", orderId, new Timestamp(System.currentTimeMillis()));
		send.setMsgId("MSG-001-03");
		send.setScheme("pain.001.001.03");
		send.save();
		// Looking the send up by the file's hash finds the row just saved.
		assertEquals(send.getId(), SendOrderHandler.findByHash(file).getSend().getId());

		// the customer protocol of the order, fetched right after the send
		Date now = new Date();
		// Three values in the resource are replaced: A001 by the real order id, its fixed date by
		// today's UTC date, and USER01 by USER1, so the protocol entries refer to this order and
		// this user.
		String hac = new String(getClass().getResourceAsStream("/de/garvovio/format/iso20022/pain00200103/hac.xml").readAllBytes(), StandardCharsets.UTF_8)
				.replace("A001", orderId).replace("2025-03-12", utc("yyyy-MM-dd", now)).replace("USER01", "USER1");
		hold("HAC", "hac.xml", hac.getBytes(StandardCharsets.UTF_8));
		// get() waits for the asynchronous fetch; one HAC file yields one Fetch and four HacEntry
		// rows.
		List<Fetch> fetched = CustomerProtocolPostScheduler.fetchProtocolNow(user1, bankUser).get();
		assertEquals(1, fetched.size());
		assertEquals(4, DB.find(HacEntry.class).where().eq("bank", bank).findCount());
		// Read again because the send object in hand was loaded before the protocol was processed.
		send = DB.find(Send.class, send.getId());
		assertEquals(Send.State.FINISHED_OK, send.getState());

		// the bank's status report rejects the file
		NotificationSettings settings = NotificationSettings.getForBank(bank);
		settings.setIsActivated(true);
		settings.save();
		String report = new String(getClass().getResourceAsStream("/de/garvovio/format/sepa/roundtrip/pain.002.001.03.xml").readAllBytes(),
				StandardCharsets.UTF_8).replace("2024-03-02T08:00:00Z", utc("yyyy-MM-dd'T'HH:mm:ss'Z'", new Date(System.currentTimeMillis() + 1000)));
		hold(settings.getFetchTypeForCreditNotifications(), "pain.002.xml", report.getBytes(StandardCharsets.UTF_8));
		// An unsaved Scheduler naming SepaNotificationPreScheduler, run once on user1's worker.
		Scheduler notifications = new Scheduler();
		notifications.setBankUser(bankUser);
		notifications.setOrderOrFileType(SepaNotificationPreScheduler.class.getName());
		FetchScheduler.fetchNow(notifications, user1).get();
		// findOne expects at most one notification for this bank; it must point at the send, whose
		// status becomes RJCT.
		Notification n = DB.find(Notification.class).where().eq("bank", bank).findOne();
		assertEquals(send.getId(), n.getSend().getId());
		assertEquals("RJCT", DB.find(Send.class, send.getId()).getSts());
		assertNotNull(NotificationSettings.getForBank(bank).getLastFetchDate());

		// The report is printed in English and turned into text; the text is passed as the failure
		// message.
		String text = CustomerProtocolTest.text(new SendOrderHandler(DB.find(Send.class, send.getId()))
				.printSendReport(Locale.ENGLISH, bankUser.getUser(), SendOrderTest.HELPER));
		assertTrue(text.contains("CCT " + orderId) && text.contains("USER1"), text);
	}

	@Test
	void freeSchedulerWithoutOrderTypesFetchesWhatTheBankHolds() throws Exception {
		// Its own customer id keeps this bank's rows apart from the other tests.
		Signer s = ready(bank("H004", "K3333333"), "USER1", SignatureVersion.A005);
		byte[] sta = getClass().getResourceAsStream("/de/garvovio/format/swift/mt940/statements.sta").readAllBytes();
		hold("STA", "free.sta", sta);
		Scheduler free = new Scheduler();
		free.setBankUser(s.state());
		free.setOrderOrFileType(FreePreScheduler.class.getName());
		// Parameter string as the free pre-scheduler takes it.
		free.setParameter("false;0;0;;");
		// the bank's HAA names what there is to fetch
		List<Fetch> fetched = FetchScheduler.fetchNow(free, s.worker()).get();
		// Exactly one download, and it is of type STA.
		assertEquals(List.of("STA"), fetched.stream().map(Fetch::getFetchType).toList());
		// The scheduler stores downloads encrypted, so the file is read back through EncryptData
		// to compare with the held bytes.
		try (InputStream in = EncryptData.getInstance().openInputStream(WorkspaceFileSystem.getFile(fetched.get(0).getFile()))) {
			assertArrayEquals(sta, in.readAllBytes());
		}
	}

	@Test
	void orderWaitingForASignatureIsExportedSignedAndRecorded() throws Exception {
		// An H005 bank, with an A005 user who sends and an A006 user who signs later.
		BankSettings bank = bank("H005", "K7654321");
		EbicsWorker user1 = ready(bank, "USER1", SignatureVersion.A005).worker();
		Signer s2 = ready(bank, "USER2", SignatureVersion.A006);
		EbicsWorker user2 = s2.worker();
		// Only user1 signs the send; user2's signature comes through DistributedSignature below.
		String orderId = user1.sendFile(new ByteArrayContentFactory(pain), "pain.xml", "CCT", new EbicsWorker[] { user1 }, false, null);
		// SHA-256 of the payment; it names the exported data file and is what user2 signs.
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(pain);

		// the HVZ pre-scheduler writes the overview and the order's data into the export directory
		File export = dir.resolve("hvz").toFile();
		Scheduler hvz = new Scheduler();
		hvz.setBankUser(s2.state());
		hvz.setOrderOrFileType(HVZPreScheduler.class.getName());
		// The export directory is given with a trailing separator.
		hvz.setParameter(export.getPath() + File.separator);
		// a stored schedule, daily at 6, run now; it re-arms itself for its next run
		hvz.setDays("1-7");
		hvz.setHour("6");
		hvz.setMinute("0");
		// Saved because nextFetch() and remove() look the schedule up by its id.
		hvz.save();
		try {
			// An HVZ run returns no Fetch list; afterwards the schedule must be armed for its next
			// run.
			assertNull(FetchScheduler.fetchNow(hvz, user2).get());
			assertNotNull(FetchScheduler.nextFetch(hvz.getId()));
		} finally {
			// Removed even when an assertion fails, so no armed schedule outlives the test.
			FetchScheduler.remove(hvz.getId());
		}
		assertNull(DB.find(Scheduler.class, hvz.getId()).getError());
		File[] overview = export.listFiles((d, name) -> name.matches("Stand-in_H005-HVZ-\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d\\.xml"));
		assertEquals(1, overview.length);
		HVZResponseOrderData response = new HVZResponseOrderData(ProtocolVersion.H005);
		try (InputStream in = Files.newInputStream(overview[0].toPath())) {
			EbicsHandler.parse(in, new EbicsRootParser(null, response));
		}
		// get() throws NoSuchElementException if the overview does not list the order.
		HVZOrderDetails order = response.getOrders().stream().filter(o -> o.getOrderID().getValue().equals(orderId)).findFirst().get();
		// the order's data, named by bank, service, order ID and digest
		File data = export.listFiles((d, name) -> name.startsWith("Stand-in_H005-") && name.endsWith("-" + orderId + "-" + HexTool.toHex(digest)))[0];
		assertArrayEquals(pain, Files.readAllBytes(data.toPath()));

		// the second signer signs; the order goes into the signature history with both signers
		assertNotNull(new DistributedSignature(user2.getEbicsSession()).sign(order, digest));
		User signer = s2.state().getUser();
		// Records the order as signed by user2's user, with the data file and digest, from address
		// 127.0.0.1.
		DsOrderDetails ds = LocalDSUtil.createDsOrder(bank, signer, order, null, HexTool.toHex(digest), data, null, DsOrderDetails.Type.SIGNED,
				true, "127.0.0.1");
		// Read again to see the counts and signers stored with it.
		ds = DB.find(DsOrderDetails.class, ds.getId());
		assertEquals(orderId, ds.getOrderId());
		assertEquals(2, ds.getNumSigDone());
		// Both signers, sorted: user1 from the send, user2 from the HVZ signature.
		assertEquals(List.of("USER1", "USER2"), LocalDSUtil.getSortedSigningInfos(ds).stream().map(DsSigningInfo::getUserId).toList());
		assertArrayEquals(pain, Files.readAllBytes(LocalDSUtil.getDataFile(ds).toPath()));
	}
}
