package de.garvovio.banking.ds;

import de.garvovio.banking.api.DSUtil;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.SendParameters;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.DsOpenOrder;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.DsSigningInfo;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.preferences.PreferenceConstants;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.orders.HVZOrderDetails;
import de.garvovio.ebics.schema.orders.OrderDetails;
import de.garvovio.ebics.schema.orders.SignerInfo;
import de.garvovio.io.Streams;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers that create, look up and fill DS orders and store their data files in the
 * workspace.
 */
public final class LocalDSUtil {
	
	public static String buildDisplayFile(DsOrderDetails dsOrderDetails, boolean displayFileName) {
		if (dsOrderDetails.getTicket() == null) {
			return "";
		}
		String displayFile = DsOpenOrder.getTicket(dsOrderDetails.getTicket());
		if (displayFileName) {
			int firstLineEnd = displayFile.indexOf('\n');
			// The first line is dropped only when it is not a "====" separator line and the ticket
			// has more than one line; a ticket starting with a newline is returned whole.
			if ((firstLineEnd > 0) && !displayFile.trim().startsWith("====")) {
				return displayFile.substring(firstLineEnd + 1);
			}
		}
		return displayFile;
	}
	
	public static DsOrderDetails findOrderForInfo(BankSettings bank, String fileType, String orderType, String orderNumber, Timestamp protocolTime, String customerId) {
		String orderOrFileType;
		if (fileType != null) {
			orderOrFileType = fileType;
		} else {
			orderOrFileType = orderType;
		}
		return findOrderForInfo(bank, orderOrFileType, orderNumber, protocolTime, customerId);
	}
	
	private static DsOrderDetails findOrderForInfo(BankSettings bank, String generalizedOrderType, String orderNumber, Timestamp protocolTime, String customerId) {
		// For a VOO service the reversed BTF is searched as well, so an order stored under either
		// form is found.
		boolean isBTF = BTFTranslator.isBTFString(generalizedOrderType);
		RestrictedServiceType rst = isBTF ? BTFTranslator.convertFromStringToBTF(generalizedOrderType).getService() : null;
		String otherBTF = BTFTranslator.isVOO(rst) ? SendParameters.reverseVOO(rst).toString() : null;
		
		List<String> generalizedOrderTypes = new ArrayList<>(List.of(generalizedOrderType));
		if (otherBTF != null) {
			generalizedOrderTypes.add(otherBTF);
		}
				
		// find by bank, file types, order id, protocol time and customer id
		List<DsOrderDetails> dsOrderDetailsList = DsOrderDetails.findByOrder(bank, generalizedOrderTypes, orderNumber, protocolTime, customerId);
		
		if (dsOrderDetailsList.isEmpty()) {
			return null;
		} else if (dsOrderDetailsList.size() == 1) {
			return dsOrderDetailsList.getFirst();
		} else {
			// take the order submitted closest to the protocol time
			DsOrderDetails result = null;
			// Several matches: the one whose submission date is nearest to the protocol time wins;
			// on equal distance the earlier one in the list is kept, because only a strictly
			// smaller delta replaces it.
			long resultTimeDelta = Long.MAX_VALUE;
			for (DsOrderDetails dsOrderDetails : dsOrderDetailsList) {
				if ((result == null) || (Math.abs(dsOrderDetails.getSubmissionDate().getTime() - protocolTime.getTime()) < resultTimeDelta)) {
					result = dsOrderDetails;
					resultTimeDelta = Math.abs(result.getSubmissionDate().getTime() - protocolTime.getTime());
				}
			}
			return result;
		}
	}
	
	/**
	 * Returns the ticket's first line as filename, or null for an empty ticket, a single-line
	 * ticket, or a first line starting with "====".
	 */
	public static String readFilenameFromTicket(byte[] ticket) {
		if ((ticket == null) || (ticket.length == 0)) {
			return null;
		}
		for (int i = 0; i < ticket.length; i++) {
			// A newline at index 0 is ignored, so a leading empty line makes the next line count
			// as the first.
			if (ticket[i] == '\n' && (i > 0)) {
				// The end index is exclusive; the carriage return of a "\r\n" line end is cut off too.
				byte[] firstLineBytes = Arrays.copyOfRange(ticket, 0, ticket[i - 1] == '\r' ? i - 1 : i);
				String firstLine = DsOpenOrder.getTicket(firstLineBytes);
				if (firstLine.startsWith("====")) {
					// a first line starting with "====" holds no filename
					return null;
				}
				return firstLine;
			}
		}
		return null;
	}
	
