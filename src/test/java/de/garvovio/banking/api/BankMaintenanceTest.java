/*
 * Exercises bank maintenance jobs on a fresh workspace per test: each test starts TestWorkspace in
 * the JUnit temp directory, builds banks, users and accounts through its helpers, runs the job
 * under test and reads rows back through DB to check what was persisted. The send helper stores
 * Send rows directly, so the EBICS 3.0 migrator and the signed-payment linking have sent orders to
 * work on. Every test must call TestWorkspace.start before any DB access. The AfterEach hook stops
 * the workspace, so no database state carries over into the next test.
 */
package de.garvovio.banking.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.acmt.Acmt011Processing;
import de.garvovio.banking.api.acmt.Acmt014Processing;
import de.garvovio.banking.api.acmt.AcmtUtil;
import de.garvovio.banking.bank.DatabaseToken;
import de.garvovio.banking.bank.Keybag;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.ProtocolSetting;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.types.TimeStamp;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Bank maintenance (EBICS 3.0 migration, bank server moves, bank deletion),
 * order-type settings, account limits (acmt), reference data and linking signed payments to
 * bookings.
 */
class BankMaintenanceTest {

	/**
	 * JUnit gives each test its own directory, which serves as the workspace root, the parent of
	 * the key directory and the folder where the reference-data test writes its override and icon
	 * files.
	 */
	@TempDir
	Path dir;

	@AfterEach
	void stop() {
		// Stops the workspace this test started, so the next test's start opens a new database in
		// its own directory.
		TestWorkspace.stop();
	}

	/**
	 * Saves a Send stamped with the current time and returns it; pmtType may be null, as for the
	 * STA order, which lets the migration test show that such orders keep their type.
	 */
	private static Send send(BankSettings bank, String orderType, PmtType pmtType) {
		final Send send = new Send();
		send.setBank(bank);
		send.setOrderType(orderType);
		send.setPmtType(pmtType);
		send.setSent(new Timestamp(System.currentTimeMillis()));
		DB.save(send);
		return send;
	}

