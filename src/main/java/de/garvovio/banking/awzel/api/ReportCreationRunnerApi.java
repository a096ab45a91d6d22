/*
 * Writes a month's AWZEL entries to report files in a target directory, depending on the user's
 * export format preference: one XML file for the month's reporter, or four CSV files split by
 * booking category. Entries stream from database queries into a consumer that writes a temporary
 * file through a format-specific handler, optionally encrypted, while it collects entry ids and
 * the reporter's institute id. Each temporary file is copied to its final name, with the subclass
 * asked before overwriting, and each copy is recorded as an AwzelExport. Entries are marked as
 * exported only after every file reached its target.
 */
package de.garvovio.banking.awzel.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.awzel.PreferenceConstants;
import de.garvovio.banking.awzel.data.ExportFormat;
import de.garvovio.banking.awzel.data.ReportCreationHandler;
import de.garvovio.banking.awzel.data.ReportCreationInfo;
import de.garvovio.banking.database.vo.AwzelEntry;
import de.garvovio.banking.database.vo.AwzelExport;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.util.BLLogger;

import io.ebean.Query;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

public abstract class ReportCreationRunnerApi implements Runnable {

	// Fields ***************************************************************************************

	private final File directory;

	private final ReportCreationInfo info;

	private final User user;

	private final BLLogger logger;

	private final Locale locale;

	/**
	 * When true, temporary files are written through a plain stream instead of an encrypting one.
	 */
	private final boolean forcePlain;

	/**
	 * Institute id shared by all written entries, set by the consumer. It is null if entries
	 * disagreed, in which case the XML file name uses the sender's institute id.
	 */
	private String reporterId;

	/**
	 * Stays null until the first non-empty file is added, so getResultFiles can return null.
	 */
	private List<File> resultFiles;

	private List<AwzelExport> exports;

	// Constructors *********************************************************************************

	protected ReportCreationRunnerApi(File directory, ReportCreationInfo info, User user, BLLogger logger, Locale locale, boolean forcePlain) {
		this.directory = directory;
		this.info = info;
		this.user = user;
		this.logger = logger;
		this.locale = locale;
		this.forcePlain = forcePlain;

		// A directory that cannot be created is only logged. File.createTempFile then throws an
		// IOException later, which becomes the export error.
		if(!(directory.isDirectory() || directory.mkdirs())) {
			logger.logWarning("Failed to created target directory for AWV report file: " + directory.getAbsolutePath());
		}
	}

	protected ReportCreationRunnerApi(File directory, ReportCreationInfo info, User user, BLLogger logger, Locale locale, List<AwzelExport> exports, boolean forcePlain) {
		this.directory = directory;
		this.info = info;
		this.user = user;
		this.logger = logger;
		this.locale = locale;
		this.exports = exports;
		this.forcePlain = forcePlain;

		if(!(directory.isDirectory() || directory.mkdirs())) {
			logger.logWarning("Failed to created target directory for AWV report file: " + directory.getAbsolutePath());
		}
	}

	// Implemented - Methods ************************************************************************

