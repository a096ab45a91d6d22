package de.garvovio.banking.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.TestWorkspace;
import de.garvovio.banking.database.DatabaseUpdateRunner;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.ApplicationInfo;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * WorkspaceImport copies users, banks, accounts, recipients and payments of one
 * workspace's database into another's.
 */
class WorkspaceImportTest {

	private static File workspace(Path dir, String name) throws Exception {
		final File ws = Files.createDirectory(dir.resolve(name)).toFile();
		TestWorkspace.writeJdbcProperties(ws);
		return ws;
	}

	private static void fillSource(File source) throws Exception {
		final DatabaseConnection connection = new DatabaseConnection(source);
		try {
			connection.doUpdates(new DatabaseUpdateRunner(ConsoleLogger.getInstance(), source));
			final Tenant tenant = Tenant.getAllTenants().get(0);
			ApplicationInfo.createInstance(ApplicationInfo.PropKey.DATA_ENC_KEY, "00112233").save();
			final User user = new User();
			user.setName("alice");
			user.setEncryptionKey(new byte[] { 1, 2, 3 });
			user.getTenants().add(tenant);
			user.save();
			final BankSettings bank = new BankSettings();
			bank.setTenant(tenant);
			bank.setDisplayName("Bank");
			bank.setUrl("https://127.0.0.1/ebics");
			bank.save();
			final BankUser bankUser = new BankUser();
			bankUser.setBank(bank);
			bankUser.setUser(user);
			bankUser.setState(BankUser.UserState.READY);
			bankUser.save();
			final Account account = new Account();
			account.setBank(bank);
			account.setIban("DE89370400440532013000");
			account.setCurrency("EUR");
			account.save();
			final PaymentRecipient recipient = new PaymentRecipient();
			recipient.setTenant(tenant);
			recipient.setPaymentType(PaymentType.SEPA);
			recipient.setDisplayName("Rent");
			recipient.setAccountNumber("DE02120300000000202051");
			recipient.save(user, false);
			final OpenPayment payment = new OpenPayment();
			payment.setBank(bank);
			payment.setAccount(account);
			payment.setRecipient("Landlord");
			payment.setAmount(new BigDecimal("12.50"));
			payment.setAmountCurrency("EUR");
			payment.save(user, false);
		} finally {
			DatabaseConnection.shutdown();
		}
	}

	@Test
	void importsUsersAccountsRecipientsAndPayments(@TempDir Path dir) throws Exception {
		final File source = workspace(dir, "source");
		final File target = workspace(dir, "target");
		fillSource(source);

		WorkspaceImport.main(new String[] { "--sourceWorkspaceDir", source.getPath(), "--targetWorkspaceDir", target.getPath() });

		try (Connection con = DriverManager.getConnection("jdbc:h2:" + target.getAbsolutePath() + "/bl", "bl", "secret");
				Statement stmt = con.createStatement();
				ResultSet rs = stmt.executeQuery("select (select count(*) from loginuser where name = 'alice'), (select count(*) from bankuser),"
						+ " (select count(*) from account where iban = 'DE89370400440532013000'), (select count(*) from pmt_recipient),"
						+ " (select sum(amount) from pmt_open), (select count(*) from applicationinfo where prop_name like 'DATA_ENC_KEY_IMPORTED_%')")) {
			assertTrue(rs.next());
			assertEquals("1 1 1 1 12.500 1", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + " " + rs.getString(4) + " "
					+ rs.getString(5) + " " + rs.getString(6));
		}
	}