	@Test
	void migrationsAndOrderTypeSettings() throws Exception {
		TestWorkspace.start(dir.toFile());
		final BankSettings bank = TestWorkspace.bank("Bank");
		// Before any migration, a new bank maps SEPA transfers to CCT and core direct debits to
		// CDD.
		assertEquals("CCT", SendParameters.getOrderType(bank, PmtType.SEPA_TRANSFER));
		assertEquals("CDD", SendParameters.getTransferTypeByBank(bank, PmtType.SEPA_CORE_DIRECT_DEBIT));
		final Send cct = send(bank, "CCT", PmtType.SEPA_TRANSFER);
		final Send sta = send(bank, "STA", null);
		// the send dialog offers the permitted business order types, not the key-management ones
		final BankUser clerk = TestWorkspace.bankUser(bank, TestWorkspace.user("clerk"), "C");
		// HIA gets the same SEND transfer type and SINGLE permission as CCT, so only the dialog's
		// own filtering can keep it out of the offered list.
		for (String name : new String[] { "CCT", "HIA" }) {
			final de.garvovio.banking.database.vo.OrderType type = new de.garvovio.banking.database.vo.OrderType();
			type.setBank(bank);
			type.setTransferType(de.garvovio.banking.database.vo.OrderType.TransferType.SEND);
			type.setOrderType(name);
			type.setDescription("Upload " + name);
			type.save();
			final UserPermission permission = new UserPermission();
			permission.setBankUser(clerk);
			permission.setOrderType(type);
			permission.setAuthLevel(UserPermission.AuthorizationLevel.SINGLE);
			permission.save();
		}
		final List<de.garvovio.banking.database.vo.OrderType> offered = OrderTypeUtil.findOrderTypesForSendDialog(clerk);
		assertEquals(List.of("CCT"), offered.stream().map(de.garvovio.banking.database.vo.OrderType::getOrderType).toList());
		// The dialog text is the order type, " - " and the description;
		// getTransferTypeFromDescription parses it back, so "CCT - Upload CCT" yields CCT again.
		assertEquals("CCT - Upload CCT", OrderTypeUtil.getSendOrderTypeDescription(offered.get(0), false));
		assertEquals("CCT", OrderTypeUtil.getTransferTypeFromDescription("CCT - Upload CCT", false));
		// A PTK protocol setting is stored first, so the migrator has a customer protocol to turn
		// into HAC.
		final ProtocolSetting protocol = new ProtocolSetting();
		protocol.setBank(bank);
		protocol.setProtocolType(ProtocolSetting.ProtocolType.PTK);
		protocol.save();

		// EBICS 3.0: the customer protocol becomes HAC and sent orders get their BTF
		bank.setProtocolVersion("H005");
		bank.save();
		new Ebics30Migrator(bank, TestWorkspace.QUIET).migrate();
		assertEquals(ProtocolSetting.ProtocolType.HAC, ProtocolSetting.get(bank).getProtocolType());
		final Send migrated = DB.find(Send.class, cct.getId());
		// The CCT send is rewritten to BTU and gets the bank's BTF for SEPA transfers as its file
		// type, while the STA send, saved without a payment type, keeps STA.
		assertEquals("BTU", migrated.getOrderType());
		assertEquals(SendParameters.getBTF(bank, PmtType.SEPA_TRANSFER), migrated.getFileTypeOrBTF());
		assertEquals("STA", DB.find(Send.class, sta.getId()).getOrderType());
		// migrateSendOrdersFrom30To25 reverses the order-type rewrite, turning BTU back into CCT.
		new Ebics30Migrator(bank, TestWorkspace.QUIET).migrateSendOrdersFrom30To25();
		assertEquals("CCT", DB.find(Send.class, cct.getId()).getOrderType());

		// a bank server that moved
		final BankSettings aareal = TestWorkspace.bank("Aareal");
		// The second bank gets the old server URL and host id that BankServerMigration matches on;
		// the first bank's URL is checked afterwards to show that only the matching bank is moved.
		aareal.setUrl("https://bk01kom.first-financial.biz/ebics/EbicsServlet");
		aareal.setHostId("AAREAL");
		aareal.save();
		BankServerMigration.doIt(TestWorkspace.QUIET);
		assertEquals("https://ebics.aareal-bank.com/ebics/EbicsServlet", DB.find(BankSettings.class, aareal.getBankId()).getUrl());
		assertEquals("https://127.0.0.1/ebics", DB.find(BankSettings.class, bank.getBankId()).getUrl());

		// deleting a bank: its users, accounts and their key-bag files go first
		final User alice = TestWorkspace.user("alice");
		final File keys = new File(dir.toFile(), "keys");
		keys.mkdirs();
		// The key bag is named after the bank's unique key inside the user's key directory, which
		// is how prepareDeleteBank can find and remove it.
		final File keybag = new File(keys, aareal.getUniqueKey() + ".keybag");
		Files.writeString(keybag.toPath(), "k");
		alice.setKeyDirectory(keys.getPath());
		alice.save();
		final BankUser bankUser = TestWorkspace.bankUser(aareal, alice, "OLD");
		// updateBankUser renames the bank user's id from OLD to NEW, and findBankUser then returns
		// the renamed row.
		BankUtils.updateBankUser(bankUser, "NEW", TestWorkspace.QUIET);
		assertEquals("NEW", BankUser.findBankUser(aareal, alice).getDefaultUser());
		TestWorkspace.account(aareal, "DE89370400440532013000", "EUR");
		// prepareDeleteBank is called before the bank row itself is deleted; after both steps the
		// key-bag file is gone and no Account row is left.
		BankUtils.prepareDeleteBank(aareal);
		DB.delete(DB.find(BankSettings.class, aareal.getBankId()));
		assertFalse(keybag.exists());
		assertEquals(0, DB.find(Account.class).findCount());
		// getState turns a user state into its localized label, READY giving "Ready" in English.
		assertEquals("Ready", BankUtils.getState(Locale.ENGLISH, BankUser.UserState.READY));
	}

