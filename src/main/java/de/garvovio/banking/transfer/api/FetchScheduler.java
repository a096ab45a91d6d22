package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.BankUtils;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.HTDProcessing;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.core.EbicsWorker;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.h003.FDLOrderParams;
import de.garvovio.ebics.schema.h003.FileFormat;
import de.garvovio.ebics.schema.h005.HAAResponseOrderData;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.orders.DateRange;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.response.AuthorisationFailedException;
import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.response.InvalidOrderTypeException;
import de.garvovio.ebics.schema.response.NoDownloadDataAvailableException;
import de.garvovio.ebics.schema.response.UnsupportedOrderTypeException;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.io.CountingFilterOutputStream;
import de.garvovio.task.CronBitSet;
import de.garvovio.util.SystemUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.xml.sax.SAXException;

/**
 * A scheduler for fetching arbitrary files from the bank. Implements {@link Callable}, because it returns a
 * list of {@link Fetch} objects after it has finished and is not just some fire-and-forget runnable.
 */
public class FetchScheduler implements Callable<List<Fetch>>
{
	/**
	 * Registered classes are instantiated fresh for every fetch through their no-argument
	 * constructor, so each must have one. The set is a plain HashSet, which gives no ordering, so
	 * post-processings must not depend on running in any particular order.
	 */
	private final static HashSet<Class<? extends Processing>> PROCESSINGS = new HashSet<>();
	/**
	 * The pool size comes from a system property that is read once, when the class loads, and
	 * defaults to 1. A value that is not a number makes class loading fail. reset() always
	 * replaces the pool with a single-thread pool, whatever the property says.
	 */
	private static ScheduledThreadPoolExecutor SERVICE =
			new ScheduledThreadPoolExecutor(Integer.parseInt(System.getProperty("de.garvovio.banking.transfer.api.FetchScheduler.Threads", "1")));
	/**
	 * Maps a scheduler id to its pending run, holding at most one entry per id. It is a
	 * synchronized map, because call() writes to it from pool threads through fetch()
	 * while other callers read it and write to it.
	 */
	private final static Map<Integer, ScheduledFuture<List<Fetch>>> MAP = Collections.synchronizedMap(new HashMap<>());
	private final Scheduler scheduler;
	private final EbicsWorkerFactory worker;
	
	/**
	 * If a processing is registered, it is called every time an arbitrary file was fetched from the bank. 
	 */
	public static void addPostProcessing(Class<? extends Processing> processing)
	{
		PROCESSINGS.add(processing);
	}
	
	/**
	 * Determine, when the next fetch of files will start
	 */
	public static Date nextFetch(int schedulerId)
	{
		ScheduledFuture<List<Fetch>> future = MAP.get(schedulerId);
		if (future != null)
		{
			long delay = future.getDelay(TimeUnit.MILLISECONDS);
			// Adds 30 seconds on top of the remaining delay. With 60000 ms left, the reported time
			// is now plus 90 seconds.
			return new Date(System.currentTimeMillis() + delay + 30_000L);
		}
		return null;
	}
	
	/**
	 * Removes a FetchScheduler to run and cancels its pending run without interrupting it
	 */
	public static void remove(int schedulerId)
	{
		ScheduledFuture<List<Fetch>> future = MAP.remove(schedulerId);
		if (future != null)
		{
			// Passing false lets a run that has already started finish. Only a run that has not
			// started yet is dropped.
			future.cancel(false);
		}
	}
	
