/*
 * Runs two independent calls through WIPOWebServiceClient from main: first a mark status query
 * with four fixed arguments, then a trademark save built from hand-filled DTOs. An error in the
 * status query is printed and the save still runs, while a failure reading the logo image ends
 * main before the save. The request is passed to the client constructor and saveWIPOTradeMark
 * takes no arguments, so the DTO, with its owner list, product list and logo bytes, is completed
 * first.
 */
package moci;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.imageio.ImageIO;
import javax.xml.datatype.DatatypeConfigurationException;

import webservice.WIPOWebServiceClient;

import wipo.IpasException_Exception;

public class wipoTest {
    public wipoTest() {
        super();
    }

    public static void main(String[] args) {
        
        
        /**Get Status Test*/
        WIPOWebServiceClient client2 = new WIPOWebServiceClient();
        
        // Failures of the status query are printed here, and the save below still runs.
        try {
            WIPOMarkData status =  client2.getMarkStatus("196044", "1", "KW", "T");
            System.out.println(status);
        } catch (IpasException_Exception e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
        
        /** Create*/
        WIPORequestDTO reqDTO = new WIPORequestDTO();
        WIPORequestProductDTO proDTO1 = new WIPORequestProductDTO();
        WIPORequestOwnerDTO ownerDTO = new WIPORequestOwnerDTO();


        proDTO1.setClassEdition(11d);
        proDTO1.setClassNumber(4d);
        // One string of comma-separated items, sent as a single product entry rather than split
        // into several.
        proDTO1.setProductName("زيوت وشحوم صناعية,مزلقات,مركبات امتصاص وترطيب وتثبيت الغبار,وقود (بما في ذلك وقود المحركات)");
        
        ArrayList<WIPORequestProductDTO> productsList = new ArrayList<WIPORequestProductDTO>();
        productsList.add(proDTO1);
        
        
        ownerDTO.setLegalNature("legalNature");
        ownerDTO.setNationalityCountryCode("KW");
        ownerDTO.setOwnerAddress("Owner Address");
        ownerDTO.setOwnerName("My Owner");
        ownerDTO.setResidenceCountryCode("KW");
        
        // The same ownerDTO object is both the list's only element and the one set above, so later
        // changes to it would show in the request.
        ArrayList<WIPORequestOwnerDTO> ownersList = new ArrayList<WIPORequestOwnerDTO>();
        ownersList.add(ownerDTO);
        
        // A fixed absolute path; if the file cannot be read, the IOException handler below returns
        // before any save.
        File imgPath = new File("D:\\MOCIRepositories\\MOCI_DEV\\ERD.bmp");

        BufferedImage bufferedImage = null;
        byte[] imgData = null;

        // If reading fails, the error is printed and the save is not attempted.
        try {
            // The image is decoded and then written again as BMP, so imgData holds re-encoded
            // bytes, not the file's original bytes.
            bufferedImage = ImageIO.read(imgPath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(bufferedImage, "bmp", out);
            imgData = out.toByteArray();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        
        // The codes below are passed as literals; nothing on this side checks them.
        reqDTO.setApplicationSubType("PR");
        reqDTO.setApplicationType("TM");
        reqDTO.setDocLog("E");
        reqDTO.setDocOrigin("T");
        reqDTO.setFileReceiveArg0("T");
        reqDTO.setLawCode(2d);
        reqDTO.setMarkDescription("Besm Allah");
        reqDTO.setMarkLogo(imgData);
        reqDTO.setMarkLogoType("BMP");
        reqDTO.setMarkName("New Mark");
        reqDTO.setMarkNameEN("New Mark EN");
        reqDTO.setMarkSignType("B");
        reqDTO.setReceiptAmount(45d);
        reqDTO.setReceiptCurrencyType("KWD");
        // The receipt date is the moment this line runs, taken from the default Calendar.
        reqDTO.setReceiptDate(Calendar.getInstance().getTime());
        reqDTO.setReceiptNumber(51370d);
        reqDTO.setReceiptType("18");
        reqDTO.setTimeZone(180);
        // No agent is filed, and representativeType is never set, so it stays null.
        reqDTO.setAgentDTO(null);
        reqDTO.setOwnersList(ownersList);
        reqDTO.setProductsList(productsList);
        
        WIPOWebServiceClient client = new WIPOWebServiceClient(reqDTO);

        try {
            WIPOResponse resp = client.saveWIPOTradeMark();

            
            System.out.println("NUM: "+resp.getWipoDepositNumber());
            System.out.println("Date: "+resp.getWipoDepositDate());
        } catch (DatatypeConfigurationException e) {
            e.printStackTrace();
        } catch (IpasException_Exception e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
