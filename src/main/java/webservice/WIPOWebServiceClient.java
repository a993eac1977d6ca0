/*
 * Submits a trademark application to an IPAS web service port, and looks up the status of an
 * existing mark. A submission runs in a fixed order. getDailyLog finds or creates today's daily
 * log for the request's document log and origin. fileReceive registers a receipt against that log
 * and gets back a new file. saveTradeMark fills that file with owners, agent, Nice classes and
 * sign data before inserting the mark. All three steps read the request held in the wipoRequest
 * field, so they need the constructor that takes a request; getMarkStatus uses only the port.
 */
package webservice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import moci.WIPOMarkData;
import moci.WIPOProperties;
import moci.WIPORequestAgentDTO;
import moci.WIPORequestDTO;
import moci.WIPORequestOwnerDTO;
import moci.WIPORequestProductDTO;
import moci.WIPOResponse;

import wipo.CCriteriaDailyLog;
import wipo.CCriteriaFileId;
import wipo.CCriteriaMark;
import wipo.CDailyLog;
import wipo.CDailyLogId;
import wipo.CDocumentId;
import wipo.CFile;
import wipo.CFileId;
import wipo.CFileSummary;
import wipo.CFilingData;
import wipo.CLogo;
import wipo.CMark;
import wipo.CNiceClass;
import wipo.COwner;
import wipo.COwnershipData;
import wipo.CPerson;
import wipo.CProcessId;
import wipo.CProtectionData;
import wipo.CReceipt;
import wipo.CRepresentationData;
import wipo.CRepresentative;
import wipo.CSignData;
import wipo.CStatusId;
import wipo.IpasDateTime;
import wipo.IpasException_Exception;
import wipo.IpasInteger;
import wipo.IpasServices;
import wipo.IpasServices_Service;

/**
 * Each instance builds its own service and port in its constructor, and saveWIPOTradeMark turns
 * the identifiers from the submission chain into name/value properties.
 */
public class WIPOWebServiceClient {

    /**
     * Generated service object; its only use here is to obtain the port below.
     */
    IpasServices_Service ipasServices_Service = null;
    /**
     * Port through which every remote call in this class is made.
     */
    IpasServices ipasServices = null;
    /**
     * Request being submitted; it stays null with the no-argument constructor, which leaves only
     * getMarkStatus usable.
     */
    WIPORequestDTO wipoRequest;
    /**
     * Used for status lookups only. Both fields start as null, so the service and port are always
     * created here.
     */
    public WIPOWebServiceClient() {

        if (ipasServices_Service == null) {
            ipasServices_Service = new IpasServices_Service();
        }
        if (ipasServices == null) {
            ipasServices = ipasServices_Service.getIpasServicesPort();
        }
    }
    
    /**
     * Same setup as the no-argument constructor, then keeps the request that saveWIPOTradeMark and
     * its helpers read. A null request makes those helpers fail on their first getter.
     */
    public WIPOWebServiceClient(WIPORequestDTO request) {

        if (ipasServices_Service == null) {
            ipasServices_Service = new IpasServices_Service();
        }
        if (ipasServices == null) {
            ipasServices = ipasServices_Service.getIpasServicesPort();
        }
        
        wipoRequest = request;
    }

