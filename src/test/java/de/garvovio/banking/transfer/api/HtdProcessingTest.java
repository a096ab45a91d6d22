/*
 * Checks that HTD and HKD answers read by HTDProcessing become the bank's account, its order
 * types, the user's permissions and the user's HTD info, and that the result prints through
 * HTDPrinter. A workspace shared by the class is started once in a temporary directory. Each test
 * creates its own bank and users inside it. The first test then processes a second HTD for the
 * same user and shows that a permission no longer listed is removed. The second test processes one
 * HKD for the whole bank and checks every user created before it.
 */
package de.garvovio.banking.transfer.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.HTDPrinter;
import de.garvovio.banking.api.HTDProcessing;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.BankUserHtdInfo;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.UserPermission;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The HTD and HKD answers of the bank become the bank's accounts, order types and the
 * users' permissions, and are printed as the user profile.
 */
class HtdProcessingTest {

	/**
	 * Absolute classpath folder of the shared order samples. The htd-cct.xml sample is instead
	 * resolved relative to this test class.
	 */
	private static final String ORDERS = "/de/garvovio/ebics/schema/orders/";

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
	 * Opens the named sample under ORDERS and hands it to a new HTDProcessing for the given user.
	 * The stream is closed once processing returns.
	 */
	private static void htd(BankUser bankUser, String resource) throws Exception {
		try (InputStream in = HtdProcessingTest.class.getResourceAsStream(ORDERS + resource)) {
			new HTDProcessing().handleHtdFromInputStream(bankUser, in);
		}
	}

	@Test
	void htdGivesAccountsOrderTypesAndPermissionsAndPrints() throws Exception {
		BankSettings bank = TransferWorkspace.bank("HTD Bank");
		BankUser bankUser = TransferWorkspace.bankUser(bank, "USER1");
		// A relative name, so it is looked up in this test class's own package and not under
		// ORDERS.
		try (InputStream in = getClass().getResourceAsStream("htd-cct.xml")) {
			new HTDProcessing().handleHtdFromInputStream(bankUser, in);
		}

		// The sample lists a single account, so the new bank has exactly one.
		List<Account> accounts = Account.findAccountsForBank(bank);
		assertEquals(1, accounts.size());
		Account account = accounts.get(0);
		assertEquals("DE89370400440532013000", account.getIban());
		assertEquals("EUR", account.getCurrency());
		assertNotNull(AccountPermission.findAccountPermissionForBank(bankUser, account));
		assertNotNull(OrderType.findOrderType(bank, OrderType.TransferType.FETCH, "STA", null));
		// The number of signatures needed for CCT is taken from the HTD, not from any default.
		assertEquals(2, OrderType.findOrderType(bank, OrderType.TransferType.SEND, "CCT", null).getNumSigRequired());
		BankUserHtdInfo info = BankUserHtdInfo.findForBankUser(bankUser);
		assertEquals("Muster GmbH", info.getName());
		assertEquals("Max Muster", info.getUserName());

		// CCT as first signer on the account up to its limit, STA without an account
		List<UserPermission> permissions = UserPermission.findByBankUser(bankUser).findList();
		// The user gets exactly two permissions, one for CCT and one for STA.
		assertEquals(2, permissions.size());
		UserPermission cct = permissions.stream().filter(p -> "CCT".equals(p.getOrderType().getOrderType())).findFirst().get();
		assertEquals(UserPermission.AuthorizationLevel.FIRST, cct.getAuthLevel());
		// compareTo ignores scale, so a stored value such as 10000.00 still equals 10000, where
		// equals would fail.
		assertEquals(0, new BigDecimal("10000").compareTo(cct.getMaxAmount()));
		assertEquals(account.getId(), cct.getAccountPermission().getAccount().getId());
		// The STA permission is not tied to an account, so its account permission is null.
		assertNull(permissions.stream().filter(p -> "STA".equals(p.getOrderType().getOrderType())).findFirst().get().getAccountPermission());

		// printHTD returns the PDF file, which the shared helper turns into text.
		String text = CustomerProtocolTest.text(HTDPrinter.printHTD(Locale.ENGLISH, "Max", bankUser, info));
		assertTrue(text.contains("DE89370400440532013000") && text.contains("CCT") && text.contains("HTD Bank"), text);

		// a later HTD that no longer lists CCT takes its permission away
		htd(bankUser, "h004-htd.xml");
		permissions = UserPermission.findByBankUser(bankUser).findList();
		// Only one permission is left, and the next line checks that it is STA.
		assertEquals(1, permissions.size());
		assertEquals("STA", permissions.get(0).getOrderType().getOrderType());
	}

	@Test
	void hkdUpdatesEveryKnownUserOfTheBank() throws Exception {
		BankSettings bank = TransferWorkspace.bank("HKD Bank");
		// Both users must exist before the HKD is processed, because handleHkdFromInputStream
		// receives only the bank and updates its users.
		BankUser user1 = TransferWorkspace.bankUser(bank, "USER1");
		BankUser user2 = TransferWorkspace.bankUser(bank, "USER2");
		try (InputStream in = getClass().getResourceAsStream(ORDERS + "h004-hkd.xml")) {
			new HTDProcessing().handleHkdFromInputStream(bank, in);
		}
		// The HKD is expected to have created the bank's account, so get(0) does not fail.
		Account account = Account.findAccountsForBank(bank).get(0);
		for (BankUser user : List.of(user1, user2)) {
			// the account of the signing permission, and STA, the only listed order type of the permissions
			assertNotNull(AccountPermission.findAccountPermissionForBank(user, account));
			assertEquals("STA", UserPermission.findByBankUser(user).findOne().getOrderType().getOrderType());
			assertEquals("Max Muster", BankUserHtdInfo.findForBankUser(user).getUserName());
		}
	}
}
