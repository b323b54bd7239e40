/*
 * Captures what ServiceSetPara.main prints and checks its reply lines.
 */
package info.norvolor.stlawrence.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import portal.PortalServer;

/** ServiceSetPara.main on the plain JVM against the replacement portal, as the README runs it. */
public class ServiceSetParaMainTest {

    @Test
    public void mainGetsAReplyFromEveryWebMethod() throws Exception {
        PortalServer portal = new PortalServer(Path.of("stubs/portal-data.json"), 0);
        portal.useFromApp();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each print into the buffer, and the finally block restores System.out
        // and stops this test's own portal even if main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            ServiceSetPara.main(new String[0]);
        } finally {
            System.setOut(out);
            portal.stop();
        }
        List<String> replies = Arrays.stream(printed.toString().split("\n"))
                .filter(line -> line.startsWith("responseJSON ")).collect(Collectors.toList());
        assertEquals(27, replies.size());
        // The portal answers GenerateOTP for an unknown number with "Mobile No " + mobile + " Is
        // Not Registered" as a JSON string. So this line shows that main's first call sent the
        // literal "Mobile" and that replies print JSON-quoted.
        assertEquals("responseJSON \"Mobile No Mobile Is Not Registered\"", replies.get(0));
        assertTrue(replies.contains("responseJSON \"Success\""));
    }
}