    /**
     * Runs the submission chain and maps its results into a WIPOResponse. A failure in any step
     * stops the chain before later remote calls. A daily log opened or a file received in an
     * earlier step stays in place on the service, since nothing here undoes it.
     */
    public WIPOResponse saveWIPOTradeMark() throws DatatypeConfigurationException, IpasException_Exception, Exception {
        CDailyLogId theDailyLog;

        try {
            // The daily log must exist and be open before fileReceive, which files the receipt
            // under this log's date.
            theDailyLog = getDailyLog();
            CFile wipoFile = fileReceive(theDailyLog);
            // The file number assigned by the service becomes the deposit number. Double.toString
            // keeps a decimal part, so a file number of 1234 is reported as 1234.0.
            Double depositNumber = wipoFile.getFileId().getFileNbr().getDoubleValue();
            // The deposit date is the local clock at this point, not the receipt date from the
            // request.
            Date depositDate = Calendar.getInstance().getTime();
            System.out.println("fileReceive done: " + depositNumber.toString());

            System.out.println("start saveTradeMark");
            // markInsert runs only after fileReceive succeeded, because the mark is attached to
            // the file returned there.
            CProcessId wipoProcess = saveTradeMark(wipoFile);

            WIPOResponse response = new WIPOResponse();
            response.setWipoDepositDate(depositDate);
            response.setWipoDepositNumber(depositNumber.toString());
            // Each property below reads one field of the returned file or process. Its own try
            // turns any failure in the getter chain into an empty value, so one missing field does
            // not lose the rest of the response. For example, a null FilingData makes the call
            // throw NullPointerException.
            WIPOProperties fileId_fileNbr = new WIPOProperties();

            fileId_fileNbr.setPropertyName("fileReceive:wipoFile.FileId.FileNbr");
            try {
                fileId_fileNbr.setPropertyValue(wipoFile.getFileId().getFileNbr().getDoubleValue().toString());
            } catch (Exception e) {
                fileId_fileNbr.setPropertyValue("");
            }
            WIPOProperties fileId_fileSeq = new WIPOProperties();
            fileId_fileSeq.setPropertyName("fileReceive:wipoFile.FileId.FileSeq");
            try {
                fileId_fileSeq.setPropertyValue(wipoFile.getFileId().getFileSeq());
            } catch (Exception e) {
                fileId_fileSeq.setPropertyValue("");
            }
            WIPOProperties fileId_fileSeries = new WIPOProperties();
            fileId_fileSeries.setPropertyName("fileReceive:wipoFile.FileId.FileSeries");
            try {
                fileId_fileSeries.setPropertyValue(wipoFile.getFileId().getFileSeries().getDoubleValue().toString());
            } catch (Exception e) {
                fileId_fileSeries.setPropertyValue("");
            }
            WIPOProperties fileId_fileType = new WIPOProperties();
            fileId_fileType.setPropertyName("fileReceive:wipoFile.FileId.FileType");
            try {
                fileId_fileType.setPropertyValue(wipoFile.getFileId().getFileType());
            } catch (Exception e) {
                fileId_fileType.setPropertyValue("");
            }
            WIPOProperties filingDate = new WIPOProperties();
            filingDate.setPropertyName("fileReceive:wipoFile.FilingData.FilingDate");
            try {
                // Like the numeric properties, this one reads the value out of its wrapper: the
                // date's XML form, such as 2026-12-18T00:00:00+03:00.
                filingDate.setPropertyValue(wipoFile.getFilingData().getFilingDate().getDateValue().toString());
            } catch (Exception e) {
                filingDate.setPropertyValue("");
            }
            WIPOProperties docSeries = new WIPOProperties();
            docSeries.setPropertyName("fileReceive:wipoFile.FilingData.ReceptionDocument.DocumentId.DocSeries");
            try {
                docSeries.setPropertyValue(wipoFile.getFilingData().getReceptionDocument().getDocumentId().getDocSeries().getDoubleValue().toString());
            } catch (Exception e) {
                docSeries.setPropertyValue("");
            }
            WIPOProperties docLog = new WIPOProperties();
            docLog.setPropertyName("fileReceive:wipoFile.FilingData.ReceptionDocument.DocumentId.DocLog");
            try {
                docLog.setPropertyValue(wipoFile.getFilingData().getReceptionDocument().getDocumentId().getDocLog());
            } catch (Exception e) {
                docLog.setPropertyValue("");
            }
            WIPOProperties docNbr = new WIPOProperties();
            docNbr.setPropertyName("fileReceive:wipoFile.FilingData.ReceptionDocument.DocumentId.DocNbr");
            try {
                docNbr.setPropertyValue(wipoFile.getFilingData().getReceptionDocument().getDocumentId().getDocNbr().getDoubleValue().toString());
            } catch (Exception e) {
                docNbr.setPropertyValue("");
            }
            WIPOProperties docOrigin = new WIPOProperties();
            docOrigin.setPropertyName("fileReceive:wipoFile.FilingData.ReceptionDocument.DocumentId.DocOrigin");
            try {
                docOrigin.setPropertyValue(wipoFile.getFilingData().getReceptionDocument().getDocumentId().getDocOrigin());
            } catch (Exception e) {
                docOrigin.setPropertyValue("");
            }
            WIPOProperties processNbr = new WIPOProperties();
            // Properties prefixed markInsert come from the process returned by saveTradeMark;
            // those prefixed fileReceive come from the file.
            processNbr.setPropertyName("markInsert:wipoProcess.ProcessNbr");
            try {
            processNbr.setPropertyValue(wipoProcess.getProcessNbr().getDoubleValue().toString());
            } catch (Exception e) {
                processNbr.setPropertyValue("");
            }
            
            WIPOProperties processType = new WIPOProperties();
            processType.setPropertyName("markInsert:wipoProcess.ProcessType");
            try {

            processType.setPropertyValue(wipoProcess.getProcessType());
            } catch (Exception e) {
                processType.setPropertyValue("");
            }
            // The list order is fixed: the four file id parts, the filing date, the four reception
            // document id parts, then the process number and type.
            ArrayList properties = new ArrayList();
            properties.add(fileId_fileNbr);
            properties.add(fileId_fileSeq);
            properties.add(fileId_fileSeries);
            properties.add(fileId_fileType);
            properties.add(filingDate);
            properties.add(docSeries);
            properties.add(docLog);
            properties.add(docNbr);
            properties.add(docOrigin);
            properties.add(processNbr);
            properties.add(processType);

            response.setWipoProperties(properties);

            return response;
        } catch (DatatypeConfigurationException e) {
            e.printStackTrace();
            throw e;
        } catch (IpasException_Exception e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns today's daily log id for the request's document log and origin, opening or creating
     * the log as needed. It walks every log the service lists for that log and origin. The first
     * one dated today is opened if it is not open, then returned at once. Logs met before it with
     * another date are closed when they are open and not yet closed; logs after the match are not
     * visited. When none is dated today, openDailyLog creates one.
     */
    private CDailyLogId getDailyLog() throws Exception {
        CCriteriaDailyLog dailyLogParam = new CCriteriaDailyLog();
        CDailyLogId openDailyLogId = null;
        // Only the pattern's leading year-month-day part is parsed. DateFormat.parse stops there
        // and ignores the time and zone that follow in the XML calendar's string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        boolean dailyLogIsOpen = false;

        // todayCalendar is truncated to midnight inside the loop; redoing it on each pass gives
        // the same value.
        Calendar todayCalendar = Calendar.getInstance();
        String docLog = wipoRequest.getDocLog();
        String docOrigin = wipoRequest.getDocOrigin();

        // get the daily logs for this doc log and origin
        dailyLogParam.setDocLog(docLog);
        dailyLogParam.setDocOrigin(docOrigin);
        dailyLogParam.setIndOpen(false);
        dailyLogParam.setIndClosed(false);
        try {
            // find any daily log, no matter what date.
            List<CDailyLog> dailyLogList = ipasServices.dailyLogGetList(dailyLogParam);

            // A null or empty list skips straight to creating a new log.
            if (dailyLogList != null && dailyLogList.size() > 0) {

                for (CDailyLog openlog : dailyLogList) {

                    openDailyLogId = openlog.getDailyLogId();
                    String strDailyLogDate = openDailyLogId.getDailyLogDate().getDateValue().toString();
                    // Parsing uses the JVM's default time zone, so the log date is read as that
                    // calendar day locally, whatever zone the stored value carries.
                    Date openLogDate = dateFormat.parse(strDailyLogDate);

                    // ensure the date on existing daily logs are based from the beginning of a day
                    Calendar openLogCalendar = Calendar.getInstance();
                    openLogCalendar.setTime(openLogDate);
                    openLogCalendar.set(Calendar.HOUR_OF_DAY, 0);
                    openLogCalendar.set(Calendar.MINUTE, 0);
                    openLogCalendar.set(Calendar.SECOND, 0);
                    openLogCalendar.set(Calendar.MILLISECOND, 0);
                    // and compare them with the beginning of today
                    todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
                    todayCalendar.set(Calendar.MINUTE, 0);
                    todayCalendar.set(Calendar.SECOND, 0);
                    todayCalendar.set(Calendar.MILLISECOND, 0);

                    System.out.println("IPAS integeration getDailyLog: Compare Dates");
                    System.out.println(todayCalendar.getTime());
                    System.out.println(openLogCalendar.getTime().toString());
                    // Exact equality after both values are truncated to midnight means the same
                    // calendar day. For example, a log dated the previous day compares as earlier,
                    // goes to the else branch and may be closed.
                    if (openLogCalendar.getTime().compareTo(todayCalendar.getTime()) == 0) {

                        // A log for today that is not marked open is opened before it is returned.
                        if (!openlog.isIndOpen()) {
                            // opens an existing log
                            ipasServices.dailyLogOpen(openDailyLogId);
                        }
                        return openDailyLogId;
                    } else {
                        // A log for another day is closed only when it is open and not already
                        // closed, so the close call is never repeated on a closed log.
                        if (openlog.isIndOpen() && !openlog.isIndClosed()) {
                            ipasServices.dailyLogClose(openDailyLogId);
                        }

                    }
                }

            }

        } catch (Exception e) {
            throw e;
        }
        // If no daily log for today
        return openDailyLog(docLog, docOrigin);

    }

    /**
     * Creates and opens today's daily log for the given log and origin. The id is returned even
     * when dailyLogInsert reports false; in that case no open call is made.
     */
    private CDailyLogId openDailyLog(String docLog, String docOrigin) throws DatatypeConfigurationException, IpasException_Exception {
        IpasDateTime ipasDate = new IpasDateTime();
        Calendar todayCalendar = Calendar.getInstance();
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        XMLGregorianCalendar xmlCalendar = null;
        CDailyLogId newDailyLogId = new CDailyLogId();

        // The date part comes from the local clock; the time fields are then forced to midnight.
        gregorianCalendar.setTime(todayCalendar.getTime());
        try {

            xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendar);
            
            // Clearing the fractional second and zeroing hour, minute and second leaves a value at
            // midnight with no milliseconds. The zone is the request's offset in minutes, so 180
            // marks the value as UTC+3 even though the day was taken from the local clock.
            xmlCalendar.setFractionalSecond(null);
            xmlCalendar.setTimezone(wipoRequest.getTimeZone());
            xmlCalendar.setHour(0);
            xmlCalendar.setMinute(0);
            xmlCalendar.setSecond(0);
            ipasDate.setDateValue(xmlCalendar);
            newDailyLogId.setDocLog(docLog);
            newDailyLogId.setDocOrigin(docOrigin);
            newDailyLogId.setDailyLogDate(ipasDate);

            CDailyLog newDailyLog = new CDailyLog();
            newDailyLog.setDailyLogId(newDailyLogId);

            if (ipasServices.dailyLogInsert(newDailyLog)) {
                ipasServices.dailyLogOpen(newDailyLogId);
            }
            return newDailyLogId;

        } catch (DatatypeConfigurationException e) {
            throw e;

        } catch (IpasException_Exception e) {
            throw e;
        }

    }

    /**
     * Registers a receipt built from the request and returns the file the service creates. The
     * receipt date is the request's receipt date moved to midnight in the request's time zone. The
     * date passed for the log is the daily log's own date, so the two can differ. The file and
     * document ids sent are new empty objects, and the fourth and last arguments are null and an
     * empty string. The returned CFile carries the ids the service assigned.
     */
    private CFile fileReceive(CDailyLogId dailyLog) throws DatatypeConfigurationException, IpasException_Exception {
        IpasDateTime ipasReceiptDate = new IpasDateTime();
        CReceipt tdmReceipt = new CReceipt();
        IpasInteger receiptNumber = new IpasInteger();
        GregorianCalendar gCalendar = new GregorianCalendar();

        try {
            System.out.println("FileRecieve");
            
            // getReceiptDate must be non-null; a null date throws NullPointerException here,
            // before any remote call.
            gCalendar.setTime(wipoRequest.getReceiptDate());
            XMLGregorianCalendar xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(gCalendar);

            xmlCalendar.setFractionalSecond(null);
            xmlCalendar.setTimezone(wipoRequest.getTimeZone());
            xmlCalendar.setHour(0);
            xmlCalendar.setMinute(0);
            xmlCalendar.setSecond(0);
            System.out.println("ipasReceiptDate.setDateValue " + wipoRequest.getReceiptDate().getTime());
            ipasReceiptDate.setDateValue(xmlCalendar);
            System.out.println("wipoRequest.getReceiptNumber() " + wipoRequest.getReceiptNumber());
            System.out.println("wipoRequest.getReceiptCurrencyType() " + wipoRequest.getReceiptCurrencyType());
            System.out.println("wipoRequest.getReceiptAmount() " + wipoRequest.getReceiptAmount());
            System.out.println("wipoRequest.getReceiptType() " + wipoRequest.getReceiptType());
            System.out.println("wipoRequest.getFileReceiveArg0() " + wipoRequest.getFileReceiveArg0());
            System.out.println("wipoRequest.getApplicationType() " + wipoRequest.getApplicationType());
            System.out.println("wipoRequest.getApplicationSubType() " + wipoRequest.getApplicationSubType());
            System.out.println("dailyLog.getDailyLogDate() "+dailyLog.getDailyLogDate().getDateValue().getDay() + "//"+dailyLog.getDailyLogDate().getDateValue().getMonth() + "//"+dailyLog.getDailyLogDate().getDateValue().getYear());
            // The receipt number is carried as a double inside IpasInteger, like the other numeric
            // ids in this class.
            receiptNumber.setDoubleValue(wipoRequest.getReceiptNumber());
            tdmReceipt.setCurrencyType(wipoRequest.getReceiptCurrencyType());
            tdmReceipt.setDReceiptAmount(wipoRequest.getReceiptAmount());
            tdmReceipt.setReceiptNbr(receiptNumber);
            tdmReceipt.setReceiptType(wipoRequest.getReceiptType());
            tdmReceipt.setReceiptDate(ipasReceiptDate);

            CFileId ipasFileId = new CFileId();
            CDocumentId ipasDocId = new CDocumentId();
            return ipasServices.fileReceive(wipoRequest.getFileReceiveArg0(),
                    wipoRequest.getApplicationType(),
                    wipoRequest.getApplicationSubType(),
                    null,
                    dailyLog.getDailyLogDate(),
                    tdmReceipt,
                    ipasFileId,
                    ipasDocId,
                    "");

        } catch (DatatypeConfigurationException e) {
            throw e;

        } catch (IpasException_Exception e) {
            throw e;
        }
    }

    /**
     * Completes the file returned by fileReceive and inserts the mark, returning the process the
     * service starts for it. It adds owners, a representative and filing data to the file, then
     * builds the mark's Nice classes and sign data. The file's filing data is read, given a
     * capture date and law code, then set back on the file before the mark is built.
     */
    private CProcessId saveTradeMark(CFile parentFile) throws DatatypeConfigurationException, IpasException_Exception {
        CMark newMark = new CMark();
        CFilingData filingData = parentFile.getFilingData();
        COwnershipData ownerShip = new COwnershipData();
        CRepresentationData repData = new CRepresentationData();
        CRepresentative rep = new CRepresentative();
        CProtectionData markProtectionData = new CProtectionData();
        CSignData markData = new CSignData();
        COwner owner = new COwner();
        CPerson personData = new CPerson();
        CPerson requestAgent = new CPerson();
        CNiceClass productInfo = new CNiceClass();
        CLogo markLogo = new CLogo();
        IpasInteger lawCode = new IpasInteger();

        IpasInteger productClassEdition = new IpasInteger();
        IpasInteger productClassNumber = new IpasInteger();
        IpasDateTime ipasTDMDate = new IpasDateTime();
        Calendar calendarToday = Calendar.getInstance();
        GregorianCalendar gCalendar = new GregorianCalendar();

        try {
            System.out.println("filingData.setCaptureDate: "+calendarToday.getTime().toString());
            // The capture date is today at midnight in the request's time zone, built the same way
            // as in openDailyLog.
            gCalendar.setTime(calendarToday.getTime());
            XMLGregorianCalendar xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(gCalendar);
            
            xmlCalendar.setFractionalSecond(null);
            xmlCalendar.setTimezone(wipoRequest.getTimeZone());
            xmlCalendar.setHour(0);
            xmlCalendar.setMinute(0);
            xmlCalendar.setSecond(0);
            ipasTDMDate.setDateValue(xmlCalendar);
        } catch (DatatypeConfigurationException e) {
            throw e;
        }

        try {
            System.out.println("filingData.setLawCode: "+wipoRequest.getLawCode());
            lawCode.setDoubleValue(wipoRequest.getLawCode());
            filingData.setCaptureDate(ipasTDMDate);
            filingData.setLawCode(lawCode);

            // A null or empty owner list leaves the ownership data without owners.
            if (wipoRequest.getOwnersList() != null && wipoRequest.getOwnersList().size() > 0) {
                for (WIPORequestOwnerDTO reqOwner : wipoRequest.getOwnersList()) {

                    // New objects on each pass keep every owner entry distinct. Reusing one pair
                    // would put the same object in the list repeatedly, holding only the last
                    // owner's data.
                    personData = new CPerson();
                    owner = new COwner();
                    System.out.println("Owner AddressStreet: " +reqOwner.getOwnerAddress() );
                    System.out.println("Owner getLegalNature: " +reqOwner.getLegalNature() );
                    System.out.println("Owner getResidenceCountryCode: " +reqOwner.getResidenceCountryCode() );
                    System.out.println("Owner getNationalityCountryCode: " +reqOwner.getNationalityCountryCode() );
                    System.out.println("Owner getOwnerName: " +reqOwner.getOwnerName() );
                    personData.setAddressStreet(reqOwner.getOwnerAddress());
                    // Every owner is sent as a company and as an address for service, whatever
                    // legal nature the request gives.
                    personData.setIndCompany(true);
                    personData.setLegalNature(reqOwner.getLegalNature());
                    personData.setResidenceCountryCode(reqOwner.getResidenceCountryCode());
                    personData.setNationalityCountryCode(reqOwner.getNationalityCountryCode());
                    personData.setPersonName(reqOwner.getOwnerName());
                    owner.setIndService(true);
                    owner.setPerson(personData);
                    ownerShip.getOwnerList().add(owner);
                }

            }

            WIPORequestAgentDTO agent = wipoRequest.getAgentDTO();

            // At most one representative is added, and only when the request carries an agent. The
            // representative type comes from the request itself, not from the agent DTO.
            if (agent != null) {
                System.out.println("Agewnt Data");
                System.out.println("Agewnt setRepresentativeType: "+wipoRequest.getRepresentativeType());
                System.out.println("Agewnt setAddressStreet: "+agent.getAgentAddress());
                System.out.println("Agewnt setNationalityCountryCode: "+agent.getAgentNationalityCountryCode());
                System.out.println("Agewnt setResidenceCountryCode: "+agent.getAgentResidenceCountryCode());
                System.out.println("Agewnt setPersonName: "+agent.getAgentName());
                rep.setIndService(true);
                rep.setRepresentativeType(wipoRequest.getRepresentativeType());
                requestAgent.setAddressStreet(agent.getAgentAddress());
                requestAgent.setNationalityCountryCode(agent.getAgentNationalityCountryCode());
                requestAgent.setResidenceCountryCode(agent.getAgentResidenceCountryCode());
                requestAgent.setPersonName(agent.getAgentName());
                rep.setPerson(requestAgent);
                repData.getRepresentativeList().add(rep);
            }

            
            parentFile.setFilingData(filingData);
            parentFile.setOwnershipData(ownerShip);
            parentFile.setRepresentationData(repData);

            // Each product becomes one Nice class entry with its own description, edition and
            // class number. As with owners, new objects on each pass keep the entries distinct.
            if (wipoRequest.getProductsList() != null && wipoRequest.getProductsList().size() > 0) {
                System.out.println("ProductsList");
                for (WIPORequestProductDTO reqProduct : wipoRequest.getProductsList()) {
                    productInfo = new CNiceClass();
                    productClassEdition = new IpasInteger();
                    productClassNumber = new IpasInteger();
                    System.out.println("setNiceClassDescription: "+reqProduct.getProductName());
                    System.out.println("productClassEdition: "+reqProduct.getClassEdition());
                    System.out.println("productClassNumber: "+reqProduct.getClassNumber());
                    productInfo.setNiceClassDescription(reqProduct.getProductName());
                    productClassEdition.setDoubleValue(reqProduct.getClassEdition());
                    productClassNumber.setDoubleValue(reqProduct.getClassNumber());
                    productInfo.setNiceClassEdition(productClassEdition);
                    productInfo.setNiceClassNbr(productClassNumber);
                    markProtectionData.getNiceClassList().add(productInfo);
                }
            }
            
            System.out.println("wipoRequest.getMarkDescription(): "+wipoRequest.getMarkDescription());
            System.out.println("wipoRequest.getMarkLogo(): "+wipoRequest.getMarkLogo());
            System.out.println("wipoRequest.getMarkLogoType(): "+wipoRequest.getMarkLogoType());
            System.out.println("wipoRequest.getMarkName(): "+wipoRequest.getMarkName());
            System.out.println("wipoRequest.getMarkNameEN(): "+wipoRequest.getMarkNameEN());
            System.out.println("wipoRequest.getMarkSignType(): "+wipoRequest.getMarkSignType());
            // The mark description is stored as the logo's colour description.
            markLogo.setColourDescription(wipoRequest.getMarkDescription());
            markLogo.setLogoData(wipoRequest.getMarkLogo());
            markLogo.setLogoType(wipoRequest.getMarkLogoType());
            markData.setMarkName(wipoRequest.getMarkName());
            markData.setMarkNameInOtherLang(wipoRequest.getMarkNameEN());
            markData.setSignType(wipoRequest.getMarkSignType());          
            markData.setLogo(markLogo);
            // The mark is always flagged as containing a logo and no sound, whatever sign type the
            // request gives.
            newMark.setMarkContainsLogo(true);
            newMark.setMarkContainsSound(false);
            // The file, now carrying owners, representative and updated filing data, is sent
            // inside the mark; markInsert is the only remote call in this method.
            newMark.setFile(parentFile);
            newMark.setProtectionData(markProtectionData);
            newMark.setSignData(markData);
            return ipasServices.markInsert(newMark);

        } catch (IpasException_Exception e) {
            throw e;

        }

    }
    
    /**
     * Looks up one mark by its four file id parts and returns its filing date and status code.
     * fileNumber and fileSer must parse as numbers. Otherwise Double.parseDouble throws
     * NumberFormatException before any remote call, or NullPointerException when either is null.
     * Only the first result is read; other matches are ignored.
     */
    public WIPOMarkData getMarkStatus(String fileNumber, String fileSer, String fileSeq, String fileType) throws IpasException_Exception, Exception  {
        CCriteriaMark markCriteria = new CCriteriaMark();
        CCriteriaFileId criteriaFileId = new CCriteriaFileId();
        CFileId markFileId = new CFileId();
        IpasInteger fileId = new IpasInteger();
        fileId.setDoubleValue(Double.parseDouble(fileNumber));
        IpasInteger fileSeries = new IpasInteger();
        fileSeries.setDoubleValue(Double.parseDouble(fileSer));
        markFileId.setFileNbr(fileId);
        markFileId.setFileSeq(fileSeq);
        markFileId.setFileSeries(fileSeries);
        markFileId.setFileType(fileType);
        criteriaFileId.getFileIdList().add(markFileId);
        markCriteria.setCriteriaFileId(criteriaFileId);
        List<CFileSummary> resultList = ipasServices.markGetList(markCriteria);
        // A null or empty result throws Exception with No Result; a null first entry throws No
        // Mark Data.
        if (resultList != null && resultList.size() != 0) {
            CFileSummary markResult = resultList.get(0);
            WIPOMarkData markData = new WIPOMarkData();
            if (markResult != null) {
                CFilingData markFilingData = markResult.getFilingData();
                // Missing filing data or a missing filing date gives an empty string rather than
                // an error.
                if (markFilingData == null) {
                    markData.setMarkEximnationDate("");
                } else {
                    IpasDateTime ipasDateTime = markFilingData.getFilingDate();
                    if (ipasDateTime == null) {
                        markData.setMarkEximnationDate("");
                    } else {
                        // The filing date is what is stored as MarkEximnationDate. It is converted
                        // through the default time zone and formatted day first, so day 5 of month
                        // 3 prints as 05/03/ followed by the four-digit year.
                        Date examinationDate = ipasDateTime.getDateValue().toGregorianCalendar().getTime();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        markData.setMarkEximnationDate(sdf.format(examinationDate));
                    }
                }
                CStatusId markStatus = markResult.getStatusId();
                if (markStatus != null) {
                    // The status code is passed through unchanged; a missing status id gives an
                    // empty string.
                    markData.setMarkEximnationStatus(markStatus.getStatusCode());
                } else {
                    markData.setMarkEximnationStatus("");
                }
                return markData;
            } else {
                throw new Exception("No Mark Data");
            }
        } else {
            throw new Exception("No Result");
        }
    }
}
