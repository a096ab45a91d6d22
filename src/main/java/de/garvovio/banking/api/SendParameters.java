/*
 * Holds the per-bank transfer settings (order type, BTF, their Vop variants and SEPA scheme) for
 * each payment type, and answers lookups between payment types, handler keys and configured
 * transfer types. A static initializer registers every supported PmtType once, filling the group,
 * default-type, handler-key and BTF maps that all static lookups then only read. An instance is
 * built either from a stored PaymentTransferType row or purely from country defaults. Setters
 * change its values, and save() decides whether to insert, update or delete the stored row and
 * then pushes the new BTF and order type into the payment tables. The stored row exists only while
 * at least one value differs from the country default, so every getter falls back to that default
 * when no row or an empty value is found.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.api.sepa.SepaSchemeHandler;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentTemplate;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.User;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.h005.ServiceOptionStringType;
import de.garvovio.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Class that holds information about OrderType (FUL, OTH, etc.) and
 * BusinessTransactionFormat (BTF) according to a PmtType.
 */
public class SendParameters {

    /**
     * Groups used only as filter keys: each registered PmtType is put into exactly one group, and
     * callers pass a set of allowed groups to narrow the types they get back.
     */
    public enum PmtTypeGroup
    {
        SEPA,
        DTAZV,
        MT101,
        BBK,
        CFONB,
        SEPA_AT,
        SEPA_CH,
        BBK_OBSOLETE,
        SEPA_AT_FOREIGN,
        SEPA_AT_THM
    }

    /**
     * Every PmtType registered by initializeDefaultMaps; being a HashSet, its iteration order, and
     * so the order of lists built from it, is not fixed.
     */
    private final static Set<PaymentTransferType.PmtType> activePmtTypes = new HashSet<>();
    /**
     * Subset of the registered types that report supportsImport() and are registered as their own
     * default type.
     */
    private final static Set<PaymentTransferType.PmtType> importPmtTypes = new HashSet<>();
    /**
     * Group of each registered type; a type not registered here yields null, which no
     * allowed-group set built from the enum contains.
     */
    private final static Map<PaymentTransferType.PmtType, PmtTypeGroup> pmtTypeGroupMap = new HashMap<>();
    /**
     * Map to store combinations from default BTF values and order types of default configurations
     */
    private static final Map<String, String> btfOrderTypeMap = new HashMap<>();
    /**
     * Map to store combinations from order types and BTF values of default configurations
     */
    private static final Map<String, String> orderTypeBtfMap= new HashMap<>();
    /**
     * Fallback type for each registered type, for example SEPA_CONFIDENTAL_TRANSFER to
     * SEPA_TRANSFER; types registered with one argument map to themselves.
     */
    private static final Map<PaymentTransferType.PmtType, PaymentTransferType.PmtType> defaultPmtTypeMap = new HashMap<>();
    /**
     * Handler key to PmtType; the first type registered with a key stores itself, a later type
     * sharing the key overwrites it with its own default type.
     */
    private static final Map<String, PaymentTransferType.PmtType> handlerKeyPmtTypeMap = new HashMap<>();

    static {
        // Must run before any static lookup, because all the maps above start empty and are only
        // read afterwards.
        initializeDefaultMaps();
    }

    /**
     * Fixed for the instance; the other values are the settings for this one type.
     */
    private final PaymentTransferType.PmtType pmtType;
    /**
     * Current order type, changed by setOrderType; compared with originalOrderType in save to
     * detect edits.
     */
    private String orderType;
    /**
     * Value as loaded or as of the last save; save resets it so a repeated save without edits
     * writes nothing.
     */
    private String originalOrderType;
    /**
     * Country default, used both as fallback for an empty stored value and to decide in save
     * whether the row can be deleted.
     */
    private final String defaultOrderType;
    private String orderTypeVop;
    private String originalOrderTypeVop;
    private final String defaultOrderTypeVop;
    private String btf;
    private String originalBtf;
    private final String defaultBtf;
    private String btfVop;
    private String originalBtfVop;
    private final String defaultBtfVop;
    private PaymentTransferType.Scheme scheme;
    private PaymentTransferType.Scheme originalScheme;
    private final PaymentTransferType.Scheme defaultScheme;
    /**
     * Stored row for this bank and type, or null while the bank uses only defaults; save may
     * create or delete it.
     */
    private PaymentTransferType paymentSendType;

    /**
     * Builds the settings from a stored row; an empty order type or BTF falls back to the country
     * default, but the original keeps the stored empty string, so the next save sees a change and
     * writes the default or deletes the row.
     */
    private SendParameters(final PaymentTransferType paymentSendType, final String countryCode) {
        this.paymentSendType = paymentSendType;
        this.pmtType = paymentSendType.getPmtType();

        this.defaultOrderType = SendParameterUtil.getDefaultOrderType(this.pmtType, countryCode);
        // Trimmed before the empty check, so a value of only spaces also falls back to the
        // default.
        this.orderType = paymentSendType.getOrderType().trim();
        this.originalOrderType = this.orderType;
        if (this.orderType.equals("")) {
            this.orderType = this.defaultOrderType;
        }

        this.defaultOrderTypeVop = SendParameterUtil.getDefaultOrderTypeVop(this.pmtType, countryCode);
        // Not trimmed, and null is accepted here; both null and empty fall back to the default.
        this.orderTypeVop = paymentSendType.getOrderTypeVop();
        this.originalOrderTypeVop = this.orderTypeVop;
        if (this.orderTypeVop == null || this.orderTypeVop.equals("")) {
            this.orderTypeVop = this.defaultOrderTypeVop;
        }

        this.defaultBtf = SendParameterUtil.getDefaultBTF(this.pmtType, countryCode);
        this.btf = paymentSendType.getBtf().trim();
        this.originalBtf = this.btf;
        if (this.btf == null || this.btf.equals("")) {
            this.btf = this.defaultBtf;
        }

        this.defaultBtfVop = SendParameterUtil.getDefaultBTFVop(this.pmtType, countryCode);
        this.btfVop = paymentSendType.getBtfVop();
        this.originalBtfVop = this.btfVop;
        if (this.btfVop == null || this.btfVop.equals("")) {
            this.btfVop = this.defaultBtfVop;
        }

        // A NONE scheme is replaced by the default before the original is captured, so unlike an
        // empty order type it does not count as an edit in save.
        this.defaultScheme = SepaSchemeHandler.getDefaultScheme(this.pmtType, countryCode);
        this.scheme = paymentSendType.getScheme();
        if (PaymentTransferType.Scheme.NONE.equals(this.scheme)) {
            this.scheme = this.defaultScheme;
        }
        this.originalScheme = this.scheme;
    }