	/**
	 * Creates a DS order for the given order details or updates an existing one, and saves it.
	 * 
	 * @param bank the bank of the order
	 * @param user the current user
	 * @param details the order details
	 * @param ticket the ticket (order summary)
	 * @param hash the signature hash
	 * @param dataFile the data file to store in the workspace, may be null
	 * @param hvtFile the payment data file to store in the workspace, may be null
	 * @param dsType the type of the DS order
	 * @param addCurrentUserAsSigner whether the current user is added as signer
	 * @param ipAddress the IP address of the current user's signature
	 * @return the saved DS order
	 * @throws IOException when writing a file to the workspace failed
	 */
	public static DsOrderDetails createDsOrder(BankSettings bank, User user, OrderDetails details, byte[] ticket, String hash, File dataFile, File hvtFile, DsOrderDetails.Type dsType, boolean addCurrentUserAsSigner, String ipAddress) throws IOException {
		
		String transferType = DSUtil.getGeneralizedOrderType(details);
		
		// check, if an order has already been created for this order details
		boolean created = false;
		// The current time serves as protocol time, so among several matching orders the one
		// submitted most recently before or after now is reused.
		DsOrderDetails dsOrderDetails = findOrderForInfo(bank, transferType, details.getOrderID().getValue(),
				new Timestamp(System.currentTimeMillis()),
				details.getOriginatorInfo().getPartnerID().getValue());
		
		if (dsOrderDetails == null) {
			
			// create new order in database
			dsOrderDetails = new DsOrderDetails();
			dsOrderDetails.setBank(bank);
			dsOrderDetails.setPmtType(SendParameters.getPmtType(bank, transferType));
			dsOrderDetails.setFileType(transferType);
			dsOrderDetails.setOrderId(details.getOrderID().getValue());
			created = true;
			
		}
		dsOrderDetails.setSignatureHash(hash);
		
		// save the filename from the ticket, if enabled
		DatabasePreferenceStore preferenceStore = new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user);
		// Only when the preference is set; otherwise an existing filename on a reused order is
		// left unchanged.
		if (preferenceStore.getBoolean(PreferenceConstants.DS_SHOW_FILENAME)) {
			dsOrderDetails.setFilename(readFilenameFromTicket(ticket));
		}
		
		// submission Date
		dsOrderDetails.setSubmissionDate(new Timestamp(details.getOriginatorInfo().getTimestamp().getDate().getTime()));
		
		// customer ID (Kunden-Nummer)
		dsOrderDetails.setCustomerId(details.getOriginatorInfo().getPartnerID().getValue());
		
		// user ID (Teilnehmer-Nummer)
		if (details.getOriginatorInfo().getUserID() != null) {
			dsOrderDetails.setUserId(details.getOriginatorInfo().getUserID().getValue());
		}
		
		// user name (Name des Auftraggebers)
		String senderName = getSenderFromSendItem(dsOrderDetails);
		if (senderName != null) {
			dsOrderDetails.setUserName(senderName);
		} else 	if (details.getOriginatorInfo().getName() != null) {
			dsOrderDetails.setUserName(details.getOriginatorInfo().getName().getValue());
		} else {
			dsOrderDetails.setUserName(details.getOriginatorInfo().getUserID().getValue());
		}
		
		// num signatures done and required (1, if no signing info is given)
		if (details.getSigningInfo() != null) {
			dsOrderDetails.setNumSigDone(details.getSigningInfo().getNumSigDone());
			dsOrderDetails.setNumSigRequired(details.getSigningInfo().getNumSigRequired());
		} else {
			dsOrderDetails.setNumSigDone(1);
			dsOrderDetails.setNumSigRequired(1);
		}
		
		// amount
		determineAmountFromOrder(details, dsOrderDetails);
		
