/*
 * Tests WIPOWebServiceClient against a fresh IpasServer that is published before each test and
 * stopped after it, so file, document and process numbers restart at 1 in every test. A submission
 * must return the filed ids as named properties, find or create today's daily log, and insert a
 * mark carrying the request's owner, product and logo. The status lookup then reads back the
 * inserted mark. Other tests cover reusing, closing and reopening daily logs, and the errors for
 * an unknown or malformed file number.
 */
package webservice;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ipas.IpasServer;
import moci.WIPOMarkData;
import moci.WIPORequestDTO;
import moci.WIPORequestOwnerDTO;
import moci.WIPORequestProductDTO;
import moci.WIPOResponse;
import wipo.CDailyLog;
import wipo.CDailyLogId;
import wipo.CMark;
import wipo.CNiceClass;
import wipo.IpasDateTime;

/** The client's jobs against the replacement IPAS server, published in this JVM. */
class WIPOWebServiceClientTest {

    private IpasServer server;
    private Endpoint endpoint;

    @BeforeEach
    void publish() {
        server = new IpasServer();
        endpoint = IpasServer.publish(server);
    }

    @AfterEach
    void stop() {
        endpoint.stop();
    }

    /**
     * docLog E and docOrigin T pick the daily logs the server returns, since dailyLogGetList
     * matches on exactly those two fields.
     */
    private static WIPORequestDTO request() {
        WIPORequestOwnerDTO owner = new WIPORequestOwnerDTO();
        owner.setOwnerName("My Owner");
        WIPORequestProductDTO product = new WIPORequestProductDTO();
        product.setProductName("Industrial oils");
        product.setClassEdition(11d);
        product.setClassNumber(4d);
        WIPORequestDTO request = new WIPORequestDTO();
        request.setDocLog("E");
        request.setDocOrigin("T");
        request.setTimeZone(180);
        request.setFileReceiveArg0("T");
        request.setReceiptDate(new Date());
        request.setLawCode(2d);
        request.setOwnersList(List.of(owner));
        request.setProductsList(List.of(product));
        request.setMarkLogo(new byte[] {66, 77, 1});
        return request;
    }

    /**
     * Midnight today in +03:00, matching the 180-minute zone set in request(); this is the lexical
     * form that XMLGregorianCalendar.toString gives for the log date.
     */
    private static String today() {
        return LocalDate.now() + "T00:00:00+03:00";
    }

    @Test
    void submissionCreatesTodaysLogAndInsertsTheMark() throws Exception {
        WIPOResponse response = new WIPOWebServiceClient(request()).saveWIPOTradeMark();

        assertEquals("1.0", response.getWipoDepositNumber());
        List<String> properties = response.getWipoProperties().stream()
                .map(p -> p.getPropertyName() + "=" + p.getPropertyValue()).collect(Collectors.toList());
        // FileNbr and DocNbr are 1 as the first file and the first document on today's log.
        // FileSeq KW and FileSeries 1 are the server defaults, DocSeries is the log's year, and
        // markInsert supplies process 1 of type 1. Every number ends in .0 because IpasInteger
        // holds a double.
        assertEquals(List.of(
                "fileReceive:wipoFile.FileId.FileNbr=1.0",
                "fileReceive:wipoFile.FileId.FileSeq=KW",
                "fileReceive:wipoFile.FileId.FileSeries=1.0",
                "fileReceive:wipoFile.FileId.FileType=T",
                "fileReceive:wipoFile.FilingData.FilingDate=" + today(),
                "fileReceive:wipoFile.FilingData.ReceptionDocument.DocumentId.DocSeries=" + LocalDate.now().getYear() + ".0",
                "fileReceive:wipoFile.FilingData.ReceptionDocument.DocumentId.DocLog=E",
                "fileReceive:wipoFile.FilingData.ReceptionDocument.DocumentId.DocNbr=1.0",
                "fileReceive:wipoFile.FilingData.ReceptionDocument.DocumentId.DocOrigin=T",
                "markInsert:wipoProcess.ProcessNbr=1.0",
                "markInsert:wipoProcess.ProcessType=1"), properties);

        // No log yet: one is created for today and opened.
        assertEquals(1, server.dailyLogs.size());
        assertEquals(today(), server.dailyLogs.get(0).getDailyLogId().getDailyLogDate().getDateValue().toString());
        assertTrue(server.dailyLogs.get(0).isIndOpen());

        CMark mark = server.marks.values().iterator().next();
        assertEquals("My Owner", mark.getFile().getOwnershipData().getOwnerList().get(0).getPerson().getPersonName());
        CNiceClass niceClass = mark.getProtectionData().getNiceClassList().get(0);
        assertEquals("Industrial oils", niceClass.getNiceClassDescription());
        // The class number 4 from the request arrives unchanged as the nice class number.
        assertEquals(4d, niceClass.getNiceClassNbr().getDoubleValue());
        assertArrayEquals(new byte[] {66, 77, 1}, mark.getSignData().getLogo().getLogoData());
    }

