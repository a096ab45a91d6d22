/*
 * Holds the parts of a business transaction format in one RestrictedServiceType and converts them
 * from and to the colon and underscore separated string. fromString matches the whole string
 * against a pattern with named groups and passes each group to a setter, and toString reads the
 * same fields back. The variant, version and format setters work on the message type, creating an
 * empty one first when no name was set, and setMsgName carries those three over from the message
 * it replaces.
 */
package de.garvovio.ebics.schema;

import de.garvovio.ebics.schema.h005.ContainerFlagType;
import de.garvovio.ebics.schema.h005.ContainerStringType;
import de.garvovio.ebics.schema.h005.MessageType;
import de.garvovio.ebics.schema.h005.NumStringType;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.h005.ScopeStringType;
import de.garvovio.ebics.schema.h005.ServiceNameStringType;
import de.garvovio.ebics.schema.h005.ServiceOptionStringType;
import de.garvovio.validation.RegularExpressions;

import java.io.Serializable;
import java.util.regex.Matcher;

/**
 * A business transaction format of EBICS 3.0 (the service of BTU/BTD) with its string form
 * "service:scope:option_message:variant:version:format_container" (missing fields keep their
 * colon when a later field follows).
 */
public class BTF implements Serializable {

    private static final long serialVersionUID = 1L;

    private RestrictedServiceType service = new RestrictedServiceType();

    public BTF() {
    }

    /**
     * @return the BTF of the string, null if it does not have the BTF form
     */
    public static BTF fromString(String s) {
        // A null argument is matched as the empty string rather than throwing.
        Matcher m = RegularExpressions.BTF_SERVICE_PATTERN.getPattern().matcher(s == null ? "" : s);
        if (!m.matches()) {
            return null;
        }
        BTF toReturn = new BTF();
        // A group that took no part in the match is null, and each setter clears its field for
        // null. The name is set before variant, version and format, so they land on the new
        // message type; with no name, setMsgVariant creates an empty one.
        toReturn.setServiceName(m.group("serviceName"));
        toReturn.setScope(m.group("scope"));
        toReturn.setServiceOption(m.group("option"));
        toReturn.setMsgName(m.group("msgName"));
        toReturn.setMsgVariant(m.group("variant"));
        toReturn.setMsgVersion(m.group("version"));
        toReturn.setMsgFormat(m.group("format"));
        toReturn.setContainer(m.group("container"));
        return toReturn;
    }

    public RestrictedServiceType getService() {
        return service;
    }

    public void setService(RestrictedServiceType service) {
        this.service = service;
    }

    public String getServiceName() {
        return SimpleStringElement.getValue(service.getServiceName());
    }

    public void setServiceName(String serviceName) {
        service.setServiceName(serviceName == null ? null : new ServiceNameStringType(serviceName));
    }

    public String getScope() {
        return SimpleStringElement.getValue(service.getScope());
    }

    public void setScope(String scope) {
        service.setScope(scope == null ? null : new ScopeStringType(scope));
    }

    public String getServiceOption() {
        return SimpleStringElement.getValue(service.getServiceOption());
    }

    public void setServiceOption(String serviceOption) {
        service.setServiceOption(serviceOption == null ? null : new ServiceOptionStringType(serviceOption));
    }

    /**
     * The container type is kept wrapped in a flag element and is read back only by toString.
     */
    public void setContainer(String containerType) {
        service.setContainer(containerType == null ? null : new ContainerFlagType(new ContainerStringType(containerType)));
    }

    public String getMsgName() {
        return SimpleStringElement.getValue(service.getMsgName());
    }

    /**
     * Sets the message name and keeps variant, version and format.
     */
    public void setMsgName(String msgName) {
        MessageType old = service.getMsgName();
        MessageType toSet = msgName == null ? null : new MessageType(msgName);
        // The three attributes are copied only when both the old and the new message exist; a null
        // name drops the whole message with its attributes.
        if (old != null && toSet != null) {
            toSet.setVariant(old.getVariant());
            toSet.setVersion(old.getVersion());
            toSet.setFormat(old.getFormat());
        }
        service.setMsgName(toSet);
    }

    public void setMsgVariant(String variant) {
        msgName().setVariant(variant == null ? null : new NumStringType(variant));
    }

    public void setMsgVersion(String version) {
        msgName().setVersion(version == null ? null : new NumStringType(version));
    }

    public void setMsgFormat(String format) {
        msgName().setFormat(format == null ? null : new MessageType.MessageType_L1(format));
    }

    /**
     * The message type, created empty when the attributes come before the name.
     */
    @SuppressWarnings("deprecation")
    private MessageType msgName() {
        if (service.getMsgName() == null) {
            // The no-argument constructor is deprecated, hence the suppressed warning.
            service.setMsgName(new MessageType());
        }
        return service.getMsgName();
    }

    @Override
    public String toString() {
        // String.valueOf gives "null" when no service name is set.
        StringBuilder sb = new StringBuilder(String.valueOf(getServiceName()));
        String scope = getScope();
        String option = getServiceOption();
        // Example: no scope and option "X" give "SVC::X", while neither gives just "SVC".
        if (scope != null || option != null) {
            sb.append(':');
            if (scope != null) {
                sb.append(scope);
            }
            if (option != null) {
                sb.append(':').append(option);
            }
        }
        MessageType msg = service.getMsgName();
        // When no name is set, append writes "null" after the underscore.
        sb.append('_').append(getMsgName());
        String variant = msg == null ? null : SimpleStringElement.getValue(msg.getVariant());
        String version = msg == null ? null : SimpleStringElement.getValue(msg.getVersion());
        String format = msg == null ? null : SimpleStringElement.getValue(msg.getFormat());
        // positional: a missing field before a present one keeps its colon
        String[] fields = { variant, version, format };
        // last is one past the last present field. Example: only version "03" gives last 2 and
        // appends "::03", keeping the colon of the missing variant.
        int last = format != null ? 3 : version != null ? 2 : variant != null ? 1 : 0;
        for (int i = 0; i < last; i++) {
            sb.append(':');
            if (fields[i] != null) {
                sb.append(fields[i]);
            }
        }
        // Nothing is appended unless both the flag and its container type are set.
        if (service.getContainer() != null && service.getContainer().getContainerType() != null) {
            sb.append('_').append(service.getContainer().getContainerType().getValue());
        }
        return sb.toString();
    }
}