		// ticket (order summary)
		dsOrderDetails.setTicket(ticket);
		
		// type: signed or cancelled order
		dsOrderDetails.setType(dsType);
		// Every type other than SIGNED is stored as cancelled.
		if (dsType == DsOrderDetails.Type.SIGNED) {
			dsOrderDetails.setState(DsOrderDetails.State.WAITING);
		} else {
			dsOrderDetails.setState(DsOrderDetails.State.CANCELLED);
		}
		
		// who signed the order
		for (SignerInfo signerInfo : details.getSigners()) {
			
			// find signing info by customer id and user id
			boolean foundSigningInfo = false;
			// Only a reused order can already hold signing infos; a matching customer and user ID
			// updates that entry instead of adding a duplicate.
			if (!created) {
				for (DsSigningInfo existingSigningInfo : dsOrderDetails.getSigningInfos()) {
					if (existingSigningInfo.getCustomerId().equals(signerInfo.getPartnerID().getValue()) &&
							existingSigningInfo.getUserId().equals(signerInfo.getUserID().getValue())) {
						
						foundSigningInfo = true;
						
						// save existing signing info
						existingSigningInfo.setPermission(signerInfo.getPermission().getAuthorisationLevel().charAt(0));
						// A stored user name is replaced only when empty and there is a single
						// signer, since only then does the order's user name belong to that
						// signer.
						if ((details.getSigners().size() == 1) && (
								(existingSigningInfo.getUserName() == null) || existingSigningInfo.getUserName().isEmpty())) {
							
							existingSigningInfo.setUserName(dsOrderDetails.getUserName());
						}
						DB.save(existingSigningInfo);
						break;
						
					}
				}
			}
			if (!foundSigningInfo) {
				
				// add new signing info
				DsSigningInfo signingInfo = new DsSigningInfo();
				signingInfo.setCustomerId(signerInfo.getPartnerID().getValue());
				signingInfo.setUserId(signerInfo.getUserID().getValue());
				// A single signer takes the order's user name; with several signers the name is
				// "Name (customer / user)", and stays unset when the signer has no name.
				if (details.getSigners().size() == 1) {
					signingInfo.setUserName(dsOrderDetails.getUserName());
				} else if (signerInfo.getName() != null) {
					signingInfo.setUserName(signerInfo.getName().getValue() + " (" +
							signingInfo.getCustomerId() + " / " + signingInfo.getUserId() + ")");
				}
				signingInfo.setSignDate(new Timestamp(signerInfo.getTimestamp().getDate().getTime()));
				signingInfo.setPermission(signerInfo.getPermission().getAuthorisationLevel().charAt(0));
				dsOrderDetails.getSigningInfos().add(signingInfo);
					
			}
			
		}
		
