/*
 * Changes a bank user's EBICS signature version by generating a new key token and submitting it to
 * the bank. The static method lists the versions a user may choose from. createNewKeys must run
 * first: it creates newToken and, when asked, fills dts with hashes of the key orders to be
 * signed. changeSignatureVersion then sends HCS, HCA plus PUB, or the transfer system key update,
 * and saves keys and user state. Subclasses supply the signing step for the transfer system path
 * through addSignature.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.bank.DatabaseToken;
import de.garvovio.banking.bank.PropertiesKeys;
import de.garvovio.banking.core.EbicsWorker;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.bltransfer.ebics.client.KeyMgmt;
import de.garvovio.ebics.client.EbicsSession;
import de.garvovio.ebics.client.KeyManagement;
import de.garvovio.ebics.schema.GenericListElement;
import de.garvovio.ebics.schema.orders.HPDProtocolParams;
import de.garvovio.ebics.schema.orders.HPDResponseOrderData;
import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.schema.types.UserID;
import de.garvovio.ebics.security.SignatureHandler;
import de.garvovio.util.IProgressMonitorWrapper;
import de.garvovio.zkasecurity.PasswordCallback;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public abstract class SignatureVersionChanger {

	/**
	 * For protocol H002 the only choice is A004. For newer protocols the list comes from the
	 * bank's HPD data, without A004, sorted by value in descending order. Example: HPD lists A004,
	 * A005, A006, which gives [A006, A005]. If HPD lists only A004, the result is an empty list,
	 * not the A005/A006 fallback.
	 */
	public static List<SignatureVersion> getSignatureVersions(final BankSettings settings) {
		List<SignatureVersion> returnList = null;

		final ProtocolVersion protocolVersion = BankUtils.getProtocolVersion(settings);
		// protocol version H002 only supports A004
		if(ProtocolVersion.H002.equals(protocolVersion)) {
			returnList = new GenericListElement<SignatureVersion>(SignatureVersion.class);
			returnList.add(SignatureVersion.A004);
		} else {
			//get HPD Order Data
			HPDResponseOrderData hpd = EbicsWorker.getHpdResponseOrderData(settings);
			if(hpd != null) {
				HPDProtocolParams pp = hpd.getProtocolParams();
				if(pp != null) {
					returnList = pp.getVersion().getSignature();
					if(returnList != null) {
						//remove A004 signature version
						returnList.remove(SignatureVersion.A004);
					}
				}
			}
			//fall back to A005 and A006 if the HPD data lists no signature versions
			if(returnList == null) {
				returnList = new GenericListElement<SignatureVersion>(SignatureVersion.class);
				returnList.add(SignatureVersion.A005);
				returnList.add(SignatureVersion.A006);
			}
			// Multiplying the comparison by -1 reverses it, so the highest version comes first.
			returnList.sort((o1, o2) -> o1.getValue().compareTo(o2.getValue()) * -1);
		}
		return returnList;
	}

	private final BankUser bankUser;

	protected final BankSettings bankSettings;

	private final SignatureVersion newVersion;

	private final int sigKeyLength;

	private final int encKeyLength;
	private final int authKeyLength;
	private final boolean createCertificates;
	/**
	 * Created by createNewKeys. changeSignatureVersion reads it without a check, so createNewKeys
	 * must be called first.
	 */
	private DatabaseToken newToken;

	/**
	 * Filled by createNewKeys in order. In the HCA/PUB path, index 0 is HCA and index 1 is PUB,
	 * which changeSignatureVersion relies on.
	 */
	private final ArrayList<DataToSign> dts = new ArrayList<>();
	/**
	 * Created in the transfer system branch of createNewKeys, or lazily in changeSignatureVersion
	 * when it is still null.
	 */
	private KeyMgmt keyMgmt;
	private final EbicsWorker myWorker;
	/**
	 * True when the given worker speaks an older protocol than the target version. In that case
	 * changeSignatureVersion does not save the bank settings.
	 */
	private final boolean hasWorkerForOldProtocolVersion;

	//overrides the bank setting for certificates without expiration date when not null
	private Boolean createCertsWithoutExpirationDate;

	/**
	 * A non-null value overrides the bank's setting when createNewKeys generates certificates.
	 * Null keeps the bank's setting.
	 */
	public void setCreateCertsWithoutExpirationDate(Boolean createCertsWithoutExpirationDate) {
		this.createCertsWithoutExpirationDate = createCertsWithoutExpirationDate;
	}

	public SignatureVersionChanger(final BankUser bankUser, final SignatureVersion newVersion, final int sigKeyLength, final int encKeyLength, final int authKeyLength, final ProtocolVersion protocolVersion) {
		this(bankUser, newVersion, sigKeyLength, encKeyLength, authKeyLength, protocolVersion, null);
	}

	/**
	 * Whether certificates are created is fixed here from the target protocol version, not from
	 * the worker's version.
	 */
	public SignatureVersionChanger(final BankUser bankUser, final SignatureVersion newVersion, final int sigKeyLength, final int encKeyLength, final int authKeyLength, final ProtocolVersion protocolVersion, final EbicsWorker worker) {
		this.bankUser = bankUser;
		this.bankSettings = bankUser.getBank();
		this.newVersion = newVersion;
		this.sigKeyLength = sigKeyLength;
		this.encKeyLength = encKeyLength;
		this.authKeyLength = authKeyLength;
		this.createCertificates = certificatesRequired(protocolVersion);
		this.createCertsWithoutExpirationDate = null;
		this.myWorker = worker;
		if(myWorker != null) {
			hasWorkerForOldProtocolVersion = myWorker.getProtocolVersion().compareTo(protocolVersion) < 0;
		} else {
			hasWorkerForOldProtocolVersion = false;
		}
	}

	public boolean hasWorker() {
		return myWorker != null;
	}

	/**
	 * Certificates are required only for H005 or newer. A null protocol version means none.
	 */
	protected boolean certificatesRequired(final ProtocolVersion protocolVersion) {
		if(protocolVersion != null) {
			return BankUtils.isProtocolH005OrNewer(protocolVersion);
		} else {
			return false;
		}
	}

	/**
	 * Uses the protocol version of the constructor's worker if there is one, otherwise the version
	 * from the bank settings. It fails with IOException when neither is known. With createDts
	 * false it only generates the token.
	 */
	public void createNewKeys(final IProgressMonitorWrapper monitor, final EbicsWorker worker, final boolean createDts) throws GeneralSecurityException, IOException, EbicsException {
		ProtocolVersion protocolVersion;

		if(myWorker != null) {
			protocolVersion = myWorker.getProtocolVersion();
		} else {
			protocolVersion = BankUtils.getProtocolVersion(bankSettings);
		}

		if(protocolVersion == null){
			throw new IOException("Could not get protocol version"); //$NON-NLS-1$
		}

		boolean useCertsWithoutExpirationDate = bankUser.getBank().useCertsWithoutExpirationDate();
		if(createCertsWithoutExpirationDate != null) {
			useCertsWithoutExpirationDate = createCertsWithoutExpirationDate;
		}

		//generate keys
		newToken = DatabaseToken.createNewToken(
				bankSettings.getCustomerId(),
				bankUser.getDefaultUser(),
				PropertiesKeys.SignatureVersion.valueOf(newVersion.getValue()),
				sigKeyLength,
				encKeyLength,
				authKeyLength,
				createCertificates,
				useCertsWithoutExpirationDate,
				protocolVersion);

		if(!createDts) {
			return;
		}
		//create dts
		if(!bankSettings.isTransferSystem()) {
			// H003 or newer without the HCA_PUB setting yields one HCS hash. Otherwise it adds an
			// HCA hash, then a PUB hash. Progress advances by two units in either branch.
			if(ProtocolVersion.H003.compareTo(protocolVersion) <= 0 && !bankSettings.useHCA_PUB()) {
				byte[] hcsHash = SignatureHandler.getInstance(BankUtils.getSignatureVersion(bankUser)).getMessageDigest().digest(KeyManagement.buildHCS(protocolVersion, new PartnerID(bankSettings.getCustomerId()), new UserID(bankUser.getDefaultUser()),
						newVersion, newToken.getSigPubKey(), newToken.getSigCerts(), newToken.getAuthPubKey(), newToken.getAuthCerts(), newToken.getEncrPubKey(), newToken.getEncrCerts()));
				dts.add(new DataToSign(bankSettings, hcsHash, "HCS")); //$NON-NLS-1$
				monitor.worked(2);
			}else {
				byte[] hcaHash = SignatureHandler.getInstance(BankUtils.getSignatureVersion(bankUser)).getMessageDigest().digest(KeyManagement.buildHCA(protocolVersion, new PartnerID(bankSettings.getCustomerId()), new UserID(bankUser.getDefaultUser()),
						newToken.getAuthPubKey(), newToken.getAuthCerts(), newToken.getEncrPubKey(), newToken.getEncrCerts()));
				dts.add(new DataToSign(bankSettings, hcaHash, "HCA")); //$NON-NLS-1$
				monitor.worked(1);
				byte[] pubHash = SignatureHandler.getInstance(BankUtils.getSignatureVersion(bankUser)).getMessageDigest().digest(KeyManagement.buildPUB(protocolVersion, new PartnerID(bankSettings.getCustomerId()), new UserID(bankUser.getDefaultUser()),
						newVersion, newToken.getSigPubKey(), newToken.getSigCerts()));
				dts.add(new DataToSign(bankSettings, pubHash, "PUB")); //$NON-NLS-1$
				monitor.worked(1);
			}
		}else {
			// The transfer system asks the bank session for digests and order types. The worker
			// argument is used only when no worker was given to the constructor.
			final EbicsSession session = myWorker != null ? myWorker.getEbicsSession() : worker.getEbicsSession();
			keyMgmt = new KeyMgmt(session);

			List<KeyMgmt.SignInfo> signInfos = keyMgmt.fetchSignInfo(newVersion, newToken.getSigPubKey(), newToken.getSigCerts(), newToken.getAuthPubKey(),
					newToken.getAuthCerts(), newToken.getEncrPubKey(), newToken.getEncrCerts());
			monitor.worked(1);
			for(KeyMgmt.SignInfo signInfo : signInfos) {
				dts.add(new DataToSign(bankSettings, signInfo.getDigest(), signInfo.getOrderType()));
			}
			monitor.worked(1);
		}
	}

	/**
	 * The order branch repeats the condition from createNewKeys, so both methods must see the same
	 * protocol version and HCA_PUB setting.
	 */
	public void changeSignatureVersion(final PasswordCallback sigPasswordCallback, final PasswordCallback loginPasswordCallback, final EbicsWorker worker) throws Exception {
		final EbicsWorker worker2 = myWorker != null ? myWorker : worker;
		final EbicsSession session = worker2.getEbicsSession();
		if(!bankSettings.isTransferSystem()) {
			final KeyManagement keyManagement = new KeyManagement(session);
			if(ProtocolVersion.H003.compareTo(myWorker != null ? myWorker.getProtocolVersion() : BankUtils.getProtocolVersion(bankSettings)) <= 0 && !bankSettings.useHCA_PUB()) {
				keyManagement.sendHCS(newVersion, newToken.getSigPubKey(), newToken.getSigCerts(), newToken.getAuthPubKey(),
						newToken.getAuthCerts(), newToken.getEncrPubKey(), newToken.getEncrCerts());
			} else {
				keyManagement.sendHCA(newToken.getAuthPubKey(), newToken.getAuthCerts(), newToken.getEncrPubKey(), newToken.getEncrCerts());
				// The new token and the signature of the second dts entry are put on the worker
				// before PUB is sent. Afterwards the pregenerated signature is reset to null.
				worker2.setSecurityToken(newToken);
				worker2.setPregeneratedSignatur(dts.get(1).getSignature());
				keyManagement.sendPUB(newVersion, newToken.getSigPubKey(), newToken.getSigCerts());
				worker2.setPregeneratedSignatur(null);
			}
		} else {
			// keyMgmt is still null if createNewKeys ran without createDts, so sign info is
			// fetched here to prepare it. The returned list is not used.
			if(keyMgmt == null) {
				keyMgmt = new KeyMgmt(session);
				keyMgmt.fetchSignInfo(newVersion, newToken.getSigPubKey(), newToken.getSigCerts(),
						newToken.getAuthPubKey(), newToken.getAuthCerts(), newToken.getEncrPubKey(), newToken.getEncrCerts());
			}
			// Hashes the signed request with the user's current signature version and hands the
			// digest to the subclass to sign before the keys are updated.
			final byte[] digest = SignatureHandler.getInstance(BankUtils.getSignatureVersion(bankUser)).getMessageDigest().digest(keyMgmt.buildSignedRequest());
			addSignature(digest, sigPasswordCallback);

			keyMgmt.updateKeys();
		}

		// Keys are saved only after the bank orders succeed: the signature key under the signature
		// password, the transport keys under the login password.
		newToken.saveSignatureKey(bankUser, sigPasswordCallback.getPassword());
		newToken.saveTransportKeys(bankUser, loginPasswordCallback.getPassword());
		newToken.saveLockUserSignature(bankUser);
		// A user waiting for a key change becomes READY. Users in any other state keep it.
		if(BankUser.UserState.KEY_CHANGE_REQUIRED.equals(bankUser.getState())) {
			bankUser.setState(BankUser.UserState.READY);
		}
		bankUser.save();
		if(!hasWorkerForOldProtocolVersion) {
			bankSettings.save();
		}
	}

	/**
	 * Returns the field itself, not a copy, so entries changed by callers are seen later by
	 * changeSignatureVersion.
	 */
	public ArrayList<DataToSign> getDts() {
		return dts;
	}

	/**
	 * Used only in the transfer system path. It receives the request digest and the signature
	 * password callback.
	 */
	protected abstract void addSignature(byte[] digest, PasswordCallback passwordCallback) throws Exception;

}
