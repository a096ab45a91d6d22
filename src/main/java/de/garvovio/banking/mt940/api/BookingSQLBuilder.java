/*
 * Collects a user's selection of accounts, DTI accounts, statements, pages and parent bookings,
 * and builds one Ebean Expression over bookings from it. Each add* method and most setters null
 * the cached expressions expr and dti, so the next getExpression call rebuilds them by running the
 * get*Expression helpers in order. Each helper ORs its part into expr through smartOr, and dti
 * gathers a parallel expression for child bookings whose parent matches the selection.
 * addCMAccount requires all accounts to share one period, and that period limits the account part
 * by bookingDate.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;

import io.ebean.Expr;
import io.ebean.Expression;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BookingSQLBuilder {
	
	/**
	 * Cached combined selection; null means it is rebuilt on the next getExpression call.
	 */
	private Expression expr;
	/**
	 * Cached match for child bookings of selected parents, ORed in only when singleBookingsOnly is
	 * set.
	 */
	private Expression dti;
	
	/**
	 * Accounts grouped by the creation date of their newest statement, which is their cut-off for
	 * advices; the null key holds accounts without a statement.
	 */
	private Map<Timestamp, Set<Account>> accounts;
	/**
	 * The same accounts grouped by the value date of their newest statement booking, used as a
	 * valueDate cut-off for advices.
	 */
	private Map<Date, Set<Account>> valueDateAccounts;	
	/**
	 * Accounts that have a newest advice at a bank with cumulative advice provision or repeated
	 * multi-day advices; each gets its own expression.
	 */
	private Set<CMAccount> cmBankAccounts;
	private Set<Account> dtiAccounts;
	private Set<CmStatement> statements;
	/**
	 * Advices of banks with cumulative advice provision, queried with old pages excluded.
	 */
	private Set<CmStatement> advicesWithIgnoreOlderPages;
	private Set<CmPage> pages;
	private Set<CmBooking> bookings;
	
	/**
	 * Period shared by all added CMAccounts, taken from the first one.
	 */
	private Date periodStartDate;
	private Date periodEndDate;
	
	private boolean singleBookingsOnly = false;
	private boolean showAlsoOldAdvices = false;
	private boolean showVirtualDTI = false;
	
	/**
	 * Builds expr lazily, then narrows it. With singleBookingsOnly only non-collective bookings
	 * remain, plus children of selected parents via dti. Otherwise, if withoutFilter is set,
	 * bookings are limited to top-level ones. Returns null if nothing was selected.
	 */
	public Expression getExpression(boolean withoutFilter) {
		// The order matters: each helper ORs into expr, and getStmtExpression ANDs the old-pages
		// rule onto everything built before it.
		if (expr==null){
			getCmAccountExpression();
			getDTIAccountExpression();
			getStmtExpression();
			getPageExpression();
			getBookingExpression();
		}
		Expression expression = expr;
		if (expression!=null){
			if (singleBookingsOnly){
				// the other two methods do not know about singleBooking, we have to rebuild everything here
				expression = Expr.and(expression, Expr.eq("collective", false));//$NON-NLS-1$
				if (dti!=null){
					// clicking on a superbooking is possible, and that is selected as parentBooking,
					// but can be collective anyway
					expression = Expr.or(expression, dti);
				}
			} else if (withoutFilter){
				// select the first level only (parent booking is null)
				// plus the bookings of batched transaction files
				Expression batchedTransactionFile = Expr.not(
						Expr.in("statement.type", //$NON-NLS-1$
								new Object[]{CmStatement.Type.CAMT053
								,CmStatement.Type.CAMT052
								,CmStatement.Type.CAMT054Advice})
				);
				// A booking passes if it has no parent, or if its statement type is not CAMT053,
				// CAMT052 or CAMT054Advice.
				Expression firstLevelBookings = Expr.or(Expr.isNull("parentBooking"),batchedTransactionFile); //$NON-NLS-1$
				expression = Expr.and(expression, firstLevelBookings);
			}
		}
		return expression;
	}
	
	/**
	 * Drops the selection and cached expressions; the three flags keep their values.
	 */
	public void clearSelection(){
		expr = null;
		dti=null;

		accounts = null;
		valueDateAccounts = null;
		cmBankAccounts = null;
		dtiAccounts = null;
		statements = null;
		advicesWithIgnoreOlderPages = null;
		pages = null;
		bookings = null;
		periodStartDate = null;
		periodEndDate = null;
	}
	
	/**
	 * Throws if this account's period differs from a period set earlier. Accounts with no newest
	 * advice, or at banks using neither cumulative provision nor repeated multi-day advices, go
	 * into accounts and valueDateAccounts; the others go into cmBankAccounts.
	 */
	public void addCMAccount(CMAccount cm ){
		expr=null;
		dti=null;
		if (periodStartDate!=null && !periodStartDate.equals(cm.getPeriodStartDate())){
			throw new RuntimeException("The start date for account"+cm.getDisplayName()+"was different than excpected."); //$NON-NLS-1$
		}
		if (periodEndDate!=null && !periodEndDate.equals(cm.getPeriodEndDate())){
			throw new RuntimeException("The end date for account"+cm.getDisplayName()+"was different than excpected."); //$NON-NLS-1$
		}
		// Overwritten on each call; the checks above keep it equal unless it was null before.
		periodStartDate = cm.getPeriodStartDate();
		periodEndDate = cm.getPeriodEndDate();
		
		CMBank cmBank = CMBank.get(cm.getAccount().getBank());
		
		if ( cm.getNewestAdvice()==null || !( cmBank.getCumulativeAdviceProvision() || cmBank.getMultidaysAdviceRepeated()) ){
			if (accounts==null){
				accounts = new HashMap<Timestamp, Set<Account>>();
			}
			// Grouping by the newest statement date lets accounts with the same cut-off share one
			// "account in (...)" clause.
			Timestamp newest = cm.getNewestStatement()==null ? null : cm.getNewestStatement().getCreationDate();
			Set<Account> accs = accounts.computeIfAbsent(newest, k -> new HashSet<Account>());
			accs.add(cm.getAccount());
			
			if (valueDateAccounts==null){
				valueDateAccounts = new HashMap<Date, Set<Account>>();
			}
			Date newestValueDate = cm.getNewestStatementBooking()==null ? null : cm.getNewestStatementBooking().getValueDate();
			Set<Account> vDAccs = valueDateAccounts.computeIfAbsent(newestValueDate, k -> new HashSet<Account>());
			vDAccs.add(cm.getAccount());
			
		} else {
			if ( cmBankAccounts == null){
				cmBankAccounts = new HashSet<CMAccount>();
			}
			cmBankAccounts.add(cm);
		}
		
	}
	
	public void addDTIAccount(Account account){
		expr=null;
		dti=null;
		if ( dtiAccounts==null){
			dtiAccounts = new HashSet<Account>();
		}
		dtiAccounts.add(account);
	}
	
	/**
	 * Advices of banks with cumulative advice provision are kept apart so only their current pages
	 * are queried; all other statements, including other advices, go into statements.
	 */
	public void addCmStatement(CmStatement stmt){
		expr=null;
		dti=null;
		if (stmt.isAdvice()){
			CMBank cmBank = CMBank.get(stmt.getAccount().getBank());
			if (cmBank.getCumulativeAdviceProvision()){
				if (advicesWithIgnoreOlderPages==null){
					advicesWithIgnoreOlderPages = new HashSet<CmStatement>();
				}
				advicesWithIgnoreOlderPages.add(stmt);
				return;
			}
		} 
		if (statements==null){
			statements = new HashSet<CmStatement>();
		}
		statements.add(stmt);
	}
	
	public void addCmPage(CmPage page){
		expr=null;
		dti=null;
		if ( pages==null){
			pages = new HashSet<CmPage>();
		}
		pages.add(page);
	}
	
	/**
	 * Selected bookings act as parents: getBookingExpression matches their child bookings, not the
	 * bookings themselves.
	 */
	public void addCmBooking(CmBooking booking){
		expr=null;
		dti=null;
		if (bookings==null){
			bookings = new HashSet<CmBooking>();
		}
		bookings.add(booking);
	}

	public boolean isSingleBookingsOnly() {
		return singleBookingsOnly;
	}

	public void setSingleBookingsOnly(boolean singleBookingsOnly) {
		expr=null;
		dti=null;
		this.singleBookingsOnly = singleBookingsOnly;
	}

	public boolean isShowAlsoOldAdvices() {
		return showAlsoOldAdvices;
	}

	public void setShowAlsoOldAdvices(boolean showAlsoOldAdvices) {
		expr=null;
		dti=null;
		this.showAlsoOldAdvices = showAlsoOldAdvices;
	}

	public boolean isShowVirtualDTI() {
		return showVirtualDTI;
	}

	public void setShowVirtualDTI(boolean showVirtualDTI) {
		this.showVirtualDTI = showVirtualDTI;
	}

	/**
	 * For each account group, statement bookings always match, while advice bookings match only
	 * past the group's cut-off unless showAlsoOldAdvices is set. The account part is then limited
	 * to the period by bookingDate and ORed into expr. dti gains children of bookings on any of
	 * these accounts.
	 */
	private void getCmAccountExpression() {
		Expression filter = null;
		if (accounts!=null){
			for (Timestamp date : accounts.keySet()){
				Set<Account> accs = accounts.get(date);
				Expression acc = Expr.in("account", accs); //$NON-NLS-1$
				Expression stmt = Expr.in("statement.type", CmStatement.StatementTypes); //$NON-NLS-1$
				Expression advice = Expr.in("statement.type", CmStatement.AdviceTypes); //$NON-NLS-1$
				// A null key means the accounts have no statement, so all their advices pass.
				if (!showAlsoOldAdvices && date!=null){
					advice = Expr.and(advice, Expr.gt("statement.creationDate", date)); //$NON-NLS-1$
				}
				filter = smartOr(filter, Expr.and(acc,Expr.or(stmt, advice)));
			}
		}
		if (valueDateAccounts!=null){
			for (Date date : valueDateAccounts.keySet()){
				Set<Account> accs = valueDateAccounts.get(date);
				Expression acc = Expr.in("account", accs); //$NON-NLS-1$
				Expression stmt = Expr.in("statement.type", CmStatement.StatementTypes); //$NON-NLS-1$
				Expression advice = Expr.in("statement.type", CmStatement.AdviceTypes); //$NON-NLS-1$
				if (!showAlsoOldAdvices && date!=null){
					advice = Expr.and(advice, Expr.gt("valueDate", date)); //$NON-NLS-1$
				}
				filter = smartOr(filter, Expr.and(acc,Expr.or(stmt, advice)));
			}
		}
		if (cmBankAccounts!=null){
			for (CMAccount cm : cmBankAccounts){
				Expression acc = Expr.eq("account", cm.getAccount()); //$NON-NLS-1$
				Expression stmt = Expr.in("statement.type", CmStatement.StatementTypes); //$NON-NLS-1$
				Expression advice = Expr.in("statement.type", CmStatement.AdviceTypes); //$NON-NLS-1$
				// For these accounts the cut-off is the closing date of the newest statement,
				// compared against bookingDate.
				if (!showAlsoOldAdvices && cm.getNewestStatement()!=null){
					// only advice bookings dated after the closing date of the newest statement
					advice = Expr.and(advice, Expr.gt("bookingDate", cm.getNewestStatement().getClosingDate())); //$NON-NLS-1$
					}
				CMBank cmBank = CMBank.get(cm.getAccount().getBank());
				if (cmBank.getCumulativeAdviceProvision()){
					// just take the newest version per bank
					advice = Expr.and(advice, ignoreOlderPages());
					if (cm.getNewestAdvice()!=null){
						advice = Expr.and(advice, Expr.eq("statement",cm.getNewestAdvice())); //$NON-NLS-1$
					}
				}
				if (!showAlsoOldAdvices && cmBank.getMultidaysAdviceRepeated() && cm.getNewestAdvice()!=null){
					// keep advices created on or after the day of the newest advice,
					// or bookings not dated after the creation of their advice
					CmStatement newestAdvice = cm.getNewestAdvice();
					// Truncates the newest advice's creation time to midnight of that day in the
					// default time zone; e.g. 14:30 becomes 00:00, so every advice created that
					// day passes.
					Calendar c = Calendar.getInstance();
					c.setTime(newestAdvice.getCreationDate());
					Calendar day = Calendar.getInstance();
					day.clear();
					day.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
					Expression multiFilter = Expr.or(
							Expr.ge("statement.creationDate", day.getTime()), //$NON-NLS-1$
							Expr.raw("bookingDate <= statement.creationDate")); //$NON-NLS-1$
					advice = Expr.and(advice, multiFilter);
				}
				filter = smartOr(filter, Expr.and(acc,Expr.or(stmt, advice)));
			}
		}
		if (periodStartDate!=null){
			filter = Expr.and(filter, Expr.ge("bookingDate", periodStartDate)); //$NON-NLS-1$
		}
		if (periodEndDate!=null){
			filter = Expr.and(filter, Expr.le("bookingDate", periodEndDate)); //$NON-NLS-1$
		}
		expr = smartOr(expr,filter);
		
		// Covers accounts and cmBankAccounts; valueDateAccounts holds the same accounts as
		// accounts because addCMAccount fills both.
		Set<Account> allAccounts = getAllAccounts();
		if (allAccounts!=null && !allAccounts.isEmpty()){
			dti = smartOr(dti, Expr.in("parentBooking.account", allAccounts)); //$NON-NLS-1$
		}
	}

	/**
	 * DTI accounts match bookings of DTI statement types; showVirtualDTI switches to the list that
	 * includes virtual types.
	 */
	private void getDTIAccountExpression() {
		if ( dtiAccounts!=null && dtiAccounts.size()>0){
			Expression filter = Expr.in("statement.type", showVirtualDTI ? CmStatement.DtiTypesWithVirtual : CmStatement.DtiTypes); //$NON-NLS-1$
			filter = Expr.and(Expr.in("account", dtiAccounts), filter); //$NON-NLS-1$
			expr = smartOr(expr, filter);
		}
	}

	/**
	 * Statements match their bookings directly and their child bookings through dti. For
	 * cumulative-provision advices, the old-pages rule is ANDed onto the whole expression built so
	 * far, not only onto these advices.
	 */
	private void getStmtExpression() {
		if ( statements!=null && !statements.isEmpty()){
			expr = smartOr( expr, Expr.in("statement", statements)); //$NON-NLS-1$
			dti = smartOr( dti, Expr.in("parentBooking.statement", statements)); //$NON-NLS-1$
		}
		if ( advicesWithIgnoreOlderPages!=null && advicesWithIgnoreOlderPages.size()>0){
			expr = smartOr(expr,Expr.in("statement", advicesWithIgnoreOlderPages)); //$NON-NLS-1$
			expr = Expr.and(expr, ignoreOlderPages());
			dti = smartOr( dti, Expr.in("parentBooking.statement", advicesWithIgnoreOlderPages)); //$NON-NLS-1$
		}
	}

	/**
	 * Pages match their own bookings and, through dti, the children of those bookings.
	 */
	private void getPageExpression() {
		if ( pages!=null && pages.size()>0){
			expr = smartOr( expr, Expr.in("page", pages)); //$NON-NLS-1$
			dti = smartOr( dti, Expr.in("parentBooking.page", pages)); //$NON-NLS-1$
		}
	}
	
	private void getBookingExpression() {
		if ( bookings !=null && bookings.size()>0){
			expr = smartOr( expr, Expr.in("parentBooking", bookings)); //$NON-NLS-1$
		}
	}
	
	/**
	 * Union of the accounts in accounts and cmBankAccounts; never null, possibly empty.
	 */
	private Set<Account> getAllAccounts(){
		Set<Account> result = new HashSet<Account>();
		if ( accounts!=null){
			for (Set<Account> list : accounts.values()){
				result.addAll(list);
			}
		}
		if (cmBankAccounts!=null){
			for (CMAccount cm : cmBankAccounts){
				result.add(cm.getAccount());
			}
		}
		return result;
	}
	
	/**
	 * Keeps bookings that have no page or whose page is not flagged old.
	 */
	private Expression ignoreOlderPages(){
		return Expr.or(Expr.isNull("page"), Expr.eq("page.old", false)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * OR that treats null as "no condition yet": (null, x) gives x, so the first part added
	 * becomes the expression itself.
	 */
	private Expression smartOr(Expression exp1, Expression exp2) {
		if (exp1==null){
			return exp2;
		}
		if (exp2==null){
			return exp1;
		}
		return Expr.or(exp1, exp2);
	}
	
}
