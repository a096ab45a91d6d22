/*
 * Maps a fetched status report or protocol entry of a bank, with the original message's ids,
 * transaction count, control sum and group status, and links it to the stored file and to the
 * order (Send) it reports on. Its per-block and per-transaction details live in NotificationPmtInf
 * and NotificationTrx rows that point back here, so both delete paths remove those rows first. The
 * static finders keep the payee verification type apart from the other pain.002 types, and they
 * order by fetch time with the id as tie-breaker.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import io.ebean.ExpressionList;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A fetched status report about sent orders (pain.002, camt.029) or a customer protocol entry
 * shown as notification, linked to the order it reports on.
 */
@Entity
public class Notification {

	/**
	 * The kinds of report, with the EBICS order type they are fetched with (handler key).
	 */
	public enum Type {
		/**
		 * The handler key is the short code given to each constant. isPain002Notification reads
		 * the constant names, so a new pain.002 kind is only recognised if its name starts with
		 * Pain002.
		 */
		UNKNOWN("UNK"), HAC("HAC"), PTK("PTK"), Camt029("C29"), Pain002Credit("CRZ"), Pain002Debit("CDZ"), Pain002Foreign("AXS"),
		Pain002Inst("CIZ"), Pain002Relay("CRC"), Pain002Urgp("CUZ"), Pain002Vop("VPZ");

		private final String handlerKey;

		Type(String handlerKey) {
			this.handlerKey = handlerKey;
		}

		public String getHandlerKey() {
			return handlerKey;
		}

		public boolean isPain002Notification() {
			// The test is on the name, so Pain002Vop returns true here even though
			// PAIN002_WITHOUT_VOP leaves it out.
			return name().startsWith("Pain002");
		}
	}

	/**
	 * Every Pain002 constant except Pain002Vop, which keeps payee verification reports out of the
	 * payment status finders. Arrays.asList gives a fixed-size list, so nothing may be added to
	 * it.
	 */
	private static final List<Type> PAIN002_WITHOUT_VOP = Arrays.asList(Type.Pain002Credit, Type.Pain002Debit, Type.Pain002Foreign,
			Type.Pain002Inst, Type.Pain002Relay, Type.Pain002Urgp);

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private BankSettings bank;

	private Type type;

	@Column(length = 100)
	private String orderType;

	@Column(length = 100)
	private String fileType;

	private Timestamp fetched;

	@ManyToOne
	private WorkspaceFile file;

	@ManyToOne
	private Send send;

	@Column(length = 255)
	private String orderInfo;

	@Column(length = 35)
	private String orgnlMsgId;

	@Column(length = 35)
	private String orgnlMsgNmId;

	private Integer orgnlNbOfTxs;

	@Column(precision = 38, scale = 3)
	private BigDecimal orgnlCtrlSum;

	@Column(length = 10)
	private String grpSts;

	private Integer nbOfRjct;

	private boolean additionalInfoFromHAC;

	private boolean additionalInfoFromPTK;

	private boolean errorNotificationFromHAC;

	private boolean errorNotificationFromPTK;

	public static int countByBank(BankSettings bank) {
		return DB.find(Notification.class).where().eq("bank", bank).findCount();
	}

	public static int deleteByBank(BankSettings bank) {
		// Ids are collected first so the child rows can be removed by notification id before their
		// parents. Transactions go before payment information blocks because a transaction can
		// point to a block.
		final List<Object> ids = DB.find(Notification.class).where().eq("bank", bank).findIds();
		if (ids.isEmpty()) {
			return 0;
		}
		DB.find(NotificationTrx.class).where().in("notification.id", ids).delete();
		DB.find(NotificationPmtInf.class).where().in("notification.id", ids).delete();
		return DB.deleteAll(Notification.class, ids);
	}

	/**
	 * The notification of the bank whose file has this MD5 hash.
	 */
	public static Notification findNotification(BankSettings bank, String md5Hash) {
		// setMaxRows(1) lets findOne return the first match when several notifications of the bank
		// share a file hash; the result is null when none does.
		return DB.find(Notification.class).where().eq("bank", bank).eq("file.md5Hash", md5Hash).setMaxRows(1).findOne();
	}

	/**
	 * Shared filter for the order: notifications whose type is in the list. Callers add the
	 * ordering and limits.
	 */
	private static ExpressionList<Notification> whereSend(Send send, List<Type> types) {
		return DB.find(Notification.class).where().eq("send", send).in("type", types);
	}

	public static List<Notification> getSEPANonVopNotifications(Send send) {
		return findPain002Notifications(send, false);
	}

	public static List<Notification> getSEPAVopNotifications(Send send) {
		return findPain002VopNotifications(send, false);
	}

	/**
	 * Counts notifications of every type for the order, including HAC, PTK and camt.029, not only
	 * pain.002.
	 */
	public static Integer getNotificationCount(Send send) {
		return DB.find(Notification.class).where().eq("send", send).findCount();
	}

	public static Integer getVopNotificationCount(Send send) {
		return whereSend(send, Arrays.asList(Type.Pain002Vop)).findCount();
	}

	/**
	 * The pain.002 notifications of the order, newest first (oldest first when ascending).
	 */
	public static List<Notification> findPain002Notifications(Send send, boolean ascending) {
		// The id breaks ties between notifications fetched at the same timestamp, so the order
		// stays fixed across calls.
		return whereSend(send, PAIN002_WITHOUT_VOP).orderBy(ascending ? "fetched asc, id asc" : "fetched desc, id desc").findList();
	}

