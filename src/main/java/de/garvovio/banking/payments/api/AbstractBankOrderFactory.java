package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.BankUtils;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.SendParameters;
import de.garvovio.banking.api.VopUtil;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentProperties;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.core.PreferenceConstants;
import de.garvovio.banking.transfer.api.SendUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class contains the business logic needed for preparing a list of
 * {@link AbstractBankOrder}s out of a list {@link BankOrderPayment}s.
 *
 *
 * @param <BankOrderType>
 *            The internal business type for a bank order (e.g. SepaOrder).
 * @param <PaymentDataType>
 *            The internal business type for a payment data object, from which
 *            each OpenPayment object will be extracted in {@link BankOrderPayment}
 *            (e.g. SepaPayment).
 */
public abstract class AbstractBankOrderFactory<BankOrderType extends AbstractBankOrder, PaymentDataType> {

	/**
	 * Filled by checkOpenPayments and exposed directly by the getters, so callers see the live
	 * lists, which are cleared again on the next check.
	 */
	private final List<BankOrderPayment<PaymentDataType>> tooOld;
	private final List<BankOrderPayment<PaymentDataType>> tooEarly;
	private final Map<String, List<BankOrderPayment<PaymentDataType>>> toFix;
	private int numberOfInactivePayments;

	public AbstractBankOrderFactory() {

		tooOld = new ArrayList<BankOrderPayment<PaymentDataType>>();
		tooEarly = new ArrayList<BankOrderPayment<PaymentDataType>>();
		toFix = new HashMap<String, List<BankOrderPayment<PaymentDataType>>>();

	}

	/**
	 * Method to remove inactive payments and determine which payments have
	 * issues (e.g. the given due date isn't valid). Payments with issues are
	 * collected in {@link #getTooEarlyPayments()},
	 * {@link #getExceededPayments()} and {@link #getPaymentsToCorrect()}.
	 *
	 * @param currentUser
	 *            The current user.
	 * @param bankOrderPayments
	 *            The List of {@link BankOrderPayment}s to check.
	 * @return The List of all {@link BankOrderPayment}s whose bank is active
	 *         for the user.
	 */
	public final List<BankOrderPayment<PaymentDataType>> checkOpenPayments(
			final User currentUser,
			final List<BankOrderPayment<PaymentDataType>> bankOrderPayments) {
		// All result state is reset first so a factory can be reused; results from a previous call
		// never leak into this one.
		numberOfInactivePayments = 0;
		tooOld.clear();
		tooEarly.clear();
		toFix.clear();

		List<BankOrderPayment<PaymentDataType>> result = new ArrayList<BankOrderPayment<PaymentDataType>>();

		// Per-call caches keyed by bank id, so BankUser and PaymentProperties are looked up once
		// per bank rather than once per payment.
		Map<Integer, Boolean> bankActiveMap = new HashMap<Integer, Boolean>();
		Map<Integer, PaymentProperties> paymentPropertiesMap = new HashMap<Integer, PaymentProperties>();

		for (BankOrderPayment<PaymentDataType> p : bankOrderPayments) {
			Boolean bankActive = bankActiveMap.get(p.getOpenPayment().getBank()
					.getBankId());
			if (bankActive == null) {
				final BankUser bankUser = BankUser.findBankUser(p
						.getOpenPayment().getBank(), currentUser);
				// A bank counts as inactive both when the user has no BankUser for it and when
				// that BankUser is deactivated; the result is cached even when false.
				bankActive = bankUser != null && !bankUser.isDeactivated();
				bankActiveMap.put(p.getOpenPayment().getBank().getBankId(),
						bankActive);
			}

			// Payments of inactive banks are only counted, not returned and not checked further.
			if (Boolean.FALSE.equals(bankActive)) {
				numberOfInactivePayments++;
				continue;
			}

			// Added before the date checks, so the returned list also holds payments that end up
			// in tooEarly, tooOld or toFix.
			result.add(p);

			// Payments without an execution date skip every date and correction check.
			if (p.getOpenPayment().getExecutionDate() != null) {

				PaymentProperties paymentProperties = paymentPropertiesMap
						.get(p.getOpenPayment().getBank().getBankId());
				if (paymentProperties == null) {
					paymentProperties = PaymentProperties.findForBank(p
							.getOpenPayment().getBank());
					paymentPropertiesMap.put(p.getOpenPayment().getBank()
							.getBankId(), paymentProperties);
				}

				// Order matters: a payment that is too early is never tested for being exceeded,
				// and only payments passing both date checks get a correction message.
				if (isTooEarlyPaymentExecutionDate(p, paymentProperties)) {
					tooEarly.add(p);
					continue;
				}

				if (isExceededPaymentExecutionDate(p, paymentProperties)) {
					tooOld.add(p);
					continue;
				}

				// Payments are grouped by the exact message text, so identical messages from
				// different payments share one list.
				String fixMessage = getCorrectionMessage(p, paymentProperties);
				if (fixMessage != null) {
					if (!toFix.containsKey(fixMessage)) {
						toFix.put(fixMessage,
								new ArrayList<BankOrderPayment<PaymentDataType>>());
					}
					toFix.get(fixMessage).add(p);
				}

			}
		}

		return result;
	}