	@Override
	public void run() {
		
		// A format other than XML or CSV writes no file and marks an empty id list.
		ExportFormat format = ExportFormat.getByName(new DatabasePreferenceStore(Preference.ApplicationId.AWZEL, user).getString(PreferenceConstants.EXPORT_FORMAT));
		
		// Collects the ids of every entry written to any file in this run and is shared by all
		// createExportFile calls.
		List<Integer> entriesToUpdate = new ArrayList<Integer>();
		
		if(format == ExportFormat.XML) { //Write one file per month
			
	        // Build the output file
			File tempFile = this.createExportFile(format, AwzelEntry.getEntriesForMonthAndReporter(info.getMonth(), info.getYear(), user, info.getReporter()), entriesToUpdate, false);
			
	        // The XML query passes hideErrorMessage false, so an empty month is reported to
	        // handleError there. The name is AWN.P.ERHEBUNG., the institute id, the year padded to
	        // four digits and the month to two, then .xml; for example, month 4 becomes "04".
	        StringBuilder filenameBuilder = new StringBuilder();
	        filenameBuilder.append("AWN.P.ERHEBUNG.");
	        if(reporterId == null) {
	            filenameBuilder.append(info.getSender().getCompany().getInstituteId());
	        } else {
	            filenameBuilder.append(reporterId);
	        }
	        
	        filenameBuilder.append(String.format(".%1$04d%2$02d", info.getYear(), info.getMonth()));
	        filenameBuilder.append(".xml");
	        File exportFile = new File(directory, filenameBuilder.toString());

	        // A null temporary file counts as moved. The target is then added as a result only if
	        // a non-empty file already exists under that name.
	        boolean moved = moveFileIfNotEmpty(tempFile, exportFile);
	        // The temporary file is deleted whether or not the move succeeded, falling back to
	        // deletion at JVM exit.
	        if(tempFile != null && tempFile.isFile() && !tempFile.delete()) {
	            logger.logWarning("Failed to delete temporary AWV report file " + tempFile.getAbsolutePath());
	            tempFile.deleteOnExit();
	        }
	        if(!moved) {
	            return;
	        }
	        
			addResultFile(exportFile);
		} else if(format == ExportFormat.CSV) {
			//Write multiple file, depending on type of booking
			File servicesTempFile = this.createExportFile(format, AwzelEntry.getServicesEntriesForMonth(info.getMonth(), info.getYear(), user), entriesToUpdate, true);
			File capitalTempFile = this.createExportFile(format, AwzelEntry.getCapitalEntriesForMonth(info.getMonth(), info.getYear(), user), entriesToUpdate, true);
			File transitTempFile = this.createExportFile(format, AwzelEntry.getTransitEntriesForMonth(info.getMonth(), info.getYear(), user), entriesToUpdate, true);
			File dirinvTempFile = this.createExportFile(format, AwzelEntry.getDirInvEntriesForMonth(info.getMonth(), info.getYear(), user), entriesToUpdate, true);
			
			// The four category queries pass hideErrorMessage true, so an empty month is reported
			// only once, here, when none of them collected an entry.
			if(entriesToUpdate.isEmpty()) {
				handleError(BankingApiMessages.getString(locale, "GeneralMessages.noEntriesToExport"));
				return;
			}
			
			// The prefix is awzel_, the four-digit year and the two-digit month, followed by a
			// localized category name; for example, month 4 gives "_04_".
			String filePrefix = String.format("awzel_%1$04d_%2$02d_", info.getYear(), info.getMonth());
			// Cleared when any target is declined or a copy fails. All four files are still tried
			// and cleaned up before the method returns.
			boolean allMoved = true;
			
			if (servicesTempFile != null) {
				File file = new File(directory, filePrefix + AwzelApiMessages.getString(locale, "ReportCreationRunner.csv.services") + ".csv");
				if(moveFileIfNotEmpty(servicesTempFile, file)) {
					addResultFile(file);
				} else {
					allMoved = false;
				}
			}
			
			if (capitalTempFile != null) {
				File file = new File(directory, filePrefix + AwzelApiMessages.getString(locale, "ReportCreationRunner.csv.capital") + ".csv");
				if(moveFileIfNotEmpty(capitalTempFile, file)) {
					addResultFile(file);
				} else {
					allMoved = false;
				}
			}
			
			if (transitTempFile != null) {
				File file = new File(directory, filePrefix + AwzelApiMessages.getString(locale, "ReportCreationRunner.csv.transit") + ".csv");
				if(moveFileIfNotEmpty(transitTempFile, file)) {
					addResultFile(file);
				} else {
					allMoved = false;
				}
			}
			
			if (dirinvTempFile != null) {
				File file = new File(directory, filePrefix + AwzelApiMessages.getString(locale, "ReportCreationRunner.csv.dirinv") + ".csv");
				if(moveFileIfNotEmpty(dirinvTempFile, file)) {
					addResultFile(file);
				} else {
					allMoved = false;
				}
			}
			
			if(servicesTempFile != null && servicesTempFile.isFile() && !servicesTempFile.delete()) {
				logger.logWarning("Failed to delete temporary AWV services file " + servicesTempFile.getAbsolutePath());
				servicesTempFile.deleteOnExit();
			}
			
			if(capitalTempFile != null && capitalTempFile.isFile() && !capitalTempFile.delete()) {
				logger.logWarning("Failed to delete temporary AWV capital file " + capitalTempFile.getAbsolutePath());
				capitalTempFile.deleteOnExit();
			}
			
			if(transitTempFile != null && transitTempFile.isFile() && !transitTempFile.delete()) {
				logger.logWarning("Failed to delete temporary AWV transit file " + transitTempFile.getAbsolutePath());
				transitTempFile.deleteOnExit();
			}
			
			if(dirinvTempFile != null && dirinvTempFile.isFile() && !dirinvTempFile.delete()) {
				logger.logWarning("Failed to delete temporary AWV dirinv file " + dirinvTempFile.getAbsolutePath());
				dirinvTempFile.deleteOnExit();
			}
			
			// Returns without marking any entry, including entries whose files were moved.
			if(!allMoved) {
				return;
			}
		}
		
		// Entries are marked only when every written file was moved to its target.
		AwzelEntry.markEntriesAsExported(entriesToUpdate);
	}

