/*
 * Persists one file read from the bank for an account: its format type, numbering, opening and
 * closing balances, and the totals and extremes of its credits and debits. It also offers static
 * queries over these rows. The static type sets decide which rows each finder sees. A private
 * helper builds the shared filter of account, types and an inclusive creation-date range, and the
 * counting, paging, newest-item and balance-map queries all extend it. The clean-up query uses raw
 * SQL over cm_statement and cm_booking and inlines type ordinals through getRawTypes, so the order
 * of Type is part of the stored data.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.util.Currency;

import io.ebean.ExpressionList;
import io.ebean.PagedList;
import io.ebean.Query;
import io.ebean.SqlQuery;
import io.ebean.SqlRow;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * A statement, advice or single-booking (DTI) file of an account, as read from the bank. The
 * uniqueId identifies it per account, so a file read twice is stored once.
 */
@Entity
@Table(name = "cm_statement", uniqueConstraints = @UniqueConstraint(name = "uq_cm_statement_1", columnNames = {"account_id", "unique_id"}))
public class CmStatement {

	/**
	 * Stored as ordinal.
	 */
	public enum Type {
		/**
		 * Each constant is saved as its ordinal, and getRawTypes writes ordinals into raw SQL.
		 * Constants must therefore keep their position: new ones go at the end, and reordering or
		 * removing one changes what stored rows mean.
		 */
		MT940, MT942, CAMT052, CAMT053, CAMT054, CAMT054Advice, CFONB120, DTI, YG2, YWA, LOGICAL_PAYMENT_FILE
	}

	/**
	 * Which date decides the age of a statement in the clean-up.
	 */
	public enum CleanupDateType {
		/**
		 * findOldStatementIds checks creation_date for every value; BOOKING_DATE and VALUE_DATE
		 * also look at cm_booking.booking_date or value_date.
		 */
		STATEMENT_DATE, BOOKING_DATE, VALUE_DATE
	}

	// Each set is an EnumSet wrapped unmodifiable, so callers cannot change these shared
	// constants. CAMT052 and CAMT054Advice count as advices, while plain CAMT054 is a DTI type.
	public static final Set<Type> StatementTypes = Collections.unmodifiableSet(EnumSet.of(Type.MT940, Type.CAMT053, Type.CFONB120));

	public static final Set<Type> AdviceTypes = Collections.unmodifiableSet(EnumSet.of(Type.MT942, Type.CAMT052, Type.CAMT054Advice));

	// AdviceTypes without CAMT054Advice; findNewestNonCreditAdvice uses it.
	public static final Set<Type> AdviceTypesWithoutCreditAdvices = Collections.unmodifiableSet(EnumSet.of(Type.MT942, Type.CAMT052));

	// Leaves out LOGICAL_PAYMENT_FILE; findDtiFiles and isDtiFile use the wider
	// DtiTypesWithVirtual instead.
	public static final Set<Type> DtiTypes = Collections.unmodifiableSet(EnumSet.of(Type.DTI, Type.CAMT054, Type.YG2, Type.YWA));

	/**
	 * DTI types plus the statements made up from sent payment files.
	 */
	public static final Set<Type> DtiTypesWithVirtual = Collections
			.unmodifiableSet(EnumSet.of(Type.DTI, Type.CAMT054, Type.YG2, Type.YWA, Type.LOGICAL_PAYMENT_FILE));

	// The sorted finders use it as a tie-breaker after creationDate, so rows with the same
	// creation time keep a fixed order.
	@Id
	private Integer id;

	// Required. Together with uniqueId it forms the unique key uq_cm_statement_1, so the database
	// rejects a second row with the same account and uniqueId.
	@ManyToOne(optional = false)
	private Account account;

	private Type type;

	@Column(length = 255, nullable = false)
	private String uniqueId;

	// 32 characters fits a hex MD5 digest; setFile copies it from the stored file.
	@Column(length = 32)
	private String md5Hash;

