/*
 * Stand-in for the IPAS web service, which can't be had here: a small in-memory server written
 * from the calls that webservice.WIPOWebServiceClient makes. It implements the generated
 * wipo.IpasServices and publishes itself with javax.xml.ws.Endpoint at the soap:address of
 * stubs/IpasServices.wsdl. New files take their sequence and series from the settings
 * ipas.fileSeq and ipas.fileSeries (defaults KW and 1).
 */
package ipas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Endpoint;

import wipo.CCriteriaDailyLog;
import wipo.CCriteriaMark;
import wipo.CDailyLog;
import wipo.CDailyLogId;
import wipo.CDocument;
import wipo.CDocumentId;
import wipo.CFile;
import wipo.CFileId;
import wipo.CFileSummary;
import wipo.CFilingData;
import wipo.CMark;
import wipo.CProcessId;
import wipo.CReceipt;
import wipo.CStatusId;
import wipo.IpasDateTime;
import wipo.IpasException;
import wipo.IpasException_Exception;
import wipo.IpasInteger;
import wipo.IpasServices;
import wipo.IpasServices_Service;

@WebService(endpointInterface = "wipo.IpasServices", targetNamespace = "urn:ipas:services",
        serviceName = "IpasServices", portName = "IpasServicesPort")
public class IpasServer implements IpasServices {

    /** Status code of a newly inserted mark, and the type of the process markInsert starts. */
    static final String INITIAL_STATUS = "1";
    static final String MARK_PROCESS_TYPE = "1";

    private final String fileSeq = System.getProperty("ipas.fileSeq", "KW");
    private final double fileSeries = Double.parseDouble(System.getProperty("ipas.fileSeries", "1"));

    /** What the server holds: daily logs, received files with their receipts, marks by file id. */
    public final List<CDailyLog> dailyLogs = new ArrayList<>();
    private final Map<String, CReceipt> receivedFiles = new HashMap<>();
    public final Map<String, CMark> marks = new LinkedHashMap<>();
    private final Map<CDailyLog, Integer> lastDocNbr = new HashMap<>();
    private int lastFileNbr;
    private int lastProcessNbr;