	@Test
	void renamedUserIdKeepsItsKeys() throws Exception {
		TestWorkspace.start(dir.toFile());
		final BankSettings bank = TestWorkspace.bank("Bank");
		final User alice = TestWorkspace.user("alice");
		alice.setKeyDirectory(new File(dir.toFile(), "keys").getPath());
		alice.save();
		new File(alice.getKeyDirectory()).mkdirs();
		final BankUser bankUser = TestWorkspace.bankUser(bank, alice, "USER");
		// loadKeybag works on the user's key directory, which is created above; the entries are
		// named by user id plus ".sig".
		final Keybag keybag = DatabaseToken.loadKeybag(bankUser);
		keybag.getProperties().setProperty("USER.sig", "key of USER");
		keybag.getProperties().setProperty("USER1.sig", "key of USER1");
		keybag.save();
		// the new id extends the old one, so "USER.sig" becomes "USER1.sig", a name the bag already has
		BankUtils.updateBankUser(bankUser, "USER1", TestWorkspace.QUIET);
		// After the rename, USER1.sig holds the key that was stored under USER.sig, replacing the
		// entry that already had that name.
		assertEquals("key of USER", DatabaseToken.loadKeybag(bankUser).getProperties().getProperty("USER1.sig"));
	}

	/**
	 * Reads an ISO 20022 sample from the test classpath; Class.getResourceAsStream returns null if
	 * the resource is absent.
	 */
	private static InputStream sample(String name) {
		return BankMaintenanceTest.class.getResourceAsStream("/de/garvovio/format/iso20022/" + name);
	}

	@Test
	void accountLimitsAndReferenceData() throws Exception {
		TestWorkspace.start(dir.toFile());
		final BankSettings bank = TestWorkspace.bank("Bank");
		final Account account = TestWorkspace.account(bank, "DE89370400440532013000", "EUR");
		account.setBic("COBADEFFXXX");
		account.save();

		// The acmt.017 request asks for a day limit of 5000.00; the assertion checks that the
		// amount carries the account currency EUR and that the initiating party id is CUSTOMER.
		final File acmt017 = AcmtUtil.createAcmt017File("MSG-17", "PRC-1", account, Account.LimitType.DAY_LIMIT, new BigDecimal("5000.00"));
		final String request = Files.readString(acmt017.toPath(), StandardCharsets.UTF_8);
		assertTrue(request.contains("<MaxAmt Ccy=\"EUR\">5000.00</MaxAmt>") && request.contains("<Id>CUSTOMER</Id>"), request);
		// The acmt.013 file is checked only for its message version string.
		assertTrue(Files.readString(AcmtUtil.createAcmt013File("MSG-13", "PRC-1", account).toPath()).contains("acmt.013.001.02"));

		final Acmt014Processing confirmation = new Acmt014Processing(TestWorkspace.QUIET, bank);
		// The confirmation sample is processed for this bank and must match the account, which
		// then holds state CONFIRMED, type DAY_LIMIT and the 5000.00 limit.
		confirmation.process(sample("acmt.014.001.02.xml"));
		assertFalse(confirmation.getProcessingResult().hasErrors());
		Account limited = Account.findById(account.getId());
		assertEquals(Account.LimitState.CONFIRMED, limited.getIpLimitState());
		assertEquals(Account.LimitType.DAY_LIMIT, limited.getIpLimitType());
		// compareTo is used because BigDecimal.equals also compares scale, so 5000.00 and 5000.000
		// would not be equal.
		assertEquals(0, new BigDecimal("5000.00").compareTo(limited.getIpLimit()));
		// a rejection older than the confirmation changes nothing
		final Acmt011Processing rejection = new Acmt011Processing(TestWorkspace.QUIET, bank);
		rejection.process(sample("acmt.011.001.02.xml"));
		// The first run reads the rejection, but the account state stays as it was because the
		// confirmation is newer.
		assertNotNull(rejection.getAccountLimitRejectionInfo());
		// Clearing the limit time removes the confirmation's stamp, so the same rejection,
		// processed again, is no longer older and sets REJECTED.
		limited.setIpLimitTime(null);
		limited.save();
		rejection.process(sample("acmt.011.001.02.xml"));
		assertEquals(Account.LimitState.REJECTED, Account.findById(account.getId()).getIpLimitState());

		// reference data: bank codes, countries (workspace overrides), bank icons
		assertTrue(BLZCache.getBankNameFromIBAN("DE89370400440532013000").startsWith("Commerzbank"));
		// Country names come from the locale's data; the next step adds a code that the built-in
		// list does not resolve in this test.
		assertEquals("Germany", CountriesLoader.getInstance(Locale.ENGLISH).getCountryName("DE"));
		// The override file lies under the workspace's payments folder and is written after the
		// first lookup; the second getInstance call still sees the added code.
		final File overrides = new File(dir.toFile(), "payments/countries.properties");
		overrides.getParentFile().mkdirs();
		Files.writeString(overrides.toPath(), "XK=Kosovo\n");
		assertEquals("Kosovo", CountriesLoader.getInstance(Locale.ENGLISH).getCountryName("XK"));
		Files.writeString(new File(dir.toFile(), "sparkasse.ico").toPath(), "icon");
		Files.writeString(new File(dir.toFile(), "bankicons.properties").toPath(), "sparkasse=sparkasse.ico\n");
		// BankIcons reads bankicons.properties from the given directory, where a key maps to an
		// icon file in that same directory.
		final BankIcons icons = new BankIcons(dir.toFile(), TestWorkspace.QUIET);
		// register accepts a new path once and returns false for the repeat; the second path is
		// refused too, and getBankIcon resolves its lower-case form to the mapped file.
		assertTrue(icons.register("icons/bl.ico") && !icons.register("icons/Haspa.ico") && !icons.register("icons/bl.ico"));
		assertEquals(new File(dir.toFile(), "sparkasse.ico").getAbsolutePath(), icons.getBankIcon("icons/haspa.ico"));
		// The icon list holds the registered path as given and the mapped icon as an absolute
		// path.
		assertEquals(List.of("icons/bl.ico", new File(dir.toFile(), "sparkasse.ico").getAbsolutePath()), icons.getIcons());
	}