	/**
	 * Creates groups of payments that can be added as one bank order
	 * respectively. It will call the abstract method
	 * {@link #createBankOrder(BankUser, PaymentTransferType.PmtType, String, List)}
	 * for each group of payments.
	 *
	 * @param user
	 *            The current user.
	 * @param payments
	 *            The list of {@link BankOrderPayment}s to create a bank order
	 *            from. This list must have been checked with
	 *            {@link #checkOpenPayments(User, List)} before.
	 * @return The Map of created bank orders, with the bank order as key and
	 *         the list of {@link OpenPayment} objects for this bank order as
	 *         value; <code>null</code> if cancelled.
	 */
	public final Map<BankOrderType, List<OpenPayment>> createBankOrders(
			final User user,
			final List<BankOrderPayment<PaymentDataType>> payments) {

		final Map<BankOrderType, List<OpenPayment>> toReturn = new HashMap<BankOrderType, List<OpenPayment>>();

		// Workload is payments.size(), but each payment reports progress twice in either branch,
		// so reported work reaches twice the announced amount.
		newTask("", payments.size());

		// With the separate-sending preference every payment becomes its own order; otherwise
		// payments are grouped by bank, transfer type and default payment type.
		if (new DatabasePreferenceStore(
				Preference.ApplicationId.PAYMENTS, user)
				.getBoolean(PreferenceConstants.SEND_PAYMENTS_SEPARATELY)) {

			final Map<Integer, BankUser> bankUserMap = new HashMap<Integer, BankUser>();
			for (BankOrderPayment<PaymentDataType> p : payments) {
				// Cancellation returns null rather than a partial map; orders created so far are
				// dropped and reportFinished is not called.
				if (isCancelled()) {
					return null;
				}
				reportProgress(1);

				List<BankOrderPayment<PaymentDataType>> singleOrderList = new ArrayList<BankOrderPayment<PaymentDataType>>();
				singleOrderList.add(p);

				final BankSettings bank = p.getOpenPayment().getBank();
				BankUser bankUser = bankUserMap.get(bank.getBankId());
				if (bankUser == null) {
					bankUser = BankUser.findBankUser(bank, user);
					bankUserMap.put(bank.getBankId(), bankUser);
				}

				final String orderTypeForTransfer = getTransferType(bank, p.getOpenPayment(), user);
				// putAll means an order key returned twice would overwrite the earlier entry's
				// payment list.
				toReturn.putAll(createBankOrder(bankUser, p.getOpenPayment().getPmtType(), orderTypeForTransfer, singleOrderList));
				reportProgress(1);
			}

		} else {

			final Map<String, List<BankOrderPayment<PaymentDataType>>> ordersMap = new HashMap<String, List<BankOrderPayment<PaymentDataType>>>();
			final Map<String, String> orderTransferTypeMap = new HashMap<String, String>();
			for (BankOrderPayment<PaymentDataType> p : payments) {
				if (isCancelled()) {
					return null;
				}
				reportProgress(1);

				final OpenPayment payment = p.getOpenPayment();

				final BankSettings bank = payment.getBank();
				// Key example: bank id 7, transfer type "X", default type "Y" gives "7|X|Y". A
				// null pmtType contributes "" to the key, so such payments group by bank and
				// transfer type only.
				String orderKey = bank.getBankId() + "|";

				final String transferType = getTransferType(bank, payment, user);
				orderKey += transferType + "|";

				orderKey += getDefaultPmtType(payment.getPmtType());

				List<BankOrderPayment<PaymentDataType>> orderPayments = ordersMap
						.get(orderKey);
				if (orderPayments != null) {
					ordersMap.get(orderKey).add(p);
				} else {
					orderPayments = new ArrayList<BankOrderPayment<PaymentDataType>>();
					orderPayments.add(p);
					ordersMap.put(orderKey, orderPayments);
					// The transfer type is stored with the key's first payment; later payments
					// share it because the key already contains the transfer type.
					orderTransferTypeMap.put(orderKey, transferType);
				}

				reportProgress(1);
			}

			final Map<Integer, BankUser> bankUserMap = new HashMap<Integer, BankUser>();
			for (String key : ordersMap.keySet()) {
				List<BankOrderPayment<PaymentDataType>> orderPayments = ordersMap
						.get(key);
				if (orderPayments == null || orderPayments.isEmpty()) {
					continue;
				}

				// The order's pmtType comes from the first payment only; payments in one group may
				// differ in pmtType but share the same default type.
				final OpenPayment firstPayment = orderPayments.get(0).getOpenPayment();
				final BankSettings bank = firstPayment.getBank();
				BankUser bankUser = bankUserMap.get(bank.getBankId());
				if (bankUser == null) {
					bankUser = BankUser.findBankUser(bank, user);
					bankUserMap.put(bank.getBankId(), bankUser);
				}

				toReturn.putAll(createBankOrder(bankUser, firstPayment.getPmtType(), orderTransferTypeMap.get(key), ordersMap.get(key)));
			}

		}

		reportFinished();

		// Runs after reportFinished, so this correction is not part of the reported progress.
		for (BankOrderType bankOrder : toReturn.keySet()) {
			Set<PmtType> pmtTypes = getPmtTypes(toReturn.get(bankOrder));
			// A null set only arises for an empty payment list, in which case the order's pmtType
			// is left as createBankOrder set it.
			if (pmtTypes != null) {
				if (pmtTypes.size() == 1) {
					bankOrder.setPmtType(pmtTypes.iterator().next());
				} else if (pmtTypes.size() > 1) {
					// Mixed payment types: use the default type of one of them
					bankOrder.setPmtType(SendParameters.getDefaultPmtType(pmtTypes.iterator().next()));
				}
			}
		}

		return toReturn;

	}