    @Test
    void dailyLogRules() throws Exception {
        // Yesterday's log uses the same docLog and docOrigin and is left open, so the client sees
        // an open log that is not today's.
        CDailyLogId yesterdayId = new CDailyLogId();
        yesterdayId.setDocLog("E");
        yesterdayId.setDocOrigin("T");
        yesterdayId.setDailyLogDate(new IpasDateTime());
        yesterdayId.getDailyLogDate().setDateValue(
                DatatypeFactory.newInstance().newXMLGregorianCalendar(LocalDate.now().minusDays(1) + "T00:00:00+03:00"));
        CDailyLog yesterday = new CDailyLog();
        yesterday.setDailyLogId(yesterdayId);
        server.dailyLogInsert(yesterday);
        server.dailyLogOpen(yesterdayId);

        // An earlier day's open log is closed, and today's is created and opened.
        new WIPOWebServiceClient(request()).saveWIPOTradeMark();
        assertEquals(2, server.dailyLogs.size());
        assertFalse(yesterday.isIndOpen());
        assertTrue(yesterday.isIndClosed());
        // Index 1, because dailyLogs keeps insertion order and yesterday's log went in first.
        CDailyLog todays = server.dailyLogs.get(1);
        assertTrue(todays.isIndOpen());

        // Today's log, closed, is opened again and reused.
        server.dailyLogClose(todays.getDailyLogId());
        WIPOResponse response = new WIPOWebServiceClient(request()).saveWIPOTradeMark();
        assertEquals(2, server.dailyLogs.size());
        assertTrue(todays.isIndOpen());
        // Property 7 is the reception DocNbr. It reads 2.0 because the server counts documents per
        // log object, and this is the second one on today's log.
        assertEquals("2.0", response.getWipoProperties().get(7).getPropertyValue());
    }

    @Test
    void statusOfASubmittedMark() throws Exception {
        new WIPOWebServiceClient(request()).saveWIPOTradeMark();

        // The four arguments line up with the server's key of file number, series, sequence and
        // type.
        WIPOMarkData status = new WIPOWebServiceClient().getMarkStatus("1", "1", "KW", "T");

        // Status 1 is the code the server gives every inserted mark; the date is the filing date
        // written as dd/MM/yyyy.
        assertEquals("1", status.getMarkEximnationStatus());
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), status.getMarkEximnationDate());
    }

    @Test
    void statusErrors() {
        WIPOWebServiceClient client = new WIPOWebServiceClient();
        // File 7 was never received, so the lookup finds nothing and the client throws a plain
        // Exception with this message; a number that does not parse surfaces as
        // NumberFormatException.
        assertEquals("No Result", assertThrows(Exception.class, () -> client.getMarkStatus("7", "1", "KW", "T")).getMessage());
        assertThrows(NumberFormatException.class, () -> client.getMarkStatus("7A", "1", "KW", "T"));
    }
}
