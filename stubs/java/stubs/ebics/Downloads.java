/*
 * Stand-in for an EBICS bank server, used for local runs and tests only (see README): not part of
 * the product.
 */
package stubs.ebics;

import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.client.BTFTranslatorBase;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.h003.FDLOrderParams;
import de.garvovio.ebics.schema.h005.BTDOrderParams;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.orders.DateRange;
import de.garvovio.ebics.schema.orders.GenericOrderParams;
import de.garvovio.ebics.schema.orders.StandardOrderParams;
import de.garvovio.ebics.schema.request.DataTransfer;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.response.EbicsResponse;
import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;
import de.garvovio.ebics.schema.types.NumSegments;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.ReturnCode;
import de.garvovio.ebics.schema.types.SegmentNumber;
import de.garvovio.ebics.schema.types.TransactionPhase;
import de.garvovio.ebics.security.EncryptionHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.spec.SecretKeySpec;

import stubs.ebics.EbicsBankServer.EbicsError;

/**
 * The downloads of the stand-in. Files it holds lie in download/KEY/ of the data directory, KEY
 * being the order type (STA, C53, PTK, ...; for H005 BTD the order type of the service, else the
 * service as BTF string; for FDL "FDL_" and the file format). A download delivers the files not
 * yet delivered, one after another, and after a positive receipt moves them to delivered/; with a
 * date range it delivers all files of those days. Bank parameters, subscriber data and the VEU
 * orders are computed.
 */
final class Downloads {

    private static final BTFTranslator BTF = new BTFTranslator();

    /** the admin order types that keep their name in H005 */
    private static final Set<String> ADMIN = Set.of("HAA", "HAC", "HKD", "HPD", "HTD", "PTK");

    private final EbicsBankServer bank;

    Downloads(EbicsBankServer bank) {
        this.bank = bank;
    }

    EbicsResponse initialisation(Transaction tx) throws Exception {
        byte[] data = prepare(tx);
        if (data == null) {
            throw new EbicsError(AuthenticatedReturnCode.EBICS_NO_DOWNLOAD_DATA_AVAILABLE);
        }
        SecretKeySpec[] key = new SecretKeySpec[1];
        byte[] encrypted = EbicsBankServer.encrypt(data, key);
        tx.segments = new ArrayList<byte[]>();
        for (int i = 0; i == 0 || i < encrypted.length; i += bank.segmentSize) {
            tx.segments.add(Arrays.copyOfRange(encrypted, i, Math.min(encrypted.length, i + bank.segmentSize)));
        }
        // the transaction key goes encrypted to the user who decrypts (the system user)
        DataTransfer dataTransfer = new DataTransfer();
        dataTransfer.encrypt(EncryptionHandler.E002, tx.auth.key(Subscriber.ENCR), tx.auth.encrDigest(tx.pv), key[0]);
        dataTransfer.setRawOrderData(tx.segments.get(0));
        int n = tx.segments.size();
        bank.addTransaction(tx);
        return bank.response(tx.pv, tx, new NumSegments(n), TransactionPhase.INITIALIZATION, new SegmentNumber(1, n == 1),
                null, ReturnCode.EBICS_OK, dataTransfer, AuthenticatedReturnCode.EBICS_OK);
    }

    EbicsResponse segment(Transaction tx, SegmentNumber segmentNumber) throws EbicsError {
        int n = segmentNumber.intValue();
        if (n < 2 || n > tx.segments.size()) {
            throw new EbicsError(ReturnCode.EBICS_TX_SEGMENT_NUMBER_EXCEEDED);
        }
        DataTransfer dataTransfer = new DataTransfer();
        dataTransfer.setRawOrderData(tx.segments.get(n - 1));
        return bank.response(tx.pv, tx, null, TransactionPhase.TRANSFER, new SegmentNumber(n, n == tx.segments.size()),
                null, ReturnCode.EBICS_OK, dataTransfer, AuthenticatedReturnCode.EBICS_OK);
    }