		if (addCurrentUserAsSigner) {
			
			// add current user as signer
			DsSigningInfo signingInfo = new DsSigningInfo();
			signingInfo.setIpAddress(ipAddress);
			signingInfo.setDsOrderDetails(dsOrderDetails);
			signingInfo.setCustomerId(bank.getCustomerId());
			BankUser bankUser = BankUser.findBankUser(bank, user);
			signingInfo.setUserId(bankUser.getDefaultUser());
			signingInfo.setUserName(user.getName() + " (" + bank.getCustomerId() + " / " + bankUser.getDefaultUser() + ")");
			signingInfo.setSignDate(new Timestamp(System.currentTimeMillis()));
			
			// take highest value of all permissions for this order type
			UserPermission.AuthorizationLevel authLevel = null;
			// Permissions are looked up under the given transfer type first and, when none exist,
			// under its counterpart: BTF for an order type, order type for a BTF.
			List<UserPermission> userPermissions = UserPermission.findUserPermission(bankUser, OrderType.TransferType.SEND, transferType);
			if (userPermissions.isEmpty()) {
				String alternativeTransferType = null;
				if (BTFTranslator.isBTFString(transferType)) {
					// try OrderType (if a BTF String is given)
					PaymentTransferType.PmtType pmtType = dsOrderDetails.getPmtType();
					if (pmtType != null) {
						alternativeTransferType = SendParameters.getOrderType(bank, pmtType);
					} else {
						alternativeTransferType = BTFTranslator.getSendOrderTypeFromBTF(transferType);
					}
				} else if (Util.isOrderType(transferType)) {
					// if we do not find a permission for the OrderType, try BTF (if a OrderType is given)
					PaymentTransferType.PmtType pmtType = dsOrderDetails.getPmtType();
					if (pmtType != null) {
						alternativeTransferType = SendParameters.getBTF(bank, pmtType);
					} else {
						alternativeTransferType = BTFTranslator.getBTFFromSendOrderType(transferType);
					}
				}
				if (alternativeTransferType != null) {
					userPermissions = UserPermission.findUserPermission(bankUser, OrderType.TransferType.SEND, alternativeTransferType);
				}
			}
			for (UserPermission userPermission : userPermissions) {
				if (userPermission.getAuthLevel() != null) {
					// A lower ordinal counts as a higher level, so the permission with the
					// smallest ordinal wins; permissions without a level are skipped.
					if ((authLevel == null) || (authLevel.ordinal() > userPermission.getAuthLevel().ordinal())) {
						authLevel = userPermission.getAuthLevel();
					}
				}
			}
			if (authLevel == UserPermission.AuthorizationLevel.SINGLE) {
				signingInfo.setPermission('E');
			} else if (authLevel == UserPermission.AuthorizationLevel.SECOND) {
				signingInfo.setPermission('B');
			} else if (authLevel == UserPermission.AuthorizationLevel.TRANSPORT) {
				signingInfo.setPermission('T');
			} else if (authLevel == UserPermission.AuthorizationLevel.FIRST) {
				signingInfo.setPermission('A');
			} else {
				// No permission or an unknown level leaves a blank permission character.
				signingInfo.setPermission(' ');
			}
			
			dsOrderDetails.getSigningInfos().add(signingInfo);
			
			// Counts the current user's signature; the required number is raised to match so that
			// done never exceeds required, e.g. 2 done of 2 required becomes 3 of 3.
			if (details.getSigningInfo() != null) {
				dsOrderDetails.setNumSigDone(dsOrderDetails.getNumSigDone() + 1);
				if (dsOrderDetails.getNumSigDone() > dsOrderDetails.getNumSigRequired()) {
					dsOrderDetails.setNumSigRequired(dsOrderDetails.getNumSigDone());
				}
			}
			
		}
		
		// The declared order data size takes precedence; writeDataFile only fills the size when
		// none is set yet.
		if (details.getOrderDataSize() != null) {
			dsOrderDetails.setDatasize(details.getOrderDataSize().longValue());
		}
		
		// save data file to workspace
		if ((dataFile != null) && dataFile.exists()) {
			try (InputStream fileInputStream = Files.newInputStream(dataFile.toPath())) {
				writeDataFile(getDsDirectory(), dsOrderDetails, fileInputStream);
			}
		}
		
		// save hvt file to workspace
		if ((hvtFile != null) && hvtFile.exists()) {
			try (InputStream fileInputStream = Files.newInputStream(hvtFile.toPath())) {
				writePaymentDataFile(getDsDirectory(), dsOrderDetails, fileInputStream);
			}
		}
		
		if (details.getAdditionalOrderInfo() != null) {
			dsOrderDetails.setAdditionalOrderInfo(details.getAdditionalOrderInfo().getValue());
		}
		
		// copy details from send-object, if found
		List<Send> list = Send.findByOrderDetails(bank, dsOrderDetails.getFileType(),
				dsOrderDetails.getOrderId(), dsOrderDetails.getSubmissionDate());
		// Details are copied only when exactly one Send item matches; failing to copy its data
		// file does not stop the order from being saved.
		if ((list != null) && (list.size() == 1)) {
			try {
				copyDetailsFromSendItem(list.getFirst(), dsOrderDetails);
			} catch (IOException e) {
				// ignore
			}
		}
		