    /** The address in the WSDL's soap:address, which the generated client calls too. */
    private static String address() {
        BindingProvider port = (BindingProvider) new IpasServices_Service().getIpasServicesPort();
        return (String) port.getRequestContext().get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY);
    }

    public static Endpoint publish(IpasServer server) {
        return Endpoint.publish(address(), server);
    }

    public static void main(String[] args) {
        publish(new IpasServer());
        System.out.println("IPAS stand-in listening at " + address());
    }

    @Override
    public synchronized List<CDailyLog> dailyLogGetList(CCriteriaDailyLog criteria) {
        List<CDailyLog> found = new ArrayList<>();
        for (CDailyLog log : dailyLogs) {
            if (Objects.equals(log.getDailyLogId().getDocLog(), criteria.getDocLog())
                    && Objects.equals(log.getDailyLogId().getDocOrigin(), criteria.getDocOrigin())) {
                found.add(log);
            }
        }
        return found;
    }

    @Override
    public synchronized void dailyLogOpen(CDailyLogId id) throws IpasException_Exception {
        CDailyLog log = stored(id);
        log.setIndOpen(true);
        log.setIndClosed(false);
    }

    @Override
    public synchronized void dailyLogClose(CDailyLogId id) throws IpasException_Exception {
        CDailyLog log = stored(id);
        log.setIndOpen(false);
        log.setIndClosed(true);
    }

    @Override
    public synchronized boolean dailyLogInsert(CDailyLog newLog) {
        if (find(newLog.getDailyLogId()) != null) {
            return false;
        }
        newLog.setIndOpen(false);
        newLog.setIndClosed(false);
        dailyLogs.add(newLog);
        return true;
    }

    /** Files a receipt under the open daily log of the given day and creates a new file. */
    @Override
    public synchronized CFile fileReceive(String fileType, String applicationType, String applicationSubtype,
            Object arg3, IpasDateTime logDate, CReceipt receipt, CFileId fileId, CDocumentId documentId,
            String arg8) throws IpasException_Exception {
        CDailyLog log = null;
        for (CDailyLog each : dailyLogs) {
            if (each.isIndOpen() && sameDay(each.getDailyLogId().getDailyLogDate(), logDate)) {
                log = each;
                break;
            }
        }
        if (log == null) {
            throw fault("No open daily log on " + logDate.getDateValue());
        }
        CDailyLogId logId = log.getDailyLogId();
        CFileId newFileId = new CFileId();
        newFileId.setFileNbr(integer(++lastFileNbr));
        newFileId.setFileSeries(integer(fileSeries));
        newFileId.setFileSeq(fileSeq);
        newFileId.setFileType(fileType);
        CDocumentId receptionId = new CDocumentId();
        receptionId.setDocLog(logId.getDocLog());
        receptionId.setDocOrigin(logId.getDocOrigin());
        receptionId.setDocSeries(integer(logId.getDailyLogDate().getDateValue().getYear()));
        receptionId.setDocNbr(integer(lastDocNbr.merge(log, 1, Integer::sum)));
        CDocument receptionDocument = new CDocument();
        receptionDocument.setDocumentId(receptionId);
        CFilingData filingData = new CFilingData();
        filingData.setFilingDate(logId.getDailyLogDate());
        filingData.setReceptionDocument(receptionDocument);
        CFile file = new CFile();
        file.setFileId(newFileId);
        file.setFilingData(filingData);
        receivedFiles.put(key(newFileId), receipt);
        return file;
    }

    @Override
    public synchronized CProcessId markInsert(CMark mark) throws IpasException_Exception {
        String fileKey = key(mark.getFile().getFileId());
        if (!receivedFiles.containsKey(fileKey)) {
            throw fault("No received file " + fileKey);
        }
        marks.put(fileKey, mark);
        CProcessId process = new CProcessId();
        process.setProcessNbr(integer(++lastProcessNbr));
        process.setProcessType(MARK_PROCESS_TYPE);
        return process;
    }

    @Override
    public synchronized List<CFileSummary> markGetList(CCriteriaMark criteria) {
        List<CFileSummary> found = new ArrayList<>();
        for (CFileId fileId : criteria.getCriteriaFileId().getFileIdList()) {
            CMark mark = marks.get(key(fileId));
            if (mark != null) {
                CStatusId status = new CStatusId();
                status.setStatusCode(INITIAL_STATUS);
                CFileSummary summary = new CFileSummary();
                summary.setFilingData(mark.getFile().getFilingData());
                summary.setStatusId(status);
                found.add(summary);
            }
        }
        return found;
    }

    private CDailyLog find(CDailyLogId id) {
        for (CDailyLog log : dailyLogs) {
            CDailyLogId logId = log.getDailyLogId();
            if (Objects.equals(logId.getDocLog(), id.getDocLog()) && Objects.equals(logId.getDocOrigin(), id.getDocOrigin())
                    && sameDay(logId.getDailyLogDate(), id.getDailyLogDate())) {
                return log;
            }
        }
        return null;
    }

    private CDailyLog stored(CDailyLogId id) throws IpasException_Exception {
        CDailyLog log = find(id);
        if (log == null) {
            throw fault("No daily log " + id.getDocLog() + "/" + id.getDocOrigin() + " on " + id.getDailyLogDate().getDateValue());
        }
        return log;
    }

    /** The same calendar day, as the dateTime values write it. */
    private static boolean sameDay(IpasDateTime a, IpasDateTime b) {
        XMLGregorianCalendar x = a.getDateValue();
        XMLGregorianCalendar y = b.getDateValue();
        return x.getYear() == y.getYear() && x.getMonth() == y.getMonth() && x.getDay() == y.getDay();
    }

    /** A file id's four parts, as the key files and marks are held under. */
    private static String key(CFileId id) {
        return id.getFileNbr().getDoubleValue() + "/" + id.getFileSeries().getDoubleValue() + "/" + id.getFileSeq() + "/" + id.getFileType();
    }

    private static IpasInteger integer(double value) {
        IpasInteger integer = new IpasInteger();
        integer.setDoubleValue(value);
        return integer;
    }

    private static IpasException_Exception fault(String message) {
        return new IpasException_Exception(message, new IpasException());
    }
}
