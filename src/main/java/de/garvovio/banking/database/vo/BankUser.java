package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The EBICS user (defaultUser) of a login user at one bank, with the state of its keys.
 */
@Entity
@Table(name = "bankuser")
public class BankUser {

	/**
	 * Stored as ordinal.
	 */
	public enum UserState {
		/**
		 * Stored as ordinal, so reordering or inserting constants changes the meaning of stored
		 * rows. New states must go at the end.
		 */
		NOT_USED, CREATED, READY, LOCKED, USED_NO_INI, KEY_CHANGE_REQUIRED
	}

	/**
	 * States in which the user holds a signature key at the bank.
	 */
	private static final List<UserState> SIGNATURE_STATES = Arrays.asList(UserState.CREATED, UserState.READY, UserState.KEY_CHANGE_REQUIRED);

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private BankSettings bank;

	@ManyToOne(optional = false)
	private User user;

	@Column(length = 35)
	private String defaultUser;

	private UserState state;

	/**
	 * A primitive, so it is never null and defaults to false, which is what the active queries
	 * compare against.
	 */
	private boolean deactivated;

	@Column(length = 4)
	private String orderNumber;

	@Column(length = 4)
	private String signatureVersion;

	/**
	 * Boxed and so may be null, unlike the encryption and authentication lengths, which default to
	 * 0.
	 */
	private Integer sigKeyLength;

	private int encrKeyLength;

	private int authKeyLength;

	@Lob
	private byte[] iniLetter;

	@Lob
	private byte[] lockUserSignature;

	public static BankUser findById(Integer id) {
		return DB.find(BankUser.class, id);
	}

	public static BankUser findBankUser(BankSettings bank, User user) {
		// The row limit keeps findOne from failing when several rows match. Which row comes back
		// is not ordered.
		return DB.find(BankUser.class).where().eq("bank", bank).eq("user", user).setMaxRows(1).findOne();
	}

	/**
	 * The bank user with this EBICS user id at the bank.
	 */
	public static BankUser findBankUser(BankSettings bank, String userId) {
		return DB.find(BankUser.class).where().eq("bank", bank).eq("defaultUser", userId).setMaxRows(1).findOne();
	}

	public static List<BankUser> findBanksForUser(User user) {
		return DB.find(BankUser.class).where().eq("user", user).orderBy("id").findList();
	}

	/**
	 * The bank users of the user that are in use: not deactivated and not NOT_USED.
	 */
	public static List<BankUser> findActiveBanksForUser(User user) {
		return DB.find(BankUser.class).where().eq("user", user).eq("deactivated", false).ne("state", UserState.NOT_USED)
				.orderBy("id").findList();
	}

	public static List<BankUser> findActiveBankUsersForBank(BankSettings bank) {
		return DB.find(BankUser.class).where().eq("bank", bank).eq("deactivated", false).ne("state", UserState.NOT_USED)
				.orderBy("id").findList();
	}

	public static List<BankUser> findForBankAndStates(BankSettings bank, UserState[] states) {
		// The cast passes the states as the varargs values, one value per state.
		return DB.find(BankUser.class).where().eq("bank", bank).in("state", (Object[]) states).orderBy("id").findList();
	}

	/**
	 * The login user of the EBICS user userId of customer customerId at this bank.
	 */
	public static User findLoginUserByUserIdAndCustomerId(BankSettings bank, String userId, String customerId) {
		final BankUser bankUser = DB.find(BankUser.class).where().eq("bank", bank).eq("defaultUser", userId)
				.eq("bank.customerId", customerId).setMaxRows(1).findOne();
		return bankUser == null ? null : bankUser.getUser();
	}

	/**
	 * The login name of the first user with this EBICS user and customer id at any bank.
	 */
	public static String findLoginUserNameByUserIdAndCustomerId(String userId, String customerId) {
		final List<BankUser> bankUsers = findByUserIdAndCustomerId(userId, customerId);
		// The first match by id wins, even when several login users share the ids.
		return bankUsers.isEmpty() ? null : bankUsers.get(0).getUser().getName();
	}

	/**
	 * Like findLoginUserNameByUserIdAndCustomerId, but null unless exactly one login user matches.
	 */
	public static String findUniqueLoginUserNameByUserIdAndCustomerId(String userId, String customerId) {
		String name = null;
		for (BankUser bankUser : findByUserIdAndCustomerId(userId, customerId)) {
			// Repeats of the same login name are allowed. Only a second, different name gives
			// null, and no match also gives null.
			if (name != null && !name.equals(bankUser.getUser().getName())) {
				return null;
			}
			name = bankUser.getUser().getName();
		}
		return name;
	}

