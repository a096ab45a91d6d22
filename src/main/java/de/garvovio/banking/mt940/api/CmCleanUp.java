/*
 * Deletes aged cash-management data according to preferences, in two phases. findDataToDelete
 * reads each enabled category's age and unit, collects the ids of statements, advices and DTI
 * files into one set, and builds queries for BKA PDF statements and exported files, recording
 * counts and view-refresh flags. doCleanup then deletes in that order, reporting each item to the
 * progress monitor, and can prune empty workspace directories. The instance carries state between
 * the two calls: doCleanup runs the find itself when findDataWasCalled is false and resets that
 * flag only after a full run, so after a cancel a later doCleanup reuses the earlier findings.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.CmDeleter;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.CmPdfStatement;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.ExportFile;
import de.garvovio.banking.mt940.Messages;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.util.IProgressMonitorWrapper;

import io.ebean.Query;
import io.ebean.Transaction;

import java.io.File;
import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CmCleanUp {
	
	private int countStatements = 0;
	private int countAdvices = 0;
	private int countDtiFiles = 0;
	private int countBkaStatements = 0;
	private int countExportedFiles = 0;
	
	private boolean refreshAccountOverview = false;
	private boolean refreshDTIOverview = false;
	private boolean refreshBkaView = false;
	
	/**
	 * This set is cleared at each find step, so ids from an earlier find on the same instance are
	 * not carried over. Missing statements are skipped by the null check in deleteStatements.
	 */
	private final Set<Integer> allStatementIds = new HashSet<Integer>();
	
	/**
	 * Null when the category is disabled; the delete methods then treat it as nothing to do.
	 */
	private Query<CmPdfStatement> bkaQuery;
	
	private Query<ExportFile> exportFileQuery;
	
	private boolean findDataWasCalled = false;
		
	/**
	 * Find the data to be deleted without actually doing the delete.<br>
	 * You should call {@link #doCleanup(DatabasePreferenceStore, IProgressMonitorWrapper)} 
	 * immediately after this, as, e.g., the workflows might change which data is found.
	 * 
	 * @param prefStore the DatabasePreferenceStore
	 * @see #doCleanup(DatabasePreferenceStore, IProgressMonitorWrapper)
	 */
	public void findDataToDelete(DatabasePreferenceStore prefStore) {
		findDataWasCalled = true;
		CmStatement.CleanupDateType cleanupDateType = null;
		try {
			// A missing or unknown preference value makes valueOf throw, and the catch falls back
			// to STATEMENT_DATE.
			cleanupDateType = CmStatement.CleanupDateType.valueOf(
					prefStore.getString(CmPreferenceConstants.CLEANUP_DATE_TYPE));
			
		} catch (Exception e) {
			cleanupDateType = CmStatement.CleanupDateType.STATEMENT_DATE;
		}
		
		// The counters and the id set are reset on every find, so repeated finds on one instance
		// do not add up.
		countStatements = 0;
		countAdvices = 0;
		countDtiFiles = 0;
		countBkaStatements = 0;
		allStatementIds.clear();
		
		if (prefStore.getBoolean(CmPreferenceConstants.CLEAN_STATEMENTS)) {
			int unit = prefStore.getInt(CmPreferenceConstants.CLEAN_STATEMENTS_UNIT);
			int age = prefStore.getInt(CmPreferenceConstants.CLEAN_STATEMENTS_AGE);
			// Util.computeFromNow turns the preference age and unit into the cutoff date passed to
			// the lookup.
			Date oldest = new Date(Util.computeFromNow(age, unit).getTimeInMillis());
			Set<Integer> statementIds = CmStatement.findOldStatementIds(cleanupDateType, oldest, CmStatement.StatementTypes);
			countStatements = statementIds.size();
			// Merging into one set means an id returned by more than one category is deleted only
			// once.
			allStatementIds.addAll(statementIds);
			
			refreshAccountOverview = countStatements > 0;
		}
		
		if (prefStore.getBoolean(CmPreferenceConstants.CLEAN_ADVICES)) {
			int unit = prefStore.getInt(CmPreferenceConstants.CLEAN_ADVICES_UNIT);
			int age = prefStore.getInt(CmPreferenceConstants.CLEAN_ADVICES_AGE);
			Date oldest = new Date(Util.computeFromNow(age, unit).getTimeInMillis());
			Set<Integer> adviceIds = CmStatement.findOldStatementIds(cleanupDateType, oldest, CmStatement.AdviceTypes);
			countAdvices = adviceIds.size();			
			allStatementIds.addAll(adviceIds);
			
			// The OR keeps the flag true when statements alone already set it.
			refreshAccountOverview = refreshAccountOverview || countAdvices > 0;
		}
		
		if (prefStore.getBoolean(CmPreferenceConstants.CLEAN_DTI_FILES)) {
			int unit = prefStore.getInt(CmPreferenceConstants.CLEAN_DTI_FILES_UNIT);
			int age = prefStore.getInt(CmPreferenceConstants.CLEAN_DTI_FILES_AGE);
			Date oldest = new Date(Util.computeFromNow(age, unit).getTimeInMillis());
			Set<Integer> dtiIds = CmStatement.findOldStatementIds(cleanupDateType, oldest, CmStatement.DtiTypes);
			countDtiFiles = dtiIds.size();			
			allStatementIds.addAll(dtiIds);
			
			refreshDTIOverview = countDtiFiles > 0;
		}
		
		if (prefStore.getBoolean(CmPreferenceConstants.CLEAN_BKA_STATEMENTS)) {
			int unit = prefStore.getInt(CmPreferenceConstants.CLEAN_BKA_STATEMENTS_UNIT);
			int age = prefStore.getInt(CmPreferenceConstants.CLEAN_BKA_STATEMENTS_AGE);
			Date oldest = new Date(Util.computeFromNow(age, unit).getTimeInMillis());
			bkaQuery = CmPdfStatement.findOldStatements(oldest);
			// findCount runs the count now, but the query itself only runs during doCleanup, so
			// the rows deleted can differ from this count.
			countBkaStatements = bkaQuery.findCount();
			refreshBkaView = countBkaStatements > 0;
		} else {
			bkaQuery = null;
		}
		
		if (prefStore.getBoolean(CmPreferenceConstants.CLEAN_EXPORTED_FILES)) {
			int unit = prefStore.getInt(CmPreferenceConstants.CLEAN_EXPORTED_FILES_UNIT);
			int age = prefStore.getInt(CmPreferenceConstants.CLEAN_EXPORTED_FILES_AGE);
			Date oldest = new Date(Util.computeFromNow(age, unit).getTimeInMillis());
			exportFileQuery = ExportFile.findOldFiles(oldest);
			countExportedFiles = exportFileQuery.findCount();
		} else {
			exportFileQuery = null;
		}
	}
	
	/**
	 * Do the cleanup. If {@link #findDataToDelete(DatabasePreferenceStore)} was not called before,
	 * this finds the data to be deleted using <i>prefStore</i> and then performs the cleanup.
	 * @param prefStore the DatabasePreferenceStore
	 * @param monitor for progress monitoring
	 * @return true, in case of a successful cleanup, false otherwise
	 */
	public boolean doCleanup(DatabasePreferenceStore prefStore, IProgressMonitorWrapper monitor) {
		if (!findDataWasCalled)
			findDataToDelete(prefStore);
		
		// The total work is the sum of all counts; each deleted item reports worked(1).
		monitor.beginTask(Messages.getString("PreferencePage.cleanUp.title"), countStatements + countAdvices + countDtiFiles + countBkaStatements + countExportedFiles);
		
		// Steps run as statements, PDF statements, then exported files, and a false result (a
		// cancel) stops every later step.
		if (!deleteStatements(monitor, allStatementIds))
			return false;
		
		// Find and delete all BKA PDFs
		if (!deletePdfStatements(monitor, bkaQuery))
			return false;
		
		if (!deleteExportedFiles(monitor, exportFileQuery))
			return false;
		
		// Empty directories are pruned after the deletions so that directories emptied by them can
		// go too.
		if (prefStore.getBoolean(CmPreferenceConstants.CLEAN_EMPTY_DIRECTORIES)) {
			removeEmptyDirectories(WorkspaceFileSystem.CM_DIRECTORY);
			removeEmptyDirectories(WorkspaceFileSystem.DTI_DIRECTORY);
		}
		// Reset only after a full run, so the next doCleanup finds its data afresh.
		findDataWasCalled = false;
		return true;
	}
	
	private boolean deleteExportedFiles(IProgressMonitorWrapper monitor, Query<ExportFile> exportFileQuery) {
		if (exportFileQuery == null)
			return true;

		// Files are removed from the workspace first, then all their rows in one deleteAll.
		List<ExportFile> files = exportFileQuery.findList();
		
		for (ExportFile ef : files)
			WorkspaceFileSystem.delete(ef.getWorkspaceFile());
		
		DB.deleteAll(files);
		
		// This second pass covers every ExportFile row, not just old ones: any row whose file is
		// gone from disk is deleted inside one transaction, without progress reporting.
		try (Transaction t = DB.beginTransaction()) {
			// now delete all entries whose physical file no longer exists
			List<ExportFile> list = DB.find(ExportFile.class).findList();
			for (ExportFile e : list) {
				File tmp = WorkspaceFileSystem.toFile(e.getWorkspaceFile());
				if (!tmp.exists()) {
					delete(e);
				}
			}
			t.commit();
		}
		return true;
	}
	
	public static void deleteDBOnly(ExportFile e) {
		if (e != null) {
			// The file link and both association collections are cleared and saved before the row
			// itself is deleted.
			e.setWorkspaceFile(null);
			e.getExports().clear();
			e.getAccounts().clear();
			e.save();
			DB.delete(e);
		}
	}
	
	public static void delete(ExportFile e) {
		if (e != null) {
			WorkspaceFileSystem.delete(e.getWorkspaceFile());
			deleteDBOnly(e);
		}
	}

	private boolean deleteStatements(IProgressMonitorWrapper monitor, Set<Integer> ids) {
		// Null or empty input counts as success with no monitor work.
		if (ids == null || ids.size() == 0) {
			return true;
		}

		for (Integer id : ids) {
			// Each id is loaded again; ids with no statement are skipped and do not advance the
			// monitor.
			CmStatement statement = CmStatement.findById(id);
			if (statement != null) {
				// Cancel is checked before each delete, so statements already deleted stay deleted
				// when false is returned.
				if (monitor.isCanceled()) {
					return false;
				}
				CmDeleter.delete(statement);
				monitor.worked(1);
			}
		}
		return true;
	}

	/**
	 * Expects an iterable collection of CMStatement objects and deletes them
	 * from database and filesystem.
	 * 
	 * @param monitor for progress monitoring
	 * @param statements the statements to delete
	 * @return true if successful, false in case of a Cancel
	 */
	public boolean deleteStatements(IProgressMonitorWrapper monitor, Collection<CmStatement> statements) {
		if (statements == null || statements.size() == 0) {
			return true;
		}

		// Starts its own task sized to the collection, independent of any counts from
		// findDataToDelete.
		monitor.beginTask(Messages.getString("PreferencePage.cleanUp.title"), statements.size());
		for (CmStatement statement : statements) {
			if (statement != null) {
				if (monitor.isCanceled()) {
					return false;
				}
				CmDeleter.delete(statement);
				// Adds to countStatements, so the getter then includes statements deleted here as
				// well as those found.
				countStatements++;
				monitor.worked(1);
			}
		}
		return true;
	}
	
	private boolean deletePdfStatements(IProgressMonitorWrapper monitor, Query<CmPdfStatement> query) {
		if (query == null)
			return true;
		
		List<CmPdfStatement> statementsList;
		do {
			// The same query is run again in batches of 100; since every row found is deleted,
			// each run returns the next batch. Example: 250 rows give runs of 100, 100, 50, then
			// an empty list that ends the loop.
			statementsList = query.setMaxRows(100).findList();
			
			for (CmPdfStatement statement : statementsList) {
				if (monitor.isCanceled())
					return false;
				WorkspaceFileSystem.delete(statement.getLocalFile());
				DB.delete(statement);
				monitor.worked(1);
			}
			
		} while (!statementsList.isEmpty());
		
		return true;
	}

	/**
	 * Returns true only when the directory itself was deleted. A directory with no entries, or one
	 * listFiles cannot read, is deleted directly, including the starting directory.
	 */
	private static boolean removeEmptyDirectories(File directory) {
		File[] subdir = directory.listFiles();
		if (subdir == null || subdir.length == 0) {
			return directory.delete();
		}

		boolean allDeleted = true;

		for (File f : subdir) {
			if (f.isDirectory()) {
				// The recursive call comes before the && so every subdirectory is still tried
				// after an earlier one failed; any plain file keeps this directory.
				allDeleted = removeEmptyDirectories(f) && allDeleted;
			} else {
				allDeleted = false;
			}
		}

		if (allDeleted) {
			return directory.delete();
		} else {
			return false;
		}
	}
	
	public int getCountStatements() {
		return countStatements;
	}
	
	public int getCountAdvices() {
		return countAdvices;
	}
	
	public int getCountDtiFiles() {
		return countDtiFiles;
	}
	
	public int getCountBkaStatements() {
		return countBkaStatements;
	}
	
	public int getCountExportedFiles() {
		return countExportedFiles;
	}
	
	public boolean isRefreshAccountOverview() {
		return refreshAccountOverview;
	}
	
	public boolean isRefreshDTIOverview() {
		return refreshDTIOverview;
	}
	
	public boolean isRefreshBkaView() {
		return refreshBkaView;
	}
}