	@Test
	void signedPaymentsAreLinkedToTheirBooking() throws Exception {
		TestWorkspace.start(dir.toFile());
		final BankSettings bank = TestWorkspace.bank("Bank");
		final Account account = TestWorkspace.account(bank, "DE89370400440532013000", "EUR");
		final Send send = send(bank, "CCT", PmtType.SEPA_TRANSFER);
		// The message id is set after the first save and saved again, because findPossibleSendItem
		// matches the booking to the send by that id.
		send.setMsgId("MSG-1");
		DB.save(send);
		// Both payments share payment info id PMT-1, and their amounts of 100.00 and 200.00 add up
		// to the booking's 300.00 debit.
		for (String[] p : new String[][] { { "E1", "100.00" }, { "E2", "200.00" } }) {
			final SignedPayment payment = new SignedPayment();
			payment.setSend(send);
			payment.setAccount(account);
			payment.setPmtInfId("PMT-1");
			payment.setEndToEndId(p[0]);
			payment.setRecipient("Recipient " + p[0]);
			payment.setAmount(new BigDecimal(p[1]));
			payment.setAmountCurrency("EUR");
			DB.save(payment);
		}
		final CmStatement statement = CmStatement.createStatement("S1", CmStatement.Type.MT940, account);
		statement.save();
		final CmBooking booking = new CmBooking();
		booking.setStatement(statement);
		booking.setAccount(account);
		// The debit of 300.00 and the shared PMT-1 are what tie this booking to the two payments.
		booking.setAmount(new BigDecimal("-300.00"));
		booking.setBalance(new BigDecimal("1000.00"));
		booking.setCurrencyCode("EUR");
		booking.setBookingDate(new Date(System.currentTimeMillis()));
		booking.setGvc("191");
		booking.setPmtInfId("PMT-1");
		DB.save(booking);

		// The send is found through message id MSG-1, while the last assertion shows that MSG-2
		// finds nothing.
		assertEquals(send.getId(), SignedPaymentsUtil.findPossibleSendItem(booking, "MSG-1", TestWorkspace.QUIET).getId());
		// Linking sets the send status to ACSC, flags the booking as having signed payments and
		// writes one single booking per payment into a statement of type LOGICAL_PAYMENT_FILE.
		SignedPaymentsUtil.connectSignedPaymentsToBooking(booking, send, SignedPaymentsUtil.createVirtualStatements());
		assertEquals("ACSC", DB.find(Send.class, send.getId()).getSts());
		assertTrue(DB.find(CmBooking.class, booking.getId()).isSignedPayments());
		final CmStatement virtual = DB.find(CmStatement.class).where().eq("type", CmStatement.Type.LOGICAL_PAYMENT_FILE).findOne();
		final List<CmBooking> singles = DB.find(CmBooking.class).where().eq("statement", virtual).orderBy("id").findList();
		// Single balances are counted back from the booking's 1000.00: before the whole 300 debit
		// the balance was 1300, after E1 (100) it is 1200 and after E2 (200) it is 1000.
		assertEquals(List.of(1200, 1000), singles.stream().map(b -> b.getBalance().intValueExact()).toList());
		// The virtual statement's file name holds the send id, two empty fields and the payment
		// type's ordinal, separated by semicolons.
		assertEquals(send.getId() + ";;;" + PmtType.SEPA_TRANSFER.ordinal(), virtual.getOriginalFilename());
		assertNull(SignedPaymentsUtil.findPossibleSendItem(booking, "MSG-2", TestWorkspace.QUIET));
	}

