/*
 * Runs the EBICS jobs of EbicsWorker and its helpers (KeyManagement, DistributedSignature,
 * KeyMgmt, SignatureVersionChanger) against an EbicsBankServer on a local port, once for H004 and
 * once for H005. The class keeps one instance for all tests, so the server, the H2 workspace, the
 * customer counter and the cache of ready users are shared by every parameterized run. The
 * fixtures build on each other: newUser makes keys unknown to the bank, readyUser sends INI and
 * HIA and fetches the bank keys, and ready caches two signers of one customer for each protocol
 * version. The tests inspect the server's files under standIn, reading orders/<id> for uploads and
 * placing downloads under download/<key>.
 */
package de.garvovio.banking.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.DataToSign;
import de.garvovio.banking.api.ProgressMonitorDummy;
import de.garvovio.banking.api.SignatureVersionChanger;
import de.garvovio.banking.api.TestWorkspace;
import de.garvovio.banking.bank.DatabaseToken;
import de.garvovio.banking.bank.PropertiesKeys;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.tools.BankingService;
import de.garvovio.bltransfer.ebics.client.KeyMgmt;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.client.DifferingKeyDigestException;
import de.garvovio.ebics.client.DistributedSignature;
import de.garvovio.ebics.client.EbicsHttpEngineImpl;
import de.garvovio.ebics.client.EbicsSession;
import de.garvovio.ebics.client.KeyManagement;
import de.garvovio.ebics.schema.h000.EbicsHEVResponse;
import de.garvovio.ebics.schema.h003.FDLOrderParams;
import de.garvovio.ebics.schema.h003.FULOrderParams;
import de.garvovio.ebics.schema.h003.FileFormat;
import de.garvovio.ebics.schema.orders.HVDResponseOrderData;
import de.garvovio.ebics.schema.orders.HVZOrderDetails;
import de.garvovio.ebics.schema.orders.OrderDetails;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.response.AuthenticationFailedException;
import de.garvovio.ebics.schema.response.DuplicateSignatureException;
import de.garvovio.ebics.schema.response.InvalidUserOrStateException;
import de.garvovio.ebics.schema.response.NoDownloadDataAvailableException;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.schema.types.UserID;
import de.garvovio.io.ByteArrayContentFactory;
import de.garvovio.zkasecurity.PasswordCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import stubs.ebics.EbicsBankServer;

