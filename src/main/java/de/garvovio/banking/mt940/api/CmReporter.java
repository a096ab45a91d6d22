/*
 * Collects the statements and pages produced by one import, fetch or migration run, then runs
 * follow-up work on them once the run is done. Callers report each item through newStatement or
 * existingStatement while processing; newStatement also feeds the item's bookings to the report
 * handlers. Callers then call finishProcessing once. That call re-reads the collected items and
 * finishes a separate advice reporter first. Depending on mode, it then triggers automatic exports
 * grouped by tenant, value-balance recalculation, and the view and notification hooks that
 * subclasses supply.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.AutomaticExport;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.mt940.report.api.StatementBookingReportHandler;

import io.ebean.Query;
import io.ebean.Transaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public abstract class CmReporter {
	
	/**
	 * Selects which follow-up steps finishProcessing runs and which calculation valueBalances
	 * uses.
	 */
	public enum Mode { 
		IMPORT_STATEMENT, 
		FETCH_STATEMENT, 
		MIGRATE, 
		IMPORT_ADVICE, 
		FETCH_ADVICE,
		IMPORT_DTI,
		FETCH_DTI;
	}
	
	/**
	 * Per-tenant holder for the statements and pages handed to doExport.
	 */
	private static class Tuple {
		List<CmStatement> statements = new ArrayList<>();
		List<CmPage> pages = new ArrayList<>();
	}
	
	/**
	 * Insertion-ordered and free of duplicates. A statement here stands for all of its pages, so
	 * pages of it are not added to newPages afterwards.
	 */
	protected LinkedHashSet<CmStatement> newStatements = new LinkedHashSet<>();
	protected LinkedHashSet<CmPage> newPages = new LinkedHashSet<>();
	protected LinkedHashSet<CmStatement> existingStatements = new LinkedHashSet<>();
	protected LinkedHashSet<CmPage> existingPages = new LinkedHashSet<>();

	/**
	 * Must be set before finishProcessing, because a switch on a null enum throws
	 * NullPointerException.
	 */
	protected Mode mode = null;
	protected String format = null;
	protected boolean doAutomaticExports = true;
	protected boolean recalculateValueBalances = true;
	
	protected List<StatementBookingReportHandler> reportHandlers;
	
	/**
	 * Created by getAdviceSubReporter in subclasses; it may be this reporter itself.
	 */
	protected CmReporter adviceSubReporter = null;
	
	/**
	 * Records a whole statement when p is null. Otherwise it records the page, unless its
	 * statement is already recorded whole. A page recorded before its whole statement stays in
	 * newPages. reportHandlers must not be null.
	 */
	public void newStatement(CmStatement s, CmPage p) {
		if (p == null) {
			newStatements.add(s);
		} else if (!newStatements.contains(s)) {
			newPages.add(p);
		}

		if (!reportHandlers.isEmpty()) {
			// Loads the bookings of the statement, narrowed to the page when one is given, and
			// passes each booking to every handler.
			Query<CmBooking> query = DB.find(CmBooking.class);
			if (p == null) {
				query.where().eq("statement", s);
			} else {
				query.where().eq("statement", s).eq("page", p);
			}
			List<CmBooking> iterate = query.findList();
			for (CmBooking cmBooking : iterate) {
				for (StatementBookingReportHandler handler : reportHandlers) {
					try {
						handler.handle(cmBooking);
					} catch (Throwable t) {
						handleStatus(t);
					}
				}
			}
		}
	}

	/**
	 * Same whole-statement versus page rule as newStatement, but without the report handlers.
	 */
	public void existingStatement(CmStatement s, CmPage p) {
		if (p == null) {
			existingStatements.add(s);
		} else if (!existingStatements.contains(s)) {
			existingPages.add(p);
		}
	}
	
	protected abstract void handleStatus(Throwable throwable);
	
	/**
	 * Call once, after all items are reported. Items deleted from the database since they were
	 * reported are dropped, and the rest are replaced by freshly loaded instances in the same
	 * order.
	 */
	public void finishProcessing(boolean deleteOldAdvices) {
		//clean up pages and statements before processing
		try (Transaction t = DB.beginTransaction()) {
			LinkedHashSet<CmPage> tmp = newPages ;
			newPages = new LinkedHashSet<>();
			for (CmPage page : tmp) {
				//read again from Database to be sure object still there
				CmPage fresh = DB.find(CmPage.class, page.getId());
				if (fresh != null) {
					newPages.add(fresh);
				}
			}
			LinkedHashSet<CmStatement> tmp2 = newStatements;
			newStatements = new LinkedHashSet<>();
			for (CmStatement stmt : tmp2) {
				//read again from Database to be sure object still there
				CmStatement fresh = DB.find(CmStatement.class, stmt.getId());
				if (fresh != null) {
					newStatements.add(fresh);
				}
			}
			t.commit();
		}
		// The advice reporter is finished first; the equals check stops recursion when a reporter
		// serves as its own advice reporter.
		if (adviceSubReporter != null && !adviceSubReporter.equals(this)) {
			adviceSubReporter.finishProcessing(deleteOldAdvices);
		}

		switch (mode) {
		case IMPORT_STATEMENT:
			automaticExports();
			valueBalances(deleteOldAdvices);
			refreshStatementView();
			newStatementsImported();
			break;
		case FETCH_STATEMENT:
			automaticExports();
			valueBalances(deleteOldAdvices);
			refreshStatementView();
			newStatementsFetched();
			break;
		// Migration and the advice modes return here, so handler info messages are shown only for
		// the statement and DTI modes.
		case MIGRATE:
			valueBalances(deleteOldAdvices);
			refreshStatementView();
			return;
		case IMPORT_ADVICE:
			automaticExports();
			valueBalances(deleteOldAdvices);
			refreshStatementView();
			newAdvicesImported();
			return;
		case FETCH_ADVICE:
			automaticExports();
			valueBalances(deleteOldAdvices);
			refreshStatementView();
			newAdvicesFetched();
			return;
		// DTI modes skip value balances entirely.
		case IMPORT_DTI:
			automaticExports();
			refreshDTIView();
			newDtiFilesImported();
			break;
		case FETCH_DTI:
			automaticExports();
			refreshDTIView();
			newDtiFilesFetched();
			break;
		}

		// Shows handler messages only when at least one statement or page was still present at the
		// re-read.
		if (size() > 0) {
			for (StatementBookingReportHandler handler : reportHandlers) {
				handler.showInfoMessage();
			}
		}
	}
	
	/**
	 * Groups new statements and pages by the tenant of their account's bank. Tenants with no
	 * active automatic export are skipped, and every other tenant gets one doExport call with its
	 * own lists.
	 */
	private void automaticExports() {
		if (!doAutomaticExports) {
			return;
		}
		Map<Tenant, Tuple> map = new HashMap<>();
		for (CmStatement s : newStatements) {
			Tenant tenant = s.getAccount().getBank().getTenant();
			Tuple tuple = map.get(tenant);
			if(tuple == null) {
				tuple = new Tuple();
				map.put(tenant, tuple);
			}
			tuple.statements.add(s);
		}
		for (CmPage p : newPages) {
			Tenant tenant = p.getStatement().getAccount().getBank().getTenant();
			Tuple tuple = map.get(tenant);
			if(tuple == null) {
				tuple = new Tuple();
				map.put(tenant, tuple);
			}
			tuple.pages.add(p);
		}
		for (Tenant t : map.keySet()) {
			List<AutomaticExport> list = AutomaticExport.findActive(t);
			if (!list.isEmpty()) {
				Tuple tuple = map.get(t);
				doExport(list, tuple.statements, tuple.pages);
			}
		}
	}
	
	protected abstract void doExport(Collection<AutomaticExport> exports, List<CmStatement> statements, List<CmPage> pages);
	
	/**
	 * Statement modes update from the new items, migration does a full update, and advice modes do
	 * an advice update; each then refreshes both value-balance views. DTI modes reach no
	 * calculation.
	 */
	private void valueBalances(boolean deleteOldAdvices) {
		if (!recalculateValueBalances) {
			return;
		}
		
		switch (mode) {
		case IMPORT_STATEMENT:
		case FETCH_STATEMENT: 
			ValueBalanceCalculator.updateStatements(newStatements, newPages, deleteOldAdvices);
			refreshValueBalanceView();
			refreshValueBalancesView();
			break;
		case MIGRATE: 
			ValueBalanceCalculator.updateFull(newStatements, newPages);
			refreshValueBalanceView();
			refreshValueBalancesView();
			break;
		case IMPORT_ADVICE:
		case FETCH_ADVICE:
			ValueBalanceCalculator.updateAdvices(newStatements, newPages, deleteOldAdvices);
			refreshValueBalanceView();
			refreshValueBalancesView();
		default:
			break;
		}
	}
	
	/**
	 * Counts whole statements plus single pages as left by the last re-read in finishProcessing.
	 */
	public int size() {
		return newStatements.size() + newPages.size();
	}
	
	/**
	 * Returns false when mode is null.
	 */
	public boolean isImportMode() {
		return (mode != null && (Mode.IMPORT_STATEMENT.equals(mode) || Mode.IMPORT_ADVICE.equals(mode) || Mode.IMPORT_DTI.equals(mode)));
	}
	
	protected abstract void refreshStatementView();
	protected abstract void refreshDTIView();
	protected abstract void refreshValueBalanceView();
	protected abstract void refreshValueBalancesView();
	protected abstract void newStatementsFetched();
	protected abstract void newStatementsImported();
	protected abstract void newAdvicesFetched();
	protected abstract void newAdvicesImported();
	protected abstract void newDtiFilesFetched();
	protected abstract void newDtiFilesImported();
	public abstract CmReporter getAdviceSubReporter();

	/**
	 * @return the doAutomaticExports
	 */
	public boolean isDoAutomaticExports() {
		return doAutomaticExports;
	}

	/**
	 * @param doAutomaticExports the doAutomaticExports to set
	 */
	public void setDoAutomaticExports(boolean doAutomaticExports) {
		this.doAutomaticExports = doAutomaticExports;
	}
	
	/**
	 * @return the recalculateValueBalances
	 */
	public boolean isRecalculateValueBalances() {
		return recalculateValueBalances;
	}

	/**
	 * @param recalculateValueBalances the recalculateValueBalances to set
	 */
	public void setRecalculateValueBalances(boolean recalculateValueBalances) {
		this.recalculateValueBalances = recalculateValueBalances;
	}
	
	/**
	 * True only when every statement, and the statement of every page, is a credit advice; two
	 * empty collections give true.
	 */
	protected boolean containOnlyCreditAdvices(Collection<CmStatement> statements, Collection<CmPage> pages) {
		Iterator<CmStatement> iStatements = statements.iterator();
		while(iStatements.hasNext()) {
			CmStatement statement = iStatements.next();
			if (!statement.isCreditAdvice()) {
				return false;
			}
		}
		Iterator<CmPage> iPages = pages.iterator();
		while(iPages.hasNext()) {
			CmPage page = iPages.next();
			if (!page.getStatement().isCreditAdvice()) {
				return false;
			}
		}
		return true;
	}
}
