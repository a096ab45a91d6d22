/*
 * Renders a bank user's profile as an A4 PDF in a temporary file and returns that file. printHTD
 * writes a headline and a two-column table of bank and user identifiers, then an accounts table
 * and a permissions table. Each of those two sections is skipped, headline included, when its
 * query returns an empty list. The private create*Table methods build each table with its header
 * row, and addAccount and addPermission append one row each, taking the cell texts from HTDUtil.
 * All document output goes through one output stream, which is closed in the finally block.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.BankUserHtdInfo;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.StringUtils;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

public class HTDPrinter {
	
	/**
	 * Base spacing value: the section tables get it before and after, and each headline gets half
	 * of it.
	 */
	private static final float SPACING = 20f;
	
	@SuppressWarnings("resource")
	public static File printHTD(Locale locale, String userName, BankUser bankUser, BankUserHtdInfo bankUserHtdInfo) throws IOException, PDFException {
		// The temporary file name starts with the customer ID and the default user ID joined by
		// underscores, converted to a valid file name, and ends in .pdf.
		final File dest = Util.createTempFile(StringUtils.convertToValidFileName(bankUser.getBank().getCustomerId() + "_" + bankUser.getDefaultUser() + "_"), ".pdf", true);
		OutputStream fos = null;
		try {
			fos = Files.newOutputStream(dest.toPath());
			final GeneralMessages messages = GeneralMessages.getInstance(locale);
			// The document writes into fos, which stays open until the finally block, after
			// document.close() has run.
			final BLDocument document = Util.createBLDocument(fos, BLDocument.PageLayout.A4, messages.USER_PROFILE, Util.printLogo(bankUser.getUser()), locale);
			
			// set basic information
			final BankSettings bank = bankUser.getBank();
			final String bankName = bank.getDisplayName();
			// The pattern's {0} is filled with the user name and {1} with the bank display name.
			final String title = new MessageFormat(messages.USER_PROFILE_AT_BANK, locale).format(new Object[] { userName, bankName });
			BLFont font = BLFont.FONT_BIG_BOLD;
			document.addHeadline(title, font, Alignment.ALIGN_CENTER, SPACING / 2);
			final BLTable<?> t = PDFCreator.getInstance().createTable(2);
			t.setWidth(100);
			// Relative widths 1:3 give the label column a quarter of the table width and the value
			// column three quarters.
			t.setWidths(new int[] {1,3});
			t.setBorder(BLBorder.NO_BORDER);
			t.addCell(messages.USER);
			t.addCell(userName);
			t.addCell(messages.BANK);
			t.addCell(bankName);
			t.addCell(messages.URL);
			t.addCell(bank.getUrl());
			t.addCell(messages.HOST_ID);
			t.addCell(bank.getHostId());
			t.addCell(messages.CUSTOMER_ID);
			t.addCell(bank.getCustomerId());
			t.addCell(messages.USER_ID);
			t.addCell(bankUser.getDefaultUser());
			t.setHorizontalAlignment(Alignment.ALIGN_LEFT);
			document.addTable(t);
			
			// further information about user
			final List<AccountPermission> accountPermissions = getAccountPermissions(bankUser);
			// The accounts section is only printed when at least one HTD account permission
			// exists, and each permission contributes one row for its account.
			if (accountPermissions != null && accountPermissions.size() > 0) {
				String accountTableTitle = messages.ACCOUNTS;
				BLFont accountTableFont = BLFont.FONT_BIG_BOLD;
				document.addHeadline(accountTableTitle, accountTableFont, Alignment.ALIGN_CENTER, SPACING / 2);
				BLTable<?> accountTable = createAccountTable(messages);
				for (AccountPermission accountPermission : accountPermissions) {
					addAccount(accountTable, accountPermission.getAccount());
				}
				document.addTable(accountTable);
			}
			final List<UserPermission> userPermissions = getUserPermissions(bankUser);
			if (userPermissions != null && userPermissions.size() > 0) {
				String permissionTableTitle = messages.PERMISSIONS;
				BLFont permissionTableFont = BLFont.FONT_BIG_BOLD;
				document.addHeadline(permissionTableTitle, permissionTableFont, Alignment.ALIGN_CENTER, SPACING / 2);
				// The first column of the permissions table is labelled BTF for H005 or newer
				// protocol versions, and order type otherwise.
				final boolean isEbics30OrNewer = BankUtils.isProtocolH005OrNewer(bank.getProtocolVersion());
				BLTable<?> permissionTable = createPermissionTable(messages, isEbics30OrNewer);
				for (UserPermission userPermission : userPermissions) {
					final OrderType ot = userPermission.getOrderType();
					// Rows are filtered. A permission without an order type is printed, and BTU
					// and BTD permissions are always printed. Any other order type is printed only
					// when isAdminOrderType returns false for it, that is, when it is not one of
					// the codes known to OrderTypeUtil.
					if (ot == null) {
						addPermission(locale, permissionTable, userPermission);
					} else {
						final String orderType = ot.getOrderType();
						if (OrderTypeUtil.BTU.equals(orderType) || OrderTypeUtil.BTD.equals(orderType)) addPermission(locale, permissionTable, userPermission); // print BTF
						else if (!OrderTypeUtil.isAdminOrderType(orderType)) addPermission(locale, permissionTable, userPermission); // print old order type
					}
				}
				document.addTable(permissionTable);
			}

			document.close();
		} finally {
			// Closes the stream even when building the document throws; the exception then
			// propagates and no file is returned.
			SystemUtils.close(fos);
		}
		return dest;
	}
	
	private static List<AccountPermission> getAccountPermissions(BankUser bankUser) {
		// Only permissions on accounts of type HTD are selected, sorted by IBAN, then by the
		// German, French and national account numbers.
		return AccountPermission.findByBankUser(bankUser)
			.where()
				.eq("account.type", Account.Type.HTD)
			.orderBy("account.iban,account.germanAccountNumber,account.frenchAccountNumber,account.nationalAccountNumber")
			.query().findList();
	}
	
	private static List<UserPermission> getUserPermissions(BankUser bankUser) {
		return UserPermission.findByBankUser(bankUser).findList();
	}
	
	private static BLTable<?> createAccountTable(GeneralMessages messages) throws PDFException {
		final BLTable<?> t = PDFCreator.getInstance().createTable(6);
		t.setWidth(96);
		t.setPadding(3);
		t.setSpacingBefore(SPACING);
		t.setSpacingAfter(SPACING);
		t.setHorizontalAlignment(Alignment.ALIGN_CENTER);
		t.addCell(messages.NAME);
		t.addCell(messages.ACCOUNT_NUMBER);
		t.addCell(messages.BANK_CODE);
		t.addCell(messages.CURRENCY);
		t.addCell(messages.DESCRIPTION);
		t.addCell(messages.ACCOUNT_OWNER);
		// Relative widths for the six columns, summing to 100, in the same order as the header
		// cells above.
		t.setWidths(new int[] { 20, 20, 15, 10, 20, 15 });
		// The first row, holding the column labels, is the header row.
		t.setHeaderRows(1);
		return t;
	}
	
	private static void addAccount(BLTable<?> t, Account account) throws PDFException {
		t.addCell(StringUtils.checkNullAndTrim(account.getName()));
		t.addCell(HTDUtil.getAccountNumber(account));
		t.addCell(HTDUtil.getBankCode(account));
		t.addCell(StringUtils.checkNullAndTrim(account.getCurrency()));
		t.addCell(StringUtils.checkNullAndTrim(account.getDescription()));
		t.addCell(StringUtils.checkNullAndTrim(account.getAccountHolderHTD()));
	}

	private static BLTable<?> createPermissionTable(GeneralMessages messages, boolean isEbics30OrNewer) throws PDFException {
		final BLTable<?> t = PDFCreator.getInstance().createTable(4);
		t.setWidth(96);
		t.setPadding(3);
		t.setSpacingBefore(SPACING);
		t.setSpacingAfter(SPACING);
		t.setHorizontalAlignment(Alignment.ALIGN_CENTER);
		// The first header uses the same BTF or order type choice that printHTD makes from the
		// protocol version.
		t.addCell(isEbics30OrNewer ? messages.BTF : messages.ORDER_TYPE);
        t.addCell(messages.SIGNATURE_CLASS);
        t.addCell(messages.AMOUNT);
        t.addCell(messages.ACCOUNT);
        // The order type and account columns get 30 each, and the signature class and amount
        // columns get 20 each.
        t.setWidths(new int[] { 30, 20, 20, 30 });
		t.setHeaderRows(1);
		return t;
	}
	
	private static void addPermission(Locale locale, BLTable<?> t, UserPermission permission) throws PDFException {
		// Cells follow the header order: order type text, signature class letter, the formatted
		// max amount or an empty string, and bank code/account number of the account permission.
		t.addCell(HTDUtil.getOrderTypeText(permission.getOrderType()));
		t.addCell(HTDUtil.getSignatureClass(permission.getAuthLevel()));
		t.addCell(HTDUtil.getMaxAmount(locale, permission.getMaxAmount(), permission.getMaxAmountCurrency()));
        t.addCell(HTDUtil.getAccount(permission.getAccountPermission()));
	}
	
}