    EbicsResponse receipt(Transaction tx, boolean positive) {
        bank.removeTransaction(tx);
        if (positive && tx.onReceipt != null) {
            tx.onReceipt.run();
        }
        return bank.response(tx.pv, tx, null, TransactionPhase.RECEIPT, null, null,
                positive ? ReturnCode.EBICS_DOWNLOAD_POSTPROCESS_DONE : ReturnCode.EBICS_DOWNLOAD_POSTPROCESS_SKIPPED,
                null, AuthenticatedReturnCode.EBICS_OK);
    }

    /**
     * @return the order data to deliver, null if there is none
     */
    private byte[] prepare(Transaction tx) throws Exception {
        ProtocolVersion pv = tx.pv;
        String orderType = tx.details.getOrderType().getValue();
        EbicsElement params = tx.details.getOrderParams();
        switch (orderType) {
        case "HPD":
            return hpd(pv);
        case "HTD":
            return htd(pv, tx.user, false);
        case "HKD":
            return htd(pv, tx.user, true);
        case "HAA":
            return haa(pv);
        case "HVU":
        case "HVZ":
        case "HVD":
        case "HVT":
            return Veu.download(bank, tx, orderType, params);
        case "XKM":
            return KeyOrders.xkmSignInfo(params instanceof GenericOrderParams ? (GenericOrderParams) params : null);
        case "BTD":
            if (!(params instanceof BTDOrderParams)) {
                throw new EbicsError(ReturnCode.EBICS_INVALID_ORDER_PARAMS, "BTD needs BTDOrderParams");
            }
            BTDOrderParams btd = (BTDOrderParams) params;
            OrderType ot = BTF.convertFetch(btd.getService());
            return files(tx, ot != null ? ot.getValue() : BTFTranslatorBase.convertToString(btd.getService()), btd.getDateRange());
        case "FDL":
            if (!(params instanceof FDLOrderParams)) {
                throw new EbicsError(ReturnCode.EBICS_INVALID_ORDER_PARAMS, "FDL needs FDLOrderParams");
            }
            FDLOrderParams fdl = (FDLOrderParams) params;
            return files(tx, "FDL_" + fdl.getFileFormat().getValue(), fdl.getDateRange());
        default:
            return files(tx, orderType, params instanceof StandardOrderParams ? ((StandardOrderParams) params).getDateRange() : null);
        }
    }