    /**
     * Builds the settings for a type with no stored row; current, original and default are all the
     * same, so save does nothing until a setter changes a value.
     */
    private SendParameters(final PaymentTransferType.PmtType pmtType, final String countryCode) {
        this.paymentSendType = null;
        this.pmtType = pmtType;
        this.orderType = SendParameterUtil.getDefaultOrderType(pmtType, countryCode);
        this.originalOrderType = this.orderType;
        this.defaultOrderType = this.orderType;
        this.orderTypeVop = SendParameterUtil.getDefaultOrderTypeVop(pmtType, countryCode);
        this.originalOrderTypeVop = this.orderTypeVop;
        this.defaultOrderTypeVop = this.orderTypeVop;
        this.btf = SendParameterUtil.getDefaultBTF(pmtType, countryCode);
        this.originalBtf = this.btf;
        this.defaultBtf = this.btf;
        this.btfVop = SendParameterUtil.getDefaultBTFVop(pmtType, countryCode);
        this.originalBtfVop = this.btfVop;
        this.defaultBtfVop = this.btfVop;

        this.scheme = SepaSchemeHandler.getDefaultScheme(pmtType, countryCode);
        this.originalScheme = this.scheme;
        this.defaultScheme = this.scheme;
    }

    /**
     * Writes only when a value differs from what was loaded or last saved. With no row a new one
     * is inserted; if every value now equals the country default the row is deleted; otherwise the
     * row is updated. orderType and btf must be non-null here, since they are compared with
     * equals, while the Vop values and scheme may be null.
     */
    public void save(final BankSettings bank) {
        // Example: default order type A loaded with no row; setOrderType("B") makes this true and
        // inserts a row; a later setOrderType("A") is true again and, all values matching
        // defaults, deletes the row.
        if (!this.orderType.equals(this.originalOrderType)
                || !this.btf.equals(this.originalBtf)
                || !Objects.equals(this.orderTypeVop, this.originalOrderTypeVop)
                || !Objects.equals(this.btfVop, this.originalBtfVop)
                || schemesDiffer(this.scheme, this.originalScheme)) {
            // No stored row yet: the current values are inserted, even though the scheme is set
            // only after construction.
            if (this.paymentSendType == null) {
                this.paymentSendType = new PaymentTransferType(bank, this.pmtType, this.orderType, this.btf, this.orderTypeVop, this.btfVop);
                this.paymentSendType.setScheme(this.scheme);
                this.paymentSendType.save();
            }
            else if (this.orderType.equals(this.defaultOrderType)
                    && this.btf.equals(this.defaultBtf)
                    && Objects.equals(this.orderTypeVop, this.defaultOrderTypeVop)
                    && Objects.equals(this.btfVop, this.defaultBtfVop)
                    && !schemesDiffer(this.scheme, this.defaultScheme)) {
                // Dropping the row instead of storing defaults keeps the rule that a missing row
                // means "use the country default", which the static getters rely on.
                this.paymentSendType.delete();
                this.paymentSendType = null;
            }
            else {
                // Some value still differs from the default, so every field is copied onto the
                // existing row before the update.
                this.paymentSendType.setBtf(this.btf);
                this.paymentSendType.setOrderType(this.orderType);
                this.paymentSendType.setBtfVop(this.btfVop);
                this.paymentSendType.setOrderTypeVop(this.orderTypeVop);
                this.paymentSendType.setScheme(this.scheme);
                this.paymentSendType.update();
            }
	        // Runs after insert, update and delete alike, so stored payments follow the new
	        // non-Vop BTF and order type; the Vop values are not propagated.
	        updatePaymentTables(bank, this.pmtType, this.btf, this.orderType);
            Send.updateFileTypeOfEbics25Orders(bank, this.pmtType, this.btf);
	        // Originals are reset only after all writes, so the same values count as unchanged on
	        // the next save.
	        this.originalOrderType = this.orderType;
            this.originalBtf = this.btf;
            this.originalOrderTypeVop = this.orderTypeVop;
            this.originalBtfVop = this.btfVop;
            this.originalScheme = this.scheme;
        }
    }

    /**
     * Null-safe comparison of two schemes.
     *
     * @param currentScheme The actual scheme
     * @param comparingScheme Scheme than the current scheme should be compare to
     * @return flag that shows if the two given schemes differ
     */
    private boolean schemesDiffer(PaymentTransferType.Scheme currentScheme, PaymentTransferType.Scheme comparingScheme) {
        // Two nulls are equal; a null and a non-null scheme differ; otherwise equals decides.
        if (currentScheme == null) {
            return comparingScheme != null;
        }
        else {
            return !currentScheme.equals(comparingScheme);
        }
    }