	/**
	 * Schedules a new FetchScheduler to run from a loaded scheduler and worker
	 */
	public static ScheduledFuture<List<Fetch>> fetch(Scheduler scheduler, EbicsWorkerFactory worker)
	{
		// When no month is set, the days are read with field index 7. When a month is set, they
		// are read with index 5 and the month with index 2. The two calls to getNextRun below must
		// match which of these was chosen.
		CronBitSet month = null;
		CronBitSet days;
		if ((scheduler.getMonth() == null) || scheduler.getMonth().isEmpty())
		{
			days = new CronBitSet(scheduler.getDays(), 7);
		}
		else
		{
			month = new CronBitSet(scheduler.getMonth(), 2);
			days = new CronBitSet(scheduler.getDays(), 5);
		}
		
		CronBitSet hours = new CronBitSet(scheduler.getHour(), 11);
		CronBitSet minutes;
		if (scheduler.getInterval() != null)
		{
			minutes = switch (scheduler.getInterval())
				{
					// A fixed interval overrides the stored minute field completely. Only HOURLY
					// and NONE read getMinute().
					case FIFTEEN_MINUTES -> new CronBitSet("0,15,30,45", 12);
					case FIVE_MINUTES -> new CronBitSet("0,5,10,15,20,25,30,35,40,45,50,55", 12);
					case HOURLY ->
					{
						String mi = scheduler.getMinute();
						if ((mi == null) || mi.isEmpty())
						{
							// HOURLY with no minute set defaults to minute 0, so it runs on the
							// full hour.
							mi = "0";
						}
						yield new CronBitSet(mi, 12);
					}
					// NONE and a null interval both pass the stored minute through unchanged,
					// including a null or empty value.
					case NONE -> new CronBitSet(scheduler.getMinute(), 12);
					case THIRTY_MINUTES -> new CronBitSet("0,30", 12);
				};
		}
		else
		{
			minutes = new CronBitSet(scheduler.getMinute(), 12);
		}
		// `now` is captured before getNextRun runs, so the delay below is measured from this
		// moment. Time spent inside getNextRun makes the delay slightly longer, never shorter.
		Calendar now = Calendar.getInstance();
		Calendar nextRun;
		if (month == null)
		{
			nextRun = CronBitSet.getNextRun(Calendar.getInstance(), days, hours, minutes);
		}
		else
		{
			nextRun = CronBitSet.getNextRun(Calendar.getInstance(), month, days, hours, minutes);
		}
		
		// A null next run means the cron fields describe no future time. Nothing is scheduled, the
		// map is left untouched, and the chain of reschedules from call() stops here.
		if (nextRun != null)
		{
			ScheduledFuture<List<Fetch>> future = SERVICE.schedule(
					new FetchScheduler(worker, scheduler),
					nextRun.getTimeInMillis() - now.getTimeInMillis(), TimeUnit.MILLISECONDS);
			
			// there shouldn't be more than one schedule for the same scheduler, so overwrite it, if there was something before
			ScheduledFuture<List<Fetch>> old = MAP.put(scheduler.getId(), future);
			// Cancelling the replaced future keeps at most one pending run per scheduler id. When
			// call() reschedules itself, the replaced future is the one currently running, so
			// cancel(false) has no effect on it.
			if (old != null)
			{
				old.cancel(false);
			}
			return future;
		}
		return null;
	}
	
	/**
	 * Schedules the given scheduler to run immediately with a running worker, without registering it
	 * 
	 * @return the future delivering the generated fetches, when this scheduler has finished its work
	 */
	public static ScheduledFuture<List<Fetch>> fetchNow(Scheduler scheduler, final EbicsWorker worker)
	{
		// The factory ignores the bank user it is given and always returns the same worker.
		// addToMap is false, so nextFetch and remove cannot see this run.
		return fetchWithDelay(scheduler, (bankUser) -> worker, 0L, TimeUnit.MILLISECONDS, false);
	}
	
	/**
	 * Schedules the given scheduler to run once after the given delay. If requested and the scheduler has an id,
	 * the run is registered for it.
	 */
	public static ScheduledFuture<List<Fetch>> fetchWithDelay(Scheduler scheduler, EbicsWorkerFactory worker,
															  long delay, TimeUnit timeUnit, boolean addToMap)
	{
		FetchScheduler fs = new FetchScheduler(worker, scheduler);
		ScheduledFuture<List<Fetch>> future = SERVICE.schedule(fs, delay, timeUnit);
		// When the run is registered, a previous future for the same id is replaced without being
		// cancelled, so both runs can still execute.
		if (addToMap && (scheduler.getId() != null))
		{
			// Because each run reschedules itself in call(), a registered one-off run also starts
			// a recurring cron chain.
			MAP.put(scheduler.getId(), future);
		}
		return future;
	}
	