	@ManyToOne
	private WorkspaceFile file;

	@Column(length = 255)
	private String originalFilename;

	private Integer statementNumber;

	// When set, it is shown and printed in place of statementNumber.
	private Integer legalNumber;

	private Integer pageNumber;

	private boolean hasPages;

	@Column(length = 35)
	private String reference1;

	@Column(length = 35)
	private String reference2;

	// A three-letter code. createStatement copies it from the account, and getCurrency and
	// setCurrency convert it.
	@Column(length = 3)
	private String currencyCode;

	// The only date the finders filter and sort on. When a from or to bound is given, a row with a
	// null creationDate matches neither comparison.
	private Timestamp creationDate;

	private Date openingDate;

	@Column(precision = 38, scale = 3)
	private BigDecimal openingBalance;

	private boolean openingFinal;

	// This is the key of findBookingBalanceValueDateMap; rows where it is null are left out there.
	private Date closingDate;

	@Column(precision = 38, scale = 3)
	private BigDecimal closingBalance;

	private boolean closingFinal;

	private int countCredit;

	private int countDebit;

	// Amounts have three decimal places. sumDebit holds debits as negative values, which
	// getTotalSum relies on.
	@Column(precision = 38, scale = 3)
	private BigDecimal sumCredit;

	@Column(precision = 38, scale = 3)
	private BigDecimal sumDebit;

	@Column(precision = 38, scale = 3)
	private BigDecimal minCredit;

	@Column(precision = 38, scale = 3)
	private BigDecimal maxCredit;

	@Column(precision = 38, scale = 3)
	private BigDecimal minDebit;

	@Column(precision = 38, scale = 3)
	private BigDecimal maxDebit;

	@Column(length = 4000)
	private String additionalInformation;

	/**
	 * A new, unsaved statement of the account.
	 */
	public static CmStatement createStatement(String uniqueId, Type type, Account account) {
		// Only uniqueId, type, account and currency are set. The account must not be null because
		// its currency is read, and nothing is written until save is called.
		final CmStatement statement = new CmStatement();
		statement.uniqueId = uniqueId;
		statement.type = type;
		statement.account = account;
		statement.currencyCode = account.getCurrency();
		return statement;
	}

	public static CmStatement findById(Integer id) {
		return DB.find(CmStatement.class, id);
	}

	/**
	 * The statement of the account with this unique id, or with the other one (e.g. the id an
	 * older release gave the same file) when that is given.
	 */
	public static CmStatement findByAccountAndUniqueId(Account account, String uniqueId, String otherUniqueId) {
		// Starts from the account filter, so a match of either id in another account is never
		// returned.
		final ExpressionList<CmStatement> where = DB.find(CmStatement.class).where().eq("account", account);
		if (otherUniqueId != null) {
			where.in("uniqueId", uniqueId, otherUniqueId);
		} else {
			where.eq("uniqueId", uniqueId);
		}
		// When both ids match rows, ordering by id and taking one row returns the lower id; no
		// match gives null.
		return where.orderBy("id").setMaxRows(1).findOne();
	}

	public static Query<CmStatement> findByBank(BankSettings bank) {
		// Returns the query unrun so the caller decides how to fetch it. The filter goes through
		// the account's bank, so statements of every account of that bank are included.
		return DB.find(CmStatement.class).where().eq("account.bank", bank).orderBy("id").query();
	}

	// Account and types always filter. Each date bound filters only when it is not null, and
	// callers append ordering and limits.
	private static ExpressionList<CmStatement> whereTypes(Account account, Collection<Type> types, Date from, Date to) {
		final ExpressionList<CmStatement> where = DB.find(CmStatement.class).where().eq("account", account).in("type", types);
		if (from != null) {
			where.ge("creationDate", from);
		}
		if (to != null) {
			where.lt("creationDate", new Timestamp(to.getTime() + 24L * 60 * 60 * 1000));
		}
		return where;
	}