    /**
     * Applies one BTF and order type to open payments, periodic payments and payment templates of
     * the bank for the given type. The order type length is checked after trimming: a value such
     * as "ABCD" becomes "FUL", while "ABC" is passed on as given.
     */
    private static void updatePaymentTables(final BankSettings bank, final PaymentTransferType.PmtType pmtType, final String btf, String orderType) {
        // order types longer than three characters are stored as FUL
        if (orderType != null && orderType.trim().length() > 3) {
            orderType = "FUL";
        }
        OpenPayment.updateFileTypeAndOrderType(bank, pmtType, btf, orderType);
        PeriodicPayment.updateFileTypeAndOrderType(bank, pmtType, btf, orderType);
        PaymentTemplate.updateFileTypeAndOrderType(bank, pmtType, btf, orderType);
    }

    /**
     * After a bank's country code changed, moves stored payments of types without their own row to
     * the new country's defaults. Both codes must be exactly two characters after trimming: "DE"
     * to "AT" runs, while an old code of "" or "DEU" skips everything.
     */
    public static void updateDefaultTransferTypesInPaymentTables(final BankSettings bank, String oldCountryCode) {
        String countryCode = StringUtils.checkNullAndTrim(bank.getCountryCode());
        oldCountryCode = StringUtils.checkNullAndTrim(oldCountryCode);

        if (oldCountryCode.length() == 2 && countryCode.length() == 2 && !oldCountryCode.equals(countryCode)) {
            final Map<PaymentTransferType.PmtType, PaymentTransferType> paymentSendTypeMap = PaymentTransferType.findMapByBank(bank);
            for (final PaymentTransferType.PmtType pmtType : activePmtTypes) {
                // Types with a stored row keep their configured values, so only default-driven
                // types are touched.
                if (paymentSendTypeMap.get(pmtType) == null) {
                    String oldDefaultOrderType = SendParameterUtil.getDefaultOrderType(pmtType, oldCountryCode);
                    String oldDefaultBTF = SendParameterUtil.getDefaultBTF(pmtType, oldCountryCode);
                    String defaultOrderType = SendParameterUtil.getDefaultOrderType(pmtType, countryCode);
                    String defaultBTF = SendParameterUtil.getDefaultBTF(pmtType, countryCode);
                    // Only the non-Vop order type and BTF are compared; if both defaults stay the
                    // same for the new country, nothing is written.
                    if (!defaultOrderType.equals(oldDefaultOrderType) || !defaultBTF.equals(oldDefaultBTF)) {
                        updatePaymentTables(bank, pmtType, defaultBTF, defaultOrderType);
                    }
                }
            }
        }
    }

    public PaymentTransferType.PmtType getPmtType() {
        return this.pmtType;
    }

    public String getOrderType() {
        return this.orderType;
    }

