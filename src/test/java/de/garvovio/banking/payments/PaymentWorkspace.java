package de.garvovio.banking.payments;

import de.garvovio.banking.api.DisplayMessageAndDigest;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.TestWorkspace;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.payments.api.AbstractBankOrder;
import de.garvovio.banking.payments.api.BankOrderCallback;
import de.garvovio.banking.payments.api.BankOrderPayment;
import de.garvovio.util.BLLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

/**
 * A workspace on H2 started as the banking service starts it, with one user, bank, bank user and
 * account; the payment callers' pieces the absent GUI supplied (bank order, bank order payment).
 */
public final class PaymentWorkspace implements AutoCloseable {

	public static final BLLogger QUIET = TestWorkspace.QUIET;

	public final File dir;
	public final User user;
	public final BankSettings bank;
	public final BankUser bankUser;
	public final Account account;

	/**
	 * The order matters: the database is started first, then the user, then the bank, then the
	 * bank user linking the two. The account is saved last, against the bank. Callers must close
	 * the workspace to shut the database down.
	 */
	public PaymentWorkspace(File dir) throws Exception {
		this.dir = dir;
		TestWorkspace.start(dir);
		user = TestWorkspace.user("anna");
		bank = TestWorkspace.bank("Bank");
		bankUser = TestWorkspace.bankUser(bank, user, "ANNA");
		account = new Account();
		account.setBank(bank);
		account.setType(Account.Type.HTD);
		account.setName("Geschaeftskonto");
		account.setIban("DE02120300000000202051");
		account.setBic("BYLADEM1001");
		account.setGermanBankCode("12030000");
		account.setGermanAccountNumber("202051");
		account.setCurrency("EUR");
		account.save();
	}

	/**
	 * The send permission for an order type as the bank's HTD grants it: for all accounts of the
	 * bank user (up to maxAmount, or unlimited with null), and access to the given accounts.
	 */
	public UserPermission permit(String orderType, String maxAmount, Account... accounts) {
		// An existing SEND order type of the bank is reused. One is created only when it is
		// missing, so repeated calls for the same order type do not add another.
		OrderType type = OrderType.findOrderType(bank, OrderType.TransferType.SEND, orderType, null);
		if (type == null) {
			type = TestWorkspace.orderType(bank, orderType);
		}
		for (Account a : accounts) {
			// An account permission is added only once per account, even when several permit calls
			// name the same account.
			if (AccountPermission.findAccountPermissionForBank(bankUser, a) == null) {
				TestWorkspace.permit(bankUser, a);
			}
		}
		UserPermission permission = new UserPermission();
		permission.setBankUser(bankUser);
		permission.setOrderType(type);
		permission.setAuthLevel(UserPermission.AuthorizationLevel.SINGLE);
		// With null, neither the amount nor its currency is set. Any limit is always in EUR.
		if (maxAmount != null) {
			permission.setMaxAmount(new BigDecimal(maxAmount));
			permission.setMaxAmountCurrency("EUR");
		}
		permission.save();
		return permission;
	}

	/** An open payment as the payment forms store it: the one payment's data as a file of its format. */
	public OpenPayment openPayment(PaymentTransferType.PmtType pmtType, boolean credit, String recipient, String amount,
			Date executionDate, byte[] paymentData) {
		OpenPayment p = new OpenPayment();
		p.setBank(bank);
		p.setAccount(account);
		p.setPmtType(pmtType);
		p.setCredit(credit);
		p.setOriginator("Muster GmbH");
		p.setRecipient(recipient);
		p.setAmount(new BigDecimal(amount));
		p.setAmountCurrency("EUR");
		// A null execution date stays null. Otherwise the Timestamp keeps the same milliseconds.
		p.setExecutionDate(executionDate == null ? null : new Timestamp(executionDate.getTime()));
		p.setPaymentData(paymentData);
		p.save(user, false);
		return p;
	}

	/** A sent order as the send stores it; file (below data/sent) may be null. */
	public Send send(String orderType, String orderNumber, File file) {
		Send send = new Send();
		send.setBank(bank);
		send.setOrderType(orderType);
		send.setOrderNumber(orderNumber);
		send.setPmtType(PaymentTransferType.PmtType.SEPA_TRANSFER);
		send.setState(Send.State.FINISHED_OK);
		send.setSender(bankUser.getDefaultUser());
		send.setSent(new Timestamp(System.currentTimeMillis()));
		// Without a file the send has no workspace file.
		if (file != null) {
			send.setFile(WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.DATA_SENT, file, file.length(), null, null));
		}
		send.save();
		return send;
	}

	/** The decrypted content of an order file. */
	public static byte[] read(File orderFile) throws Exception {
		// Order files are read through EncryptData, so the bytes returned are the decrypted
		// content.
		try (InputStream in = EncryptData.getInstance().openInputStream(orderFile)) {
			return in.readAllBytes();
		}
	}

	public static InputStream resource(String name) {
		// Returns null if there is no such resource. The caller closes the stream.
		return PaymentWorkspace.class.getResourceAsStream(name);
	}

	@Override
	public void close() {
		// Lets the workspace be used in try-with-resources, so the database is shut down even when
		// a test fails.
		DatabaseConnection.shutdown();
	}

	/** The bank order of a caller: just the written file. */
	public static class Order extends AbstractBankOrder {

		public final File file;

		public Order(BankSettings bank, PaymentTransferType.PmtType pmtType, String orderType, File file, long size) {
			super(bank, pmtType, orderType, size);
			this.file = file;
		}

		@Override
		protected DisplayMessageAndDigest generateDisplayMessage() {
			return null;
		}
	}

	/**
	 * The constructor reference fits the callback, so the payment APIs hand back an Order that
	 * carries the written file.
	 */
	public static final BankOrderCallback<Order> ORDERS = Order::new;

	/** A payment handed to the payment APIs. */
	public static class Payment<P> implements BankOrderPayment<P> {

		private final OpenPayment openPayment;
		/**
		 * Not final, since setPaymentData replaces it.
		 */
		private P data;

		public Payment(OpenPayment openPayment, P data) {
			this.openPayment = openPayment;
			this.data = data;
		}

		public OpenPayment getOpenPayment() {
			return openPayment;
		}

		public P getPaymentData() {
			return data;
		}

		public void setPaymentData(P paymentData) {
			this.data = paymentData;
		}
	}

	/**
	 * Collects whatever write puts into an in-memory stream. An IOException from write propagates
	 * to the caller.
	 */
	public static byte[] bytes(IOConsumer write) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		write.accept(out);
		return out.toByteArray();
	}

	public interface IOConsumer {
		void accept(ByteArrayOutputStream out) throws IOException;
	}
}