/**
 * The EBICS jobs through EbicsWorker over BankSettings and BankUser rows of an H2
 * workspace, against the EBICS bank stand-in (stubs.ebics.EbicsBankServer) on a free port of
 * 127.0.0.1, in H004 and H005.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class EbicsWorkerJobsTest {

	/**
	 * One password serves both the signature and the transport keys of every user, so tests can
	 * reopen stored keys with it.
	 */
	private static final char[] PASSWORD = "secret".toCharArray();

	/**
	 * A static directory is shared by all tests; it holds the server files, the workspace
	 * database, the key letters and the users' relative key directories.
	 */
	@TempDir
	static File workspace;

	private File standIn;
	private EbicsBankServer bank;
	private byte[] pain;
	/**
	 * Keyed by protocol version string, so H004 and H005 each get their own customer and users.
	 */
	private final Map<String, Fixture[]> readyUsers = new HashMap<>();
	/**
	 * Incremented before use, so the settings rows get customer IDs CUST1, CUST2 and so on, and no
	 * two tests share a customer at the bank.
	 */
	private int customers;

	/** a bank user and his worker */
	private record Fixture(BankSettings settings, BankUser bankUser, EbicsWorker worker) {
		/**
		 * Reads the stored row again, so the state written during a job is seen rather than the
		 * fields of the object built in newUser.
		 */
		BankUser state() {
			return BankUser.findById(bankUser.getId());
		}
	}

	@BeforeAll
	void start() throws Exception {
		standIn = new File(workspace, "stand-in");
		standIn.mkdirs();
		// small segments, so that a small file travels in several
		Files.writeString(new File(standIn, "bank.properties").toPath(), "segmentSize=4096\n");
		bank = new EbicsBankServer(standIn, "STANDIN");
		// Port 0 lets the system choose a free port; getURL reports the one chosen.
		bank.start(0);
		TestWorkspace.start(workspace);
		// The pain.001 file is read once and reused as the upload data in several tests.
		try (InputStream in = getClass().getResourceAsStream("/de/garvovio/format/sepa/roundtrip/pain.001.001.03.xml")) {
			pain = in.readAllBytes();
		}
	}

	@AfterAll
	void stop() {
		bank.stop();
		BankingService.stop();
	}

	/**
	 * Each call saves a new bank row with its own customer. A null expectedE002 takes the server's
	 * real encryption key digest, while any other value is stored as the expected digest, so HPB
	 * can be made to fail. The X002 digest is always the real one.
	 */
	private BankSettings settings(String pv, String expectedE002) throws Exception {
		ProtocolVersion version = ProtocolVersion.getInstance(pv);
		BankSettings settings = new BankSettings();
		settings.setTenant(Tenant.getAllTenants().get(0));
		settings.setDisplayName("Stand-in " + pv);
		settings.setCountryCode("DE");
		settings.setProtocolVersion(pv);
		settings.setUrl(bank.getURL());
		settings.setHostId(bank.getHostId());
		settings.setCustomerId("CUST" + ++customers);
		settings.setExpectedDigestE002(expectedE002 != null ? expectedE002 : bank.getEncrDigest(version));
		settings.setExpectedDigestX002(bank.getAuthDigest(version));
		settings.save();
		return settings;
	}

	/**
	 * The signature version is mapped by its value string, for example A005. The settings'
	 * protocol version decides the kind of token, and all three keys have 2048 bits.
	 */
	private static DatabaseToken keys(BankSettings settings, String userId, SignatureVersion version) throws Exception {
		return DatabaseToken.createNewToken(settings.getCustomerId(), userId,
				PropertiesKeys.SignatureVersion.valueOf(version.getValue()), 2048, 2048, 2048, false, false,
				ProtocolVersion.getInstance(settings.getProtocolVersion()));
	}

	/**
	 * A bank user with new keys, not yet known to the bank.
	 */
	private Fixture newUser(BankSettings settings, String userId, SignatureVersion version) throws Exception {
		// The same user ID (USER1, CHANGER) is reused across many bank rows, so the bank ID in the
		// name keeps the users and their key directories apart.
		User user = new User();
		user.setName(userId.toLowerCase() + settings.getBankId());
		user.getTenants().add(Tenant.getAllTenants().get(0));
		user.setKeyDirectory("keys/" + user.getName());
		user.save();
		BankUser bankUser = new BankUser();
		bankUser.setBank(settings);
		bankUser.setUser(user);
		bankUser.setDefaultUser(userId);
		// NOT_USED is the starting point: initialize moves the user to CREATED and a successful
		// HPB moves it to READY.
		bankUser.setState(BankUser.UserState.NOT_USED);
		DatabaseToken token = keys(settings, userId, version);
		// The keys are saved before the bank user because saving writes the signature version and
		// key length into that bank user.
		token.saveSignatureKey(bankUser, PASSWORD);
		token.saveTransportKeys(bankUser, PASSWORD);
		bankUser.save();
		return new Fixture(settings, bankUser, new EbicsWorker(settings, bankUser, token, null, null, null));
	}

	/**
	 * A user who has sent INI and HIA; the bank keys are fetched (HPB) unless the bank settings
	 * hold them already.
	 */
	private Fixture readyUser(BankSettings settings, String userId, SignatureVersion version) throws Exception {
		Fixture f = newUser(settings, userId, version);
		// getBankEncrKey fetches the bank keys when the settings lack them and checks them against
		// the expected digests.
		assertTrue(f.worker().initialize(new File(workspace, "letters"), Locale.GERMAN));
		f.worker().getEbicsSession().getBankEncrKey();
		return f;
	}

	/**
	 * Two ready users of one customer (A005 and A006), shared by the transfer jobs.
	 */
	private Fixture[] ready(String pv) throws Exception {
		// Built on first use only, so later tests add their orders to the same users. Both users
		// belong to one bank row, which the two-signer uploads and the VEU test rely on.
		Fixture[] f = readyUsers.get(pv);
		if (f == null) {
			BankSettings settings = settings(pv, null);
			f = new Fixture[] { readyUser(settings, "USER1", SignatureVersion.A005), readyUser(settings, "USER2", SignatureVersion.A006) };
			readyUsers.put(pv, f);
		}
		return f;
	}

	/**
	 * The server records each order's metadata here; the tests read the keys state, signers and
	 * fileFormat.
	 */
	private Properties order(String orderId) throws IOException {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(new File(standIn, "orders/" + orderId + "/order.properties"))) {
			p.load(in);
		}
		return p;
	}

	private byte[] orderData(String orderId) throws IOException {
		return Files.readAllBytes(new File(standIn, "orders/" + orderId + "/order.data").toPath());
	}

	private void hold(String key, String name, byte[] data) throws IOException {
		File dir = new File(standIn, "download/" + key);
		dir.mkdirs();
		Files.write(new File(dir, name).toPath(), data);
	}

	@ParameterizedTest
	@ValueSource(strings = { "H004", "H005" })
	void hevListsTheVersionsOfTheBank(String pv) throws Exception {
		// HEV needs only the bank's URL and host ID, not a user.
		EbicsHEVResponse hev = EbicsSession.getEbicsVersions(ready(pv)[0].worker().getBank(), new EbicsHttpEngineImpl());
		List<String> versions = new ArrayList<>();
		for (EbicsHEVResponse.VersionNumber v : hev.getVersionNumbers()) {
			versions.add(v.getProtocolVersion());
		}
		assertEquals(List.of("H004", "H005"), versions);
	}

	@ParameterizedTest
	@ValueSource(strings = { "H004", "H005" })
	void initializeSendsIniAndHiaAndWritesTheLetter(String pv) throws Exception {
		// A fresh bank row ensures the user is new to the bank.
		Fixture f = newUser(settings(pv, null), "USER1", SignatureVersion.A005);
		File keyDir = new File(workspace, "letters" + pv);
		assertTrue(f.worker().initialize(keyDir, Locale.GERMAN));
		BankUser bankUser = f.state();
		assertEquals(BankUser.UserState.CREATED, bankUser.getState());
		// The letter is named after getUniqueId of the settings; "%PDF" is the header every PDF
		// file starts with.
		byte[] letter = Files.readAllBytes(new File(keyDir, EbicsWorker.getUniqueId(f.settings()) + ".pdf").toPath());
		assertEquals("%PDF", new String(letter, 0, 4));
		assertNotNull(bankUser.getIniLetter());
		// the bank has the keys now and takes no second INI
		assertThrows(InvalidUserOrStateException.class, () -> f.worker().initialize(keyDir, Locale.GERMAN));
	}

	@ParameterizedTest
	@ValueSource(strings = { "H004", "H005" })
	void hpbWithTheExpectedDigestsMakesTheUserReady(String pv) throws Exception {
		Fixture f = readyUser(settings(pv, null), "USER1", SignatureVersion.A006);
		assertEquals(BankUser.UserState.READY, f.state().getState());
		assertNotNull(BankSettings.getById(f.settings().getBankId()).getE002Key());
		assertTrue(f.worker().getEbicsSession().getBankParameters().getProtocolParams().getVersion().getProtocol().toString().contains(pv));

		// the digest of another key is refused and the user stays CREATED
		String digest = bank.getEncrDigest(ProtocolVersion.getInstance(pv));
		// Replaces the first two characters of the real digest with "00", or with "11" if it
		// already starts with "00", so the expected value always differs. For example, "AB12…"
		// becomes "0012…".
		Fixture wrong = newUser(settings(pv, (digest.startsWith("00") ? "11" : "00") + digest.substring(2)), "USER1",
				SignatureVersion.A005);
		// INI and HIA still succeed, because the bank's digests are checked only when its keys are
		// fetched.
		assertTrue(wrong.worker().initialize(new File(workspace, "letters"), Locale.GERMAN));
		assertThrows(DifferingKeyDigestException.class, () -> wrong.worker().getEbicsSession().getBankEncrKey());
		assertEquals(BankUser.UserState.CREATED, wrong.state().getState());
	}

	@ParameterizedTest
	@ValueSource(strings = { "H004", "H005" })
	void fetchFileDeliversAHeldFileOfSeveralSegmentsUnchanged(String pv) throws Exception {
		EbicsWorker worker = ready(pv)[0].worker();
		// A fixed seed makes the random content the same on every run.
		byte[] statement = new byte[20000];
		new Random(4).nextBytes(statement);
		hold("STA", pv + ".sta", statement);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Getting back exactly the same bytes shows that the 5 segments are joined in order.
		worker.fetchFile(out, "STA", null, null);
		assertArrayEquals(statement, out.toByteArray());
		// delivered once: nothing new to fetch
		assertThrows(NoDownloadDataAvailableException.class, () -> worker.fetchFile(new ByteArrayOutputStream(), "STA", null, null));

		byte[] camt = new byte[9000];
		new Random(5).nextBytes(camt);
		hold("C53", pv + ".zip", camt);
		out.reset();
		// The same kind of download, named by the BTF form of C53, works in both protocol versions
		// here.
		worker.fetchFile30(out, new BTFTranslator().convertFetch(new OrderType("C53")), null, null);
		assertArrayEquals(camt, out.toByteArray());
	}

	@ParameterizedTest
	@ValueSource(strings = { "H004", "H005" })
	void sendFileUploadsWithOneAndWithTwoSigners(String pv) throws Exception {
		Fixture[] f = ready(pv);
		// The first upload uses the order type CCT and one signer; the second uses the BTF form
		// with both users signing.
		String one = f[0].worker().sendFile(new ByteArrayContentFactory(pain), "pain.xml", "CCT",
				new EbicsWorker[] { f[0].worker() }, false, null);
		String two = f[0].worker().sendFile30(new ByteArrayContentFactory(pain), "pain.xml",
				new BTFTranslator().convertSend(new OrderType("CCT")), new EbicsWorker[] { f[0].worker(), f[1].worker() }, false, null);
		assertArrayEquals(pain, orderData(one));
		assertArrayEquals(pain, orderData(two));
		// the bank counts valid signatures only: one waits for a second signature, two suffice
		assertEquals("VEU", order(one).getProperty("state"));
		assertEquals(1, order(one).getProperty("signers").split(",").length);
		assertEquals("DONE", order(two).getProperty("state"));
		assertEquals(2, order(two).getProperty("signers").split(",").length);
	}

	@ParameterizedTest
	@ValueSource(strings = { "H004", "H005" })
	void veuListsShowsSignsAndCancelsOrders(String pv) throws Exception {
		Fixture[] f = ready(pv);
		// Both orders carry only USER1's signature, so they wait in the VEU for a second one.
		String toSign = f[0].worker().sendFile(new ByteArrayContentFactory(pain), "a.xml", "CCT", new EbicsWorker[] { f[0].worker() }, false, null);
		String toCancel = f[0].worker().sendFile(new ByteArrayContentFactory(pain), "b.xml", "CCT", new EbicsWorker[] { f[0].worker() }, false, null);
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(pain);

		// Works from USER2's session, since USER2 is the one still able to sign these orders.
		DistributedSignature veu = new DistributedSignature(f[1].worker().getEbicsSession());
		OrderDetails sign = null;
		OrderDetails cancel = null;
		// The overview may also list orders from other tests of the same users, so the two orders
		// are picked out by their IDs.
		for (OrderDetails d : veu.getOverview(null).getOrders()) {
			if (d.getOrderID().getValue().equals(toSign)) {
				sign = d;
			}
			if (d.getOrderID().getValue().equals(toCancel)) {
				cancel = d;
			}
		}
		assertNotNull(sign);
		assertNotNull(cancel);
		assertEquals(1, sign.getSigningInfo().getNumSigDone());
		assertEquals(2, sign.getSigningInfo().getNumSigRequired());
		boolean listed = false;
		for (OrderDetails d : veu.getDetailedOverview(null).getOrders()) {
			if (d.getOrderID().getValue().equals(toSign)) {
				// The detailed overview returns HVZOrderDetails, which carry the digest of the
				// order data.
				assertArrayEquals(digest, ((HVZOrderDetails) d).getDataDigest().getValue());
				listed = true;
			}
		}
		assertTrue(listed);
		HVDResponseOrderData hvd = veu.getDetails(sign);
		assertArrayEquals(digest, hvd.getDataDigest().getValue());
		assertEquals("USER1", hvd.getSigners().get(0).getUserID().getValue());
		assertEquals(1, veu.fetchOrderDetails(sign, 0, 10).getNumOrderInfos().longValue());
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		// The full order file comes back equal to the uploaded data.
		veu.fetchOrderFile(sign, data);
		assertArrayEquals(pain, data.toByteArray());

		// the originator cannot sign a second time
		OrderDetails own = sign;
		assertThrows(DuplicateSignatureException.class,
				() -> new DistributedSignature(f[0].worker().getEbicsSession()).sign(own, digest));
		// USER2's signature is the second of two required, so the order is done.
		assertNotNull(veu.sign(sign, digest));
		assertEquals("DONE", order(toSign).getProperty("state"));
		assertNotNull(veu.cancel(cancel, digest));
		assertEquals("CANCELLED", order(toCancel).getProperty("state"));
	}

	@ParameterizedTest
	@ValueSource(strings = { "H004", "H005" })
	void lockAndKeyChangesReachTheBank(String pv) throws Exception {
		// One bank row serves both users of this test.
		BankSettings settings = settings(pv, null);
		PartnerID partner = new PartnerID(settings.getCustomerId());
		ProtocolVersion version = ProtocolVersion.getInstance(pv);

		// SPR: the user is locked here and at the bank
		Fixture locked = readyUser(settings, "LOCKED", SignatureVersion.A005);
		// lockUser sends SPR; afterwards even an HTD download is refused.
		assertNotNull(locked.worker().lockUser());
		assertEquals(BankUser.UserState.LOCKED, locked.state().getState());
		assertThrows(InvalidUserOrStateException.class, () -> locked.worker().fetchFile(new ByteArrayOutputStream(), "HTD", null, null));

		// HCS replaces all three keys: the old ones are refused, the new ones work
		Fixture f = readyUser(settings, "CHANGER", SignatureVersion.A005);
		// A new token for the same user ID. After HCS the worker still holds the old token, so its
		// next request fails authentication until setSecurityToken switches it.
		DatabaseToken hcs = keys(settings, "CHANGER", SignatureVersion.A005);
		new KeyManagement(f.worker().getEbicsSession()).sendHCS(SignatureVersion.A005, hcs.getSigPubKey(), hcs.getSigCerts(),
				hcs.getAuthPubKey(), hcs.getAuthCerts(), hcs.getEncrPubKey(), hcs.getEncrCerts());
		assertThrows(AuthenticationFailedException.class, () -> f.worker().fetchFile(new ByteArrayOutputStream(), "HTD", null, null));
		f.worker().setSecurityToken(hcs);
		f.worker().fetchFile(new ByteArrayOutputStream(), "HTD", null, null);

		// HCA, then PUB signed beforehand with the key it replaces
		DatabaseToken hca = keys(settings, "CHANGER", SignatureVersion.A005);
		KeyManagement km = new KeyManagement(f.worker().getEbicsSession());
		// HCA replaces only the authentication and encryption keys; PUB sends the signature key.
		km.sendHCA(hca.getAuthPubKey(), hca.getAuthCerts(), hca.getEncrPubKey(), hca.getEncrCerts());
		// Builds the PUB order data in advance so that its SHA-256 digest can be signed with the
		// current signature key from hcs.
		byte[] pub = KeyManagement.buildPUB(version, partner, new UserID("CHANGER"), SignatureVersion.A005, hca.getSigPubKey(),
				hca.getSigCerts());
		// The worker must use hca's transport keys from now on, because the bank already has them.
		f.worker().setSecurityToken(hca);
		f.worker().setPregeneratedSignatur(hcs.getSignature("CHANGER", MessageDigest.getInstance("SHA-256").digest(pub), "PUB", new Date(), "PUB"));
		km.sendPUB(SignatureVersion.A005, hca.getSigPubKey(), hca.getSigCerts());
		// Cleared so that the CCT upload that follows is signed with the token's own key, which
		// PUB has just made known to the bank.
		f.worker().setPregeneratedSignatur(null);
		f.worker().sendFile(new ByteArrayContentFactory(pain), "pain.xml", "CCT", new EbicsWorker[] { f.worker() }, false, null);

		// XKM: the bank names what to sign for the new keys, takes the signatures, then the keys
		DatabaseToken xkm = keys(settings, "CHANGER", SignatureVersion.A005);
		KeyMgmt keyMgmt = new KeyMgmt(f.worker().getEbicsSession());
		// For these new keys the bank asks for two items to be signed.
		assertEquals(2, keyMgmt.fetchSignInfo(SignatureVersion.A005, xkm.getSigPubKey(), xkm.getSigCerts(), xkm.getAuthPubKey(),
				xkm.getAuthCerts(), xkm.getEncrPubKey(), xkm.getEncrCerts()).size());
		keyMgmt.buildSignedRequest();
		assertNotNull(keyMgmt.updateKeys());
		f.worker().setSecurityToken(xkm);
		f.worker().sendFile(new ByteArrayContentFactory(pain), "pain.xml", "CCT", new EbicsWorker[] { f.worker() }, false, null);
	}

	@ParameterizedTest
	@ValueSource(strings = { "H004", "H005" })
	void ordersAfterAKeyChangeWithHcaAndPubCarryTheirOwnSignature(String pv) throws Exception {
		BankSettings settings = settings(pv, null);
		// Turns on the HCA and PUB way of changing keys for this bank row directly in the table;
		// DB.refresh loads the change into the settings object.
		DB.sqlUpdate("update bank set use_hca_pub = ? where id = ?").setParameter(1, true).setParameter(2, settings.getBankId()).execute();
		DB.refresh(settings);
		Fixture f = readyUser(settings, "CHANGER", SignatureVersion.A005);
		SignatureVersionChanger changer = new SignatureVersionChanger(f.bankUser(), SignatureVersion.A005, 2048, 2048, 2048,
				ProtocolVersion.getInstance(pv), f.worker()) {
			// Left empty so the changer adds no signature itself; the test sets the PUB signature
			// below.
			@Override
			protected void addSignature(byte[] digest, PasswordCallback passwordCallback) {
			}
		};
		changer.createNewKeys(ProgressMonitorDummy.getInstance(), f.worker(), true);
		// the PUB signed beforehand with the key it replaces
		DatabaseToken old = DatabaseToken.getInstance(f.bankUser(), PASSWORD);
		old.openSignatureKey(PASSWORD);
		DataToSign pub = changer.getDts().get(1);
		pub.setSignature(old.getSignature("CHANGER", pub.getDigest(), "PUB", new Date(), "PUB"));
		// Both callbacks hand out the shared password.
		changer.changeSignatureVersion(() -> PASSWORD, () -> PASSWORD, f.worker());
		// The upload succeeding with its data intact shows that the bank accepts the new keys.
		String orderId = f.worker().sendFile(new ByteArrayContentFactory(pain), "pain.xml", "CCT", new EbicsWorker[] { f.worker() }, false, null);
		assertArrayEquals(pain, orderData(orderId));
	}

	@ParameterizedTest
	@ValueSource(strings = { "H004", "H005" })
	void fdlAndFulTransferFilesOfAFileFormat(String pv) throws Exception {
		EbicsWorker worker = ready(pv)[0].worker();
		// The file format decides what FDL fetches and is recorded with each FUL upload.
		FDLOrderParams fdl = new FDLOrderParams(new FileFormat("camt.xxx.cfonb120.stm"));
		FULOrderParams ful = new FULOrderParams(new FileFormat("pain.001.001.03.sct"));
		if (pv.equals("H005")) {
			// EBICS 3.0 knows them no more
			assertThrows(IllegalStateException.class, () -> worker.fetchFDL(new ByteArrayOutputStream(), fdl));
			return;
		}
		byte[] statement = "0505 FDL statement\r\n".getBytes();
		// The download key joins "FDL_" and the file format.
		hold("FDL_camt.xxx.cfonb120.stm", "x.txt", statement);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		worker.fetchFDL(out, fdl);
		assertArrayEquals(statement, out.toByteArray());
		String orderId = worker.sendFUL(new ByteArrayContentFactory(pain), "pain.xml", "FUL", ful, new EbicsWorker[] { worker }, false);
		assertArrayEquals(pain, orderData(orderId));
		// The server stores the FUL file format with the order.
		assertEquals("pain.001.001.03.sct", order(orderId).getProperty("fileFormat"));
	}
}
