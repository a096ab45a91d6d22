/*
 * Removes account statements, their pages and the rows that depend on them, and builds bank and
 * account deletion on top of that. Deleting a statement first detaches other rows from its
 * bookings, then deletes charges, bookings, pages or stored files, checks and finally the
 * statement, so nothing is removed while still referenced. The bank and account methods fetch
 * statements in batches of 100, delete them one by one and check a progress monitor after each,
 * then remove balances and the remaining bank or account data.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.ApOverwrite;
import de.garvovio.banking.database.vo.AwzelEntry;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBalance;
import de.garvovio.banking.database.vo.CmBank;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmCharge;
import de.garvovio.banking.database.vo.CmCheck;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmPdfStatement;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.CmValueGroup;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.ExportFile;
import de.garvovio.banking.database.vo.Log;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentOriginator;
import de.garvovio.banking.database.vo.PaymentTemplate;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SendFilter;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserEffectivePermission;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.util.IProgressMonitorWrapper;

import io.ebean.Expr;
import io.ebean.Expression;
import io.ebean.SqlUpdate;
import io.ebean.Transaction;
import io.ebean.Update;

import java.io.File;
import java.util.List;

public class CmDeleter{

	public static void delete(CmStatement s) {
		
		Expression expt1 = Expr.eq("statement", s);
		Expression expt3 = Expr.eq("collective", true);
		Expression expt2 = Expr.and(expt1, expt3);

		// References to the statement's bookings are cleared before the bookings are deleted
		// below: AWZEL entries, child bookings pointing at collective bookings via
		// parent_booking_id, and signed payments via booking_id.
		AwzelEntry.removeBookingReferences(DB.find(CmBooking.class).where(expt1).findIds());		
		
		removeParentBookingReferences(DB.find(CmBooking.class).where(expt2).findIds());
				
		Expression expt4 = Expr.eq("signedPayments", true);
		Expression expt5 = Expr.and(expt1, expt4);
		removeReferencesInSignedPaymentTable(DB.find(CmBooking.class).where(expt5).findIds());
		
		// If this DTI statement is the last child statement type under its parent booking (one or
		// none left), the parent stops being collective.
		if(s.isDtiFile()) {
			CmBooking parentBooking = getParentBooking(s);
			if(parentBooking != null) {
				if(CmBooking.findChildStatementTypes(parentBooking).size() <= 1) {
					parentBooking.setCollective(false);
					DB.update(parentBooking);
				}
			}
		}
		
		Update<CmCharge> deleteCharges = DB.createUpdate(CmCharge.class, "DELETE FROM CmCharge WHERE statement=:statement");
		deleteCharges.setParameter("statement", s.getId());
		deleteCharges.execute();	
		
		Update<CmBooking> deleteBooking = DB.createUpdate(CmBooking.class, "DELETE FROM CmBooking WHERE statement=:statement");
		deleteBooking.setParameter("statement", s.getId());
		deleteBooking.execute();

		// Paged statements delete each page with its own file and rows; unpaged ones delete their
		// single workspace file.
		if(s.isHasPages()){
			for(CmPage p : CmPage.findByStatement(s, true)){
				delete(p);
			}
		}else if(s.getFile() != null){
			if(s.isDtiFile()) {
				// remove the related original or converted file
				File workspaceFile = WorkspaceFileSystem.getFile(s.getFile());
				String fileName = workspaceFile.getName();
				String otherFileName = null;
				// Examples: 'a.YG1.ORIGINAL' pairs with 'a.YG1', 'a.DTI' with
				// 'a.DTI.CONVERTED_MCV', and 'a.YG1' with 'a.YG1.CONVERTED'; a name with no dot
				// after its first character gets no companion.
				if(fileName.endsWith(".ORIGINAL")) {
					otherFileName = fileName.substring(0, fileName.lastIndexOf("."));
				}else if(fileName.lastIndexOf(".") > 0) {
					String orderType = fileName.substring(fileName.lastIndexOf(".") + 1);
					if("DTI".equals(orderType)) {
						otherFileName = fileName + ".CONVERTED_MCV";
					}else if(BundesbankOrderTypes.isValidDtaOrderType(orderType)){
						otherFileName = fileName + ".CONVERTED";
					}
				}
				if(otherFileName != null) {
					File otherFile = new File(workspaceFile.getParentFile(), otherFileName);
					// If the companion cannot be removed now, it is scheduled for deletion when
					// the JVM exits.
					if(!otherFile.delete()) {
						otherFile.deleteOnExit();
					}
				}
			}
			WorkspaceFileSystem.delete(s.getFile());
		}
		
		Update<CmCheck> deleteCheck = DB.createUpdate(CmCheck.class, "DELETE FROM CmCheck WHERE statement=:statement");
		deleteCheck.setParameter("statement", s.getId());
		deleteCheck.execute();		
		
		DB.delete(CmStatement.class, s.getId());
		
	}
	
	public static void delete(CmPage p){
		
		Expression expt1 = Expr.eq("page", p);
		Expression expt3 = Expr.eq("collective", true);
		Expression expt2 = Expr.and(expt1, expt3);

		AwzelEntry.removeBookingReferences(DB.find(CmBooking.class).where(expt1).findIds());		
		
		removeParentBookingReferences(DB.find(CmBooking.class).where(expt2).findIds());

		// Page deletion follows the same order as statement deletion but has no signed-payment or
		// collective-flag handling.
		WorkspaceFileSystem.delete(p.getFile());
		
		Update<CmCharge> deleteCharges = DB.createUpdate(CmCharge.class, "DELETE FROM CmCharge WHERE page=:page");
		deleteCharges.setParameter("page", p.getId());
		deleteCharges.execute();		
		
		Update<CmBooking> delete = DB.createUpdate(CmBooking.class, "DELETE FROM CmBooking WHERE page=:page");
		delete.setParameter("page", p.getId());
		delete.execute();
		
		Update<CmCheck> delete2 = DB.createUpdate(CmCheck.class, "DELETE FROM CmCheck WHERE page=:page");
		delete2.setParameter("page", p.getId());
		delete2.execute();
		
		DB.delete(CmPage.class, p.getId());
		
	}
	
	private static void removeParentBookingReferences(List<Object> parentBookingIds) {
		// One prepared update is reused for each id, so an empty list issues no statements.
		SqlUpdate update = DB.sqlUpdate("update cm_booking set parent_booking_id=null where parent_booking_id=:id");
		for (Object bookingId : parentBookingIds) {
			update.setParameter("id", bookingId);
			update.execute();			
		}		
	}

	private static void removeReferencesInSignedPaymentTable(List<Object> parentBookingIds) {
		SqlUpdate update = DB.sqlUpdate("update pmt_signed set booking_id=null where booking_id=:id");
		for (Object bookingId : parentBookingIds) {
			update.setParameter("id", bookingId);
			update.execute();			
		}		
	}
	
	/**
	 * Only the first booking found is consulted; its parent, possibly null, stands for the whole
	 * statement.
	 */
	private static CmBooking getParentBooking(CmStatement s) {
		CmBooking booking = 
			DB.find(CmBooking.class).
			where().eq("statement", s).
			setMaxRows(1).
			findOne();
		if(booking != null) return booking.getParentBooking();
		return null;
	}

	public static void deleteObsoleteAdvices(List<Integer> ids) {
		if(ids == null || ids.isEmpty()) return;
		// All deletions share one transaction and are committed together; an exception before the
		// commit leaves the try-with-resources close to end it uncommitted. Unknown ids are
		// skipped.
		try (Transaction t = DB.beginTransaction()) {
			for(Integer id : ids) {
				CmStatement statement = DB.find(CmStatement.class, id);
				if(statement != null) {
					delete(statement);
				}
			}
			t.commit();
		}
	}
	
	public static boolean deleteBank(BankSettings bank, IProgressMonitorWrapper progress) {
		List<CmStatement> statementList;
		// Each pass re-queries because deleted statements no longer match, and the loop ends when
		// a query returns nothing. Cancelling returns false with the rest of the bank's data left
		// in place.
		do {
			statementList = 
				CmStatement.findByBank(bank).
				setMaxRows(100).
				findList();
			if(!statementList.isEmpty()) {
				for(CmStatement statement : statementList) {
					delete(statement);
					if(progress.isCanceled()) {
						return false;
					}
				}
			}
		}while(!statementList.isEmpty());
		
		// Balances are removed per account of the bank before the bank records themselves.
		List<Account> list = Account.findAccountsForBank(bank);
		for(Account a : list) {
			Update<CmBalance> update = DB.createUpdate(CmBalance.class, "DELETE FROM CmBalance WHERE account=:account");
			update.setParameter("account", a.getId());
			update.execute();
		}
		CmBank.deleteAll(bank);
		return true;
	}

	/**
	 * Returns false without deleting anything when the user may not delete the account. Otherwise
	 * dependents are removed before the account row, and the per-type counts gathered along the
	 * way feed the optional deletion log entry.
	 */
	public static boolean deleteAccount(Account account, User deletingUser, boolean logDeletion, IProgressMonitorWrapper monitor) {
		if(!account.canBeDeletedByUser(deletingUser)) {
			return false;
		}
		
		int deletedOpenPayments = OpenPayment.deleteAll(account);

		int deletedTemplates = PaymentTemplate.deleteAll(account);

		int deletedPeriodicPayments = PeriodicPayment.deleteAll(account);

		int deletedSignedPayments = SignedPayment.deleteAll(account);

		PaymentOriginator.removeDefaultAccount(account);
		
		int deletedStatements = deleteAccount(account, monitor);
		// A cancel during statement deletion stops here, after payments and some statements are
		// already gone.
		if(monitor != null && monitor.isCanceled()) {
			return false;
		}
		
		int deletedPdfStatements = CmPdfStatement.deleteAll(account);
		
		int deletedSentOrders = Send.deleteByAccount(account);
		
		int deletedEdsOrders = DsOrderDetails.deleteByAccount(account);
		
		UserEffectivePermission.deleteAll(account);
		
		UserPermission.deleteAll(account);
		
		AccountPermission.deleteAll(account);
		
		ApOverwrite.deleteAll(account);
		
		account.removeFromAutomaticExports();
		// Saved so the removal from automatic exports is persisted before the account row is
		// deleted.
		account.save();
		
		ExportFile.deleteAssociationsWithAccount(account.getId());

		CmValueGroup.deleteGroupEntries(account.getId());
		SendFilter.removeAccount(account);

		if(logDeletion) {
			Logger.logAccountDeleted(
				deletingUser, 
				account, 
				deletedOpenPayments, 
				deletedTemplates, 
				deletedPeriodicPayments, 
				deletedSignedPayments, 
				deletedSentOrders, 
				deletedEdsOrders, 
				deletedStatements, 
				deletedPdfStatements
			);			
		}		
		
		Log.deleteByAccount(account, true);
		
		DB.delete(account);
		
		return true;
	}
	
	/**
	 * Returns the number of statements deleted, also when cancelled partway; balances are deleted
	 * only after all statements are gone. progress must not be null, since it is checked after
	 * each statement.
	 */
	public static int deleteAccount(Account account, IProgressMonitorWrapper progress) {
		int nDeleted = 0;
		List<CmStatement> statementList;
		do {
			statementList = 
				DB.find(CmStatement.class).
				where().eq("account", account).
				setMaxRows(100).
				findList();
			if(!statementList.isEmpty()) {
				for(CmStatement statement : statementList) {
					delete(statement);
					nDeleted++;
					if(progress.isCanceled()) {
						return nDeleted;
					}
				}
			}
		}while(!statementList.isEmpty());
				
		Update<CmBalance> update = DB.createUpdate(CmBalance.class, "DELETE FROM CmBalance WHERE account=:account");
		update.setParameter("account", account.getId());
		update.execute();
		return nDeleted;
	}
}