	private static List<BankUser> findByUserIdAndCustomerId(String userId, String customerId) {
		// The users are fetched in the same query because every caller reads each user's name.
		return DB.find(BankUser.class).fetch("user").where().eq("defaultUser", userId).eq("bank.customerId", customerId)
				.orderBy("id").findList();
	}

	public static boolean hasAnySignature(User user) {
		return DB.find(BankUser.class).where().eq("user", user).in("state", SIGNATURE_STATES).findCount() > 0;
	}

	/**
	 * Forgets the keys of all the user's bank users: they return to NOT_USED.
	 */
	public static void resetAllBanks(User user) {
		// Each bank user is saved on its own. A failure partway through leaves the earlier ones
		// already reset.
		for (BankUser bankUser : findBanksForUser(user)) {
			bankUser.setState(UserState.NOT_USED);
			bankUser.setOrderNumber(null);
			// The only overload takes a File, so null clears the stored letter.
			bankUser.setIniLetter(null);
			bankUser.setLockUserSignature(null);
			bankUser.save();
		}
	}

	public static int deleteAll(BankSettings bank) {
		// A direct DELETE: bank users already loaded in memory are not updated. Returns the number
		// of rows removed.
		return DB.createUpdate(BankUser.class, "DELETE FROM BankUser WHERE bank=:bank").setParameter("bank", bank.getBankId()).execute();
	}

	/**
	 * Local users may use every order type of their banks.
	 */
	public static void setPermissionsForLocalUser(OrderType orderType) {
		// Only bank users whose login user is local get the permission.
		for (BankUser bankUser : DB.find(BankUser.class).where().eq("bank", orderType.getBank()).eq("user.localUser", true).findList()) {
			grantIfMissing(bankUser, orderType);
		}
	}

	/**
	 * Users not yet initialised at the bank may use every order type until the bank reports their
	 * own permissions.
	 */
	public static void setPermissionsForNotInitializedUser(OrderType orderType) {
		for (BankUser bankUser : DB.find(BankUser.class).where().eq("bank", orderType.getBank())
				.in("state", UserState.NOT_USED, UserState.CREATED).findList()) {
			grantIfMissing(bankUser, orderType);
		}
	}

	private static void grantIfMissing(BankUser bankUser, OrderType orderType) {
		// The check keeps one permission per bank user and order type, so calling this again adds
		// nothing.
		if (DB.find(UserPermission.class).where().eq("bankUser", bankUser).eq("orderType", orderType).findCount() == 0) {
			final UserPermission permission = new UserPermission();
			permission.setBankUser(bankUser);
			permission.setOrderType(orderType);
			// New grants always get TRANSPORT level.
			permission.setAuthLevel(UserPermission.AuthorizationLevel.TRANSPORT);
			permission.save();
		}
	}

	public void save() {
		DB.save(this);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BankSettings getBank() {
		return bank;
	}

	public void setBank(BankSettings bank) {
		this.bank = bank;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getDefaultUser() {
		return defaultUser;
	}

	public void setDefaultUser(String defaultUser) {
		this.defaultUser = defaultUser;
	}

	public UserState getState() {
		return state;
	}

	public void setState(UserState state) {
		this.state = state;
	}

	public boolean isDeactivated() {
		return deactivated;
	}

	public void setDeactivated(boolean deactivated) {
		this.deactivated = deactivated;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getSignatureVersion() {
		return signatureVersion;
	}

	public void setSignatureVersion(String signatureVersion) {
		this.signatureVersion = signatureVersion;
	}

	public Integer getSigKeyLength() {
		return sigKeyLength;
	}

	public void setSigKeyLength(Integer sigKeyLength) {
		this.sigKeyLength = sigKeyLength;
	}

	public int getEncrKeyLength() {
		return encrKeyLength;
	}

	public void setEncrKeyLength(int encrKeyLength) {
		this.encrKeyLength = encrKeyLength;
	}

	public int getAuthKeyLength() {
		return authKeyLength;
	}

	public void setAuthKeyLength(int authKeyLength) {
		this.authKeyLength = authKeyLength;
	}

	public byte[] getIniLetter() {
		return iniLetter;
	}

	/**
	 * Stores the content of the INI letter file (null clears it).
	 */
	public void setIniLetter(File iniLetter) {
		try {
			// The whole file is read into memory. An IOException is rethrown unchecked, so the
			// setter declares no checked exception.
			this.iniLetter = iniLetter == null ? null : Files.readAllBytes(iniLetter.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public byte[] getLockUserSignature() {
		return lockUserSignature;
	}

	public void setLockUserSignature(byte[] lockUserSignature) {
		this.lockUserSignature = lockUserSignature;
	}
}
