/*
 * Runs wipoTest.main twice against an IpasServer published in this JVM, with standard output and
 * error captured in buffers so the test can read what main prints. The first run has no logo file
 * and must report the image read error and submit nothing. The second run, after a small BMP is
 * written to the same path, must submit one mark whose logo bytes equal the file's bytes exactly.
 */
package moci;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.Test;

import ipas.IpasServer;
import wipo.CMark;

/** The manual run against the replacement IPAS server; surefire runs it in target/test-run. */
class wipoTestTest {

    @Test
    void manualRunSubmitsTheMarkWithItsLogo() throws Exception {
        File logo = new File("D:\\MOCIRepositories\\MOCI_DEV\\ERD.bmp");
        // Deleting first makes the first run fail at the image read whatever an earlier run left
        // behind.
        Files.deleteIfExists(logo.toPath());
        IpasServer server = new IpasServer();
        Endpoint endpoint = IpasServer.publish(server);
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        // Autoflush is on so every print reaches the buffers; both streams and the endpoint are
        // restored or stopped in finally, even when main or an assertion fails.
        System.setOut(new PrintStream(printed, true, UTF_8));
        System.setErr(new PrintStream(errors, true, UTF_8));
        try {
            // No logo file: the read error is printed and nothing is submitted.
            wipoTest.main(new String[0]);
            // ImageIO gives this message for a file it cannot read, and main reports it on
            // standard error instead of throwing.
            assertTrue(errors.toString(UTF_8).contains("Can't read input file!"));
            assertTrue(server.marks.isEmpty());

            // The pixel value does not matter; only the byte-for-byte match with the submitted
            // logo is checked.
            BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_3BYTE_BGR);
            image.setRGB(1, 2, 0xFF8000);
            ImageIO.write(image, "bmp", logo);
            wipoTest.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setErr(err);
            endpoint.stop();
        }

        // 1.0 is the fresh server's first file number, so the failed first run never reached
        // fileReceive.
        assertTrue(printed.toString(UTF_8).lines().anyMatch("NUM: 1.0"::equals));
        CMark mark = server.marks.values().iterator().next();
        assertArrayEquals(Files.readAllBytes(logo.toPath()), mark.getSignData().getLogo().getLogoData());
        assertEquals("My Owner", mark.getFile().getOwnershipData().getOwnerList().get(0).getPerson().getPersonName());
        assertEquals("زيوت وشحوم صناعية,مزلقات,مركبات امتصاص وترطيب وتثبيت الغبار,وقود (بما في ذلك وقود المحركات)",
                mark.getProtectionData().getNiceClassList().get(0).getNiceClassDescription());
    }
}