	/**
	 * Holds only the files added by moves in this runner, in the order they were added.
	 */
	public final List<File> getResultFiles() {
		return resultFiles;
	}

	// Abstract - Methods ***************************************************************************

	protected abstract boolean askToOverwrite(File targetFile);
	/**
	 * Called after each export record is saved.
	 */
	protected abstract void notifyListenersForCreatedExportFile();

	/**
	 * Receives localized messages for empty exports and for write failures.
	 */
	protected abstract void handleError(String message);

	// Helper - Methods *****************************************************************************

	private File createExportFile(ExportFormat format, final Query<AwzelEntry> query, List<Integer> entriesToUpdate, boolean hideErrorMessage) {

		// A fresh consumer per query, so each call writes its own temporary file and handler.
		MyConsumer consumer = new MyConsumer(format, entriesToUpdate);
		// Remembers where this call's ids start so that a failure drops only them. For example, if
		// the services file added 5 ids and the capital file adds 3 before failing, subList(5, 8)
		// is cleared and the first 5 remain.
		int firstNewEntry = entriesToUpdate.size();
		
		query.findEach(consumer);
		
		// The query returned no entry, so no file or stream was opened and there is nothing to
		// finish.
		if (!consumer.hasExportedData) {
			if(!hideErrorMessage) {
				handleError(BankingApiMessages.getString(locale, "GeneralMessages.noEntriesToExport"));
			}
			return null;
		}

		// Writes the end of the report and closes the stream. A failure there lands in the same
		// exception field checked next.
		consumer.endReport();

		if (consumer.exception != null) {
			handleError(AwzelApiMessages.getString(locale, "ReportCreationRunner.exportFailed", consumer.exception.getLocalizedMessage()));
			logger.logError("Failed to create export file!", consumer.exception);
			entriesToUpdate.subList(firstNewEntry, entriesToUpdate.size()).clear();
			return null;
		} else {
			return consumer.tempFile;
		}
	}

	/**
	 * Receives entries one at a time from findEach and opens the temporary file and handler on the
	 * first entry, so an empty query creates no file.
	 */
	private class MyConsumer implements Consumer<AwzelEntry> {
		
		// Fields -----------------------------------------------------------------------------------
		
		private boolean hasExportedData;
		private File tempFile;
		private OutputStream tempFileOutputStream;
		private ReportCreationHandler handler;
		/**
		 * This flag is local to each consumer, but the reporterId it guards belongs to the runner
		 * and is shared by every file of the run.
		 */
		private boolean multipleReporterIds = false;
		private Exception exception;
		
		private final ExportFormat format;
		private final List<Integer> entriesToUpdate;
		
		// Constructors -----------------------------------------------------------------------------
		
		public MyConsumer(ExportFormat format, List<Integer> entriesToUpdate) {
			super();
			hasExportedData = false;
			this.format = format;
			this.entriesToUpdate = entriesToUpdate;
		}
		
		// Implemented - Methods --------------------------------------------------------------------
		
