package de.garvovio.banking.tools;

import de.garvovio.banking.api.AbstractLicenseHandler;
import de.garvovio.banking.api.BLZCache;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.bank.DatabaseToken;
import de.garvovio.banking.core.EbicsWorker;
import de.garvovio.banking.database.DatabaseUpdateRunner;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.transfer.api.CustomerProtocolPostScheduler;
import de.garvovio.banking.transfer.api.FetchScheduler;
import de.garvovio.util.BLLogger;

import io.ebean.event.ShutdownManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Starts the banking service on a workspace and runs until stopped: opens the database of the
 * workspace's jdbc.properties (bringing its schema up to date), registers the processing of
 * fetched files and arms the fetch scheduler for every Scheduler row. The transport keys of the
 * bank users are opened with the login password given in the environment variable
 * BANKING_LOGIN_PASSWORD.
 *
 * Usage: BankingService &lt;workspace directory&gt;
 */
public class BankingService {

	public static final String PASSWORD_VARIABLE = "BANKING_LOGIN_PASSWORD";

	public static void main(String[] args) throws InterruptedException {
		// Exit code 2 means wrong usage; exit code 1 means the start failed.
		if (args.length != 1) {
			System.err.println("Usage: BankingService <workspace directory>");
			System.exit(2);
		}
		BLLogger logger = ConsoleLogger.getInstance();
		// When the variable is unset, null is handed on as the login password.
		String password = System.getenv(PASSWORD_VARIABLE);
		try {
			// The path is made absolute before anything else keeps it.
			start(new File(args[0]).getAbsoluteFile(), logger, password == null ? null : password.toCharArray());
		} catch (Exception e) {
			// a missing jdbc.properties ends here with the connection's own message
			logger.logError(e.getMessage(), e instanceof IOException ? null : e);
			System.exit(1);
		}
		// The hook is added only after a successful start, so a failed start never runs stop().
		Runtime.getRuntime().addShutdownHook(new Thread(BankingService::stop));
		// the scheduler's threads keep the service running
		Thread.currentThread().join();
	}

	/**
	 * Initializes the banking layer on the workspace and arms the fetch scheduler for every
	 * Scheduler row.
	 *
	 * @return the number of schedulers armed
	 */
	public static int start(File workspaceDir, BLLogger logger, char[] loginPassword) throws Exception {
		Util.initialize(workspaceDir, logger);
		DatabaseConnection connection = new DatabaseConnection(workspaceDir);
		// Schema updates run before any table is read, including the Scheduler rows below.
		connection.doUpdates(new DatabaseUpdateRunner(logger, workspaceDir));
		WorkspaceFileSystem.initialize(workspaceDir);
		EncryptData.createEncryptionKey();
		BLZCache.initialize(workspaceDir, logger);
		// Created only when getInstance returns none, so a handler that is already registered is
		// kept.
		if (AbstractLicenseHandler.getInstance() == null) {
			new LicenseHandler(logger, false);
		}
		FetchScheduler.addPostProcessing(StatementPostProcessing.class);
		FetchScheduler.addPostProcessing(DtiPostProcessing.class);
		FetchScheduler.addPostProcessing(BundesbankPostProcessing.class);
		FetchScheduler.addPostProcessing(BkaPostProcessing.class);
		FetchScheduler.addPostProcessing(BkiPostProcessing.class);
		FetchScheduler.addPostProcessing(AcmtPostProcessing.class);
		FetchScheduler.addPostProcessing(NotificationPostProcessing.class);
		FetchScheduler.addPostProcessing(CustomerProtocolPostScheduler.class);
		// One factory serves every scheduler, so all schedules of a bank user share one worker.
		FetchScheduler.EbicsWorkerFactory workers = createWorkerFactory(logger, loginPassword);
		List<Scheduler> schedulers = DB.find(Scheduler.class).findList();
		// A scheduler that cannot be armed is logged and skipped, and the others are still armed.
		// The returned count includes the skipped ones.
		for (Scheduler scheduler : schedulers) {
			try {
				// A null result means the scheduler's timing yields no next run.
				if (FetchScheduler.fetch(scheduler, workers) == null) {
					logger.logWarning("Scheduler " + scheduler.getId() + " has no next run", null);
				}
			} catch (RuntimeException e) {
				// e.g. a cron field that is not set or does not parse
				logger.logError("Scheduler " + scheduler.getId() + " cannot be armed: " + e, null);
			}
		}
		// stop() shuts the database down once the fetches are done; Ebean's own shutdown hook would
		// do it beside stop() and deadlock with it
		ShutdownManager.deregisterShutdownHook();
		logger.logInfo("Banking service started on " + workspaceDir + " with " + schedulers.size() + " scheduler(s)");
		return schedulers.size();
	}

	/**
	 * One worker per bank user, made on first use with the user's keys; the bank's keys are
	 * accepted only when they match the expected hashes stored for the bank.
	 */
	static FetchScheduler.EbicsWorkerFactory createWorkerFactory(BLLogger logger, char[] loginPassword) {
		// Keyed by bank user id. Workers live as long as this factory; a new start builds a new
		// factory and new workers.
		Map<Integer, EbicsWorker> workers = new HashMap<>();
		// Both expected hashes must be stored and must equal the digests, ignoring case. The
		// versions are not checked.
		EbicsWorker.IAcceptHashes acceptExpected = (encVersion, encDigest, encExpected, authVersion, authDigest, authExpected) ->
				encExpected != null && encExpected.equalsIgnoreCase(encDigest) && authExpected != null && authExpected.equalsIgnoreCase(authDigest);
		return bankUser -> {
			// The lock gives concurrent fetches of one user a single worker. Because construction
			// runs under the lock, other users wait meanwhile.
			synchronized (workers) {
				EbicsWorker worker = workers.get(bankUser.getId());
				if (worker == null) {
					try {
						// A failure is not cached, so the next fetch for this user tries again to
						// build the worker.
						worker = new EbicsWorker(bankUser.getBank(), bankUser, DatabaseToken.getInstance(bankUser, loginPassword), null,
								acceptExpected, null, logger);
					} catch (Exception e) {
						throw new IllegalStateException("No EBICS worker for " + describe(bankUser) + ": " + e.getMessage(), e);
					}
					workers.put(bankUser.getId(), worker);
				}
				return worker;
			}
		};
	}

	private static String describe(BankUser bankUser) {
		return bankUser.getDefaultUser() + " at " + bankUser.getBank().getDisplayName();
	}

	/**
	 * Stops the scheduler (letting running fetches finish) and closes the database. A later start
	 * in the same JVM gets a fresh scheduler.
	 */
	public static void stop() {
		try {
			// Waits at most 30 seconds for running fetches to finish.
			FetchScheduler.shutdown(30, TimeUnit.SECONDS);
			FetchScheduler.reset();
		} catch (InterruptedException e) {
			// The interrupt flag is restored, and the database is still shut down afterwards.
			Thread.currentThread().interrupt();
		}
		DatabaseConnection.shutdown();
	}
}