	public static Integer findCountStatements(Account account, Date from, Date to) {
		return whereTypes(account, StatementTypes, from, to).findCount();
	}

	/**
	 * A page of the account's statements between the dates (creation date), newest first unless
	 * ascending.
	 */
	public static PagedList<CmStatement> findStatements(Account account, int page, int pageSize, boolean ascending, Date from, Date to) {
		return paged(whereTypes(account, StatementTypes, from, to), page, pageSize, ascending);
	}

	public static PagedList<CmStatement> findDtiFiles(Account account, int page, int pageSize, boolean ascending, Date from, Date to) {
		// Includes LOGICAL_PAYMENT_FILE rows, which findStatements never returns.
		return paged(whereTypes(account, DtiTypesWithVirtual, from, to), page, pageSize, ascending);
	}

	private static PagedList<CmStatement> paged(ExpressionList<CmStatement> where, int page, int pageSize, boolean ascending) {
		final String order = ascending ? "creationDate asc, id asc" : "creationDate desc, id desc";
		// page is zero-based: page 2 with pageSize 20 skips 40 rows and returns rows 41 to 60.
		return where.orderBy(order).setFirstRow(page * pageSize).setMaxRows(pageSize).findPagedList();
	}

	private static CmStatement findNewest(Account account, Collection<Type> types, Date until) {
		// until goes in as the inclusive to bound, with no lower bound. The newest row is the one
		// with the latest creationDate, then the highest id.
		final ExpressionList<CmStatement> where = whereTypes(account, types, null, until);
		return where.orderBy("creationDate desc, id desc").setMaxRows(1).findOne();
	}

	/**
	 * The newest statement of the account created up to the date (any date when null).
	 */
	public static CmStatement findNewestStatement(Account account, Date until) {
		return findNewest(account, StatementTypes, until);
	}

	public static CmStatement findNewestAdvice(Account account, Date until) {
		return findNewest(account, AdviceTypes, until);
	}

	public static CmStatement findNewestNonCreditAdvice(Account account, Date until) {
		return findNewest(account, AdviceTypesWithoutCreditAdvices, until);
	}

	/**
	 * Closing balance per closing date from the account's statements; for a day with several
	 * statements the newest counts.
	 */
	public static Map<Date, BigDecimal> findBookingBalanceValueDateMap(Account account) {
		final Map<Date, BigDecimal> map = new TreeMap<>();
		// closingDate must not be null because a TreeMap with natural ordering rejects null keys.
		// Ascending creation order means a later statement for the same closing date overwrites
		// the earlier one: two statements closing on one day with 100 then 120 leave 120.
		for (CmStatement statement : whereTypes(account, StatementTypes, null, null).isNotNull("closingDate")
				.orderBy("creationDate asc, id asc").findList()) {
			map.put(statement.getClosingDate(), statement.getClosingBalance());
		}
		return map;
	}

	/**
	 * Ids of the statements of these types older than the date: by creation date, or with no
	 * booking on or after it (by booking or value date).
	 */
	public static Set<Integer> findOldStatementIds(CleanupDateType dateType, Date oldest, Collection<Type> types) {
		// Type ordinals are inlined through getRawTypes, and oldest is bound once as a named
		// parameter and used in both conditions. Every date type requires creation_date before
		// oldest.
		final StringBuilder sql = new StringBuilder("select s.id as id from cm_statement s where s.type in (")
				.append(getRawTypes(types)).append(") and s.creation_date < :oldest");
		if (dateType == CleanupDateType.BOOKING_DATE || dateType == CleanupDateType.VALUE_DATE) {
			// For booking or value date, a statement also needs no booking dated on or after
			// oldest. A statement without any bookings passes this check, and a null dateType adds
			// nothing.
			final String column = dateType == CleanupDateType.BOOKING_DATE ? "booking_date" : "value_date";
			sql.append(" and not exists (select 1 from cm_booking b where b.statement_id = s.id and b.").append(column).append(" >= :oldest)");
		}
		final SqlQuery query = DB.sqlQuery(sql.toString());
		query.setParameter("oldest", oldest);
		// LinkedHashSet keeps the order rows come back in and drops repeated ids.
		final Set<Integer> ids = new LinkedHashSet<>();
		for (SqlRow row : query.findList()) {
			ids.add(row.getInteger("id"));
		}
		return ids;
	}