		@Override
		public void accept(AwzelEntry awzelEntry) {
			hasExportedData = true;
			// After a failure the file is discarded anyway, and a failed open left no handler.
			if (exception != null) {
				return;
			}
			try {
				if (tempFile == null) {
					// The file is created inside the target directory; forcePlain chooses a plain
					// stream, otherwise EncryptData opens one.
					tempFile = File.createTempFile("awzel_export_", ".tmp", directory);
					if(forcePlain) {
						tempFileOutputStream = new FileOutputStream(tempFile);
					} else {
						tempFileOutputStream = EncryptData.getInstance().openOutputStream(tempFile);
					}
					multipleReporterIds = false;
					handler = format.getReportCreationHandler(tempFileOutputStream);
					// The handler is started with sender, originator, addressee and comment before
					// any entry is added.
					handler.startReport(info.getSender(), info.getOriginator(), info.getAddressee(), info.getComment());
				}
				
				handler.addReportEntry(awzelEntry, info.getMonth(), info.getYear());
				// The id is recorded only after the handler accepted the entry, so an entry whose
				// write threw is not marked.
				entriesToUpdate.add(awzelEntry.getId());

				// The first entry sets reporterId, and the first entry with a different institute
				// id clears it and stops further changes. For example, ids A, A, B leave null, and
				// a later A does not restore it.
				if(!multipleReporterIds) {
					if(reporterId == null) {
						reporterId = awzelEntry.getEntryReporter().getCompany().getInstituteId();
					} else if(!reporterId.equals(awzelEntry.getEntryReporter().getCompany().getInstituteId())) {
						reporterId = null;
						multipleReporterIds = true;
					}
				}
				
			} catch (GeneralSecurityException | IOException e) {
				// The error is kept rather than thrown because Consumer.accept cannot throw
				// checked exceptions; createExportFile inspects it after the query ends.
				exception = e;
			}
		}
		
		// Helper - Methods -------------------------------------------------------------------------
		
		public void endReport() {
			try {
				if(handler != null) {
					handler.endReport();
				}
				if(tempFileOutputStream != null) {
					tempFileOutputStream.close();
				}
			} catch (IOException io) {
				exception = io;
			}
		}
	}

	private boolean moveFileIfNotEmpty(File fromFile, File toFile) {
		// Cases with nothing to copy return true, so run does not count them as failures.
		if(fromFile == null || fromFile.isDirectory()) {
			return true; // Nothing to move
		}

		// An empty file is dropped without asking and also counts as success.
		if(fromFile.length() == 0) {
			if(!fromFile.delete()) {
				fromFile.deleteOnExit();
				logger.logWarning("Failed to delete empty AWV report file " + fromFile.getAbsolutePath());
			}
			return true;
		}

		if(toFile.exists()) {
			// If the old file cannot be deleted, the copy still proceeds and only the warning
			// records it.
			if(askToOverwrite(toFile)) {
				if(!toFile.delete()) {
					logger.logWarning("Failed to delete old AWV report file " + toFile.getAbsolutePath());
				}
			} else {

				// Declining discards the new file and returns false, which keeps run from marking
				// entries.
				if(!fromFile.delete()) {
					fromFile.deleteOnExit();
					logger.logWarning("Failed to delete created AWV report file " + fromFile.getAbsolutePath());
				}
				return false;
			}
		}

		// Only a successful copy is recorded as an export and announced to listeners.
		if(Util.copyFiles(fromFile, toFile)) {
			this.storeExportInformation(toFile.getAbsolutePath());
			return true;
		} else {
			return false;
		}
	}

	private void storeExportInformation(String exportFile) {
		// The month key has yyyyMM form, so month 4 gets a leading zero. One record per month and
		// tenant is reused, so for CSV each moved file overwrites the stored path and time, and
		// the last one remains.
		String monthString = String.format("%04d%02d", info.getYear(), info.getMonth());
        AwzelExport awzelExport = AwzelExport.findByMonth(monthString, info.getTenant());
        if(awzelExport == null) {
			awzelExport = new AwzelExport();
			awzelExport.setMonth(monthString);
			awzelExport.setTenant(info.getTenant());
		}
        awzelExport.setExportTime(new Timestamp(System.currentTimeMillis()));
		awzelExport.setExportUser(user.getName());
		awzelExport.setExportFile(exportFile);
		awzelExport.save();
		
		// Set only by the second constructor, which receives the list.
		if(exports != null) {
			this.exports.add(awzelExport);
		}
		
		notifyListenersForCreatedExportFile();
	}

	private boolean addResultFile(File file) {
		// Null or zero-length files are never listed, and that includes files that do not exist,
		// since their length is 0.
		if(file == null || file.length() == 0) {
			return false;
		} else {
			if(resultFiles == null) {
				resultFiles = new ArrayList<>();
			}
			return resultFiles.add(file);
		}
	}
}