	private String getDefaultPmtType(PmtType pmtType) {
		if (pmtType != null) {
			PmtType defaultPmtType = SendParameters.getDefaultPmtType(pmtType);
			if (defaultPmtType != null) {
				return defaultPmtType.name();
			}
		}
		// Empty string for a null type or a type without default, so the grouping key never holds
		// "null".
		return "";
	}

	private Set<PmtType> getPmtTypes (List<OpenPayment> openPayments) {
		if (openPayments != null && openPayments.size() > 0) {
			final Set<PmtType> pmtTypes = new HashSet<PmtType>();

			for (OpenPayment openPayment : openPayments) {
				pmtTypes.add(openPayment.getPmtType());
			}

			return pmtTypes;
		}
		return null;
	}

	private String getTransferType(final BankSettings bank, final OpenPayment payment, final User user) {
		PmtType pmtType = payment.getPmtType();
		if (pmtType != null) {
			// VOP transfer type is chosen only when every condition holds: type support, VOP date
			// reached, bank activation, user permission and the user's default setting.
			if (pmtType.supportsVop()
					&& !SendUtil.isBeforeVopDate()
					&& bank.isVopActivated() && VopUtil.hasVopPermission(user, bank, pmtType)
					&& SendUtil.useVopByDefault(user)) {
				return SendParameters.getTransferTypeVopByBank(bank, pmtType);
			} else {
				return SendParameters.getTransferTypeByBank(bank, pmtType);
			}
		} else {
			// Without a payment type the payment's own file type (protocol H005 or newer, or a
			// French bank) or order type is used as given.
			if (BankUtils.isProtocolH005OrNewer(bank.getProtocolVersion())) {
				return payment.getFileType();
			} else if (bank.isFrenchBank()) {
				return payment.getFileType();
			} else {
				return payment.getOrderType();
			}
		}
	}