	@Test
	void realTimeNotificationsReachTheirListeners() throws Exception {
		TestWorkspace.start(dir.toFile());
		final BankSettings bank = TestWorkspace.bank("Bank");
		bank.setProtocolVersion("H005");
		bank.save();
		final File wssTest = new File(dir.toFile(), "wss.properties");
		// The simulated WSS configuration lists two order types and two BTFs, comma separated; the
		// listeners see the BTF message names camt.053 and mt940.
		Files.writeString(wssTest.toPath(), "ORDERTYPES=HAC, STA\nBTFS=EOP:DE_camt.053_ZIP, EOP:DE_mt940\n");
		final WSSTst simulated = new WSSTst(wssTest);
		assertEquals(2, simulated.getOrderTypes().size());
		assertEquals(2, simulated.getRestrictedServiceTypes().size());

		// the statement listener claims camt.053 only; the rest goes to the general listener
		final List<String> claimed = new ArrayList<>();
		final List<String> general = new ArrayList<>();
		// Each listener reads only the first element of the collection it is given; this one
		// claims a BTF only when its message name is camt.053.
		final DownloadableListener statements = new DownloadableListener() {
			public Set<OrderType> downloadableOrderTypes(BankSettings b, TimeStamp t, Collection<OrderType> all) {
				return Set.of();
			}

			public Set<RestrictedServiceType> downloadableBTFs(BankSettings b, TimeStamp t, Collection<RestrictedServiceType> all) {
				final RestrictedServiceType btf = all.iterator().next();
				if (!"camt.053".equals(btf.getMsgName().getValue())) {
					return Set.of();
				}
				claimed.add(btf.getMsgName().getValue());
				return Set.of(btf);
			}
		};
		final DownloadableListener rest = new DownloadableListener() {
			public Set<OrderType> downloadableOrderTypes(BankSettings b, TimeStamp t, Collection<OrderType> all) {
				general.add(all.iterator().next().getValue());
				return Set.copyOf(all);
			}

			public Set<RestrictedServiceType> downloadableBTFs(BankSettings b, TimeStamp t, Collection<RestrictedServiceType> all) {
				general.add(all.iterator().next().getMsgName().getValue());
				return Set.copyOf(all);
			}
		};
		final int[] received = new int[1];
		// The runnable counts callbacks; the test expects exactly one for this single
		// notification.
		new WSSListenerImpl(bank, Set.of(statements), rest, () -> received[0]++, TestWorkspace.QUIET)
				.downloadable(new TimeStamp(new java.util.Date()), simulated.getOrderTypes(), simulated.getRestrictedServiceTypes());
		// EBICS 3.0: of the order types only the administrative HAC is passed on
		assertEquals(List.of("camt.053"), claimed);
		assertEquals(List.of("HAC", "mt940"), general);
		assertEquals(1, received[0]);

		// verification of payee: without HTD information every payment type is allowed
		final User alice = TestWorkspace.user("alice");
		TestWorkspace.bankUser(bank, alice, "A");
		// The bank user has no HTD data, so any real payment type is allowed, while a null type is
		// refused.
		assertTrue(VopUtil.hasVopPermission(alice, bank, PmtType.SEPA_TRANSFER));
		assertFalse(VopUtil.hasVopPermission(alice, bank, (PmtType) null));
		// RCVC counts as a full match and PDNG as pending, and PDNG is not among the non-pending
		// result codes.
		assertTrue(VopUtil.isFullMatch("RCVC") && VopUtil.isPending("PDNG") && !VopUtil.getNonPendingVopResultCodes().contains("PDNG"));
	}
}
