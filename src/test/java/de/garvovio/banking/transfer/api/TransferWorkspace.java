package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.TestWorkspace;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.mt940.api.CMBank;
import de.garvovio.banking.tools.BankingService;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.Map;

/**
 * An H2 workspace started the way the banking service starts, and the rows the
 * transfer tests share.
 */
public final class TransferWorkspace {

	/**
	 * Info messages are dropped. Warnings and errors reach stderr only when the system property
	 * transfertest.log is set, whatever its value.
	 */
	public static final BLLogger QUIET = new BLLogger() {
		public void logInfo(String message) {
		}

		public void logWarning(String message, Throwable t) {
			if (System.getProperty("transfertest.log") != null) {
				System.err.println("WARN " + message);
			}
		}

		public void logError(String message, Throwable t) {
			if (System.getProperty("transfertest.log") != null) {
				System.err.println("ERROR " + message);
				if (t != null) t.printStackTrace();
			}
		}
	};

	/** The directory the HVZ pre-scheduler exports to unless its scheduler names one; read once. */
	public static final String HVZ_EXPORT_PROPERTY = "de.garvovio.banking.transfer.api.HVZPreScheduler.dir";

	static {
		// This runs when the class is first used, which is before any start() call. A directory
		// already given on the command line is kept.
		if (System.getProperty(HVZ_EXPORT_PROPERTY) == null) {
			System.setProperty(HVZ_EXPORT_PROPERTY, System.getProperty("java.io.tmpdir"));
		}
	}

	private TransferWorkspace() {
	}

	public static void start(File dir) throws Exception {
		TestWorkspace.writeJdbcProperties(dir);
		BankingService.start(dir, QUIET, null);
		// CMBank keeps the banks of the one database a program opens in a static cache by bank id;
		// a new workspace in the same JVM starts without the banks of the one before
		Field cache = CMBank.class.getDeclaredField("CACHE");
		// The field is private, hence setAccessible. If it is renamed, start fails here with
		// NoSuchFieldException.
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}

	/**
	 * Together with clearing the cache in start(), this lets the next test start a fresh workspace
	 * in the same JVM.
	 */
	public static void stop() {
		DatabaseConnection.shutdown();
	}

	/**
	 * The bank belongs to the first tenant, so at least one tenant must exist, or get(0) throws.
	 * Every bank made here shares the same host id, customer id and URL; only the display name
	 * differs.
	 */
	public static BankSettings bank(String name) {
		BankSettings bank = new BankSettings();
		bank.setTenant(Tenant.getAllTenants().get(0));
		bank.setDisplayName(name);
		bank.setCountryCode("DE");
		bank.setProtocolVersion("H004");
		bank.setUrl("http://127.0.0.1/ebics");
		bank.setHostId("EXAMPLEH");
		bank.setCustomerId("K1234567");
		bank.save();
		return bank;
	}

	public static User user(String name) {
		return TestWorkspace.user(name);
	}

	public static BankUser bankUser(BankSettings bank, String userId) {
		// The user name is the lowercased user id plus "@" plus the bank id. For example, "USER1"
		// at bank 7 becomes "user1@7", so one user id at two banks gives two users. The bank must
		// be saved first so that it has an id.
		return TestWorkspace.bankUser(bank, user(userId.toLowerCase() + "@" + bank.getBankId()), userId);
	}

	/**
	 * sent must be in Timestamp.valueOf form, for example "2020-01-02 03:04:05", or an
	 * IllegalArgumentException is thrown. The original send type is set to the same order type.
	 */
	public static Send send(BankSettings bank, String orderType, String orderNumber, String sent, Send.State state) {
		Send send = new Send();
		send.setBank(bank);
		send.setOrderType(orderType);
		send.setOriginalSendType(orderType);
		send.setOrderNumber(orderNumber);
		send.setSent(Timestamp.valueOf(sent));
		send.setState(state);
		send.save();
		return send;
	}

	/** A file as the scheduler stores a download: encrypted under data/fetched, with a Fetch row. */
	public static Fetch fetched(BankSettings bank, String orderType, String resource) throws Exception {
		// createTempFile makes a unique name such as STA_<random>.STA, so repeated calls for one
		// order type do not overwrite each other. The resource is looked up relative to this
		// class's package unless it starts with "/". A missing resource gives a null stream and
		// fails at transferTo.
		File bankDir = new File(WorkspaceFileSystem.FETCH_DIR, bank.getUniqueKey());
		bankDir.mkdirs();
		File file = File.createTempFile(orderType + "_", "." + orderType, bankDir);
		try (InputStream in = TransferWorkspace.class.getResourceAsStream(resource);
				OutputStream out = EncryptData.getInstance().openOutputStream(file)) {
			in.transferTo(out);
		}
		Fetch f = new Fetch();
		f.setBank(bank);
		f.setOrderType(orderType);
		// The try block above has closed the encrypting stream by now, so the file is complete
		// before the row points at it.
		f.setFile(WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.DATA_FETCHED, file, 0, null, null));
		f.save();
		return f;
	}
}