	public static List<Notification> findPain002VopNotifications(Send send, boolean ascending) {
		return whereSend(send, Arrays.asList(Type.Pain002Vop)).orderBy(ascending ? "fetched asc, id asc" : "fetched desc, id desc").findList();
	}

	public static Notification findNewestSEPANotification(Send send) {
		// Same ordering as the descending findPain002Notifications, cut to one row; the result is
		// null when the order has no such notification.
		return whereSend(send, PAIN002_WITHOUT_VOP).orderBy("fetched desc, id desc").setMaxRows(1).findOne();
	}

	private static Notification findNewestFor(SignedPayment payment, List<Type> types) {
		// The link to a signed payment is kept per transaction, so the search runs over
		// NotificationTrx. The transaction whose notification was fetched last decides, and its
		// notification is returned; the result is null when no transaction of the payment appears
		// in a report of these types.
		final NotificationTrx trx = DB.find(NotificationTrx.class).where().eq("signedPayment", payment).in("notification.type", types)
				.orderBy("notification.fetched desc, notification.id desc").setMaxRows(1).findOne();
		return trx == null ? null : trx.getNotification();
	}

	public static Notification findNewestPain002Notification(SignedPayment payment) {
		return findNewestFor(payment, PAIN002_WITHOUT_VOP);
	}

	public static Notification findNewestPain002VopNotification(SignedPayment payment) {
		return findNewestFor(payment, Arrays.asList(Type.Pain002Vop));
	}

	public static Notification findNewestCamt029Notification(SignedPayment payment) {
		return findNewestFor(payment, Arrays.asList(Type.Camt029));
	}

	public void save() {
		DB.save(this);
	}

	/**
	 * Deletes the notification with its payment information and transactions.
	 */
	public void delete() {
		// Same order as in deleteByBank: transactions, then blocks, then the notification itself.
		DB.find(NotificationTrx.class).where().eq("notification", this).delete();
		DB.find(NotificationPmtInf.class).where().eq("notification", this).delete();
		DB.delete(this);
	}

	/**
	 * What was fetched: the file type (BTF) where there is one, else the order type.
	 */
	public String getFetchType() {
		// If fileType is set, it wins; if fileType is null, orderType is returned, and that may be
		// null as well.
		return fileType != null ? fileType : orderType;
	}

	public Integer getId() {
		return id;
	}

	public BankSettings getBank() {
		return bank;
	}

	public void setBank(BankSettings bank) {
		this.bank = bank;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public Timestamp getFetched() {
		return fetched;
	}

	public void setFetched(Timestamp fetched) {
		this.fetched = fetched;
	}

	public WorkspaceFile getFile() {
		return file;
	}

	public void setFile(WorkspaceFile file) {
		this.file = file;
	}

	public Send getSend() {
		return send;
	}

	public void setSend(Send send) {
		this.send = send;
	}

	public String getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	public String getOrgnlMsgId() {
		return orgnlMsgId;
	}

	public void setOrgnlMsgId(String orgnlMsgId) {
		this.orgnlMsgId = orgnlMsgId;
	}

	public String getOrgnlMsgNmId() {
		return orgnlMsgNmId;
	}

	public void setOrgnlMsgNmId(String orgnlMsgNmId) {
		this.orgnlMsgNmId = orgnlMsgNmId;
	}

	public Integer getOrgnlNbOfTxs() {
		return orgnlNbOfTxs;
	}

	public void setOrgnlNbOfTxs(Integer orgnlNbOfTxs) {
		this.orgnlNbOfTxs = orgnlNbOfTxs;
	}

	public BigDecimal getOrgnlCtrlSum() {
		return orgnlCtrlSum;
	}

	public void setOrgnlCtrlSum(BigDecimal orgnlCtrlSum) {
		this.orgnlCtrlSum = orgnlCtrlSum;
	}

	public String getGrpSts() {
		return grpSts;
	}

	public void setGrpSts(String grpSts) {
		this.grpSts = grpSts;
	}

	public Integer getNbOfRjct() {
		return nbOfRjct;
	}

	public void setNbOfRjct(Integer nbOfRjct) {
		this.nbOfRjct = nbOfRjct;
	}

	public boolean isAdditionalInfoFromHAC() {
		return additionalInfoFromHAC;
	}

	public void setAdditionalInfoFromHAC(boolean additionalInfoFromHAC) {
		this.additionalInfoFromHAC = additionalInfoFromHAC;
	}

	public boolean isAdditionalInfoFromPTK() {
		return additionalInfoFromPTK;
	}

	public void setAdditionalInfoFromPTK(boolean additionalInfoFromPTK) {
		this.additionalInfoFromPTK = additionalInfoFromPTK;
	}

	public boolean isErrorNotificationFromHAC() {
		return errorNotificationFromHAC;
	}

	public void setErrorNotificationFromHAC(boolean errorNotificationFromHAC) {
		this.errorNotificationFromHAC = errorNotificationFromHAC;
	}

	public boolean isErrorNotificationFromPTK() {
		return errorNotificationFromPTK;
	}

	public void setErrorNotificationFromPTK(boolean errorNotificationFromPTK) {
		this.errorNotificationFromPTK = errorNotificationFromPTK;
	}
}
