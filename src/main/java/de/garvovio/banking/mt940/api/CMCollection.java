/*
 * Splits the accounts, DTI accounts, statements, pages and statement-to-bookings map of one fetch
 * run into one bucket per bank. splitPerBank is the only way to create instances, and its buckets
 * are then read through the getters. Each item's bank is reached through its account, or through
 * the statement's account for pages and booking map keys.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class CMCollection {

	/**
	 * Any of the inputs may be null and is then skipped; a bank gets a bucket as soon as any
	 * single item refers to it.
	 */
	public static Map<BankSettings, CMCollection> splitPerBank(Set<CMAccount> accounts,
			Set<Account> dtiAccounts,
			Set<CmStatement> statements,
			Set<CmPage> pages,
			Map<CmStatement, Collection<CmBooking>> statementBookingMap) {

		// Keys are BankSettings objects, so grouping relies on their equals and hashCode, and
		// insertion order keeps banks in the order first met, starting with the accounts.
		Map<BankSettings, CMCollection> bankStatementCollectionMap = new LinkedHashMap<>();

		if (accounts != null) {
			for (CMAccount account : accounts) {
				BankSettings bank = account.getAccount().getBank();
				CMCollection c = bankStatementCollectionMap.get(bank);
				if (c == null) {
					c = new CMCollection();
					bankStatementCollectionMap.put(bank, c);
				}
				c.accounts.add(account);
			}
		}

		if (dtiAccounts != null) {
			for (Account a : dtiAccounts) {
				BankSettings bank = a.getBank();
				CMCollection c = bankStatementCollectionMap.get(bank);
				if (c == null) {
					c = new CMCollection();
					bankStatementCollectionMap.put(bank, c);
				}
				c.dtiAccounts.add(a);
			}
		}

		if (statements != null) {
			for (CmStatement statement : statements) {
				BankSettings bank = statement.getAccount().getBank();
				CMCollection c = bankStatementCollectionMap.get(bank);
				if (c == null) {
					c = new CMCollection();
					bankStatementCollectionMap.put(bank, c);
				}
				c.statements.add(statement);
			}
		}

		if (pages != null) {
			for (CmPage page : pages) {
				// A page whose statement, account or bank is null fails here with a
				// NullPointerException, as do statements and accounts earlier.
				BankSettings bank = page.getStatement().getAccount().getBank();
				CMCollection c = bankStatementCollectionMap.get(bank);
				if (c == null) {
					c = new CMCollection();
					bankStatementCollectionMap.put(bank, c);
				}
				c.pages.add(page);
			}
		}

		if (statementBookingMap != null) {
			for (CmStatement statement : statementBookingMap.keySet()) {
				BankSettings bank = statement.getAccount().getBank();
				CMCollection c = bankStatementCollectionMap.get(bank);
				if (c == null) {
					c = new CMCollection();
					bankStatementCollectionMap.put(bank, c);
				}
				// The same booking collection reference from the input map is stored, so later
				// changes to it are visible in the bucket.
				c.statementBookingMap.put(statement, statementBookingMap.get(statement));
			}

		}

		return bankStatementCollectionMap;
	}

	/**
	 * Linked collections keep each bucket's items in the order they were passed in.
	 */
	private Set<CMAccount> accounts = new LinkedHashSet<>();
	private Set<Account> dtiAccounts = new LinkedHashSet<>();
	private Set<CmStatement> statements = new LinkedHashSet<>();
	private Set<CmPage> pages = new LinkedHashSet<>();
	private Map<CmStatement, Collection<CmBooking>> statementBookingMap = new LinkedHashMap<>();

	private CMCollection() {// nothing to initialize
	}

	/**
	 * Getters hand out the live collections, so callers that add to them change the bucket itself.
	 */
	public Set<CMAccount> getAccounts() {
		return accounts;
	}

	public Set<Account> getDtiAccounts() {
		return dtiAccounts;
	}

	public Set<CmStatement> getStatements() {
		return statements;
	}

	public Set<CmPage> getPages() {
		return pages;
	}

	public Map<CmStatement, Collection<CmBooking>> getStatementBookingMap() {
		return statementBookingMap;
	}
}