    /**
     * The files of download/KEY/ to deliver: those not yet delivered, or with a date range all
     * of those days (by the time the file was written).
     */
    private byte[] files(Transaction tx, String key, DateRange range) throws IOException {
        File dir = new File(bank.downloadDir, key);
        File delivered = new File(dir, "delivered");
        List<File> files = new ArrayList<File>();
        List<File> pending = list(dir);
        if (range == null) {
            files.addAll(pending);
        }
        else {
            long from = range.getStart().getDate().getTime();
            long to = range.getEnd().getDate().getTime() + 24L * 60 * 60 * 1000;
            for (File f : pending) {
                if (f.lastModified() >= from && f.lastModified() < to) {
                    files.add(f);
                }
            }
            for (File f : list(delivered)) {
                if (f.lastModified() >= from && f.lastModified() < to) {
                    files.add(f);
                }
            }
        }
        if (files.isEmpty()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (File f : files) {
            out.write(Files.readAllBytes(f.toPath()));
        }
        files.retainAll(pending);
        tx.onReceipt = () -> {
            delivered.mkdirs();
            for (File f : files) {
                f.renameTo(new File(delivered, f.getName()));
            }
        };
        return out.toByteArray();
    }

    private static List<File> list(File dir) {
        List<File> toReturn = new ArrayList<File>();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isFile() && !f.getName().startsWith(".")) {
                    toReturn.add(f);
                }
            }
        }
        return toReturn;
    }

    /**
     * HPD: access and protocol parameters.
     */
    private byte[] hpd(ProtocolVersion pv) {
        boolean h005 = pv.compareTo(ProtocolVersion.H005) >= 0;
        return new XmlDoc(pv.getNamespace(), "HPDResponseOrderData", ps -> {
            ps.openElement("AccessParams");
            XmlDoc.text(ps, "URL", bank.getURL());
            XmlDoc.text(ps, "Institute", bank.config.getProperty("institute"));
            XmlDoc.text(ps, "HostID", bank.hostId);
            ps.closeElement();
            ps.openElement("ProtocolParams");
            ps.openElement("Version");
            // The protocol, authentication, encryption and signature versions are fixed in this
            // stub; H005 is listed only when the request itself uses H005 or later.
            XmlDoc.text(ps, "Protocol", h005 ? "H004 H005" : "H004");
            XmlDoc.text(ps, "Authentication", "X002");
            XmlDoc.text(ps, "Encryption", "E002");
            XmlDoc.text(ps, "Signature", "A005 A006");
            ps.closeElement();
            // Recovery and pre-validation are always reported as unsupported in this stub, not
            // read from the configuration.
            XmlDoc.empty(ps, "Recovery", "supported", "false");
            XmlDoc.empty(ps, "PreValidation", "supported", "false");
            if (!h005) {
                XmlDoc.empty(ps, "X509Data", "supported", "true", "persistent", "false");
            }
            XmlDoc.empty(ps, "ClientDataDownload", "supported", "true");
            XmlDoc.empty(ps, "DownloadableOrderData", "supported", "true");
            ps.closeElement();
        }).toBytes();
    }

    /**
     * HTD (the user) and HKD (all users of the customer): customer, accounts, the order types
     * offered and each user's permissions.
     */
    private byte[] htd(ProtocolVersion pv, Subscriber user, boolean allUsers) throws IOException {
        List<Subscriber> users = new ArrayList<Subscriber>();
        if (allUsers) {
            String[] names = bank.subscribersDir.list();
            Arrays.sort(names);
            for (String name : names) {
                if (name.startsWith(user.partnerId + ".") && name.endsWith(".properties")) {
                    users.add(bank.subscriber(user.partnerId, name.substring(user.partnerId.length() + 1, name.length() - 11)));
                }
            }
        }
        else {
            users.add(user);
        }
        List<String> uploads = uploadTypes();
        return new XmlDoc(pv.getNamespace(), allUsers ? "HKDResponseOrderData" : "HTDResponseOrderData", ps -> {
            ps.openElement("PartnerInfo");
            ps.openElement("AddressInfo");
            XmlDoc.text(ps, "Name", bank.config.getProperty("partner." + user.partnerId + ".name", user.partnerId));
            ps.closeElement();
            ps.openElement("BankInfo");
            XmlDoc.text(ps, "HostID", bank.hostId);
            ps.closeElement();
            for (int i = 1; bank.config.getProperty("account." + i) != null; i++) {
                String[] account = bank.config.getProperty("account." + i).split(";");
                ps.openElement("AccountInfo");
                ps.addAttribute("Currency", account[2]);
                ps.addAttribute("ID", Integer.toString(i));
                XmlDoc.text(ps, "AccountNumber", account[0], "international", "true");
                XmlDoc.text(ps, "BankCode", account[1], "international", "true");
                XmlDoc.text(ps, "AccountHolder", account[3]);
                ps.closeElement();
            }
            for (String ot : uploads) {
                orderInfo(ps, pv, ot, true);
            }
            for (String ot : downloadTypes(false)) {
                orderInfo(ps, pv, ot, false);
            }
            ps.closeElement();
            for (Subscriber s : users) {
                ps.openElement("UserInfo");
                // In this stub the Name is the user ID, and every user gets authorisation level A
                // over all configured upload types, while an EBICS bank reports each user's own
                // name, levels and order types.
                XmlDoc.text(ps, "UserID", s.userId, "Status", status(s));
                XmlDoc.text(ps, "Name", s.userId);
                if (pv.compareTo(ProtocolVersion.H005) < 0) {
                    ps.openElement("Permission");
                    ps.addAttribute("AuthorisationLevel", "A");
                    XmlDoc.text(ps, "OrderTypes", String.join(" ", uploads));
                    ps.closeElement();
                }
                else {
                    for (String ot : uploads) {
                        RestrictedServiceType service = BTF.convertSend(new OrderType(ot));
                        if (service != null) {
                            ps.openElement("Permission");
                            ps.addAttribute("AuthorisationLevel", "A");
                            XmlDoc.text(ps, "AdminOrderType", "BTU");
                            ps.printOut("Service", service);
                            ps.closeElement();
                        }
                    }
                }
                ps.closeElement();
            }
        }).toBytes();
    }

    private void orderInfo(EbicsPrintStream ps, ProtocolVersion pv, String orderType, boolean upload) {
        RestrictedServiceType service = null;
        if (pv.compareTo(ProtocolVersion.H005) >= 0 && !ADMIN.contains(orderType)) {
            service = upload ? BTF.convertSend(new OrderType(orderType)) : fetchService(orderType);
            if (service == null) {
                return;
            }
        }
        ps.openElement("OrderInfo");
        if (pv.compareTo(ProtocolVersion.H005) < 0) {
            XmlDoc.text(ps, "OrderType", orderType);
            XmlDoc.text(ps, "TransferType", upload ? "Upload" : "Download");
        }
        else {
            XmlDoc.text(ps, "AdminOrderType", service == null ? orderType : upload ? "BTU" : "BTD");
            ps.printOut("Service", service);
        }
        XmlDoc.text(ps, "Description", (upload ? "Upload " : "Download ") + orderType);
        if (upload) {
            // Every upload type reports the same number of required signatures,
            // bank.signaturesRequired.
            XmlDoc.text(ps, "NumSigRequired", bank.signaturesRequired);
        }
        ps.closeElement();
    }

    /**
     * HAA: the order types (H005: services) with data to download.
     */
    private byte[] haa(ProtocolVersion pv) {
        List<String> types = downloadTypes(true);
        return new XmlDoc(pv.getNamespace(), "HAAResponseOrderData", ps -> {
            if (pv.compareTo(ProtocolVersion.H005) < 0) {
                XmlDoc.text(ps, "OrderTypes", String.join(" ", types));
                return;
            }
            for (String type : types) {
                ps.printOut("Service", ADMIN.contains(type) ? null : fetchService(type));
            }
        }).toBytes();
    }

    private static RestrictedServiceType fetchService(String key) {
        if (key.length() == 3) {
            return BTF.convertFetch(new OrderType(key));
        }
        try {
            return BTFTranslatorBase.convertFrom(key);
        }
        catch (IllegalArgumentException iae) {
            return null;
        }
    }

    private List<String> uploadTypes() {
        return Arrays.asList(bank.config.getProperty("uploadOrderTypes", "CCT CDD CDB").split(" "));
    }

    /**
     * The keys of download/ (FDL files excepted), those with files not yet delivered only if
     * asked so.
     */
    private List<String> downloadTypes(boolean pendingOnly) {
        Set<String> toReturn = new TreeSet<String>();
        File[] dirs = bank.downloadDir.listFiles(File::isDirectory);
        if (dirs != null) {
            for (File dir : dirs) {
                if (!dir.getName().startsWith("FDL_") && (!pendingOnly || !list(dir).isEmpty())) {
                    toReturn.add(dir.getName());
                }
            }
        }
        return new ArrayList<String>(toReturn);
    }

    /**
     * The user status of HTD and HKD: 1 ready, 2 new, 3 INI sent, 4 HIA sent, 8 locked by SPR.
     */
    private static String status(Subscriber s) {
        switch (s.state()) {
        case Subscriber.READY:
            return "1";
        case Subscriber.INI:
            return "3";
        case Subscriber.HIA:
            return "4";
        case Subscriber.SUSPENDED:
            return "8";
        default:
            return "2";
        }
    }
}