	public final int getNumberOfInactivePayments() {
		return numberOfInactivePayments;
	}

	public final List<BankOrderPayment<PaymentDataType>> getExceededPayments() {
		return tooOld;
	}

	public final List<BankOrderPayment<PaymentDataType>> getTooEarlyPayments() {
		return tooEarly;
	}

	public final Map<String, List<BankOrderPayment<PaymentDataType>>> getPaymentsToCorrect() {
		return toFix;
	}

	/**
	 * Checks based on the given payment and payment properties if the
	 * execution date of the payment is exceeded. If the payment meets all
	 * requirements so it should be part of the bank order this method must
	 * return false.
	 *
	 * @param payment
	 *            The {@link BankOrderPayment} to check the execution date for.
	 * @param paymentProperties
	 *            The {@link PaymentProperties} of the payment's bank.
	 * @return True, if the execution date is exceeded; false, if the
	 *         execution date is correct.
	 */
	protected abstract boolean isExceededPaymentExecutionDate(
			final BankOrderPayment<PaymentDataType> payment,
			PaymentProperties paymentProperties);

	/**
	 * Checks based on the given payment and payment properties if the
	 * execution date of the payment is too early. If the payment meets all
	 * requirements so it should be part of the bank order this method must
	 * return false.
	 *
	 * @param payment
	 *            The {@link BankOrderPayment} to check the execution date for.
	 * @param paymentProperties
	 *            The {@link PaymentProperties} of the payment's bank.
	 * @return True, if the execution date is too early; false, if the
	 *         execution date is correct.
	 */
	protected abstract boolean isTooEarlyPaymentExecutionDate(
			final BankOrderPayment<PaymentDataType> payment,
			PaymentProperties paymentProperties);

	/**
	 * Tries to determine if there's an issue with that needs to be corrected
	 * for further processing. This method will be called in
	 * {@link #checkOpenPayments(User, List)} for each payment with an
	 * execution date that passes the execution date checks.
	 * 
	 * @param payment
	 *            The {@link BankOrderPayment} to check.
	 * @param paymentProperties
	 *            The {@link PaymentProperties} of the payment's bank.
	 * @return A message describing the corrections that could be made, if there
	 *         is an issue; <code>null</code> if there's no correction needed.
	 */
	protected abstract String getCorrectionMessage(
			final BankOrderPayment<PaymentDataType> payment,
			PaymentProperties paymentProperties);

	/**
	 * This method creates bank orders of the type defined by
	 * <code>BankOrderType</code> based on a list of payments. The
	 * <code>transferOrder</code> parameter can be used to determine which
	 * transfer type is needed to create the order.
	 * 
	 * @param bankUser
	 *            The {@link BankUser} to create the order for.
	 * @param pmtType
	 *            The PmtType of the first payment of the list.
	 * @param transferOrder
	 *            The transferType to use for the order.
	 * @param orderPayments
	 *            The payments that should become part of the new order.
	 * @return A new Map of bank orders, with the bank order as key and a list
	 *         of {@link OpenPayment} objects as value.
	 */
	protected abstract Map<BankOrderType, List<OpenPayment>> createBankOrder(
			final BankUser bankUser,
			final PaymentTransferType.PmtType pmtType,
			final String transferOrder,
			final List<BankOrderPayment<PaymentDataType>> orderPayments);

	/**
	 * Is called when {@link #createBankOrders(User, List)} is started.
	 * 
	 * @param taskTitle
	 *            task title
	 * @param workload
	 *            The intended amount of work as integer.
	 */
	protected abstract void newTask(String taskTitle, int workload);

	/**
	 * Is called during {@link #createBankOrders(User, List)} while the
	 * payments are processed.
	 * 
	 * @param moreWork
	 *            The amount of work done.
	 */
	protected abstract void reportProgress(int moreWork);

	/**
	 * Is called when {@link #createBankOrders(User, List)} has finished.
	 */
	protected abstract void reportFinished();

	/**
	 * Is called by {@link #createBankOrders(User, List)} to determine if it
	 * should be stopped.
	 * 
	 * @return True, if {@link #createBankOrders(User, List)} should be
	 *         cancelled, false otherwise.
	 */
	protected abstract boolean isCancelled();

}