		dsOrderDetails.save();
		return dsOrderDetails;
		
	}
	
	/**
	 * Get sender (payer) (Auftraggeber) from from Send-Item
	 *
	 * @param dsOrderDetails the DS order details whose Send-Item is to be searched
	 * @return the sender or null, if Send-Item cannot be found or no sender was found
	 */
	private static String getSenderFromSendItem(DsOrderDetails dsOrderDetails) {
		Send send = Send.findByDsOrderDetails(dsOrderDetails);
		if (send != null) {
			return send.getSender();
		}
		return null;
	}
	
	public static Send findByOrderDetails(BankSettings bank, OrderDetails orderDetails) {
		
		// A missing originator info passes this check, but the timestamp read below then needs it.
		if ((orderDetails.getOriginatorInfo() != null) && !bank.getCustomerId().equals(orderDetails.getOriginatorInfo().getPartnerID().getValue())) {
			// wrong customer id, no match found
			return null;
		}
		
		// search for matches within 30 days before the DS order date
		Calendar start = Calendar.getInstance();
		start.setTime(new Timestamp(orderDetails.getOriginatorInfo().getTimestamp().getDate().getTime()));
		start.add(Calendar.DATE, -30);
		// compare until one day after the DS order date
		Calendar end = Calendar.getInstance();
		end.setTime(new Timestamp(orderDetails.getOriginatorInfo().getTimestamp().getDate().getTime()));
		end.add(Calendar.DATE, 1);
		
		List<Send> sendList;
		// H004 and older protocols match on order type, newer ones on the file type derived from
		// the service.
		if (orderDetails.isH004AndBelow()) {
			sendList = DB.find(Send.class).where().eq("bank", bank).
					eq("orderNumber", orderDetails.getOrderID().getValue()).
					eq("orderType", orderDetails.getOrderType().getValue()).
					between("sent", start.getTime(), end.getTime()).findList();
		} else {
			sendList = DB.find(Send.class).where().eq("bank", bank).
					eq("orderNumber", orderDetails.getOrderID().getValue()).
					eq("fileType", BTFTranslator.convertToString(orderDetails.getService())).
					between("sent", start.getTime(), end.getTime()).findList();
		}
		// Zero or several matches give null, so an ambiguous match is never used.
		if (sendList.size() == 1) {
			return sendList.getFirst();
		}
		return null;
		
	}
	
	/**
	 * Copy details from a <code>Send</code>-object to a <code>DsOrderDetails</code>-object.
	 * 
	 * <p>If any detail was copied, the <code>DsOrderDetails</code> object is saved.
	 * 
	 * @param copyFrom the <code>Send</code>-object to copy details from
	 * @param copyTo the <code>DsOrderDetails</code>-object to copy details to
	 * @throws IOException when copying the data file to the workspace failed
	 */
	public static void copyDetailsFromSendItem(Send copyFrom, DsOrderDetails copyTo) throws IOException {
		// Only empty fields are filled, so values taken from the order details are never
		// overwritten by the Send item.
		boolean orderChanged = false;
		if (copyTo.getUserName() == null) {
			if (copyFrom.getSender() != null) {
				copyTo.setUserName(copyFrom.getSender());
				orderChanged = true;
			}
		}
		if (copyTo.getAmount() == null) {
			if (copyFrom.getAmount() != null) {
				copyTo.setAmount(copyFrom.getAmount());
				orderChanged = true;
			}
		}
		if (copyTo.getAmountCurrency() == null) {
			if (copyFrom.getCurrency() != null) {
				copyTo.setAmountCurrency(copyFrom.getCurrency());
				orderChanged = true;
			}
		}
		if (copyTo.getDataFile() == null) {
			WorkspaceFile sentFile = copyFrom.getFile();
			if (sentFile != null) {
				File orderFile = WorkspaceFileSystem.getFile(sentFile);
				if (orderFile.exists()) {
					try (InputStream fileInputStream = Files.newInputStream(orderFile.toPath())) {
						writeDataFile(getDsDirectory(), copyTo, fileInputStream);
					}
					orderChanged = true;
				}
			}
		}
		if (copyTo.getTicket() == null) {
			try {
				// A failure to build the display message leaves the ticket empty and does not stop
				// the other copied fields from being saved.
				String ticket = Util.getDisplayMessage(copyFrom, Locale.getDefault());
				if ((ticket != null) && !ticket.isEmpty()) {
					// Encoded with the platform default charset.
					copyTo.setTicket(ticket.getBytes());
					orderChanged = true;
				}
			} catch (Exception e) {
				// nothing
			}
		}
		if (orderChanged == true) {
			copyTo.save();
		}
	}
	
	/**
	 * Writes the data file to the workspace. Ensures that the bank's directory exists.
	 *
	 * @param dsDirectory the DS directory in workspace
	 * @param dsOrderDetails the DsOrderDetails-object to write to
	 * @param dataFileInputStream the data as input stream
	 * @throws IOException when reading or writing the stream failed
	 */
	public static void writeDataFile(File dsDirectory, DsOrderDetails dsOrderDetails, InputStream dataFileInputStream) throws IOException {
		OutputStream dataFileOutputStream = null;
		try {
			
			// set directory for bank
			File bankDsDirectory = new File(dsDirectory, dsOrderDetails.getBank().getUniqueKey());
			if (!bankDsDirectory.isDirectory()) {
				bankDsDirectory.mkdirs();
			}
			
			// copy data file to workspace
			File dataFile = File.createTempFile("ds_", ".data", bankDsDirectory);
			dataFileOutputStream = Files.newOutputStream(dataFile.toPath());
			// Only the output stream is closed here; the caller owns and closes the input stream.
			long size = Streams.copy(dataFileInputStream, dataFileOutputStream);
			
			// create workspace file (reference to database)
			WorkspaceFile workspaceFile = WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.DS, dataFile, size, null, null);
			dsOrderDetails.setDataFile(workspaceFile);
			
			if (dsOrderDetails.getDatasize() == null) {
				dsOrderDetails.setDatasize(size);
			}
			
		} finally {
			if (dataFileOutputStream != null) {
				try {
					dataFileOutputStream.close();
				} catch (IOException e) {
					// nothing
				}
			}
		}
	}
	
	/**
	 * Writes the payment data file (toBeSigned) to the workspace. Ensures that the bank's directory exists.
	 *
	 * @param dsDirectory the DS directory in workspace
	 * @param dsOrderDetails the DsOrderDetails-object to write to
	 * @param hvtFileInputStream the payment data as input stream
	 * @throws IOException when reading or writing the stream failed
	 */
	public static void writePaymentDataFile(File dsDirectory, DsOrderDetails dsOrderDetails, InputStream hvtFileInputStream) throws IOException {
		OutputStream hvtFileOutputStream = null;
		try {
			
			// set directory for bank
			File bankDsDirectory = new File(dsDirectory, dsOrderDetails.getBank().getUniqueKey());
			if (!bankDsDirectory.isDirectory()) {
				bankDsDirectory.mkdirs();
			}
			
			// copy hvt file to workspace
			File hvtFile = File.createTempFile("ds_", ".data", bankDsDirectory);
			hvtFileOutputStream = Files.newOutputStream(hvtFile.toPath());
			long size = Streams.copy(hvtFileInputStream, hvtFileOutputStream);
			
			// create workspace file (reference to database)
			WorkspaceFile workspaceFile = WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.DS, hvtFile, size, null, null);
			dsOrderDetails.setPaymentData(workspaceFile);
			
		} finally {
			if (hvtFileOutputStream != null) {
				try {
					hvtFileOutputStream.close();
				} catch (IOException e) {
					// nothing
				}
			}
		}
	}
	
	private static void determineAmountFromOrder(OrderDetails orderDetails, DsOrderDetails dsOrderDetails) {
		// Only HVZ order details carry a total amount; for other types the amount stays as it is,
		// and the currency is set only together with an amount.
		if (orderDetails instanceof HVZOrderDetails) {
			HVZOrderDetails hvz = (HVZOrderDetails) orderDetails;
			if (hvz.getTotalAmount() != null) {
				dsOrderDetails.setAmount(hvz.getTotalAmount().getValue());
				if (hvz.getCurrency() != null) {
					dsOrderDetails.setAmountCurrency(hvz.getCurrency().getValue());
				}
			}
		}
	}
	
	/**
	 * Returns the data file of a DS order details object.
	 * 
	 * @param dsOrderDetails  the DS order to return the data file from
	 * @return the data file or null, if the order has no data file
	 */
	public static File getDataFile(DsOrderDetails dsOrderDetails) {
		if ((dsOrderDetails == null) || (dsOrderDetails.getDataFile() == null)) {
			return null;
		}
		File dataFile = WorkspaceFileSystem.getFile(dsOrderDetails.getDataFile());
		// A reference whose file was deleted or replaced by a directory yields null.
		if (dataFile.exists() && dataFile.isFile()) {
			return dataFile;
		}
		return null;
	}
	
	/**
	 * Search order by send order in the database and get data file from order.
	 * 
	 * <p>Only one order should match. If more than one order in the database is found, null is returned.
	 * 
	 * @param send  the send order to be found
	 * @param logger  the logger where to log warnings to
	 * @return the data file of the order found in the database; null otherwise
	 */
	public static File getDataFileFromDs(Send send, BLLogger logger) {
		List<DsOrderDetails> dsOrders = DsOrderDetails.findByOrder(send.getBank(), send.getOriginalSendType(),
				send.getOrderNumber(), send.getSent(), send.getBank().getCustomerId());
		int countOrders;
		// Zero matches return null silently; several matches are logged when a logger is given,
		// and also return null.
		if (dsOrders.isEmpty() == false) {
			if ((countOrders = dsOrders.size()) == 1) {
				return getDataFile(dsOrders.getFirst());
			}
			if (logger != null) {
				logger.logWarning("Found " + countOrders + " DS orders for send order to bank '" +
						send.getBank().getDisplayName() + "', sendType = " + send.getOriginalSendType() +
						" and orderNumber = " + send.getOrderNumber() + ". No data file from DS is returned!", null);
			}
		}
		return null;
	}
	
	/**
	 * Search order by send order in the database and get data file from order.
	 * 
	 * <p>Only one order should match. If more than one order in the database is found, null is returned.
	 * 
	 * <p>No warning message is sent to a logger.
	 * 
	 * <p>Same effect as calling {@linkplain LocalDSUtil#getDataFileFromDs(Send, BLLogger)} with second argument null.
	 * 
	 * @param send  the send order to be found
	 * @return the data file of the order found in the database; null otherwise
	 */
	public static File getDataFileFromDs(Send send) {
		return getDataFileFromDs(send, null);
	}
	
	/**
	 * Returns the directory in the workspace, where the DS files are / must be stored.
	 *
	 * @return DS directory in workspace
	 */
	public static File getDsDirectory() {
		return WorkspaceFileSystem.DS_DIRECTORY;
	}
	
	/**
	 * Returns a sorted Collection of <code>DsSigningInfo</code> objects.
	 * 
	 * <p>The objects are sorted by their signing date, ascending; those without a signing date come last.
	 * 
	 * <p>If the order has no signing infos, then an empty Collection is returned.
	 * 
	 * @param dsOrderDetails  the DsOrderDetails sort the information for
	 * @return the sorted Collection of <code>DsSigningInfo</code> objects for the DsOrderDetails object
	 */
	public static List<DsSigningInfo> getSortedSigningInfos(DsOrderDetails dsOrderDetails) {
		List<DsSigningInfo> signingInfosList = dsOrderDetails.getSigningInfos();
		if (signingInfosList == null) {
			return new ArrayList<>();
		}
		// An empty or single-element list is returned as is; a longer one is sorted in place, so
		// the order's own list is reordered.
		if (signingInfosList.size() <= 1) {
			// nothing to sort
			return signingInfosList;
		}
		signingInfosList.sort(
				(o1, o2) -> {
					// Entries without a sign date are treated as greater and so sort last; two of
					// them count as equal.
					if (o1.getSignDate() == null) {
						if (o2.getSignDate() == null) {
							return 0;
						}
						return 1;
					}
					if (o2.getSignDate() == null) {
						return -1;
					}
					return o1.getSignDate().compareTo(o2.getSignDate());
				});
		return signingInfosList;
	}
	
	private LocalDSUtil() {
		// do not allow instances
	}
}
