/*
 * Finds accounts of the same bank that share an identifying number and currency, then merges each
 * group into its first account. mergeAccounts() groups accounts under four kinds of keys, skips
 * accounts already removed, and hands each group to mergeAccounts(list). mergeAccounts(list) fills
 * gaps in the winner from the losers and moves every referencing row to the winner. It then
 * deletes the losers, all inside one transaction per group. doIt returns a report with one line
 * per merged group.
 */
package de.garvovio.banking.database.api;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.CmFolder;

import io.ebean.SqlQuery;
import io.ebean.SqlRow;
import io.ebean.SqlUpdate;
import io.ebean.Transaction;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DatabaseReorganize {

	private DatabaseReorganize() {
	}

	/**
	 * Returns an empty string when no duplicates are found.
	 */
	public static String doIt() {
		String result = "";
		result += mergeAccounts();
		return result;
	}

	private static String mergeAccounts() {
		StringBuffer b = new StringBuffer();

		HashMap<String, List<Account>> accounts = new HashMap<>();
		// The initial read can go to the readonly database, because no transaction is open yet.
		for (Account a : DB.find(Account.class).findList()) {
			// The bank id is part of every key, so accounts of different banks are never merged.
			// Every account is expected to have a bank.
			Integer id = a.getBank().getBankId();
			if (a.getIban() != null && a.getCurrency() != null) {
				// Example key: bank id 7, an IBAN and EUR give "key1_7_<iban>_EUR". One account
				// can fall into up to four groups, one per key kind.
				addAccount("key1_" + id + "_" + a.getIban() + "_" + a.getCurrency(), a, accounts);
			}
			if (a.getGermanAccountNumber() != null && a.getGermanBankCode() != null && a.getCurrency() != null) {
				addAccount("key2_" + id + "_" + a.getGermanBankCode() + "_" + a.getGermanAccountNumber() + "_" + a.getCurrency(), a, accounts);
			}
			if (a.getFrenchBankCode() != null && a.getFrenchBranchCode() != null && a.getFrenchAccountNumber() != null && a.getFrenchCheckCode() != null
				&& a.getCurrency() != null) {
				addAccount("key3_" + id + "_" + a.getFrenchBankCode() + "_" + a.getFrenchBranchCode() + "_" + a.getFrenchAccountNumber() + "_"
					+ a.getFrenchCheckCode() + "_" + a.getCurrency(), a, accounts);
			}
			if (a.getNationalBankCode() != null && a.getNationalAccountNumber() != null && a.getCurrency() != null) {
				addAccount("key4_" + id + "_" + a.getNationalBankCode() + "_" + a.getNationalAccountNumber() + "_" + a.getCurrency(), a, accounts);
			}
		}

		// Collects losers that have already been deleted. An account can sit in several groups, so
		// a group that still holds a deleted loser would otherwise try to merge it again.
		List<Account> removedAccounts = new ArrayList<>();
		for (List<Account> list : accounts.values()) {
			if (list.size() > 1) {
				list.removeAll(removedAccounts);
				// After removing earlier losers, a group may be down to one account and is
				// skipped.
				if (list.size() > 1) {
					boolean first = true;
					for (Account a : list) {
						// The group is written to the report before merging, so the winner appears
						// first on each line.
						if (!first) b.append(", ");
						b.append(Account.getDefaultDisplayName(a));
						first = false;
					}
					b.append("\n");
					// mergeAccounts(list) removes the winner from this same list and returns it,
					// so only the losers are added to removedAccounts.
					list = mergeAccounts(list);
					removedAccounts.addAll(list);
				}
			}
		}
		return b.toString();
	}

	private static void addAccount(String key, Account a, HashMap<String, List<Account>> accounts) {
		List<Account> l = accounts.get(key);
		if (l == null) {
			l = new ArrayList<>();
			accounts.put(key, l);
		}

		l.add(a);
	}

	/**
	 * Requires a non-empty, modifiable list. The first element becomes the winner, and an empty
	 * list throws on remove(0). A single-element list commits without changes and returns an empty
	 * list. If anything throws, the transaction is closed without commit and Ebean rolls it back.
	 */
	public static List<Account> mergeAccounts(List<Account> list) {

		try (Transaction t = DB.beginTransaction()) {
			Account winner = list.remove(0);
			for (Account a : list) {
				// Each get keeps the winner's value and takes the loser's only if the winner's is
				// missing. Gaps are filled from losers in list order.
				winner.setAccountHolder(get(winner.getAccountHolder(), a.getAccountHolder()));
				winner.setBic(get(winner.getBic(), a.getBic()));
				winner.setCmIdentification(get(winner.getCmIdentification(), a.getCmIdentification()));
				winner.setCreditLimit(get(winner.getCreditLimit(), a.getCreditLimit()));
				winner.setCurrency(get(winner.getCurrency(), a.getCurrency()));
				winner.setDescription(get(winner.getDescription(), a.getDescription()));
				winner.setFolder(get(winner.getFolder(), a.getFolder()));
				winner.setFrenchAccountNumber(get(winner.getFrenchAccountNumber(), a.getFrenchAccountNumber()));
				winner.setFrenchBankCode(get(winner.getFrenchBankCode(), a.getFrenchBankCode()));
				winner.setFrenchBranchCode(get(winner.getFrenchBranchCode(), a.getFrenchBranchCode()));
				winner.setFrenchCheckCode(get(winner.getFrenchCheckCode(), a.getFrenchCheckCode()));
				winner.setGermanAccountNumber(get(winner.getGermanAccountNumber(), a.getGermanAccountNumber()));
				winner.setGermanBankCode(get(winner.getGermanBankCode(), a.getGermanBankCode()));
				winner.setIban(get(winner.getIban(), a.getIban()));
				winner.setIgnoreAccountInformation(get(winner.getIgnoreAccountInformation(), a.getIgnoreAccountInformation()));
				winner.setName(get(winner.getName(), a.getName()));
				winner.setNationalAccountNumber(get(winner.getNationalAccountNumber(), a.getNationalAccountNumber()));
				winner.setNationalBankCode(get(winner.getNationalBankCode(), a.getNationalBankCode()));
				// If any loser is HTD, the winner becomes HTD; otherwise the winner keeps its
				// type.
				if (Account.Type.HTD.equals(a.getType())) {
					winner.setType(a.getType());
				}
				winner.setUseVirtualBalances(get(winner.getUseVirtualBalances(), a.getUseVirtualBalances()));
				winner.setVirtualStartBalance(get(winner.getVirtualStartBalance(), a.getVirtualStartBalance()));
				winner.setVirtualStartDate(get(winner.getVirtualStartDate(), a.getVirtualStartDate()));
				winner.save();

				SqlUpdate q = null;
				// If a bank user already has a permission on the winner, the loser's permission
				// rows for that user are deleted. user_permission rows go first because they point
				// at account_permission ids. The rest are moved afterwards.
				List<Integer> bankUserIds = getBankUserIds("account_permission", winner.getId());
				if (bankUserIds != null && !bankUserIds.isEmpty()) {
					List<Integer> accountPermissionIds = getAccountPermissionIds(a.getId(), bankUserIds);
					if (accountPermissionIds != null && !accountPermissionIds.isEmpty()) {
						q = DB.sqlUpdate("DELETE FROM user_permission WHERE account_permission_id IN (:apids)");
						q.setParameter("apids", accountPermissionIds);
						q.execute();
						q = DB.sqlUpdate("DELETE FROM account_permission WHERE id IN (:apids)");
						q.setParameter("apids", accountPermissionIds);
						q.execute();
					}
				}

				q = DB.sqlUpdate("UPDATE account_permission SET account_id=:newid WHERE account_id=:oldid");
				q.setParameter("oldid", a.getId());
				q.setParameter("newid", winner.getId());
				q.execute();

				// Effective permissions of the loser are deleted rather than moved.
				q = DB.sqlUpdate("DELETE FROM user_effective_permission WHERE account_id=:oldid");
				q.setParameter("oldid", a.getId());
				q.execute();

				// The ap_overwrite pattern is the same: drop the loser's rows for users already
				// present on the winner, then move the rest below.
				bankUserIds = getBankUserIds("ap_overwrite", winner.getId());
				if (bankUserIds != null && !bankUserIds.isEmpty()) {
					q = DB.sqlUpdate("DELETE FROM ap_overwrite WHERE (account_id=:oldid AND bank_user_id IN (:bankuserids))");
					q.setParameter("oldid", a.getId());
					q.setParameter("bankuserids", bankUserIds);
					q.execute();
				}

				updateTable("ap_overwrite", a.getId(), winner.getId());
				updateTable("cm_balance", a.getId(), winner.getId());
				updateTable("cm_balance2", a.getId(), winner.getId());
				updateTable("cm_booking", a.getId(), winner.getId());
				updateTable("cm_pdf_statement", a.getId(), winner.getId());
				updateTable("cm_statement", a.getId(), winner.getId());
				updateTable("pmt_open", a.getId(), winner.getId());
				// pmt_originator refers to accounts through default_account_id instead of
				// account_id.
				updateTable("pmt_originator", "default_account_id", a.getId(), winner.getId());
				updateTable("pmt_template", a.getId(), winner.getId());
				updateTable("pmt_periodic", a.getId(), winner.getId());
				updateTable("pmt_signed", a.getId(), winner.getId());
				updateTable("send_filter", a.getId(), winner.getId());
				updateTable("log", a.getId(), winner.getId());
				updateTable("log_filter", a.getId(), winner.getId());
				//Mappingtables
				updateMappingTable("automatic_export_account",a.getId(), winner.getId(),"automatic_export_id");
				updateMappingTable("cm_value_group_account",a.getId(),winner.getId(),"cm_value_group_id");
				updateMappingTable("export_file_account",a.getId(),winner.getId(),"export_file_id");
				updateMappingTable("send_item_account",a.getId(),winner.getId(),"send_item_id");
				updateMappingTable("ds_order_details_account",a.getId(),winner.getId(),"ds_order_details_id");

				// The loser is deleted only after every reference has been moved to the winner.
				DB.delete(a);
			}

			// One commit covers all losers of the group, so a failure leaves none of them merged.
			t.commit();
		}

		return list;
	}

	private static void updateTable(String tableName, Integer old, Integer winner) {
		updateTable(tableName, "account_id", old, winner);
	}

	private static void updateTable(String tableName, String columnName, Integer old, Integer winner) {
		// Table and column names are concatenated into the SQL, while ids are bound as parameters.
		SqlUpdate q = DB.sqlUpdate("UPDATE " + tableName + " SET " + columnName + "=:newid WHERE " + columnName + "=:oldid");
		q.setParameter("oldid", old);
		q.setParameter("newid", winner);
		q.execute();
	}

	/**
	 * Example: winner 5 is linked to exports 3 and 4, and loser 9 is linked to 3 and 8. The pair
	 * (9,3) is deleted and 9 is then changed to 5, leaving 5 linked to 3, 4 and 8 with no
	 * duplicate pair.
	 */
	private static void updateMappingTable(String tableName, Integer old, Integer winner, String otherKey){
		//if the winner is already present, the old account should be deleted first, then the old account should be updated.
		SqlQuery query = DB.sqlQuery("SELECT " + otherKey + " FROM " + tableName + " WHERE account_id=:newid");
		query.setParameter("newid", winner);
		List<SqlRow> sqlRows = query.findList();
		if(!sqlRows.isEmpty()){
			List<Integer> list = new ArrayList<>();
			for(SqlRow row : sqlRows){
				list.add(row.getInteger(otherKey));
			}

			//if finds rows -> just delete old account (account_id from the mappingtable) in the mappingtable rows,
			// where the combination of account id and other id already exist
			SqlUpdate q = DB.sqlUpdate("DELETE FROM " + tableName + " WHERE account_id=:oldid and " + otherKey + " in (:otherId)");
			q.setParameter("oldid", old);
			q.setParameter("otherId", list);
			q.execute();
		}
		updateTable(tableName, old, winner);
	}

	/**
	 * Each overload returns the winner's value unless it is null, in which case it returns the
	 * loser's.
	 */
	private static Date get(Date winner, Date looser) {
		if (winner == null)
			return looser;
		return winner;
	}

	private static Boolean get(Boolean winner, Boolean looser) {
		if (winner == null)
			return looser;
		return winner;
	}

	private static CmFolder get(CmFolder winner, CmFolder looser) {
		if (winner == null)
			return looser;
		return winner;
	}

	private static BigDecimal get(BigDecimal winner, BigDecimal looser) {
		if (winner == null)
			return looser;
		return winner;
	}

	/**
	 * Strings also treat an empty value as missing, so "" and "Main" give "Main".
	 */
	private static String get(String winner, String looser) {
		if (winner == null || winner.length() == 0)
			return looser;
		return winner;
	}

	/**
	 * Returns a possibly empty list with one entry per row, so a user can appear more than once.
	 */
	private static List<Integer> getBankUserIds(String table, Integer newId) {
		SqlQuery q = DB.sqlQuery("SELECT bank_user_id FROM " + table + " WHERE account_id=:newid");
		q.setParameter("newid", newId);

		List<Integer> ids = new ArrayList<>();
		for (SqlRow r : q.findList()) {
			ids.add(r.getInteger("bank_user_id"));
		}

		return ids;
	}

	/**
	 * Selects the loser's account_permission ids belonging to the given bank users, which are the
	 * rows that would duplicate the winner's.
	 */
	private static List<Integer> getAccountPermissionIds(Integer oldId, List<Integer> bankUserIds) {
		SqlQuery q = DB.sqlQuery("SELECT id FROM account_permission WHERE (account_id=:oldid AND bank_user_id IN (:bankuserids))");
		q.setParameter("oldid", oldId);
		q.setParameter("bankuserids", bankUserIds);

		List<Integer> ids = new ArrayList<>();
		for (SqlRow r : q.findList()) {
			ids.add(r.getInteger("id"));
		}

		return ids;
	}
}