    /**
     * No trimming or validation; save later compares this value with equals, so it must not be
     * null by then.
     */
    public void setOrderType(final String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeVop() {
        return this.orderTypeVop;
    }

    public void setOrderTypeVop(final String orderTypeVop) {
        this.orderTypeVop = orderTypeVop;
    }

    public String getBtf() {
        return this.btf;
    }

    /**
     * Same rule as setOrderType: a null BTF makes save fail on its equals comparison.
     */
    public void setBtf(final String btf) {
        this.btf = btf;
    }

    public String getBtfVop() {
        return this.btfVop;
    }

    public void setBtfVop(final String btfVop) {
        this.btfVop = btfVop;
    }

    /**
     * Falls back to the country default when the current scheme is null.
     */
    public PaymentTransferType.Scheme getScheme() {
        if (this.scheme != null) {
            return this.scheme;
        }
        else {
            return this.defaultScheme;
        }
    }

    /**
     * A null argument restores the country default instead of clearing the scheme.
     */
    public void setScheme(PaymentTransferType.Scheme scheme) {
        if (scheme != null) {
            this.scheme = scheme;
        }
        else {
            this.scheme = this.defaultScheme;
        }
    }

    /**
     * Returns one entry per registered type whose group is in allowedGroups, built from the stored
     * row when one exists and from country defaults otherwise; the order follows the HashSet and
     * is not stable. An empty allowed set yields an empty list.
     */
    public static List<SendParameters> getSendParameters(final BankSettings bank, final Set<PmtTypeGroup> allowedGroups) {
        final List<SendParameters> sendParametersList = new ArrayList<>();
        final Map<PaymentTransferType.PmtType, PaymentTransferType> paymentSendTypeMap = PaymentTransferType.findMapByBank(bank);
        for (final PaymentTransferType.PmtType pmtType : activePmtTypes) {
            if (allowedGroups.contains(pmtTypeGroupMap.get(pmtType))) {
                SendParameters sendParameters;
                if (paymentSendTypeMap.containsKey(pmtType)) {
                    sendParameters = new SendParameters(paymentSendTypeMap.get(pmtType), bank.getCountryCode());
                }
                else {
                    sendParameters = new SendParameters(pmtType, bank.getCountryCode());
                }
                sendParametersList.add(sendParameters);
            }
        }
        return sendParametersList;
    }

    /**
     * Unlike getSendParameters, follows the caller's list and order without group filtering or a
     * check that the type is registered; a type listed twice yields two independent entries.
     */
    public static List<SendParameters> getSendParametersForPmtTypes(final BankSettings bank, final List<PaymentTransferType.PmtType> pmtTypes) {
        final List<SendParameters> sendParametersList = new ArrayList<>();
        final Map<PaymentTransferType.PmtType, PaymentTransferType> paymentSendTypeMap = PaymentTransferType.findMapByBank(bank);
        for (final PaymentTransferType.PmtType pmtType : pmtTypes) {
            if (paymentSendTypeMap.containsKey(pmtType)) {
                sendParametersList.add(new SendParameters(paymentSendTypeMap.get(pmtType), bank.getCountryCode()));
            }
            else {
                sendParametersList.add(new SendParameters(pmtType, bank.getCountryCode()));
            }
        }
        return sendParametersList;
    }

    /**
     * Only types that support import and are their own default, narrowed to the allowed groups.
     */
    public static Set<PaymentTransferType.PmtType> getPmtTypesForImport(final Set<PmtTypeGroup> allowedGroups) {
        return getAllowedPmtTypes(importPmtTypes, allowedGroups);
    }

    /**
     * All registered types in the allowed groups, regardless of import support.
     */
    public static Set<PaymentTransferType.PmtType> getPmtTypesForFilter(final Set<PmtTypeGroup> allowedGroups) {
        return getAllowedPmtTypes(activePmtTypes, allowedGroups);
    }

    /**
     * Returns a new set, so callers may modify it without affecting the static sets.
     */
    private static Set<PaymentTransferType.PmtType> getAllowedPmtTypes(final Collection<PaymentTransferType.PmtType> pmtTypes, final Set<PmtTypeGroup> allowedGroups) {
        final Set<PaymentTransferType.PmtType> allowedPmtTypes = new HashSet<>();
        for (final PaymentTransferType.PmtType pmtType : pmtTypes) {
            if (allowedGroups.contains(pmtTypeGroupMap.get(pmtType))) {
                allowedPmtTypes.add(pmtType);
            }
        }
        return allowedPmtTypes;
    }

    /**
     * Registration order matters for handlerKeyPmtTypeMap and btfOrderTypeMap. For a shared
     * handler key, only the first registration stores itself and later ones store their default
     * type. For a shared default BTF, the last registration wins. Moving a line can therefore
     * change what handler-key and BTF lookups return.
     */
    private static void initializeDefaultMaps() {
        addToDefaultMaps(PaymentTransferType.PmtType.SEPA_TRANSFER, PmtTypeGroup.SEPA);
        addToDefaultMaps(PaymentTransferType.PmtType.SEPA_CONFIDENTAL_TRANSFER, PaymentTransferType.PmtType.SEPA_TRANSFER, PmtTypeGroup.SEPA);
        addToDefaultMaps(PaymentTransferType.PmtType.SEPA_URGENT_CONFIDENTAL_TRANSFER, PaymentTransferType.PmtType.SEPA_URGENT_TRANSFER, PmtTypeGroup.SEPA);
        addToDefaultMaps(PaymentTransferType.PmtType.SEPA_URGENT_TRANSFER, PmtTypeGroup.SEPA);
        addToDefaultMaps(PaymentTransferType.PmtType.SEPA_INSTANT_TRANSFER, PmtTypeGroup.SEPA);
        addToDefaultMaps(PaymentTransferType.PmtType.SEPA_FOREIGN_CURRENCY_TRANSFER, PaymentTransferType.PmtType.SEPA_TRANSFER, PmtTypeGroup.SEPA);
        addToDefaultMaps(PaymentTransferType.PmtType.SEPA_FOREIGN_TRANSFER, PmtTypeGroup.SEPA);
        addToDefaultMaps(PaymentTransferType.PmtType.SEPA_URGENT_FOREIGN_TRANSFER, PaymentTransferType.PmtType.SEPA_FOREIGN_TRANSFER, PmtTypeGroup.SEPA);
        addToDefaultMaps(PaymentTransferType.PmtType.SEPA_CORE_DIRECT_DEBIT, PmtTypeGroup.SEPA);
        addToDefaultMaps(PaymentTransferType.PmtType.SEPA_B2B_DIRECT_DEBIT, PmtTypeGroup.SEPA);
        addToDefaultMaps(PaymentTransferType.PmtType.DTAZV_TRANSFER, PmtTypeGroup.DTAZV);
        addToDefaultMaps(PaymentTransferType.PmtType.MT101_TRANSFER, PmtTypeGroup.MT101);
        addToDefaultMaps(PaymentTransferType.PmtType.C55_CALLBACK, PmtTypeGroup.SEPA);
        addToDefaultMaps(PaymentTransferType.PmtType.C55_SDD_CALLBACK, PmtTypeGroup.SEPA);

        addToDefaultMaps(PaymentTransferType.PmtType.SWISS_DOMESTIC_TRANSFER_3, PmtTypeGroup.SEPA_CH);

        addToDefaultMaps(PaymentTransferType.PmtType.AUSTRIAN_TAX_PAYMENT, PaymentTransferType.PmtType.SEPA_TRANSFER, PmtTypeGroup.SEPA_AT);
        addToDefaultMaps(PaymentTransferType.PmtType.AUSTRIAN_URGENT_TAX_PAYMENT, PaymentTransferType.PmtType.SEPA_URGENT_TRANSFER, PmtTypeGroup.SEPA_AT);
        addToDefaultMaps(PaymentTransferType.PmtType.AUSTRIAN_POSTBAR_PAYMENT, PaymentTransferType.PmtType.SEPA_TRANSFER, PmtTypeGroup.SEPA_AT);
        // Passing the type as its own default is the same as the two-argument form; it becomes an
        // import type if it supports import.
        addToDefaultMaps(PaymentTransferType.PmtType.AUSTRIAN_FOREIGN, PaymentTransferType.PmtType.AUSTRIAN_FOREIGN, PmtTypeGroup.SEPA_AT_FOREIGN);
        addToDefaultMaps(PaymentTransferType.PmtType.AUSTRIAN_FOREIGN_SEPA_CHEQUE, PaymentTransferType.PmtType.AUSTRIAN_FOREIGN, PmtTypeGroup.SEPA_AT_FOREIGN);

        addToDefaultMaps(PaymentTransferType.PmtType.SEPA_FOREIGN_CHEQUE, PaymentTransferType.PmtType.SEPA_FOREIGN_TRANSFER, PmtTypeGroup.SEPA);

        addToDefaultMaps(PaymentTransferType.PmtType.RELAY_TRANSFER, PmtTypeGroup.SEPA);
        addToDefaultMaps(PaymentTransferType.PmtType.BBK_HBV_FOREIGN_TRANSFER_EUR, PmtTypeGroup.BBK);
        addToDefaultMaps(PaymentTransferType.PmtType.BBK_HBV_FOREIGN_TRANSFER_NON_EUR, PmtTypeGroup.BBK);
        addToDefaultMaps(PaymentTransferType.PmtType.BBK_HBV_DOMESTIC_SWIFT_TRANSFER, PmtTypeGroup.BBK);
        addToDefaultMaps(PaymentTransferType.PmtType.CFONB320_TRANSFER, PmtTypeGroup.CFONB);
        addToDefaultMaps(PaymentTransferType.PmtType.CFONB160_TRANSFER, PmtTypeGroup.CFONB);
        addToDefaultMaps(PaymentTransferType.PmtType.CFONB160_URGENT_TRANSFER, PmtTypeGroup.CFONB);
        addToDefaultMaps(PaymentTransferType.PmtType.CFONB160_DIRECT_DEBIT, PmtTypeGroup.CFONB);
        addToDefaultMaps(PaymentTransferType.PmtType.CFONB160_URGENT_DIRECT_DEBIT, PmtTypeGroup.CFONB);
        addToDefaultMaps(PaymentTransferType.PmtType.CFONB160_BILL_OF_EXCHANGE, PmtTypeGroup.CFONB);

        addToDefaultMaps(PaymentTransferType.PmtType.AT_THM_PAYMENTS, PmtTypeGroup.SEPA_AT_THM);
        addToDefaultMaps(PaymentTransferType.PmtType.AT_THM_INST_PAYMENTS, PmtTypeGroup.SEPA_AT_THM);
        addToDefaultMaps(PaymentTransferType.PmtType.AT_THM_NSEP_PAYMENTS, PmtTypeGroup.SEPA_AT_THM);
    }

    /**
     * Registers a type that is its own default.
     */
    private static void addToDefaultMaps(final PaymentTransferType.PmtType pmtType, final PmtTypeGroup group) {
        addToDefaultMaps(pmtType, pmtType, group);
    }

    /**
     * Records the group, the default type, the import eligibility and both handler-key/BTF
     * directions for one type. The BTF used here is computed without a country code, so these maps
     * hold country-independent defaults only.
     */
    private static void addToDefaultMaps(final PaymentTransferType.PmtType pmtType, final PaymentTransferType.PmtType defaultPmtType, final PmtTypeGroup group) {
        final String handlerKey = pmtType.getHandlerKey();
        final String btf = SendParameterUtil.getDefaultBTF(pmtType, null);
        activePmtTypes.add(pmtType);
        pmtTypeGroupMap.put(pmtType, group);
        // A type that falls back to another type is never offered for import, even if it supports
        // import itself.
        if (pmtType.supportsImport() && pmtType.equals(defaultPmtType)) {
            importPmtTypes.add(pmtType);
        }
        defaultPmtTypeMap.put(pmtType, defaultPmtType);
        // Example: if a later type shares a key already present, the key is repointed to that
        // type's default, so SEPA_CONFIDENTAL_TRANSFER would map the shared key to SEPA_TRANSFER.
        if (handlerKeyPmtTypeMap.containsKey(handlerKey)) {
            handlerKeyPmtTypeMap.put(handlerKey, defaultPmtType);
        }
        else {
            handlerKeyPmtTypeMap.put(handlerKey, pmtType);
        }
        // Both maps are overwritten on a repeated key, so with duplicates they need not be inverse
        // of each other.
        btfOrderTypeMap.put(btf, handlerKey);
        orderTypeBtfMap.put(handlerKey, btf);
    }

    /**
     * Returns null for a key that no registered type produced.
     */
    public static PaymentTransferType.PmtType getPmtTypeFromHandlerKey(final String handlerKey) {
        return handlerKeyPmtTypeMap.get(handlerKey);
    }

    /**
     * Resolves the handler key to a type and then to that bank's BTF; null for an unknown key
     * instead of a default.
     */
    public static String getBTFFromHandlerKey(final BankSettings bank, final String handlerKey) {
        PaymentTransferType.PmtType pmtType = handlerKeyPmtTypeMap.get(handlerKey);
        if (pmtType != null) {
            return getBTF(bank, pmtType);
        }
        return null;
    }

    /**
     * Uses the stored BTF when non-empty, otherwise the default for the bank's country; with a
     * null bank the country code passed on is null.
     */
    public static String getBTF(final BankSettings bank, final PaymentTransferType.PmtType pmtType) {
        final PaymentTransferType vo = PaymentTransferType.findByBankAndPmtType(bank, pmtType);
        if (vo != null) {
            final String btf = vo.getBtf();
            if (btf != null && !btf.equals("")) {
                return btf;
            }
        }
        return SendParameterUtil.getDefaultBTF(pmtType, bank != null ? bank.getCountryCode() : null);
    }

    public static String getDefaultBTF(final PaymentTransferType.PmtType pmtType, final String countryCode) {
        return SendParameterUtil.getDefaultBTF(pmtType, countryCode);
    }

    /**
     * Same resolution as getBTFFromHandlerKey, but for the Vop BTF.
     */
    public static String getBTFVopFromHandlerKey(final BankSettings bank, final String handlerKey) {
        PaymentTransferType.PmtType pmtType = handlerKeyPmtTypeMap.get(handlerKey);
        if (pmtType != null) {
            return getBTFVop(bank, pmtType);
        }
        return null;
    }

    /**
     * Stored non-empty Vop BTF first, otherwise the country default for the Vop BTF.
     */
    public static String getBTFVop(final BankSettings bank, final PaymentTransferType.PmtType pmtType) {
        final PaymentTransferType vo = PaymentTransferType.findByBankAndPmtType(bank, pmtType);
        if (vo != null) {
            final String btfVop = vo.getBtfVop();
            if (btfVop != null && !btfVop.equals("")) {
                return btfVop;
            }
        }
        return SendParameterUtil.getDefaultBTFVop(pmtType, bank != null ? bank.getCountryCode() : null);
    }

    public static String getDefaultBTFVop(final PaymentTransferType.PmtType pmtType, final String countryCode) {
        return SendParameterUtil.getDefaultBTFVop(pmtType, countryCode);
    }

    /**
     * Same resolution as getBTFFromHandlerKey, but yields the order type.
     */
    public static String getOrderTypeFromHandlerKey(final BankSettings bank, final String handlerKey) {
        PaymentTransferType.PmtType pmtType = handlerKeyPmtTypeMap.get(handlerKey);
        if (pmtType != null) {
            return getOrderType(bank, pmtType);
        }
        return null;
    }

    /**
     * Stored non-empty order type first, otherwise the country default; unlike the constructor,
     * the stored value is not trimmed.
     */
    public static String getOrderType(final BankSettings bank, final PaymentTransferType.PmtType pmtType) {
        final PaymentTransferType vo = PaymentTransferType.findByBankAndPmtType(bank, pmtType);
        if (vo != null) {
            final String orderType = vo.getOrderType();
            if (orderType != null && !orderType.equals("")) {
                return orderType;
            }
        }
        return SendParameterUtil.getDefaultOrderType(pmtType, bank != null ? bank.getCountryCode() : null);
    }

    public static String getDefaultOrderType(final PaymentTransferType.PmtType pmtType, final String countryCode) {
        return SendParameterUtil.getDefaultOrderType(pmtType, countryCode);
    }

    /**
     * Same resolution as getBTFFromHandlerKey, but yields the Vop order type.
     */
    public static String getOrderTypeVopFromHandlerKey(final BankSettings bank, final String handlerKey) {
        PaymentTransferType.PmtType pmtType = handlerKeyPmtTypeMap.get(handlerKey);
        if (pmtType != null) {
            return getOrderTypeVop(bank, pmtType);
        }
        return null;
    }

    /**
     * Stored non-empty Vop order type first, otherwise the country default.
     */
    public static String getOrderTypeVop(final BankSettings bank, final PaymentTransferType.PmtType pmtType) {
        final PaymentTransferType vo = PaymentTransferType.findByBankAndPmtType(bank, pmtType);
        if (vo != null) {
            final String orderTypeVop = vo.getOrderTypeVop();
            if (orderTypeVop != null && !orderTypeVop.equals("")) {
                return orderTypeVop;
            }
        }
        return SendParameterUtil.getDefaultOrderTypeVop(pmtType, bank != null ? bank.getCountryCode() : null);
    }

    public static String getDefaultOrderTypeVop(final PaymentTransferType.PmtType pmtType, final String countryCode) {
        return SendParameterUtil.getDefaultOrderTypeVop(pmtType, countryCode);
    }

    /**
     * Banks on protocol H005 or newer are addressed by BTF, older ones by order type; the bank
     * must be non-null because its protocol is read.
     */
    public static String getTransferTypeFromHandlerKey(final BankSettings bank, final String handlerKey) {
        if (BankUtils.isProtocolH005OrNewer(bank.getProtocolVersion())) {
            return getBTFFromHandlerKey(bank, handlerKey);
        }
        return getOrderTypeFromHandlerKey(bank, handlerKey);
    }

    /**
     * Same protocol switch as getTransferTypeByBank, for the Vop variant.
     */
    public static String getTransferTypeVopByBank(final BankSettings bank, final PaymentTransferType.PmtType pmtType) {
        if (BankUtils.isProtocolH005OrNewer(bank.getProtocolVersion())) {
            return getBTFVop(bank, pmtType);
        }
        return getOrderTypeVop(bank, pmtType);
    }

    /**
     * Central switch between BTF and order type; the id and account overloads below all end here.
     */
    public static String getTransferTypeByBank(final BankSettings bank, final PaymentTransferType.PmtType pmtType) {
        if (BankUtils.isProtocolH005OrNewer(bank.getProtocolVersion())) {
            return getBTF(bank, pmtType);
        }
        return getOrderType(bank, pmtType);
    }

    /**
     * Loads the bank by id; a null id or an id with no bank yields null rather than a default.
     */
    public static String getTransferTypeByBank(final Integer bankId, final PaymentTransferType.PmtType pmtType) {
        if (bankId != null) {
            final BankSettings bank = DB.find(BankSettings.class).where().eq("id", bankId).findOne();
            if (bank != null) {
                return SendParameters.getTransferTypeByBank(bank, pmtType);
            }
        }
        return null;
    }

    /**
     * Parses the id first; a non-numeric value such as "12a" yields null instead of an exception.
     */
    public static String getTransferTypeByBank(final String bankId, final PaymentTransferType.PmtType pmtType) {
        if (bankId == null) {
            return null;
        }
        Integer bankIdNumeric;
        try {
            bankIdNumeric = Integer.parseInt(bankId);
        } catch (NumberFormatException nfe) {
            return null;
        }
        return SendParameters.getTransferTypeByBank(bankIdNumeric, pmtType);
    }

    /**
     * Null account or an account without a bank yields null.
     */
    public static String getTransferTypeByAccount(final Account account, final PaymentTransferType.PmtType pmtType) {
        if (account != null) {
            final BankSettings bank = account.getBank();
            if (bank != null) {
                return SendParameters.getTransferTypeByBank(bank, pmtType);
            }
        }
        return null;
    }

    /**
     * Loads the account by id; returns null when the id is null or nothing is found.
     */
    public static String getTransferTypeByAccount(final Integer accountId, final PaymentTransferType.PmtType pmtType) {
        if (accountId != null) {
            final Account account = DB.find(Account.class).where().eq("id", accountId).findOne();
            if (account != null) {
                return SendParameters.getTransferTypeByAccount(account, pmtType);
            }
        }
        return null;
    }

    /**
     * Non-numeric ids yield null, as in the string overload for banks.
     */
    public static String getTransferTypeByAccount(final String accountId, final PaymentTransferType.PmtType pmtType) {
        if (accountId == null) {
            return null;
        }
        Integer accountIdNumeric;
        try {
            accountIdNumeric = Integer.parseInt(accountId);
        } catch (NumberFormatException nfe) {
            return null;
        }
        return SendParameters.getTransferTypeByAccount(accountIdNumeric, pmtType);
    }

    /**
     * Collects the transfer type for every bank of the user and, for types that support Vop,
     * appends all Vop variants after them. Example: two banks and a Vop type give four entries:
     * bank one, bank two, bank one Vop, bank two Vop. Duplicates across banks are kept.
     */
    public static String[] getTransferTypesForUser(User user, PaymentTransferType.PmtType pmtType) {
        List<BankUser> bankUsers = BankUser.findBanksForUser(user);
        List<String> transferTypes = new ArrayList<>(bankUsers.stream().map(bu -> SendParameters.getTransferTypeByBank(bu.getBank(), pmtType)).toList());
        if (pmtType.supportsVop()) {
            transferTypes.addAll(bankUsers.stream().map(bu -> SendParameters.getTransferTypeVopByBank(bu.getBank(), pmtType)).toList());
        }
        return transferTypes.toArray(new String[0]);
    }

    /**
     * One entry for the bank, plus a second with the Vop variant when the type supports Vop.
     */
    public static String[] getTransferTypesForBank(BankSettings bank, PaymentTransferType.PmtType pmtType) {
        List<String> transferTypes = new ArrayList<>();
        transferTypes.add(SendParameters.getTransferTypeByBank(bank, pmtType));
        if (pmtType.supportsVop()) {
            transferTypes.add(SendParameters.getTransferTypeVopByBank(bank, pmtType));
        }
        return transferTypes.toArray(new String[0]);
    }

    /**
     * Accepts the transfer type when it equals the bank's configured value or, for a type that
     * supports Vop, the configured Vop value; otherwise throws with the configured value.
     * transferType must be non-null since equals is called on it.
     */
    public static void checkTransferType(String transferType, BankSettings bank, PaymentTransferType.PmtType pmtType, Locale locale) throws WrongTransferTypeException {
        String configuredTransferType = getTransferTypeByBank(bank, pmtType);
        if (!transferType.equals(configuredTransferType) && (pmtType == null || !pmtType.supportsVop() || !transferType.equals(getTransferTypeVopByBank(bank, pmtType)))) {
            throw new WrongTransferTypeException(transferType, configuredTransferType, bank, pmtType, locale);
        }
    }

    /**
     * Country-independent default, equal to getDefaultBTF(pmtType, null).
     */
    @Deprecated
    public static String getDefaultBtf(final PaymentTransferType.PmtType pmtType) {
        return SendParameterUtil.getDefaultBTF(pmtType, null);
    }

    /**
     * get PmtType(s) for transfer type of send-order
     * @param bank request bank
     * @param transferType configured order-type or BTF of the configured send-order
     * @return matching pmtType
     */
    public static Set<PaymentTransferType.PmtType> getPmtTypes(final BankSettings bank, final String transferType) {
        // Stored rows and the country code are read once; each registered type is then matched
        // against them.
        final Map<PaymentTransferType.PmtType, PaymentTransferType> pmtTypePaymentTransferTypeMap = PaymentTransferType.findMapByBank(bank);
        final String countryCode = bank.getCountryCode();
        final Set<PaymentTransferType.PmtType> pmtTypes = new HashSet<>();
        // The string decides whether BTF or order-type columns are compared for all types.
        final boolean isBTF = BTFTranslator.isBTFString(transferType);
        final RestrictedServiceType rst = isBTF ? BTFTranslator.convertFromStringToBTF(transferType).getService() : null;
        // For a BTF whose service BTFTranslator reports as VOO, otherBTF is the same BTF with the
        // VOO suffix toggled by reverseVOO, so both variants can match; for other input it stays
        // null.
        final String otherBTF = rst != null && BTFTranslator.isVOO(rst) ? reverseVOO(rst).toString() : null;
        for (final PaymentTransferType.PmtType pmtType : activePmtTypes) {
            if (pmtTypePaymentTransferTypeMap.containsKey(pmtType)) {
                PaymentTransferType vo = pmtTypePaymentTransferTypeMap.get(pmtType);
                // First the main value of the stored row: BTF or order type, depending on the
                // input form.
                if (transferType.equals(isBTF ? vo.getBtf() : vo.getOrderType())) {
                    pmtTypes.add(pmtType);
                }
                else if (otherBTF != null && otherBTF.equals(vo.getBtfVop())) {
                    pmtTypes.add(pmtType);
                }
                else if (pmtType.supportsVop() && transferType.equals(isBTF ? vo.getBtfVop() : vo.getOrderTypeVop())) {
                    pmtTypes.add(pmtType);
                }
            }
            else {
                // Types without a row are compared with the country defaults in the same three
                // steps; here the toggled counterpart is checked against the main default, not the
                // Vop default.
                String defaultSendType = (isBTF ? SendParameterUtil.getDefaultBTF(pmtType, countryCode) : SendParameterUtil.getDefaultOrderType(pmtType, countryCode));
                if (transferType.equals(defaultSendType)) {
                    pmtTypes.add(pmtType);
                }
                else if (otherBTF != null && otherBTF.equals(defaultSendType)) {
                    pmtTypes.add(pmtType);
                }
                else if (pmtType.supportsVop()) {
                    defaultSendType = (isBTF ? SendParameterUtil.getDefaultBTFVop(pmtType, countryCode) : SendParameterUtil.getDefaultOrderTypeVop(pmtType, countryCode));
                    if (transferType.equals(defaultSendType)) {
                        pmtTypes.add(pmtType);
                    }
                }
            }
        }
        return pmtTypes;
    }

    /**
     * get single matching PmtType for transferType send-order
     * @param bank Bank for transfer type
     * @param transferType order-type or BTF of the configured send-order
     * @return matching pmtType if only one matching pmtType exists (or default pmtType if several matching pmtTypes exists),<br/>otherwise null
     */
    public static PaymentTransferType.PmtType getPmtType(final BankSettings bank, final String transferType) {
        // Narrows all matches to one type, or null when nothing matches.
        return getPmtType(getPmtTypes(bank, transferType));
    }

    /**
     * Returns a copy of the service with the "VOO" suffix of its service option toggled: no option
     * gives "VOO", "XVOO" gives "X", "VOO" alone gives no option, and "X" gives "XVOO". Name,
     * message name, container and scope are copied unchanged.
     */
    public static RestrictedServiceType reverseVOO(final RestrictedServiceType existing) {
        RestrictedServiceType service = new RestrictedServiceType(existing.getServiceName(), existing.getMsgName());
        service.setContainer(existing.getContainer());
        service.setScope(existing.getScope());
        if (existing.getServiceOption() == null) {
            service.setServiceOption(new ServiceOptionStringType("VOO"));
        }
        else if (existing.getServiceOption().getValue().endsWith("VOO")) {
            String remaining = existing.getServiceOption().getValue().substring(0, existing.getServiceOption().getValue().length() - 3);
            if (!remaining.isEmpty()) {
                service.setServiceOption(new ServiceOptionStringType(remaining));
            }
        }
        else {
            service.setServiceOption(new ServiceOptionStringType(existing.getServiceOption().getValue() + "VOO"));
        }
        return service;
    }

    /**
     * Picks one type from a match set. Example: {SEPA_TRANSFER} returns SEPA_TRANSFER;
     * {SEPA_CONFIDENTAL_TRANSFER, SEPA_FOREIGN_CURRENCY_TRANSFER} share the default SEPA_TRANSFER
     * and return it; an empty set returns null.
     */
    private static PaymentTransferType.PmtType getPmtType(final Set<PaymentTransferType.PmtType> pmtTypes) {
        final int countPmtTypes = pmtTypes.size();
        if (countPmtTypes == 0) {
            return null;
        }
        if (countPmtTypes == 1) {
            return pmtTypes.iterator().next();
        }
        PaymentTransferType.PmtType defaultPmtType = getDefaultPmtType(pmtTypes);
        if (defaultPmtType != null) {
            return defaultPmtType;
        }
        // several PmtTypes with different defaults match; take the default of the first one
        return getDefaultPmtType(pmtTypes.iterator().next());
    }

    /**
     * Replaces each type by its default, or by itself if unregistered, and returns the result only
     * when all collapse to one type; otherwise null.
     */
    private static PaymentTransferType.PmtType getDefaultPmtType(final Set<PaymentTransferType.PmtType> pmtTypes) {
        final Set<PaymentTransferType.PmtType> defaultPmtTypes = new HashSet<>();
        for (final PaymentTransferType.PmtType pmtType : pmtTypes) {
            final PaymentTransferType.PmtType defaultPmtType = defaultPmtTypeMap.get(pmtType);
            if (defaultPmtType != null) {
                defaultPmtTypes.add(defaultPmtType);
            }
            else {
                defaultPmtTypes.add(pmtType);
            }
        }
        if (defaultPmtTypes.size() == 1) {
            return defaultPmtTypes.iterator().next();
        }
        return null;
    }

    /**
     * get default PmtType for a given PmtType
     *
     * @param pmtType PmtType
     * @return default PmtType or <code>null</code> if PmtType is not supported
     */
    public static PaymentTransferType.PmtType getDefaultPmtType(final PaymentTransferType.PmtType pmtType) {
        // Registered types always have an entry, mapping to themselves when they have no other
        // fallback.
        return defaultPmtTypeMap.get(pmtType);
    }

    /**
     * Tries the matched type's handler key first, then for a BTF the send order type derived by
     * BTFTranslator, and finally returns the input unchanged, so the result is never null for a
     * non-null input.
     */
    public static String getHandlerKey(final BankSettings bank, final String transferType) {
        String handlerKey = null;
        PaymentTransferType.PmtType pmtType = getPmtType(bank, transferType);
        if (pmtType != null) {
            handlerKey = pmtType.getHandlerKey();
        } else if (BTFTranslator.isBTFString(transferType)) {
            handlerKey = BTFTranslator.getSendOrderTypeFromBTF(transferType);
        }
        return handlerKey != null ? handlerKey : transferType;
    }

    /**
     * Get the legacy key by a default BTF which was not edited by the bank user.
     * In other words, the default BTF was used for this key.
     * The PmtType for this key can be obtained with {@link #getPmtTypeFromHandlerKey(String)}.
     *
     * @param btf Business Transaction Format
     * @return Legacy key for the specified BTF.
     */
    public static String getHandlerKeyFromDefaultBTF(String btf) {
        // Only country-independent default BTFs were stored, so a bank-specific or country default
        // BTF returns null.
        return btfOrderTypeMap.get(btf);
    }

    /**
     * Get the default BTF for an old legacy PmtType which represented now a specific payment type {@link PaymentTransferType.PmtType}.
     * There is a method to get new {@link PaymentTransferType.PmtType} out of this key which is {@link #getPmtTypeFromHandlerKey(String)}
     *
     * @param handlerKey old legacy order type
     * @return default business transaction format (BTF) of the specified handler key.
     */
    public static String getDefaultBTFFromHandlerKey(String handlerKey) {
        // Returns null for a key no registered type produced; with a shared key the last
        // registered type's BTF is returned.
        return orderTypeBtfMap.get(handlerKey);
    }

}