	/**
	 * Sends a request to fetch a file from the bank and stores the downloaded file as a fetch.
	 * 
	 * @return the fetched file
	 */
	public static Fetch fetchFileFromBank(BankUser bankuser, EbicsWorker worker, String orderOrFileType,
			YYMMDD from, YYMMDD to) throws Exception
	{
		RestrictedServiceType serviceType = null;
		String fileType = null;
		String orderType;
		String suffix;
		String prefix;
		BankSettings bank = bankuser.getBank();
		// The type string is classified in a fixed order: a BTF string, then any string longer
		// than 3 characters (FDL), then an H005+ type that is not an admin type (BTD or native),
		// and finally the raw order type. Changing this order changes how a string such as "C53"
		// is classified.
		if (BTFTranslator.isBTFString(orderOrFileType))
		{
			orderType = "BTD";
			fileType = orderOrFileType;
			serviceType = BTFTranslator.convertFrom(fileType);
			prefix = serviceType.getMsgName().getValue();
			if (serviceType.getContainer() != null)
			{
				suffix = serviceType.getContainer().getContainerType().getValue();
			}
			else
			{
				suffix = "BTD";
			}
		}
		else if (orderOrFileType.length() > 3)
		{
			orderType = "FDL";
			prefix = "FDL";
			suffix = "FDL";
			fileType = orderOrFileType;
		}
		else if ((ProtocolVersion.getInstance(bank.getProtocolVersion()).compareTo(ProtocolVersion.H005) >= 0) && !OrderType.ADMIN30_FETCH_ORDER_TYPES.contains(new OrderType(orderOrFileType)))
		{
			prefix = orderOrFileType;
			suffix = "BTD";
			fileType = orderOrFileType;
			// Under H005 and later, a classic three-letter type is sent as BTD when a BTF mapping
			// exists. prefix and suffix still keep their values from above.
			String tmp = BTFTranslator.getBTFFromFetchOrderType(fileType);
			if (tmp != null)
			{
				orderType = "BTD";
				serviceType = BTFTranslator.convertFrom(tmp);
			}
			else
			{
				orderType = orderOrFileType;
			}
		}
		else
		{
			orderType = orderOrFileType;
			prefix = orderOrFileType;
			suffix = orderOrFileType;
		}
		File bankFetchedDir = new File(WorkspaceFileSystem.FETCH_DIR, bank.getUniqueKey());
		if (!bankFetchedDir.exists())
		{
			bankFetchedDir.mkdirs();
		}
		// createTempFile requires a prefix of at least 3 characters. prefix + "_" always has at
		// least 2 characters, so the prefix must not be empty or a single character.
		File tmp = File.createTempFile(prefix + "_", "." + suffix, bankFetchedDir);
		CountingFilterOutputStream fout = new CountingFilterOutputStream(EncryptData.getInstance().openOutputStream(tmp));
		// error stays true until the download has been closed and counted. Any exception before
		// that point deletes the partial file in the finally block.
		boolean error = true;
		try
		{
			if ("FDL".equals(orderType) && (fileType != null))
			{
				Util.logger.logInfo("Starting download for " + fileType + " from " + bank.getDisplayName() + " ("
						+ bank.getBankId() + "), from=" + from + " to=" + to);
				FDLOrderParams params = new FDLOrderParams(new FileFormat(fileType));
				if (from != null)
				{
					// Assumes `to` is not null whenever `from` is set. call() guarantees this by
					// defaulting toDate to today.
					params.setDateRange(new DateRange(new XMLDate(from), new XMLDate(to)));
				}
				worker.fetchFDL(fout, params);
			}
			else if (serviceType != null)
			{
				Util.logger.logInfo("Starting download for " + fileType + " from " + bank.getDisplayName() + " ("
						+ bank.getBankId() + "), from=" + from + " to=" + to);
				worker.fetchFile30(fout, serviceType, from, to);
			}
			else
			{
				// HAA is skipped in the start log line, but it still gets the "Download done"
				// line.
				if (!"HAA".equals(orderType))
				{
					Util.logger.logInfo("Starting download for " + orderType + " from " + bank.getDisplayName() + " ("
							+ bank.getBankId() + "), from=" + from + " to=" + to);
				}
				worker.fetchFile(fout, orderType, from, to);
			}
			// The stream is closed before getWritten() is read, so buffered bytes are included in
			// the size.
			fout.close();
			long size = fout.getWritten();
			Util.logger.logInfo("Download done for " + Objects.requireNonNullElse(fileType, orderType) + " from " + bank.getDisplayName() + " ("
					+ bank.getBankId() + ") with " + size + " bytes." );
			// error is cleared before the workspace file is created and f.save() is called. If
			// either of those fails, the temp file is not deleted.
			error = false;
			Fetch f = new Fetch();
			f.setBank(bank);
			f.setFetched(new Timestamp(System.currentTimeMillis()));
			WorkspaceFile workspaceFile = WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.DATA_FETCHED,
					tmp, size, null, null);
			f.setFile(workspaceFile);
			f.setFileType(fileType);
			f.setOrderType(orderType);
			if (from != null)
			{
				f.setFromDate(new java.sql.Date(from.getTime()));
				f.setToDate(new java.sql.Date(to.getTime()));
			}
			StringBuilder nameBuilder = new StringBuilder(bankuser.getUser().getName()).
					append(" (").append(bank.getCustomerId()).append(" / ").append(bankuser.getDefaultUser()).append(')');
			// Truncates the fetcher name to 255 characters, for example a 300-character name is
			// cut down to 255.
			if (nameBuilder.length() > 255)
			{
				nameBuilder.setLength(255);
			}
			f.setFetcher(nameBuilder.toString());
			f.save();
			return f;
		}
		finally
		{
			if (error)
			{
				fout.close();
				if (tmp.exists())
				{
					SystemUtils.deleteFile(tmp);
				}
			}
		}
	}
	
	/**
	 * Clears any earlier error, then runs every registered processing. A processing that fails
	 * does not stop the others. Each failure message is appended on its own line to the fetch
	 * error, and the fetch is saved again.
	 */
	public static void doPostProcessing(Fetch f, Scheduler scheduler, User user)
	{
		f.setError(null);
		f.save();
		for (Class<? extends Processing> c : PROCESSINGS)
		{
			try
			{
				Processing p = c.getDeclaredConstructor().newInstance();
				if (p instanceof SchedulerProcessing)
				{
					((SchedulerProcessing)p).doPostProcessing(f, scheduler);
				}
				else if (p instanceof UserProcessing)
				{
					((UserProcessing)p).doPostProcessing(f, user);
				}
				else
				{
					p.doPostProcessing(f);
				}
			}
			catch (Exception e)
			{
				String fetchError = f.getError();
                fetchError = fetchError == null ? e.getMessage() : fetchError + "\n" + e.getMessage();
				f.setError(fetchError);
				f.save();
				Util.logger.logWarning("PostProcessing of fetch-id " + f.getId()
						+ " failed for class " + c.getName(), e);
			}
		}
	}
	
	private FetchScheduler(EbicsWorkerFactory worker, Scheduler scheduler)
	{
		this.worker = worker;
		this.scheduler = scheduler;
	}
	
	/**
	 * Get the order or file types allowed by the HAA as a list of strings
	 */
	private List<String> fetchHAA(EbicsWorker worker) throws SAXException, IOException, EbicsException
	{
		final ByteArrayOutputStream bout = new ByteArrayOutputStream();
		worker.fetchFile(bout, "HAA", null, null);
		if (worker.getProtocolVersion().compareTo(ProtocolVersion.H005) >= 0)
		{
			HAAResponseOrderData haa = new HAAResponseOrderData();
			EbicsRootParser parser = new EbicsRootParser(null, haa);
			EbicsHandler.parse(new ByteArrayInputStream(bout.toByteArray()), parser,
					worker.getProtocolVersion().getNamespaceSchemaLocation());
			ArrayList<String> toReturn = new ArrayList<>();
			for (RestrictedServiceType r : haa.getServices())
			{
				toReturn.add(BTFTranslator.convertToString(r));
			}
			return toReturn;
		}
		else
		{
			de.garvovio.ebics.schema.orders.HAAResponseOrderData haa = new de.garvovio.ebics.schema.orders.HAAResponseOrderData(
					worker.getProtocolVersion());
			EbicsRootParser parser = new EbicsRootParser(null, haa);
			EbicsHandler.parse(new ByteArrayInputStream(bout.toByteArray()), parser,
					worker.getProtocolVersion().getNamespaceSchemaLocation());
			ArrayList<String> toReturn = new ArrayList<>();
			for (OrderType o : haa.getOrderTypes())
			{
				toReturn.add(o.getValue());
			}
			return toReturn;
		}
	}
	
	@Override
	public List<Fetch> call()
	{
		List<Fetch> toReturn = new ArrayList<>();
		try
		{
			// When no READY bank user can be assigned, each active CREATED user is tried with an
			// HTD download. A success marks the user READY, so the next assignment attempt may
			// find that user.
			if (assignActiveBankUser(scheduler) == null)
			{
				// only do it, if there is not a bankuser with the signing permission yet, that is ready
				List<BankUser> iniBankUsers = BankUser.findForBankAndStates(scheduler.getBank(),
							new BankUser.UserState[]{BankUser.UserState.CREATED}).stream().filter(u -> !u.isDeactivated()).toList();
				
				for (BankUser iniBankUser : iniBankUsers)
				{
					try
					{
						EbicsWorker worker = this.worker.getEbicsWorker(iniBankUser);
						ByteArrayOutputStream bout = new ByteArrayOutputStream();
						worker.fetchFile(bout, "HTD", null, null);
						
						if (BankUtils.isCreated(iniBankUser))
						{
							iniBankUser.setState(BankUser.UserState.READY);
							iniBankUser.save();
						}
						
						// Update the HTD for each user
						HTDProcessing processing = new HTDProcessing();
						processing.handleHtdFromInputStream(iniBankUser, new ByteArrayInputStream(bout.toByteArray()));
					}
					catch (EbicsException | IOException | SAXException e)
					{
						// ignore the error for now
						continue;
					}
					// The loop stops at the first user that makes assignment succeed. Users whose
					// HTD fails are skipped without any record.
					if (assignActiveBankUser(scheduler) != null)
					{
						// we found another bank user to fetch from, break out of the loop
						break;
					}
				}
			}
			
			// If no user could be assigned, getBankUser() may still be null here. The else branch
			// then dereferences it.
			if (BankUtils.isReady(scheduler.getBankUser()) || BankUtils.isCreated(scheduler.getBankUser()))
			{
				EbicsWorker worker = this.worker.getEbicsWorker(scheduler.getBankUser());
				
				PreScheduler pre = null;
				Set<String> typesToFetch = new HashSet<>();
				YYMMDD from = null;
				YYMMDD toDate = null;
				
				try
				{
					@SuppressWarnings("unchecked")
					Class<PreScheduler> c = (Class<PreScheduler>) Class.forName(scheduler.getOrderOrFileType());
					pre = c.getDeclaredConstructor().newInstance();
					if (pre instanceof RunnableFetchScheduler)
					{
						try
						{
							scheduler.setError(null);
							((RunnableFetchScheduler) pre).run(worker, scheduler);
						}
						catch (Exception e)
						{
							scheduler.setError(e.getMessage());
							Util.logger.logError("An error occurred while special scheduler runs from "
									+ scheduler.getBankUser().getBank().getDisplayName() + ": " + e.getMessage(), e);
						}
						// A runnable pre-scheduler replaces the whole fetch, and call() returns
						// null instead of a list. The scheduler's error is neither persisted nor
						// has its lastFetch updated, although the finally block still reschedules
						// the run.
						return null;
					}
					typesToFetch = pre.getOrderOrFileTypes(scheduler);
					// null asks for everything, which is what a lone "HAA" fetches below
					if (typesToFetch == null) typesToFetch = new HashSet<>(Set.of("HAA"));
					from = pre.getFromDate(scheduler);
					toDate = pre.getToDate(scheduler);
				}
				catch (Exception e)
				{
					/* no prescheduler, let's hope we have orderOrFileTypes and no pre-scheduling */
					String[] types = scheduler.getOrderOrFileType().split(",");
					for (String t : types)
					{
						// eliminate whitespace
						typesToFetch.add(t.trim());
					}
				}
				scheduler.setError(null);
				// A lone "HAA" means "fetch everything HAA allows". Two or more types with no date
				// range are narrowed down to what HAA permits. A single type, or any dated fetch,
				// skips the HAA call. If HAA fails, the set keeps its previous contents, which is
				// empty in the lone-"HAA" case.
				if (typesToFetch.size() == 1 && typesToFetch.contains("HAA"))
				{
					try
					{
						typesToFetch.clear();
						typesToFetch.addAll(fetchHAA(worker));
					}
					catch (Exception e)
					{
						scheduler.setError(e.getMessage());
						Util.logger.logError("An error occurred while fetching HAA from "
								+ scheduler.getBankUser().getBank().getDisplayName() + ": " + e.getMessage(), e);
					}
				}
				else if (typesToFetch.size() >= 2 && from == null)
				{
					try
					{
						// check, which of the needed types this user is able to download
						typesToFetch.retainAll(fetchHAA(worker));
					}
					catch (Exception e)
					{
						scheduler.setError(e.getMessage());
						Util.logger.logError("An error occurred while fetching HAA from "
								+ scheduler.getBankUser().getBank().getDisplayName() + ": " + e.getMessage(), e);
					}
				}
				
				for (String typeToFetch : typesToFetch)
				{
					String orderOrFileType = typeToFetch;
					YYMMDD today = new YYMMDD();
					// toDate becomes the first loop day once, and it is only set when from is
					// present, so every type shares the same range.
					if ((toDate == null) && (from != null))
					{
						toDate = today;
					}
					try
					{
						
						Fetch f = fetchFileFromBank(scheduler.getBankUser(), worker, orderOrFileType, from,
								from == null ? null : toDate);
						
						toReturn.add(f);
						
						// don't try to get the same date again
						if (pre != null)
						{
							// The last fetch date is set only after a successful download, so a
							// failed type is retried on a later run.
							pre.setLastFetchDate(scheduler, today);
						}
						
						// now do the postprocessing
						doPostProcessing(f, scheduler, scheduler.getBankUser().getUser());
						Util.logger.logInfo("Postprocessing done for " + orderOrFileType + " for "
								+ scheduler.getBank().getDisplayName() + " (" + scheduler.getBank().getBankId() + ").");
					}
					catch (NoDownloadDataAvailableException noData)
					{
						Util.logger.logInfo("No data for orderType " + orderOrFileType + "for "
								+ scheduler.getBank().getDisplayName() + " (" + scheduler.getBank().getBankId() + ").");
						// No data is not counted as an error and clears any error left by an
						// earlier type in this run.
						scheduler.setError(null);
					}
					catch (InvalidOrderTypeException |
						   UnsupportedOrderTypeException |
						   AuthorisationFailedException e)
					{
						Util.logger.logError("Fetching failed for order type '" + orderOrFileType + "' from bank "
								+ scheduler.getBank().getDisplayName() + " (" + scheduler.getBank().getBankId()
								+ "): " + e.getMessage());
						// Only these three rejections try the alternative type. When the
						// alternative succeeds, it is saved as the new type for later runs.
						if (pre instanceof AlternativePreScheduler alternativePreScheduler)
						{
							String alternative = alternativePreScheduler.getAlternativeOrderFileType(scheduler, orderOrFileType);
							if (alternative != null)
							{
								try
								{
									Fetch f = fetchFileFromBank(scheduler.getBankUser(), worker, alternative, from,
																from == null ? null : toDate);
									
									toReturn.add(f);
									
									// don't try to get the same date again
									alternativePreScheduler.saveNewOrderOrFileType(scheduler, orderOrFileType, alternative);
									pre.setLastFetchDate(scheduler, today);
									doPostProcessing(f, scheduler, scheduler.getBankUser().getUser());
									Util.logger.logInfo("Postprocessing alternative done for " + alternative + "(first try was "
											+ orderOrFileType + ") for "
											+ scheduler.getBank().getDisplayName() + " (" + scheduler.getBank().getBankId() + ").");
								}
								catch (Exception e2Try)
								{
									Util.logger.logError("Fetching failed for alternative order type '" + alternative + "'' from bank "
														 + scheduler.getBank().getDisplayName() + " (" + scheduler.getBank().getBankId()
														 + "): " + e.getMessage());
									// This reports the first rejection, not e2Try.
									scheduler.setError(e.getMessage());
								}
							}
							
						}
						else
						{
							scheduler.setError(e.getMessage());
						}
					}
					catch (EbicsException ebics)
					{
						scheduler.setError(ebics.getMessage());
						Util.logger.logError("Fetching failed for order type '" + orderOrFileType + "' from bank "
								+ scheduler.getBank().getDisplayName() + " (" + scheduler.getBank().getBankId()
								+ "): " + ebics.getMessage());
					}
					catch (Exception e)
					{
						scheduler.setError(e.getMessage());
						Util.logger.logError("An error occurred while fetching files from "
								+ scheduler.getBankUser().getBank().getDisplayName() + ": " + e.getMessage(), e);
					}
				}
				// The outcome is written to a fresh database copy, so concurrent edits to other
				// fields are not overwritten by this stale instance.
				if (scheduler.getId() != null)
				{
					Scheduler refreshedScheduler = DB.find(Scheduler.class, scheduler.getId());
					if (refreshedScheduler != null) // might be deleted in the meantime
					{
						refreshedScheduler.setLastFetch(new Timestamp(System.currentTimeMillis()));
						refreshedScheduler.setError(scheduler.getError());
						refreshedScheduler.save();						
					}
				}
			}
			else
			{
				throw new RuntimeException(scheduler.getBankUser().getUser().getName() + "(" + scheduler.getBankUser().getDefaultUser()
						+ ") state might not be ready or is not created");
			}
			return toReturn;
		}
		finally
		{
			if (scheduler.getId() != null)
			{
				try
				{
					Scheduler refreshedScheduler = DB.find(Scheduler.class, scheduler.getId());
					if (refreshedScheduler != null) // might be deleted in the meantime
					{
						// The run reschedules itself from current database values, even after an
						// exception. A scheduler deleted in the meantime is not rescheduled.
						fetch(refreshedScheduler, worker);
					}
				}
				catch (Exception e)
				{
					Util.logger.logError("Error while restarting a fetchScheduler, restart with old values for id " + scheduler.getId());
					// If the lookup fails, the run reschedules with the values loaded at start, so
					// the chain continues.
					fetch(scheduler, worker);
				}
			}
		}
	}
	
	public static void shutdown(int timeout, TimeUnit unit) throws InterruptedException
	{
		// Pending delayed runs are dropped on shutdown. Only runs that are already executing can
		// finish.
		SERVICE.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
		SERVICE.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
		SERVICE.shutdown();
		// A timeout of zero or less, or a null unit, returns without waiting.
		if ((timeout > 0) && (unit != null))
		{
			SERVICE.awaitTermination(timeout, unit);
		}
	}
	
	/**
	 * Shuts down the queue and replaces it with a new one running a single thread
	 */
	public static void reset() throws InterruptedException
	{
		shutdown(0,null);
		// Registered futures from the old pool stay in MAP, but they will never run.
		SERVICE = new ScheduledThreadPoolExecutor(1);
	}
	
	/**
	 * Assigns the next bank user to the scheduler and determine the order types to fetch.
	 * If none is found, the scheduler will not fetch at all, except for the INI-User for fetching the HTD
	 */
	public static BankUser assignActiveBankUser(Scheduler forScheduler)
	{
		// An already assigned user is kept as is, even if that user is now deactivated or not
		// READY.
		if (forScheduler.getBankUser() == null)
		{
			Set<String> typesToFetch = getOrderTypes(forScheduler);
			User userToSet = BankUser.findForBankAndStates(forScheduler.getBank(), new BankUser.UserState[]{BankUser.UserState.READY})
					.stream().filter(u -> !u.isDeactivated())
					.filter(u -> typesToFetch == null || typesToFetch.stream().map(t -> Util.hasFetchPermission(u, t)).reduce((p1,p2) -> p1 && p2).orElse(true))
					.map(BankUser::getUser).reduce((u1, u2) ->
					{
						/* easiest way to get the user with the lowest id or null if this call returned no users */
						return u1.getId() < u2.getId() ? u1 : u2;
					})
					.orElse(null);
			if (userToSet != null)
			{
				forScheduler.setLoginUser(userToSet);
				forScheduler.save();
			}
		}
		return forScheduler.getBankUser();
	}
	
	/**
	 * Get all order types assigned to a scheduler
	 */
	public static Set<String> getOrderTypes(Scheduler s)
	{
		// The types only need the scheduler's bank, so they are known before a user is assigned
		// and the permission filter above can check them.
		if (s.getBank() == null)
		{
			return new HashSet<>();
		}
		
		try
		{
			@SuppressWarnings("unchecked")
			Class<PreScheduler> c = (Class<PreScheduler>) Class.forName(s.getOrderOrFileType());
			return c.getDeclaredConstructor().newInstance().getOrderOrFileTypes(s);
		}
		catch (ClassNotFoundException | InstantiationException | IllegalAccessException |
			   InvocationTargetException | NoSuchMethodException e)
		{
			/* no prescheduler, let's hope we have orderOrFileTypes and no pre-scheduling */
			return new HashSet<>(Arrays.asList(s.getOrderOrFileType().split(",")));
		}
	}
	
	/**
	 * Access the current statistics of the ScheduledThreadPoolExecutor, see {@link QueueStatistics} for details
	 * 
	 * @return the current statistics
	 */
	public static QueueStatistics getQueueStatistics()
	{
		return new QueueStatistics(SERVICE);
	}
	
	public interface EbicsWorkerFactory
	{
		/**
		 * Construct an EbicsWorker for the given bank user.
		 * 
		 * It is not necessary to return a new instance, the same instance can be reused, it is just a factory method.
		 * 
		 * @param bankUser the bank user to fetch data with
		 * @return the worker with a bank user to use for fetching data.
		 */
		EbicsWorker getEbicsWorker(BankUser bankUser);
	}
	
	/**
	 * Data class for easier providing of all values of the ScheduledThreadPoolExecutor as provided by the
	 * {@link FetchScheduler#getQueueStatistics()} method.
	 */
	public static class QueueStatistics
	{
		public final int activeCount;
		public final long completedTaskCount;
		public final int corePoolSize;
		public final int largestPoolSize;
		public final int maximumPoolSize;
		public final long poolSize;
		public final long taskCount;
		
		public QueueStatistics(ScheduledThreadPoolExecutor service)
		{
			this.activeCount = service.getActiveCount();
			this.completedTaskCount = service.getCompletedTaskCount();
			this.corePoolSize = service.getCorePoolSize();
			this.largestPoolSize = service.getLargestPoolSize();
			this.maximumPoolSize = service.getMaximumPoolSize();
			this.poolSize = service.getPoolSize();
			this.taskCount = service.getTaskCount();
		}
		
		private QueueStatistics(int activeCount, long completedTaskCount, int corePoolSize, int largestPoolSize, int maximumPoolSize, long poolSize, long taskCount)
		{
			this.activeCount = activeCount;
			this.completedTaskCount = completedTaskCount;
			this.corePoolSize = corePoolSize;
			this.largestPoolSize = largestPoolSize;
			this.maximumPoolSize = maximumPoolSize;
			this.poolSize = poolSize;
			this.taskCount = taskCount;
		}
		
		/**
		 * Provides a string representation of the data which can be used to store it in a central place
		 */
		@Override
		public String toString()
		{
			return activeCount + "|" + completedTaskCount + "|" + corePoolSize + "|" + largestPoolSize
					+ "|" + maximumPoolSize + "|" + poolSize + "|" + taskCount;
		}
		
		/**
		 * Re-creates a QueueStatistics object from a previously saved string sent by {@link #toString()}.
		 */
		public static QueueStatistics fromString(String s)
		{
			// Expects exactly the 7 fields written by toString(), in that order. Fewer fields
			// throw ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
			String[] split = s.split("\\|");
			return new QueueStatistics(
					Integer.parseInt(split[0]), Long.parseLong(split[1]), Integer.parseInt(split[2]),
					Integer.parseInt(split[3]), Integer.parseInt(split[4]), Long.parseLong(split[5]),
					Long.parseLong(split[6])
			);
		}
	}
}