	/**
	 * The ordinals of the types, comma-separated, for an SQL IN list.
	 */
	public static String getRawTypes(Collection<Type> types) {
		final StringBuilder sb = new StringBuilder();
		// The order follows the collection's iteration order; MT940 and CAMT053 give "0,4".
		for (Type type : types) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(type.ordinal());
		}
		// An empty collection gives -1 so the SQL IN list is never empty. No constant has that
		// ordinal, so no row matches.
		return sb.length() == 0 ? "-1" : sb.toString();
	}

	public void save() {
		DB.save(this);
	}

	// Each is-check reads only type, and a null type makes all of them false.
	public boolean isStatement() {
		return StatementTypes.contains(type);
	}

	public boolean isAdvice() {
		return AdviceTypes.contains(type);
	}

	public boolean isCreditAdvice() {
		return type == Type.CAMT054Advice;
	}

	public boolean isDtiFile() {
		return DtiTypesWithVirtual.contains(type);
	}

	public boolean isMT94xFormat() {
		return type == Type.MT940 || type == Type.MT942;
	}

	public boolean isCFONB120Format() {
		return type == Type.CFONB120;
	}

	public Currency getCurrency() {
		// A null code gives null without calling Currency.getInstance.
		return currencyCode == null ? null : Currency.getInstance(currencyCode);
	}

	public void setCurrency(Currency currency) {
		this.currencyCode = currency == null ? null : currency.getCurrencyCode();
	}

	/**
	 * The name of the format (type) the statement was read in.
	 */
	public String getFormatName() {
		// Returns the enum constant name, such as CAMT054Advice, or null when there is no type.
		return type == null ? null : type.name();
	}

	public int getCountBookings() {
		return countCredit + countDebit;
	}

	/**
	 * The sum of all bookings: the credits plus the debits (which are stored negative).
	 */
	public BigDecimal getTotalSum() {
		// Null sums count as zero. sumCredit 150.00 and sumDebit -40.00 give 110.00, and with both
		// null the result is BigDecimal.ZERO.
		final BigDecimal credit = sumCredit == null ? BigDecimal.ZERO : sumCredit;
		return sumDebit == null ? credit : credit.add(sumDebit);
	}

	/**
	 * The legal statement number where the bank gives one, otherwise the statement number.
	 */
	public Integer getStatementNumberToDisplay() {
		// legalNumber 12 and statementNumber 3 give 12. With legalNumber null the result is 3, and
		// it is null when both are null.
		return legalNumber != null ? legalNumber : statementNumber;
	}

	/**
	 * The number as printed, null without number; printers and labels add the page number
	 * themselves.
	 */
	public String getStatementNumberToPrint() {
		final Integer number = getStatementNumberToDisplay();
		return number == null ? null : number.toString();
	}

	public int getPageNumberAsInt() {
		return pageNumber == null ? 0 : pageNumber;
	}

	// Takes an Integer and stores it unchanged, null included.
	public void setPageNumberAsInt(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getId() {
		return id;
	}

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getMd5Hash() {
		return md5Hash;
	}

	public void setMd5Hash(String md5Hash) {
		this.md5Hash = md5Hash;
	}

	public WorkspaceFile getFile() {
		return file;
	}

	/**
	 * The hash of the stored file is kept with it: imports compare it to tell a changed file.
	 */
	public void setFile(WorkspaceFile file) {
		this.file = file;
		// A null file, or a file without a hash, leaves the previous md5Hash in place rather than
		// clearing it.
		if (file != null && file.getMd5Hash() != null) {
			this.md5Hash = file.getMd5Hash();
		}
	}

	public String getOriginalFilename() {
		return originalFilename;
	}

	public void setOriginalFilename(String originalFilename) {
		this.originalFilename = originalFilename;
	}

	public Integer getStatementNumber() {
		return statementNumber;
	}

	public void setStatementNumber(Integer statementNumber) {
		this.statementNumber = statementNumber;
	}

	public Integer getLegalNumber() {
		return legalNumber;
	}

	public void setLegalNumber(Integer legalNumber) {
		this.legalNumber = legalNumber;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public boolean isHasPages() {
		return hasPages;
	}

	public void setHasPages(boolean hasPages) {
		this.hasPages = hasPages;
	}

	public String getReference1() {
		return reference1;
	}

	public void setReference1(String reference1) {
		this.reference1 = reference1;
	}

	public String getReference2() {
		return reference2;
	}

	public void setReference2(String reference2) {
		this.reference2 = reference2;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public Timestamp getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Timestamp creationDate) {
		this.creationDate = creationDate;
	}

	public Date getOpeningDate() {
		return openingDate;
	}

	public void setOpeningDate(Date openingDate) {
		this.openingDate = openingDate;
	}

	public BigDecimal getOpeningBalance() {
		return openingBalance;
	}

	public void setOpeningBalance(BigDecimal openingBalance) {
		this.openingBalance = openingBalance;
	}

	public boolean isOpeningFinal() {
		return openingFinal;
	}

	public void setOpeningFinal(boolean openingFinal) {
		this.openingFinal = openingFinal;
	}

	public Date getClosingDate() {
		return closingDate;
	}

	public void setClosingDate(Date closingDate) {
		this.closingDate = closingDate;
	}

	public BigDecimal getClosingBalance() {
		return closingBalance;
	}

	public void setClosingBalance(BigDecimal closingBalance) {
		this.closingBalance = closingBalance;
	}

	public boolean isClosingFinal() {
		return closingFinal;
	}

	public void setClosingFinal(boolean closingFinal) {
		this.closingFinal = closingFinal;
	}

	public int getCountCredit() {
		return countCredit;
	}

	public void setCountCredit(int countCredit) {
		this.countCredit = countCredit;
	}

	public int getCountDebit() {
		return countDebit;
	}

	public void setCountDebit(int countDebit) {
		this.countDebit = countDebit;
	}

	public BigDecimal getSumCredit() {
		return sumCredit;
	}

	public void setSumCredit(BigDecimal sumCredit) {
		this.sumCredit = sumCredit;
	}

	public BigDecimal getSumDebit() {
		return sumDebit;
	}

	public void setSumDebit(BigDecimal sumDebit) {
		this.sumDebit = sumDebit;
	}

	public BigDecimal getMinCredit() {
		return minCredit;
	}

	public void setMinCredit(BigDecimal minCredit) {
		this.minCredit = minCredit;
	}

	public BigDecimal getMaxCredit() {
		return maxCredit;
	}

	public void setMaxCredit(BigDecimal maxCredit) {
		this.maxCredit = maxCredit;
	}

	public BigDecimal getMinDebit() {
		return minDebit;
	}

	public void setMinDebit(BigDecimal minDebit) {
		this.minDebit = minDebit;
	}

	public BigDecimal getMaxDebit() {
		return maxDebit;
	}

	public void setMaxDebit(BigDecimal maxDebit) {
		this.maxDebit = maxDebit;
	}

	public String getAdditionalInformation() {
		return additionalInformation;
	}

	public void setAdditionalInformation(String additionalInformation) {
		this.additionalInformation = additionalInformation;
	}
}
