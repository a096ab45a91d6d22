/*
 * Decides whether a user may send orders that touch given accounts, using stored bank-user,
 * account and per-order-type user permissions. Each public check works out the bank and the order
 * type or file type, then calls a shared check. That check first asks the subclass whether account
 * checks apply at all. Denials are reported through the abstract callbacks before false is
 * returned. There are entry points for single sends, batches of sends, stored order details and
 * open orders.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.DsOpenOrder;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.ebics.client.BTFTranslator;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractPermissionChecker {
	
	protected abstract boolean checkAccountPermissions();
	
	protected abstract void noAccountPermission( int numberOfAccounts );
	
	protected abstract void noBankPermission();
	
	protected abstract void noAccountPermissionInOrder();
	
	protected abstract void noBankPermissionInOrder( int numberOfBanks );
	
	public boolean hasAccountPermissions(User user, Send sendVO) {
		// Check if bank is correct
		final BankSettings bank = sendVO.getBank();
		// If the send's bank is not found for this user, the send is denied before any account is
		// examined.
		if (BankSettings.getByIdAndUser(bank.getBankId(), user) == null) {
			noAccountPermissionInOrder();
			return false;		
		}
		
		// For EBICS 3.0 banks, the file type or BTF is tried silently first, and only the order
		// type check reports a denial. For older banks, the order type is tried first; it reports
		// a denial only when there is no file type to fall back on.
		final boolean isEbics30Bank = BankUtils.isProtocolH005OrNewer(bank.getProtocolVersion()); 
		boolean hasPermission = false;

		// EBICS 3.0 banks: check the file type or BTF first, then the order type
		if(isEbics30Bank) {
			// Check FileType or BTF
			if(sendVO.getFileTypeOrBTF() != null) {
				hasPermission = checkAccountPermission(user, bank, sendVO.getFileTypeOrBTF(), sendVO.getAccounts(), false);
			}
			// Otherwise check the order type

			if(!hasPermission) {
				hasPermission = checkAccountPermission(user, bank, getOrderType(sendVO), sendVO.getAccounts());
			}

		} else {
			hasPermission = checkAccountPermission(user, sendVO.getBank(), getOrderType(sendVO), sendVO.getAccounts(), sendVO.getFileTypeOrBTF() == null);

			if(!hasPermission && sendVO.getFileTypeOrBTF() != null) {
				hasPermission = checkAccountPermission(user, bank, sendVO.getFileTypeOrBTF(), sendVO.getAccounts());
			}
		}
		
		return hasPermission;
	}

	private String getOrderType(Send sendVO) {
		final String orderType = sendVO.getOrderType();
		if ("BTU".equals(orderType))
			return SendParameters.getOrderType(sendVO.getBank(), sendVO.getPmtType());
		return orderType;	
	}
	
	private boolean checkAccountPermission(User user, BankSettings bank, String generalizedOrderType, Collection<Account> accounts) {
		return checkAccountPermission(user, bank, generalizedOrderType, accounts, true);
	}

	private boolean checkAccountPermission(User user, BankSettings bank, String generalizedOrderType, Collection<Account> accounts, boolean withCallback) {
		// When the subclass disables account checks, every request passes, and no callback fires.
		if (!checkAccountPermissions())
			return true;
		
		// Remove undefined accounts
		if (accounts != null) {
			Iterator<Account> accountsIterator = accounts.iterator();
			Account account;
			while (accountsIterator.hasNext()) {
				account = accountsIterator.next();
				if (account == null)
					accountsIterator.remove();
			}
		}
		if (accounts != null && accounts.size() != 0) {
			
			BankUser bankUser = BankUser.findBankUser(bank, user);
			if (bankUser != null) {
				// Fetched once and reused for every HTD account in the loop below.
				List<UserPermission> list = UserPermission.findUserPermission(bankUser, OrderType.TransferType.SEND, generalizedOrderType);
				
				for (Account acc : accounts) {
					
					if (AccountPermission.findAccountPermissionForBank(bankUser, acc) == null) {
						if(withCallback) noAccountPermission( accounts.size() );
						return false;
					}
					
					// Besides the account permission, an HTD account needs a user permission for
					// this order type that either has no account permission or names this account.
					// Example: a user permission tied only to account A does not cover an HTD
					// account B.
					if (acc.getType() == Account.Type.HTD) {
						boolean foundUP = false;
						for (UserPermission up : list) {
							if (up.getAccountPermission() == null) {
								foundUP = true;
								break;
							}
							else if (up.getAccountPermission().getAccount().equals(acc)) {
								foundUP = true;
								break;
							}
						}
						
						if (!foundUP) {
							if(withCallback) noAccountPermission( accounts.size() );
							return false;
						}
					}
				}
				return true;
			}
			// Reached when the user has no bank user at this bank.
			if(withCallback) noBankPermission();
			return false;
		}
		
		// No account = no restriction!
		else
			return true;
	}
	
	/**
	 * A single send goes through the detailed check. Several sends are merged into one account set
	 * per bank, and only bank-user and account permissions are checked, not order types.
	 */
	public boolean hasAccountPermissions(User user, Collection<Send> sendVOs ) {
		if (!checkAccountPermissions())
			return true;
		
		if ( sendVOs.size() == 1 )
			return hasAccountPermissions( user, sendVOs.iterator().next() );
		else {
			Map<BankSettings, Set<Account>> bankAccounts = new HashMap<BankSettings, Set<Account>>();
			BankSettings bank;
			for ( Send sendVO : sendVOs ) {
				bank = sendVO.getBank();
				// Accounts of sends to the same bank are combined in a set, so an account repeated
				// across sends is checked once.
				if ( bankAccounts.containsKey( bank ) ) {
					bankAccounts.get( bank ).addAll( sendVO.getAccounts() );
				} else {
					Set<Account> accounts = new HashSet<Account>(sendVO.getAccounts());
					bankAccounts.put( bank, accounts );
				}
			}
			
			for ( BankSettings bankSettings : bankAccounts.keySet() ) {
				BankUser bankUser = BankUser.findBankUser( bankSettings, user );
				if ( bankUser != null ) {
					for ( Account account : bankAccounts.get( bankSettings ) ) {
						if ( AccountPermission.findAccountPermissionForBank( bankUser, account ) == null ) {
							// no account permission was found.
							noAccountPermissionInOrder();
							return false;
						}
					}
				} else {
					// Passes the number of distinct banks in the batch.
					noBankPermissionInOrder( bankAccounts.size() );
					return false;
				}
			}
			
			return true;
		}
	}
	
	public boolean hasAccountPermissions(User user, DsOrderDetails dsOrderDetails) {
		// The file type is checked silently first. If that fails and a payment type is present,
		// the other form is tried with callbacks: the order type when the file type is a BTF
		// string, otherwise the BTF.
		boolean toReturn = checkAccountPermission( user, dsOrderDetails.getBank(), dsOrderDetails.getFileType(), dsOrderDetails.getAccounts(), false );
		
		if(!toReturn) {
			PaymentTransferType.PmtType type = dsOrderDetails.getPmtType();
			if(type != null) {
				if(BTFTranslator.isBTFString(dsOrderDetails.getFileType())) {
					final String orderType = SendParameters.getOrderType(dsOrderDetails.getBank(), type);
					return checkAccountPermission( user, dsOrderDetails.getBank(), orderType, dsOrderDetails.getAccounts());
				} else {
					final String btf = SendParameters.getBTF( dsOrderDetails.getBank(), type );
					return checkAccountPermission( user, dsOrderDetails.getBank(), btf, dsOrderDetails.getAccounts());
				}
			}
		}
		
		return toReturn;
	}
	
	public boolean hasAccountPermissions(User user, DsOpenOrder dsOpenOrder,
			Collection<Account> accounts) {
		// Checks the given accounts against the open order's file type, at the bank of its bank
		// user, with callbacks enabled.
		return checkAccountPermission(user, dsOpenOrder.getBankUser().getBank(), dsOpenOrder.getFileType(), accounts);
	}
}