	@Test
	void existingUserGetsTheImportedKey(@TempDir Path dir) throws Exception {
		final File source = workspace(dir, "source");
		final File target = workspace(dir, "target");
		fillSource(source);
		final DatabaseConnection connection = new DatabaseConnection(target);
		try {
			connection.doUpdates(new DatabaseUpdateRunner(ConsoleLogger.getInstance(), target));
			final User user = new User();
			user.setName("alice");
			user.setEncryptionKey(new byte[] { 9 });
			user.getTenants().add(Tenant.getAllTenants().get(0));
			user.save();
		} finally {
			DatabaseConnection.shutdown();
		}

		WorkspaceImport.main(new String[] { "--sourceWorkspaceDir", source.getPath(), "--targetWorkspaceDir", target.getPath() });

		// the source key is stored with the import prefix, as for a new user
		try (Connection con = DriverManager.getConnection("jdbc:h2:" + target.getAbsolutePath() + "/bl", "bl", "secret");
				Statement stmt = con.createStatement();
				ResultSet rs = stmt.executeQuery("select encryption_key from loginuser where name = 'alice'")) {
			assertTrue(rs.next());
			assertEquals("blimport\u0001\u0002\u0003", new String(rs.getBytes(1), StandardCharsets.ISO_8859_1));
		}
	}

	/** Standard input as a console gives it: what was typed, line by line, and nothing once it is closed. */
	private static InputStream console(String... lines) {
		final Deque<String> typed = new ArrayDeque<>(Arrays.asList(lines));
		return new InputStream() {
			private byte[] line = new byte[0];
			private int position;
			private boolean closed;

			@Override
			public int read() throws IOException {
				final byte[] b = new byte[1];
				return read(b, 0, 1) < 0 ? -1 : b[0];
			}

			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				if (closed) {
					throw new IOException("Stream closed");
				}
				if (position == line.length) {
					if (typed.isEmpty()) {
						return -1;
					}
					line = (typed.pop() + "\n").getBytes(StandardCharsets.UTF_8);
					position = 0;
				}
				final int n = Math.min(len, line.length - position);
				System.arraycopy(line, position, b, off, n);
				position += n;
				return n;
			}

			@Override
			public void close() {
				closed = true;
			}
		};
	}

	@Test
	void missingKeyDirectoriesAreAskedForUserByUser(@TempDir Path dir) throws Exception {
		final File source = workspace(dir, "source");
		final File target = workspace(dir, "target");
		fillSource(source);
		final File keys = Files.createDirectory(dir.resolve("moved-keys")).toFile();
		final DatabaseConnection connection = new DatabaseConnection(source);
		try {
			connection.doUpdates(new DatabaseUpdateRunner(ConsoleLogger.getInstance(), source));
			final User alice = User.getUser("alice");
			alice.setKeyDirectory("keys/alice");
			alice.save();
			final User bob = new User();
			bob.setName("bob");
			bob.setEncryptionKey(new byte[] { 4 });
			bob.setKeyDirectory("keys/bob");
			bob.getTenants().add(Tenant.getAllTenants().get(0));
			bob.save();
			final BankUser bankUser = new BankUser();
			bankUser.setBank(BankUser.findBanksForUser(alice).get(0).getBank());
			bankUser.setUser(bob);
			bankUser.setDefaultUser("BOB");
			bankUser.setState(BankUser.UserState.READY);
			bankUser.save();
			Files.write(new File(keys, (bankUser.getBank().getBankId() - 1) + ".sig").toPath(), new byte[] { 7 });
		} finally {
			DatabaseConnection.shutdown();
		}

		// neither key directory exists in the source workspace: the keys were moved
		final InputStream in = System.in;
		System.setIn(console(keys.getPath(), keys.getPath()));
		try {
			WorkspaceImport.main(new String[] { "--sourceWorkspaceDir", source.getPath(), "--targetWorkspaceDir", target.getPath() });
		} finally {
			System.setIn(in);
		}
		for (String user : new String[] { "alice", "bob" }) {
			final String[] files = new File(target, "keys/" + user).list();
			assertTrue(files != null && files.length == 1 && files[0].endsWith(".sig"), user);
		}
	}

	@Test
	void missingArgumentsPrintUsage(@TempDir Path dir) {
		final PrintStream err = System.err;
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out));
		try {
			WorkspaceImport.main(new String[] { "--sourceWorkspaceDir", dir.toString() });
		} finally {
			System.setErr(err);
		}
		assertTrue(out.toString().startsWith("Usage: "), out.toString());
	}
}
